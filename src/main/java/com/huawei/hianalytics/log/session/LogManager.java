/*
 * Starts or restarts the logging subsystem from one process-wide instance. init stores the
 * application context once and then reads SdkConfig. If the app id or region code is empty, it
 * clears the log config and resets SdkConfig; otherwise it initialises IdManager and
 * LogConfigManager and starts LogTaskManager. reset reruns the same path, optionally deleting the
 * on-disk log cache first, and does nothing useful until init has stored a context.
 */
package com.huawei.hianalytics.log.session;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import app.download.ipc.StringCrypto;
import com.huawei.hianalytics.config.SdkConfig;
import com.huawei.hianalytics.config.IdManager;
import com.huawei.hianalytics.log.core.LogConfigManager;
import com.huawei.hianalytics.log.core.LogTaskManager;
import com.huawei.hianalytics.log.storage.LogFileCleaner;
import com.huawei.hianalytics.h.Logger;

public class LogManager {
    @SuppressLint("StaticFieldLeak")
    private static LogManager instance;
    private static final Object secondLock = new Object();
    private Context appContext;

    /**
     * The unlocked null check skips locking after the first call; createInstance checks again
     * under the class lock, so only one instance is created.
     */
    public static LogManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private static synchronized void createInstance() {
        if (instance == null) {
            instance = new LogManager();
        }
    }

    private void initLogging() {

        String appId = SdkConfig.getAppId();
        String regionCode = SdkConfig.getRegionCode();
        String[] serviceIds = SdkConfig.getServiceIds();
        int version = SdkConfig.getVersion();
        // If either value is missing, the log config and SdkConfig are cleared and no task manager
        // is started.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(regionCode)) {
            LogConfigManager.clear();
            SdkConfig.reset();
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } else {
            IdManager.getInstance().init(appContext);
            LogConfigManager.getInstance()
                    .init(appContext);
            // Version 1 starts tasks only for the listed service ids; any other version takes the
            // general start.
            if (version == 1) {
                LogTaskManager.getInstance(appContext)
                        .startForServices(serviceIds);
            } else {
                LogTaskManager.getInstance(appContext)
                        .start();
            }
        }
    }

    public void init(Context context) {
        // Under the lock only the first caller stores a context, and later calls return at once.
        // The application context is stored rather than the one passed in. initLogging runs
        // outside the lock.
        synchronized (secondLock) {
            if (appContext != null) {
                return;
            }
            appContext = context.getApplicationContext();
        }
        initLogging();
    }

    public void reset(boolean delCache) {
        // Without a prior init there is no context, so reset only warns.
        if (appContext == null) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return;
        }
        Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        if (delCache) {
            LogFileCleaner.clearCache(appContext);
        }
        initLogging();
    }
}
