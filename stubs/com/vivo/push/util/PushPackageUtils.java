// Stand-in for the vivo push SDK type com.vivo.push.util.PushPackageUtils (not served here): finds the package hosting the vivo push service. None on this device.
package com.vivo.push.util;

import android.content.Context;

import com.vivo.push.model.PushPackageInfo;

public final class PushPackageUtils {

    private PushPackageUtils() {
    }

    public static PushPackageInfo findPushPackage(Context context) {
        return null;
    }

    public static String findPushPackageName(Context context) {
        PushPackageInfo info = findPushPackage(context);
        return info == null ? null : info.getPackageName();
    }
}
