/*
 * Date helpers that find the current week's Monday and Sunday, format timestamps with pattern
 * constants, test two Calendars for consecutive days and parse strings into Calendars. The week
 * boundaries and the relative formatter start from Calendar.getInstance, so they follow the
 * device's default time zone and keep the current time of day. Parse failures are reported through
 * ErrorReporter2 and reach the caller as null.
 */
package app.download.ipc;

import android.content.Context;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {
    private static final String TAG = StringCrypto.decryptString("") + DateUtils2.class.getSimpleName();

    private static final String DATE_FORMAT_DATE = StringCrypto.decryptString("");
    private static final String DATE_FORMAT_TIME = StringCrypto.decryptString("");
    public static final String DATE_FORMAT_FULL = StringCrypto.decryptString("");
    public static final String DATE_FORMAT_SHORT = StringCrypto.decryptString("");

    public static Calendar startOfWeek() {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; subtracting one and mapping
        // Sunday's 0 to 7 renumbers the week as Monday=1 through Sunday=7.
        int dayinWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayinWeek == 0) {
            dayinWeek = 7;
        }
        // Moves back dayinWeek-1 days to Monday: a Wednesday has dayinWeek 3 and moves by -2,
        // while a Sunday has 7 and moves by -6 to the Monday before it.
        calendar.add(Calendar.DATE, -dayinWeek + 1);
        return calendar;
    }

    public static Calendar endOfWeek() {
        Calendar calendar = Calendar.getInstance();
        int dayinWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayinWeek == 0) {
            dayinWeek = 7;
        }
        // Moves forward 7-dayinWeek days to Sunday: a Wednesday moves by +4, and on a Sunday the
        // offset is 0.
        calendar.add(Calendar.DATE, -dayinWeek + 7);
        return calendar;
    }

    public static String formatRelativeDate(Context ctx, long date) {
        String out = "";
        Calendar today = Calendar.getInstance();
        int currentDay = today.get(Calendar.DAY_OF_YEAR);
        int currentYear = today.get(Calendar.YEAR);
        // Calendar.add also rolls the year, so on the first day of a year "yesterday" is the last
        // day of the previous year and yesterdayYear differs from currentYear.
        today.add(Calendar.DATE, -1);
        int yesterday = today.get(Calendar.DAY_OF_YEAR);
        int yesterdayYear = today.get(Calendar.YEAR);

        // The same Calendar is reused for the input timestamp once today's and yesterday's fields
        // have been read.
        today.setTimeInMillis(date);
        int filteredDay = today.get(Calendar.DAY_OF_YEAR);
        int filteredYear = today.get(Calendar.YEAR);
        // Year and day of year must both match, so the same day of year in another year falls
        // through to the date-only branch.
        if (currentYear == filteredYear && currentDay == filteredDay) {
            out = new SimpleDateFormat(DATE_FORMAT_TIME, Locale.getDefault()).format(date);
        } else if (yesterdayYear == filteredYear && yesterday == filteredDay) {
            String time = new SimpleDateFormat(DATE_FORMAT_TIME, Locale.getDefault()).format(date);
            // Yesterday's output is the resource string, a space, then the time.
            out = ctx.getString(R.string.z6) + " " + time;
        } else {
            out = new SimpleDateFormat(DATE_FORMAT_DATE, Locale.getDefault()).format(date);
        }
        return out;
    }

    public static String formatNow() {
        return new SimpleDateFormat(DATE_FORMAT_DATE).format(System.currentTimeMillis());
    }

    public static String formatDate(long date, String dateFormat) {
        return new SimpleDateFormat(dateFormat).format(date);
    }

    public static boolean isNextDay(Calendar firstDate, Calendar secondDate) {
        boolean res = false;
        if (firstDate.get(Calendar.YEAR) == secondDate.get(Calendar.YEAR)) {
            int day1 = firstDate.get(Calendar.DAY_OF_YEAR);
            int day2 = secondDate.get(Calendar.DAY_OF_YEAR);
            // True only when firstDate is exactly one day of year after secondDate within the same
            // year; when the years differ the result stays false.
            if (day1 - day2 != 1) {
                res = false;
            } else {
                res = true;
            }
        }
        return res;
    }

    public static Calendar parseDate(String date, String format) {
        try {
            SimpleDateFormat df = new SimpleDateFormat(format);
            Date d = df.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(d.getTime());
            return cal;
        } catch (ParseException e) {
            ErrorReporter2.report(e);
        }
        // Reached only after a ParseException, so callers must handle null.
        return null;
    }
}
