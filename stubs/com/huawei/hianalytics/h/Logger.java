// Stand-in for the Huawei HiAnalytics SDK logger com.huawei.hianalytics.h.Logger: passes each line to the tree's own HiAnalytics logger (com.huawei.hianalytics.g.b).
package com.huawei.hianalytics.h;

import com.huawei.hianalytics.g.b;

public class Logger {

    public static void debug(String tag, String message) {
        b.a(tag, message);
    }

    public static void debug(String tag, String message, Object... args) {
        b.a(tag, message, args);
    }

    public static void info(String tag, String message) {
        b.b(tag, message);
    }

    public static void info(String tag, String message, Object... args) {
        b.b(tag, message, args);
    }

    public static void infoFormat(String tag, String message, Object... args) {
        b.b(tag, message, args);
    }

    public static void warn(String tag, String message) {
        b.c(tag, message);
    }

    public static void warn(String tag, String message, Object... args) {
        b.c(tag, message, args);
    }

    public static void error(String tag, String message) {
        b.d(tag, message);
    }
}
