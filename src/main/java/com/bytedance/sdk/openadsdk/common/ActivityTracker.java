/*
 * Tracks how many activities are currently started and tells the ad SDK manager whether the app is
 * in the foreground or the background. Each onActivityStarted increments a shared AtomicInteger
 * and each onActivityStopped decrements it. A positive count after a start marks the manager as
 * not in background, and a drop to exactly zero after a stop marks it as in background. The other
 * lifecycle callbacks do nothing. The count is only meaningful when every start callback is later
 * matched by a stop callback.
 */
package com.bytedance.sdk.openadsdk.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicInteger;

import app.download.ipc.StringCrypto;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Atomic updates keep concurrent increments and decrements from being lost; it starts at 0,
     * meaning no activity has been started yet.
     */
    private AtomicInteger startedCount = new AtomicInteger(0);


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.log(StringCrypto.decryptString(""),
                StringCrypto.decryptString("") + (activity != null ?
                        activity.getComponentName() : null));
        // This is true after every start, not only the first, so going from 1 to 2 started
        // activities also calls setInBackground(false).
        if (startedCount.incrementAndGet() > 0) {
            // switch to active state.
            if (com.bytedance.sdk.openadsdk.core.AdSdkManager.getInstance() != null) {
                com.bytedance.sdk.openadsdk.core.AdSdkManager.getInstance().setInBackground(false);
                Logger.log(StringCrypto.decryptString(""),
                        StringCrypto.decryptString("") + com.bytedance.sdk.openadsdk.core.AdSdkManager.getInstance().getStatus());
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.log(StringCrypto.decryptString(""),
                StringCrypto.decryptString("") + (activity != null ?
                        activity.getComponentName() : null));
        // Only the exact transition to zero marks the background state. With two started
        // activities, the first stop leaves 1 and changes nothing; the second stop reaches 0.
        if (startedCount.decrementAndGet() == 0) {
            // switch to backend state.
            if (com.bytedance.sdk.openadsdk.core.AdSdkManager.getInstance() != null) {
                com.bytedance.sdk.openadsdk.core.AdSdkManager.getInstance().setInBackground(true);
                Logger.log(StringCrypto.decryptString(""),
                        StringCrypto.decryptString("") + com.bytedance.sdk.openadsdk.core.AdSdkManager.getInstance().getStatus());
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
