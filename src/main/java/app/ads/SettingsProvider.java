package app.ads;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class SettingsProvider extends ContentProvider {

    static final String AUTHORITY = StringCrypto.decryptString("");
    static final String CONTENT_PATH = StringCrypto.decryptString("");

    static final String TABLE_NAME = StringCrypto.decryptString("");
    static final String COLUMN_ID = StringCrypto.decryptString("");
    static final String COLUMN_VALUE = StringCrypto.decryptString("");
    static final String COLUMN_KEY = StringCrypto.decryptString("");
    static final String COLUMN_TIME = StringCrypto.decryptString("");
    static final String COLUMN_EXTRA = StringCrypto.decryptString("");

    private DbHelper dbHelper;

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        SQLiteDatabase db = getWritableDb();
        if (db == null) {
            return 0;
        }
        return db.delete(TABLE_NAME, selection, selectionArgs);
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        long id = -1;
        SQLiteDatabase db = getWritableDb();
        if (db != null) {
            id = db.insert(TABLE_NAME, null, values);
        }
        return Uri.parse(StringCrypto.decryptString("") + id);
    }

    @Override
    public boolean onCreate() {
        dbHelper = new DbHelper(getContext());
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        SQLiteDatabase db = getReadableDb();
        if (db == null) {
            return null;
        }
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(TABLE_NAME);
        Cursor cursor = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        return cursor;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        SQLiteDatabase db = getWritableDb();
        if (db == null) {
            return 0;
        }
        return db.update(TABLE_NAME, values, selection, selectionArgs);
    }

    private SQLiteDatabase getReadableDb() {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            ErrorReporter2.report(e);
        } catch (SQLiteDiskIOException e) {
            ErrorReporter2.report(e);
        }
        return db;
    }

    private SQLiteDatabase getWritableDb() {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            ErrorReporter2.report(e);
        } catch (SQLiteDiskIOException e) {
            ErrorReporter2.report(e);
        }
        return db;
    }

    public class DbHelper extends SQLiteOpenHelper {
        private static final int DB_VERSION = 1;

        public DbHelper(Context context) {
            super(context, StringCrypto.decryptString(""), null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(createTableSql());
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL(StringCrypto.decryptString(""));
            db.execSQL(createTableSql());
        }

        private String createTableSql() {
            return StringCrypto.decryptString("") +
                    StringCrypto.decryptString("") +
                    StringCrypto.decryptString("") +
                    StringCrypto.decryptString("") +
                    StringCrypto.decryptString("") +
                    StringCrypto.decryptString("") +
                    StringCrypto.decryptString("") +
                    StringCrypto.decryptString("") +
                    StringCrypto.decryptString("") +
                    StringCrypto.decryptString("") +
                    StringCrypto.decryptString("") +
                    StringCrypto.decryptString("") +
                    StringCrypto.decryptString("");
        }
    }
}
