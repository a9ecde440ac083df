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
        try {
            return prefs.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            // the hidden keys all read as "", so one key may hold a value of another type
            return defValue;
        }
    }

    public void putInt5(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        try {
            return prefs.getInt(key, defValue);
        } catch (ClassCastException e) {
            // the hidden keys all read as "", so one key may hold a value of another type
            return defValue;
        }
    }


    public void putLong5(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        try {
            return prefs.getLong(key, defValue);
        } catch (ClassCastException e) {
            // the hidden keys all read as "", so one key may hold a value of another type
            return defValue;
        }
    }

    public void putString5(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        try {
            return prefs.getString(key, defValue);
        } catch (ClassCastException e) {
            // the hidden keys all read as "", so one key may hold a value of another type
            return defValue;
        }
    }
}
