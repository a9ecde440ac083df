// Stand-in for the vivo push SDK type com.vivo.push.util.ClientUtil (not served here): whether a package can take push messages (it is installed).
package com.vivo.push.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public final class ClientUtil {

    private ClientUtil() {
    }

    public static boolean isPushSupported(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
