package com.solberix.tracker.menstrual.cycle.cherry.calendar.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import app.download.ipc.CalendarDay;

/**
 * One week of day cells. Each cell is drawn as: base layers, the selection (a hook returning
 * whether it drew it), the marks, the day number and the top layers. The int after x is the
 * cell's index in the week (the cells of a week share one row).
 */
public abstract class EditWeekView extends BaseView {

    public EditWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawCell(Canvas canvas, CalendarDay day, int x, int y, int index, boolean selected) {
        drawDayBase(canvas, day, x, index);
        drawDayBackground(canvas, day, x, index);
        boolean hasMark = drawDayBackground(canvas, day, x, index, selected);
        hasMark |= onDrawSelected(canvas, day, x, index, selected);
        drawDayDecoration(canvas, day, x, index);
        drawDayOverlay(canvas, day, x, index);
        onDrawMarks(canvas, day, x, index);
        drawDayText(canvas, day, x, index, selected, day.isCurrentDay());
        onDrawText(canvas, day, x, index, hasMark, selected);
        drawDayOverlayExtra(canvas, day, x, index);
        drawDayForeground(canvas, day, x, index);
    }

    protected void drawDayBase(Canvas canvas, CalendarDay day, int x, int index) {
    }

    protected void drawDayBackground(Canvas canvas, CalendarDay day, int x, int index) {
    }

    /** The selection layer; true when it drew a mark. */
    protected boolean drawDayBackground(Canvas canvas, CalendarDay day, int x, int index, boolean selected) {
        return false;
    }

    protected boolean onDrawSelected(Canvas canvas, CalendarDay day, int x, int index, boolean selected) {
        return false;
    }

    protected void drawDayDecoration(Canvas canvas, CalendarDay day, int x, int index) {
    }

    protected void drawDayOverlay(Canvas canvas, CalendarDay day, int x, int index) {
    }

    protected void onDrawMarks(Canvas canvas, CalendarDay day, int x, int index) {
    }

    protected void drawDayText(Canvas canvas, CalendarDay day, int x, int index, boolean selected, boolean today) {
    }

    protected void onDrawText(Canvas canvas, CalendarDay day, int x, int index, boolean hasMark, boolean selected) {
    }

    protected void drawDayOverlayExtra(Canvas canvas, CalendarDay day, int x, int index) {
    }

    protected void drawDayForeground(Canvas canvas, CalendarDay day, int x, int index) {
    }
}
