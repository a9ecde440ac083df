package com.eldedor.android.mediation.impl.ng;

import android.app.Activity;

import com.eldedor.android.mediation.impl.FrontActivityCallbacks;

import java.lang.ref.WeakReference;

/**
 * Keeps NGPlatform.activityRef on the activity in front.
 */
class NGActivityLifecycleCallbacks extends FrontActivityCallbacks {
    private final NGPlatform platform;

    NGActivityLifecycleCallbacks(NGPlatform platform) {
        this.platform = platform;
    }

    @Override
    protected WeakReference<Activity> getFront() {
        return NGPlatform.activityRef;
    }

    @Override
    protected void setFront(WeakReference<Activity> front) {
        NGPlatform.activityRef = front;
    }
}
