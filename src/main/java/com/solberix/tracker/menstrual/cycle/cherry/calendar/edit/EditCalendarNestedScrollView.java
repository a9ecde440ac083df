package com.solberix.tracker.menstrual.cycle.cherry.calendar.edit;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * The scroll view around the calendar and the day's record on the calendar tab.
 */
public class EditCalendarNestedScrollView extends NestedScrollView {

    public EditCalendarNestedScrollView(Context context) {
        super(context);
    }

    public EditCalendarNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditCalendarNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
