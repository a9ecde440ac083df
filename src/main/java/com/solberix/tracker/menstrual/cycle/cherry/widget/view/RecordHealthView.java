package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarivel.gbmx_community.api.bean.HabitsBean;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.Calendar;

/**
 * The day's health measures under the day's records: blood pressure and heart rate ("-" when not measured).
 */
public class RecordHealthView extends RecordHealthBaseView {

    private final TextView bloodPressureView;
    private final TextView heartRateView;
    private Calendar day;
    private HabitsBean habits;
    private String source = "";

    public RecordHealthView(Context context) {
        this(context, null);
    }

    public RecordHealthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        column.setPadding(pad, pad / 2, pad, pad / 2);
        TextView titleView = new TextView(context);
        titleView.setText(R.string.record_health);
        titleView.setTextColor(Color.parseColor("#222222"));
        column.addView(titleView);
        bloodPressureView = new TextView(context);
        bloodPressureView.setTextColor(Color.parseColor("#D93A3A"));
        column.addView(bloodPressureView);
        heartRateView = new TextView(context);
        heartRateView.setTextColor(Color.parseColor("#D93A3A"));
        column.addView(heartRateView);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        show();
    }

    @Override
    public void setSource(String source) {
        this.source = source == null ? "" : source;
    }

    public String getSource() {
        return source;
    }

    @Override
    public void setHabitBean(Calendar day, HabitsBean habits) {
        this.day = day;
        this.habits = habits;
        show();
    }

    public HabitsBean getHabitBean() {
        return habits;
    }

    @Override
    public void stopAnimation() {
    }

    /** Lets go of the day shown. */
    public void release() {
        stopAnimation();
        day = null;
        habits = null;
        show();
    }

    private void show() {
        Context context = getContext();
        String pressure = habits != null && habits.bloodPressure != null ? habits.bloodPressure.getStr() : "-";
        String rate = habits != null && habits.heartRate != null ? habits.heartRate.getStr() : "-";
        bloodPressureView.setText(context.getString(R.string.record_blood_pressure, pressure));
        heartRateView.setText(context.getString(R.string.record_heart_rate, rate));
    }
}
