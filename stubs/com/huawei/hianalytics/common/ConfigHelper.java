// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.common.ConfigHelper: the per-instance options (by app id and tag). No instance is configured here: switches off, ids empty.
package com.huawei.hianalytics.common;

public class ConfigHelper {

    public static boolean isEnabled(String appId, String key) {
        return false;
    }

    public static boolean isMccMncEnabled(String appId, String key) {
        return false;
    }

    public static boolean isCollectionFlagHigh(String appId, String key) {
        return false;
    }

    public static boolean isCollectionFlagMid(String appId, String key) {
        return false;
    }

    public static boolean isCollectionFlagLow(String appId, String key) {
        return false;
    }

    public static String getPrimaryId(String appId, String key) {
        return "";
    }

    public static String getSecondaryId(String appId, String key) {
        return "";
    }

    public static String getTertiaryId(String appId, String key) {
        return "";
    }

    public static String getSecureId(String appId, String key) {
        return "";
    }

    public static boolean isSecureIdEnabled(String appId, String key) {
        return false;
    }
}
