// Stand-in for the Huawei HiAnalytics SDK helper com.huawei.hianalytics.util.PreferenceHelper: the SDK's SharedPreferences files (named by the given name and the package) and typed reads and writes.
package com.huawei.hianalytics.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    public static String getNameSuffix(Context context, String name) {
        return name + "_" + context.getPackageName();
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(getNameSuffix(context, name), Context.MODE_PRIVATE);
    }

    /** The stored value of the default value's type; the default when missing or of another type. */
    public static Object getValue(SharedPreferences preferences, String key, Object defaultValue) {
        if (preferences == null || key == null) {
            return defaultValue;
        }
        try {
            if (defaultValue instanceof String) {
                return preferences.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return preferences.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Long) {
                return preferences.getLong(key, (Long) defaultValue);
            } else if (defaultValue instanceof Float) {
                return preferences.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return preferences.getBoolean(key, (Boolean) defaultValue);
            }
            Object value = preferences.getAll().get(key);
            return value == null ? defaultValue : value;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static void putValue(SharedPreferences preferences, String key, Object value) {
        if (preferences == null || key == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
