// Stand-in for the Huawei HiAnalytics SDK helper com.huawei.hianalytics.dataguard.HexUtil: hex text and bytes (util.c), a random hex key. The key piece of the SDK's public key is not held here (empty).
package com.huawei.hianalytics.dataguard;

import java.security.SecureRandom;

public class HexUtil {

    public static String toHex(byte[] bytes) {
        return com.huawei.hianalytics.util.c.a(bytes);
    }

    public static byte[] fromHex(String hex) {
        return com.huawei.hianalytics.util.c.a(hex);
    }

    public static String generateHexKey() {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return toHex(key);
    }

    public static String getSecondaryName() {
        return "";
    }
}
