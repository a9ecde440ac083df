/*
 * Draws one row of calendar day cells for editing, layering a circle, a marker bitmap, rounded
 * band shapes and the day number in each cell according to the config's mode. In mode 0 the bands
 * come from the four day lists that a PeriodPredictor built around this view holds, and they show
 * only while reminders are off. In mode 1 each day up to the config's max date gets marked circles
 * and the marker bitmap. For each band list, whether a day's neighbours in the days list are also
 * in that list picks a full capsule, a left cap, a right cap or a plain middle strip. Consecutive
 * days therefore join into one band that breaks at row edges. Drawing relies on circleRadius and
 * todayBoxWidth, which stay 0 until computeSizes runs.
 */
package com.solberix.tracker.menstrual.cycle.cherry.calendar.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.List;

import app.download.ipc.AppSettings;
import app.download.ipc.BitmapUtils;
import app.download.ipc.CalendarConfig;
import app.download.ipc.CalendarDay;
import app.download.ipc.DateUtil;
import app.download.ipc.PeriodPredictor;
import app.download.ipc.ScreenUtils;
import app.download.ipc.StringCrypto;

public class BlackEditWeekView extends EditWeekView {

    /**
     * Fill and stroke paints for the four band kinds. The colors given in initPaints are replaced
     * by the config's primary and secondary colors once setup runs.
     */
    private Paint filledPaint = new Paint();
    private Paint outlinePaint = new Paint();
    private Paint secondOutlinePaint = new Paint();
    private Paint rangeFillPaint = new Paint();
    /**
     * Holds the cycle, period, menstrual and ovulation day lists that the band drawers read.
     * refreshSelection asks it to refresh only in mode 0 with reminders off.
     */
    private PeriodPredictor selectionHelper = new PeriodPredictor(this);
    /**
     * The today indicator bar's height, its gap below the circle and its corner radius, converted
     * from dp to px once when the view is built.
     */
    private int todayBoxHeight = ScreenUtils.dpToPx(getContext(), 4.0F);
    private int todayBoxOffset = ScreenUtils.dpToPx(getContext(), 2.0F);
    private int todayCornerRadius = ScreenUtils.dpToPx(getContext(), 3.0F);
    /**
     * Derived from circleRadius in computeSizes.
     */
    private int todayBoxWidth;
    private int circleRadius;
    /**
     * Drawn beside the circle in mode 1. Its width and height are cached so each draw avoids
     * repeated getter calls.
     */
    private Bitmap markerBitmap = BitmapUtils.INSTANCE.decodeRgb565(getResources(), R.drawable.ou);
    private int markerBitmapWidth = markerBitmap.getWidth();
    private int markerBitmapHeight = markerBitmap.getHeight();
    private int markerBitmapMargin = ScreenUtils.dpToPx(getContext(), 2.0F);
    /**
     * Height of every capsule and the diameter of its rounded ends, because the cap arcs are drawn
     * in a square of this size.
     */
    private int selectionSize = ScreenUtils.dpToPx(getContext(), 24.0F);
    /**
     * Stroke width of the outline paints. Outline shapes are inset horizontally by the same
     * amount.
     */
    private int strokeWidth = ScreenUtils.dpToPx(getContext(), 1.0F);

    /**
     * Field initializers run after the superclass constructor returns, so getContext and
     * getResources are usable there, and the paints exist before initPaints configures them.
     */
    public BlackEditWeekView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public BlackEditWeekView(Context context) {
        this(context, null);
    }

    public BlackEditWeekView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Fixes style, anti-aliasing and stroke width for each paint. Colors set here last only until
     * setup overwrites them.
     */
    private void initPaints() {
        filledPaint.setColor(Color.parseColor(StringCrypto.decryptString("")));
        filledPaint.setAntiAlias(true);
        filledPaint.setStyle(Paint.Style.FILL);

        outlinePaint.setColor(Color.parseColor(StringCrypto.decryptString("")));
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(strokeWidth);

        secondOutlinePaint.setColor(Color.parseColor(StringCrypto.decryptString("")));
        secondOutlinePaint.setAntiAlias(true);
        secondOutlinePaint.setStyle(Paint.Style.STROKE);
        secondOutlinePaint.setStrokeWidth(strokeWidth);

        rangeFillPaint.setColor(Color.parseColor(StringCrypto.decryptString("")));
        rangeFillPaint.setAntiAlias(true);
        rangeFillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    void setup(CalendarConfig config) {
        // The colors are read from this.config after the superclass setup, not from the parameter.
        super.setup(config);
        filledPaint.setColor(this.config.getPrimaryColor());
        outlinePaint.setColor(this.config.getPrimaryColor());
        secondOutlinePaint.setColor(this.config.getSecondaryColor());
        rangeFillPaint.setColor(this.config.getSecondaryColor());
    }

    @Override
    void applyData(Object data) {
    }

    @Override
    void refreshSelection() {
        // Mirrors drawDayDecoration, which draws bands only in mode 0 with reminders off. The
        // helper's lists are refreshed only in that case, and any other case just requests a
        // redraw.
        if (AppSettings.getReminderOn() || config.getMode() != 0) {
            invalidate();
        } else {
            selectionHelper.refresh();
        }
    }

    @Override
    protected void computeSizes() {
        // Example: cellWidth 90 and cellHeight 120 give radius 30 and a today bar 40 px wide.
        circleRadius = Math.min(cellWidth, cellHeight) / 3;
        todayBoxWidth = circleRadius * 4 / 3;
    }

    /**
     * The index is the cell's 0-based position in this.days. Neighbours are read at index - 1 and
     * index + 1 to decide how the outline joins adjacent cells.
     */
    private void drawRangeOutline(Canvas canvas, CalendarDay day, int index, int left, int top) {
        List<CalendarDay> cycleDays = this.selectionHelper.getCycleDays();
        if (cycleDays == null || cycleDays.size() <= 0 || !cycleDays.contains(day)) {
            return;
        }
        // position is 1-based, so col 1 marks the first cell of a row and col 0 the last. For
        // example, index 0 gives col 1, index 6 gives position 7 and col 0, and index 7 starts the
        // next row with col 1.
        int position = index + 1;
        int col = position % 7;
        // A first-column cell has no left neighbour in its row, so only the next day decides
        // between an open left cap and a closed capsule.
        if (col == 1) {
            if (cycleDays.contains(this.days.get(position))) {
                drawLeftCap(canvas, left, top, this.outlinePaint);
            } else {
                drawFullCapsule(canvas, left, top, this.outlinePaint);
            }
        } else if (col == 0) {
            if (cycleDays.contains(this.days.get(index - 1))) {
                drawRightCap(canvas, left, top, this.outlinePaint);
            } else {
                drawFullCapsule(canvas, left, top, this.outlinePaint);
            }
        } else if (cycleDays.contains(this.days.get(index - 1)) || cycleDays.contains(this.days.get(position))) {
            if (!cycleDays.contains(this.days.get(index - 1))) {
                drawLeftCap(canvas, left, top, this.outlinePaint);
            } else if (cycleDays.contains(this.days.get(position))) {
                drawMiddleSegment(canvas, left, top, this.outlinePaint);
            } else {
                drawRightCap(canvas, left, top, this.outlinePaint);
            }
        } else {
            drawFullCapsule(canvas, left, top, this.outlinePaint);
        }
    }

    private void drawFullCapsule(Canvas canvas, int left, int top, Paint paint) {
        // Vertically centres the capsule in the cell. For example, cellHeight 120 and
        // selectionSize 72 give a top 24 px below the cell's top. A corner radius of half the
        // height makes the ends fully round.
        int capsuleTop = top + ((cellHeight - selectionSize) / 2);
        int capsuleBottom = capsuleTop + selectionSize;
        RectF rect = new RectF(this.strokeWidth + left, capsuleTop, (left + cellWidth) - this.strokeWidth, capsuleBottom);
        canvas.drawRoundRect(rect, selectionSize / 2, selectionSize / 2, paint);
    }

    private void drawLeftCap(Canvas canvas, int left, int top, Paint paint) {
        int capsuleTop = top + ((cellHeight - selectionSize) / 2);
        int capsuleBottom = capsuleTop + selectionSize;
        RectF rect = new RectF(this.strokeWidth + left, capsuleTop, left + selectionSize, capsuleBottom);
        // Canvas angles run clockwise from 3 o'clock, so starting at 90 (bottom) and sweeping 180
        // traces the left half circle. useCenter false keeps it an open stroke.
        canvas.drawArc(rect, 90, 180, false, paint);
        // The edge lines start at the arc's centre and run to the cell's right edge, where they
        // meet the next cell's strip.
        canvas.drawLine(left + (selectionSize / 2), capsuleTop, left + cellWidth, capsuleTop, paint);
        canvas.drawLine(left + (selectionSize / 2), capsuleBottom, left + cellWidth, capsuleBottom, paint);
    }

    private void drawRightCap(Canvas canvas, int left, int top, Paint paint) {
        int capsuleTop = top + ((cellHeight - selectionSize) / 2);
        int capsuleBottom = capsuleTop + selectionSize;
        canvas.drawLine(left, capsuleTop, (left + cellWidth) - (selectionSize / 2), capsuleTop, paint);
        canvas.drawLine(left, capsuleBottom, (left + cellWidth) - (selectionSize / 2), capsuleBottom, paint);
        RectF rect = new RectF((left + cellWidth) - selectionSize, capsuleTop, (left + cellWidth) - this.strokeWidth, capsuleBottom);
        // Starting at 270 (top) and sweeping 180 draws the right half circle that closes the band.
        canvas.drawArc(rect, 270, 180, false, paint);
    }

    private void drawMiddleSegment(Canvas canvas, int left, int top, Paint paint) {
        int capsuleTop = top + ((cellHeight - selectionSize) / 2);
        int capsuleBottom = capsuleTop + selectionSize;
        // With no ends, the top and bottom lines span the whole cell width so neighbouring strips
        // connect.
        canvas.drawLine(left, capsuleTop, left + cellWidth, capsuleTop, paint);
        canvas.drawLine(left, capsuleBottom, left + cellWidth, capsuleBottom, paint);
    }

    /**
     * Only days before today's start, or today itself, are filled. Later days in the list fall
     * through both branches and get nothing.
     */
    private void drawFilledRange(Canvas canvas, CalendarDay day, int index, int left, int top) {
        List<CalendarDay> selectedDays = this.selectionHelper.getPeriodDays();
        long todayStart = DateUtil.getTodayStart().getTimeInMillis();
        if (selectedDays == null || selectedDays.size() <= 0 || !selectedDays.contains(day)) {
            return;
        }
        if (day.getTimeInMillis() < todayStart) {
            // A single-day list is always a closed capsule, so the neighbour checks are skipped.
            if (selectedDays.size() == 1) {
                drawFilledCapsule(canvas, left, top, this.filledPaint);
                return;
            }
            // Same neighbour rules as drawRangeOutline, using filled shapes.
            int position = index + 1;
            int col = position % 7;
            if (col == 1) {
                if (selectedDays.contains(this.days.get(position))) {
                    drawFilledLeftCap(canvas, left, top, this.filledPaint);
                } else {
                    drawFilledCapsule(canvas, left, top, this.filledPaint);
                }
            } else if (col == 0) {
                if (selectedDays.contains(this.days.get(index - 1))) {
                    drawFilledRightCap(canvas, left, top, this.filledPaint);
                } else {
                    drawFilledCapsule(canvas, left, top, this.filledPaint);
                }
            } else if (selectedDays.contains(this.days.get(index - 1)) || selectedDays.contains(this.days.get(position))) {
                if (!selectedDays.contains(this.days.get(index - 1))) {
                    drawFilledLeftCap(canvas, left, top, this.filledPaint);
                } else if (selectedDays.contains(this.days.get(position))) {
                    drawFilledSegment(canvas, left, top, this.filledPaint);
                } else {
                    drawFilledRightCap(canvas, left, top, this.filledPaint);
                }
            } else {
                drawFilledCapsule(canvas, left, top, this.filledPaint);
            }
        } else if (day.getTimeInMillis() == todayStart) {
            // Today only looks back, so a filled band always ends at today with a right cap. The
            // column test comes first and short-circuits, which keeps a first-column cell from
            // reading days.get(index - 1).
            if ((index + 1) % 7 != 1 && selectedDays.contains(this.days.get(index - 1))) {
                drawFilledRightCap(canvas, left, top, this.filledPaint);
            } else {
                drawFilledCapsule(canvas, left, top, this.filledPaint);
            }
        }
    }

    /**
     * Filled shapes are not inset by strokeWidth, so they cover the full cell width and touch
     * their neighbours.
     */
    private void drawFilledCapsule(Canvas canvas, int left, int top, Paint paint) {
        int capsuleTop = top + ((cellHeight - selectionSize) / 2);
        RectF rect = new RectF(left, capsuleTop, left + cellWidth, capsuleTop + selectionSize);
        canvas.drawRoundRect(rect, selectionSize / 2, selectionSize / 2, paint);
    }

    private void drawFilledLeftCap(Canvas canvas, int left, int top, Paint paint) {
        int capsuleTop = top + ((cellHeight - selectionSize) / 2);
        int capsuleBottom = capsuleTop + selectionSize;
        RectF rect = new RectF(left, capsuleTop, left + selectionSize, capsuleBottom);
        // useCenter true turns the arc into a filled half disc. The rectangle from its centre to
        // the right edge fills the rest of the cell.
        canvas.drawArc(rect, 90, 180, true, paint);
        canvas.drawRect(left + (selectionSize / 2), capsuleTop, left + cellWidth, capsuleBottom, paint);
    }

    private void drawFilledRightCap(Canvas canvas, int left, int top, Paint paint) {
        int capsuleTop = top + ((cellHeight - selectionSize) / 2);
        int capsuleBottom = capsuleTop + selectionSize;
        canvas.drawRect(left, capsuleTop, (left + cellWidth) - (selectionSize / 2), capsuleBottom, paint);
        RectF rect = new RectF((left + cellWidth) - selectionSize, capsuleTop, left + cellWidth, capsuleBottom);
        canvas.drawArc(rect, 270, 180, true, paint);
    }

    private void drawFilledSegment(Canvas canvas, int left, int top, Paint paint) {
        int capsuleTop = top + ((cellHeight - selectionSize) / 2);
        int capsuleBottom = capsuleTop + selectionSize;
        canvas.drawRect(left, capsuleTop, left + cellWidth, capsuleBottom, paint);
    }

    private void drawSecondOutline(Canvas canvas, CalendarDay day, int index, int left, int top) {
        // Same neighbour rules as drawRangeOutline, stroked with secondOutlinePaint.
        List<CalendarDay> menstrualDays = this.selectionHelper.getMenstrualDays();
        if (menstrualDays == null || menstrualDays.size() <= 0 || !menstrualDays.contains(day)) {
            return;
        }
        int position = index + 1;
        int col = position % 7;
        if (col == 1) {
            if (menstrualDays.contains(this.days.get(position))) {
                drawLeftCap(canvas, left, top, this.secondOutlinePaint);
            } else {
                drawFullCapsule(canvas, left, top, this.secondOutlinePaint);
            }
        } else if (col == 0) {
            if (menstrualDays.contains(this.days.get(index - 1))) {
                drawRightCap(canvas, left, top, this.secondOutlinePaint);
            } else {
                drawFullCapsule(canvas, left, top, this.secondOutlinePaint);
            }
        } else if (menstrualDays.contains(this.days.get(index - 1)) || menstrualDays.contains(this.days.get(position))) {
            if (!menstrualDays.contains(this.days.get(index - 1))) {
                drawLeftCap(canvas, left, top, this.secondOutlinePaint);
            } else if (menstrualDays.contains(this.days.get(position))) {
                drawMiddleSegment(canvas, left, top, this.secondOutlinePaint);
            } else {
                drawRightCap(canvas, left, top, this.secondOutlinePaint);
            }
        } else {
            drawFullCapsule(canvas, left, top, this.secondOutlinePaint);
        }
    }

    /**
     * Each day in this list gets its own closed capsule. Neighbours are never joined.
     */
    private void drawRangeFill(Canvas canvas, CalendarDay day, int index, int left, int top) {
        List<CalendarDay> rangeDays = this.selectionHelper.getOvulationDays();
        if (rangeDays == null || rangeDays.size() <= 0 || !rangeDays.contains(day)) {
            return;
        }
        drawFilledCapsule(canvas, left, top, this.rangeFillPaint);
    }

    @Override
    protected boolean drawDayBackground(Canvas canvas, CalendarDay calendarDay, int left, int top, boolean todaySelected) {
        if (this.config.getMode() == 0) {
            this.circlePaint.setColor(this.config.getCircleColor());
            // The circle is centred at half the cell width from left and at half the cell height,
            // whatever the row's top is.
            canvas.drawCircle((float) (left + (cellWidth / 2)), (float) (cellHeight / 2), (float) this.circleRadius, this.circlePaint);
        } else if (this.config.getMode() == 1) {
            this.circlePaint.setColor(this.config.getMarkedCircleColor());
            // In mode 1, days after the config's max date get no circle and no marker.
            if (calendarDay.getTimeInMillis() <= this.config.getMaxDate().getTimeInMillis()) {
                canvas.drawCircle((float) (left + (cellWidth / 2)), (float) (cellHeight / 2), (float) this.circleRadius, this.circlePaint);
                // This puts the bitmap's right edge on the circle's right edge. For example, left
                // 0, cellWidth 90, radius 30 and a 20 px bitmap give 55, which the margin then
                // shifts right.
                int lineHappySymbolSize = ((left + (cellWidth / 2)) + this.circleRadius) - this.markerBitmapWidth;
                // The bitmap's bottom is placed on the circle's lowest point.
                canvas.drawBitmap(this.markerBitmap, (float) (this.markerBitmapMargin + lineHappySymbolSize), (float) (((cellHeight / 2) + this.circleRadius) - this.markerBitmapHeight), null);
            }
        }
        // Always returns false in both modes.
        return false;
    }

    // The second int parameter is the cell's index in the day list, the range helpers get top 0.
    @Override
    protected void drawDayDecoration(Canvas canvas, CalendarDay calendarDay, int left, int top) {
        if (this.config.getMode() == 0) {
            if (!AppSettings.getReminderOn()) {
                // Order matters, because later layers paint over earlier ones in the same cell.
                // The ovulation fill therefore sits on top of the other bands.
                drawRangeOutline(canvas, calendarDay, top, left, 0);
                drawFilledRange(canvas, calendarDay, top, left, 0);
                drawSecondOutline(canvas, calendarDay, top, left, 0);
                drawRangeFill(canvas, calendarDay, top, left, 0);
            }
        } else if (this.config.getMode() == 1 && calendarDay.getTimeInMillis() <= this.config.getMaxDate().getTimeInMillis()) {
            // In mode 1, every day up to the max date gets a circle in todayCirclePaint, not just
            // today.
            canvas.drawCircle((float) (left + (cellWidth / 2)), (float) (cellHeight / 2), (float) this.circleRadius, this.todayCirclePaint);
        }
    }

    @Override
    protected void drawDayText(Canvas canvas, CalendarDay calendarDay, int left, int top, boolean todaySelected, boolean dateInRange) {
        Paint paint;
        float y = this.textBaseline;
        int x = left + (cellWidth / 2);
        if (this.config.getMode() == 0) {
            // Both in-range text paints take the config's text color on every draw, so a config
            // change shows without calling setup again.
            this.dayTextPaint.setColor(this.config.getTextColor());
            this.selectedDayTextPaint.setColor(this.config.getTextColor());
            if (dateInRange) {
                String text = String.valueOf(calendarDay.getDay());
                if (calendarDay.isCurrentDay()) {
                    paint = this.selectedDayTextPaint;
                } else {
                    paint = this.dayTextPaint;
                }
                canvas.drawText(text, (float) x, y, paint);
            } else if (calendarDay.getTimeInMillis() <= this.config.getMaxDate().getTimeInMillis() || !this.config.isFutureDimmed()) {
                String str = String.valueOf(calendarDay.getDay());
                if (calendarDay.isCurrentDay()) {
                    paint = this.todayTextPaint;
                } else {
                    paint = calendarDay.isCurrentMonth() ? this.monthTextPaint : this.otherMonthTextPaint;
                }
                canvas.drawText(str, (float) x, y, paint);
            } else {
                canvas.drawText(String.valueOf(calendarDay.getDay()), (float) x, y, this.otherMonthTextPaint);
            }
        } else if (this.config.getMode() == 1) {
            this.dayTextPaint.setColor(this.config.getMarkedTextColor());
            this.selectedDayTextPaint.setColor(this.config.getMarkedTextColor());
            // Unlike mode 0, the max-date check comes before the in-range check. Dimmed future
            // days therefore use otherMonthTextPaint even when in range.
            if (calendarDay.getTimeInMillis() <= this.config.getMaxDate().getTimeInMillis() || !this.config.isFutureDimmed()) {
                String str2 = String.valueOf(calendarDay.getDay());
                if (dateInRange) {
                    if (calendarDay.isCurrentDay()) {
                        paint = this.selectedDayTextPaint;
                    } else {
                        paint = this.dayTextPaint;
                    }
                } else if (calendarDay.isCurrentDay()) {
                    paint = this.todayTextPaint;
                } else {
                    paint = calendarDay.isCurrentMonth() ? this.monthTextPaint : this.otherMonthTextPaint;
                }
                canvas.drawText(str2, (float) x, y, paint);
            } else {
                canvas.drawText(String.valueOf(calendarDay.getDay()), (float) x, y, this.otherMonthTextPaint);
            }
        }
        if (calendarDay.isCurrentDay() && this.config != null && this.config.isShowTodayIndicator()) {
            // The bar is centred under the circle. For example, cellWidth 90 and todayBoxWidth 40
            // span left + 25 to left + 65, with its top at cellHeight / 2 + circleRadius +
            // todayBoxOffset.
            canvas.drawRoundRect(new RectF((float) (left + ((cellWidth - this.todayBoxWidth) / 2)), (float) (((cellHeight / 2) + this.circleRadius) + this.todayBoxOffset), (float) (left + ((cellWidth + this.todayBoxWidth) / 2)), (float) ((((cellHeight / 2) + this.circleRadius) + this.todayBoxOffset) + this.todayBoxHeight)), (float) this.todayCornerRadius, (float) this.todayCornerRadius, this.todayBoxPaint);
        }
    }

    @Override
    protected void drawDayOverlay(Canvas canvas, CalendarDay calendarDay, int left, int top) {
    }
}
