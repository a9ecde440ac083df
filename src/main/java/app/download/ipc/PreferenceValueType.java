package app.download.ipc;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;

/**
 * The value types the preferences provider stores and reads: each writes a value under a key and
 * answers a query for a key with a one-row cursor (no row when the key is absent).
 */
public enum PreferenceValueType {
    STRING {
        @Override
        void put(SharedPreferences.Editor editor, String key, Object value) {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }

        @Override
        Object get(SharedPreferences prefs, String key) {
            return prefs.getString(key, null);
        }
    },
    INT {
        @Override
        void put(SharedPreferences.Editor editor, String key, Object value) {
            editor.putInt(key, ((Number) value).intValue());
        }

        @Override
        Object get(SharedPreferences prefs, String key) {
            return prefs.getInt(key, 0);
        }
    },
    LONG {
        @Override
        void put(SharedPreferences.Editor editor, String key, Object value) {
            editor.putLong(key, ((Number) value).longValue());
        }

        @Override
        Object get(SharedPreferences prefs, String key) {
            return prefs.getLong(key, 0L);
        }
    },
    FLOAT {
        @Override
        void put(SharedPreferences.Editor editor, String key, Object value) {
            editor.putFloat(key, ((Number) value).floatValue());
        }

        @Override
        Object get(SharedPreferences prefs, String key) {
            return prefs.getFloat(key, 0f);
        }
    },
    BOOLEAN {
        @Override
        void put(SharedPreferences.Editor editor, String key, Object value) {
            editor.putBoolean(key, value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value)));
        }

        @Override
        Object get(SharedPreferences prefs, String key) {
            return prefs.getBoolean(key, false) ? 1 : 0;
        }
    };

    abstract void put(SharedPreferences.Editor editor, String key, Object value);

    abstract Object get(SharedPreferences prefs, String key);

    /** Writes the value under the key and applies the change. */
    public void recordValueInPreferences(SharedPreferences.Editor editor, String key, Object value) {
        put(editor, key, value);
        editor.apply();
    }

    /** A cursor with one column "value" and one row, or no row when the key is absent. */
    public Cursor queryValue(SharedPreferences prefs, String key) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
        if (prefs.contains(key)) {
            cursor.addRow(new Object[]{get(prefs, key)});
        }
        return cursor;
    }
}
