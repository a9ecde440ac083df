package com.eldedor.android.mediation.impl.tc;

import android.app.Activity;

import com.eldedor.android.mediation.impl.FrontActivityCallbacks;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity in front (GDT builds its ads on it).
 */
class TCActivityLifecycleCallbacks extends FrontActivityCallbacks {
    /** The activity in front. */
    static WeakReference<Activity> activityRef;

    private final TCPlatform platform;

    TCActivityLifecycleCallbacks(TCPlatform platform) {
        this.platform = platform;
    }

    @Override
    protected WeakReference<Activity> getFront() {
        return activityRef;
    }

    @Override
    protected void setFront(WeakReference<Activity> front) {
        activityRef = front;
    }
}
