// Stand-in for the Huawei HMS SDK's short-named network helper com.huawei.hms.c.f: the type of the active network, -1 when none.
package com.huawei.hms.c;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public abstract class f {

    public static int a(Context context) {
        if (context == null) {
            return -1;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info == null || !info.isConnected() ? -1 : info.getType();
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
