/*
 * Stores typed values in SharedPreferences files and keeps a soft-referenced in-memory copy of
 * values already written or read, keyed first by file name and then by key. putValue and
 * getStringValue check that copy first, so a repeated write of an equal value is skipped and a
 * cached read does not touch SharedPreferences. removeKey and clearPrefs change both the file and
 * the copy. An empty or null file name is replaced everywhere by one fixed decrypted default, and
 * the writing methods and getStringValue are synchronized on the class.
 */
package com.bytedance.sdk.openadsdk.multipro.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import app.download.ipc.StringCrypto;

class PrefsCache {

    /**
     * Maps file name to key to value. It is held softly, so the garbage collector may drop it
     * under memory pressure; reads then miss, and the next put builds a fresh map.
     */
    private static SoftReference<Map<String, Map<String, Object>>> memoryCache;

    /**
     * Returns null for a null context; files are opened with MODE_PRIVATE under the normalized
     * name.
     */
    private static SharedPreferences getPreferences(Context context, String name) {
        if (context == null)
            return null;
        String prefsName = prefsName(name);
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    private static String prefsName(String name) {
        return TextUtils.isEmpty(name) ? StringCrypto.decryptString("") : name;
    }


    /**
     * Returns null when the map was never built, was collected, has no entry for the file, or
     * holds null for the key, so a cached null looks the same as a miss.
     */
    private static Object getCachedValue(String pref, String key) {
        if (memoryCache != null) {
            Map<String, Map<String, Object>> data = memoryCache.get();
            if (data != null) {
                Map<String, Object> prefsMap = data.get(prefsName(pref));

                if (prefsMap != null) {
                    return prefsMap.get(key);
                }
            }

        }
        return null;
    }

    private static void putCachedValue(String pref, String key, Object value) {
        if (memoryCache == null || memoryCache.get() == null) {
            Map<String, Map<String, Object>> data = new HashMap<>();
            // Rebuilt when it is absent or was cleared by the garbage collector, and a rebuild
            // starts with no cached values at all.
            memoryCache = new SoftReference(data);
        }
        String prefsName = prefsName(pref);
        Map<String, Map<String, Object>> data = memoryCache.get();
        if (data.get(prefsName) == null) {
            data.put(prefsName, new HashMap<String, Object>());
        }

        // Null values are stored too, since HashMap allows them, and removeKey relies on this to
        // blank a key.
        data.get(prefsName).put(key, value);
    }

    private static void clearMemoryCache(String pref) {
        if (memoryCache != null && memoryCache.get() != null) {
            Map<String, Map<String, Object>> data = memoryCache.get();
            Map<String, Object> prefsMap = data.get(prefsName(pref));
            if (prefsMap != null) {
                // Only this file's entries are emptied; other files keep their cached values.
                prefsMap.clear();
            }
        }
    }

    static synchronized <T> void putValue(Context context, String pref, String key, T value) {

        SharedPreferences prefs = getPreferences(context, pref);
        if (prefs == null) return;
        // value must be non-null, because equals is called on it. A cached Integer 5 followed by
        // putValue of Integer 5 returns here without touching the file, but Long 5 does not equal
        // Integer 5 and is written.
        if (value.equals(getCachedValue(pref, key)))
            return;// not need save same value,
        SharedPreferences.Editor editor = prefs.edit();

        // Only these five types reach the editor. A value of any other type leaves the file
        // unchanged, yet it is still cached below.
        if (value instanceof Boolean)
            editor.putBoolean(key, ((Boolean) value).booleanValue());

        if (value instanceof String)
            editor.putString(key, (String) value);

        if (value instanceof Integer)
            editor.putInt(key, ((Integer) value).intValue());

        if (value instanceof Long)
            editor.putLong(key, ((Long) value).longValue());

        if (value instanceof Float)
            editor.putFloat(key, ((Float) value).floatValue());

        // apply updates the in-memory SharedPreferences at once and writes to disk in the
        // background, so the caller does not wait for the disk.
        editor.apply();
        putCachedValue(pref, key, value);
    }

    static synchronized String getStringValue(Context context, String pref, String key, String type) {
        // A hit is turned into text by string concatenation, so Boolean true gives "true".
        Object obj = getCachedValue(pref, key);
        if (obj != null) {
            return obj + "";
        }
        // A missing key gives null, which is cached and returned as the text "null". Because a
        // cached null reads as a miss, the next call reads the file again.
        obj = readValue(context, pref, key, type);
        putCachedValue(pref, key, obj);
        return obj + "";
    }

    private static Object readValue(Context context, String pref, String key, String type) {
        String prefsName = prefsName(pref);
        // The key must exist, so the 0, false and null defaults below are never returned for an
        // absent key.
        if (!hasKey(context, prefsName, key))
            return null;
        // type is compared, ignoring case, against decrypted tags in order. The first match picks
        // the getter, two of the tags both read a String, and a type that matches none gives null.
        // A stored value of another type makes SharedPreferences throw ClassCastException, which
        // is not caught here.
        if (type.equalsIgnoreCase(StringCrypto.decryptString(""))) {
            return getStringPref(context, prefsName, key, null);
        }
        if (type.equalsIgnoreCase(StringCrypto.decryptString(""))) {
            return getBooleanPref(context, prefsName, key, false);
        }
        if (type.equalsIgnoreCase(StringCrypto.decryptString(""))) {
            return getIntPref(context, prefsName, key, 0);
        }
        if (type.equalsIgnoreCase(StringCrypto.decryptString(""))) {
            return getLongPref(context, prefsName, key, 0);
        }
        if (type.equalsIgnoreCase(StringCrypto.decryptString(""))) {
            return getFloatPref(context, prefsName, key, 0F);
        }
        if (type.equalsIgnoreCase(StringCrypto.decryptString(""))) {
            return getStringPref(context, prefsName, key, null);
        }

        return null;
    }

    private static String getStringPref(Context context, String pref, String key, final String defValue) {
        SharedPreferences prefs = getPreferences(context, pref);
        if (prefs == null) return defValue;
        return prefs.getString(key, defValue);
    }

    private static int getIntPref(Context context, String pref, String key, final int defValue) {
        SharedPreferences prefs = getPreferences(context, pref);
        if (prefs == null) return defValue;
        return prefs.getInt(key, defValue);
    }

    private static float getFloatPref(Context context, String pref, String key, final float defValue) {
        SharedPreferences prefs = getPreferences(context, pref);
        if (prefs == null) return defValue;
        return prefs.getFloat(key, defValue);
    }

    private static boolean getBooleanPref(Context context, String pref, String key, final boolean defValue) {
        SharedPreferences prefs = getPreferences(context, pref);
        if (prefs == null) return defValue;
        return prefs.getBoolean(key, defValue);
    }

    private static long getLongPref(Context context, String pref, String key, final long defValue) {
        SharedPreferences prefs = getPreferences(context, pref);
        if (prefs == null) return defValue;
        return prefs.getLong(key, defValue);
    }

    /**
     * Not synchronized, unlike the writers; it returns false for a null context.
     */
    static boolean hasKey(Context context, String pref, String key) {
        SharedPreferences prefs = getPreferences(context, pref);
        if (prefs == null) return false;
        return prefs.contains(key);
    }

    static synchronized void removeKey(Context context, String pref, String key) {
        SharedPreferences prefs = getPreferences(context, pref);
        if (prefs == null)
            return;
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
        // Caching null instead of dropping the entry makes later reads miss and go back to the
        // file, where the key is now absent.
        putCachedValue(pref, key, null);
    }

    static synchronized void clearPrefs(Context context, String pref) {
        SharedPreferences prefs = getPreferences(context, pref);
        SharedPreferences.Editor edit = prefs.edit();
        edit.clear();
        edit.apply();
        // The file is cleared first, then the memory copy for the same normalized name, so no
        // cached value from before the clear is returned afterwards.
        clearMemoryCache(pref);
    }

    /**
     * Returns every entry of the file, as SharedPreferences.getAll gives it, for
     * CacheProvider.query to turn into rows.
     */
    static Map<String, ?> getAllValues(Context context, String pref) {
        SharedPreferences prefs = getPreferences(context, pref);
        return prefs.getAll();
    }

}
