package com.solberix.tracker.menstrual.cycle.cherry.calendar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds the month pages of the calendar and the selected cell's row, which stays in view when the
 * calendar shrinks to one week.
 */
public class CalendarLayout extends LinearLayout {

    /** One page per month. */
    ViewPager monthViewPager;

    private int selectedRow;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The selected cell's position in the month grid, seven cells a row. */
    void setSelectPosition(int position) {
        selectedRow = position / 7;
    }

    /** The selected row (week of the month, from 0). */
    void setSelectWeek(int week) {
        selectedRow = week;
    }

}
