// Stand-in for the Huawei HiAnalytics SDK's short-named log options com.huawei.hianalytics.a.d: log level, file limits and the log module's user values, kept in memory.
package com.huawei.hianalytics.a;

public class d {

    private static String userValue = "";
    private static String userExtra = "";

    public static void a(String value) {
        userValue = value == null ? "" : value;
    }

    public static void b(String extra) {
        userExtra = extra == null ? "" : extra;
    }

    /** Lowest level written (4 = info). */
    public static int e() {
        return 4;
    }

    /** Most log files kept while writing. */
    public static int f() {
        return 10;
    }

    /** Most log files kept for upload. */
    public static int g() {
        return 10;
    }

    /** Version of the log module (none known here). */
    public static String h() {
        return "";
    }
}
