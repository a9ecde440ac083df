/*
 * Loads a popup ad when a chosen activity reaches a chosen lifecycle event, then shows it on
 * another such event. The popup works with those events only after go() creates the popup source
 * for its ad space and registers it as an observer of MediationWrapper.lifecycle. Each update is
 * passed to both the request and the show dispatch, and each acts only if its Trigger was set and
 * matches the activity and event. Builder collects the settings and copies them into a new popup,
 * so the usual order is Builder, build(), then go().
 */
package com.eldedor.android.mediation.wrapper

import android.app.Activity
import android.content.Context
import app.download.ipc.StringCrypto
import app.download.ipc.UsageRecorder
import com.eldedor.android.mediation.api.OnMaterialClickListener
import com.eldedor.android.mediation.api.OnMaterialCloseListener
import com.eldedor.android.mediation.api.StripSize
import com.eldedor.android.mediation.sdk.MediationManager
import android.arch.lifecycle.Lifecycle
import java.util.Observable
import java.util.Observer

open class ActivityPopup : BasicPopup(), Observer {
    protected lateinit var requestTrigger: Trigger

    protected lateinit var showTrigger: Trigger

    /**
     * Returns the same instance so it can be chained after build(). Calling it twice adds the
     * observer again.
     */
    fun go(): ActivityPopup {
        MediationManager.getInstance().createPopupSource(adSpace, StripSize.STRIP_300x250)
        MediationWrapper.lifecycle.addObserver(this)
        return this
    }

    // Every activity lifecycle change may trigger both a request and a show.
    override fun update(observable: Observable, o: Any) {
        // The argument must be an ActivityStatus; any other object makes this cast throw
        // ClassCastException.
        val status = o as PopupLifecycle.ActivityStatus
        dispatchRequest(status)
        dispatchShow(status)
    }

    protected fun dispatchRequest(status: PopupLifecycle.ActivityStatus) {
        // Builder assigns this trigger only when one was given, so a popup without a request
        // trigger never requests by itself.
        if (!::requestTrigger.isInitialized) {
            return
        }
        // Matching uses the simple class name only, so activities in different packages with the
        // same simple name both match.
        if (status.activity.javaClass.simpleName != requestTrigger.clzz.simpleName) {
            return
        }

        if (status.event == requestTrigger.event) {
            // The delay is in milliseconds, as postDelayed expects; zero or a negative value
            // requests at once on the calling thread. For example, a delay of 500 requests half a
            // second after the event.
            if (requestTrigger.delay > 0) {
                getHANDLER().postDelayed({
                    checkAndRequestMaterial()
                }, requestTrigger.delay)
            } else {
                checkAndRequestMaterial()
            }
        }
    }

    /**
     * Unlike the request, the show has no delay. Subclasses may override this to change when
     * showing happens.
     */
    protected open fun dispatchShow(status: PopupLifecycle.ActivityStatus) {
        if (!::showTrigger.isInitialized) {
            return
        }

        if (status.activity.javaClass.simpleName != showTrigger.clzz.simpleName) {
            return
        }

        if (status.event == showTrigger.event) {
            checkAndShowMaterial()
        }
    }

    /**
     * Always records a general failure and a shown-failure for this ad space and usage map; the
     * showable-failure record depends on isShowable().
     */
    fun recordFailedUsage() {
        UsageRecorder.getInstance().recordFailure(adSpace, usageMap)
        val showable = isShowable()
        // An extra record is made only for one particular showable state.
        if (StringCrypto.decryptString("") == showable) {
            UsageRecorder.getInstance().recordShowableFailure(adSpace, usageMap)
        }
        recordShownFailed(StringCrypto.decryptString(""))
    }

    /**
     * Describes one lifecycle moment: the activity class, the event and, for requests only, a
     * delay in milliseconds.
     */
    data class Trigger(var clzz: Class<out Activity>,
                       var event: Lifecycle.Event,
                       var delay: Long = 0)

    open class Builder {
        protected var requestTrigger: Trigger? = null
        protected var showTrigger: Trigger? = null
        protected var interceptors: MutableList<Interceptor> = mutableListOf()
        protected var context: Context? = null
        protected var requestCallback: BasicPopup.SimpleCallback? = null
        protected var showCallback: BasicPopup.SimpleCallback? = null
        protected var clickListener: OnMaterialClickListener? = null
        protected var materialCloseListener: OnMaterialCloseListener? = null
        protected var materialType: String? = null
        /**
         * Starts as an empty map, so a popup built without customUsageMap still gets a map to
         * merge.
         */
        protected var usageMap: HashMap<String, Any> = HashMap()
        protected var adSpace: Int = 0

        fun requestTrigger(t: Trigger) = apply {
            requestTrigger = t
        }

        fun showTrigger(t: Trigger) = apply {
            showTrigger = t
        }

        fun addInterceptor(i: Interceptor) = apply {
            interceptors.add(i)
        }

        fun addInterceptors(l: List<Interceptor>) = apply {
            interceptors.addAll(l)
        }

        fun context(c: Context) = apply {
            context = c
        }

        fun requestCallback(c: BasicPopup.SimpleCallback) = apply {
            requestCallback = c
        }

        fun showCallback(c: BasicPopup.SimpleCallback) = apply {
            showCallback = c
        }

        fun clickListener(l: OnMaterialClickListener) = apply {
            clickListener = l
        }

        fun closeListener(l: OnMaterialCloseListener) = apply {
            materialCloseListener = l
        }

        fun adSpace(a: Int) = apply {
            adSpace = a
        }

        fun customUsageMap(u: HashMap<String, Any>) = apply {
            usageMap = u
        }

        fun materialType(m: String) = apply {
            materialType = m
        }

        /**
         * Fields that were never set are handled so the popup keeps its own state. Context is
         * copied only when given. Each trigger is assigned only when non-null, so the lateinit
         * field stays uninitialized and its dispatch method returns early. Interceptors are added,
         * not replaced.
         */
        protected open fun putValues(popup: ActivityPopup) {
            popup.adSpace = adSpace
            popup.addCustomUsageMap(usageMap)
            if (context != null) {
                popup.context = context!!
            }
            popup.clickListener = clickListener
            popup.materialType = materialType
            popup.closeListener = materialCloseListener
            popup.requestCallback = requestCallback
            popup.showCallback = showCallback
            if (showTrigger != null) {
                popup.showTrigger = showTrigger!!
            }
            if (requestTrigger != null) {
                popup.requestTrigger = requestTrigger!!
            }
            popup.addInterceptors(interceptors)
        }

        /**
         * Subclasses can override this to create their own popup type and reuse putValues. The
         * returned popup reacts to nothing until go() is called.
         */
        open fun build(): ActivityPopup {
            val popup = ActivityPopup()
            putValues(popup)
            return popup
        }
    }
}
