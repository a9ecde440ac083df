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
 * Picks the body temperature to a tenth of a degree, in Celsius or Fahrenheit (tapping the unit
 * switches, converting the value). The listener gets the value and the unit on confirm.
 */
public class TemperatureDialog extends Dialog {

    /** The ranges offered: 35.0 to 42.0 degrees Celsius, 95.0 to 107.6 degrees Fahrenheit. */
    private static final int MIN_CELSIUS = 35;
    private static final int MAX_CELSIUS = 42;
    private static final int MIN_FAHRENHEIT = 95;
    private static final int MAX_FAHRENHEIT = 107;
    private static final float DEFAULT_CELSIUS = 36.5f;

    /** Told the picked temperature and whether it is in Celsius. */
    public interface TemperatureListener {
        void onTemperatureSet(float temperature, boolean centigrade);
    }

    private final TemperatureListener listener;
    private NumberPickerView wholePicker;
    private NumberPickerView tenthPicker;
    private TextView unitText;
    private boolean centigrade;

    public TemperatureDialog(@NonNull Context context, float temperature, boolean centigrade,
                             TemperatureListener listener) {
        super(context, R.style.es);
        this.listener = listener;
        initView(context);
        setTemperature(temperature, centigrade);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.p7_dialog_temperature, null);
        wholePicker = view.findViewById(R.id.p7_temperature_whole);
        tenthPicker = view.findViewById(R.id.p7_temperature_tenth);
        unitText = view.findViewById(R.id.p7_temperature_unit);
        String[] tenths = new String[10];
        for (int i = 0; i < tenths.length; i++) {
            tenths[i] = "." + i;
        }
        tenthPicker.setDisplayedValues(tenths);
        tenthPicker.setMinValue(0);
        tenthPicker.setMaxValue(9);
        unitText.setOnClickListener(v -> setTemperature(convert(getTemperature(), !centigrade), !centigrade));
        view.findViewById(R.id.p7_temperature_confirm).setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onTemperatureSet(getTemperature(), centigrade);
            }
        });
        setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = DisplayUtil.getScreenWidth(context);
        view.setLayoutParams(layoutParams);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(true);
            getWindow().setWindowAnimations(R.style.et);
        }
    }

    /** Shows the temperature (a default when none is recorded) in the unit given. */
    public void setTemperature(float temperature, boolean centigrade) {
        this.centigrade = centigrade;
        int min = centigrade ? MIN_CELSIUS : MIN_FAHRENHEIT;
        int max = centigrade ? MAX_CELSIUS : MAX_FAHRENHEIT;
        if (temperature <= 0) {
            temperature = centigrade ? DEFAULT_CELSIUS : convert(DEFAULT_CELSIUS, false);
        }
        int tenthsTotal = Math.round(temperature * 10);
        int whole = Math.max(min, Math.min(max, tenthsTotal / 10));
        String[] wholes = new String[max - min + 1];
        for (int i = 0; i < wholes.length; i++) {
            wholes[i] = String.valueOf(min + i);
        }
        wholePicker.setDisplayedValues(wholes);
        wholePicker.setMinValue(min);
        wholePicker.setMaxValue(max);
        wholePicker.setValue(whole);
        tenthPicker.setValue(whole == tenthsTotal / 10 ? tenthsTotal % 10 : 0);
        unitText.setText(RecordRepository.getTemperatureUnit(RecordRepository.createHabits(null, -1, -1, -1, temperature, centigrade)));
    }

    private float getTemperature() {
        return wholePicker.getValue() + tenthPicker.getValue() / 10f;
    }

    /** The temperature in the other unit, to a tenth of a degree. */
    static float convert(float temperature, boolean toCentigrade) {
        float converted = toCentigrade ? (temperature - 32f) * 5f / 9f : temperature * 9f / 5f + 32f;
        return Math.round(converted * 10f) / 10f;
    }
}
