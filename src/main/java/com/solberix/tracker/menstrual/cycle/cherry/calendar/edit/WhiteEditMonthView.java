/*
 * Draws the editable month grid's day cells in two styles chosen by the config's display mode. In
 * mode 0 each current-month cell gets a background circle or bitmap, then predictor-based circles
 * for cycle, period and marked days, and a day number whose paint follows the same day lists. In
 * mode 1 only days up to today get a filled circle, a corner icon and a decoration circle. setup()
 * must run before drawing, because it stores the config colours and the today value that the
 * drawing and paint-choosing methods compare against. The predictor's day lists are read on every
 * draw.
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

public class WhiteEditMonthView extends EditMonthView {

    private Paint pastFillPaint = new Paint();
    private Paint futurePaint = new Paint();
    private Paint markedPaint = new Paint();
    private int circleRadius;
    private int todayRectWidth;
    private Calendar today = Calendar.getInstance();
    protected Paint defaultTextPaint = new Paint();
    protected Paint markedTextPaint = new Paint();
    protected Paint pastTextPaint = new Paint();
    protected Paint subTextPaint = new Paint();
    protected Paint futureTextPaint = new Paint();
    /**
     * Dashes of 10 px drawn and 10 px skipped, starting 1 px into the pattern; both stroke paints
     * use this effect.
     */
    private PathEffect dashEffect = new DashPathEffect(new float[]{10, 10, 10, 10,}, 1);
    private Paint futureStrokePaint = new Paint();
    private Paint pastStrokePaint = new Paint();
    /**
     * Supplies the cycle, period, ovulation and menstrual day lists read by the draw and
     * paint-choosing methods.
     */
    private PeriodPredictor predictor = new PeriodPredictor(this);
    private int todayRectHeight = ScreenUtils.dpToPx(getContext(), 4);
    private int todayOffsetY = ScreenUtils.dpToPx(getContext(), 2);
    private int todayRectRadius = ScreenUtils.dpToPx(getContext(), 3);
    /**
     * Holds the last scaled background bitmap; drawDayBackground replaces it on every mode 0 cell
     * that has a drawable.
     */
    private Bitmap cachedBitmap;
    private Bitmap iconBitmap = BitmapUtils.INSTANCE.decodeRgb565(getResources(), R.drawable.ou);
    /**
     * Icon size is read once here so the mode 1 background can place the icon without asking the
     * bitmap on each cell.
     */
    private int iconWidth = iconBitmap.getWidth();
    private int iconHeight = iconBitmap.getHeight();
    private int iconPaddingX = ScreenUtils.dpToPx(getContext(), 2);

    public WhiteEditMonthView(Context context) {
        this(context, null);
    }

    public WhiteEditMonthView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhiteEditMonthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Sets the starting style of every paint; setup() later replaces most of these colours and
     * sizes from the config, so these values only last until setup() runs.
     */
    private void initPaints() {
        pastFillPaint.setColor(Color.parseColor(StringCrypto.decryptString("")));
        pastFillPaint.setAntiAlias(true);
        pastFillPaint.setStyle(Paint.Style.FILL);

        futurePaint.setColor(Color.parseColor(StringCrypto.decryptString("")));
        futurePaint.setAntiAlias(true);
        futurePaint.setStyle(Paint.Style.FILL);

        markedPaint.setColor(Color.parseColor(StringCrypto.decryptString("")));
        markedPaint.setAntiAlias(true);
        markedPaint.setStyle(Paint.Style.FILL);

        defaultTextPaint.setAntiAlias(true);
        defaultTextPaint.setStyle(Paint.Style.FILL);
        defaultTextPaint.setTextAlign(Paint.Align.CENTER);
        defaultTextPaint.setColor(0xFFED5353);
        defaultTextPaint.setFakeBoldText(true);
        defaultTextPaint.setTypeface(TypefaceProvider.getTypeface(getContext(), TypefaceProvider.NORMAL));
        defaultTextPaint.setTextSize(ScreenUtils.spToPx(getContext(), 14));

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
        futureTextPaint.setColor(0xFF000000);
        futureTextPaint.setFakeBoldText(true);
        futureTextPaint.setTypeface(TypefaceProvider.getTypeface(getContext(), TypefaceProvider.NORMAL));
        futureTextPaint.setTextSize(ScreenUtils.spToPx(getContext(), 14));

        subTextPaint.setAntiAlias(true);
        subTextPaint.setStyle(Paint.Style.FILL);
        subTextPaint.setTextAlign(Paint.Align.CENTER);
        subTextPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.hb, null));
        subTextPaint.setTypeface(TypefaceProvider.getTypeface(getContext(), TypefaceProvider.BOLD));
        subTextPaint.setTextSize(ScreenUtils.spToPx(getContext(), 6));


        futureStrokePaint.setAntiAlias(true);
        futureStrokePaint.setStyle(Paint.Style.STROKE);
        futureStrokePaint.setFakeBoldText(true);
        futureStrokePaint.setPathEffect(dashEffect);
        futureStrokePaint.setStrokeWidth(DensityUtils.dp(1f));

        pastStrokePaint.setAntiAlias(true);
        pastStrokePaint.setStyle(Paint.Style.STROKE);
        pastStrokePaint.setFakeBoldText(true);
        pastStrokePaint.setPathEffect(dashEffect);
        pastStrokePaint.setStrokeWidth(DensityUtils.dp(1f));
    }

    @Override
    void setup(CalendarConfig style) {
        // The parent call comes first because the lines below read this.config.
        super.setup(style);
        // Keeps a separate copy of today's time, which the predictor comparisons use, so later
        // changes to the config calendar are only picked up in updateState().
        today.setTimeInMillis(this.config.getTodayCalendar().getTimeInMillis());
        pastFillPaint.setColor(this.config.getPastFillColor());
        futurePaint.setColor(this.config.getFutureFillColor());
        markedPaint.setColor(this.config.getMarkedColor());
        defaultTextPaint.setColor(style.getTextColor());
        defaultTextPaint.setTextSize(style.getTextSize());
        futureTextPaint.setColor(style.getFutureTextColor());
        pastTextPaint.setTextSize(style.getTextSize());

        markedTextPaint.setColor(style.getMarkedTextColor());
        // Bold is only ever switched on here, and only for the inherited text and selected-text
        // paints; the paints built in initPaints are already fake-bold.
        if (style.isBold()) {
            textPaint.setFakeBoldText(true);
            selectedTextPaint.setFakeBoldText(true);
        }
        pastStrokePaint.setColor(style.getTextColor());
        futureStrokePaint.setColor(style.getFutureStrokeColor());
    }

    @Override
    void setData(Object data) {

    }

    @Override
    void updateState() {
        // With reminders on or a display mode other than 0, the predictor lists are not used for
        // drawing, so only a redraw is asked for; otherwise today is synced with the config and
        // the predictor refreshed.
        if (AppSettings.getReminderOn() || config.getDisplayMode() != 0) {
            invalidate();
        } else {
            // The copy is only rewritten when the config calendar exists and differs, so a null
            // config calendar leaves the old today value in place.
            if (this.config.getTodayCalendar() != null && today.getTimeInMillis() != this.config.getTodayCalendar().getTimeInMillis()) {
                today.setTimeInMillis(this.config.getTodayCalendar().getTimeInMillis());
            }
            predictor.refresh();
        }
    }

    @Override
    protected void updateCircleSize() {
        // Falls back to 18 dp when no config is set yet; the today bar width is four thirds of the
        // radius in integer maths, e.g. radius 18 gives 72 / 3 = 24 and radius 20 gives 80 / 3 =
        // 26.
        circleRadius = config != null ? config.getCircleRadius() : DensityUtils.dp(18f);
        todayRectWidth = circleRadius * 4 / 3;
    }


    /**
     * Fills and then dash-strokes the same circle for predicted cycle days of the shown month that
     * fall strictly after the stored today.
     */
    private void drawFutureDay(Canvas canvas, CalendarDay calendarDay, int index, int startX, int startY) {
        List<CalendarDay> cycleDays = predictor.getCycleDays();
        if (cycleDays != null && cycleDays.size() > 0) {
            if (cycleDays.contains(calendarDay) && calendarDay.isCurrentMonth() && calendarDay.getTimeInMillis() > today.getTimeInMillis()) {
                drawCircleAt(canvas, startX, startY, futurePaint);
                drawCircleAt(canvas, startX, startY, futureStrokePaint);
            }
        }

    }

    /**
     * Draws the period-day circle for shown-month days up to and including the stored today,
     * filled with a gradient from the cell's bottom-left to its top-right corner.
     */
    private void drawPastDay(Canvas canvas, CalendarDay calendarDay, int index, int startX, int startY) {
        List<CalendarDay> periodDays = predictor.getPeriodDays();
        if (periodDays != null && periodDays.size() > 0) {
            if (periodDays.contains(calendarDay) && calendarDay.isCurrentMonth() && calendarDay.getTimeInMillis() <= today.getTimeInMillis()) {
                LinearGradient bgShader = new LinearGradient(startX, cellHeight + startY, startX + cellWidth, startY, this.config.getShaderStartColor(), this.config.getShaderEndColor(), Shader.TileMode.CLAMP);
                // A new shader is built per cell because its coordinates are tied to this cell's
                // position.
                pastFillPaint.setShader(bgShader);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(calendarDay.getTimeInMillis());
                // Uses the flat future fill instead when DateUtil.isFutureDay reports the day as
                // future.
                drawCircleAt(canvas, startX, startY, DateUtil.isFutureDay(calendar) ? futurePaint : pastFillPaint);
            }
        }
    }

    /**
     * Ovulation days are drawn whether they lie before or after today.
     */
    private void drawMarkedDay(Canvas canvas, CalendarDay calendarDay, int index, int startX, int startY) {
        List<CalendarDay> ovulationDays = predictor.getOvulationDays();
        if (ovulationDays != null && ovulationDays.size() > 0) {
            if (ovulationDays.contains(calendarDay) && calendarDay.isCurrentMonth()) {
                drawCircleAt(canvas, startX, startY, markedPaint);
            }
        }
    }

    private void drawCircleAt(Canvas canvas, int startX, int startY, Paint paint) {
        // Every circle in this view is centred in its cell with the shared radius.
        canvas.drawCircle(startX + cellWidth / 2, startY + cellHeight / 2, circleRadius, paint);
    }

    @Override
    protected boolean drawDayBackground(Canvas canvas, CalendarDay calendarDay, int startX, int startY, int index, boolean highlight) {
        // Returns false on every path, including for cells outside the shown month, which get no
        // background.
        if (!calendarDay.isCurrentMonth()) {
            return false;
        }
        if (config.getDisplayMode() == 0) {
            backgroundPaint.setColor(config.getBackgroundColor());
            int gradientStartColor = config.getGradientStartColor();
            int gradientEndColor = config.getGradientEndColor();
            // A gradient is applied only when both colours are non-zero; otherwise the plain
            // background colour is used.
            if (gradientStartColor != 0 && gradientEndColor != 0) {
                LinearGradient bgShader = new LinearGradient(startX, cellHeight + startY, startX + cellWidth, startY, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
                backgroundPaint.setShader(bgShader);
            }
            int cx = startX + cellWidth / 2;
            int cy = startY + cellHeight / 2;
            int radius = this.circleRadius;
            // The custom radius only affects the plain circle; the bitmap branch sizes itself from
            // circleRadius.
            if (config.isCustomRadius()) {
                radius = config.getCustomRadius();
            }

            BitmapDrawable bitmapDrawable = (BitmapDrawable) config.getBackgroundDrawable();
            if (bitmapDrawable != null && bitmapDrawable.getBitmap() != null) {
                cachedBitmap = bitmapDrawable.getBitmap();
                // Scales to a square of four radii, centred on the cell, e.g. radius 18 gives a 72
                // x 72 bitmap drawn from cx - 36, cy - 36.
                cachedBitmap = BitmapUtils.INSTANCE.scaleBitmap(cachedBitmap, circleRadius * 4, circleRadius * 4);
                canvas.drawBitmap(cachedBitmap, (float) cx - cachedBitmap.getWidth() / 2, (float) cy - cachedBitmap.getHeight() / 2, backgroundPaint);
            } else {
                canvas.drawCircle(cx, cy, radius, backgroundPaint);
            }
        } else if (config.getDisplayMode() == 1) {
            backgroundPaint.setColor(config.getPeriodBackgroundColor());
            // Mode 1 compares against the config's today, not the stored copy, and leaves later
            // days blank.
            if (calendarDay.getTimeInMillis() > config.getTodayCalendar().getTimeInMillis()) {
                return false;
            }
            canvas.drawCircle(cellWidth / 2 + startX, cellHeight / 2 + startY, circleRadius, backgroundPaint);
            // Moves the anchor to the circle's bottom-right corner so the icon's bottom edge meets
            // the circle's bottom and its right edge sits iconPaddingX past the circle's right
            // side.
            int cx = startX + cellWidth / 2+circleRadius;
            int cy = startY + cellHeight / 2+circleRadius;
            canvas.drawBitmap(iconBitmap, cx-iconWidth+iconPaddingX, cy- iconHeight, null);
        }
        return false;
    }

    @Override
    protected void drawDecoration(Canvas canvas, CalendarDay calendarDay, int startX, int startY, int index) {
        if (config.getDisplayMode() == 0) {
            // Marked days are drawn last so their circle covers any cycle or period circle on the
            // same cell; with reminders on no predictor circles are drawn.
            if (!AppSettings.getReminderOn()) {
                drawFutureDay(canvas, calendarDay, index, startX, startY);
                drawPastDay(canvas, calendarDay, index, startX, startY);
                drawMarkedDay(canvas, calendarDay, index, startX, startY);
            }
        } else if (config.getDisplayMode() == 1) {
            // Same cut-off as the mode 1 background: only days up to the config's today get the
            // decoration circle.
            if (calendarDay.getTimeInMillis()>config.getTodayCalendar().getTimeInMillis()){
                return;
            }
            canvas.drawCircle(startX + cellWidth / 2, startY + cellHeight / 2, circleRadius, decorationPaint);
        }
    }

    @Override
    protected void drawDayOverlay(Canvas canvas, CalendarDay calendarDay, int startX, int startY, int index) {

    }

    @Override
    protected void drawDayText(Canvas canvas, CalendarDay calendarDay, int startX, int startY, int index, boolean hasScheme, boolean isSelected) {
        // Cells of other months get no text at all, although the paint choosers still handle that
        // case.
        if (!calendarDay.isCurrentMonth()) {
            return;
        }
        float baselineY = startY + textOffsetY;
        int cx = startX + cellWidth / 2;
        if (config.getDisplayMode() == 0) {

            canvas.drawText(formatDay(calendarDay), cx, textYOf(calendarDay, baselineY), getDayTextPaint(calendarDay, isSelected));
            if (calendarDay.isCurrentDay()) {
                // The today label is drawn above the day number at the raised baseline from
                // adjustBaseline.
                canvas.drawText(getResources().getString(R.string.ww), cx, adjustBaseline(baselineY), getSubTextPaint(calendarDay, isSelected));
            }
        }else if (config.getDisplayMode() == 1){
            canvas.drawText(formatDay(calendarDay), cx, textYOf(calendarDay, baselineY), getDayTextPaint(calendarDay, isSelected));
            if (calendarDay.isCurrentDay()) {
                canvas.drawText(getResources().getString(R.string.ww), cx, adjustBaseline(baselineY), getSubTextPaint(calendarDay, isSelected));
            }
        }

        // The today bar sits below the circle: its top is the cell centre plus the radius plus 2
        // dp, and it is 4 dp tall and todayRectWidth wide, centred horizontally.
        if (calendarDay.isCurrentDay()&&config!=null&&config.shouldDrawTodayRect()) {
            canvas.drawRoundRect(
                    new RectF(startX + (cellWidth - todayRectWidth) / 2,
                            startY + cellHeight / 2 + circleRadius + todayOffsetY,
                            startX + (cellWidth + todayRectWidth) / 2,
                            startY + cellHeight / 2 + circleRadius + todayOffsetY + todayRectHeight),
                    todayRectRadius, todayRectRadius, todayRectPaint);
        }

    }

    @Override
    protected void drawDayExtra(Canvas canvas, CalendarDay calendarDay, int startX, int startY, int index) {
    }

    private String formatDay(CalendarDay calendarDay) {
        return String.valueOf(calendarDay.getDay());
    }

    /**
     * Raises the baseline by the text paint's font top (a negative value) plus 1 dp, or by 11 dp
     * when no text paint exists; e.g. baseline 60 with top -40 and 1 dp = 3 gives 23, while
     * baseline 30 would give -7 and so stays at 30.
     */
    private float adjustBaseline(float baselineY) {
        float candidate = (textPaint != null ? textPaint.getFontMetrics().top + DensityUtils.dp(1f) : -DensityUtils.dp(11f)) + baselineY;
        if (candidate <= 0) {
            return baselineY;
        }
        return candidate;
    }

    /**
     * Picks the day-number paint in a fixed priority: other month, then disabled future day, then
     * reminder mode, then period day up to today, cycle day after today, ovulation day, menstrual
     * day, and finally the plain text paint.
     */
    private Paint getDayTextPaint(CalendarDay calendarDay, boolean isSelected) {
        Paint drawTextPaint = textPaint;
        if (!calendarDay.isCurrentMonth()) {
            drawTextPaint = this.outMonthTextPaint;
        } else {
            if (!this.config.isAllowFuture()) {
                // Future days are only greyed out when the config neither allows future days nor
                // asks to show their text; this check uses the config's today rather than the
                // stored copy.
                if (calendarDay.getTimeInMillis() > this.config.getTodayCalendar().getTimeInMillis()&&!this.config.isShowFutureText()) {
                    drawTextPaint = this.disabledTextPaint;
                    return drawTextPaint;
                }
            }
            // With reminders on the predictor lists are skipped and only selection decides the
            // paint.
            if (AppSettings.getReminderOn()) {
                if (isSelected) {
                    drawTextPaint = this.selectedTextPaint;
                } else {
                    drawTextPaint = this.textPaint;
                }
                return drawTextPaint;
            }
            // Period and cycle days are split by the stored today, matching the circles drawn in
            // drawPastDay and drawFutureDay so the text and circle styles agree.
            List<CalendarDay> periodDays = predictor.getPeriodDays();
            if (periodDays != null && periodDays.size() > 0) {
                if (periodDays.contains(calendarDay) && calendarDay.getTimeInMillis() <= today.getTimeInMillis()) {
                    drawTextPaint = this.pastTextPaint;
                    return drawTextPaint;
                }
            }
            List<CalendarDay> cycleDays = predictor.getCycleDays();
            if (cycleDays != null && cycleDays.size() > 0) {
                if (cycleDays.contains(calendarDay) && calendarDay.getTimeInMillis() > today.getTimeInMillis()) {
                    drawTextPaint = this.futureTextPaint;
                    return drawTextPaint;
                }
            }
            List<CalendarDay> ovulationDays = predictor.getOvulationDays();
            if (ovulationDays != null && ovulationDays.size() > 0) {
                if (ovulationDays.contains(calendarDay)) {
                    drawTextPaint = this.markedTextPaint;
                    return drawTextPaint;
                }
            }

            List<CalendarDay> menstrualDays = predictor.getMenstrualDays();
            if (menstrualDays != null && menstrualDays.size() > 0) {
                if (menstrualDays.contains(calendarDay)) {
                    drawTextPaint = this.defaultTextPaint;
                    return drawTextPaint;
                }
            }
        }
        return drawTextPaint;
    }

    /**
     * Returns the one shared sub-text paint after changing its colour, so each call must come
     * right before the drawText that uses it; the lists are checked in the same order as
     * getDayTextPaint but without the today comparisons.
     */
    private Paint getSubTextPaint(CalendarDay calendarDay, boolean isSelected) {
        if (!calendarDay.isCurrentMonth()) {
            subTextPaint.setColor(0xFFB5B7C9);
        } else {
            if (AppSettings.getReminderOn()) {
                if (isSelected) {
                    subTextPaint.setColor(this.config.getSubTextColorSelected());
                } else {
                    subTextPaint.setColor(this.config.getSubTextColorDefault());
                }
                return subTextPaint;
            }

            List<CalendarDay> periodDays = predictor.getPeriodDays();
            if (periodDays != null && periodDays.size() > 0) {
                if (periodDays.contains(calendarDay)) {
                    subTextPaint.setColor(0xFFFFFFFF);
                    return subTextPaint;
                }
            }
            List<CalendarDay> cycleDays = predictor.getCycleDays();
            if (cycleDays != null && cycleDays.size() > 0) {
                if (cycleDays.contains(calendarDay)) {
                    subTextPaint.setColor(0xFFFFFFFF);
                    return subTextPaint;
                }
            }
            List<CalendarDay> ovulationDays = predictor.getOvulationDays();
            if (ovulationDays != null && ovulationDays.size() > 0) {
                if (ovulationDays.contains(calendarDay)) {
                    subTextPaint.setColor(0xFF222222);
                    return subTextPaint;
                }
            }

            List<CalendarDay> menstrualDays = predictor.getMenstrualDays();
            if (menstrualDays != null && menstrualDays.size() > 0) {
                if (menstrualDays.contains(calendarDay)) {
                    subTextPaint.setColor(this.config.getTextColor());
                    return subTextPaint;
                }
            }

            // Days in none of the lists get the default sub-text colour from the config.
            subTextPaint.setColor(this.config.getSubTextColorDefault());
        }
        return subTextPaint;
    }

    private float textYOf(CalendarDay calendarDay, float baselineY) {
        if (baselineY <= 0) {
            return baselineY;
        }
        return baselineY;
    }
}
