package com.solberix.tracker.menstrual.cycle.cherry;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import app.download.ipc.ActivityMonitor;
import app.download.ipc.AnalyticsManager;
import app.download.ipc.AppContext;
import app.download.ipc.AppHolder;
import app.download.ipc.LaunchStateTracker;
import app.download.ipc.MediationSdk;
import app.download.ipc.NativeCrashReporter;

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
        AnalyticsManager.getInstance().init(this);
    }
}
