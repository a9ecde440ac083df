/*
 * Bottom dialog for choosing an hour and a minute on two NumberPickerViews, prefilled from a time
 * text given to the constructor. setupPickers fits the window, fills the pickers and wires the
 * confirm button to a SetTimeClickListener. That click reaches onConfirmClick through the click
 * aspect, which reports the values and closes the dialog. setupPickers runs from both the
 * constructor and onCreate, so its work must be repeatable.
 */
package app.download.ipc;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.NumberPickerView;

public class SetTimeBottomDialog extends Dialog {
    
    private TimeSetListener listener;
    /**
     * Source of the initial picker positions. It is split at the first occurrence of a separator
     * string from StringCrypto into an hour part and a minute part.
     */
    private String timeText;
    
    private NumberPickerView hourPicker;
    private NumberPickerView minutePicker;
    
    public void setListener(TimeSetListener listener) {
        this.listener = listener;
    }
    
    public SetTimeBottomDialog(@NonNull Context context, int theme, String timeText) {
        super(context, theme);
        // The content must be set before setupPickers, so the findViewById calls inside it find
        // the views.
        setContentView(R.layout.eo);
        this.timeText = timeText;
        setupPickers();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Second run of the setup. It rebuilds the arrays, installs a new click listener and
        // resets both pickers to the values parsed from timeText.
        setupPickers();
    }
    
    public void setupPickers() {
        Window window = getWindow();
        // Window sizing is skipped when there is no window or no resources, but the picker setup
        // below still runs.
        if (window != null && getContext().getResources() != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics outMetrics = getContext().getResources().getDisplayMetrics();
            layoutParams.width = outMetrics.widthPixels;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.et);
        }
        TextView textview = (TextView) findViewById(R.id.hr);
        hourPicker = (NumberPickerView) findViewById(R.id.mf);
        minutePicker = (NumberPickerView) findViewById(R.id.v7);
        textview.setText(R.string.u5);
        
        findViewById(R.id.wd).setOnClickListener(new SetTimeClickListener(this));
        
        setCanceledOnTouchOutside(true);
        
        // Hours 0 to 23 as plain numbers. The index equals the hour, so getValue returns the hour
        // directly.
        String[] hourArray = new String[24];
        for (int i = 0; i < hourArray.length; ++i) {
            hourArray[i] = String.valueOf(i);
        }
    
        String[] minuteArray = new String[60];
        for (int i = 0; i < minuteArray.length; ++i) {
            // Minutes below 10 get a prefix string from StringCrypto: index 5 shows that prefix
            // followed by 5, while index 15 shows 15. The index still equals the minute.
            if (i < 10) {
                minuteArray[i] = StringCrypto.decryptString("VQ==") + i;
            } else {
                minuteArray[i] = String.valueOf(i);
            }
        }
        
        hourPicker.setDisplayedValues(hourArray);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(hourArray.length - 1);
        hourPicker.setValue(parseHour());
    
        minutePicker.setDisplayedValues(minuteArray);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(minuteArray.length - 1);
        minutePicker.setValue(parseMinute());
    }
    
    final void onConfirmClick(View v) {
        if (listener != null) {
            listener.onTimeSet(hourPicker.getValue(), minutePicker.getValue());
        }
        // cancel runs whether or not a listener is set, so any cancel handling also runs after a
        // confirmed time.
        cancel();
    }
    
    /**
     * Parses the text before the separator. It falls back to 20 and reports the exception when the
     * text is null, not a number, or has no separator. In that last case indexOf returns -1 and
     * substring throws.
     */
    private int parseHour() {
        int hour = 20;
        try {
            String hourStr = timeText.substring(0, timeText.indexOf(StringCrypto.decryptString("Xw==")));
            hour = Integer.parseInt(hourStr);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
        return hour;
    }
    
    /**
     * Parses the text after the first separator and defaults to 0 on failure. With no separator,
     * indexOf gives -1 and the whole text is parsed. A text of 45 therefore yields minute 45,
     * while parseHour falls back to 20.
     */
    private int parseMinute() {
        int minute = 0;
        try {
            String minuteStr = timeText.substring(timeText.indexOf(StringCrypto.decryptString("Xw==")) + 1);
            minute = Integer.parseInt(minuteStr);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
        return minute;
    }
    
    public interface TimeSetListener {
        
        void onTimeSet(int hour, int minute);
    }
}
