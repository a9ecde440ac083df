// Stand-in for the Huawei update SDK logger com.huawei.updatesdk.sdk.base.log.core.impl.HiAppLog: writes to logcat. The other HiAppLog names of the tree extend it.
package com.huawei.updatesdk.sdk.base.log.core.impl;

import android.util.Log;

public class HiAppLog {

    public static void debug(String tag, String message) {
        Log.d(tag(tag), msg(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag(tag), msg(message));
    }

    public static void info(String tag, String message, Throwable tr) {
        Log.i(tag(tag), msg(message), tr);
    }

    public static void warn(String tag, String message) {
        Log.w(tag(tag), msg(message));
    }

    public static void w(String tag, String message) {
        warn(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag(tag), msg(message));
    }

    public static void error(String tag, String message, Throwable tr) {
        Log.e(tag(tag), msg(message), tr);
    }

    public static void e(String tag, String message, Throwable tr) {
        error(tag, message, tr);
    }

    public static void log(String tag, String message) {
        info(tag, message);
    }

    public static void log(String tag, String message, Throwable tr) {
        info(tag, message, tr);
    }

    private static String tag(String tag) {
        return tag == null ? "" : tag;
    }

    private static String msg(String message) {
        return message == null ? "" : message;
    }
}
