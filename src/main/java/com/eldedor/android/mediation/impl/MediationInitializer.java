package com.eldedor.android.mediation.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.eldedor.android.mediation.api.IMediation;
import com.eldedor.android.mediation.sdk.IDataCollect;
import com.eldedor.android.mediation.sdk.MediationManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Sets up the mediation layer once: host context, data collector, the networks' ids, and a
 * watch on the resumed activity (popups and rewarded videos are shown over it).
 */
public final class MediationInitializer {
    static final int VERSION_CODE = 1;

    public static Context hostContext;
    public static WeakReference<Activity> mRecentActivity;
    private static final List<IPlatform> platforms = new ArrayList<>();
    private static IPlatformUniform platformUniform;

    private MediationInitializer() {
    }

    public static synchronized void initialize(IMediation mediation, Context hostContext, Context appContext,
                                               IDataCollect dataCollect, IPlatformUniform uniform) {
        MediationInitializer.hostContext = hostContext;
        platformUniform = uniform;
        MediationManager.sHostContext = hostContext;
        MediationManager.sDataCollect = dataCollect;
        MediationManager.sUtility = new Utility(appContext);
        if (MediationManager.sSettings == null) {
            MediationManager.sSettings = new MaterialSettings(appContext);
        }
        if (!MediationManager.sInitialized && appContext.getApplicationContext() instanceof Application) {
            ((Application) appContext.getApplicationContext()).registerActivityLifecycleCallbacks(new RecentActivityTracker());
        }
        MediationManager.sInitialized = true;
    }

    /**
     * Sets up one network with its config; a network whose config it refuses is left out.
     */
    public static synchronized boolean addPlatform(IPlatform platform, JSONObject config) {
        if (hostContext == null) {
            return false;
        }
        try {
            if (!platform.checkInitConfig(hostContext, config) || !platform.initialize(hostContext, platformUniform)) {
                return false;
            }
        } catch (RuntimeException e) {
            return false;
        }
        platforms.add(platform);
        return true;
    }

    public static synchronized List<IPlatform> getPlatforms() {
        return new ArrayList<>(platforms);
    }

    static final class RecentActivityTracker extends FrontActivityCallbacks {
        @Override
        protected WeakReference<Activity> getFront() {
            return mRecentActivity;
        }

        @Override
        protected void setFront(WeakReference<Activity> front) {
            mRecentActivity = front;
        }
    }
}
