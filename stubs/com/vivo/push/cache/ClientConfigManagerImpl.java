// Stand-in for the vivo push SDK type com.vivo.push.cache.ClientConfigManagerImpl (not served here): the client's switches, read from the push service in the SDK. No service here: push on, debug off.
package com.vivo.push.cache;

import android.content.Context;

public final class ClientConfigManagerImpl {

    private static volatile ClientConfigManagerImpl instance;
    private final Context context;

    private ClientConfigManagerImpl(Context context) {
        this.context = context;
    }

    public static ClientConfigManagerImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (ClientConfigManagerImpl.class) {
                if (instance == null) {
                    instance = new ClientConfigManagerImpl(context == null ? null : context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public boolean isEnablePush() {
        return true;
    }

    public boolean isDebug() {
        return false;
    }

    public boolean isDebug(int debugMode) {
        return debugMode == 1;
    }

    public void clearPush() {
    }
}
