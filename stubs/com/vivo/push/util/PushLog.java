// Stand-in for the vivo push SDK type com.vivo.push.util.PushLog (not served here): the SDK's logger, writing to android.util.Log (debug lines only with debug on).
package com.vivo.push.util;

import android.content.Context;
import android.util.Log;

public final class PushLog {

    private static final String PREFIX = "VivoPush.";
    private static volatile boolean debug;

    private PushLog() {
    }

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void d(String tag, String msg) {
        Log.d(PREFIX + tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        if (debug) {
            Log.d(PREFIX + tag, String.valueOf(msg));
        }
    }

    public static void log(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(PREFIX + tag, String.valueOf(msg), t);
    }

    // the lines below go to the push service's log in the SDK; no service here, so to the local log
    public static void info(Context context, String msg) {
        Log.i(PREFIX + "client", String.valueOf(msg));
    }

    public static void error(Context context, String msg) {
        Log.e(PREFIX + "client", String.valueOf(msg));
    }

    public static void printLog(Context context, String msg) {
        debug("client", msg);
    }

    public static void reportLog(Context context, String msg) {
        Log.w(PREFIX + "client", String.valueOf(msg));
    }

    public static void uploadLog(Context context, String msg) {
        Log.e(PREFIX + "client", String.valueOf(msg));
    }
}
