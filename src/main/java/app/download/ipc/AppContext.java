package app.download.ipc;

import android.app.Application;
import android.content.Context;

/**
 * Holds the running Application for code that has no context of its own. The application
 * class attaches itself with {@link #attach(Application)} in its onCreate.
 */
public final class AppContext {
    private static Application application;

    private AppContext() {
    }

    public static void attach(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }

    public static Context get() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }
}
