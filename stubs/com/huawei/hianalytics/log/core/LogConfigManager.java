// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.core.LogConfigManager: holds the log module's context; cleared when the module has no config.
package com.huawei.hianalytics.log.core;

import android.content.Context;

public class LogConfigManager {

    private static LogConfigManager instance;

    private Context context;

    public static synchronized LogConfigManager getInstance() {
        if (instance == null) {
            instance = new LogConfigManager();
        }
        return instance;
    }

    public static synchronized void clear() {
        instance = null;
    }

    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }
}
