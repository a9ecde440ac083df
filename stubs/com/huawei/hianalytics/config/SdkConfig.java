// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.config.SdkConfig: the SDK's start-up options (ids, collection switches, log server). No host app sets them here: all empty or off.
package com.huawei.hianalytics.config;

public class SdkConfig {

    public static boolean isCollectionFlagHigh() {
        return false;
    }

    public static boolean isCollectionFlagMid() {
        return false;
    }

    public static boolean isCollectionFlagLow() {
        return false;
    }

    public static String getPrimaryId() {
        return "";
    }

    public static String getSecondaryId() {
        return "";
    }

    public static String getTertiaryId() {
        return "";
    }

    public static String getAppId() {
        return "";
    }

    public static String getSecretKey() {
        return "";
    }

    public static String getServerUrl() {
        return "";
    }

    public static String getRegionCode() {
        return "";
    }

    public static String[] getServiceIds() {
        return new String[0];
    }

    public static int getVersion() {
        return 0;
    }

    public static void reset() {
    }
}
