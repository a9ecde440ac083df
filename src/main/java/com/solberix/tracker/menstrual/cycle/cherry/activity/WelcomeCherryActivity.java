package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.daltedex.business.base.BBaseLaunchActivity;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.WelcomeClickListener;

/**
 * The launcher: shows the launch screen, then opens MainActivity. A tap on it skips the wait.
 */
public class WelcomeCherryActivity extends BBaseLaunchActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.welcome_skip).setOnClickListener(new WelcomeClickListener(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome_cherry;
    }

    @Override
    protected void openMain() {
        MainActivity.start(this);
    }

    public void handleClick(View view) {
        finishLaunch();
    }
}
