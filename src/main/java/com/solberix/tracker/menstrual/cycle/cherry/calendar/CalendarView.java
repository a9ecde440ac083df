package com.solberix.tracker.menstrual.cycle.cherry.calendar;

import app.download.ipc.CalendarDate;

/**
 * The month calendar's options (CalendarAttrs) and the listeners its month grid (MonthView) tells.
 */
public final class CalendarView {

    private CalendarView() {
    }

    /** Which days a month page shows. */
    public enum MonthStyle {
        ALL_MONTH,
        ONLY_CURRENT_MONTH
    }

    /** The first day of a week row. */
    public enum WeekStyle {
        SUNDAY_FIRST,
        MONDAY_FIRST
    }

    /** What a day cell shows besides its number. */
    public enum DayStyle {
        DEFAULT,
        LUNAR
    }

    /** How days are picked. */
    public enum SelectionType {
        SINGLE,
        RANGE
    }

    /** A day cell was tapped. */
    public interface OnCalendarClickListener {
        void onCalendarClick(CalendarDate date);
    }

    /** A day was selected; click tells whether the user did it. */
    public interface OnDateSelectedListener {
        void onDateSelected(CalendarDate date, boolean click);
    }

    /** A day of the shown month was selected. */
    public interface OnMonthDateSelectedListener {
        void onMonthDateSelected(CalendarDate date);
    }
}
