package app.download.ipc;

import android.util.Log;

/**
 * The analytics code's log: android.util.Log from the set level up (2 = verbose ... 6 = error; 4 by default).
 */
public final class Logger {
    private static volatile int level = Log.INFO;

    private Logger() {
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static boolean isDebugEnabled() {
        return level <= Log.DEBUG;
    }

    public static boolean isEnabled() {
        return isDebugEnabled();
    }

    public static boolean isLoggable() {
        return isDebugEnabled();
    }

    public static void debug(String tag, String msg) {
        if (level <= Log.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (level <= Log.INFO) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        if (level <= Log.ERROR) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }
}
