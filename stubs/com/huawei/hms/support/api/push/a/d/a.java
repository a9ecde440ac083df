// Stand-in for the Huawei HMS push SDK's short-named package helper com.huawei.hms.support.api.push.a.d.a: installed apps and intents (the tree's push.util.PackageUtils).
package com.huawei.hms.support.api.push.a.d;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.huawei.hms.support.api.push.util.PackageUtils;

public class a {

    public static boolean c(Context context, String packageName) {
        return PackageUtils.isAppInstalled(context, packageName);
    }

    public static boolean a(Context context, String packageName, Intent intent) {
        Boolean handled = PackageUtils.isIntentHandledByPackage(context, packageName, intent);
        return handled != null && handled;
    }

    public static boolean a(Context context, Intent intent) {
        return context != null && intent != null && !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static Intent b(Context context, String packageName) {
        return PackageUtils.getLaunchIntent(context, packageName);
    }

    /** Opens the given page (an uri). */
    public static void d(Context context, String target) {
        try {
            PackageUtils.startActivityForUri(context, target);
        } catch (ActivityNotFoundException e) {
            com.huawei.hms.support.log.Logger.warn("HMSPush", "no app for " + target);
        }
    }
}
