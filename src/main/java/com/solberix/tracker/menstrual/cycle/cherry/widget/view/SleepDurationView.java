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

/** The night's sleep: a row with its hours and minutes ("-" when none); a tap asks to edit it. */
public class SleepDurationView extends LinearLayout {

    private final TextView valueView;
    private int hours;
    private int minutes;

    public SleepDurationView(Context context) {
        this(context, null);
    }

    public SleepDurationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(pad, pad / 2, pad, pad / 2);
        TextView titleView = new TextView(context);
        titleView.setText(R.string.record_sleep);
        titleView.setTextColor(Color.parseColor("#222222"));
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        valueView = new TextView(context);
        valueView.setTextColor(Color.parseColor("#7B61C9"));
        addView(valueView);
        show();
    }

    public void setOnEditClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setHoursAndMinutes(int hours, int minutes) {
        this.hours = Math.max(0, hours);
        this.minutes = Math.max(0, minutes);
        show();
    }

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }

    private void show() {
        valueView.setText(hours == 0 && minutes == 0 ? "-"
                : getContext().getString(R.string.record_sleep_value, hours, minutes));
    }
}
