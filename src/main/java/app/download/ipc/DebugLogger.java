package app.download.ipc;

import android.util.Log;

/**
 * Debug log of the HMS glue.
 */
public final class DebugLogger {
    private static final String TAG = "HMSAgent";

    private DebugLogger() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void w(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void log(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
