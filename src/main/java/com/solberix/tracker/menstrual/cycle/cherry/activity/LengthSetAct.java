package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.AppSettings;
import app.download.ipc.LengthPickerDialog;
import app.download.ipc.LengthSetClickListener;
import app.download.ipc.LengthSetClickListenerB;
import app.download.ipc.NotificationScheduler;

/**
 * Sets the period length and the cycle length. Each row opens the length picker; saving keeps the
 * picked lengths and sets the cycle reminders anew, cancelling restores the lengths found on entry.
 */
public class LengthSetAct extends BaseActivity {

    private int periodDays;
    private int cycleDays;
    private int initialPeriodDays;
    private int initialCycleDays;
    private TextView periodText;
    private TextView cycleText;

    @Override
    protected int getLayoutId() {
        return R.layout.p7_act_length_set;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialPeriodDays = periodDays = AppSettings.getPeriodDays();
        initialCycleDays = cycleDays = AppSettings.getCycleDays();
        periodText = findViewById(R.id.p7_length_period);
        cycleText = findViewById(R.id.p7_length_cycle);
        periodText.setOnClickListener(v -> showPicker(true));
        cycleText.setOnClickListener(v -> showPicker(false));
        findViewById(R.id.p7_length_done).setOnClickListener(new LengthSetClickListener(this));
        findViewById(R.id.p7_length_cancel).setOnClickListener(new LengthSetClickListenerB(this));
        showLengths();
    }

    private void showLengths() {
        periodText.setText(getString(R.string.p7_period_length, periodDays));
        cycleText.setText(getString(R.string.p7_cycle_length, cycleDays));
    }

    private void showPicker(final boolean period) {
        new LengthPickerDialog(this, period ? R.string.p7_period_length_title : R.string.p7_cycle_length_title, period) {
            @Override
            public void onClick(int value) {
                if (period) {
                    periodDays = value;
                    AppSettings.setPeriodDays(value, true);
                } else {
                    cycleDays = value;
                    AppSettings.setCycleDays(value, true);
                }
                showLengths();
                dismiss();
            }
        }.show();
    }

    /** Save: the picked lengths stay, and the reminders follow them. */
    public void onCloseClick(View view) {
        NotificationScheduler.initAlarms(this);
        setResult(RESULT_OK);
        finish();
    }

    /** Cancel: the lengths found on entry come back. */
    public void onCancelClick(View view) {
        if (periodDays != initialPeriodDays) {
            AppSettings.setPeriodDays(initialPeriodDays, false);
        }
        if (cycleDays != initialCycleDays) {
            AppSettings.setCycleDays(initialCycleDays, false);
        }
        finish();
    }
}
