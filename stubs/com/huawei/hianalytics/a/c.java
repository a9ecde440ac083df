// Stand-in for the Huawei HiAnalytics SDK's short-named instance options com.huawei.hianalytics.a.c: how many days events are kept, and the app version code.
package com.huawei.hianalytics.a;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class c {

    /** Days a cached event stays reportable. */
    public static int g(String token, String appId) {
        return 7;
    }

    public static String a(String token, String appId) {
        Context context = com.huawei.hianalytics.f.f.g.a().c();
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }
}
