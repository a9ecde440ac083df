// Stand-in for the Huawei HMS SDK type com.huawei.hms.api.HuaweiApiClient (not served here): only the members this tree calls. No HMS Core here: the client never connects and an update check answers "service missing".
package com.huawei.hms.api;

import android.app.Activity;

public class HuaweiApiClient {

    public static final int SERVICE_MISSING = 1;

    public boolean isConnected() {
        return false;
    }

    public void checkUpdate(Activity activity, CheckUpdatelistener listener) {
        if (listener != null) {
            listener.onResult(SERVICE_MISSING);
        }
    }
}
