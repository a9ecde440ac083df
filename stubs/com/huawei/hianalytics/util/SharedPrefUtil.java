// Stand-in for the Huawei HiAnalytics SDK helper com.huawei.hianalytics.util.SharedPrefUtil: the same SharedPreferences helper as PreferenceHelper.
package com.huawei.hianalytics.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtil {

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return PreferenceHelper.getPreferences(context, name);
    }

    public static void putValue(SharedPreferences preferences, String key, Object value) {
        PreferenceHelper.putValue(preferences, key, value);
    }

    public static Object getValue(SharedPreferences preferences, String key, Object defaultValue) {
        return PreferenceHelper.getValue(preferences, key, defaultValue);
    }
}
