// Stand-in for the vivo push SDK type com.vivo.push.sdk.SdkManager (not served here): re-reads the client's components after a switch.
package com.vivo.push.sdk;

public final class SdkManager {

    private static final SdkManager INSTANCE = new SdkManager();

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
    }
}
