// Stand-in for the Huawei HiAnalytics SDK helper com.huawei.hianalytics.util.StringUtils: pattern and length checks of parameter values (util.f).
package com.huawei.hianalytics.util;

public class StringUtils {

    public static boolean matches(String value, String pattern) {
        return value != null && pattern != null && value.matches(pattern);
    }

    public static boolean isValid(String name, String value, int maxLength) {
        return f.a(name, value, maxLength);
    }
}
