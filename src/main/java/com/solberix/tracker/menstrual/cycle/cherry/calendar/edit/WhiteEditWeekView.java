/*
 * Draws one week row of day cells for an editing calendar, using a CalendarConfig and the day
 * lists held by a PeriodPredictor. Paints get default styles in the constructor; setup(config)
 * then applies colours and sizes from the config, so drawing reads config state that setup has
 * already applied. In mode 0 each cell gets a circle or scaled badge background, then
 * future-cycle, past-period and marker circles, with text paints chosen from the same lists. In
 * mode 1 only days up to today get a circle, a corner badge and an edit circle. todayCalendar
 * holds the instant that splits past days from future days in every comparison.
 */
package com.solberix.tracker.menstrual.cycle.cherry.calendar.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.Calendar;
import java.util.List;

import app.download.ipc.AppSettings;
import app.download.ipc.BitmapUtils;
import app.download.ipc.CalendarConfig;
import app.download.ipc.CalendarDay;
import app.download.ipc.DateUtil;
import app.download.ipc.DensityUtils;
import app.download.ipc.PeriodPredictor;
import app.download.ipc.ScreenUtils;
import app.download.ipc.StringCrypto;
import app.download.ipc.TypefaceProvider;

public class WhiteEditWeekView extends EditWeekView {
    /**
     * Fill for past period days; drawPastHighlight attaches a new LinearGradient shader to it on
     * every call, so its colour is replaced by the shader.
     */
    private Paint gradientPaint = new Paint();
    /**
     * Fill for predicted future cycle days, and for period days that DateUtil reports as future.
     */
    private Paint solidPaint = new Paint();
    /**
     * Fill for days in the predictor's ovulation list.
     */
    private Paint markerPaint = new Paint();

    /**
     * Reference instant for past/future splits. Comparisons use raw milliseconds, so a day whose
     * millis equal today's counts as past (<=), never future.
     */
    private Calendar todayCalendar = Calendar.getInstance();

    /**
     * Width is derived in updateCircleRadius as 4/3 of the circle radius; the other three are
     * fixed in the constructor.
     */
    private int todayRectWidth;
    private int todayRectHeight;
    private int todayRectMargin;
    private int todayCornerRadius;
    /**
     * Decoded once in the constructor; drawn only in mode 1, at the lower-right of the day circle.
     */
    private Bitmap badgeBitmap;
    private int badgeWidth;
    private int badgeHeight;
    private int badgeMargin;

    protected Paint holidayTextPaint = new Paint();
    protected Paint markedTextPaint = new Paint();

    protected Paint pastTextPaint = new Paint();
    protected Paint subTextPaint = new Paint();
    protected Paint futureTextPaint = new Paint();

    /**
     * Set by updateCircleRadius; stays 0 until that runs, which would draw zero-size circles.
     */
    private int circleRadius;

    /**
     * Dash pattern of 10 px on, 10 px off with phase 1, shared by both stroke paints.
     */
    private PathEffect effect = new DashPathEffect(new float[]{10, 10, 10, 10}, 1);
    private Paint dashedStrokePaint = new Paint();
    private Paint outlinePaint = new Paint();

    /**
     * Source of the period, cycle, ovulation and menstrual day lists; every reader checks each
     * list for null and empty before calling contains.
     */
    private PeriodPredictor dayHighlighter = new PeriodPredictor(this);
    /**
     * Replaced with a freshly scaled bitmap on every mode-0 background draw that has a badge
     * drawable.
     */
    private Bitmap scaledBitmap;

    public WhiteEditWeekView(Context context) {
        this(context, null);
    }

    public WhiteEditWeekView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhiteEditWeekView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Today bar is 4dp tall, sits 2dp below the circle and has 3dp corners; its width depends
        // on the radius, so it is set later in updateCircleRadius.
        todayRectHeight = ScreenUtils.dpToPx(getContext(), 4);
        todayRectMargin = ScreenUtils.dpToPx(getContext(), 2);
        todayCornerRadius = ScreenUtils.dpToPx(getContext(), 3);
        // Badge width and height are read once here so cell drawing does not query the bitmap per
        // cell.
        badgeBitmap = BitmapUtils.INSTANCE.decodeRgb565(getResources(), R.drawable.ou);
        badgeWidth = badgeBitmap.getWidth();
        badgeHeight = badgeBitmap.getHeight();
        badgeMargin = ScreenUtils.dpToPx(getContext(), 2);

        initPaints();
    }

    /**
     * setup later overwrites the colours of the three fill paints, holiday, future and marked
     * text, and both stroke paints, plus holiday and past text size; subTextPaint's colour is
     * reset on each draw by getSubTextPaint.
     */
    private void initPaints() {
        gradientPaint.setColor(Color.parseColor(StringCrypto.decode("")));
        gradientPaint.setAntiAlias(true);
        gradientPaint.setStyle(Paint.Style.FILL);

        solidPaint.setColor(Color.parseColor(StringCrypto.decode("")));
        solidPaint.setAntiAlias(true);
        solidPaint.setStyle(Paint.Style.FILL);

        markerPaint.setColor(Color.parseColor(StringCrypto.decode("")));
        markerPaint.setAntiAlias(true);
        markerPaint.setStyle(Paint.Style.FILL);

        // All text paints centre text, so the x passed to drawText is the cell's horizontal
        // centre.
        holidayTextPaint.setAntiAlias(true);
        holidayTextPaint.setStyle(Paint.Style.FILL);
        holidayTextPaint.setTextAlign(Paint.Align.CENTER);
        holidayTextPaint.setColor(0xffed5353);
        holidayTextPaint.setFakeBoldText(true);
        holidayTextPaint.setTypeface(TypefaceProvider.getTypeface(getContext(), TypefaceProvider.NORMAL));
        holidayTextPaint.setTextSize(ScreenUtils.spToPx(getContext(), 14));

        markedTextPaint.setAntiAlias(true);
        markedTextPaint.setStyle(Paint.Style.FILL);
        markedTextPaint.setTextAlign(Paint.Align.CENTER);
        markedTextPaint.setFakeBoldText(true);
        markedTextPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.hb, null));
        markedTextPaint.setTypeface(TypefaceProvider.getTypeface(getContext(), TypefaceProvider.NORMAL));
        markedTextPaint.setTextSize(ScreenUtils.spToPx(getContext(), 14));

        pastTextPaint.setAntiAlias(true);
        pastTextPaint.setStyle(Paint.Style.FILL);
        pastTextPaint.setTextAlign(Paint.Align.CENTER);
        pastTextPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.hb, null));
        pastTextPaint.setFakeBoldText(true);
        pastTextPaint.setTypeface(TypefaceProvider.getTypeface(getContext(), TypefaceProvider.NORMAL));
        pastTextPaint.setTextSize(ScreenUtils.spToPx(getContext(), 14));

        futureTextPaint.setAntiAlias(true);
        futureTextPaint.setStyle(Paint.Style.FILL);
        futureTextPaint.setTextAlign(Paint.Align.CENTER);
        futureTextPaint.setColor(0xff000000);
        futureTextPaint.setFakeBoldText(true);
        futureTextPaint.setTypeface(TypefaceProvider.getTypeface(getContext(), TypefaceProvider.NORMAL));
        futureTextPaint.setTextSize(ScreenUtils.spToPx(getContext(), 14));

        // Small 6sp bold paint for the label drawn above the current day's number.
        subTextPaint.setAntiAlias(true);
        subTextPaint.setStyle(Paint.Style.FILL);
        subTextPaint.setTextAlign(Paint.Align.CENTER);
        subTextPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.hb, null));
        subTextPaint.setTypeface(TypefaceProvider.getTypeface(getContext(), TypefaceProvider.BOLD));
        subTextPaint.setTextSize(ScreenUtils.spToPx(getContext(), 6));

        // The dashed stroke outlines future cycle circles on top of the solid fill.
        dashedStrokePaint.setAntiAlias(true);
        dashedStrokePaint.setStyle(Paint.Style.STROKE);
        dashedStrokePaint.setFakeBoldText(true);
        dashedStrokePaint.setPathEffect(effect);
        dashedStrokePaint.setStrokeWidth(DensityUtils.dpToPx(1.0F));

        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setFakeBoldText(true);
        outlinePaint.setPathEffect(effect);
        outlinePaint.setStrokeWidth(DensityUtils.dpToPx(1.0F));
    }


    /**
     * Reads config.getToday() without a null check, so the config must carry a today value when
     * setup runs.
     */
    @Override
    void setup(CalendarConfig config) {
        super.setup(config);

        todayCalendar.setTimeInMillis(this.config.getToday().getTimeInMillis());

        gradientPaint.setColor(this.config.getPastHighlightColor());
        solidPaint.setColor(this.config.getPastSolidColor());
        markerPaint.setColor(this.config.getMarkerColor());
        holidayTextPaint.setColor(config.getTextColor());
        holidayTextPaint.setTextSize(config.getTextSize());
        futureTextPaint.setColor(config.getFutureTextColor());
        pastTextPaint.setTextSize(config.getTextSize());
        markedTextPaint.setColor(config.getMarkedTextColor());
        // textPaint is inherited; it is made bold here rather than in initPaints.
        textPaint.setFakeBoldText(true);
        outlinePaint.setColor(config.getTextColor());
        dashedStrokePaint.setColor(config.getDashColor());
    }

    @Override
    void refreshView() {
        if (AppSettings.getReminderOn() || config.getMode() != 0) {
            invalidate();
        } else {
            if (config.getToday() != null && todayCalendar.getTimeInMillis() != config.getToday().getTimeInMillis()) {
                todayCalendar.setTimeInMillis(config.getToday().getTimeInMillis());
            }
            dayHighlighter.refresh();
        }
    }

    @Override
    protected void updateCircleRadius() {
        circleRadius = config != null ? config.getRadius() : DensityUtils.dpToPx(18.0F);
        todayRectWidth = circleRadius * 4 / 3;
    }

    /**
     * Only days in the cycle list strictly after today qualify. The solid fill is drawn before the
     * dashed ring so the ring stays visible on top.
     */
    private void drawFutureHighlight(Canvas canvas, CalendarDay calendarDay, int x, int y) {
        List<CalendarDay> cycleDays = dayHighlighter.getCycleDays();
        if (cycleDays == null || cycleDays.size() <= 0 || !cycleDays.contains(calendarDay)
                || calendarDay.getTimeInMillis() <= todayCalendar.getTimeInMillis()) {
            return;
        }
        drawDayCircle(canvas, x, solidPaint);
        drawDayCircle(canvas, x, dashedStrokePaint);
    }

    /**
     * Only period days at or before today qualify. The gradient runs from the cell's bottom-left
     * (x, cellHeight) to its top-right (x + cellWidth, 0); it depends on x, so a new shader is
     * built per cell.
     */
    private void drawPastHighlight(Canvas canvas, CalendarDay calendarDay, int x, int y) {
        List<CalendarDay> periodDays = dayHighlighter.getPeriodDays();
        if (periodDays == null || periodDays.size() <= 0 || !periodDays.contains(calendarDay)) {
            return;
        }
        if (calendarDay.getTimeInMillis() > todayCalendar.getTimeInMillis()) return;
        LinearGradient radialGradient = new LinearGradient(x, cellHeight, cellWidth + x, 0,
                config.getGradientStartColor(), config.getGradientEndColor(), Shader.TileMode.CLAMP);
        gradientPaint.setShader(radialGradient);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(calendarDay.getTimeInMillis());

        drawDayCircle(canvas, x, DateUtil.isFutureDay(calendar) ? solidPaint : gradientPaint);
    }

    private void drawMarker(Canvas canvas, CalendarDay calendarDay, int x, int y) {
        List<CalendarDay> ovulationDays = dayHighlighter.getOvulationDays();
        if (ovulationDays == null || ovulationDays.size() <= 0 || !ovulationDays.contains(calendarDay)) {
            return;
        }
        drawDayCircle(canvas, x, markerPaint);
    }

    /**
     * Centres the circle in the cell at x and at half the cell height; the y argument is not used,
     * so circles sit in the row's vertical middle.
     */
    private void drawDayCircle(Canvas canvas, int x, Paint cyclePaint) {
        canvas.drawCircle(x + cellWidth / 2, cellHeight / 2, circleRadius, cyclePaint);
    }

    @Override
    protected boolean drawDayBackground(Canvas canvas, CalendarDay calendarDay, int x, int y, boolean isSelected) {
        if (config.getMode() == 0) {
            circlePaint.setColor(config.getDayColor());
            int cx = x + cellWidth / 2;
            int cy = cellHeight / 2;
            int cr = this.circleRadius;
            if (this.config.isCustomRadius()) {
                cr = this.config.getCustomRadius();
            }
            BitmapDrawable bitmapDrawable = (BitmapDrawable) config.getBadgeDrawable();
            if (bitmapDrawable != null && bitmapDrawable.getBitmap() != null) {
                scaledBitmap = bitmapDrawable.getBitmap();
                scaledBitmap = BitmapUtils.INSTANCE.scaleBitmap(scaledBitmap, circleRadius * 4, circleRadius * 4);
                canvas.drawBitmap(scaledBitmap, (float) cx - scaledBitmap.getWidth() / 2,
                        (float) cy - scaledBitmap.getHeight() / 2, circlePaint);
            } else {
                canvas.drawCircle(cx, cy, cr, circlePaint);
            }
        } else if (config.getMode() == 1) {
            circlePaint.setColor(config.getAltCircleColor());
            // The colour is set before this check, so future days change circlePaint but draw
            // nothing.
            if (calendarDay.getTimeInMillis() > config.getToday().getTimeInMillis()) return false;
            canvas.drawCircle(cellWidth / 2 + x, cellHeight / 2, circleRadius, circlePaint);

            // Aligns the badge's bottom edge with the bottom of the circle's bounding box and its
            // right edge badgeMargin past the box's right side. Example: x 0, cellWidth 100,
            // cellHeight 100, r 30, badge 20x20, margin 4 gives left 80, top 80, drawn at (64,
            // 60).
            int left = x + cellWidth / 2 + circleRadius;
            int top = cellHeight / 2 + circleRadius;
            canvas.drawBitmap(badgeBitmap, left - badgeWidth + badgeMargin, top - badgeHeight, null);
        }

        return false;
    }
    @Override
    protected void drawDayBase(Canvas canvas, CalendarDay calendarDay, int x, int y) {

    }
    @Override
    protected void drawDayOverlay(Canvas canvas, CalendarDay calendarDay, int x, int y) {
        if (config.getMode() == 0) {
            if (AppSettings.getReminderOn()) return;
            drawFutureHighlight(canvas, calendarDay, x, y);
            drawPastHighlight(canvas, calendarDay, x, y);
            drawMarker(canvas, calendarDay, x, y);
        } else if (config.getMode() == 1) {
            // Like the mode-1 background, the edit circle is drawn only for days up to today.
            if (calendarDay.getTimeInMillis() > config.getToday().getTimeInMillis()) return;
            canvas.drawCircle(x + cellWidth / 2, cellHeight / 2, circleRadius, editCirclePaint);
        }
    }
    @Override
    protected void drawDayOverlayExtra(Canvas canvas, CalendarDay calendarDay, int x, int y) {

    }

    @Override
    protected void drawDayText(Canvas canvas, CalendarDay calendarDay, int x, int y, boolean isSelected, boolean isToday) {
        float textY = textOffset;
        int centerX = cellWidth / 2 + x;
        if (config.getMode() == 0) {
            canvas.drawText(getDayText(calendarDay), centerX, keepPositive(calendarDay, textY), getTextPaint(calendarDay, isToday));
            if (calendarDay.isCurrentDay()) {
                Paint paint = getSubTextPaint(calendarDay, isToday);
                canvas.drawText(getResources().getString(R.string.ww), centerX, getTextBaseline(textY), paint);
            }
        } else if (config.getMode() == 1) {
            canvas.drawText(getDayText(calendarDay), centerX, keepPositive(calendarDay, textY), getTextPaint(calendarDay, isToday));
            if (calendarDay.isCurrentDay()) {
                Paint paint = getSubTextPaint(calendarDay, isToday);
                canvas.drawText(getResources().getString(R.string.ww), centerX, getTextBaseline(textY), paint);
            }
        }
        // The today bar is drawn in any mode when the config marks today. Example: cellWidth 100,
        // bar width 40, cellHeight 100, r 30, margin 5, height 11 gives a rect from 30 to 70
        // across and 85 to 96 down.
        if (calendarDay.isCurrentDay() && config != null && config.isTodayMarked()) {
            canvas.drawRoundRect(new RectF((cellWidth - todayRectWidth) / 2 + x, cellHeight / 2 + circleRadius + todayRectMargin,
                            x + (cellWidth + todayRectWidth) / 2, cellHeight / 2 + circleRadius + todayRectMargin + todayRectHeight),
                    todayCornerRadius, todayCornerRadius, todayRectPaint);
        }
    }

    private String getDayText(CalendarDay calendarDay) {
        return String.valueOf(calendarDay.getDay());
    }

    /**
     * FontMetrics.top is negative, so adding it plus 1dp moves the label above the number.
     * Example: origin 60, top -30, 1dp = 3 gives 33; origin 20 would give -7, so origin is
     * returned instead. Without textPaint, a fixed -11dp offset is used.
     */
    private float getTextBaseline(float origin) {
        float fontDistance;
        if (null != textPaint) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            fontDistance = fm.top + DensityUtils.dpToPx(1.0F);
        } else {
            fontDistance = -DensityUtils.dpToPx(11.0F);
        }
        float result = origin + fontDistance;
        // 确保结果为正值
        return result > 0 ? result : origin;
    }

    /**
     * First match wins: past period days, then future cycle days, then ovulation days, then
     * menstrual days, else the default textPaint. With the reminder setting on, every day uses
     * textPaint.
     */
    private Paint getTextPaint(CalendarDay calendarDay, boolean isToday) {
        if (AppSettings.getReminderOn()) return textPaint;
        List<CalendarDay> periodDays = dayHighlighter.getPeriodDays();
        if (periodDays != null && periodDays.size() > 0 && periodDays.contains(calendarDay) && calendarDay.getTimeInMillis() <= todayCalendar.getTimeInMillis()) {
            return pastTextPaint;
        }
        List<CalendarDay> cycleDays = dayHighlighter.getCycleDays();
        if (cycleDays != null && cycleDays.size() > 0 && cycleDays.contains(calendarDay) && calendarDay.getTimeInMillis() > todayCalendar.getTimeInMillis()) {
            return futureTextPaint;
        }
        List<CalendarDay> ovulationDays = dayHighlighter.getOvulationDays();
        if (ovulationDays != null && ovulationDays.size() > 0 && ovulationDays.contains(calendarDay)) {
            return markedTextPaint;
        }
        List<CalendarDay> menstrualDays = dayHighlighter.getMenstrualDays();
        if (menstrualDays != null && menstrualDays.size() > 0 && menstrualDays.contains(calendarDay)) {
            return holidayTextPaint;
        }
        return textPaint;
    }

    /**
     * Mutates the single shared subTextPaint on every call, so the returned paint must be drawn
     * with before the next call. Unlike getTextPaint, the period and cycle checks here ignore
     * whether the day is past or future.
     */
    private Paint getSubTextPaint(CalendarDay calendarDay, boolean isToday) {
        if (AppSettings.getReminderOn()) {
            subTextPaint.setColor(config.getDefaultTextColor());
            return subTextPaint;
        }
        List<CalendarDay> periodDays = dayHighlighter.getPeriodDays();
        if (periodDays != null && periodDays.size() > 0 && periodDays.contains(calendarDay)) {
            subTextPaint.setColor(0xffffffff);
            return subTextPaint;
        }
        List<CalendarDay> cycleDays = dayHighlighter.getCycleDays();
        if (cycleDays != null && cycleDays.size() > 0 && cycleDays.contains(calendarDay)) {
            subTextPaint.setColor(0xffffffff);
            return subTextPaint;
        }
        List<CalendarDay> ovulationDays = dayHighlighter.getOvulationDays();
        if (ovulationDays != null && ovulationDays.size() > 0 && ovulationDays.contains(calendarDay)) {
            subTextPaint.setColor(0xff222222);
            return subTextPaint;
        }
        List<CalendarDay> menstrualDays = dayHighlighter.getMenstrualDays();
        if (menstrualDays != null && menstrualDays.size() > 0 && menstrualDays.contains(calendarDay)) {
            subTextPaint.setColor(config.getTextColor());
            return subTextPaint;
        }
        subTextPaint.setColor(config.getDefaultTextColor());
        return subTextPaint;
    }

    private float keepPositive(CalendarDay calendarDay, float origin) {
        if (origin <= 0) return origin;
        return origin;
    }

    @Override
    void bindData(Object data) {

    }


}
