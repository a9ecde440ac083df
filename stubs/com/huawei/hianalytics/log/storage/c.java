// Stand-in for the Huawei HiAnalytics SDK's short-named preferences helper com.huawei.hianalytics.log.storage.c: the log module's preferences through the tree's dataguard.PreferenceUtil.
package com.huawei.hianalytics.log.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hianalytics.dataguard.PreferenceUtil;

public final class c {

    private c() {
    }

    /** The log module's own preferences. */
    public static SharedPreferences b(Context context) {
        return PreferenceUtil.getPreferences(context, "log");
    }

    public static SharedPreferences a(Context context, String name) {
        return PreferenceUtil.getPreferences(context, name);
    }

    public static Object b(SharedPreferences preferences, String key, Object defaultValue) {
        return PreferenceUtil.getValue(preferences, key, defaultValue);
    }

    public static void a(SharedPreferences preferences, String key, Object value) {
        PreferenceUtil.putValue(preferences, key, value);
    }
}
