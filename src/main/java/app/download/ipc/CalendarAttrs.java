/*
 * Holds the look and the date range of a calendar view, plus the current date and selection state
 * that other calendar code reads and writes through the public fields. The constructor reads every
 * styled attribute with a fallback, clamps the year range, recycles the TypedArray and then calls
 * initCalendar, which builds the current date and calls setRange to derive monthIndex and
 * firstDayOffset. The plain setters only store values; the derived fields change only when
 * setRange or resetCalendar runs again.
 */
package app.download.ipc;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.solberix.tracker.menstrual.cycle.cherry.calendar.CalendarView;

import java.util.Date;
import java.util.List;

/**
 * Styled Attributes
 */
public class CalendarAttrs {

    /**
     * Built in initCalendar from the year, month and day values that AppSettings returns, not from
     * the system clock, so it can differ from currentDate.
     */
    CalendarDate today;
    public CalendarDate selectedDay;
    public List<CalendarDate> selectedDates;

    /**
     * index of the current month, counted from the start month
     */
    public int monthIndex;

    /**
     * Computed by CalendarUtil.getFirstDayOffset inside setRange from currentDate and the start
     * year and month; it goes stale if the start setters are called without a later setRange.
     */
    int firstDayOffset;

    public CalendarView.MonthStyle monthStyle;
    public CalendarView.WeekStyle weekStyle;
    public CalendarView.DayStyle dayStyle;
    public CalendarView.SelectionType selectionType;

    public CalendarView.OnCalendarClickListener calendarClickListener;
    public CalendarView.OnDateSelectedListener dateSelectedListener;
    public CalendarView.OnMonthDateSelectedListener monthDateSelectedListener;

    /**
     * Lower bound for startYear and the base of both default years: MIN_YEAR + 71 gives 1971 and
     * MIN_YEAR + 155 gives 2055.
     */
    static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2099;

    /**
     * start year of the calendar
     */
    private int startYear;

    /**
     * start month of the calendar
     */
    private int startMonth;

    /**
     * last year of the calendar
     */
    private int endYear;

    /**
     * last month of the calendar
     */
    private int endMonth;
    private int weekendTextColor;
    private int accentColor;
    private int holidayTextColor;
    private int weekdayTextColor;
    private int lunarTextColor;
    private int todayTextColor;
    private int selectedTextColor;
    private int disabledTextColor;
    private int titleColor;
    private String monthFormat;
    private String titleFormat;
    private String dayNamePattern;
    private int dividerColor;
    private int lunarColor;
    private int titleTextSize;
    private int weekTextSize;
    private int monthTextColor;
    private int yearTextColor;
    private int headerBackground;
    private int hintColor;
    private int itemHeight;
    private int holidayDotColor;
    private int eventDotColor;
    private int selectionSize;
    private int indicatorSize;
    private boolean displayOtherMonths;
    private int pressedColor;
    /**
     * System date as of the last initCalendar call, flagged as today; getCurrentDate hands out
     * this same instance, while getCurrentDateCopy builds a separate one.
     */
    private CalendarDate currentDate;

    public CalendarAttrs(Context context, @Nullable AttributeSet attrs) {
        // The integer arguments below are indices into the CalendarView styleable array, each
        // paired with the fallback used when the attribute is absent; colors are ARGB ints, so the
        // 0x50 alpha makes the divider and pressed colors partly transparent.
        TypedArray array = context.obtainStyledAttributes(attrs, AppResources.styleable.CalendarView);
        accentColor = array.getColor(2, 0xFFFF0000);
        selectedTextColor = array.getColor(17, 0xFFFFFFFF);
        disabledTextColor = array.getColor(15, 0xFFE1E1E1);
        dividerColor = array.getColor(18, 0x50CFCFCF);
        titleFormat = array.getString(0);
        dayNamePattern = array.getString(26);
        monthFormat = array.getString(23);
        weekendTextColor = array.getColor(22, 0xFFFFFFFF);
        todayTextColor = array.getColor(24, 0xFFFFFFFF);
        holidayTextColor = array.getColor(27, 0xFFFFFFFF);
        titleColor = array.getColor(25, 0xFF000000);
        pressedColor = array.getColor(21, 0x50CFCFCF);
        weekdayTextColor = array.getColor(20, 0xFF111111);
        lunarTextColor = array.getColor(19, 0xFF111111);
        monthTextColor = array.getColor(4, 0xFF111111);
        headerBackground = array.getColor(13, 0xFFE1E1E1);
        yearTextColor = array.getColor(3, 0xFF888888);
        hintColor = array.getColor(12, 0xFF888888);
        // With no attributes set, the range runs from month 1 of 1971 to month 12 of 2055.
        startYear = array.getInt(8, MIN_YEAR + 71);
        endYear = array.getInt(6, MIN_YEAR + 155);
        startMonth = array.getInt(9, 1);
        endMonth = array.getInt(7, 12);
        titleTextSize = array.getDimensionPixelSize(5, DensityUtils2.dpToPx(14.0F));
        weekTextSize = array.getDimensionPixelSize(11, DensityUtils2.dpToPx(10.0F));
        // Unlike the other sizes, this one uses getDimension and an int cast, so any fractional
        // pixel is truncated; each fallback is first converted from dp by DensityUtils2.
        itemHeight = (int) array.getDimension(1, DensityUtils2.dpToPx(40.0F));
        displayOtherMonths = array.getBoolean(10, true);
        selectionSize = array.getDimensionPixelSize(31, DensityUtils2.dpToPx(18.0F));
        indicatorSize = array.getDimensionPixelSize(29, DensityUtils2.dpToPx(8.0F));
        holidayDotColor = array.getColor(30, 0x11111111);
        eventDotColor = array.getColor(28, 0x11111111);
        // Falls back to dividerColor, so this line must stay after dividerColor has been read.
        lunarColor = array.getColor(32, this.dividerColor);
        // A start year at or below 1900, for example 1900 itself, becomes 1971, and an end year of
        // 2099 or later becomes 2055; this clamp is applied only here, not in setRange or the
        // setters.
        if (this.startYear <= MIN_YEAR) {
            this.startYear = MIN_YEAR + 71;
        }
        if (this.endYear >= MAX_YEAR) {
            this.endYear = MIN_YEAR + 155;
        }
        // The TypedArray is released before initCalendar, so nothing after this line may read from
        // it.
        array.recycle();
        // Must come last, because setRange reads the start and end fields assigned above.
        initCalendar();
    }

    private void initCalendar() {
        // A new object on each call, so a reference taken from getCurrentDate before resetCalendar
        // keeps the old date.
        currentDate = new CalendarDate();
        // One Date instance feeds all three parts, so year, month and day come from the same
        // instant.
        Date now = new Date();
        currentDate.setYear(CalendarUtil.getDatePart(StringCrypto.decryptString(""), now));
        currentDate.setMonth(CalendarUtil.getDatePart(StringCrypto.decryptString(""), now));
        currentDate.setDay(CalendarUtil.getDatePart(StringCrypto.decryptString(""), now));
        // Week of year, weekday and lunar text are derived from the year, month and day, so they
        // are set only after those three.
        currentDate.setWeekOfYear(CalendarUtil.getWeekOfYear(currentDate));
        currentDate.setWeekday(CalendarUtil.getWeekday(currentDate));
        currentDate.setLunarText(LunarUtil.getLunarText(currentDate));
        currentDate.setToday(true);
        // Passes the stored range, none of which is -1 by default, so setRange keeps it and only
        // recomputes the derived fields from the freshly built currentDate.
        setRange(startYear, startMonth, endYear, endMonth);

        CalendarDate calendarDate = new CalendarDate();
        calendarDate.setYear(AppSettings.getYear());
        calendarDate.setMonth(AppSettings.getMonth());
        calendarDate.setDay(AppSettings.getPeriodIndex());
        this.today  = calendarDate;
    }

    /**
     * Re-reads the clock and AppSettings, then recomputes monthIndex and firstDayOffset against
     * the range stored now, including any values given to the setters since.
     */
    public void resetCalendar() {
        initCalendar();
    }

    /**
     * An argument of -1 keeps the stored value. The end year is raised to the current year when it
     * lies earlier, but the end month is never adjusted. The method must not run before
     * currentDate exists.
     */
    public void setRange(int startYear, int startMonth, int endYear, int endMonth) {
        this.startYear = startYear != -1 ? startYear : this.startYear;
        this.startMonth = startMonth != -1 ? startMonth : this.startMonth;
        this.endYear = endYear != -1 ? endYear : this.endYear;
        this.endMonth = endMonth != -1 ? endMonth : this.endMonth;

        if (this.endYear < this.currentDate.getYear()) {
            this.endYear = this.currentDate.getYear();
        }
        // Months since the start month. For example, with startMonth 1 and the current date in
        // month 3 two years after startYear, the result is (2 * 12 + 3) - 1 = 26; it turns
        // negative when the current date lies before the start.
        monthIndex = ((this.currentDate.getYear() - this.startYear) * 12 + this.currentDate.getMonth()) - this.startMonth;
        this.firstDayOffset = CalendarUtil.getFirstDayOffset(this.currentDate,  this.startYear,  this.startMonth);
    }

    public int getAccentColor() {
        return accentColor;
    }

    int getTitleColor() {
        return this.titleColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public int getDisabledTextColor() {
        return this.disabledTextColor;
    }

    public int getHeaderBackground() {
        return this.headerBackground;
    }

    public int getMonthTextColor() {
        return this.monthTextColor;
    }

    public int getWeekdayTextColor() {
        return this.weekdayTextColor;
    }

    public int getLunarTextColor() {
        return this.lunarTextColor;
    }

    public int getYearTextColor() {
        return yearTextColor;
    }

    public int getHintColor() {
        return hintColor;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public int getPressedColor() {
        return this.pressedColor;
    }

    public int getWeekendTextColor() {
        return weekendTextColor;
    }

    public int getTodayTextColor() {
        return this.todayTextColor;
    }

    int getHolidayTextColor() {
        return this.holidayTextColor;
    }

    public String getMonthFormat() {
        return monthFormat;
    }

    public String getTitleFormat() {
        return this.titleFormat;
    }

    public String getDayNamePattern() {
        return this.dayNamePattern;
    }

    public int getStartYear() {
        return startYear;
    }

    public int getEndYear() {
        return endYear;
    }

    public int getTitleTextSize() {
        return this.titleTextSize;
    }

    public int getWeekTextSize() {
        return this.weekTextSize;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getStartMonth() {
        return startMonth;
    }

    public int getEndMonth() {
        return endMonth;
    }

    public boolean isDisplayOtherMonths() {
        return displayOtherMonths;
    }

    int getSelectionSize() {
        return selectionSize;
    }

    int getHolidayDotColor() {
        return holidayDotColor;
    }

    int getEventDotColor() {
        return eventDotColor;
    }

    int getIndicatorSize() {
        return indicatorSize;
    }

    int getLunarColor() {
        return lunarColor;
    }

    /**
     * Stores only; monthIndex and firstDayOffset keep their old values until setRange or
     * resetCalendar runs.
     */
    public void setStartYear(int year) {
        this.startYear = year;
    }

    public void setStartMonth(int month) {
        this.startMonth = month;
    }

    public void setEndYear(int year) {
        this.endYear = year;
    }

    public void setEndMonth(int month) {
        this.endMonth = month;
    }

    void setItemHeight(int height) {
        this.itemHeight = height;
    }

    public void setPrimaryColors(int accentColor, int monthTextColor, int headerBackground, int yearTextColor, int hintColor) {
        this.accentColor = accentColor;
        this.headerBackground = headerBackground;
        this.monthTextColor = monthTextColor;
        this.yearTextColor = yearTextColor;
        this.hintColor = hintColor;
    }

    public void setDividerColors(int dividerColor, int selectedTextColor, int disabledTextColor) {
        this.dividerColor = dividerColor;
        this.selectedTextColor = selectedTextColor;
        this.disabledTextColor = disabledTextColor;
    }

    public void setPressedAndTextColors(int pressedColor, int weekdayTextColor, int lunarTextColor) {
        this.pressedColor = pressedColor;
        this.weekdayTextColor = weekdayTextColor;
        this.lunarTextColor = lunarTextColor;
    }

    /**
     * The float sizes are cast to int, which truncates, so 14.7 becomes 14.
     */
    @Deprecated
    void setTextSizes(float titleSize,  float weekSize) {
        this.titleTextSize = (int) titleSize;
        this.weekTextSize = (int) weekSize;
    }

    public CalendarDate getCurrentDate() {
        return currentDate;
    }

    /**
     * Returns an independent object that the caller may change without touching currentDate.
     * Unlike currentDate, it also carries the holiday that CalendarDayUtils finds for the same
     * year, month and day.
     */
    public CalendarDate getCurrentDateCopy() {
        CalendarDate calendarDate = new CalendarDate();
        calendarDate.setYear(this.currentDate.getYear());
        calendarDate.setWeekday(this.currentDate.getWeekday());
        calendarDate.setMonth(this.currentDate.getMonth());
        calendarDate.setDay(this.currentDate.getDay());
        calendarDate.setWeekOfYear(this.currentDate.getWeekOfYear());
        calendarDate.setToday(true);
        calendarDate.setLunarText(this.currentDate.getLunarText());
        calendarDate.setHoliday(CalendarDayUtils.getHoliday(this.currentDate.getYear(), this.currentDate.getMonth(), this.currentDate.getDay()));
        return calendarDate;
    }
}
