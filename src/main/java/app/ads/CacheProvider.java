package app.ads;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.eldedor.android.mediation.cache.j;

import app.download.ipc.StringCrypto;
import app.download.ipc.ErrorReporter2;

public class CacheProvider extends ContentProvider {
    private static final String authority = StringCrypto.decryptString("");
    private static final String path = StringCrypto.decryptString("");

    private j cache;

    @Override
    public boolean onCreate() {
        cache = new j(getContext());
        return true;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        synchronized (this) {
            SQLiteDatabase db = getReadableDb();
            if (db == null) {
                return null;
            }
            final SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables(StringCrypto.decryptString(""));
            try {
                return queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
            } catch (SQLiteException e) {
                //ignore
            }
            return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        synchronized (this) {
            SQLiteDatabase db = getWritableDb();
            long _id = -1;
            if (db != null) {
                try {
                    _id = db.insert(StringCrypto.decryptString(""), null, values);
                } catch (SQLiteException e) {
                    //ignore
                }
            }
            return Uri.parse(StringCrypto.decryptString("") + _id);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        synchronized (this) {
            SQLiteDatabase db = getWritableDb();
            if (db == null) {
                return 0;
            }
            try {
                return db.delete(StringCrypto.decryptString(""), selection, selectionArgs);
            } catch (SQLiteException e) {
                //ignore
            }
            return 0;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        synchronized (this) {
            SQLiteDatabase db = getWritableDb();
            if (db == null) {
                return 0;
            }
            try {
                return db.update(StringCrypto.decryptString(""), values, selection, selectionArgs);
            } catch (SQLiteException e) {
                //ignore
            }
            return 0;
        }
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    public static Uri buildUri(Context context) {
        return Uri.parse(StringCrypto.decryptString("") + context.getPackageName() + StringCrypto.decryptString("") + authority + StringCrypto.decryptString("") + path);
    }

    private SQLiteDatabase getReadableDb() {
        try {
            return cache.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            ErrorReporter2.report(e);
        } catch (SQLiteDiskIOException e) {
            ErrorReporter2.report(e);
        }
        return null;
    }

    private SQLiteDatabase getWritableDb() {
        try {
            return cache.getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            ErrorReporter2.report(e);
        } catch (SQLiteDiskIOException e) {
            ErrorReporter2.report(e);
        }
        return null;
    }
}
