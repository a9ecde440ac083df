/*
 * Full-width dialog, docked at the bottom, for choosing a birth date with three index-based
 * pickers. Year index 0 is minYear, the month index matches Calendar's zero-based month, and the
 * day index is the day minus one. setupViews runs from onCreate. It fills the pickers, applies any
 * initial date through fillDate, and attaches change listeners that narrow the month range, and
 * then the day range, once the current year and then the current month are selected. Confirming
 * goes through BirthdayClickListener and the click aspect to onConfirm, which formats the
 * selection with DateUtil for the optional OnDateSetListener.
 */
package app.download.ipc;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.NumberPickerView;

import java.util.Calendar;

public class BirthdayPickerDialog extends Dialog {
    private NumberPickerView yearPicker;
    private NumberPickerView dayPicker;
    private NumberPickerView monthPicker;

    /**
     * Scratch value reused by both change listeners: the year listener first stores the month
     * index in it, then a day index.
     */
    private int selectedDay;
    /**
     * Year preselected when no initial date is given; setupViews turns it into index 1990 minus
     * minYear, which is 90.
     */
    private int defaultYear = 1990;
    private OnDateSetListener listener;

    private String initialDate;
    /**
     * First year offered; the year picker's index is added to it to get the selected year.
     */
    private int minYear = 1900;

    public interface OnDateSetListener {
        void onDateSelected(String date);
    }

    /**
     * Only stores the date; the pickers are filled later in onCreate, where fillDate applies it.
     */
    public BirthdayPickerDialog(@NonNull Context context, int themeResId, String date) {
        super(context, themeResId);
        setContentView(R.layout.em);
        initialDate = date;

    }


    public void setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        Window window = getWindow();
        if (window != null && getContext().getResources() != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.et);
        }
        TextView tvTitle = (TextView) findViewById(R.id.hr);
        tvTitle.setText(R.string.bk);

        yearPicker = (NumberPickerView) findViewById(R.id.ab1);
        monthPicker = (NumberPickerView) findViewById(R.id.v_);
        dayPicker = (NumberPickerView) findViewById(R.id.gr);
        final Calendar calendar = Calendar.getInstance();
        // One entry per year from minYear through the current year inclusive, so index i shows
        // year minYear plus i, each with the same display suffix.
        String[] yearData = new String[calendar.get(Calendar.YEAR) - minYear + 1];
        for (int i = minYear; i <= calendar.get(Calendar.YEAR); i++) {
            yearData[i - minYear] = i + StringCrypto.decryptString("gNuM");
        }

        final String[] monthData = getContext().getResources().getStringArray(R.array.c);
        final String[] dayData = new String[31];
        for (int i = 0; i < 31; i++) {
            // Days 1 to 9 (indexes 0 to 8) get an extra leading string, and every day gets the
            // same suffix. All 31 days are listed here; shorter months are capped only by the
            // listeners.
            if (i < 9) {
                dayData[i] = StringCrypto.decryptString("VQ==") + (i + 1) + StringCrypto.decryptString("g/Wd");
            } else {
                dayData[i] = (i + 1) + StringCrypto.decryptString("g/Wd");
            }
        }

        yearPicker.setDisplayedValues(yearData);
        yearPicker.setMinValue(0);
        yearPicker.setMaxValue(yearData.length - 1);
        yearPicker.setValue(defaultYear - minYear);

        monthPicker.setDisplayedValues(monthData);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(monthData.length - 1);
        monthPicker.setValue(0);

        dayPicker.setDisplayedValues(dayData);
        dayPicker.setMinValue(0);
        dayPicker.setMaxValue(dayData.length - 1);
        dayPicker.setValue(0);

        // The confirm view's click goes through BirthdayClickListener and ends in onConfirm.
        findViewById(R.id.wd).setOnClickListener(
                new BirthdayClickListener(this));

        //fill default date
        fillDate(initialDate, calendar);

        // Registered only after fillDate has run, so fillDate narrows the current-year ranges
        // itself.
        yearPicker.setOnValueChangedListener(new NumberPickerView.OnValueChangedListener() {

            @Override
            public void onValueChanged(NumberPickerView picker, int oldVal, int newVal) {
                // Current year: months are capped at the current month, and a month index past the
                // cap falls back to 0 rather than to the cap.
                if (getSelectedYear() == calendar.get(Calendar.YEAR)) {
                    selectedDay = getSelectedMonth();

                    monthPicker.setMinValue(0);
                    monthPicker.setMaxValue(calendar.get(Calendar.MONTH));

                    if (selectedDay > calendar.get(Calendar.MONTH)) {
                        monthPicker.setValue(0);
                    } else {
                        monthPicker.setValue(selectedDay);
                    }

                    // Only in the current month is the day range cut to today. For example, day
                    // index 20 when today is the 15th (max index 14) resets to index 0.
                    if (selectedDay == calendar.get(Calendar.MONTH)) {
                        selectedDay = getSelectedDay() - 1;

                        dayPicker.setMinValue(0);
                        dayPicker.setMaxValue(calendar.get(Calendar.DAY_OF_MONTH) - 1);
                        if (selectedDay > calendar.get(Calendar.DAY_OF_MONTH) - 1) {
                            dayPicker.setValue(0);
                        } else {
                            dayPicker.setValue(selectedDay);
                        }
                    }

                } else {
                    // Any other year allows all twelve months again and keeps the selected month.
                    selectedDay = getSelectedMonth();
                    monthPicker.setMinValue(0);
                    monthPicker.setMaxValue(11);
                    monthPicker.setValue(selectedDay);

                    // The day cap exists only if the current month was selected, so only then is
                    // the range rebuilt from the month's length. A day beyond it is clamped to the
                    // last day, so index 30 in a 30-day month becomes 29.
                    if (getSelectedMonth() == calendar.get(Calendar.MONTH)) {
                        int maxDay = DateUtil.getDaysInMonth(getSelectedYear(), getSelectedMonth()) - 1;

                        selectedDay = getSelectedDay() - 1;

                        dayPicker.setMinValue(0);
                        dayPicker.setMaxValue(maxDay);
                        if (selectedDay > maxDay) {
                            dayPicker.setValue(maxDay);
                        } else {
                            dayPicker.setValue(selectedDay);
                        }
                    }

                }
            }

            @Override
            public void onScrollFinished() {

            }
        });


        monthPicker.setOnValueChangedListener(new NumberPickerView.OnValueChangedListener() {

            @Override
            public void onValueChanged(NumberPickerView picker, int oldVal, int newVal) {
                // Computed before the branch but used only outside the current month of the
                // current year.
                int maxDay = DateUtil.getDaysInMonth(getSelectedYear(), getSelectedMonth()) - 1;

                // Same cap as in the year listener: in the current year and month, days stop at
                // today and a later day resets to index 0.
                if (getSelectedYear() == calendar.get(Calendar.YEAR) && getSelectedMonth() == calendar.get(Calendar.MONTH)) {
                    selectedDay = getSelectedDay() - 1;

                    dayPicker.setMinValue(0);
                    dayPicker.setMaxValue(calendar.get(Calendar.DAY_OF_MONTH) - 1);
                    if (selectedDay > calendar.get(Calendar.DAY_OF_MONTH) - 1) {
                        dayPicker.setValue(0);
                    } else {
                        dayPicker.setValue(selectedDay);
                    }

                } else {
                    // Otherwise the full month length applies, so moving from day 31 of a 31-day
                    // month to a 30-day month clamps index 30 to 29.
                    selectedDay = getSelectedDay() - 1;

                    dayPicker.setMinValue(0);
                    dayPicker.setMaxValue(maxDay);
                    if (selectedDay > maxDay) {
                        dayPicker.setValue(maxDay);
                    } else {
                        dayPicker.setValue(selectedDay);
                    }
                }

            }

            @Override
            public void onScrollFinished() {

            }
        });
    }

    /**
     * Called from BirthdayClickListener.handleClick. It formats the start of the selected day and
     * notifies the listener if one is set, and the dialog is cancelled either way.
     */
    final void onConfirm(View view) {
        if (listener != null) {
            String date;
            // The day passed is 1-based, while the month stays a zero-based index.
            date = DateUtil.formatCalendarDate(DateUtil.getDayStartOf(getSelectedYear(), getSelectedMonth(), getSelectedDay()));
            listener.onDateSelected(date);
        }
        cancel();
    }


    private int getSelectedYear() {
        // Index 0 is minYear, so index 90 gives 1990.
        return minYear + yearPicker.getValue();
    }

    private int getSelectedMonth() {
        return monthPicker.getValue();
    }

    private int getSelectedDay() {
        // Converts the zero-based index into a day of month, so index 0 gives 1.
        return dayPicker.getValue() + 1;
    }


    private void fillDate(String date, Calendar calendar) {
        // No date or no calendar leaves the defaults set in setupViews in place.
        if (TextUtils.isEmpty(date) || calendar == null) {
            return;
        }


        Calendar dateC = DateUtil.parseDate(date);
        // Applied by index; the year must lie between minYear and the current year for the index
        // to be in range.
        yearPicker.setValue(dateC.get(Calendar.YEAR) - minYear);
        monthPicker.setValue(dateC.get(Calendar.MONTH));
        dayPicker.setValue(dateC.get(Calendar.DAY_OF_MONTH) - 1);


        // A date in the current year narrows the month range as the year listener would and
        // reapplies the month. In the current month, the day range is also cut to today.
        if (dateC.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            monthPicker.setMinValue(0);
            monthPicker.setMaxValue(calendar.get(Calendar.MONTH));
            monthPicker.setValue(dateC.get(Calendar.MONTH));

            if (dateC.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
                dayPicker.setMinValue(0);
                dayPicker.setMaxValue(calendar.get(Calendar.DAY_OF_MONTH) - 1);
                dayPicker.setValue(dateC.get(Calendar.DAY_OF_MONTH) - 1);
            }
        }
    }
}
