// Stand-in for the Huawei HiAnalytics SDK helper com.huawei.hianalytics.util.e: reads an Android system property (the default when it is not set).
package com.huawei.hianalytics.util;

import java.lang.reflect.Method;

public abstract class e {

    public static String a(String key, String defaultValue) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, defaultValue);
            return value == null ? defaultValue : (String) value;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return defaultValue;
        }
    }

    public static String b(String key, String defaultValue) {
        return a(key, defaultValue);
    }
}
