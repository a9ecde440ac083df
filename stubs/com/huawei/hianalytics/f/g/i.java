// Stand-in for the Huawei HiAnalytics SDK's short-named helper com.huawei.hianalytics.f.g.i: event type names and the local id key built from its pieces. The SDK's built-in key piece is not held here (empty); the stored random pieces are combined byte-wise (xor of their hex).
package com.huawei.hianalytics.f.g;

public class i {

    /** Name of an event type. */
    public static String a(int type) {
        return String.valueOf(type);
    }

    /** Time of an event of the given kind. */
    public static long a(String kind, long time) {
        return time;
    }

    /** The SDK's built-in key piece (not held here). */
    public static String a() {
        return "";
    }

    public static String a(String token, int rounds) {
        return token == null ? "" : token;
    }

    /** Combines the base and the four stored pieces (hex) by xor. */
    public static String a(String base, String first, String second, String third, String fourth) {
        String[] parts = {base, first, second, third, fourth};
        byte[] result = new byte[0];
        for (String part : parts) {
            byte[] bytes = com.huawei.hianalytics.util.c.a(part == null ? "" : part);
            if (bytes.length > result.length) {
                byte[] grown = new byte[bytes.length];
                System.arraycopy(result, 0, grown, 0, result.length);
                result = grown;
            }
            for (int n = 0; n < bytes.length; n++) {
                result[n] ^= bytes[n];
            }
        }
        return com.huawei.hianalytics.util.c.a(result);
    }
}
