package app.download.ipc;

import android.util.Log;

import java.util.LinkedList;

class StackTraceTrimmer extends BaseEntry implements StackTraceTracker.TraceMatcher {
    StackTraceTrimmer(StackTraceTracker.TraceClassifier source, String tag) {
        super(source, tag);
    }

    @Override
    public SampleData.DispatchRecord getKind() {
        return SampleData.DispatchRecord.API;
    }

    @Override
    public String getTag() {
        return StringCrypto.decryptString("");
    }

    @Override
    public StackTraceElement[] match(StackTraceElement[] reference, StackTraceElement[] target) {
        if (reference == null || target == null) {
            return null;
        }

        LinkedList<StackTraceElement> sampleTrace = new LinkedList<>();
        for (int idx = 0; idx < Math.min(target.length, reference.length); idx++) {
            StackTraceElement e0 = target[target.length - idx - 1];
            StackTraceElement refElement = reference[reference.length - idx - 1];
            if (!StackTraceTracker.isSameFrame(e0, refElement)) {
                break;
            }
            sampleTrace.addFirst(e0);
        }

        StackTraceElement nativeFrame = null;
        while (sampleTrace.size() > 1 && !isInApp(sampleTrace.get(0))) {
            nativeFrame = sampleTrace.removeFirst();
        }


        if (sampleTrace.size() < 2 || nativeFrame == null) {
            return null;
        }

        // Logged unless the trimmed frame is outside the app and its caller is inside it.
        sampleTrace.addFirst(nativeFrame);
        StackTraceElement caller = sampleTrace.get(1);
        if (isInApp(caller) && !isInApp(nativeFrame)) {
            return sampleTrace.toArray(new StackTraceElement[0]);
        }

        if (MonitorManager.getInstance().isEnabled()) {
            Log.i(StringCrypto.decryptString(""), String.format(StringCrypto.decryptString(""),
                    StackTraceTracker.formatFrame(nativeFrame),
                    StackTraceTracker.formatFrame(caller)));
        }

        return sampleTrace.toArray(new StackTraceElement[0]);
    }

    @Override
    public String describe(StackTraceElement[] trace) {
        if (trace == null || trace.length < 2) {
            return "";
        }

        StackTraceElement e0 = trace[0], e1 = trace[1];
        if (!isInApp(e1)) {
            return String.format(StringCrypto.decryptString(""), e1.getClassName(), e1.getMethodName());
        } else {
            return String.format(StringCrypto.decryptString(""),
                    e0.getClassName(), e0.getMethodName(), StackTraceTracker.formatFrame(e1));
        }
    }

    private boolean isInApp(StackTraceElement target) {
        SampleData.FrameInfo flag = source.classify(target);
        return flag == SampleData.FrameInfo.INAPP || flag == SampleData.FrameInfo.INAPP_WILDCARD;
    }

    @Override
    public void reset() {
        // nothing to do
    }
}
