// Stand-in for the Huawei HiAnalytics SDK helper com.huawei.hianalytics.util.SystemUtil: whether a permission is denied, and system properties (util.e).
package com.huawei.hianalytics.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtil {

    public static boolean isDenied(Context context, String permission) {
        if (context == null || permission == null || permission.isEmpty()) {
            return true;
        }
        return context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED;
    }

    public static String getProperty(String key, String defaultValue) {
        return e.a(key, defaultValue);
    }
}
