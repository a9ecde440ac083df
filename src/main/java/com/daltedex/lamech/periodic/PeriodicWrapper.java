package com.daltedex.lamech.periodic;

import android.content.Context;

import app.download.ipc.ModuleManager;
import app.download.ipc.ServiceStarter;

/**
 * The push SDK's periodic work: once launched it brings the push module and its service up.
 */
public final class PeriodicWrapper {
    private static Context context;

    private PeriodicWrapper() {
    }

    public static void initialize(Context appContext) {
        context = appContext == null ? null : appContext.getApplicationContext();
    }

    public static void launch() {
        if (context == null) {
            return;
        }
        ModuleManager.getInstance().init(context);
        ModuleManager.getInstance().start();
        ServiceStarter.start();
    }
}
