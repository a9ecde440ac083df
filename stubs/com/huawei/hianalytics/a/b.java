// Stand-in for the Huawei HiAnalytics SDK's short-named global options com.huawei.hianalytics.a.b: app key, package, udid and cache limit, kept in memory.
package com.huawei.hianalytics.a;

public class b {

    private static String appKey = "";
    private static String packageName = "";
    private static String udid = "";
    private static boolean udidRefresh = true;

    public static String h() {
        return appKey;
    }

    public static void c(String key) {
        appKey = key == null ? "" : key;
    }

    public static String d() {
        return packageName;
    }

    public static void d(String name) {
        packageName = name == null ? "" : name;
    }

    /** Whether the udid is still to be fetched. */
    public static boolean g() {
        return udidRefresh;
    }

    public static void a(boolean refresh) {
        udidRefresh = refresh;
    }

    public static void a(String value) {
        udid = value == null ? "" : value;
    }

    /** The udid in use. */
    public static String b() {
        return udid;
    }

    public static String b(boolean flag) {
        return String.valueOf(flag);
    }

    /** Channel of the app (none set here). */
    public static String e() {
        return "";
    }

    /** Event cache limit in MB. */
    public static int k() {
        return 5;
    }
}
