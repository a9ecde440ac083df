package com.solberix.tracker.menstrual.cycle.cherry.calendar.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.download.ipc.CalendarDay;
import app.download.ipc.ClickTrackAspect;
import app.download.ipc.EditMonthTask;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A month of day cells, six weeks in rows. Each cell is drawn as: the selection (a hook returning
 * whether it drew it), the decoration, the marks, the day number and the top layer, each told the
 * cell's position and index. A tap keeps the day under it; the view's click (through the click aspect) selects it.
 */
public abstract class EditMonthView extends BaseView implements View.OnClickListener {

    private static final JoinPoint.StaticPart clickPart;

    static {
        Factory factory = new Factory("<Unknown>", EditMonthView.class);
        clickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.calendar.edit.EditMonthView", "android.view.View", "v", "", "void"), 0);
    }

    private CalendarDay tappedDay;

    public EditMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    @Override
    void selectDay(CalendarDay day, boolean click) {
        if (click) {
            tappedDay = day;
        } else {
            super.selectDay(day, false);
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, v);
        Object[] state = {this, v, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new EditMonthTask(state).linkClosureAndJoinPoint(69648));
    }

    public static void handleViewEvent(EditMonthView monthView, View v, JoinPoint joinPoint) {
        monthView.selectTappedDay();
    }

    private void selectTappedDay() {
        super.selectDay(tappedDay, true);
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
