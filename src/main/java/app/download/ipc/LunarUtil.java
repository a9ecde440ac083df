package app.download.ipc;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * The lunar (Chinese calendar) text of a day in the month grid: the day of the lunar month.
 */
public final class LunarUtil {

    private LunarUtil() {
    }

    public static String getLunarText(CalendarDate date) {
        return getLunarText(date.getYear(), date.getMonth(), date.getDay());
    }

    /** month is 1 to 12. */
    public static String getLunarText(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        ChineseCalendar lunar = new ChineseCalendar();
        lunar.setTimeInMillis(calendar.getTimeInMillis());
        return String.valueOf(lunar.get(ChineseCalendar.DAY_OF_MONTH));
    }
}
