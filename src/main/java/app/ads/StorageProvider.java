package app.ads;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.download.ipc.DbHelper;
import app.download.ipc.StringCrypto;
import app.download.ipc.ErrorReporter2;

public class StorageProvider extends ContentProvider {
    private static final String authority = StringCrypto.decryptString("");
    private static final String table = StringCrypto.decryptString("");
    private static final String pathPrefix = "";

    private DbHelper cache;

    @Override
    public boolean onCreate() {
        cache = new DbHelper(getContext());
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        synchronized (this) {
            SQLiteDatabase db = getReadableDb();
            if (db == null) {
                return null;
            }
            final SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables(table);
            return queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        }
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        synchronized (this) {
            SQLiteDatabase db = getWritableDb();
            long _id = -1;
            if (db != null) {
                _id = db.insert(table, null, values);
            }
            return Uri.parse(StringCrypto.decryptString("") + _id);
        }
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        synchronized (this) {
            SQLiteDatabase db = getWritableDb();
            if (db == null) {
                return 0;
            }
            return db.delete(table, selection, selectionArgs);
        }
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        synchronized (this) {
            SQLiteDatabase db = getWritableDb();
            if (db == null) {
                return 0;
            }
            return db.update(table, values, selection, selectionArgs);
        }
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    public static Uri buildUri(Context context) {
        return Uri.parse(StringCrypto.decryptString("") + context.getPackageName() + StringCrypto.decryptString("") + authority + StringCrypto.decryptString("") + table);
    }

    private SQLiteDatabase getReadableDb() {
        try {
            return cache.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            ErrorReporter2.report(e);
        }
        return null;
    }

    private SQLiteDatabase getWritableDb() {
        try {
            return cache.getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            ErrorReporter2.report(e);
        }
        return null;
    }
}
