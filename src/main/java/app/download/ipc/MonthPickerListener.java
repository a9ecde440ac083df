/*
 * Re-ranges the day wheel whenever the month wheel changes, keeping the current day index when it
 * still fits. In the upper-bound month days run to maxDay, in the lower-bound month they start at
 * minDay, and any other month covers its full length.
 */
package app.download.ipc;

import com.solberix.tracker.menstrual.cycle.cherry.widget.NumberPickerView;

class MonthPickerListener extends DateRangePickerDialog.DefaultPickerListener {
  final DateRangePickerDialog owner;

  MonthPickerListener(DateRangePickerDialog owner) {
    owner.super();
    this.owner = owner;
  }

  @Override
  public void onValueChanged(NumberPickerView picker, int oldVal, int newVal) {
    // Last-day index of the selected month. It is distinct from owner.maxDay, which is the upper
    // bound's day of the month.
    int maxDay = DateUtil.getDaysInMonth(owner.getSelectedYear(), owner.getSelectedMonth()) - 1;
    if (owner.getSelectedYear() == owner.maxYear && owner.getSelectedMonth() == owner.maxMonth) {
      owner.dayIndex = owner.getSelectedDay() - 1;
      owner.dayPicker.setMinValue(0);
      owner.dayPicker.setMaxValue(owner.maxDay - 1);
      if (owner.dayIndex > owner.maxDay - 1) {
        owner.dayPicker.setValue(0);
      } else {
        owner.dayPicker.setValue(owner.dayIndex);
      }
    } else if (owner.getSelectedYear() == owner.minYear && owner.getSelectedMonth() == owner.minMonth) {
      owner.dayIndex = owner.getSelectedDay() - 1;
      owner.dayPicker.setMinValue(owner.minDay - 1);
      owner.dayPicker.setMaxValue(maxDay);
      owner.dayPicker.setValue(maxDay);
      if (owner.dayIndex > maxDay || owner.dayIndex < owner.minDay - 1) {
        owner.dayPicker.setValue(0);
      } else {
        owner.dayPicker.setValue(owner.dayIndex);
      }
    } else {
      owner.dayIndex = owner.getSelectedDay() - 1;
      owner.dayPicker.setMinValue(0);
      owner.dayPicker.setMaxValue(maxDay);
      // Clamps to the end of the month. For example, day 31 moved into a month where
      // getDaysInMonth returns 30 becomes index 29, which is day 30.
      if (owner.dayIndex > maxDay) {
        owner.dayPicker.setValue(maxDay);
      } else {
        owner.dayPicker.setValue(owner.dayIndex);
      }
    }
    super.onValueChanged(picker, oldVal, newVal);
  }
}
