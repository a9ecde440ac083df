package com.eldedor.android.mediation.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps a reference to the activity in front (the last resumed), dropped when that activity is destroyed;
 * where the reference is kept is the subclass's.
 */
public abstract class FrontActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    protected abstract WeakReference<Activity> getFront();

    protected abstract void setFront(WeakReference<Activity> front);

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setFront(new WeakReference<>(activity));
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
        WeakReference<Activity> front = getFront();
        if (front != null && front.get() == activity) {
            setFront(null);
        }
    }
}
