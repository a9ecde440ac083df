package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.AppNavigator;
import app.download.ipc.SettingFirstClickListener;
import app.download.ipc.SettingLambdaFiveClickListener;
import app.download.ipc.SettingLambdaSevenClickListener;
import app.download.ipc.SettingLambdaSixClickListener;
import app.download.ipc.SettingSecondClickListener;

/**
 * The settings list of the Me tab: notifications, period and cycle length, privacy, updates,
 * feedback and rating.
 */
public class SettingAct extends BaseActivity {

    private static final String SOURCE = "setting";

    @Override
    protected int getLayoutId() {
        return R.layout.p7_act_setting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.p7_setting_notification).setOnClickListener(new SettingFirstClickListener(this));
        findViewById(R.id.p7_setting_lengths).setOnClickListener(new SettingSecondClickListener(this));
        findViewById(R.id.p7_setting_privacy).setOnClickListener(new SettingLambdaFiveClickListener(this));
        findViewById(R.id.p7_setting_updates).setOnClickListener(new SettingLambdaSixClickListener(this));
        findViewById(R.id.p7_setting_feedback).setOnClickListener(new SettingLambdaSevenClickListener(this));
        findViewById(R.id.p7_setting_rate).setOnClickListener(new SettingAct$1(this));
    }

    /** Notifications: the reminder switches. */
    public void onFirstClick(View view) {
        startActivity(new Intent(this, NotificationSettingAct.class));
    }

    /** Period and cycle length. */
    public void onSecondClick(View view) {
        AppNavigator.openLengthSet(this);
    }

    /** Privacy. */
    public void onSettingLambdaFiveClick(View view) {
        AppNavigator.openAboutPrivacy(this);
    }

    /** Check for updates. */
    public void onSettingLambdaSixClick(View view) {
        AppNavigator.openCheckUpdates(this, SOURCE);
    }

    /** Feedback. */
    public void onSettingLambdaSevenClick(View view) {
        AppNavigator.openFeedback(this, SOURCE);
    }
}
