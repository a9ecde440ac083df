/*
 * Process-wide holder for the application, data collector and PopupLifecycle used by the popup
 * classes. init fills them once and registers the lifecycle for activity callbacks. Each getter
 * throws an uninitialised-property exception if read before its field is set. The setters can
 * later replace a field, but a lifecycle set through setLifecycle is not registered for callbacks.
 */
package com.eldedor.android.mediation.wrapper;

import android.annotation.SuppressLint;
import android.app.Application;

import com.eldedor.android.mediation.sdk.MediationManager;

import app.download.ipc.AdCallbackHub;
import kotlin.jvm.JvmStatic;
import android.support.annotation.NonNull;
import app.download.ipc.StringCrypto;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"StaticFieldLeak"})
public final class MediationWrapper {
    @NonNull
    public static Application context;
    @NonNull
    public static IDataCollector dataCollector;
    @NonNull
    public static PopupLifecycle lifecycle;
    // Becomes true only after every prerequisite passes, so an init that threw can be retried.
    private static boolean init;
    private static boolean debug;
    public static final MediationWrapper INSTANCE = new MediationWrapper();


    private MediationWrapper() {
    }

    public final @NonNull Application getContext() {
        Application context = MediationWrapper.context;

        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decryptString(""));
        }

        return context;
    }

    public final void setContext(@NonNull Application context) {
        Intrinsics.checkNotNullParameter(context, StringCrypto.decryptString(""));
        MediationWrapper.context = context;
    }

    public final @NonNull IDataCollector getDataCollector() {
        IDataCollector dataCollector = MediationWrapper.dataCollector;

        if (dataCollector == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decryptString(""));
        }

        return dataCollector;
    }

    public final void setDataCollector(@NonNull IDataCollector dataCollector) {
        Intrinsics.checkNotNullParameter(dataCollector, StringCrypto.decryptString(""));
        MediationWrapper.dataCollector = dataCollector;
    }


    public final @NonNull PopupLifecycle getLifecycle() {
        PopupLifecycle lifecycle = MediationWrapper.lifecycle;

        if (lifecycle == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decryptString(""));
        }

        return lifecycle;
    }

    public final void setLifecycle(@NonNull PopupLifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, StringCrypto.decryptString(""));
        MediationWrapper.lifecycle = lifecycle;
    }

    public final boolean getDebug() {
        return debug;
    }

    // Also switches MLog, so this one call turns library logging on or off.
    public final void setDebug(boolean debug) {
        MediationWrapper.debug = debug;
        MLog.INSTANCE.setDebug$library_release(debug);
    }

    // Requires MediationManager to be initialised and an AdCallbackHub instance to exist, throwing
    // a RuntimeException otherwise. Both arguments are null-checked first, so null arguments throw
    // even on repeat calls.
    @JvmStatic
    public static final void init(@NonNull Application applicationContext, @NonNull IDataCollector dataCollector) {
        Intrinsics.checkNotNullParameter(applicationContext, StringCrypto.decryptString(""));
        Intrinsics.checkNotNullParameter(dataCollector, StringCrypto.decryptString(""));
        // After a successful init, later calls do nothing, so a different collector passed then is
        // ignored; setDataCollector is the way to replace it.
        if (!init) {
        if(!MediationManager.sInitialized) {
            throw new RuntimeException(StringCrypto.decryptString(""));
        } else if(AdCallbackHub.instance==null){
            throw new RuntimeException(StringCrypto.decryptString(""));
        } else{
            context = applicationContext;
            MediationWrapper.dataCollector = dataCollector;
            lifecycle = new PopupLifecycle();
            PopupLifecycle popupLifecycle = lifecycle;

            if (popupLifecycle == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decryptString(""));
            }

            // From here the activity lifecycle callbacks reach this PopupLifecycle; it is created
            // and registered only once because the init flag blocks repeats.
            applicationContext.registerActivityLifecycleCallbacks(popupLifecycle);

            init = true;
        }
        }
    }

}
