package app.download.ipc;

import java.util.List;

/**
 * Writes the period records: a new period from a day, a period ended or lengthened at a day, a
 * period removed. A new period lasts the set period length ({@link AppSettings#getPeriodDays()}).
 */
public class PeriodWriter {

    private PeriodWriter() {
    }

    /** Records a period starting on the day, unless a recorded period already holds the day. */
    public static void addDay(CalendarDay day) {
        if (day == null || findContaining(day) != null) {
            return;
        }
        save(newRecord(day));
    }

    /** Writes the period starting on the day anew, with the set period length. */
    public static void writeDay(CalendarDay start) {
        if (start == null) {
            return;
        }
        deleteStartingOn(start);
        save(newRecord(start));
    }

    /** Records the period from {@code start} to {@code end}. */
    public static void writeRange(CalendarDay start, CalendarDay end) {
        if (start == null || end == null) {
            return;
        }
        deleteStartingOn(start);
        if (end.getTimeInMillis() < start.getTimeInMillis()) {
            end = start;
        }
        save(new PeriodRecord(start, end, AppSettings.getCycleDays()));
    }

    /** Removes the recorded period that holds the day. */
    public static void removeDay(CalendarDay day) {
        if (day == null) {
            return;
        }
        PeriodRecord record = findContaining(day);
        if (record != null) {
            DatabaseManager.getInstance().delete(record);
        }
    }

    /** Lengthens the period so that it runs through the day (or starts on it, when it is earlier). */
    public static void extendRecord(PeriodRecord record, CalendarDay day) {
        if (record == null || day == null) {
            return;
        }
        long millis = day.getTimeInMillis();
        if (millis < record.getPeriod_start()) {
            record.setPeriod_start(millis);
        } else if (millis > record.getPeriod_end()) {
            record.setPeriod_end(millis);
        }
        DatabaseManager.getInstance().update(record);
    }

    /** Moves the period's last day to the day (its first day, when the day is before it). */
    public static void shiftRecord(PeriodRecord record, CalendarDay day) {
        if (record == null || day == null) {
            return;
        }
        long millis = day.getTimeInMillis();
        if (millis < record.getPeriod_start()) {
            record.setPeriod_start(millis);
        } else {
            record.setPeriod_end(millis);
        }
        DatabaseManager.getInstance().update(record);
    }

    private static PeriodRecord newRecord(CalendarDay start) {
        CalendarDay end = new CalendarDay(start.getYear(), start.getMonth(),
                start.getDay() + Math.max(AppSettings.getPeriodDays(), 1) - 1);
        return new PeriodRecord(start, CalendarDayUtils.millisToDay(end.getTimeInMillis()), AppSettings.getCycleDays());
    }

    private static void save(PeriodRecord record) {
        DatabaseManager.getInstance().save(record);
    }

    private static PeriodRecord findContaining(CalendarDay day) {
        List<PeriodRecord> records = DatabaseManager.getInstance().queryAllItems();
        if (records != null) {
            for (PeriodRecord record : records) {
                if (record.contains(day.getTimeInMillis())) {
                    return record;
                }
            }
        }
        return null;
    }

    private static void deleteStartingOn(CalendarDay day) {
        List<PeriodRecord> records = DatabaseManager.getInstance().queryAllItems();
        if (records != null) {
            for (PeriodRecord record : records) {
                if (record.getPeriod_start() == day.getTimeInMillis()) {
                    DatabaseManager.getInstance().delete(record);
                }
            }
        }
    }
}
