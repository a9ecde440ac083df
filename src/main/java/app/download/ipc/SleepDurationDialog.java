/*
 * Bottom dialog for picking a sleep duration as hours 0 to 24 plus a quarter-hour minute slot. The
 * constructor clamps the starting values, inflates the view and configures both pickers. Picker
 * changes write back through setHour and setMinute, so the fields follow the selection. The
 * confirm button's SleepDurationClickListener reaches onConfirmClick through the click aspect.
 * That method passes the pair to the DurationListener without closing the dialog.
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

/**
 * Dialog used for picking the user sleep duration.
 */
public class SleepDurationDialog extends Dialog {
    
    private static final int theme = R.style.es;
    
    private static final int minHour = 0;
    
    /**
     * Inclusive upper bound, giving 25 hour values from 0 to 24, which matches the 25-entry array
     * in setupPickers.
     */
    private static final int maxHour = 24;
    
    private static final int minMinuteIndex = 0;
    
    /**
     * Four minute slots, indices 0 to 3, each 15 minutes wide, one per entry of durationLabels.
     */
    private static final int maxMinuteIndex = 3;
    
    /**
     * Display labels for the four minute slots, in index order.
     */
    private static final String[] durationLabels = {
            StringCrypto.decryptString("VQ=="), StringCrypto.decryptString("VFc="), 
            StringCrypto.decryptString("VlI="), StringCrypto.decryptString("UVc=") };
    
    private DurationListener listener;
    
    private NumberPickerView hourPicker;
    
    private NumberPickerView minutePicker;
    
    private ActionButton confirmButton;
    
    private int hour;
    
    private int minute;
    
    
    public SleepDurationDialog(@NonNull Context context, int hour, int minute, 
            DurationListener l) {
        super(context, theme);
        // Only a negative hour is replaced by the default 8, and setHour clamps values above 24.
        // minute gets no default and is only clamped by setMinute.
        setHour(hour >= 0 ? hour : 8);
        setMinute(minute);
        listener = l;
        // Must run after hour and minute are set, because setupPickers reads them.
        initView(context);
    }
    
    private void setHour(int h) {
        hour = h;
        // 30 becomes 24. Negatives are already replaced in the constructor, but setDuration can
        // still pass them here, and they become 0.
        if (hour > maxHour) {
            hour = maxHour;
        } else if (hour < minHour) {
            hour = minHour;
        }
    }
    
    /**
     * Sets the user sleep duration to the given hour/minute pair.
     * @param h hour
     * @param m minute
     */
    public void setDuration(int h, int m) {
        setHour(h);
        setMinute(m);
        // Rebuilding also replaces both picker listeners and the confirm button's click listener.
        setupPickers();
    }
    
    private void setMinute(int m) {
        // Clamps by slot, not by minute: 50 has index 3 and is kept as 50, 60 has index 4 and
        // becomes 45, and -10 has index -1 and becomes 0. In-range values are not rounded to a
        // multiple of 15.
        minute = m;
        if (getMinuteIndex() > maxMinuteIndex) {
            minute = 45;
        } else if (getMinuteIndex() < minMinuteIndex) {
            minute = 0;
        }
    }
    
    private void initView(Context context) {
        View view = View.inflate(context, R.layout.mo, null);
        TextView textview = (TextView) view.findViewById(R.id.hr);
        hourPicker = (NumberPickerView) view.findViewById(R.id.w8);
        minutePicker = (NumberPickerView) view.findViewById(R.id.w9);
        confirmButton = (ActionButton) view.findViewById(R.id.em);
        textview.setText(R.string.tu);
        // The pickers are filled before setContentView. They were already found in the inflated
        // view, so this order works.
        setupPickers();
        setContentView(view);
        // View.inflate with a null root leaves the view without layout params. setContentView
        // assigns them, so this read must come after it.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = DisplayUtil.getScreenWidth(context);
        view.setLayoutParams(layoutParams);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(true);
            getWindow().setWindowAnimations(R.style.et);
        }
    }
    
    private void setupPickers() {
        // 25 entries for hours 0 to 24, where the index equals the hour.
        String[] hourArray = new String[25];
        for (int i = 0; i < hourArray.length; i++) {
            hourArray[i] = String.valueOf(i);
        }
        hourPicker.setDisplayedValues(hourArray);
        hourPicker.setMaxValue(maxHour);
        hourPicker.setMinValue(minHour);
        hourPicker.setValue(hour);
        hourPicker.setOnValueChangedListener(new NumberPickerView.OnValueChangedListener() {
            @Override
            public void onValueChanged(NumberPickerView picker, int oldVal, int newVal) {
                setHour(newVal);
            }
            
            @Override
            public void onScrollFinished() {}
        });
        minutePicker.setDisplayedValues(durationLabels);
        minutePicker.setMaxValue(maxMinuteIndex);
        minutePicker.setMinValue(minMinuteIndex);
        // Shows the slot that contains minute. A stored 20 shows slot 1, and 20 stays the
        // confirmed value until the picker changes.
        minutePicker.setValue(getMinuteIndex());
        minutePicker.setOnValueChangedListener(new NumberPickerView.OnValueChangedListener() {
            @Override
            public void onValueChanged(NumberPickerView picker, int oldVal, int newVal) {
                // Converts the slot index back to minutes, so index 2 gives 30.
                setMinute(newVal * 15);
            }
            
            @Override
            public void onScrollFinished() {}
        });
        
        confirmButton.setOnClickListener(new SleepDurationClickListener(this));
    }
    
    final void onConfirmClick(View v) {
        if (listener != null) {
            // Reports the stored fields as they are. The dialog is not closed here.
            listener.onDurationSet(hour, minute);
        }
    }
    
    private int getMinuteIndex() {
        // Positive minutes divide down, so 44 gives 2. Negative minutes drop one lower, so -10
        // gives -1 and -15 gives -2; every negative therefore falls below minMinuteIndex.
        return minute >= 0 ? minute / 15 : minute / 15 - 1;
    }
    
    public interface DurationListener {
        
        /**
         * Called when user taps the confirm button in the dialog.
         * @param hour time hour
         * @param minute time minute
         */
        void onDurationSet(int hour, int minute);
    }
}
