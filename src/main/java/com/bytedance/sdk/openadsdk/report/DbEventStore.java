/*
 * Stores EventRecord batches by sending queries, inserts and deletes through CrossProcessResolver
 * instead of opening a database directly. Each row holds the event id, the data JSON as a string,
 * the insertion time in millis, and an integer column that starts at 0. Every table method is
 * synchronized on the instance, which orders calls within one process only. The flag and the retry
 * count live in AppPreferences, not in the table.
 */
package com.bytedance.sdk.openadsdk.report;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.AppPreferences;
import com.bytedance.sdk.openadsdk.common.ListUtils;
import com.bytedance.sdk.openadsdk.multipro.provider.CrossProcessResolver;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import static app.download.ipc.StringCrypto.decryptString;

/**
 * Persists analytics events into the local database via provider.
 */
public class DbEventStore implements BatchStorage<EventRecord> {


    /**
     * May be null; getContext then substitutes the application context.
     */
    private final Context context;
    private final AppPreferences sharedPrefs;

    public DbEventStore(Context context) {
        this.context = context;
        // Preferences are resolved once, at construction, through the same context fallback.
        sharedPrefs = AppPreferences.getInstance(getContext());
    }

    public Context getContext() {
        if (context == null) {
            return AppContextHolder.getContext();
        }
        return context;
    }

    @Override
    public synchronized List<EventRecord> loadAll() {
        List<EventRecord> out = new LinkedList<>();
        Cursor cursor = CrossProcessResolver.query(getContext(), decryptString(""), new String[]{}, null, null, null, null, null);
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    final String eventId = cursor.getString(cursor.getColumnIndex(decryptString("")));
                    final String data = cursor.getString(cursor.getColumnIndex(decryptString("")));
                    try {
                        JSONObject json = new JSONObject(data);
                        out.add(new EventRecord(eventId, json));
                    } catch (JSONException ignored) {
                    }
                }
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return out;
    }

    @Override
    public synchronized void insert(EventRecord data) {
        ContentValues v = new ContentValues();
        v.put(decryptString(""), data.eventId);
        v.put(decryptString(""), data.data.toString());
        v.put(decryptString(""), System.currentTimeMillis());
        v.put(decryptString(""), 0);
        CrossProcessResolver.insert(getContext(), decryptString(""), v);
    }

    @Override
    public synchronized void removeAll(List<EventRecord> records) {
        if (ListUtils.isEmpty(records)) {
            return;
        }

        List<String> ids = new LinkedList<>();
        for (EventRecord record : records) {
            ids.add(record.eventId);
        }
        String where = decryptString("") + buildInClause(decryptString(""), ids, 1000, true);
        CrossProcessResolver.queryType(getContext(), where);
    }

    @Override
    public synchronized void clearOld(int startId, long expiredTime) {
        deleteRecords(startId, expiredTime);
    }

    private synchronized void deleteRecords(int startId, long expiredTime) {
        // The cutoff is now minus expiredTime; for example, now 10,000 ms with expiredTime 3,000
        // gives 7,000. The selection arguments go in the order cutoff, then startId.
        long expired = System.currentTimeMillis() - expiredTime;
        CrossProcessResolver.delete(
                getContext(),
                decryptString(""),
                decryptString(""),
                new String[]{String.valueOf(expired), String.valueOf(startId)}
        );
    }

    @Override
    public synchronized void removeAndClearOld(List<EventRecord> records, int start, long end) {
        if (ListUtils.isEmpty(records)) {
            return;
        }
        try {
            deleteByIds(records);
            deleteRecords(start, end);
        } catch (Exception ignored) {
        }
    }

    @VisibleForTesting
    private synchronized void deleteByIds(List<EventRecord> records) {
        List<String> ids = new LinkedList<>();
        for (EventRecord record : records) {
            ids.add(record.eventId);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(decryptString(""))
                .append(decryptString(""))
                .append(decryptString(""))
                .append(decryptString(""))
                .append(decryptString(""))
                .append(decryptString(""))
                .append(decryptString(""))
                .append(decryptString(""))
                .append(buildInClause(decryptString(""), ids, 1000, true));
        String where = sb.toString();
        CrossProcessResolver.queryType(getContext(), where);
    }

    @Override
    public void setFlag(boolean insertIfAbsent) {
        sharedPrefs.putBoolean(decryptString(""), insertIfAbsent);
    }

    @Override
    public boolean getFlag() {
        return sharedPrefs.getBoolean(decryptString(""), false);
    }

    @Override
    public int getRetryCount() {
        // Defaults to 0 until setRetryCount first writes a value.
        return sharedPrefs.getInt(decryptString(""), 0);
    }

    @Override
    public void setRetryCount(int count) {
        sharedPrefs.putInt(decryptString(""), count);
    }


    /**
     * Builds the table definition by joining constant fragments.
     */
    public static String getCreateTableSql() {
        StringBuilder sb = new StringBuilder();
        sb.append(decryptString(""))
                .append(decryptString(""))
                .append(decryptString(""))
                .append(decryptString(""))
                .append(decryptString(""))
                .append(decryptString(""))
                .append(decryptString(""))
                .append(decryptString(""))
                .append(decryptString(""))
                .append(decryptString(""))
                .append(decryptString(""))
                .append(decryptString(""));
        return sb.toString();
    }

    /**
     * batchSize must be positive, because it becomes a divisor; it is capped at 1000. The ids are
     * split into pages. For example, 2,500 ids give 3 pages, covering 0–999, 1000–1999 and
     * 2000–2499. From the second page on, bracketRight is written before each group as a
     * separator. An empty list yields no pages, and the default text is returned instead.
     */
    private static String buildInClause(String key, List<?> values, int batchSize, boolean positive) {
        String bracketLeft = decryptString(positive ? "" : "");
        String bracketRight = decryptString(positive ? "" : "");
        int actualBatch = Math.min(batchSize, 1000);
        int size = values.size();
        int pages = size % actualBatch == 0 ? size / actualBatch : size / actualBatch + 1;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            int start = i * actualBatch;
            int endExcl = Math.min(start + actualBatch, size);
            // TextUtils.join uses each value's toString. An empty slice would become an empty
            // string.
            String joined = defaultIfEmpty(TextUtils.join(decryptString(""), values.subList(start, endExcl)), "");
            if (i != 0) {
                sb.append(bracketRight);
            }
            sb.append(key).append(bracketLeft).append(decryptString("")).append(joined).append(decryptString(""));
        }
        return defaultIfEmpty(sb.toString(), key + bracketLeft + decryptString(""));
    }

    /**
     * An empty or null input returns defaultValue.
     */
    private static String defaultIfEmpty(String in, String defaultValue) {
        return TextUtils.isEmpty(in) ? defaultValue : in;
    }
}
