package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Long counters kept in one named preferences file.
 */
public class PreferenceStore {
    private final SharedPreferences prefs;

    public PreferenceStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long fallback) {
        return prefs.getLong(key, fallback);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void incrementLong(String key, long delta) {
        prefs.edit().putLong(key, getLong(key) + delta).apply();
    }
}
