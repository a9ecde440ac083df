/*
 * Draws a calendar month as a grid of whole weeks and turns taps on it into date selection. setup
 * copies colours and sizes from CalendarAttrs into the paints, and setYearMonth then fills the
 * days list with trailing, current and leading dates. onDraw walks that list row by row and calls
 * abstract drawing hooks that subclasses implement. Range highlights come from a
 * CalendarMonthBuilder, whose lists are rebuilt in updateSchemes and painted only while
 * AppSettings.getReminderOn() is false. The touch point saved in onTouchEvent is read by getIndex
 * when a click reaches handleClick through ClickTrackAspect; setup must run before setYearMonth,
 * because buildDays reads the delegate.
 */
package com.solberix.tracker.menstrual.cycle.cherry.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.download.ipc.AppContext;
import app.download.ipc.AppSettings;
import app.download.ipc.CalendarAttrs;
import app.download.ipc.CalendarDate;
import app.download.ipc.CalendarDayUtils;
import app.download.ipc.CalendarHost;
import app.download.ipc.CalendarMonthBuilder;
import app.download.ipc.CalendarUtil;
import app.download.id.ipc.ClickClosure;
import app.download.ipc.ClickTrackAspect;
import app.download.ipc.DensityUtils2;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.LunarUtil;

public abstract class MonthView extends View implements View.OnClickListener, CalendarHost {

    private static final String TAG = "MonthView";

    protected int currentTextColor;
    protected int dayTextColor;
    protected int schemeColor;
    protected int schemeTextColor;
    protected int selectedTextColor;
    protected int selectedColor;
    protected int unselectedTextColor;
    protected int outMonthTextColor;

    protected Paint mainTextPaint = new Paint();
    protected Paint titleTextPaint = new Paint();
    protected Paint lunarTextPaint = new Paint();

    protected Paint lunarSelectedPaint = new Paint();
    protected Paint schemePaint = new Paint();
    protected Paint schemeTextPaint = new Paint();
    protected Paint selectedTextPaint = new Paint();
    protected Paint fillPaint = new Paint();
    protected Paint linePaint = new Paint();

    private int currentYear;
    private int currentMonth;
    /**
     * Cells of the shown weeks in row-major order; its size is always a multiple of 7. It stays
     * null until buildDays first runs.
     */
    private List<CalendarDate> days;

    private CalendarAttrs calendarDelegate;

    /**
     * Pixel height of one row. buildDays may raise it by 6/5 for five-week months.
     */
    protected int itemHeight;

    /**
     * Pixel width of one column, recomputed at the start of every onDraw from the current view
     * width.
     */
    protected int cellWidth;

    private int paddingLeft;
    private int paddingRight;

    /**
     * Vertical offset of the text baseline inside a row, kept in step with itemHeight and the main
     * text size by setItemHeight.
     */
    protected float textBaseline;

    private float touchX;
    private float touchY;
    /**
     * Cleared once a drag moves too far vertically, so that handleClick ignores the release.
     */
    private boolean isTap = true;
    /**
     * Number of rows in days. Zero means nothing has been built, which makes onDraw and onMeasure
     * fall back.
     */
    private int weekCount;

    CalendarLayout calendarLayout;

    private CalendarMonthBuilder decorHelper;

    @Override
    public List<CalendarDate> getItems() {
        // Returns the live list rather than a copy; it is null before the first buildDays.
        return days;
    }

    @Override
    public CalendarAttrs getDelegate() {
        return calendarDelegate;
    }

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    /**
     * Sets default paint styles that stay in effect until setup overrides colours and sizes.
     * Centre alignment makes text drawn at x centred on that x.
     */
    private void initPaints(Context context) {
        mainTextPaint.setAntiAlias(true);
        mainTextPaint.setTextAlign(Paint.Align.CENTER);
        mainTextPaint.setColor(0xFF111111);
        mainTextPaint.setFakeBoldText(true);
        mainTextPaint.setTextSize(DensityUtils2.dpToPx(defaultTextSize));

        titleTextPaint.setAntiAlias(true);
        titleTextPaint.setTextAlign(Paint.Align.CENTER);
        titleTextPaint.setColor(0xFFE1E1E1);
        titleTextPaint.setFakeBoldText(true);
        titleTextPaint.setTextSize(DensityUtils2.dpToPx(defaultTextSize));

        lunarTextPaint.setAntiAlias(true);
        lunarTextPaint.setTextAlign(Paint.Align.CENTER);

        lunarSelectedPaint.setAntiAlias(true);
        lunarSelectedPaint.setTextAlign(Paint.Align.CENTER);

        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setStyle(Paint.Style.FILL);
        schemeTextPaint.setTextAlign(Paint.Align.CENTER);
        schemeTextPaint.setColor(0xFFed5353);
        schemeTextPaint.setFakeBoldText(true);
        schemeTextPaint.setTextSize(DensityUtils2.dpToPx(defaultTextSize));

        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setStrokeWidth(2);
        schemePaint.setColor(0xffefefef);

        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextPaint.setColor(Color.RED);
        selectedTextPaint.setFakeBoldText(true);
        selectedTextPaint.setTextSize(DensityUtils2.dpToPx(defaultTextSize));

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(2);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(2);


        linePaint.setAntiAlias(true);

        // Both paddings are taken off the width before it is split into 7 columns, in onDraw and
        // in getIndex alike.
        paddingLeft = DensityUtils2.dpToPx(8);
        paddingRight = DensityUtils2.dpToPx(8);

        // The view listens to its own clicks, so View's click handling ends up in onClick and then
        // handleClick.
        setOnClickListener(this);

        decorHelper = new CalendarMonthBuilder(this, this);
    }

    /**
     * Index in days of the highlighted cell, or -1 when none. buildDays sets it to today, onDraw
     * resets it from the delegate's selectedDay on every frame, and getIndex overwrites it with
     * the tapped cell.
     */
    int selectedIndex = -1;

    /**
     * Must run before setYearMonth, since buildDays reads the delegate's item height and current
     * date. The title, selected and scheme text paints copy the main text size. setItemHeight runs
     * last so that textBaseline is measured with the new size.
     */
    void setup(CalendarAttrs delegate) {
        calendarDelegate = delegate;

        currentTextColor = delegate.getMonthTextColor();
        dayTextColor = delegate.getYearTextColor();
        selectedTextPaint.setColor(delegate.getAccentColor());
        mainTextPaint.setColor(delegate.getMonthTextColor());
        titleTextPaint.setColor(delegate.getHeaderBackground());
        lunarTextPaint.setColor(delegate.getYearTextColor());
        outMonthTextColor = delegate.getHintColor();
        lunarSelectedPaint.setColor(outMonthTextColor);
        schemeColor = delegate.getDividerColor();
        schemePaint.setColor(schemeColor);
        schemeTextColor = delegate.getSelectedTextColor();
        schemeTextPaint.setColor(schemeTextColor);
        unselectedTextColor = delegate.getDisabledTextColor();

        mainTextPaint.setTextSize(delegate.getTitleTextSize());
        titleTextPaint.setTextSize(mainTextPaint.getTextSize());
        selectedTextPaint.setTextSize(mainTextPaint.getTextSize());
        schemeTextPaint.setTextSize(mainTextPaint.getTextSize());
        lunarTextPaint.setTextSize(delegate.getWeekTextSize());

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(delegate.getPressedColor());
        selectedColor = delegate.getWeekdayTextColor();
        selectedTextColor = delegate.getLunarTextColor();
        setItemHeight(delegate.getItemHeight());
    }

    /**
     * Picks a shape for a date in list from its column and its neighbours in the grid. A run
     * starts with drawSchemeMarker, continues with drawRangeMiddle and ends with drawRangeEnd; a
     * lone day gets drawDayBox. If list holds cells 9, 10 and 11, cell 9 has no previous member
     * and gets the start marker, cell 10 gets the middle and cell 11 the end.
     */
    private void drawRangeItem(List<CalendarDate> list, CalendarDate date, final int position, int x, int y, int color, Canvas canvas) {

        if (list != null && list.contains(date)) {

            // (index + 1) % 7 is 1 in the first column and 0 in the last. Each edge column checks
            // only the neighbour inside its own row, so a run never joins across rows.
            if ((indexOfDay(date) + 1) % 7 == 1) {

                if (list.contains(days.get(position + 1)))
                    drawSchemeMarker(canvas, date, x, y, color);
                else drawDayBox(canvas, date, x, y, color);
            } else if ((indexOfDay(date) + 1) % 7 == 0) {
                if (list.contains(days.get(position - 1))) {
                    drawRangeEnd(canvas, date, x, y, color);
                } else {
                    drawDayBox(canvas, date, x, y, color);
                }
            } else {
                if (!list.contains(days.get(position - 1))) {
                    drawSchemeMarker(canvas, date, x, y, color);
                } else if (!list.contains(days.get(position + 1))) {
                    drawRangeEnd(canvas, date, x, y, color);
                } else {
                    drawRangeMiddle(canvas, date, x, y, color);
                }
            }
        }
    }

    /**
     * Follows the same shape rules as drawRangeItem, but only for days whose time is not after
     * now. A one-element list always draws a box, and every drawn cell also gets drawCellMarker on
     * top.
     */
    private void drawPastRangeItem(List<CalendarDate> list, CalendarDate date, final int position, int x, int y, int color, Canvas canvas) {

        if (list != null && list.contains(date) && date.getTimeInMillis() <= System.currentTimeMillis()) {

            if (list.size() == 1) {
                drawDayBox(canvas, date, x, y, color);
            } else if ((indexOfDay(date) + 1) % 7 == 1) {
                if (list.contains(days.get(position + 1)))
                    drawSchemeMarker(canvas, date, x, y, color);
                else drawDayBox(canvas, date, x, y, color);
            } else if ((indexOfDay(date) + 1) % 7 == 0) {
                if (list.contains(days.get(position - 1))) {
                    drawRangeEnd(canvas, date, x, y, color);
                } else {
                    drawDayBox(canvas, date, x, y, color);
                }
            } else {
                if (!list.contains(days.get(position - 1))) {
                    drawSchemeMarker(canvas, date, x, y, color);
                } else if (!list.contains(days.get(position + 1))) {
                    drawRangeEnd(canvas, date, x, y, color);
                } else {
                    drawRangeMiddle(canvas, date, x, y, color);
                }
            }
            drawCellMarker(canvas, date, x, y);
        }
    }

    /**
     * Applies the same neighbour and column rules as drawRangeItem, for the list and colour passed
     * in.
     */
    private void drawRangeEndItem(List<CalendarDate> list, CalendarDate date, final int position, int x, int y, int color, Canvas canvas) {

        if (list != null && list.contains(date)) {

            if ((indexOfDay(date) + 1) % 7 == 1) {
                if (list.contains(days.get(position + 1)))
                    drawSchemeMarker(canvas, date, x, y, color);
                else drawDayBox(canvas, date, x, y, color);
            } else if ((indexOfDay(date) + 1) % 7 == 0) {
                if (list.contains(days.get(position - 1))) {
                    drawRangeEnd(canvas, date, x, y, color);
                } else {
                    drawDayBox(canvas, date, x, y, color);
                }
            } else {
                if (!list.contains(days.get(position - 1))) {
                    drawSchemeMarker(canvas, date, x, y, color);
                } else if (!list.contains(days.get(position + 1))) {
                    drawRangeEnd(canvas, date, x, y, color);
                } else {
                    drawRangeMiddle(canvas, date, x, y, color);
                }
            }
        }
    }

    /**
     * Each matching day is drawn alone as a box plus a cell marker, with no neighbour checks.
     */
    private void drawSingleRangeItem(List<CalendarDate> list, CalendarDate date, final int position, int x, int y, int color, Canvas canvas) {

        if (list != null && list.contains(date)) {
            drawDayBox(canvas, date, x, y, color);
            drawCellMarker(canvas, date, x, y);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing has been built yet, so days may still be null.
        if (weekCount == 0) {
            return;
        }

        // Integer division drops any leftover pixels on the right. A width of 996 with 16 px on
        // each side gives 964 / 7 = 137.
        cellWidth = (getWidth() - paddingLeft - paddingRight) / 7;

        onBeforeDraw();

        // This gives -1 when the selected day is outside the shown weeks.
        selectedIndex = days.indexOf(calendarDelegate.selectedDay);

        int index;

        new ArrayList<>();

        int position = 0;

        for (index = 0; index < weekCount; index++) {
            for (int j = 0; j < 7; j++) {
                int x = cellWidth * j + paddingLeft;
                int y = index * itemHeight;
                onPrepareCell(x, y);

                CalendarDate calendar = days.get(position);
                // The colours are reset per cell because the branches below change these shared
                // paints for earlier cells.
                lunarTextPaint.setColor(dayTextColor);
                lunarSelectedPaint.setColor(outMonthTextColor);

                boolean isSelectedDay = false;

                if (position == selectedIndex) {
                    isSelectedDay = true;
                }

                // The matching selectedDates entry supplies the scheme text and colour for this
                // cell before it is drawn.
                if (calendarDelegate.selectedDates != null && calendarDelegate.selectedDates.contains(calendar)) {
                    CalendarDate scheme = calendarDelegate.selectedDates.get(calendarDelegate.selectedDates.indexOf(calendar));
                    calendar.setScheme(scheme.getScheme());
                    calendar.setSchemeColor(scheme.getSchemeColor());

                    if (isSelectedDay) {
                        schemeTextPaint.setColor(selectedColor);
                        lunarTextPaint.setColor(selectedTextColor);
                        drawSelectedDay(canvas, calendar, x, y, true);
                    } else {
                        // A scheme colour of 0 falls back to the delegate's default scheme colour.
                        schemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : schemeColor);
                        schemeTextPaint.setColor(this.schemeTextColor);
                        lunarTextPaint.setColor(unselectedTextColor);
                        drawDayBase(canvas, scheme, x, y);
                    }
                    drawDay(canvas, calendar, x, y, true, isSelectedDay);
                } else {
                    mainTextPaint.setColor(currentTextColor);
                    drawDay(canvas, calendar, x, y, false, isSelectedDay);
                }

                // The four range layers are drawn in this order, so a later layer paints over an
                // earlier one on the same cell.
                if (!AppSettings.getReminderOn()) {
                    drawRangeItem(decorHelper.getMainDays(), calendar, position, x, y, AppContext.getContext().getResources().getColor(R.color.fh), canvas);
                    drawRangeEndItem(decorHelper.getFertileDays(), calendar, position, x, y, AppContext.getContext().getResources().getColor(R.color.d7), canvas);
                    drawSingleRangeItem(decorHelper.getHighlightedDays(), calendar, position, x, y, AppContext.getContext().getResources().getColor(R.color.fe), canvas);
                    drawPastRangeItem(decorHelper.getPeriodDays(), calendar, position, x, y, AppContext.getContext().getResources().getColor(R.color.bx), canvas);
                }

                // The selected day is drawn last, over every range layer. A selected day that has
                // a scheme is therefore drawn twice.
                if (isSelectedDay) {
                    mainTextPaint.setColor(selectedColor);
                    lunarTextPaint.setColor(selectedTextColor);
                    drawSelectedDay(canvas, calendar, x, y, false);
                    drawCellMarker(canvas, calendar, x, y);
                }

                position++;
            }
        }
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // A multi-touch gesture is refused outright and never reaches View's click handling.
        if (event.getPointerCount() > 1)
            return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                isTap = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isTap) {
                    // Only vertical travel over 50 px cancels the tap; horizontal movement is not
                    // checked.
                    isTap = Math.abs(event.getY() - touchY) <= 50;
                }
                break;
            case MotionEvent.ACTION_UP:
                // The release point is what getIndex later reads to find the tapped cell.
                touchX = event.getX();
                touchY = event.getY();
                break;
        }
        return super.onTouchEvent(event);
    }

    // The click is routed through the click-tracking aspect, which ends up in handleClick.
    @Override
    public void onClick(View v) {
        // signature is set in the static initialiser, so it already exists when the first click
        // arrives.
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] args = {this, v, joinPoint};
        aspect.onClick(new ClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart signature = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("MonthView.java",
                MonthView.class);
        signature = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.calendar.MonthView",
                        "android.view.View", "v", "", "void"), 551);
    }

    static {
        initJoinPoints();
    }

    /**
     * Static, so the view is passed in explicitly; every field access goes through view.
     */
    public static final void handleClick(MonthView view, View v, JoinPoint jp) {
        CalendarDate index;
        // getIndex also overwrites selectedIndex with the tapped cell, even when it returns null.
        if (view.isTap && (index = view.getIndex()) != null) {
            long indexMillis = CalendarDayUtils.toMillis(index);
            long currentTimeMillis = System.currentTimeMillis();

            // When other months are not displayed, only dates before the current time are handled.
            if (view.calendarDelegate.isDisplayOtherMonths() || indexMillis < currentTimeMillis) {

                boolean isRange = CalendarUtil.isCalendarInRange(index, view.calendarDelegate.getStartYear(),
                        view.calendarDelegate.getStartMonth(), view.calendarDelegate.getEndYear(),
                        view.calendarDelegate.getEndMonth());

                // Outside the delegate's year and month range, the selection is put back to the
                // delegate's day and nothing is reported.
                if (!isRange) {
                    view.selectedIndex = view.days.indexOf(view.calendarDelegate.selectedDay);
                    return;
                }

                if (!index.isCurrentMonth() && view.calendarLayout != null) {

                    int currentItem = view.calendarLayout.monthViewPager.getCurrentItem();
                    int targetItem;
                    // A tap in the first row on a day outside this month means the previous month,
                    // and any later row means the next month.
                    if (view.selectedIndex < 7) {
                        targetItem = currentItem - 1;
                    } else {
                        targetItem = currentItem + 1;
                    }
                    view.calendarLayout.monthViewPager.setCurrentItem(targetItem);
                }

                if (view.calendarDelegate.calendarClickListener != null) {
                    view.calendarDelegate.calendarClickListener.onCalendarClick(index);
                }
                if (view.calendarLayout != null) {
                    if (index.isCurrentMonth()) {
                        // A day in this month is passed as its grid position; a day outside it is
                        // passed as its week of the month instead.
                        view.calendarLayout.setSelectPosition(view.days.indexOf(index));
                    } else {
                        view.calendarLayout.setSelectWeek(CalendarUtil.getWeekOfMonth(index));
                    }
                }
                if (view.calendarDelegate.dateSelectedListener != null) {
                    view.calendarDelegate.dateSelectedListener.onDateSelected(index, true);
                }
                if (view.calendarDelegate.monthDateSelectedListener != null) {
                    view.calendarDelegate.monthDateSelectedListener.onMonthDateSelected(index);
                }
            }
        }
    }

    /**
     * Maps touchX and touchY to a cell index and stores it in selectedIndex. A touch just left of
     * the padding still truncates to column 0, and a row beyond the grid returns null.
     */
    private CalendarDate getIndex() {

        int width = ((getWidth() - paddingLeft - paddingRight) / 7);
        // Column and row are plain integer divisions of the touch point, the column measured from
        // the left padding. With a 140 px cell, 20 px left padding and touchX 300 the column is 2;
        // with itemHeight 60 and touchY 130 the row is 2, giving cell 16.
        int column = ((int) (touchX - paddingLeft) / width);
        // Touches in the right padding or the leftover pixels give a column of 7 or more, so they
        // are clamped to the last column.
        if (column >= 7)
            column = 6;
        int row = (int) touchY / itemHeight;
        selectedIndex = row * 7 + column;
        if (selectedIndex < 0 || selectedIndex >= days.size()) {
            return null;
        }
        return days.get(selectedIndex);
    }

    void setSelectedCalendar(CalendarDate calendar) {
        // Gives -1 when the date is not in the shown weeks.
        selectedIndex = days.indexOf(calendar);
    }

    /**
     * month is 1-based, matching the currentMonth - 1 passed to Calendar.set in buildDays.
     * selected is handed on to updateSchemes.
     */
    void setYearMonth(int year, int month, final int selected) {
        currentYear = year;
        currentMonth = month;
        buildDays(selected);
    }

    // Fills whole weeks: trailing days of the previous month, this month, then leading days of the next month.
    @SuppressLint("WrongConstant")
    void buildDays(final int selected) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(currentYear, currentMonth - 1, 1);
        // DAY_OF_WEEK counts Sunday as 1, so a month starting on a Wednesday (4) gets 3 leading
        // cells and one starting on a Sunday gets none.
        final int preCount = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        final int monthCount = CalendarUtil.getMonthDaysCount(currentYear, currentMonth);
        calendar.set(currentYear, currentMonth - 1, monthCount);
        final int totalCells = 7 * CalendarUtil.getMonthWeekCount(currentYear, currentMonth);
        final int weekCount = totalCells / 7;
        // Five rows are made 6/5 as tall, so they fill the height of six: a delegate height of 100
        // becomes 120. The value is based on the delegate's height, so it does not grow again on
        // repeated calls.
        if (weekCount == 5) {
            itemHeight = calendarDelegate.getItemHeight() * 6 / 5;
            setItemHeight(itemHeight);
        }

        int preYearCurrent = currentYear;
        int preMothCurrent = currentMonth;
        int nextMonthYear = currentYear;
        int nextMonthCurrent;
        int preDaysCount = 0;
        int preMonthCount;

        // January takes December of the year before as its previous month, and December takes
        // January of the year after as its next month.
        if (currentMonth == 1) {
            preYearCurrent -= 1;
            nextMonthCurrent = currentMonth + 1;
            preMothCurrent = 12;
            if (preCount != 0) {
                preMonthCount = CalendarUtil.getMonthDaysCount(preYearCurrent, 12);
                preDaysCount = preMonthCount;
            }
        } else if (currentMonth == 12) {
            preMothCurrent = currentMonth - 1;
            nextMonthCurrent = 1;
            nextMonthYear += 1;
            if (preCount != 0) {
                preMonthCount = CalendarUtil.getMonthDaysCount(preYearCurrent, preMothCurrent);
                preDaysCount = preMonthCount;
            }
        } else {
            preMothCurrent = currentMonth - 1;
            nextMonthCurrent = currentMonth + 1;
            if (preCount != 0) {
                preMonthCount = CalendarUtil.getMonthDaysCount(preYearCurrent, preMothCurrent);
                preDaysCount = preMonthCount;
            }
        }

        // The list is created once and then cleared in place, so callers holding the list from
        // getItems see the new month.
        if (days == null) {
            days = new ArrayList<>();
        }

        days.clear();

        int iDataN = 1;

        for (int i = 0; i < totalCells; i++) {
            CalendarDate calendarDate = new CalendarDate();
            if (i < preCount) {
                calendarDate.setYear(preYearCurrent);
                calendarDate.setMonth(preMothCurrent);
                // Leading days count back from the previous month's last day. With 30 days and
                // preCount 3, cells 0 to 2 get 28, 29 and 30.
                calendarDate.setDay(preDaysCount - preCount + i + 1);
                calendarDate.setTimeInMillis(CalendarDayUtils.toMillis(calendarDate));
            } else if (i >= monthCount + preCount) {
                calendarDate.setYear(nextMonthYear);
                calendarDate.setMonth(nextMonthCurrent);
                calendarDate.setDay(iDataN);
                calendarDate.setTimeInMillis(CalendarDayUtils.toMillis(calendarDate));
                iDataN += 1;
            } else {
                calendarDate.setYear(currentYear);
                calendarDate.setMonth(currentMonth);
                calendarDate.setCurrentMonth(true);
                int day = i - preCount + 1;
                calendarDate.setDay(day);
                calendarDate.setTimeInMillis(CalendarDayUtils.toMillis(calendarDate));
            }

            // Today's cell is flagged and also becomes the selection. If today is not in the grid,
            // selectedIndex keeps its previous value.
            if (calendarDate.equals(calendarDelegate.getCurrentDate())) {
                calendarDate.setCurrentDay(true);
                selectedIndex = i;
            }

            calendarDate.setWeekend(CalendarUtil.isWeekend(calendarDate));
            calendarDate.setWeek(CalendarUtil.getWeekday(calendarDate));

            calendarDate.setLunar(LunarUtil.getLunarText(calendarDate.getYear(), calendarDate.getMonth(), calendarDate.getDay()));
            days.add(calendarDate);
        }

        // onDraw and onMeasure read this row count.
        this.weekCount = days.size() / 7;
        updateSchemes(selected);
    }

    /**
     * Copies the scheme of every selectedDates entry equal to a shown day; when several match, the
     * last one wins. The range lists are rebuilt only under the same reminder flag that gates
     * drawing in onDraw.
     */
    void updateSchemes(final Integer integer) {
        if (calendarDelegate.selectedDates != null) {
            for (CalendarDate day : days) {
                for (CalendarDate s : calendarDelegate.selectedDates) {
                    if (s.equals(day)) {
                        day.setScheme(s.getScheme());
                    }
                }
            }
        }

        if (!AppSettings.getReminderOn()) {
            decorHelper.buildDays(integer);
        }
    }

    int indexOfDay(CalendarDate date) {
        return days.indexOf(date);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        // Before any days are built, the parent's height spec is used unchanged. Otherwise the
        // height is exact: six rows of 120 give 720.
        if (weekCount != 0) {
            height = itemHeight * weekCount;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Centres the text vertically in a row. With itemHeight 100, descent 4, top -20 and bottom 5,
     * the baseline is 50 - 4 + 12.5 = 58.5. Call it after changing the main text size.
     */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        Paint.FontMetrics metrics = mainTextPaint.getFontMetrics();
        textBaseline = this.itemHeight / 2 - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    /**
     * Runs once per frame after cellWidth is known and before any cell is drawn.
     */
    protected void onBeforeDraw() {
    }

    /**
     * Runs before each cell is drawn, with the cell's top-left corner.
     */
    protected void onPrepareCell(int x, int y) {

    }

    /**
     * Called for a non-selected day that has a selectedDates entry, passing that entry, with
     * schemePaint already coloured.
     */
    protected abstract void drawDayBase(Canvas canvas, CalendarDate scheme, int x, int y);


    /**
     * Called once for every cell. hasScheme is true when the day is in selectedDates.
     */
    protected abstract void drawDay(Canvas canvas, CalendarDate calendar, int x, int y, boolean hasScheme, boolean isSelected);


    /**
     * Called before drawDay with hasScheme true for a selected day that has a scheme, and again
     * after the range layers with hasScheme false.
     */
    protected abstract void drawSelectedDay(Canvas canvas, CalendarDate calendar, int x, int y, boolean hasScheme);


    protected abstract void drawRangeMiddle(Canvas canvas, CalendarDate calendar, int x, int y, int color);


    protected abstract void drawRangeEnd(Canvas canvas, CalendarDate calendar, int x, int y, int color);


    /**
     * Drawn on top of past-range days, single-range days and the selected day.
     */
    protected abstract void drawCellMarker(Canvas canvas, CalendarDate calendar, int x, int y);


    protected abstract void drawSchemeMarker(Canvas canvas, CalendarDate calendar, int x, int y, int color);


    protected abstract void drawDayBox(Canvas canvas, CalendarDate calendar, int x, int y, int color);

    /**
     * Measured in dp. It sets the initial text sizes until setup replaces them with the delegate's
     * sizes.
     */
    static final int defaultTextSize = 14;
}
