package com.eldedor.android.mediation.impl.tc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity in front (GDT builds its ads on it).
 */
class TCActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /** The activity in front. */
    static WeakReference<Activity> activityRef;

    private final TCPlatform platform;

    TCActivityLifecycleCallbacks(TCPlatform platform) {
        this.platform = platform;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activityRef != null && activityRef.get() == activity) {
            activityRef = null;
        }
    }
}
