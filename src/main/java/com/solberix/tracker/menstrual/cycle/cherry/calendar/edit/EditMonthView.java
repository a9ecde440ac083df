package com.solberix.tracker.menstrual.cycle.cherry.calendar.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import app.download.ipc.CalendarDay;

/**
 * A month of day cells, six weeks in rows. Each cell is drawn as: the selection (a hook returning
 * whether it drew it), the decoration, the marks, the day number and the top layer, each told the
 * cell's position and index.
 */
public abstract class EditMonthView extends BaseView {

    public EditMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawCell(Canvas canvas, CalendarDay day, int x, int y, int index, boolean selected) {
        boolean hasMark = drawDayBackground(canvas, day, x, y, index, selected);
        drawDecoration(canvas, day, x, y, index);
        drawDayOverlay(canvas, day, x, y, index);
        drawDayText(canvas, day, x, y, index, hasMark, selected);
        drawDayExtra(canvas, day, x, y, index);
    }

    protected boolean drawDayBackground(Canvas canvas, CalendarDay day, int x, int y, int index, boolean selected) {
        return false;
    }

    protected void drawDecoration(Canvas canvas, CalendarDay day, int x, int y, int index) {
    }

    protected void drawDayOverlay(Canvas canvas, CalendarDay day, int x, int y, int index) {
    }

    protected void drawDayText(Canvas canvas, CalendarDay day, int x, int y, int index, boolean hasMark, boolean selected) {
    }

    protected void drawDayExtra(Canvas canvas, CalendarDay day, int x, int y, int index) {
    }
}
