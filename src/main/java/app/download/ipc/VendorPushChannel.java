package app.download.ipc;

import android.content.Context;

/**
 * One vendor push channel: set up with the app's info and the listener, started, and asked for
 * its device token.
 */
public interface VendorPushChannel {
    void initialize(Context context);

    void setPushInfo(String appVersion, String appId, PushListener listener);

    void start();

    String getToken();
}
