package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * The key-value store behind {@link AppPrefs}: one SharedPreferences file, typed by the default
 * value each getter hands in.
 */
public class Group {

    private static final String PREFS_NAME = "cherry_group";

    private static volatile Group instance;

    private final SharedPreferences prefs;

    private Group(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static Group getInstance() {
        if (instance == null) {
            synchronized (Group.class) {
                if (instance == null) {
                    instance = new Group(AppContext.getContext());
                }
            }
        }
        return instance;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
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
        editor.apply();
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
}
