// Stand-in for the Huawei HiAnalytics SDK's short-named key piece holder com.huawei.hianalytics.f.a.a: the SDK's built-in key piece is not held here (empty).
package com.huawei.hianalytics.f.a;

public class a {

    public static String a() {
        return "";
    }
}
