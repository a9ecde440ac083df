// Stand-in for the Huawei HMS SDK logger com.huawei.hms.support.log.Logger: writes to logcat.
package com.huawei.hms.support.log;

import android.util.Log;

public class Logger {

    public static void debug(String tag, String message) {
        Log.d(tag(tag), msg(message));
    }

    public static void debug(String tag, String message, Throwable tr) {
        Log.d(tag(tag), msg(message), tr);
    }

    public static void info(String tag, String message) {
        Log.i(tag(tag), msg(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag(tag), msg(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag(tag), msg(message));
    }

    public static void exception(String tag, String message, Throwable tr) {
        Log.e(tag(tag), msg(message), tr);
    }

    static String tag(String tag) {
        return tag == null ? "" : tag;
    }

    static String msg(String message) {
        return message == null ? "" : message;
    }
}
