/*
 * Scroll listener shared by the three wheels of DateRangePickerDialog so that only one wheel moves
 * at a time. A non-zero scroll state on one wheel disables the other two.
 */
package app.download.ipc;

import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.widget.NumberPickerView;

class PickerScrollListener implements NumberPickerView.OnScrollListener {
  final DateRangePickerDialog owner;

  PickerScrollListener(DateRangePickerDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onScrollStateChanged(NumberPickerView view, int scrollState) {
    // State 0 is treated as idle. Re-enabling all three wheels also clears any locks set by the
    // wheel that stopped.
    if (scrollState == 0) {
      owner.yearPicker.setEnabled(true);
      owner.monthPicker.setEnabled(true);
      owner.dayPicker.setEnabled(true);
    } else {
      // While one picker scrolls, the other two are locked
      if (view == owner.yearPicker) {
        owner.monthPicker.setEnabled(false);
        owner.dayPicker.setEnabled(false);
      } else if (view == owner.monthPicker) {
        owner.yearPicker.setEnabled(false);
        owner.dayPicker.setEnabled(false);
      } else if (view == owner.dayPicker) {
        owner.yearPicker.setEnabled(false);
        owner.monthPicker.setEnabled(false);
      }
    }

    if (owner.warningText != null) {
      owner.warningText.post(() -> {
        TextView textView = owner.warningText;
      });
    }
  }
}
