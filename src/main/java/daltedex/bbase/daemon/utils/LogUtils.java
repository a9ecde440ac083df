package daltedex.bbase.daemon.utils;

import android.util.Log;

/**
 * Log of the keep-alive services.
 */
public final class LogUtils {
    private static final String TAG = "daemon";

    private LogUtils() {
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
