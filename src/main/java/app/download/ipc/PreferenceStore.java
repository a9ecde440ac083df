package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import org.aspectj.lang.JoinPoint;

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

    // Bodies of the editor calls the preference aspect wraps; the closures call them back.
    static final void resetCounter(PreferenceStore store, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    static final void flushCache(PreferenceStore store, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    static final void commitConfig(PreferenceStore store, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.commit();
    }
}
