/*
 * Compares two stack samples by walking from their outermost frames inward while frames stay
 * equal. It returns the shared outer part only when that part holds at least one in-app frame. The
 * frame classifier from BaseEntry decides which frames count as in-app. This matcher keeps no
 * state between calls, so reset does nothing.
 */
package app.download.ipc;

import java.util.LinkedList;

class NormalTraceMatcher extends BaseEntry implements StackTraceTracker.TraceMatcher {
    NormalTraceMatcher(StackTraceTracker.TraceClassifier source, String prefix) {
        super(source, prefix);
    }

    @Override
    public SampleData.DispatchRecord getKind() {
        return SampleData.DispatchRecord.NORMAL;
    }

    @Override
    public String getTag() {
        return StringCrypto.decryptString("");
    }

    @Override
    public void reset() {
        // nothing
    }

    /**
     * Returns frames innermost-first, because each kept frame is added at the front. It returns
     * null when nothing usable is shared.
     */
    @Override
    public StackTraceElement[] match(StackTraceElement[] current, StackTraceElement[] previous) {
        if (current == null || previous == null) {
            return null;
        }

        LinkedList<StackTraceElement> commonRev = new LinkedList<>();
        boolean hasInAppCommon = false;

        if (previous != null) {
            // Index i counts from the bottom of both arrays, so the loop stops at the end of the
            // shorter trace.
            for (int i = 0; i < Math.min(previous.length, current.length); i++) {
                StackTraceElement currFrame = current[current.length - i - 1];
                StackTraceElement prevFrame = previous[previous.length - i - 1];
                if (prevFrame.equals(currFrame)) {
                    // After the first shared in-app frame, equal non-app frames are skipped rather
                    // than added, but the walk goes on. This keeps the result anchored on app
                    // code.
                    if (isInApp(prevFrame) && isInApp(currFrame)) {
                        commonRev.addFirst(prevFrame);
                        hasInAppCommon = true;
                    } else if (!hasInAppCommon) {
                        commonRev.addFirst(prevFrame);
                    }
                } else {
                    // The first differing frame, taken from previous, is still kept as the
                    // innermost entry before stopping.
                    commonRev.addFirst(prevFrame);
                    break;
                }
            }
        }

        // For example, if only two equal framework frames are shared, hasInAppCommon stays false
        // and the result is null. A single shared in-app frame with nothing else kept is also
        // rejected.
        if (!hasInAppCommon || commonRev.size() < 2) {
            return null;
        }

        return commonRev.toArray(new StackTraceElement[0]);
    }

    /**
     * Uses the top two frames of the result: the first with the BaseEntry name stripped from its
     * class, the second through StackTraceTracker.formatFrame.
     */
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
