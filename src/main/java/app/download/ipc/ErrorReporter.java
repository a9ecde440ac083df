package app.download.ipc;

import android.util.Log;

/**
 * The error sink under another name: exceptions go to {@link ErrorReporter2}, reported events to
 * the log.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public static void report(Throwable throwable) {
        ErrorReporter2.report(throwable);
    }

    public static void report(String event, String detail) {
        Log.i(TAG, event + " " + detail);
    }
}
