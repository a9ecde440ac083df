/*
 * Turns activity lifecycle callbacks into ActivityStatus objects and sends them to Observers. It
 * counts started activities to tell whether the app has gone to the background. It sends an event
 * for create, start, resume, pause, stop and destroy, but not for saving instance state.
 */
package com.eldedor.android.mediation.wrapper

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.support.annotation.RestrictTo
import android.arch.lifecycle.Lifecycle
import java.util.Observable

@RestrictTo(RestrictTo.Scope.LIBRARY)
class PopupLifecycle: Observable(), Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities started but not yet stopped.
     */
    private var mActivityCount = 0
    private var mIsRunInBackground = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        onActivityStatusChanged(activity, Lifecycle.Event.ON_CREATE)
    }

    override fun onActivityStarted(activity: Activity) {
        // The flag is cleared before ON_START is sent, so observers of the first started activity
        // already see false.
        mActivityCount++
        if (mIsRunInBackground) {
            mIsRunInBackground = false
        }
        onActivityStatusChanged(activity, Lifecycle.Event.ON_START)
    }

    override fun onActivityResumed(activity: Activity) {
        onActivityStatusChanged(activity, Lifecycle.Event.ON_RESUME)
    }

    override fun onActivityPaused(activity: Activity) {
        onActivityStatusChanged(activity, Lifecycle.Event.ON_PAUSE)
    }

    override fun onActivityStopped(activity: Activity) {
        // With A and B started the count is 2; stopping A gives 1 and stopping B gives 0, setting
        // the flag before B's ON_STOP is sent.
        mActivityCount--
        // No started activity left: the app went to the background.
        if (mActivityCount == 0) {
            mIsRunInBackground = true
        }
        onActivityStatusChanged(activity, Lifecycle.Event.ON_STOP)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        onActivityStatusChanged(activity, Lifecycle.Event.ON_DESTROY)
    }

    private fun onActivityStatusChanged(activity: Activity, event: Lifecycle.Event) {
        val status = ActivityStatus(activity, event, mIsRunInBackground)
        // Observable.notifyObservers does nothing unless setChanged was called first. Observers
        // run synchronously, one after another, on the calling thread.
        setChanged()
        notifyObservers(status)
    }

    /**
     * Holds a reference to the activity, so an observer that stores it keeps that activity alive.
     */
    data class ActivityStatus(var activity: Activity,
                              var event: Lifecycle.Event,
                              var isRunInBackground: Boolean)
}
