package app.download.ipc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps sampled payloads in a small SQLite table so they outlive the process; until the sampling manager has
 * a context they are kept in memory.
 */
public class DatabaseEventSink implements EventSink {
    static final String DB_NAME = "sampling_events.db";
    static final String TABLE = "events";
    private static final String COL_ID = "id";
    private static final String COL_NAME = "name";
    private static final String COL_PAYLOAD = "payload";

    private final JsonEventBuffer memory = new JsonEventBuffer();
    private Helper helper;

    private SQLiteDatabase database() {
        if (helper == null) {
            Context context = SamplingManager.getInstance().getContext();
            if (context == null) {
                return null;
            }
            helper = new Helper(context);
        }
        try {
            return helper.getWritableDatabase();
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return null;
        }
    }

    @Override
    public synchronized void add(String eventName, JSONObject params) {
        SQLiteDatabase db = database();
        if (db == null) {
            memory.add(eventName, params);
            return;
        }
        ContentValues values = new ContentValues();
        values.put(COL_NAME, eventName);
        values.put(COL_PAYLOAD, params.toString());
        db.insert(TABLE, null, values);
    }

    @Override
    public synchronized void remove(String eventName) {
        memory.remove(eventName);
        SQLiteDatabase db = database();
        if (db != null) {
            db.delete(TABLE, COL_NAME + "=?", new String[]{eventName});
        }
    }

    @Override
    public synchronized JSONArray get(String eventName) {
        SQLiteDatabase db = database();
        JSONArray kept = memory.get(eventName);
        if (db == null) {
            return kept;
        }
        if (kept != null) {
            // payloads kept before the context was known go to the table first
            memory.remove(eventName);
            for (int i = 0; i < kept.length(); i++) {
                JSONObject item = kept.optJSONObject(i);
                if (item != null) {
                    add(eventName, item);
                }
            }
        }
        JSONArray result = new JSONArray();
        Cursor cursor = db.query(TABLE, new String[]{COL_PAYLOAD}, COL_NAME + "=?", new String[]{eventName},
                null, null, COL_ID);
        try {
            while (cursor.moveToNext()) {
                try {
                    result.put(new JSONObject(cursor.getString(0)));
                } catch (JSONException e) {
                    ErrorReporter2.report(e);
                }
            }
        } finally {
            cursor.close();
        }
        return result.length() == 0 ? null : result;
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COL_NAME + " TEXT NOT NULL, " + COL_PAYLOAD + " TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
