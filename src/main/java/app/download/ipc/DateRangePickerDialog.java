/*
 * Bottom-anchored dialog with year, month and day wheels that only allow dates inside a closed
 * range. Tapping the confirm button reports the chosen date, at midnight, to a callback. The
 * static show methods check their arguments, build and show the dialog, and return the underlying
 * Dialog or null. setupPickers starts the wheels on the upper bound; the year and month listeners
 * then narrow the other wheels as values change. Wheel indices map to year minYear + index, month
 * index (0-based) and day index + 1.
 */
package app.download.ipc;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.NumberPickerView;

import java.util.Calendar;

/**
 * A date picker.
 */
public class DateRangePickerDialog {

  private static final String TAG = "";
  /**
   * Package-private so the listener classes can read the wheels and bounds and re-range them.
   */
  NumberPickerView yearPicker;
  NumberPickerView monthPicker;
  NumberPickerView dayPicker;
  TextView warningText;
  /**
   * Bounds copied from the range calendars. Months are 0-based, as Calendar returns them, and days
   * are 1-based days of the month.
   */
  int minYear;
  int minMonth;
  int minDay;
  int maxYear;
  int maxMonth;
  int maxDay;
  /**
   * Scratch day index written by MonthPickerListener while it re-ranges the day wheel.
   */
  int dayIndex;
  private Dialog dialog;
  private Context context;
  private Resources resources;
  private Calendar minDate;
  private Calendar maxDate;
  private NumberPickerView.OnScrollListener scrollListener = new PickerScrollListener(this);

  private DateRangePickerDialog(Context context, String message, final OnDateSelectedListener callback,
      final DismissListener dismissListener, Calendar minDate, Calendar maxDate) {
    this.context = context;
    this.resources = context.getResources();
    this.dialog = new Dialog(context, R.style.es);
    View contentView = View.inflate(context, R.layout.dn, null);
    TextView messageTextView = (TextView) contentView.findViewById(R.id.hr);
    messageTextView.setText(message);
    final View positiveButton = contentView.findViewById(R.id.wd);
    yearPicker = (NumberPickerView) contentView.findViewById(R.id.ab1);
    monthPicker = (NumberPickerView) contentView.findViewById(R.id.v_);
    dayPicker = (NumberPickerView) contentView.findViewById(R.id.gr);
    warningText = (TextView) contentView.findViewById(R.id.a37);
    this.minDate = minDate;
    this.maxDate = maxDate;

    minYear = minDate.get(Calendar.YEAR);
    minMonth = minDate.get(Calendar.MONTH);
    minDay = minDate.get(Calendar.DAY_OF_MONTH);
    maxYear = maxDate.get(Calendar.YEAR);
    maxMonth = maxDate.get(Calendar.MONTH);
    maxDay = maxDate.get(Calendar.DAY_OF_MONTH);

    positiveButton.setOnClickListener(new BottomDatePickerClickListener(this, callback));

    // Fires only on cancel, such as the back key or a tap outside. The confirm path calls dismiss,
    // which does not trigger this listener.
    dialog.setOnCancelListener(dialogInterface -> {
      if (dismissListener != null) {
        dismissListener.onCancel();
      }
    });

    setupPickers();

    dialog.setContentView(contentView);
    // Read after setContentView, because the view was inflated without a parent and only gets its
    // layout params when the dialog attaches it.
    ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
    int ww = resources.getDisplayMetrics().widthPixels;
    layoutParams.width = ww;
    contentView.setLayoutParams(layoutParams);
    Window window = dialog.getWindow();
    window.setGravity(Gravity.BOTTOM);
    dialog.setCanceledOnTouchOutside(true);
    window.setWindowAnimations(R.style.et);
  }

  /**
   * Builds a range that ends at the given minDate, which serves as the upper bound, and starts on
   * January 1 of the year before it. For a minDate in year Y the year wheel spans Y-1 and Y, and
   * the time of day comes from getTodayStart. A null minDate returns null and shows nothing.
   */
  public static Dialog showSinceDate(Context context, String message, OnDateSelectedListener callback,
      DismissListener dismissListener, Calendar minDate) {
    if (minDate == null) {
      return null;
    }
    Calendar maxDate = DateUtil.getTodayStart();
    maxDate.set(Calendar.YEAR, minDate.get(Calendar.YEAR) - 1);
    maxDate.set(Calendar.MONTH, Calendar.JANUARY);
    maxDate.set(Calendar.DAY_OF_MONTH, 1);
    DateRangePickerDialog pickerDialog = new DateRangePickerDialog(context, message, callback, dismissListener, maxDate, minDate);
    pickerDialog.showDialog();
    return pickerDialog.dialog;
  }

  public static Dialog showDateRange(Context context, String message, OnDateSelectedListener callback,
      DismissListener dismissListener, Calendar minDate, Calendar maxDate) {
    if (minDate == null || maxDate == null || context == null) {
      return null;
    }
    // An inverted range is rejected. Equal bounds are allowed and give single-value wheels.
    if (minDate.getTimeInMillis() > maxDate.getTimeInMillis()) {
      return null;
    }

    DateRangePickerDialog pickerDialog = new DateRangePickerDialog(context, message, callback, dismissListener, minDate, maxDate);
    pickerDialog.showDialog();
    return pickerDialog.dialog;
  }

  private void showDialog() {
    if (dialog != null) {
      dialog.show();
    }
  }

  /**
   * Reads the wheels after dismissing; the views still hold their values, so the date reflects the
   * last selection. A null callback only closes the dialog.
   */
  final void dismissAndConfirm(OnDateSelectedListener callback, View view) {
    if (dialog.isShowing()) {
      dialog.dismiss();
    }

    if (callback != null) {
      callback.onDateSet(buildSelectedDate());
    }
  }

  private Calendar buildSelectedDate() {
    Calendar calendar = Calendar.getInstance();
    // Uses the default time zone and sets the time to midnight.
    calendar.set(getSelectedYear(), getSelectedMonth(), getSelectedDay(), 0, 0, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar;
  }

  private void setupPickers() {
    // One label per year in the range. For example, bounds in years Y-1 and Y give two entries,
    // where index 1 means Y. Each label is the number followed by the string StringCrypto returns.
    String[] yearArray = new String[maxYear - minYear + 1];
    for (int index = minYear; index <= maxYear; index++) {
      yearArray[index - minYear] = index + StringCrypto.decryptString("");
    }
    String[] monthArray = resources.getStringArray(R.array.c);
    // All 31 day labels are always present; the min and max values set below limit which ones can
    // be reached.
    String[] dayArray = new String[31];
    for (int index = 0; index < 31; index++) {
      dayArray[index] = (index + 1) + StringCrypto.decryptString("");
    }

    yearPicker.setDisplayedValues(yearArray);
    yearPicker.setMinValue(0);
    yearPicker.setMaxValue(yearArray.length - 1);
    yearPicker.setValue(yearArray.length - 1);

    monthPicker.setDisplayedValues(monthArray);
    dayPicker.setDisplayedValues(dayArray);

    // The wheels start on the last year, so months above maxMonth are never valid there. Only a
    // single-year range also needs the lower month bound.
    if (minYear == maxYear) {
      monthPicker.setMinValue(minMonth);
      monthPicker.setMaxValue(maxMonth);
      monthPicker.setValue(maxMonth);
    } else {
      monthPicker.setMinValue(0);
      monthPicker.setMaxValue(maxMonth);
      monthPicker.setValue(maxMonth);
    }

    // The same applies to days: minDay only matters when both bounds fall in one month.
    if (minYear == maxYear && minMonth == maxMonth) {
      dayPicker.setMinValue(minDay - 1);
      dayPicker.setMaxValue(maxDay - 1);
      dayPicker.setValue(maxDay - 1);
    } else {
      dayPicker.setMinValue(0);
      dayPicker.setMaxValue(maxDay - 1);
      dayPicker.setValue(maxDay - 1);
    }

    yearPicker.setOnValueChangedListener(new YearPickerListener(this));
    monthPicker.setOnValueChangedListener(new MonthPickerListener(this));
    // Day changes need no re-ranging; this listener only adds the toast in onScrollFinished.
    dayPicker.setOnValueChangedListener(new DefaultPickerListener());

    yearPicker.setOnScrollListener(scrollListener);
    monthPicker.setOnScrollListener(scrollListener);
    dayPicker.setOnScrollListener(scrollListener);
  }

  private void updateWarning() {
    Calendar calendar = buildSelectedDate();
    boolean isMaxDate = DateUtil.isSameDay(maxDate, calendar);
    if (isMaxDate) {
      Log.d(TAG, StringCrypto.decryptString(""));
      warningText.setVisibility(View.VISIBLE);
    } else {
      Log.d(TAG, StringCrypto.decryptString(""));
      warningText.setVisibility(View.INVISIBLE);
    }
  }

  final int getSelectedYear() {
    return minYear + yearPicker.getValue();
  }

  final int getSelectedMonth() {
    return monthPicker.getValue();
  }

  final int getSelectedDay() {
    return dayPicker.getValue() + 1;
  }

  /**
   * Index of the selected month's last day on the day wheel, e.g. 29 when getDaysInMonth returns
   * 30.
   */
  final int getMaxDayOfMonth() {
    return DateUtil.getDaysInMonth(getSelectedYear(), getSelectedMonth()) - 1;
  }

  public interface OnDateSelectedListener {
    void onDateSet(Calendar date);
  }

  public interface DismissListener {
    void onCancel();
  }

  /**
   * Declared as an inner class rather than static, so subclasses construct it with owner.super().
   * The empty onValueChanged lets them call super.
   */
  class DefaultPickerListener implements NumberPickerView.OnValueChangedListener {

    @Override
    public void onValueChanged(NumberPickerView picker, int oldVal, int newVal) {
    }

    @Override
    public void onScrollFinished() {
      // Toasts when a finished scroll lands on the same day as the upper bound.
      if (DateUtil.isSameDay(maxDate, buildSelectedDate()) && context != null) {
        ToastAnimator.showToastRes(context, R.string.cf, false);
      }
    }
  }
}
