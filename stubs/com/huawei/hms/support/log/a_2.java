// Stand-in for the Huawei HMS SDK's short-named log class (com.huawei.hms.support.log.a): a = debug, b = info, c = warn, d = error, through Logger.
package com.huawei.hms.support.log;

public class a_2 extends Logger {

    public static void a(String tag, String message) {
        debug(tag, message);
    }

    public static void a(String tag, String message, Throwable tr) {
        exception(tag, message, tr);
    }

    public static void b(String tag, String message) {
        info(tag, message);
    }

    public static void c(String tag, String message) {
        warn(tag, message);
    }

    public static void d(String tag, String message) {
        error(tag, message);
    }
}
