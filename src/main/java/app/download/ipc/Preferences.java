package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file of the SDK; before the SDK has a context every read answers
 * its default and writes are dropped. A value stored under the key with another type also reads
 * as the default (the SDK's keys are hidden strings and may coincide).
 */
public class Preferences {
    private final String name;

    public Preferences(String name) {
        this.name = name;
    }

    private SharedPreferences prefs() {
        Context context = MediationSdk.getAppContext();
        if (context == null) {
            context = AppContext.getContext();
        }
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences p = prefs();
        if (p == null) {
            return defaultValue;
        }
        try {
            return p.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putBoolean(key, value).apply();
        }
    }

    public int getInt(String key, int defaultValue) {
        SharedPreferences p = prefs();
        if (p == null) {
            return defaultValue;
        }
        try {
            return p.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public void putInt(String key, int value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putInt(key, value).apply();
        }
    }

    public long getLong(String key) {
        SharedPreferences p = prefs();
        if (p == null) {
            return 0L;
        }
        try {
            return p.getLong(key, 0L);
        } catch (ClassCastException e) {
            return 0L;
        }
    }

    public void putLong(String key, long value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putLong(key, value).apply();
        }
    }

    public synchronized void addLong(String key, long delta) {
        putLong(key, getLong(key) + delta);
    }

    public String getString(String key) {
        SharedPreferences p = prefs();
        if (p == null) {
            return null;
        }
        try {
            return p.getString(key, null);
        } catch (ClassCastException e) {
            return null;
        }
    }
}
