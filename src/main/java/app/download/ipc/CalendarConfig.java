package app.download.ipc;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.util.Calendar;

/**
 * How the editable calendar's day cells are drawn: the mode (0 shows the cycle, 1 edits the
 * record), the colours, sizes and pictures, and today's date (after which days count as future).
 * The week and month views read it; {@code EditCalendarView} hands the same one to all of them.
 */
public class CalendarConfig {

    private int mode;
    private int selectStyle;
    private Calendar today = DateUtil.getTodayStart();

    private int textColor = Color.parseColor("#333333");
    private int defaultTextColor = Color.parseColor("#333333");
    private int futureTextColor = Color.parseColor("#999999");
    private int markedTextColor = Color.WHITE;
    private int primaryColor = Color.parseColor("#FF6F91");
    private int secondaryColor = Color.parseColor("#FFC2D1");
    private int markerColor = Color.parseColor("#8E7CFF");
    private int dashColor = Color.parseColor("#FF6F91");
    private int circleColor = Color.parseColor("#F5F5F5");
    private int markedCircleColor = Color.parseColor("#FF6F91");
    private int subTextColorDefault = Color.parseColor("#999999");
    private int subTextColorSelected = Color.WHITE;
    private int todayColor = Color.parseColor("#FF6F91");
    private float textSize;
    private int radius;
    private int customRadius;
    private boolean customRadiusSet;
    private boolean bold = true;
    private boolean futureDimmed = true;
    private boolean showTodayIndicator = true;
    private boolean allowFuture;
    private Drawable badgeDrawable;
    private Drawable normalMarkDrawable;
    private Drawable periodMarkDrawable;
    private Drawable selectedDrawable;

    public CalendarConfig(Context context) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
        radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                context.getResources().getDisplayMetrics());
        customRadius = radius;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Moves "today" to the current day (after midnight passed while the calendar was shown). */
    public void refreshToday() {
        today = DateUtil.getTodayStart();
    }

    public int getMode() {
        return mode;
    }

    public int getDisplayMode() {
        return mode;
    }

    public int getSelectStyle() {
        return selectStyle;
    }

    public Calendar getToday() {
        return today;
    }

    public Calendar getCurrentDay() {
        return today;
    }

    public Calendar getTodayCalendar() {
        return today;
    }

    /** The last day that can be marked: today, unless future days are allowed. */
    public Calendar getMaxDate() {
        if (!allowFuture) {
            return today;
        }
        Calendar max = (Calendar) today.clone();
        max.add(Calendar.YEAR, 1);
        return max;
    }

    /** Where the predictions start when nothing is recorded: today. */
    public CalendarDay getDefaultStartDay() {
        return CalendarDayUtils.calendarToDay(today);
    }

    public boolean isAllowFuture() {
        return allowFuture;
    }

    public boolean isFutureDimmed() {
        return futureDimmed;
    }

    public boolean isShowFutureText() {
        return !futureDimmed;
    }

    public boolean isShowTodayIndicator() {
        return showTodayIndicator;
    }

    public boolean shouldDrawTodayRect() {
        return showTodayIndicator;
    }

    public boolean isTodayMarked() {
        return showTodayIndicator;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isCustomRadius() {
        return customRadiusSet;
    }

    public int getCustomRadius() {
        return customRadius;
    }

    public int getRadius() {
        return radius;
    }

    public int getDayRadius() {
        return radius;
    }

    public int getCircleRadius() {
        return radius;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getDefaultTextColor() {
        return defaultTextColor;
    }

    public int getFutureTextColor() {
        return futureTextColor;
    }

    public int getMarkedTextColor() {
        return markedTextColor;
    }

    public int getSubTextColorDefault() {
        return subTextColorDefault;
    }

    public int getSubTextColorSelected() {
        return subTextColorSelected;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public int getGradientStartColor() {
        return primaryColor;
    }

    public int getGradientEndColor() {
        return secondaryColor;
    }

    public int getShaderStartColor() {
        return primaryColor;
    }

    public int getShaderEndColor() {
        return secondaryColor;
    }

    public int getPastHighlightColor() {
        return primaryColor;
    }

    public int getPastFillColor() {
        return primaryColor;
    }

    public int getPastSolidColor() {
        return secondaryColor;
    }

    public int getPeriodBackgroundColor() {
        return secondaryColor;
    }

    public int getFutureFillColor() {
        return secondaryColor;
    }

    public int getFutureStrokeColor() {
        return dashColor;
    }

    public int getDashColor() {
        return dashColor;
    }

    public int getMarkerColor() {
        return markerColor;
    }

    public int getMarkedColor() {
        return markerColor;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public int getDayColor() {
        return circleColor;
    }

    public int getBackgroundColor() {
        return circleColor;
    }

    public int getAltCircleColor() {
        return markedCircleColor;
    }

    public int getMarkedCircleColor() {
        return markedCircleColor;
    }

    public int getSelectedColor() {
        return markedCircleColor;
    }

    public int getSelectedTodayColor() {
        return todayColor;
    }

    public int getTodayColor() {
        return todayColor;
    }

    public Drawable getBadgeDrawable() {
        return badgeDrawable;
    }

    public Drawable getBackgroundDrawable() {
        return badgeDrawable;
    }

    public Drawable getNormalMarkDrawable() {
        return normalMarkDrawable;
    }

    public Drawable getPeriodMarkDrawable() {
        return periodMarkDrawable;
    }

    public Drawable getSelectedDrawable() {
        return selectedDrawable;
    }
}
