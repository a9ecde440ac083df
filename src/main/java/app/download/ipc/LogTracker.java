package app.download.ipc;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pill log: per day whether the pill was started or stopped ({@link PillRecord#status}), kept
 * in the database, and the counts of it sent to the app's analytics events.
 */
public class LogTracker {

    private LogTracker() {
    }

    /** Stores the day's pill status. */
    public static void logStatus(String day, int status, boolean report, OnRecordSavedListener listener) {
        if (day == null) {
            return;
        }
        PillRecord record = getPillRecord(AppContext.getContext(), day);
        if (record == null) {
            record = new PillRecord();
            record.day = day;
            record.time = DateUtil.parseDateMillis(day);
        }
        record.status = status;
        AppDatabase.getOrm(AppContext.getContext()).save(record);
        if (report) {
            EventTracker2.track("pill_status", day + ":" + status);
        }
        if (listener != null) {
            listener.onSaved();
        }
    }

    public static PillRecord findTagItem(String day) {
        return getPillRecord(AppContext.getContext(), day);
    }

    public static PillRecord getTagItem(String day) {
        return getPillRecord(AppContext.getContext(), day);
    }

    public static PillRecord getPillRecord(Context context, String day) {
        if (context == null || day == null) {
            return null;
        }
        return AppDatabase.getOrm(context).queryById(day, PillRecord.class);
    }

    /** The pill records whose day lies from {@code start} to {@code end}, oldest first. */
    public static List<PillRecord> queryRecords(long start, long end) {
        List<PillRecord> result = new ArrayList<>();
        List<PillRecord> all = AppDatabase.getOrm(AppContext.getContext()).query(PillRecord.class);
        if (all != null) {
            for (PillRecord record : all) {
                if (record.time >= start && record.time <= end) {
                    result.add(record);
                }
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(a.time, b.time));
        return result;
    }

    /** Counts the pill log in the analytics events. */
    public static void track() {
        List<PillRecord> all = AppDatabase.getOrm(AppContext.getContext()).query(PillRecord.class);
        EventTracker2.track("pill_records", String.valueOf(all == null ? 0 : all.size()));
    }

    public static void track(String event, String day, OnRecordSavedListener listener) {
        EventTracker2.track(event, day);
        if (listener != null) {
            listener.onSaved();
        }
    }

    /** Tells the analytics events that the pill cycle's start day changed. */
    public static void reportChange() {
        PillReminderSettings settings = AppPrefs.getProfile();
        EventTracker2.track("pill_cycle_start", settings == null ? "" : settings.getCycleStartDate());
    }
}
