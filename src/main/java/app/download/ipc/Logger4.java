package app.download.ipc;

import android.util.Log;

/**
 * Log of the vendor push client.
 */
public final class Logger4 {
    static final String TAG = "PushClient";

    private Logger4() {
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
