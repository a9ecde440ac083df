// Stand-in for the vivo push SDK type com.vivo.push.PushClient (not served here): only the members this tree calls. No vivo push service here: isSupport() is false, turnOnPush answers "not supported", no reg id.
package com.vivo.push;

import android.content.Context;

public class PushClient {

    public static final int STATE_NOT_SUPPORTED = 101;

    private static volatile PushClient instance;
    private final Context context;
    private boolean initialized;

    private PushClient(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static PushClient getInstance(Context context) {
        if (instance == null) {
            synchronized (PushClient.class) {
                if (instance == null) {
                    instance = new PushClient(context);
                }
            }
        }
        return instance;
    }

    public void initialize() {
        initialized = true;
    }

    public boolean isSupport() {
        return false;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NOT_SUPPORTED);
        }
    }

    public String getRegId() {
        return null;
    }
}
