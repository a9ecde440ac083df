// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.config.SettingsConfig: the SDK's settings, read from the in-memory DeviceStorage. No host app sets an app id here, so it stays empty.
package com.huawei.hianalytics.config;

import com.huawei.hianalytics.data.DeviceStorage;
import com.huawei.hianalytics.data.StorageManager;

import java.util.HashSet;
import java.util.Set;

public class SettingsConfig {

    private static DeviceStorage storage() {
        return StorageManager.getInstance().getDeviceStorage();
    }

    public static String getAppId() {
        return nonNull(storage().getAppId());
    }

    public static String getAppVersion() {
        return nonNull(storage().getVersionName());
    }

    public static String getSdkVersion() {
        return "";
    }

    public static int getCacheLimitMb() {
        return 5;
    }

    public static Set<String> getAllowedKeys() {
        return new HashSet<>();
    }

    public static String getSecureId() {
        return storage().getSecureId();
    }

    public static String getUdid() {
        return storage().getUdid();
    }

    public static void setUdid(String udid) {
        storage().setUdid(udid);
    }

    public static String getPackageName() {
        return storage().getPackageName();
    }

    public static void setPackageName(String packageName) {
        storage().setPackageName(packageName);
    }

    public static String getVersionName() {
        return storage().getVersionName();
    }

    public static void setVersionName(String versionName) {
        storage().setVersionName(versionName);
    }

    public static String getDeviceId() {
        return nonNull(storage().getDeviceId());
    }

    public static void setDeviceId(String deviceId) {
        storage().setDeviceId(deviceId);
    }

    public static String getVersion() {
        return storage().getVersion();
    }

    public static void setVersion(String version) {
        storage().setVersion(version);
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
