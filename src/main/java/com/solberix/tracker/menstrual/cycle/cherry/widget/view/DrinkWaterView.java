package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * The day's water: {@link #MAX_CUPS} cups in a row, the first {@code cups} filled. A tap on cup i sets the
 * count to i + 1 (a tap on the last filled cup empties it) and tells the {@link OnCupsChangedListener}.
 */
public class DrinkWaterView extends LinearLayout {

    public static final int MAX_CUPS = 8;

    public interface OnCupsChangedListener {
        void onCupsChanged(int cups);
    }

    private static final int FILLED = Color.parseColor("#4FA3F7");
    private static final int EMPTY = Color.parseColor("#DDE9F5");

    private final TextView titleView;
    private final TextView countView;
    private final LinearLayout cupsView;
    private int cups;
    private Calendar day;
    private String source = "";
    private OnCupsChangedListener changedListener;

    public DrinkWaterView(Context context) {
        this(context, null);
    }

    public DrinkWaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = dp(16);
        setPadding(pad, pad / 2, pad, pad / 2);
        LinearLayout head = new LinearLayout(context);
        titleView = new TextView(context);
        titleView.setText(com.solberix.tracker.menstrual.cycle.cherry.R.string.record_water);
        titleView.setTextColor(Color.parseColor("#222222"));
        head.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        countView = new TextView(context);
        countView.setTextColor(FILLED);
        head.addView(countView);
        addView(head, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        cupsView = new LinearLayout(context);
        for (int i = 0; i < MAX_CUPS; i++) {
            View cup = new View(context);
            final int index = i;
            cup.setOnClickListener(v -> onCupClick(index));
            LayoutParams params = new LayoutParams(0, dp(32), 1f);
            params.setMargins(dp(3), dp(8), dp(3), 0);
            cupsView.addView(cup, params);
        }
        addView(cupsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showCups();
    }

    public void setChangedListener(OnCupsChangedListener listener) {
        changedListener = listener;
    }

    /** Where the view is shown, for the statistics. */
    public void setSource(String source) {
        this.source = source == null ? "" : source;
    }

    public String getSource() {
        return source;
    }

    /** Shows the cups of {@code day} (a negative count: none). */
    public void setCups(int cups, Calendar day) {
        this.cups = Math.max(0, cups);
        this.day = day;
        showCups();
    }

    public int getCups() {
        return cups;
    }

    public Calendar getDay() {
        return day;
    }

    private void onCupClick(int index) {
        cups = cups == index + 1 ? index : index + 1;
        showCups();
        if (changedListener != null) {
            changedListener.onCupsChanged(cups);
        }
    }

    private void showCups() {
        for (int i = 0; i < cupsView.getChildCount(); i++) {
            View cup = cupsView.getChildAt(i);
            cup.setBackgroundColor(i < cups ? FILLED : EMPTY);
            cup.setSelected(i < cups);
        }
        countView.setText(cups + "/" + MAX_CUPS);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
