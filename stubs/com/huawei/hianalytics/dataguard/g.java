// Stand-in for the Huawei HiAnalytics SDK's short-named SharedPreferences helper com.huawei.hianalytics.dataguard.g: the tree's dataguard.PreferenceUtil under short names.
package com.huawei.hianalytics.dataguard;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hianalytics.dataguard.PreferenceUtil;

public class g {

    public static SharedPreferences b(Context context, String name) {
        return PreferenceUtil.getPreferences(context, name);
    }

    public static Object b(SharedPreferences preferences, String key, Object defaultValue) {
        return PreferenceUtil.getValue(preferences, key, defaultValue);
    }

    public static void a(SharedPreferences preferences, String key, Object value) {
        PreferenceUtil.putValue(preferences, key, value);
    }

    /** Whether the named preferences file is over maxSize bytes. */
    public static boolean a(Context context, String name, int maxSize) {
        return PreferenceUtil.isOverSize(context, name, maxSize);
    }

    public static void a(Context context, String value, String name, String key) {
        PreferenceUtil.putString(context, value, name, key);
    }

    /** Removes a key from the named preferences. */
    public static void a(Context context, String name, String key) {
        SharedPreferences preferences = b(context, name);
        if (preferences != null) {
            preferences.edit().remove(key).apply();
        }
    }
}
