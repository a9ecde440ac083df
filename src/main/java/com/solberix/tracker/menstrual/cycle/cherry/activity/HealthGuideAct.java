package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.AppNavigator;
import app.download.ipc.HealthGuideClickListener0;
import app.download.ipc.HealthGuideClickListener1;
import app.download.ipc.HealthGuideClickListener2;
import app.download.ipc.HealthGuideClickListener3;

/**
 * The steps to follow before a heart-rate detection, one at a time, then the way to start it.
 */
public class HealthGuideAct extends BaseActivity {

    private static final String SOURCE = "health_guide";

    private String[] steps;
    private int step;
    private TextView stepText;

    @Override
    protected int getLayoutId() {
        return R.layout.p7_act_health_guide;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        steps = getResources().getStringArray(R.array.p7_health_guide_steps);
        stepText = findViewById(R.id.p7_guide_step);
        findViewById(R.id.p7_guide_next).setOnClickListener(new HealthGuideClickListener0(this));
        findViewById(R.id.p7_guide_share).setOnClickListener(new HealthGuideClickListener1(this));
        findViewById(R.id.p7_guide_start).setOnClickListener(new HealthGuideClickListener2(this));
        findViewById(R.id.p7_guide_again).setOnClickListener(new HealthGuideClickListener3(this));
        showStep();
    }

    private void showStep() {
        stepText.setText(steps[step]);
        findViewById(R.id.p7_guide_next).setEnabled(step < steps.length - 1);
    }

    /** The next step. */
    public void onNextClick(View view) {
        if (step < steps.length - 1) {
            step++;
            showStep();
        }
    }

    /** Shares the steps. */
    public void onShareClick(View view) {
        AppNavigator.shareText(android.text.TextUtils.join("\n", steps));
    }

    /** Starts the detection. */
    public void onStartClick(View view) {
        AppNavigator.openHealthDetection(this, "", SOURCE);
        finish();
    }

    /** Back to the first step. */
    public void onGuideClick(View view) {
        step = 0;
        showStep();
    }
}
