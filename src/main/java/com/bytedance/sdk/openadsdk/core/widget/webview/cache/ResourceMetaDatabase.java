/*
 * Stores metadata for cached web resources, including URL, key, MIME type, encoding, ETag and
 * last-modified, in a table reached through CrossProcessResolver, with an in-memory LruCache in
 * front. Lookups check memory first and fall back to a query, putting each row they read into the
 * LRU and recording its key in knownKeys. save updates or inserts a row matched by URL and
 * refreshes both in-memory structures. deleteExcept issues one delete for known keys missing from
 * a keep set, at most once a week, with the time of the last run kept in multi-process storage or
 * SharedPreferences.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview.cache;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.model.CacheEntry;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.multipro.cache.MultiProCacheClient;
import com.bytedance.sdk.openadsdk.multipro.provider.CrossProcessResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.download.ipc.StringCrypto;

class ResourceMetaDatabase {
    /**
     * The budget of 524288 is measured in the byte counts that entrySize returns, so roughly 512
     * KiB of text fields.
     */
    private LruCache<String, CacheEntry> memoryCache = new LruCache<String, CacheEntry>(524288) {
        @Override
        protected int sizeOf(String key, CacheEntry value) {
            return entrySize(key, value);
        }

        // Approximates the entry size by the byte length of its text fields
        protected int entrySize(String key, CacheEntry value) {
            // Example: a 20-byte URL plus the 9-byte MIME type text/html gives 29; getBytes uses
            // the platform default charset.
            int size = 0;
            if (value != null) {
                if (!TextUtils.isEmpty(value.getUrl())) {
                    try {
                        size += value.getUrl().getBytes().length;
                    } catch (Throwable th) {}
                }
                if (!TextUtils.isEmpty(value.getMimeType())) {
                    try {
                        size += value.getMimeType().getBytes().length;
                    } catch (Throwable th) {}
                }
                if (!TextUtils.isEmpty(value.getKey())) {
                    try {
                        size += value.getKey().getBytes().length;
                    } catch (Throwable th) {}
                }
                if (!TextUtils.isEmpty(value.getEncoding())) {
                    try {
                        size += value.getEncoding().getBytes().length;
                    } catch (Throwable th) {}
                }
                if (!TextUtils.isEmpty(value.getLastModified())) {
                    try {
                        size += value.getLastModified().getBytes().length;
                    } catch (Throwable th) {}
                }
                if (!TextUtils.isEmpty(value.getEtag())) {
                    try {
                        size += value.getEtag().getBytes().length;
                    } catch (Throwable th) {}
                }
            }
            // An entry with no non-empty fields falls back to LruCache's default size of 1, so it
            // still counts against the budget.
            return (size <= 0) ? super.sizeOf(key, value) : size;
        }
    };

    /**
     * Keys seen through reads and saves in this process; deleteExcept considers only these, so
     * rows never touched here are not listed for deletion.
     */
    private Set<String> knownKeys = Collections.synchronizedSet(new HashSet<String>());

    private static volatile ResourceMetaDatabase instance;

    private ResourceMetaDatabase() {}

    public static ResourceMetaDatabase getInstance() {
        if (instance == null)
            synchronized (ResourceMetaDatabase.class) {
                if (instance == null)
                    instance = new ResourceMetaDatabase();
            }
        return instance;
    }

    CacheEntry findByKey(String key) {
        // An empty key returns null without any query.
        if (TextUtils.isEmpty(key))
            return null;
        CacheEntry entry = memoryCache.get(String.valueOf(key));
        if (entry != null)
            return entry;
        Cursor cursor = null;
        // The key is the only selection argument; only the first matching row is used.
        cursor = CrossProcessResolver.query(AppContextHolder.getContext(),
                StringCrypto.decryptString(""), null,
                StringCrypto.decryptString(""), new String[]{key}, null, null, null);
        if (cursor != null)
            try {
                if (cursor.moveToNext()) {
                    String url = cursor.getString(cursor.getColumnIndex(StringCrypto.decryptString("")));
                    String cacheKey = cursor.getString(cursor.getColumnIndex(StringCrypto.decryptString("")));
                    String mimeType = cursor.getString(cursor.getColumnIndex(StringCrypto.decryptString("")));
                    String encoding = cursor.getString(cursor.getColumnIndex(StringCrypto.decryptString("")));
                    String etag = cursor.getString(cursor.getColumnIndex(StringCrypto.decryptString("")));
                    String lastModified = cursor.getString(cursor.getColumnIndex(StringCrypto.decryptString("")));
                    entry = new CacheEntry().setKey(url).setUrl(cacheKey).setMimeType(mimeType)
                            .setEncoding(encoding).setEtag(etag).setLastModified(lastModified);
                    // The entry is cached under the value read into cacheKey, which is also
                    // recorded for deleteExcept.
                    memoryCache.put(cacheKey, entry);
                    knownKeys.add(cacheKey);
                    return entry;
                }
            } finally {
                // The cursor is closed in finally even when a column lookup throws; a null cursor
                // or no row gives null.
                if (cursor != null)
                    cursor.close();
            }
        return null;
    }

    @NonNull
    List<CacheEntry> loadAll() {
        String url;
        List<CacheEntry> result = new ArrayList<>();
        Cursor cursor = null;
        cursor = CrossProcessResolver.query(AppContextHolder.getContext(),
                StringCrypto.decryptString(""), null, null, null, null, null, null);
        if (cursor != null)
            try {
                while (cursor.moveToNext()) {
                    url = cursor.getString(cursor.getColumnIndex(StringCrypto.decryptString("")));
                    String cacheKey = cursor.getString(cursor.getColumnIndex(StringCrypto.decryptString("")));
                    String mimeType = cursor.getString(cursor.getColumnIndex(StringCrypto.decryptString("")));
                    String encoding = cursor.getString(cursor.getColumnIndex(StringCrypto.decryptString("")));
                    String etag = cursor.getString(cursor.getColumnIndex(StringCrypto.decryptString("")));
                    String lastModified = cursor.getString(cursor.getColumnIndex(StringCrypto.decryptString("")));
                    result.add((new CacheEntry()).setKey(url).setUrl(cacheKey).setMimeType(mimeType)
                            .setEncoding(encoding).setEtag(etag).setLastModified(lastModified));
                    // The LRU holds the same CacheEntry object that was added to the list.
                    memoryCache.put(cacheKey, result.get(result.size() - 1));
                    knownKeys.add(cacheKey);
                }
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        return result;
    }

    void save(CacheEntry entry) {
        // Entries with an empty URL are ignored, since the URL is the match key.
        if (TextUtils.isEmpty(entry.getUrl()))
            return;
        boolean exists = false;
        Cursor cursor = CrossProcessResolver.query(AppContextHolder.getContext(), StringCrypto.decryptString(""), null,
                StringCrypto.decryptString(""), new String[]{entry.getUrl()}, null, null, null);
        // A null cursor counts as no existing row, so the entry is inserted.
        if (cursor != null && cursor.getCount() > 0)
            exists = true;
        if (cursor != null)
            try {
                cursor.close();
            } catch (Throwable th) {}
        ContentValues values = new ContentValues();
        values.put(StringCrypto.decryptString(""), entry.getKey());
        values.put(StringCrypto.decryptString(""), entry.getUrl());
        values.put(StringCrypto.decryptString(""), entry.getMimeType());
        values.put(StringCrypto.decryptString(""), entry.getEncoding());
        values.put(StringCrypto.decryptString(""), entry.getEtag());
        values.put(StringCrypto.decryptString(""), entry.getLastModified());
        if (exists) {
            CrossProcessResolver.update(AppContextHolder.getContext(), StringCrypto.decryptString(""), values,
                    StringCrypto.decryptString(""), new String[]{entry.getUrl()});
        } else {
            CrossProcessResolver.insert(AppContextHolder.getContext(), StringCrypto.decryptString(""), values);
        }
        // Memory and knownKeys are updated under the URL whatever the provider call returned.
        memoryCache.put(entry.getUrl(), entry);
        knownKeys.add(entry.getUrl());
    }

    void deleteExcept(Set<String> keep) {
        // isCleanupDue is checked last, so the weekly timestamp advances only when keep is
        // non-empty.
        if (keep != null && !keep.isEmpty() && isCleanupDue()) {
            List<String> deleteUrls = new ArrayList<>();
            for (String url : knownKeys) {
                if (!keep.contains(url))
                    deleteUrls.add(url);
            }
            // The empty array only supplies the element type; toArray allocates one of the right
            // size.
            String[] deleteArgs = new String[0];
            if (deleteUrls.size() > 0) {
                CrossProcessResolver.delete(AppContextHolder.getContext(),
                        StringCrypto.decryptString(""),
                        StringCrypto.decryptString(""), deleteUrls.toArray(deleteArgs));
            }
        }
    }

    // Allows a cleanup at most once every seven days and records the time it ran
    private boolean isCleanupDue() {
        // In multi-process mode the timestamp goes through MultiProCacheClient so processes share
        // it; a missing value reads as 0, so the first check is always due.
        long lastExecuted = MultiProcessUtils.isMultiProcess() ? 
                MultiProCacheClient.getLong(StringCrypto.decryptString(""),
                        StringCrypto.decryptString(""), 0L) :
                getPrefs().getLong(StringCrypto.decryptString(""), 0L);
        long current = System.currentTimeMillis();
        // 604800000 ms is 7 × 24 × 3600 × 1000; a last run at T gives false at T plus 6 days and
        // true at T plus 7.
        if (current - lastExecuted >= 604800000L) {
            // The new time is stored before the caller deletes, so a delete that fails still waits
            // a full week.
            if (MultiProcessUtils.isMultiProcess())
                MultiProCacheClient.putLong(StringCrypto.decryptString(""),
                        StringCrypto.decryptString(""), Long.valueOf(current));
            else
                getPrefs().edit().putLong(StringCrypto.decryptString(""), current).apply();
            return true;
        }
        return false;
    }

    private SharedPreferences getPrefs() {
        // A private preferences file used only in single-process mode.
        return AppContextHolder.getContext().getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
    }

    public static String buildKeyString() {
        // Joins sixteen decoded fragments in order, computed anew on each call; exposed as
        // WebResourceCache.getCacheKey.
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
                StringCrypto.decryptString("") +
                StringCrypto.decryptString("") +
                StringCrypto.decryptString("") +
                StringCrypto.decryptString("");
    }
}
