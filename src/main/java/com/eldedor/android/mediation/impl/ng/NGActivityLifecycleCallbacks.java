package com.eldedor.android.mediation.impl.ng;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps NGPlatform.activityRef on the activity in front.
 */
class NGActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final NGPlatform platform;

    NGActivityLifecycleCallbacks(NGPlatform platform) {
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
        NGPlatform.activityRef = new WeakReference<>(activity);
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
        if (NGPlatform.activityRef != null && NGPlatform.activityRef.get() == activity) {
            NGPlatform.activityRef = null;
        }
    }
}
