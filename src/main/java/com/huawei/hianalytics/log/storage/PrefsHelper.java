/*
 * Wraps SharedPreferences access. Reads and writes are passed to SharedPrefUtil, while
 * getDefaultPrefs opens a private preferences file named by a constant prefix plus the package
 * name.
 */
package com.huawei.hianalytics.log.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.download.ipc.StringCrypto;
import com.huawei.hianalytics.util.SharedPrefUtil;

public class PrefsHelper {
    public static SharedPreferences getSharedPreferences(Context context, String prefsName) {
        return SharedPrefUtil.getSharedPreferences(context, prefsName);
    }

    /**
     * Appending the package name gives each app its own file name under the shared prefix.
     */
    public static String getPrefsName(Context context) {
        return StringCrypto.decryptString("")
                + context.getPackageName();
    }

    public static void putValue(SharedPreferences sharedPreferences, String key, Object value) {
        SharedPrefUtil.putValue(sharedPreferences, key, value);
    }

    public static SharedPreferences getDefaultPrefs(Context context) {
        // MODE_PRIVATE limits access to the file to this app's user id.
        return context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);
    }

    public static Object getValue(SharedPreferences sharedPreferences, String key, Object value) {
        return SharedPrefUtil.getValue(sharedPreferences, key, value);
    }
}
