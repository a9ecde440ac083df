package app.download.ipc;

import android.support.annotation.NonNull;

public final class AppConstants2 {
    public static final int LIMIT = 2000;
    @NonNull
    public static final String releaseUrl = StringCrypto.decryptString("");

    public static final AppConstants2 INSTANCE = new AppConstants2();

    private AppConstants2() {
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
        if (!debugMode) {
            it = StringCrypto.decryptString("") + ServerHost.getHost2() + StringCrypto.decryptString("");
        } else {
            it = releaseUrl;
        }
        return it;
    }
}
