package app.download.ipc;

import android.util.Log;

/**
 * Log of the vendor push client.
 */
public final class PushClientLog {
    static final String TAG = "PushClient";

    private PushClientLog() {
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
