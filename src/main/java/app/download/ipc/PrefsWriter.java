package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import org.aspectj.lang.JoinPoint;

/**
 * The analytics SDK's own preferences (e.g. the event sequence number); before the app context
 * is known reads answer their default and writes are dropped.
 */
public final class PrefsWriter {
    static final String PREFS = "analytics_prefs";
    private static final PrefsWriter INSTANCE = new PrefsWriter();

    private PrefsWriter() {
    }

    public static PrefsWriter getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = AppContext.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public long getLong(String key, long defaultValue) {
        SharedPreferences p = prefs();
        if (p == null) {
            return defaultValue;
        }
        try {
            return p.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /** Stores the value; commit writes it at once instead of in the background. */
    public void putLong(String key, long value, boolean commit) {
        SharedPreferences p = prefs();
        if (p == null) {
            return;
        }
        SharedPreferences.Editor editor = p.edit().putLong(key, value);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    // Bodies of the editor calls the preference aspect wraps; the closures call them back.
    static final void write(PrefsWriter writer, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    static final void applySettings(PrefsWriter writer, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    static final void saveSettings(PrefsWriter writer, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    static final void persistState(PrefsWriter writer, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    static final void clearState(PrefsWriter writer, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }
}
