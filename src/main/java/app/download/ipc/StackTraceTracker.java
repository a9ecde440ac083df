/*
 * Follows one run of stack samples taken from a Looper's thread. The first update stores the full
 * stack. Each later update passes the stored trace and a fresh sample to a TraceMatcher. A
 * non-null result replaces the stored trace and increments count. A null result signals the caller
 * that the run has ended. The start time is fixed by the first sample, and the end time advances
 * only on matched samples. reset clears everything, including the matcher's own state.
 */
package app.download.ipc;

import android.os.Looper;
import android.util.Log;

import java.util.Locale;

class StackTraceTracker {

    interface TraceMatcher {
        StackTraceElement[] match(StackTraceElement[] current, StackTraceElement[] previous);

        String describe(StackTraceElement[] trace);

        SampleData.DispatchRecord getKind();

        void reset();

        String getTag();
    }

    interface TraceClassifier {
        SampleData.FrameInfo classify(StackTraceElement ste);
    }

    private Looper looper;

    /**
     * Id passed to the most recent update.
     */
    private long key;
    private long startTime;
    private long endTime;
    private int count;

    private StackTraceElement[] trace;

    private TraceMatcher matcher;
    /**
     * Static, so every instance shares the prefix set by the most recently constructed tracker;
     * formatFrame strips it from class names.
     */
    private static String packagePrefix;

    StackTraceTracker(Looper ourLooper, TraceMatcher traceMatcher, String prefix) {
        looper = ourLooper;
        this.matcher = traceMatcher;
        packagePrefix = prefix;
    }

    long getKey() {
        return key;
    }

    long getDuration() {
        return endTime - startTime;
    }

    int getCount() {
        return count;
    }

    SampleData.DispatchRecord getKind() {
        return matcher.getKind();
    }

    /**
     * Ignores line numbers and file names, so two frames in the same method at different lines
     * count as the same.
     */
    static boolean isSameFrame(StackTraceElement a, StackTraceElement b) {
        return a.getClassName().equals(b.getClassName()) &&
                a.getMethodName().equals(b.getMethodName());
    }

    static String formatFrame(StackTraceElement frame) {
        return String.format(Locale.US, StringCrypto.decryptString(""), frame.getClassName().replace(packagePrefix, ""), frame.getMethodName(), frame.getLineNumber());
    }

    void reset() {
        if (MonitorManager.getInstance().isEnabled()) {
            Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + matcher.getTag());
        }
        key = 0L;
        count = 0;
        startTime = 0L;
        endTime = 0L;
        trace = null;
        matcher.reset();
    }

    void begin(long id) {
        reset();
        update(id, key, false);
    }

    /**
     * True once a first sample has been stored, because only update sets count above zero.
     */
    boolean hasTrace() {
        return count > 0;
    }

    void setStartTime(long timestamp) {
        startTime = timestamp;
    }

    /**
     * Returns true when the caller should close the run. This happens when the new sample no
     * longer matches, or when forceAddEnd is set on a matched sample.
     */
    boolean update(long ts, long id, boolean forceAddEnd) {
        if (MonitorManager.getInstance().isEnabled()) {
            Log.d(StringCrypto.decryptString(""), String.format(StringCrypto.decryptString(""), id, ts, forceAddEnd));
        }

        // Only the first sample of a run fixes the start time.
        if (!hasTrace()) {
            setStartTime(ts);
        }

        if (MonitorManager.getInstance().isEnabled()) {
            if (key != id) {
                Log.i(StringCrypto.decryptString(""), String.format(StringCrypto.decryptString(""), id, ts));
            }
        }

        key = id;
        StackTraceElement[] currTrace = looper.getThread().getStackTrace();

        boolean shouldEnd = false;
        // The first sample is stored whole and never ends a run.
        if (trace == null) {
            trace = currTrace;
            count = 1;
        } else {
            // The stored trace goes in as current and the new sample as previous.
            StackTraceElement[] matched = matcher.match(trace, currTrace);
            shouldEnd = matched == null;

            if (matched != null) {
                trace = matched;
                count++;

                if (MonitorManager.getInstance().isEnabled()) {
                    Log.i(StringCrypto.decryptString(""), String.format(StringCrypto.decryptString(""), count, shouldEnd, matched.length,
                            matched.length > 0 ? formatFrame(matched[0]) : "",
                            matched.length > 1 ? formatFrame(matched[matched.length - 1]) : ""));
                }
            } else {
                if (MonitorManager.getInstance().isEnabled()) {
                    Log.i(StringCrypto.decryptString(""), String.format(StringCrypto.decryptString(""), count, shouldEnd));
                }
            }

            // A matched sample records its timestamp as the end time even when forceAddEnd then
            // closes the run, so that last sample is counted in the duration.
            if (!shouldEnd) {
                this.endTime = ts;
                if (forceAddEnd) {
                    shouldEnd = true;
                }
            }
        }

        return shouldEnd;
    }

    /**
     * True only when id is the last one seen and at least two samples matched. A single stored
     * sample is not enough.
     */
    boolean isStableAt(long id) {
        if (id != key) {
            return false;
        }

        return count > 1;
    }

    String describe() {
        // The duration is divided by 1e6. For example, start 1,000,000 and end 4,500,000 print as
        // 3.5.
        return String.format(Locale.US, StringCrypto.decryptString(""), matcher.getTag(), key, (endTime - startTime) / 1e6d, matcher.describe(trace));
    }

    String describeShort() {
        return String.format(Locale.US, StringCrypto.decryptString(""), matcher.getTag(), key, matcher.describe(trace));
    }

    /**
     * Returns the stored array itself, which is the latest narrowed trace.
     */
    StackTraceElement[] getTrace() {
        return trace;
    }
}
