package com.solberix.tracker.menstrual.cycle.cherry;

import android.app.Application;
import android.provider.Settings;

import com.eldedor.android.mediation.wrapper.IDataCollector;
import com.eldedor.android.mediation.wrapper.MediationWrapper;

import java.util.HashMap;
import java.util.Map;

import app.ads.DaemonService;
import app.download.ipc.ActivityMonitor;
import app.download.ipc.AnalyticsManager;
import app.download.ipc.AppContext;
import app.download.ipc.AppHolder;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.LaunchStateTracker;
import app.download.ipc.MediationSdk;
import app.download.ipc.ModuleManager;
import app.download.ipc.NativeCrashReporter;
import app.download.ipc.SdkConfig;
import daltedex.bbase.daemon.core.DaemonConfigManager;

/**
 * The application: attaches itself where the code looks for it and makes the set-up calls that take it.
 */
public class BaseApplication extends Application {

    /** Set while the launch screen's splash is still due; MainActivity clears it. */
    public static boolean splashPending = true;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.attach(this);
        AppHolder.setConfig(new AppHolder.Config2(this));
        ActivityMonitor.init(this);
        LaunchStateTracker.getInstance().register(this);
        NativeCrashReporter.getInstance(this).init(new NativeCrashReporter.ExtraInfoProvider() {
            @Override
            public Map<String, Object> getExtraInfo() {
                return new HashMap<>();
            }
        }, false, false, true);
        MediationSdk.onAppCreate(this);
        MediationSdk.init(this, new SdkConfig() {
            @Override
            public boolean isDebugMode() {
                return false;
            }

            @Override
            public int getVersionCode() {
                return 1;
            }

            @Override
            public String getChannel() {
                return "";
            }

            @Override
            public String getDeviceId() {
                return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        });
        try {
            MediationWrapper.init(this, new IDataCollector() {
                @Override
                public void record(String name, Map<String, ?> map) {
                    AppContext.getUsageRecorder().record(name, map);
                }
            });
        } catch (Throwable e) {
            ErrorReporter2.report(e);
        }
        AnalyticsManager.getInstance().init(this);
        DaemonConfigManager.instance().addPollingService(DaemonService.class);
        ModuleManager.getInstance().init(this);
    }
}
