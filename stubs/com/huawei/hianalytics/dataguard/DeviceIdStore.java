// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.dataguard.DeviceIdStore: the id the next report goes out under, and how it was dispatched.
package com.huawei.hianalytics.dataguard;

import android.content.Context;

public class DeviceIdStore {

    private static DeviceIdStore instance;

    private String id;

    private int mode;

    public static synchronized DeviceIdStore getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceIdStore();
        }
        return instance;
    }

    public synchronized void updateId(String id, int mode) {
        this.id = id;
        this.mode = mode;
    }
}
