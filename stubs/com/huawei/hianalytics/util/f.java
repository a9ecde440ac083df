// Stand-in for the Huawei HiAnalytics SDK helper com.huawei.hianalytics.util.f: checks a parameter value (not empty, not too long, or matching a pattern).
package com.huawei.hianalytics.util;

import android.text.TextUtils;

public abstract class f {

    public static boolean a(String name, String value, int maxLength) {
        if (TextUtils.isEmpty(value)) {
            com.huawei.hianalytics.g.b.c("HiAnalytics", "empty parameter: " + name);
            return false;
        }
        if (value.length() > maxLength) {
            com.huawei.hianalytics.g.b.c("HiAnalytics", "parameter too long: " + name);
            return false;
        }
        return true;
    }

    public static String a(String name, String value, String pattern, String defaultValue) {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(pattern) || !value.matches(pattern)) {
            return defaultValue;
        }
        return value;
    }
}
