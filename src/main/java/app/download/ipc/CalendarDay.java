package app.download.ipc;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A calendar day as year, month (1 to 12) and day of month. A day or month out of range rolls over
 * into the next or previous month, as a lenient Calendar does.
 */
public class CalendarDay implements Serializable {

    private int year;
    private int month;
    private int day;
    /** Whether the day is today, and whether it lies in the month a grid shows; not part of equality. */
    private transient boolean currentDay;
    private transient boolean currentMonth = true;

    public CalendarDay() {
    }

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    /** The start (00:00 local time) of this day. */
    public long getTimeInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 0, 0, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        return getTimeInMillis() == ((CalendarDay) o).getTimeInMillis();
    }

    @Override
    public int hashCode() {
        long millis = getTimeInMillis();
        return (int) (millis ^ (millis >>> 32));
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
