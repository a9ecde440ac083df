package com.solberix.tracker.menstrual.cycle.cherry.calendar.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Holds the {@link EditCalendarView} and, below it, the record of the selected day. Tapping a
 * day (not in the future) opens the record for editing; {@link #closeEdit()} closes it. The
 * listener hears both.
 */
public class EditCalendarLayout extends LinearLayout {

    /** Told when the record below the calendar opens or closes for editing. */
    public interface CalendarViewChangeListener {
        void onEditOpened();

        void onEditClosed();
    }

    private CalendarViewChangeListener listener;
    private boolean editOpened;

    public EditCalendarLayout(Context context) {
        this(context, null);
    }

    public EditCalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof EditCalendarView) {
            ((EditCalendarView) child).setEditLayout(this);
        }
    }

    public void setCalendarViewChangeListener(CalendarViewChangeListener listener) {
        this.listener = listener;
    }

    public boolean isEditOpened() {
        return editOpened;
    }

    void openEdit() {
        if (!editOpened) {
            editOpened = true;
            if (listener != null) {
                listener.onEditOpened();
            }
        }
    }

    public void closeEdit() {
        if (editOpened) {
            editOpened = false;
            if (listener != null) {
                listener.onEditClosed();
            }
        }
    }
}
