/*
 * Keeps one process-wide in-memory cache of per-day data: entries addressed by a day plus two long
 * keys, and one item list per day. Both maps are keyed by a day string built from the Calendar's
 * year, month and day of month, so two Calendars on the same date share a bucket whatever their
 * time of day. Callers get the single instance through getInstance, store with putEntry or
 * putList, read with getEntry or getList, and empty everything with clearAll.
 */
package app.download.ipc;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CalendarCache {

    private static CalendarCache instance = null;
    /**
     * Outer key is the day string; the inner map holds one entry per CacheKey pair, so a second
     * put with the same day and pair replaces the first.
     */
    private Map<String, Map<CacheKey, DayData.Range.Entry>> dayCache;
    private Map<String, List<ListItem>> listCache;

    /**
     * Creates the instance lazily on first call, checking again inside the class lock so two
     * threads racing on the first call do not each build one.
     */
    public static CalendarCache getInstance() {
        if (instance == null) {
            synchronized (CalendarCache.class) {
                if (instance == null) {
                    instance = new CalendarCache();
                }
            }
        }
        return instance;
    }

    private CalendarCache() {
        dayCache = new HashMap<>();
        listCache = new HashMap<>();
    }

    public void putEntry(Calendar day, long key1, long key2, DayData.Range.Entry entry) {
        String dayKey = dayKey(day);
        // The day's inner map is created on the first put for that day and reused by later puts.
        Map<CacheKey, DayData.Range.Entry> dayMap = dayCache.get(dayKey);
        if (dayMap != null) {
            CacheKey key = new CacheKey(key1, key2);
            dayMap.put(key, entry);
        } else {
            dayMap = new HashMap<>();
            CacheKey key = new CacheKey(key1, key2);
            dayMap.put(key, entry);
            dayCache.put(dayKey, dayMap);
        }
    }

    public DayData.Range.Entry getEntry(Calendar day, long key1, long key2) {
        String dayKey = dayKey(day);
        Map<CacheKey, DayData.Range.Entry> dayMap = dayCache.get(dayKey);
        // Null means either nothing was ever stored for this day or nothing for this key pair.
        if (dayMap == null) return null;

        CacheKey key = new CacheKey(key1, key2);
        return dayMap.get(key);
    }

    public void putList(Calendar day, List<ListItem> list) {
        String dayKey = dayKey(day);
        // Stores the caller's list reference as is, replacing any earlier list for the same day.
        listCache.put(dayKey, list);
    }

    public List<ListItem> getList(Calendar day) {
        String dayKey = dayKey(day);
        return listCache.get(dayKey);
    }

    private String dayKey(Calendar day) {
        // Every null day maps to this same key, so all of them share one bucket.
        if (day == null) return "";
        String key = "";
        int year = day.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so a Calendar on the fifth day of the third month
        // yields the year followed by "-2-5".
        int month = day.get(Calendar.MONTH);
        int dayOfMonth = day.get(Calendar.DAY_OF_MONTH);
        key += year + "-" + month + "-" + dayOfMonth;
        return key;
    }

    /**
     * Value key for the inner maps: equals and hashCode use both longs, so a freshly built
     * CacheKey finds an entry stored under an earlier instance with the same pair.
     */
    public static class CacheKey {

        long key1;
        long key2;

        public CacheKey(long key1, long key2) {
            this.key1 = key1;
            this.key2 = key2;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CacheKey cacheKey = (CacheKey) o;
            return key1 == cacheKey.key1 &&
                    key2 == cacheKey.key2;
        }

        @Override
        @TargetApi(value = Build.VERSION_CODES.KITKAT)
        public int hashCode() {
            return Objects.hash(key1, key2);
        }
    }

    /**
     * Empties both maps but keeps the singleton.
     */
    public void clearAll() {
        listCache.clear();
        dayCache.clear();
    }
}
