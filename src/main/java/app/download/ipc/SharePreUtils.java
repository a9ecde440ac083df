/*
 * Wraps one private SharedPreferences file, named at construction, with typed getters and setters.
 * Each put opens its own editor and calls apply, so the value is visible in memory at once and
 * written to disk asynchronously. Getters return the given default when the key is absent.
 */
package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreUtils {
    private SharedPreferences prefs;

    public SharePreUtils(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putBoolean4(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putInt5(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * Like the other getters, this throws ClassCastException if the key was stored with a
     * different type.
     */
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }


    public void putLong5(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putString5(String key, String value) {
        // Passing a null value removes the key, following SharedPreferences editor rules.
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }
}
