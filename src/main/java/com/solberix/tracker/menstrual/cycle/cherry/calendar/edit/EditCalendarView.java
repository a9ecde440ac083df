package com.solberix.tracker.menstrual.cycle.cherry.calendar.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.download.ipc.CalendarConfig;
import app.download.ipc.CalendarDay;
import app.download.ipc.CalendarDayUtils;
import app.download.ipc.CalendarSelection;
import app.download.ipc.DateUtil;

/**
 * The editable calendar: a month grid ({@link WhiteEditMonthView}), or one week when its tag is
 * "week", "pill" ({@link PillEditWeekView}) or "black" ({@link BlackEditWeekView}). It pages by
 * month (by week for a week), goes back to today, keeps the tapped day and tells its listeners.
 */
public class EditCalendarView extends FrameLayout {

    /** Told when the shown month changes; month runs 1 to 12. */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month, boolean byUser);
    }

    /** Told when a day is tapped or selected; answers whether the day may be selected. */
    public interface OnDateSelectedListener {
        boolean onDateSelected(CalendarDay date, boolean isClick, boolean isOutOfDate);
    }

    private final CalendarConfig config;
    private final BaseView dayView;
    private final boolean weekMode;
    /** The first day the grid is built from: the month's first day, or the week's Sunday. */
    private final Calendar shown = DateUtil.getTodayStart();
    private CalendarDay clickedDay;
    private OnMonthChangeListener monthChangeListener;
    private OnDateSelectedListener dateSelectedListener;
    private EditCalendarLayout editLayout;

    public EditCalendarView(Context context) {
        this(context, null);
    }

    public EditCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        config = new CalendarConfig(context);
        Object tag = getTag();
        String kind = tag == null ? "" : tag.toString();
        if ("pill".equals(kind)) {
            dayView = new PillEditWeekView(context);
        } else if ("black".equals(kind)) {
            dayView = new BlackEditWeekView(context);
        } else if ("week".equals(kind)) {
            dayView = new WhiteEditWeekView(context);
        } else {
            dayView = new WhiteEditMonthView(context);
        }
        weekMode = dayView instanceof EditWeekView;
        dayView.parentView = this;
        dayView.setup(config);
        addView(dayView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        clickedDay = CalendarDayUtils.today();
        showPeriodOf(DateUtil.getTodayStart(), false);
        dayView.selectedDay = clickedDay;
    }

    void setEditLayout(EditCalendarLayout editLayout) {
        this.editLayout = editLayout;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.dateSelectedListener = listener;
    }

    /** Builds the grid of the month (or week) holding the day. */
    private void showPeriodOf(Calendar day, boolean byUser) {
        shown.setTimeInMillis(day.getTimeInMillis());
        List<CalendarDay> cells = new ArrayList<>();
        Calendar cursor = (Calendar) shown.clone();
        int month;
        int count;
        if (weekMode) {
            cursor.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - cursor.get(Calendar.DAY_OF_WEEK));
            month = 0;
            count = 7;
        } else {
            cursor.set(Calendar.DAY_OF_MONTH, 1);
            month = cursor.get(Calendar.MONTH) + 1;
            cursor.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - cursor.get(Calendar.DAY_OF_WEEK));
            count = 42;
        }
        for (int i = 0; i < count; i++) {
            cells.add(CalendarDayUtils.calendarToDay(cursor));
            cursor.add(Calendar.DAY_OF_MONTH, 1);
        }
        dayView.setDays(cells, month);
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH) + 1, byUser);
        }
    }

    public void showNextMonth(boolean byUser) {
        Calendar next = (Calendar) shown.clone();
        next.add(weekMode ? Calendar.WEEK_OF_YEAR : Calendar.MONTH, 1);
        showPeriodOf(next, byUser);
    }

    public void showPreviousMonth(boolean byUser) {
        Calendar previous = (Calendar) shown.clone();
        previous.add(weekMode ? Calendar.WEEK_OF_YEAR : Calendar.MONTH, -1);
        showPeriodOf(previous, byUser);
    }

    /** Shows today's month (or week) and selects today. */
    public void backToToday() {
        config.refreshToday();
        showPeriodOf(DateUtil.getTodayStart(), true);
        dayView.selectDay(CalendarDayUtils.today(), false);
    }

    /** The day last tapped or selected. */
    public CalendarDay getCurrentClickedCalendar() {
        return clickedDay;
    }

    /** Hands a pill selection (taken or not, on a day) to the days. */
    public void setSelection(CalendarSelection selection) {
        dayView.deliver(selection);
    }

    /** Redraws the marks from the records. */
    public void refresh() {
        dayView.update();
    }

    /** Moves "today" on when the date changed since the calendar was built. */
    public void refreshToday() {
        config.refreshToday();
        dayView.update();
    }

    /** Rebuilds the shown grid and its marks from the records. */
    public void reloadData() {
        showPeriodOf(shown, false);
    }

    public void redraw(boolean reload) {
        if (reload) {
            reloadData();
        } else {
            dayView.invalidate();
        }
    }

    /** A day was tapped (or selected by the code); answers whether it becomes the selected day. */
    boolean onDayTapped(CalendarDay day, boolean click, boolean future) {
        if (dateSelectedListener != null && !dateSelectedListener.onDateSelected(day, click, future)) {
            return false;
        }
        clickedDay = day;
        if (click && editLayout != null && !future) {
            editLayout.openEdit();
        }
        return true;
    }
}
