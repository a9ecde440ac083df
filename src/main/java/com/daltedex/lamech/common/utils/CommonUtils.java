package com.daltedex.lamech.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.daltedex.lamech.common.Lamech;

/**
 * Facts about the host app for the push SDK.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** The host's version code, 0 before the SDK has a context. */
    public static int getVersionCode() {
        Context context = Lamech.getContext();
        if (context == null) {
            return 0;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
