package common.support.core.util;

import app.download.ipc.CalendarCache;

/**
 * Drops the calendar's cached day data after a record changed, so it is built anew.
 */
public final class RecordCacheUtil {

    private RecordCacheUtil() {
    }

    public static void refresh(String day) {
        CalendarCache.getInstance().clearAll();
    }
}
