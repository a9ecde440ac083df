// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.common.ConfigStore: ids the host app may hand to an instance. None are handed here: empty, off.
package com.huawei.hianalytics.common;

public class ConfigStore {

    public static String getUdid(String appId, String key) {
        return "";
    }

    public static boolean isEnabled(String appId, String key) {
        return false;
    }

    public static String getCachedValue(String appId, String key) {
        return "";
    }

    public static String getMetaDataValue(String appId, String key) {
        return "";
    }
}
