package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.daltedex.business.base.BBaseLaunchActivity;
import com.eldedor.android.mediation.api.ISplashListener;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.AdConfigProvider;
import app.download.ipc.AppContext;
import app.download.ipc.WelcomeClickListener;

/**
 * The launcher: shows the launch screen with the splash ad, then opens MainActivity once the splash ends
 * or none comes. A tap on it skips the wait.
 */
public class WelcomeCherryActivity extends BBaseLaunchActivity {

    /** Ad type id of the launch splash in AdConfigProvider. */
    private static final int AD_TYPE_SPLASH = 6;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.welcome_skip).setOnClickListener(new WelcomeClickListener(this));
        holdLaunch();
        AppContext.getMaterialController().showSplash(AdConfigProvider.AdLoadCallback.getAdPlacement(AD_TYPE_SPLASH),
                null, this, (ViewGroup) findViewById(R.id.welcome_splash_container), new ISplashListener() {
                    @Override
                    public void onPresent() {
                    }

                    @Override
                    public void onClick() {
                    }

                    @Override
                    public void onSkipOrFinish() {
                        finishLaunch();
                    }
                });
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
