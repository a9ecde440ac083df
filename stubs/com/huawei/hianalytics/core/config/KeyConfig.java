// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.core.config.KeyConfig: the first piece of the SDK's public key. Not held here (empty), so nothing is encrypted for the analytics server.
package com.huawei.hianalytics.core.config;

public class KeyConfig {

    public static String getPublicKeyPrefix() {
        return "";
    }
}
