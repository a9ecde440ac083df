package com.eldedor.android.mediation.utility;

import android.util.Log;

/**
 * Debug log of the mediation layer.
 */
public final class Logger {
    static final String TAG = "Mediation";

    private Logger() {
    }

    public static void log(Object message, String detail) {
        Log.d(TAG, message + " " + detail);
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
