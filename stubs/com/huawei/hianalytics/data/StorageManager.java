// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.data.StorageManager: holds the SDK's in-memory DeviceStorage.
package com.huawei.hianalytics.data;

public class StorageManager {

    private static final StorageManager INSTANCE = new StorageManager();

    private final DeviceStorage deviceStorage = new DeviceStorage();

    public static StorageManager getInstance() {
        return INSTANCE;
    }

    public DeviceStorage getDeviceStorage() {
        return deviceStorage;
    }
}
