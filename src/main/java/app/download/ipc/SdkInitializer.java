package app.download.ipc;

import android.content.Context;

/**
 * Set-up of the vendor id SDK; it keeps the application context the loader works with.
 */
final class SdkInitializer {

    private static Context appContext;

    private SdkInitializer() {
    }

    static void initialize(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    static Context getContext() {
        return appContext;
    }
}
