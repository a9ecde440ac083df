package com.solberix.tracker.menstrual.cycle.cherry;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.os.Bundle;
import android.provider.Settings;

import com.daltedex.lamech.common.Lamech;
import com.eldedor.android.mediation.impl.ng.NGPlatform;
import com.eldedor.android.mediation.impl.tc.TCPlatform;
import com.eldedor.android.mediation.impl.tt.TTPlatform;
import com.eldedor.android.mediation.wrapper.IDataCollector;
import com.eldedor.android.mediation.wrapper.MediationWrapper;

import java.util.HashMap;
import java.util.Map;

import app.ads.DaemonJobService;
import app.ads.DaemonService;
import app.download.ipc.ActivityMonitor;
import app.download.ipc.AdConfigProvider;
import app.download.ipc.AlarmScheduler;
import app.download.ipc.AnalyticsManager;
import app.download.ipc.AppContext;
import app.download.ipc.AppHolder;
import app.download.ipc.BetaUpgradeManager;
import app.download.ipc.LaunchStateTracker;
import app.download.ipc.MediationSdk;
import app.download.ipc.MiPushRegistry;
import app.download.ipc.ModuleManager;
import app.download.ipc.NativeCrashReporter;
import app.download.ipc.OaidManager;
import app.download.ipc.PushChannelManager;
import app.download.ipc.PushController;
import app.download.ipc.PushVendor;
import app.download.ipc.SamplingManager;
import app.download.ipc.SamplingServer;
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
        AdConfigProvider.instance.setUp(this, new NGPlatform(), new TCPlatform(), new TTPlatform());
        MediationWrapper.init(this, new IDataCollector() {
            @Override
            public void record(String name, Map<String, ?> map) {
                AppContext.getUsageRecorder().record(name, map);
            }
        });
        AnalyticsManager.getInstance().init(this);
        DaemonConfigManager.instance().addPollingService(DaemonService.class);
        AlarmScheduler.scheduleAlarm(this);
        ((JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE)).schedule(new JobInfo.Builder(1,
                new ComponentName(this, DaemonJobService.class)).setMinimumLatency(3000).setOverrideDeadline(10000).build());
        Account account = new Account(getString(R.string.app_name), getString(R.string.sync_account_type));
        AccountManager.get(this).addAccountExplicitly(account, null, null);
        ContentResolver.setSyncAutomatically(account, getString(R.string.sync_authority), true);
        ContentResolver.addPeriodicSync(account, getString(R.string.sync_authority), Bundle.EMPTY, 3600);
        SamplingManager.getInstance().setContext(this);
        SamplingManager.getInstance().setServer(new SamplingServer(this));
        OaidManager.init(this);
        OaidManager.fetchOaid(this, false);
        ModuleManager.getInstance().init(this);
        Lamech.getInstance().initSDK(ModuleManager.getInstance());
        MiPushRegistry.addCallback(ModuleManager.getInstance());
        MiPushRegistry.registerMiPush(this, null, null);
        PushChannelManager.putPushInfo(PushVendor.VIVO, null, null);
        PushChannelManager.start(ModuleManager.getInstance());
        PushController.getInstance().start();
        BetaUpgradeManager.REGISTRAR.register();
    }
}
