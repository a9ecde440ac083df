/*
 * Re-ranges the month and day wheels when the year wheel changes. The upper-bound year allows
 * months up to maxMonth, and the lower-bound year allows months from minMonth. Any year in between
 * allows all twelve months, and the selection moves to that year's first or last day depending on
 * scroll direction.
 */
package app.download.ipc;

import com.solberix.tracker.menstrual.cycle.cherry.widget.NumberPickerView;

class YearPickerListener extends DateRangePickerDialog.DefaultPickerListener {
  final DateRangePickerDialog owner;

  YearPickerListener(DateRangePickerDialog owner) {
    owner.super();
    this.owner = owner;
  }

  @Override
  public void onValueChanged(NumberPickerView picker, int oldVal, int newVal) {
    if (owner.getSelectedYear() == owner.maxYear) {
      owner.monthPicker.setMinValue(0);
      owner.monthPicker.setMaxValue(owner.maxMonth);
      // January is selected before getMaxDayOfMonth is read below, so the day range is January's.
      owner.monthPicker.setValue(0);

      // If maxMonth is January, the selected month is the bound month, so days stop at maxDay.
      if (owner.maxMonth == 0) {
        owner.dayPicker.setMinValue(0);
        owner.dayPicker.setMaxValue(owner.maxDay - 1);
        owner.dayPicker.setValue(0);
      } else {
        owner.dayPicker.setMinValue(0);
        owner.dayPicker.setMaxValue(owner.getMaxDayOfMonth());
        owner.dayPicker.setValue(0);
      }
    } else if (owner.getSelectedYear() == owner.minYear) {
      owner.monthPicker.setMinValue(owner.minMonth);
      owner.monthPicker.setMaxValue(11);
      owner.monthPicker.setValue(11);
      // If minMonth is December, the selected month is the bound month, so days start at minDay.
      if (owner.minMonth == 11) {
        owner.dayPicker.setMinValue(owner.minDay - 1);
        owner.dayPicker.setMaxValue(owner.getMaxDayOfMonth());
        owner.dayPicker.setValue(owner.getMaxDayOfMonth());
      } else {
        owner.dayPicker.setMinValue(0);
        owner.dayPicker.setMaxValue(owner.getMaxDayOfMonth());
        owner.dayPicker.setValue(owner.getMaxDayOfMonth());
      }
    } else {
      // A lower index means an earlier year, so moving back lands on the last day of December and
      // moving forward lands on January 1.
      if (oldVal > newVal) {
        owner.monthPicker.setMinValue(0);
        owner.monthPicker.setMaxValue(11);
        owner.monthPicker.setValue(11);
        owner.dayPicker.setMinValue(0);
        owner.dayPicker.setMaxValue(owner.getMaxDayOfMonth());
        owner.dayPicker.setValue(owner.getMaxDayOfMonth());
      } else {
        owner.monthPicker.setMinValue(0);
        owner.monthPicker.setMaxValue(11);
        owner.monthPicker.setValue(0);
        owner.dayPicker.setMinValue(0);
        owner.dayPicker.setMaxValue(owner.getMaxDayOfMonth());
        owner.dayPicker.setValue(0);
      }
    }
    super.onValueChanged(picker, oldVal, newVal);
  }
}
