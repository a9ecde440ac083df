// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.config.ConfigManager: the SDK's running config (device id, udid, session), kept in the in-memory DeviceStorage.
package com.huawei.hianalytics.config;

import com.huawei.hianalytics.data.DeviceStorage;
import com.huawei.hianalytics.data.StorageManager;

public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public DeviceStorage getConfig() {
        return StorageManager.getInstance().getDeviceStorage();
    }
}
