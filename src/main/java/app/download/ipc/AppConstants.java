/*
 * Holds app-wide constants and a debug switch that picks which base URL requests use.
 */
package app.download.ipc;

import android.support.annotation.NonNull;

public final class AppConstants {
    public static final int LIMIT = 2000;
    @NonNull
    public static final String releaseUrl = StringCrypto.decryptString("");

    public static final AppConstants INSTANCE = new AppConstants();

    private AppConstants() {
    }

    private static boolean debugMode = false;

    public final void setDebugMode(boolean b) {
        debugMode = b;
    }

    public final boolean isDebugMode() {
        return debugMode;
    }

    @NonNull
    public final String getBaseUrl() {
        String it;
        // With debug off, the URL is assembled around ServerHost's host, which is read again on
        // each call. With debug on, the fixed releaseUrl is returned.
        if (!debugMode) {
            it = StringCrypto.decryptString("") + ServerHost.getHost() + StringCrypto.decryptString("");
        } else {
            it = releaseUrl;
        }
        return it;
    }
}
