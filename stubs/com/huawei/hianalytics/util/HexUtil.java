// Stand-in for the Huawei HiAnalytics SDK helper com.huawei.hianalytics.util.HexUtil: bytes to a hex string (util.c).
package com.huawei.hianalytics.util;

public class HexUtil {

    public static String toHex(byte[] bytes) {
        return c.a(bytes);
    }
}
