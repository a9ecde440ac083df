package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.Locale;

/** The day's body temperature: a row with the value and its unit ("-" when none); a tap asks to edit it. */
public class MeasureTemperatureView extends LinearLayout {

    private final TextView valueView;
    private float temperature;
    private boolean centigrade = true;

    public MeasureTemperatureView(Context context) {
        this(context, null);
    }

    public MeasureTemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(pad, pad / 2, pad, pad / 2);
        TextView titleView = new TextView(context);
        titleView.setText(R.string.record_temperature);
        titleView.setTextColor(Color.parseColor("#222222"));
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        valueView = new TextView(context);
        valueView.setTextColor(Color.parseColor("#F27B35"));
        addView(valueView);
        show();
    }

    public void setOnEditClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setTemperature(float temperature, boolean centigrade) {
        this.temperature = temperature;
        this.centigrade = centigrade;
        show();
    }

    public float getTemperature() {
        return temperature;
    }

    public boolean isCentigrade() {
        return centigrade;
    }

    private void show() {
        valueView.setText(temperature <= 0 ? "-"
                : String.format(Locale.US, "%.2f %s", temperature, centigrade ? "\u00B0C" : "\u00B0F"));
    }
}
