package app.download.ipc;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.Calendar;

/**
 * One recorded period: its first and last day (day-start millis, and the same as year, month 1 to
 * 12 and day), its length in days and the cycle length in force when it was written.
 */
@Table("period_record")
public class PeriodRecord implements Serializable {

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private long id;
    private long period_start;
    private long period_end;
    private int period_start_year;
    private int period_start_month;
    private int period_start_day;
    private int period_end_year;
    private int period_end_month;
    private int period_end_day;
    private int period;
    private int cycle;

    public PeriodRecord() {
    }

    public PeriodRecord(CalendarDay start, CalendarDay end, int cycle) {
        setPeriod_start(start.getTimeInMillis());
        setPeriod_end(end.getTimeInMillis());
        this.cycle = cycle;
    }

    public long getId() {
        return id;
    }

    public long getPeriod_start() {
        return period_start;
    }

    public void setPeriod_start(long periodStart) {
        CalendarDay day = CalendarDayUtils.millisToDay(periodStart);
        this.period_start = day.getTimeInMillis();
        this.period_start_year = day.getYear();
        this.period_start_month = day.getMonth();
        this.period_start_day = day.getDay();
        updateLength();
    }

    public long getPeriod_end() {
        return period_end;
    }

    public void setPeriod_end(long periodEnd) {
        CalendarDay day = CalendarDayUtils.millisToDay(periodEnd);
        this.period_end = day.getTimeInMillis();
        this.period_end_year = day.getYear();
        this.period_end_month = day.getMonth();
        this.period_end_day = day.getDay();
        updateLength();
    }

    public int getPeriod_start_year() {
        return period_start_year;
    }

    public int getPeriod_start_month() {
        return period_start_month;
    }

    public int getPeriod_start_day() {
        return period_start_day;
    }

    public int getPeriod_end_year() {
        return period_end_year;
    }

    public int getPeriod_end_month() {
        return period_end_month;
    }

    public int getPeriod_end_day() {
        return period_end_day;
    }

    /** The period's length in days, first and last day included. */
    public int getPeriod() {
        return period;
    }

    public int getCycle() {
        return cycle;
    }

    public CalendarDay getPeriodStart() {
        return new CalendarDay(period_start_year, period_start_month, period_start_day);
    }

    public CalendarDay getPeriodEnd() {
        return new CalendarDay(period_end_year, period_end_month, period_end_day);
    }

    /** Whether the day (any time in it) lies between the first and the last day. */
    public boolean contains(long millis) {
        Calendar calendar = CalendarDayUtils.millisToCalendar(millis);
        long day = CalendarDayUtils.calendarToDay(calendar).getTimeInMillis();
        return day >= period_start && day <= period_end;
    }

    private void updateLength() {
        if (period_start > 0 && period_end > 0) {
            period = CalendarDayUtils.daysBetween(period_start, period_end) + 1;
        }
    }
}
