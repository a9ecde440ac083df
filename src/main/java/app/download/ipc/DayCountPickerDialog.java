/*
 * Full-width dialog, docked at the bottom, for choosing a count of days from 1 up to 28, or up to
 * 91 when type is 3. The picker works on zero-based indexes: initialValue is shown at index value
 * minus one, and onConfirm reports the chosen index plus one to the listener before closing. The
 * confirm view's click is wired to an ItemSelectListener built with this dialog.
 */
package app.download.ipc;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.NumberPickerView;

public class DayCountPickerDialog extends Dialog {

    private NumberPickerView dayPicker;

    private OnCountSelectedListener listener;

    private int type;
    private int initialValue;

    public void setListener(OnCountSelectedListener listener) {
        this.listener = listener;
    }

    public DayCountPickerDialog(@NonNull Context context, int themeResId, int value, int type) {
        super(context, themeResId);
        setContentView(R.layout.en);
        this.type = type;
        initialValue = value;
        setupViews();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setupViews also runs from the constructor; running it again here rebuilds the displayed
        // values and resets the picker to initialValue.
        setupViews();
    }

    public void setupViews() {

        Window window = getWindow();
        if (window != null && getContext().getResources() != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.et);

        }


        TextView tvTitle = (TextView) findViewById(R.id.hr);

        dayPicker = (NumberPickerView) findViewById(R.id.gt);
        tvTitle.setText(R.string.u5);
        findViewById(R.id.wd).setOnClickListener(
                new ItemSelectListener(this));
        // Touching outside the window dismisses the dialog without calling the listener.
        setCanceledOnTouchOutside(true);

        // type 3 offers up to 91 days, every other type up to 28
        String[] dayData = new String[type == 3 ? 91 : 28];
        for (int i = 0; i < dayData.length; i++) {
            dayData[i] = String.valueOf(i + 1);
        }
        dayPicker.setDisplayedValues(dayData);
        dayPicker.setMinValue(0);
        dayPicker.setMaxValue(dayData.length - 1);
        // initialValue must lie from 1 to the array length; a value of 5 selects index 4.
        dayPicker.setValue(initialValue - 1);
    }

    final void onConfirm(View view) {
        if (listener != null) {
            // The listener is optional; without it the choice is discarded, but the dialog still
            // closes.
            listener.onCountSelected(dayPicker.getValue() + 1);
        }
        cancel();
    }

    public interface OnCountSelectedListener {
        void onCountSelected(int value);
    }

}
