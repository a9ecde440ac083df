package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * The settings store behind {@link AppSettings} and {@link AppSettings3}: one SharedPreferences
 * file ({@link Group}, the store behind {@link AppPrefs}, is the same over a file of its own).
 * A getter answers its default when nothing, or a value of another type, is stored.
 */
public class PreferenceStore3 {

    private static final String PREFS_NAME = "cherry_settings";

    private static volatile PreferenceStore3 instance;

    private final SharedPreferences prefs;

    private PreferenceStore3(Context context) {
        this(context, PREFS_NAME);
    }

    protected PreferenceStore3(Context context, String prefsName) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static PreferenceStore3 getInstance() {
        if (instance == null) {
            synchronized (PreferenceStore3.class) {
                if (instance == null) {
                    instance = new PreferenceStore3(AppContext.getContext());
                }
            }
        }
        return instance;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        putInto(editor, key, value);
        editor.apply();
    }

    /** Puts the value under its own type (a Set as a string set, any other object as its text); null removes. */
    @SuppressWarnings("unchecked")
    static void putInto(SharedPreferences.Editor editor, String key, Object value) {
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
    }

    /** The stored value when it has the default's type, else the default. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defValue) {
        Object value = prefs.getAll().get(key);
        if (value == null) {
            return defValue;
        }
        if (defValue == null) {
            return value instanceof String ? (T) value : null;
        }
        if (defValue.getClass().isInstance(value)) {
            return (T) value;
        }
        if (defValue instanceof Long && value instanceof Integer) {
            return (T) Long.valueOf((Integer) value);
        }
        return defValue;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return get(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public int getInt(String key, int defValue) {
        return get(key, defValue);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public long getLong(String key, long defValue) {
        return get(key, defValue);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public String getString(String key, String defValue) {
        return get(key, defValue);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
