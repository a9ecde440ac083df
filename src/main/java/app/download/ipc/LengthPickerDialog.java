/*
 * Bottom-anchored number picker for a period or cycle length from AppSettings, built entirely in
 * the constructor: initViews inflates the layout, sets the title, places the unit label, attaches
 * LengthSetClickListener2 to the confirm view, fills the picker and installs the view in the
 * window. Confirming passes the picker's current value to the subclass's onClick(int);
 * onConfirmClick does not dismiss the dialog.
 */
package app.download.ipc;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.NumberPickerView;

public abstract class LengthPickerDialog extends Dialog {
   private static final int MARGIN_DP = 20;
   private static final int THEME_RES;
   private View confirmButton;
   private NumberPickerView numberPicker;
   private TextView titleView;
   private TextView unitView;

   static {
      THEME_RES = R.style.es;
   }

   public LengthPickerDialog(@NonNull Context context, int titleRes, boolean periodMode) {
      super(context, THEME_RES);
      this.initViews(context, titleRes, periodMode);
   }

   /**
    * Puts the unit label's left edge 20dp right of the screen's center: on a 1080-pixel screen
    * where 20dp converts to 60 pixels, leftMargin is 540 + 60 = 600. The cast needs the label's
    * parent to give it margin params.
    */
   private void adjustLeftMargin(Context context) {
      int screenWidth = DisplayUtil.getScreenWidth(context);
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.unitView.getLayoutParams();
      layoutParams.leftMargin = screenWidth / 2 + DisplayUtil.dpToPx(context, 20.0F);
      this.unitView.setLayoutParams(layoutParams);
   }

   private void initViews(Context context, int titleRes, boolean periodMode) {
      View view = View.inflate(context, R.layout.ld, null);
      this.titleView = (TextView)view.findViewById(R.id.hr);
      this.unitView = (TextView)view.findViewById(R.id.a4t);
      this.numberPicker = (NumberPickerView)view.findViewById(R.id.wb);
      this.confirmButton = view.findViewById(R.id.wd);
      this.titleView.setText(titleRes);
      this.adjustLeftMargin(context);
      this.confirmButton.setOnClickListener(new LengthSetClickListener2(this));
      this.setupPicker(periodMode);
      this.setupWindow(view, context);
   }

   private void setupPicker(boolean periodMode) {
      int minValue = 2;
      int maxValue;
      int value;
      // With a cycle of 28 the maximum is 9, with 60 it is 41 capped to 30, with 20 it is 1 raised
      // to 2; the start value is the stored period length.
      if (periodMode) {
         // Upper bound follows the other length minus 19, kept within [2, 30]
         if (AppSettings.getCycleDays() - 19 >= 30) {
            maxValue = 30;
         } else if (AppSettings.getCycleDays() - 19 < 2) {
            maxValue = 2;
         } else {
            maxValue = AppSettings.getCycleDays() - 19;
         }

         value = AppSettings.getPeriodDays();
      } else {
         // Mirror of the period bound: the cycle minimum is period plus 19, e.g. a 5-day period
         // gives 5 - 2 + 21 = 24, so both modes keep the cycle at least 19 longer than the period.
         minValue = AppSettings.getPeriodDays() - 2 + 21;
         maxValue = 180;
         value = AppSettings.getCycleDays();
      }

      // One label per value from 0 to 180, indexed by value, so the top cycle bound 180 is the
      // last index.
      String[] displayedValues = new String[181];

      for(int index = 0; index < displayedValues.length; ++index) {
         displayedValues[index] = String.valueOf(index);
      }

      this.numberPicker.setDisplayedValues(displayedValues);
      this.numberPicker.setMinValue(minValue);
      this.numberPicker.setMaxValue(maxValue);
      this.numberPicker.setValue(value);
   }

   /**
    * View.inflate with a null root leaves the view without layout params, so they are read only
    * after setContentView has attached it, then widened to the screen width.
    */
   private void setupWindow(View view, Context context) {
      this.setContentView(view);
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      layoutParams.width = DisplayUtil.getScreenWidth(context);
      view.setLayoutParams(layoutParams);
      this.getWindow().setGravity(Gravity.BOTTOM);
      this.setCanceledOnTouchOutside(true);
      this.getWindow().setWindowAnimations(R.style.et);
   }

   /**
    * Reached from LengthSetClickListener2 and hands the value the picker holds at that moment to
    * the subclass.
    */
   final void onConfirmClick(View view) {
      this.onClick(this.numberPicker.getValue());
   }

   public abstract void onClick(int value);
}
