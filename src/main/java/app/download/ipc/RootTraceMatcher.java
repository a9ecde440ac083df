/*
 * Matches two stack samples from their outermost frames inward. Equal non-app frames are collected
 * until the first position where both frames are in-app. That pair is compared by class and method
 * only, ignoring line numbers, and the walk ends there either way. A result is returned only when
 * that in-app pair matched and at least two frames were collected.
 */
package app.download.ipc;

import android.util.Log;

import java.util.LinkedList;

class RootTraceMatcher extends BaseEntry implements StackTraceTracker.TraceMatcher {
    /**
     * Set when an in-app pair matches and cleared only by reset, so it survives across match calls
     * until the tracker resets.
     */
    private boolean matched;

    RootTraceMatcher(StackTraceTracker.TraceClassifier source, String prefix) {
        super(source, prefix);
    }

    @Override
    public SampleData.DispatchRecord getKind() {
        return SampleData.DispatchRecord.ROOT;
    }

    @Override
    public String getTag() {
        return StringCrypto.decryptString("");
    }

    @Override
    public void reset() {
        matched = false;
    }

    @Override
    public StackTraceElement[] match(StackTraceElement[] current, StackTraceElement[] previous) {
        if (current == null || previous == null) {
            return null;
        }

        LinkedList<StackTraceElement> commonRev = new LinkedList<>();
        boolean hasInAppCommon = false;

        if (previous != null) {
            for (int i = 0; i < Math.min(previous.length, current.length); i++) {
                StackTraceElement prevFrame = previous[previous.length - i - 1];
                StackTraceElement currFrame = current[current.length - i - 1];
                // Only the first in-app pair decides the outcome; every branch under this test
                // stops the loop.
                if (isInApp(prevFrame) && isInApp(currFrame)) {
                    if (StackTraceTracker.isSameFrame(prevFrame, currFrame)) {
                        commonRev.addFirst(prevFrame);
                        hasInAppCommon = true;
                        matched = true;
                        if (MonitorManager.getInstance().isEnabled()) {
                            Log.i(StringCrypto.decryptString(""),
                                    String.format(StringCrypto.decryptString(""),
                                            prevFrame.getClass(), prevFrame.getMethodName()));
                        }
                        break;
                    } else {
                        break;
                    }
                } else if (!prevFrame.equals(currFrame)) {
                    break;
                } else {
                    commonRev.addFirst(prevFrame);
                }
            }
        }

        // hasInAppCommon is set only in this call, so a match left over from an earlier call
        // cannot alone produce a result.
        if (!matched || !hasInAppCommon) {
            return null;
        }

        // Example: two equal framework frames followed by the same in-app method on different
        // lines give three frames. The in-app frame is first. Fewer than two frames yield null.
        if (commonRev.size() >= 2) {
            StackTraceElement second = commonRev.get(0);
            StackTraceElement first = commonRev.get(1);
            // This check only controls logging; the collected frames are returned either way.
            if (!isInApp(second) || isInApp(first)) {
                if (MonitorManager.getInstance().isEnabled()) {
                    Log.i(StringCrypto.decryptString(""),
                            String.format(StringCrypto.decryptString(""),
                                    StackTraceTracker.formatFrame(second), StackTraceTracker.formatFrame(first)));
                }
            }
            return commonRev.toArray(new StackTraceElement[0]);
        }

        return null;
    }

    @Override
    public String describe(StackTraceElement[] trace) {
        if (trace == null || trace.length < 2) {
            return "";
        }

        StackTraceElement st0 = trace[0];
        StackTraceElement st1 = trace[1];

        return String.format(StringCrypto.decryptString(""),
                st0.getClassName().replace(name, ""), st0.getMethodName(),
                StackTraceTracker.formatFrame(st1));
    }

    private boolean isInApp(StackTraceElement ste) {
        return source.classify(ste) == SampleData.FrameInfo.INAPP;
    }
}
