// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.core.LogTaskManager: starts the log upload of the given services. There is no log server here: starting only notes which services asked.
package com.huawei.hianalytics.log.core;

import android.content.Context;

import java.util.Arrays;

public class LogTaskManager {

    private static LogTaskManager instance;

    private String[] services = new String[0];

    private boolean started;

    public static synchronized LogTaskManager getInstance(Context context) {
        if (instance == null) {
            instance = new LogTaskManager();
        }
        return instance;
    }

    public synchronized void start() {
        started = true;
    }

    public synchronized void startForServices(String[] serviceIds) {
        services = serviceIds == null ? new String[0] : Arrays.copyOf(serviceIds, serviceIds.length);
        started = true;
    }
}
