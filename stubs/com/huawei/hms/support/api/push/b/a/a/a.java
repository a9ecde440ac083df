// Stand-in for the Huawei HMS push SDK's short-named ROM check com.huawei.hms.support.api.push.b.a.a.a: whether the device runs Huawei's EMUI with its app market. Not a Huawei device here: false.
package com.huawei.hms.support.api.push.b.a.a;

public class a {

    public static boolean c() {
        return false;
    }

    public static boolean d() {
        return false;
    }
}
