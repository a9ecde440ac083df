// Stand-in for the Huawei HiAnalytics SDK helper com.huawei.hianalytics.util.PrefsUtil: the same SharedPreferences helper as PreferenceHelper.
package com.huawei.hianalytics.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {

    public static SharedPreferences getPrefs(Context context, String name) {
        return PreferenceHelper.getPreferences(context, name);
    }

    public static Object getValue(SharedPreferences preferences, String key, Object defaultValue) {
        return PreferenceHelper.getValue(preferences, key, defaultValue);
    }
}
