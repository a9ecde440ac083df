/*
 * Draws one week row of the pill-editing calendar: the day numbers, a "today" label and indicator
 * bar, the selection circle or bitmap, and a mark bitmap on days whose tag record has status 1. A
 * PillReminderCalculator built with this view supplies the period, fertile and pill day lists and
 * the first-record time that choose text paints and marks. onEvent receives a CalendarSelection
 * and arms a per-day animation. Each onDrawMarks pass for that day draws one frame and calls
 * advanceAnimation, which reposts an invalidate until the sequence ends. setup must run before
 * drawing, because it sizes the icon and mark bitmaps.
 */
package com.solberix.tracker.menstrual.cycle.cherry.calendar.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.Calendar;
import java.util.List;

import app.download.ipc.AppContext;
import app.download.ipc.AppSettings;
import app.download.ipc.BitmapUtils;
import app.download.ipc.CalendarDay;
import app.download.ipc.CalendarDayUtils;
import app.download.ipc.CalendarConfig;
import app.download.ipc.CalendarSelection;
import app.download.ipc.DateUtil;
import app.download.ipc.DensityUtils;
import app.download.ipc.LogTracker;
import app.download.ipc.PillRecord;
import app.download.ipc.PillReminderCalculator;
import app.download.ipc.ScreenUtils;
import app.download.ipc.StringCrypto;
import app.download.ipc.TypefaceProvider;

public class PillEditWeekView extends EditWeekView {

    /**
     * Base size in pixels for circles and bitmaps, taken from the config's day radius in setup;
     * the mark bitmaps are 2.3 times this value and the custom selected bitmap 4.2 times.
     */
    private int iconSize;

    private Paint primaryTextPaint;
    private Paint secondaryTextPaint;
    /**
     * Shared by every cell and recolored by getDayPaint on each call, so its color carries over
     * from the previous cell whenever no branch there sets it.
     */
    protected Paint dayNumberPaint = new Paint();
    private Bitmap normalMarkBitmap;
    private Bitmap periodMarkBitmap;

    /**
     * Rescaled from the config's selected drawable on every onDrawSelected call, then drawn
     * straight away.
     */
    private Bitmap scaledBitmap;
    private Paint bitmapPaint = new Paint();

    /**
     * Holds the config's current day; pill days earlier than this time get no period-style mark in
     * onDrawMarks.
     */
    private Calendar selectedCalendar = Calendar.getInstance();
    
    // Animation properties
    private int animationStep = 0;
    /**
     * Step ratios below are step * animationInterval / animationSteps; this is 2 while fading in
     * and switches to 4 for the enlarge phase.
     */
    private int animationSteps = 2;
    /**
     * Only true during the enlarge phase that follows the fade-in; both flags false means the
     * bitmap is shrinking back to its normal size.
     */
    private boolean isFadingOut = false;
    private boolean isFadingIn = true;
    /**
     * Shrink-animation progress, raised by 0.6 per frame until it reaches scaleDuration, which
     * gives about four frames for 2.4.
     */
    private float scaleProgress = 0;
    private float scaleDuration = 2.4f;

    /**
     * Serves both as the delay in milliseconds for postInvalidateDelayed and as a multiplier in
     * the step ratios.
     */
    private int animationInterval = 1;
    private Paint highlightTextPaint;

    /**
     * Built with this view in the constructor and queried on every draw for the day lists and the
     * first-record time.
     */
    private PillReminderCalculator dayStateManager;
    private int highlightHeight;
    private int highlightWidth;
    private int highlightOffset;
    /**
     * Corner radius of the rounded today bar; its width is set only in onLayoutReady.
     */
    private int highlightRadius;

    /**
     * Drawn at the lower right of the circle in select style 1; its width and height are cached
     * here once.
     */
    private Bitmap markerBitmap;
    private int markerWidth;
    private int markerHeight;
    private int markerOffset;
    /**
     * Day currently being animated, set from each CalendarSelection event and compared by
     * millisecond value in onDrawMarks.
     */
    public Calendar selectedDate = DateUtil.getTodayStart();
    /**
     * True plays the fade-in and pulse for a newly marked day; false plays the shrink-out for an
     * unmarked one.
     */
    public boolean isFadeMode = true;
    public boolean isAnimating = false;

    public PillEditWeekView(Context context) {
        this(context, null);
    }

    public PillEditWeekView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors both lead here, so the calculator, the dp-based sizes, the
     * marker bitmap and the paints are created whichever one the layout inflater calls.
     */
    public PillEditWeekView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        dayStateManager = new PillReminderCalculator(this);

        highlightHeight = ScreenUtils.dpToPx(getContext(), 4f);
        highlightOffset = ScreenUtils.dpToPx(getContext(), 2f);
        highlightRadius = ScreenUtils.dpToPx(getContext(), 3f);

        // Decoded once with an RGB_565 config; markerWidth and markerHeight below follow the
        // decoded bitmap's pixel size.
        markerBitmap = BitmapUtils.INSTANCE.decodeRgb565(getResources(), R.drawable.ou);
        markerWidth = markerBitmap.getWidth();
        markerHeight = markerBitmap.getHeight();
        markerOffset = ScreenUtils.dpToPx(getContext(), 2f);
        initPaints();
    }

    /**
     * Every text paint is center-aligned, so the x passed to drawText in onDrawText is the center
     * of the cell.
     */
    private void initPaints() {
        primaryTextPaint = new Paint();
        primaryTextPaint.setAntiAlias(true);
        primaryTextPaint.setStyle(Paint.Style.FILL);
        primaryTextPaint.setTextAlign(Paint.Align.CENTER);
        primaryTextPaint.setColor(Color.parseColor(StringCrypto.decryptString("")));
        primaryTextPaint.setFakeBoldText(true);
        primaryTextPaint.setTypeface(TypefaceProvider.getTypeface(getContext(), TypefaceProvider.NORMAL));
        primaryTextPaint.setTextSize(ScreenUtils.spToPx(getContext(), 14f));

        secondaryTextPaint = new Paint();
        secondaryTextPaint.setAntiAlias(true);
        secondaryTextPaint.setStyle(Paint.Style.FILL);
        secondaryTextPaint.setTextAlign(Paint.Align.CENTER);
        secondaryTextPaint.setColor(Color.parseColor(StringCrypto.decryptString("")));
        secondaryTextPaint.setFakeBoldText(true);
        secondaryTextPaint.setTypeface(TypefaceProvider.getTypeface(getContext(), TypefaceProvider.NORMAL));
        secondaryTextPaint.setTextSize(ScreenUtils.spToPx(getContext(), 14f));

        dayNumberPaint.setAntiAlias(true);
        dayNumberPaint.setStyle(Paint.Style.FILL);
        dayNumberPaint.setTextAlign(Paint.Align.CENTER);
        dayNumberPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.ah, null));
        dayNumberPaint.setTypeface(TypefaceProvider.getTypeface(getContext(), TypefaceProvider.BOLD));
        dayNumberPaint.setTextSize(ScreenUtils.spToPx(getContext(), 6f));

        highlightTextPaint = new Paint();
        highlightTextPaint.setAntiAlias(true);
        highlightTextPaint.setStyle(Paint.Style.FILL);
        highlightTextPaint.setTextAlign(Paint.Align.CENTER);
        highlightTextPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.hb, null));
        highlightTextPaint.setFakeBoldText(true);
        highlightTextPaint.setTypeface(TypefaceProvider.getTypeface(getContext(), TypefaceProvider.NORMAL));
        highlightTextPaint.setTextSize(ScreenUtils.spToPx(getContext(), 14f));

        bitmapPaint = new Paint();

        highlightTextPaint.setAntiAlias(true);
        highlightTextPaint.setStyle(Paint.Style.FILL);
        highlightTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Calls super.setup first because calendarConfig is read right after it. Both mark bitmaps are
     * scaled to a square 2.3 times iconSize; with an iconSize of 40 px that gives 92 px, and a
     * mark stays null when its drawable or bitmap is absent.
     */
    @Override
    void setup(CalendarConfig config) {
        super.setup(config);

        selectedCalendar.setTimeInMillis(calendarConfig.getCurrentDay().getTimeInMillis());

        // Falls back to 18 dp only when calendarConfig is null.
        iconSize = calendarConfig != null ? calendarConfig.getDayRadius() : DensityUtils.dpToPx(18f);

        BitmapDrawable normalDrawable = (BitmapDrawable) calendarConfig.getNormalMarkDrawable();
        if (normalDrawable != null && normalDrawable.getBitmap() != null) {
            normalMarkBitmap = normalDrawable.getBitmap();
            normalMarkBitmap = BitmapUtils.INSTANCE.scaleBitmap(normalMarkBitmap, (float)(iconSize * 2.3), (float)(iconSize * 2.3));
        }

        BitmapDrawable periodDrawable = (BitmapDrawable) calendarConfig.getPeriodMarkDrawable();
        if (periodDrawable != null && periodDrawable.getBitmap() != null) {
            periodMarkBitmap = periodDrawable.getBitmap();
            periodMarkBitmap = BitmapUtils.INSTANCE.scaleBitmap(periodMarkBitmap, (float)(iconSize * 2.3), (float)(iconSize * 2.3));
        }
    }

    /**
     * Days outside the current month always get the fixed grey. Other days are recolored only
     * while the reminder setting is on, using the today color or the selected-today color.
     */
    private Paint getDayPaint(CalendarDay day, boolean selected) {
        if (!day.isCurrentMonth()) {
            dayNumberPaint.setColor(0xFFB5B7C9);
        } else if (AppSettings.getReminderOn()) {
            if (!selected) {
                dayNumberPaint.setColor(calendarConfig.getTodayColor());
            } else {
                dayNumberPaint.setColor(calendarConfig.getSelectedTodayColor());
            }
        }
        return dayNumberPaint;
    }

    private String formatDayNumber(CalendarDay day) {
        return String.valueOf(day.getDay());
    }

    /**
     * Picks the day-number paint by priority. A period day at or after the first record time gets
     * the primary paint; a fertile day gets the highlight paint if marked and the secondary paint
     * if not.
     */
    private Paint getTextPaint(CalendarDay day, boolean selected) {
        List<CalendarDay> periodDays = dayStateManager.getPeriodDays();

        if (periodDays != null && periodDays.size() > 0 && periodDays.contains(day)
                && day.getTimeInMillis() >= dayStateManager.getFirstRecordTime()) {
            return primaryTextPaint;
        }

        List<CalendarDay> fertileDays = dayStateManager.getFertileDays();
        if (fertileDays != null && fertileDays.size() > 0 && fertileDays.contains(day)
                && day.getTimeInMillis() >= dayStateManager.getFirstRecordTime()) {
            if (isMarkedDay(day)) {
                return highlightTextPaint;
            }
            return secondaryTextPaint;
        }

        // Pill days skip the first-record-time check, so a pill day before the first record still
        // gets the primary paint.
        List<CalendarDay> pillDays = dayStateManager.getPillDays();
        if (pillDays != null && pillDays.size() > 0 && pillDays.contains(day)) {
            return primaryTextPaint;
        }

        // Any remaining day on or after the first record time is treated like a fertile day.
        // Earlier days get the normal paint, or the selected paint when the reminder is on and the
        // day is selected.
        if (day.getTimeInMillis() >= dayStateManager.getFirstRecordTime()) {
            if (isMarkedDay(day)) {
                return highlightTextPaint;
            }
            return secondaryTextPaint;
        } else if (AppSettings.getReminderOn()) {
            if (!selected) {
                return normalTextPaint;
            } else {
                return selectedTextPaint;
            }
        }

        return normalTextPaint;
    }

    /**
     * With the reminder off in select style 0, this syncs selectedCalendar to the config's current
     * day and refreshes the calculator's day data. In every other case it only invalidates the
     * view.
     */
    @Override
    void refreshView() {
        if (!AppSettings.getReminderOn()
                && calendarConfig.getSelectStyle() == 0) {
            if (calendarConfig.getCurrentDay() != null
                    && selectedCalendar.getTimeInMillis() != calendarConfig.getCurrentDay().getTimeInMillis()) {
                selectedCalendar.setTimeInMillis(calendarConfig.getCurrentDay().getTimeInMillis());
            }
            dayStateManager.refresh();
        } else {
            invalidate();
        }
    }

    /**
     * Style 0 paints the selection on every day it is called for. Style 1 skips days later than
     * the config's current day. Both paths return false.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, CalendarDay day, int x, int y, boolean selected) {
        if (calendarConfig.getSelectStyle() == 0) {
            selectedPaint.setColor(calendarConfig.getSelectedColor());

            int startColor = calendarConfig.getGradientStartColor();
            int endColor = calendarConfig.getGradientEndColor();

            // The gradient is applied only when both colors are nonzero. It runs from the
            // bottom-left corner (x, itemHeight) to the top-right corner of the cell.
            if (startColor != 0 && endColor != 0) {
                LinearGradient gradient = new LinearGradient(x, itemHeight,
                        x + itemWidth, 0, startColor, endColor, Shader.TileMode.CLAMP);
                selectedPaint.setShader(gradient);
            }

            int centerX = x + itemWidth / 2;
            int centerY = itemHeight / 2;
            int radius = iconSize;

            if (calendarConfig.isCustomRadius()) {
                radius = calendarConfig.getCustomRadius();
            }

            // A custom selected bitmap replaces the circle. It is scaled to 4.2 times iconSize and
            // centered in the cell.
            BitmapDrawable customDrawable = (BitmapDrawable) calendarConfig.getSelectedDrawable();

            if (customDrawable != null && customDrawable.getBitmap() != null) {
                scaledBitmap = customDrawable.getBitmap();
                scaledBitmap = BitmapUtils.INSTANCE.scaleBitmap(scaledBitmap, (float)(iconSize * 4.2), (float)(iconSize * 4.2));
                canvas.drawBitmap(scaledBitmap, (float) centerX - scaledBitmap.getWidth() / 2, (float) centerY - scaledBitmap.getHeight() / 2, selectedPaint);
            } else {
                canvas.drawCircle(centerX, centerY, radius, selectedPaint);
            }
        } else if (calendarConfig.getSelectStyle() == 1) {
            selectedPaint.setColor(calendarConfig.getCircleColor());
            if (day.getTimeInMillis() > calendarConfig.getCurrentDay().getTimeInMillis()) {
                return false;
            }
            canvas.drawCircle(x + itemWidth / 2, itemHeight / 2, iconSize, selectedPaint);
            // The marker's right edge sits markerOffset pixels beyond the circle's right bound,
            // and its bottom edge lines up with the circle's bottom.
            int markerX = x + itemWidth / 2 + iconSize;
            int markerY = itemHeight / 2 + iconSize;
            canvas.drawBitmap(markerBitmap, markerX - markerWidth + markerOffset, markerY - markerHeight, null);
        }

        return false;
    }

    /**
     * Both select styles draw the same text: the day number on the baseline and, for today, the ww
     * string placed above it by getTextOffsetY.
     */
    @Override
    protected void onDrawText(Canvas canvas, CalendarDay day, int x, int y, boolean hasScheme, boolean selected) {
        float baseTextY = this.textBaseLine;
        int centerX = x + itemWidth / 2;

        if (calendarConfig.getSelectStyle() == 0) {
            String dayText = formatDayNumber(day);
            canvas.drawText(dayText, centerX, getTextY(day, baseTextY), getTextPaint(day, selected));
            if (day.isCurrentDay()) {
                String todayText = getResources().getString(R.string.ww);
                canvas.drawText(todayText, centerX, getTextOffsetY(day, baseTextY), getDayPaint(day, selected));
            }
        } else if (calendarConfig.getSelectStyle() == 1) {
            String dayText = formatDayNumber(day);
            canvas.drawText(dayText, centerX, getTextY(day, baseTextY), getTextPaint(day, selected));
            if (day.isCurrentDay()) {
                String todayText = getResources().getString(R.string.ww);
                canvas.drawText(todayText, centerX, getTextOffsetY(day, baseTextY), getDayPaint(day, selected));
            }
        }

        // The today bar is centered under the circle, highlightOffset below its bottom edge. With
        // an iconSize of 30 it is 40 px wide and highlightHeight tall.
        if (day.isCurrentDay() && calendarConfig != null && calendarConfig.isShowTodayIndicator()) {
            RectF rectF = new RectF(
                    x + (itemWidth - highlightWidth) / 2,
                    itemHeight / 2 + iconSize + highlightOffset,
                    x + (itemWidth + highlightWidth) / 2,
                    itemHeight / 2 + iconSize + highlightOffset + highlightHeight
            );

            canvas.drawRoundRect(rectF, highlightRadius, highlightRadius, todayIndicatorPaint);
        }
    }

    /**
     * Ignores any event that is not a CalendarSelection, and any date outside this row's dayItems.
     * For a date in this row it records the date and the direction, then sets isAnimating so the
     * next onDrawMarks pass for that day plays the animation.
     */
    @Override
    void onEvent(Object eventData) {
        if (!(eventData instanceof CalendarSelection)) {
            return;
        }

        CalendarSelection event = (CalendarSelection) eventData;
        if (dayItems == null) {
            return;
        }
        if (dayItems.contains(CalendarDayUtils.fromCalendar(event.calendar))) {
            isFadeMode = event.selected;
            selectedDate = event.calendar;
            isAnimating = true;
        }
    }

    /**
     * Left empty, so this class paints nothing behind a cell.
     */
    @Override
    protected void drawDayBackground(Canvas canvas, CalendarDay day, int x, int y) {
    }

    /**
     * Left empty, so this class paints nothing over a cell.
     */
    @Override
    protected void drawDayForeground(Canvas canvas, CalendarDay day, int x, int y) {
    }

    @Override
    protected void onDrawMarks(Canvas canvas, final CalendarDay calendar, int x, int y) {
        super.onDrawMarks(canvas, calendar, x, y);
        // Turns on anti-aliasing and bitmap filtering for the canvas, which smooths the scaled
        // mark bitmaps drawn below.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        // Marks are drawn only in select style 0, with the reminder off, and for days on or after
        // the first record time.
        if (calendarConfig.getSelectStyle() == 0
                && !AppSettings.getReminderOn()
                && calendar.getTimeInMillis() >= dayStateManager.getFirstRecordTime()) {
            
            int bitmapCenterX = x + itemWidth / 2;
            int bitmapCenterY = itemHeight / 2;

            List<CalendarDay> pillDays = dayStateManager.getPillDays();
            List<CalendarDay> periodDays = dayStateManager.getPeriodDays();
            
            // A marked period day, or a marked pill day on or after selectedCalendar, gets the
            // period bitmap; any other marked day gets the normal bitmap. The animated day in fade
            // mode plays the fade and pulse instead of a static draw.
            if (isMarkedDay(calendar)) {
                if (periodDays != null && periodDays.size() > 0 && periodDays.contains(calendar)) {
                    if (isAnimating && calendar.getTimeInMillis() == selectedDate.getTimeInMillis() && isFadeMode) {
                        drawFadingBitmap(canvas, bitmapCenterX, bitmapCenterY, periodMarkBitmap);
                    } else {
                        canvas.drawBitmap(periodMarkBitmap, (float) bitmapCenterX - periodMarkBitmap.getWidth() / 2, (float) bitmapCenterY - periodMarkBitmap.getHeight() / 2, bitmapPaint);
                    }
                } else if (pillDays != null && pillDays.size() > 0 && pillDays.contains(calendar)
                        && calendar.getTimeInMillis() >= selectedCalendar.getTimeInMillis()) {
                    if (isAnimating && calendar.getTimeInMillis() == selectedDate.getTimeInMillis() && isFadeMode) {
                        drawFadingBitmap(canvas, bitmapCenterX, bitmapCenterY, periodMarkBitmap);
                    } else {
                        canvas.drawBitmap(periodMarkBitmap, (float) bitmapCenterX - periodMarkBitmap.getWidth() / 2, (float) bitmapCenterY - periodMarkBitmap.getHeight() / 2, bitmapPaint);
                    }
                } else if (isAnimating && calendar.getTimeInMillis() == selectedDate.getTimeInMillis() && isFadeMode) {
                    drawFadingBitmap(canvas, bitmapCenterX, bitmapCenterY, normalMarkBitmap);
                } else {
                    canvas.drawBitmap(normalMarkBitmap, (float) bitmapCenterX - normalMarkBitmap.getWidth() / 2, (float) bitmapCenterY - normalMarkBitmap.getHeight() / 2, bitmapPaint);
                }
            } else {
                // An unmarked day is drawn only while its shrink animation runs. The bitmap is
                // chosen from the pill-day list when the animated date is today, and from the
                // stored PillRecord type otherwise.
                if (isAnimating && calendar.getTimeInMillis() == selectedDate.getTimeInMillis() && !isFadeMode) {
                    if (DateUtil.isTodayCalendar(selectedDate)) {
                        if (pillDays != null && pillDays.size() > 0 && pillDays.contains(calendar)) {
                            drawScalingBitmap(canvas, bitmapCenterX, bitmapCenterY, periodMarkBitmap);
                        } else {
                            drawScalingBitmap(canvas, bitmapCenterX, bitmapCenterY, normalMarkBitmap);
                        }
                    } else {
                        // With no stored record this returns before advanceAnimation, so no frame
                        // is drawn and the step does not advance on this pass.
                        PillRecord record = LogTracker.getPillRecord(AppContext.getInstance(), DateUtil.formatCalendarDate(selectedDate));
                        if (record == null) {
                            return;
                        }
                        if (record.type == 1) {
                            drawScalingBitmap(canvas, bitmapCenterX, bitmapCenterY, normalMarkBitmap);
                        } else {
                            drawScalingBitmap(canvas, bitmapCenterX, bitmapCenterY, periodMarkBitmap);
                        }
                    }
                }
            }

            // The animation advances one step per draw of the animated day, so each reposted
            // invalidate produces the next frame.
            if (isAnimating && calendar.getTimeInMillis() == selectedDate.getTimeInMillis()) {
                advanceAnimation();
            }
        }
    }

    // Fades the bitmap in first, then draws it enlarged while the step count runs
    private void drawFadingBitmap(Canvas canvas, int centerX, int centerY, Bitmap bitmap) {
        // With animationSteps 2 and an interval of 1, the fade-in draws alpha 0, then 127. The
        // pulse then draws scales 1.225, 1.3, 1.45, 1.3, 1.15 and finally 1.0.
        if (animationSteps == 0 || bitmap == null) {
            return;
        }

        if (isFadingIn) {
            int alpha = (int) (255 * ((animationStep * animationInterval) / (float) animationSteps));
            bitmapPaint.setAlpha(alpha);

            canvas.drawBitmap(bitmap,
                    (float) centerX - bitmap.getWidth() / 2,
                    (float) centerY - bitmap.getHeight() / 2,
                    bitmapPaint);
        } else {
            // The scale is 1 plus 0.3 times the step ratio. Step 3 gives 1.225 against 4 steps,
            // but 1.45 once animationSteps is back to 2.
            float scale = 1 + ((animationStep * animationInterval) / (float) animationSteps) * 0.3f;

            if (scale == 0) {
                return;
            }

            Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            Rect destRect = new Rect(
                    (int) (centerX - (bitmap.getWidth() / 2) * scale),
                    (int) (centerY - (bitmap.getHeight() / 2) * scale),
                    (int) (centerX + (bitmap.getWidth() / 2) * scale),
                    (int) (centerY + (bitmap.getHeight() / 2) * scale)
            );
            canvas.drawBitmap(bitmap, srcRect, destRect, bitmapPaint);
        }

        // Restores full opacity because bitmapPaint is shared with the static mark draws.
        bitmapPaint.setAlpha(255);
    }

    /**
     * Shrinks the bitmap and fades it out together as scaleProgress rises toward scaleDuration.
     */
    private void drawScalingBitmap(Canvas canvas, int centerX, int centerY, Bitmap bitmap) {
        if (scaleDuration == 0 || bitmap == null) {
            return;
        }

        // The scale falls from 1 to 0.16 and the alpha from 255 to 0. At a progress of about 1.2
        // the ratio is 0.5, which gives a scale of 0.58 and alpha 127.
        float scale = (float) (1 - ((scaleProgress * animationInterval) / scaleDuration) * 0.84);
        int alpha = (int) (255 - ((scaleProgress * animationInterval) / scaleDuration) * 255);

        if (scale == 0) {
            return;
        }

        Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect destRect = new Rect(
                (int) (centerX - (bitmap.getWidth() / 2) * scale),
                (int) (centerY - (bitmap.getHeight() / 2) * scale),
                (int) (centerX + (bitmap.getWidth() / 2) * scale),
                (int) (centerY + (bitmap.getHeight() / 2) * scale)
        );
        bitmapPaint.setAlpha(alpha);
        canvas.drawBitmap(bitmap, srcRect, destRect, bitmapPaint);
        bitmapPaint.setAlpha(255);
    }

    /**
     * Moves the animation state forward by one frame and reposts an invalidate delayed by
     * animationInterval milliseconds. When the sequence ends it resets the counters and clears
     * isAnimating.
     */
    private void advanceAnimation() {
        if (isFadeMode) {
            if (animationStep <= animationSteps / animationInterval && isFadingIn) {
                animationStep++;
                if (animationStep < animationSteps / animationInterval) {
                    postInvalidateDelayed(animationInterval);
                } else {
                    // Step 2 is reached, so the step jumps to 3 and the enlarge phase starts with
                    // 4 as the divisor.
                    animationStep++;
                    isFadingIn = false;
                    isFadingOut = true;
                    animationSteps = 4;
                    postInvalidateDelayed(animationInterval);
                }
            } else if (animationStep < animationSteps / animationInterval && isFadingOut) {
                animationStep++;
                postInvalidateDelayed(animationInterval);
            } else if (animationStep >= 0 && !isFadingOut && !isFadingIn) {
                if (animationStep > 0) {
                    animationStep--;
                    postInvalidateDelayed(animationInterval);
                } else {
                    animationSteps = 2;
                    isAnimating = false;
                    isFadingOut = false;
                    isFadingIn = true;
                }
            } else {
                // After step 4 of the enlarge phase, the step is set back to 3 with a divisor of
                // 2. The branch above then counts it down to 0, which shrinks the scale from 1.45
                // back to 1.0.
                animationStep = 3;
                isFadingOut = false;
                animationSteps = 2;
                postInvalidateDelayed(animationInterval);
            }
        } else {
            // The shrink-out adds 0.6 per frame, then resets the progress to 0 and clears
            // isAnimating once it reaches scaleDuration.
            if (scaleProgress < scaleDuration / animationInterval) {
                scaleProgress += 0.6;
                postInvalidateDelayed(animationInterval);
            } else {
                scaleProgress = 0;
                isAnimating = false;
            }
        }
    }

    /**
     * Returns the given baseline unchanged, whether or not it is positive.
     */
    private float getTextY(CalendarDay calendar, float baseTextY) {
        float textY = baseTextY;
        if (textY <= 0) {
            return textY;
        }
        return textY;
    }

    /**
     * Places the today label above the day number using the normal paint's font top, which is
     * negative. Marked days lift it by a further 6 dp; other days lower it by 1 dp.
     */
    private float getTextOffsetY(CalendarDay calendar, float baseTextY) {
        float offset;
        if (normalTextPaint != null) {
            Paint.FontMetrics fontMetrics = normalTextPaint.getFontMetrics();
            if (isMarkedDay(calendar)) {
                offset = fontMetrics.top - DensityUtils.dpToPx(6f);
            } else {
                offset = fontMetrics.top + DensityUtils.dpToPx(1f);
            }
        } else {
            offset = -DensityUtils.dpToPx(11f);
        }

        float textOffset = baseTextY + offset;
        // If the label would sit at or above the top edge, the baseline is used instead. For
        // example, a baseline of 50, a top of -20 and 6 dp of 18 px give 12, which is kept.
        if (textOffset <= 0)
            return baseTextY;
        return textOffset;
    }

    /**
     * A day counts as marked only when a tag record exists for its formatted date and that
     * record's status is 1; a missing record gives false.
     */
    public boolean isMarkedDay(CalendarDay calendar) {
        PillRecord tagItem = LogTracker.getTagItem(DateUtil.formatMillisSafe(calendar.getTimeInMillis()));
        return tagItem != null && tagItem.status == 1;
    }

    /**
     * Sets the today bar width to four thirds of iconSize. This depends on setup having run;
     * before that the width stays 0.
     */
    @Override
    protected void onLayoutReady() {
        highlightWidth = iconSize * 4 / 3;
    }
}
