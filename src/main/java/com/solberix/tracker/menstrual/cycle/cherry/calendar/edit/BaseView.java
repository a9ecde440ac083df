package com.solberix.tracker.menstrual.cycle.cherry.calendar.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.download.ipc.CalendarConfig;
import app.download.ipc.CalendarDay;
import app.download.ipc.CalendarDayUtils;

/**
 * A grid of day cells, seven to a row, drawn through hooks that the week and month views
 * override: a base layer, the selection, the marks, the text and a top layer. A tap selects the
 * day under it and tells the {@link EditCalendarView}. Every hook does nothing here.
 */
public abstract class BaseView extends View {

    /** The drawing settings, handed in by {@link #setup(CalendarConfig)}. */
    public CalendarConfig calendarConfig;
    protected CalendarConfig config;
    /** The shown days, row by row; the same list under each name the views use. */
    public final List<CalendarDay> calendarDays = new ArrayList<>();
    protected final List<CalendarDay> days = calendarDays;
    protected final List<CalendarDay> dayItems = calendarDays;

    protected int cellWidth;
    protected int cellHeight;
    protected int itemWidth;
    protected int itemHeight;
    /** The baseline of the day numbers within a cell. */
    protected float textOffset;
    protected float textBaseline;
    protected float textBaseLine;
    protected float textOffsetY;

    protected Paint textPaint = new Paint();
    protected Paint dayTextPaint = textPaint;
    protected Paint normalTextPaint = textPaint;
    protected Paint monthTextPaint = new Paint();
    protected Paint otherMonthTextPaint = new Paint();
    protected Paint outMonthTextPaint = otherMonthTextPaint;
    protected Paint disabledTextPaint = new Paint();
    protected Paint todayTextPaint = new Paint();
    protected Paint selectedDayTextPaint = new Paint();
    protected Paint selectedTextPaint = selectedDayTextPaint;
    protected Paint circlePaint = new Paint();
    protected Paint selectedPaint = circlePaint;
    protected Paint backgroundPaint = new Paint();
    protected Paint editCirclePaint = new Paint();
    protected Paint decorationPaint = editCirclePaint;
    protected Paint todayCirclePaint = editCirclePaint;
    protected Paint todayRectPaint = new Paint();
    protected Paint todayBoxPaint = todayRectPaint;
    protected Paint todayIndicatorPaint = todayRectPaint;

    /** The day last tapped or selected. */
    protected CalendarDay selectedDay;
    EditCalendarView parentView;

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        Paint[] texts = {textPaint, monthTextPaint, otherMonthTextPaint, disabledTextPaint, todayTextPaint, selectedDayTextPaint};
        for (Paint paint : texts) {
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(textSize);
            paint.setColor(Color.parseColor("#333333"));
        }
        otherMonthTextPaint.setColor(Color.parseColor("#BBBBBB"));
        disabledTextPaint.setColor(Color.parseColor("#DDDDDD"));
        selectedDayTextPaint.setColor(Color.WHITE);
        Paint[] shapes = {circlePaint, backgroundPaint, editCirclePaint, todayRectPaint};
        for (Paint paint : shapes) {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
        }
        editCirclePaint.setStyle(Paint.Style.STROKE);
        editCirclePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        todayRectPaint.setColor(Color.parseColor("#FF6F91"));
    }

    void setup(CalendarConfig config) {
        this.config = config;
        this.calendarConfig = config;
        textPaint.setTextSize(config.getTextSize());
        monthTextPaint.setTextSize(config.getTextSize());
        otherMonthTextPaint.setTextSize(config.getTextSize());
        disabledTextPaint.setTextSize(config.getTextSize());
        todayTextPaint.setTextSize(config.getTextSize());
        selectedDayTextPaint.setTextSize(config.getTextSize());
        textPaint.setColor(config.getTextColor());
        monthTextPaint.setColor(config.getTextColor());
        todayTextPaint.setColor(config.getTodayColor());
        editCirclePaint.setColor(config.getPrimaryColor());
        todayRectPaint.setColor(config.getTodayColor());
        onSizesChanged();
    }

    /** Shows the given days; {@code month} (1 to 12) is the month the grid belongs to, 0 for none. */
    void setDays(List<CalendarDay> shown, int month) {
        calendarDays.clear();
        long today = CalendarDayUtils.today().getTimeInMillis();
        for (CalendarDay day : shown) {
            day.setCurrentDay(day.getTimeInMillis() == today);
            day.setCurrentMonth(month == 0 || day.getMonth() == month);
            calendarDays.add(day);
        }
        requestLayout();
        update();
    }

    /** Redraws after the records or the settings changed. */
    void update() {
        refreshSelection();
        refreshView();
        updateState();
        invalidate();
    }

    /** Hands data (a selection, a change) to the view. */
    void deliver(Object data) {
        applyData(data);
        bindData(data);
        setData(data);
        onEvent(data);
        invalidate();
    }

    protected int getRowCount() {
        return Math.max(1, (calendarDays.size() + 6) / 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52,
                getResources().getDisplayMetrics());
        setMeasuredDimension(width, rowHeight * getRowCount());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        onSizesChanged();
    }

    private void onSizesChanged() {
        cellWidth = itemWidth = getWidth() / 7;
        cellHeight = itemHeight = getHeight() / getRowCount();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        textOffset = textBaseline = textBaseLine = textOffsetY = cellHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        if (config != null) {
            computeSizes();
            updateCircleRadius();
            updateCircleSize();
            onLayoutReady();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config == null) {
            return;
        }
        for (int i = 0; i < calendarDays.size(); i++) {
            CalendarDay day = calendarDays.get(i);
            int x = (i % 7) * cellWidth;
            int y = (i / 7) * cellHeight;
            boolean selected = day.equals(selectedDay);
            drawCell(canvas, day, x, y, i, selected);
        }
    }

    /** Draws one cell through the hooks, bottom layer first. */
    protected abstract void drawCell(Canvas canvas, CalendarDay day, int x, int y, int index, boolean selected);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && cellWidth > 0 && cellHeight > 0) {
            int column = Math.min(6, (int) (event.getX() / cellWidth));
            int index = (int) (event.getY() / cellHeight) * 7 + column;
            if (index >= 0 && index < calendarDays.size()) {
                selectDay(calendarDays.get(index), true);
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the day; a click comes from the user, else from the code. */
    void selectDay(CalendarDay day, boolean click) {
        boolean future = day.getTimeInMillis() > config.getMaxDate().getTimeInMillis();
        if (parentView != null && !parentView.onDayTapped(day, click, future)) {
            return;
        }
        selectedDay = day;
        invalidate();
    }

    public CalendarDay getSelectedDay() {
        return selectedDay;
    }

    protected static Calendar toCalendar(CalendarDay day) {
        return CalendarDayUtils.dayToCalendar(day);
    }

    // ----- the hooks -----

    void applyData(Object data) {
    }

    void bindData(Object data) {
    }

    void setData(Object data) {
    }

    void onEvent(Object data) {
    }

    void refreshSelection() {
    }

    void refreshView() {
    }

    void updateState() {
    }

    protected void computeSizes() {
    }

    protected void updateCircleRadius() {
    }

    protected void updateCircleSize() {
    }

    protected void onLayoutReady() {
    }
}
