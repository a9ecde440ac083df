/*
 * Serves a SharedPreferences-backed key/value store to other processes through
 * ContentProvider-style calls, and hands every read and write to PrefsCache. Each method splits
 * the URI path on a decrypted delimiter, treats segment 2 as an action and segment 3 as a key, and
 * takes the preferences file name from a query parameter. Single values are read through getType,
 * which returns them as text, while query returns a whole file as a three-column cursor. Writes
 * arrive through insert or update, and delete removes either one key or a whole file.
 */
package com.bytedance.sdk.openadsdk.multipro.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.multipro.CrossProcessProvider;

import java.util.Map;

import app.download.ipc.StringCrypto;

public class CacheProvider implements CrossProcessProvider {
    /**
     * Set by attachInfo; while it is null, getContext falls back to the process-wide context from
     * AppContextHolder.
     */
    private Context context;

    @Override
    public void attachInfo(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public String getAuthority() {
        return StringCrypto.decryptString("");
    }

    @Override
    public void onCreate() {

    }

    private Context getContext() {
        if (context == null) return AppContextHolder.getAppContext();
        return context;
    }


    /**
     * Only one action is handled here. Any other action, or a file for which PrefsCache returns
     * null, yields a null cursor, and a path with fewer than three segments after splitting throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        String path = uri.getPath();
        String[] strings = path.split(StringCrypto.decryptString(""));

        String action = strings[2];

        if (action.equals(StringCrypto.decryptString(""))) {
            String pref = uri.getQueryParameter(StringCrypto.decryptString(""));
            Map<String, ?> values = PrefsCache.getAllValues(getContext(), pref);
            if (values == null) return null;
            // One row per entry, with columns for the key, a type tag and the raw value.
            MatrixCursor cursor = new MatrixCursor(new String[]{StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString("")});
            for (String key : values.keySet()) {
                Object[] obj = new Object[3];
                obj[0] = key;

                obj[2] = values.get(key);
                // The tag is picked by the value's runtime class, so an Integer 7 gives a row of
                // its key, the Integer tag and 7. A value of a type other than these five, such as
                // a string set, keeps a null tag.
                if (obj[2] instanceof Boolean) {
                    obj[1] = StringCrypto.decryptString("");
                }
                if (obj[2] instanceof String) {
                    obj[1] = StringCrypto.decryptString("");
                }
                if (obj[2] instanceof Integer) {
                    obj[1] = StringCrypto.decryptString("");
                }
                if (obj[2] instanceof Long) {
                    obj[1] = StringCrypto.decryptString("");
                }
                if (obj[2] instanceof Float) {
                    obj[1] = StringCrypto.decryptString("");
                }
                cursor.addRow(obj);
            }
            return cursor;
        }
        return null;
    }

    /**
     * Needs at least four path segments. One action answers whether the key exists, as the text
     * "true" or "false". Any other action is passed on as the type name for
     * PrefsCache.getStringValue and the result is turned into text, so a missing key comes back as
     * "null".
     */
    @Override
    public String getType(@NonNull Uri uri) {
        String path = uri.getPath();
        String[] strings = path.split(StringCrypto.decryptString(""));
        String action = strings[2];
        String key = strings[3];

        if (action.equals(StringCrypto.decryptString(""))) {
            String pref = uri.getQueryParameter(StringCrypto.decryptString(""));
            // Presence is checked against the AppContextHolder context, not the attached one.
            boolean hasKey = PrefsCache.hasKey(AppContextHolder.getAppContext(), pref, key);
            return "" + hasKey;
        } else {
            String pref = uri.getQueryParameter(StringCrypto.decryptString(""));
            return "" + PrefsCache.getStringValue(getContext(), pref, key, action);
        }
    }

    /**
     * The value is read from one fixed column and needs a key in segment 3. A null value writes
     * nothing, and the method returns null rather than a new URI.
     */
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        if (values == null) return null;
        String path = uri.getPath();
        String[] strings = path.split(StringCrypto.decryptString(""));
        String action = strings[2];
        String key = strings[3];
        Object obj = values.get(StringCrypto.decryptString(""));
        if (obj != null) {
            String pref = uri.getQueryParameter(StringCrypto.decryptString(""));
            PrefsCache.putValue(getContext(), pref, key, obj);
        }
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        String path = uri.getPath();
        String[] strings = path.split(StringCrypto.decryptString(""));
        String pref;
        String action = strings[2];
        // This action clears the whole file, both on disk and in PrefsCache's memory map.
        // Otherwise only the key in segment 3 is removed, and only if it is present; both paths
        // return 0.
        if (action.equals(StringCrypto.decryptString(""))) {
            pref = uri.getQueryParameter(StringCrypto.decryptString(""));
            PrefsCache.clearPrefs(getContext(), pref);
            return 0;
        }
        String key = strings[3];
        pref = uri.getQueryParameter(StringCrypto.decryptString(""));
        boolean hasKey = PrefsCache.hasKey(getContext(), pref, key);
        if (hasKey) {
            PrefsCache.removeKey(getContext(), pref, key);
        }
        return 0;
    }

    /**
     * Update and insert share one write path, so a value sent through ContentResolver.update is
     * stored exactly as an insert would store it; the count returned is always 0.
     */
    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        if (values == null) return 0;
        insert(uri, values);
        return 0;
    }

}
