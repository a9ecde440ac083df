package app.download.ipc;

import android.util.Log;

import java.util.Calendar;

/**
 * Conversions between {@link Calendar}, {@link CalendarDay}, {@link CalendarDate} and day-start
 * millis, and day counts between two times (signed: later minus earlier is positive).
 */
public class CalendarDayUtils {

    private static final String TAG = "CalendarDayUtils";
    private static final long DAY_MILLIS = 86400000L;

    private CalendarDayUtils() {
    }

    public static CalendarDay calendarToDay(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static CalendarDay fromCalendar(Calendar calendar) {
        return calendarToDay(calendar);
    }

    public static CalendarDay toCalendarDay(Calendar calendar) {
        return calendarToDay(calendar);
    }

    public static Calendar dayToCalendar(CalendarDay day) {
        return millisToCalendar(day.getTimeInMillis());
    }

    public static Calendar toCalendar(CalendarDay day) {
        return dayToCalendar(day);
    }

    public static Calendar millisToCalendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static CalendarDay millisToDay(Long millis) {
        return calendarToDay(millisToCalendar(millis));
    }

    public static CalendarDay today() {
        return calendarToDay(Calendar.getInstance());
    }

    /** The start of the given day; month runs 1 to 12. */
    public static long toDayIndex(int year, int month, int day) {
        return new CalendarDay(year, month, day).getTimeInMillis();
    }

    public static long toMillis(CalendarDate date) {
        return toDayIndex(date.getYear(), date.getMonth(), date.getDay());
    }

    /** Whole days from the day of {@code from} to the day of {@code to}. */
    public static int daysBetween(long from, long to) {
        long start = dayStart(from);
        long end = dayStart(to);
        return (int) Math.round((end - start) / (double) DAY_MILLIS);
    }

    public static int daysBetweenMillis(long from, long to) {
        return daysBetween(from, to);
    }

    public static int daysDiff(long from, long to) {
        return daysBetween(from, to);
    }

    public static int dayGap(long from, long to) {
        return daysBetween(from, to);
    }

    public static int unitsBetweenMillis(long from, long to) {
        return daysBetween(from, to);
    }

    /** The holiday falling on the day; the app keeps no holiday table, so none. */
    public static String getHoliday(int year, int month, int day) {
        return "";
    }

    public static void logCalendar(String tag, Calendar calendar) {
        Log.d(TAG, tag + (calendar == null ? null : calendarToDay(calendar)));
    }

    public static void logDay(String tag, CalendarDay day) {
        Log.d(TAG, tag + day);
    }

    public static void record(String tag, long millis) {
        Log.d(TAG, tag + millisToDay(millis));
    }

    private static long dayStart(long millis) {
        Calendar calendar = millisToCalendar(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
