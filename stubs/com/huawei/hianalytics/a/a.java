// Stand-in for the Huawei HiAnalytics SDK's short-named instance options com.huawei.hianalytics.a.a: whether an event kind of a tag is switched on. No instance is configured here: off.
package com.huawei.hianalytics.a;

public class a {

    public static boolean e(String tag, String kind) {
        return false;
    }
}
