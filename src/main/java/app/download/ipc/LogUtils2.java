/*
 * Wraps android.util.Log and System.out so that output appears only while AppHolder reports debug
 * enabled. Each level has a one-argument form that uses the class's shared tag and a two-argument
 * form with an explicit tag. The debug check is repeated on every call.
 */
package app.download.ipc;

import android.util.Log;

public class LogUtils2 {

    private static final String TAG = StringCrypto.decryptString("");

    private static boolean isDebug() {
        return AppHolder.isDebugEnabled();
    }

    //INFO
    public static void info(String s) {
        info(TAG, s);
    }

    public static void info(String tag, String s) {
        if (isDebug()) {
            Log.i(tag, s);
        }
    }

    //ERROR
    public static void error(String s) {
        error(TAG, s);
    }

    public static void error(String tag, String s) {
        if (isDebug()) {
            Log.e(tag, s);
        }
    }

    // VERBOSE
    public static void verbose(String s) {
        verbose(TAG, s);
    }

    public static void verbose(String tag, String s) {
        if (isDebug()) {
            Log.v(tag, s);
        }
    }

    public static void warn(String s) {
        warn(TAG, s);
    }

    public static void warn(String tag, String s) {
        if (isDebug()) {
            Log.w(tag, s);
        }
    }

    // SYS_OUT
    public static void print(String s) {
        // Writes to standard output without any tag.
        if (isDebug()) {
            System.out.println(s);
        }
    }

}
