package app.ads;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.eldedor.android.mediation.sdk.impression.b;
import com.eldedor.android.mediation.sdk.impression.d;

import app.download.ipc.StringCrypto;
import app.download.ipc.ErrorReporter2;

public class DualCacheProvider extends ContentProvider {
    private static final String authority = StringCrypto.decryptString("");
    private static final String pagesPath = StringCrypto.decryptString("");
    private static final String itemsPath = StringCrypto.decryptString("");
    private static final String statsPath = StringCrypto.decryptString("");

    private b primaryCache;
    private d secondaryCache;

    @Override
    public boolean onCreate() {
        primaryCache = new b(getContext());
        secondaryCache = new d(getContext());
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        final SQLiteDatabase db;
        String path = uri.getPath();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        if (pagesPath.equals(path)) {
            db = getPrimaryReadableDb();
            queryBuilder.setTables(StringCrypto.decryptString(""));
        } else if (itemsPath.equals(path)) {
            db = getPrimaryReadableDb();
            queryBuilder.setTables(StringCrypto.decryptString(""));
        } else if (statsPath.equals(path)) {
            db = getSecondaryReadableDb();
            queryBuilder.setTables(StringCrypto.decryptString(""));
        } else {
            return null;
        }
        if (db == null) {
            return null;
        }
        try {
            Cursor cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
            return cursor;
        } catch (SQLiteException e) {
            //ignore
        }
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        String path = uri.getPath();
        long _id = -1;
        try {
            if (pagesPath.equals(path)) {
                SQLiteDatabase db = getPrimaryWritableDb();
                if (db != null) {
                    _id = db.insert(StringCrypto.decryptString(""), null, values);
                }
            } else if (itemsPath.equals(path)) {
                SQLiteDatabase db = getPrimaryWritableDb();
                if (db != null) {
                    _id = db.insert(StringCrypto.decryptString(""), null, values);
                }
            } else if (statsPath.equals(path)) {
                SQLiteDatabase db = getSecondaryWritableDb();
                if (db != null) {
                    _id = db.insert(StringCrypto.decryptString(""), null, values);
                }
            }
        } catch (SQLException e) {
            ErrorReporter2.report(e);
        }
        return Uri.parse(path + StringCrypto.decryptString("") + _id);
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        String path = uri.getPath();
        try {
            if (pagesPath.equals(path)) {
                SQLiteDatabase db = getPrimaryWritableDb();
                if (db == null) {
                    return 0;
                }
                return db.delete(StringCrypto.decryptString(""), selection, selectionArgs);
            } else if (itemsPath.equals(path)) {
                SQLiteDatabase db = getPrimaryWritableDb();
                if (db == null) {
                    return 0;
                }
                return db.delete(StringCrypto.decryptString(""), selection, selectionArgs);
            } else if (statsPath.equals(path)) {
                SQLiteDatabase db = getSecondaryWritableDb();
                if (db == null) {
                    return 0;
                }
                return db.delete(StringCrypto.decryptString(""), selection, selectionArgs);
            }
        } catch (SQLException e) {
            //ignore
        }
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        String path = uri.getPath();
        try {
            if (pagesPath.equals(path)) {
                SQLiteDatabase db = getPrimaryWritableDb();
                if (db == null) {
                    return 0;
                }
                return db.update(StringCrypto.decryptString(""), values, selection, selectionArgs);
            } else if (itemsPath.equals(path)) {
                SQLiteDatabase db = getPrimaryWritableDb();
                if (db == null) {
                    return 0;
                }
                return db.update(StringCrypto.decryptString(""), values, selection, selectionArgs);
            } else if (statsPath.equals(path)) {
                SQLiteDatabase db = getSecondaryWritableDb();
                if (db == null) {
                    return 0;
                }
                return db.update(StringCrypto.decryptString(""), values, selection, selectionArgs);
            }
        } catch (SQLException e) {
            //ignore
        }
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    public static Uri buildPagesUri(Context context) {
        return Uri.parse(StringCrypto.decryptString("") + context.getPackageName() + StringCrypto.decryptString("") + authority + pagesPath);
    }

    public static Uri buildItemsUri(Context context) {
        return Uri.parse(StringCrypto.decryptString("") + context.getPackageName() + StringCrypto.decryptString("") + authority + itemsPath);
    }

    public static Uri buildStatsUri(Context context) {
        return Uri.parse(StringCrypto.decryptString("") + context.getPackageName() + StringCrypto.decryptString("") + authority + statsPath);
    }

    private SQLiteDatabase getPrimaryReadableDb() {
        try {
            return primaryCache.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            ErrorReporter2.report(e);
        } catch (SQLiteDiskIOException e) {
            ErrorReporter2.report(e);
        }
        return null;
    }

    private SQLiteDatabase getPrimaryWritableDb() {
        try {
            return primaryCache.getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            ErrorReporter2.report(e);
        } catch (SQLiteDiskIOException e) {
            ErrorReporter2.report(e);
        }
        return null;
    }

    private SQLiteDatabase getSecondaryReadableDb() {
        try {
            return secondaryCache.getReadableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            ErrorReporter2.report(e);
        } catch (SQLiteDiskIOException e) {
            ErrorReporter2.report(e);
        }
        return null;
    }

    private SQLiteDatabase getSecondaryWritableDb() {
        try {
            return secondaryCache.getWritableDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            ErrorReporter2.report(e);
        } catch (SQLiteDiskIOException e) {
            ErrorReporter2.report(e);
        }
        return null;
    }
}
