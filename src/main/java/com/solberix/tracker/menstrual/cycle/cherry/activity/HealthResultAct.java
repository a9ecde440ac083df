/*
 * Shows the result of a heart-rate and blood-pressure check that arrives as a serialized
 * HealthResultData in the launching intent. onCreate sets up the status bar, reads the intent
 * through loadIntent, reports a page event and then calls bindViews. bindViews closes the page if
 * the result is incomplete. Otherwise it sets status texts by threshold bands, fills three
 * progress bars and wires the click listeners, then calls computeScores, which shows two derived
 * scores that include a random factor and reports them.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.HealthResultProgress;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import app.download.ipc.ActivityLevels;
import app.download.ipc.AppNavigator;
import app.download.ipc.AppPrefs;
import app.download.ipc.DateUtil;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.GuideItem;
import app.download.ipc.HealthResultClickListener;
import app.download.ipc.HealthResultClickListener0;
import app.download.ipc.HealthResultClickListener1;
import app.download.ipc.core.HealthResultData;
import app.download.ipc.PeriodCalendar;
import app.download.ipc.PromoTracker;
import app.download.ipc.StatusBarConfig;
import app.download.ipc.StringCrypto;
import app.download.ipc.TextFormatter;

/***
 * 心率血压检测结果页面
 */
public class HealthResultAct extends BaseActivity {
    /**
     * Intent key for the Serializable HealthResultData; loadIntent reads it and casts it to
     * HealthResultData.
     */
    public static final String EXTRA_RESULT = StringCrypto.decryptString("");

    /**
     * Progress bars for pulse, systolic and diastolic pressure, filled once in bindViews with the
     * raw readings.
     */
    private HealthResultProgress heartRateBar;
    private HealthResultProgress systolicBar;
    private HealthResultProgress diastolicBar;
    private HealthResultData result;

    /**
     * Extra string from the launching intent, passed on unchanged to
     * AppNavigator.openHealthDetection in onSaveClick.
     */
    private String source;

    @Override
    protected PageType getPageType() {
        return PageType.MAIN_PAGE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kh;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before bindViews, which uses the status bar height for the header margin.
        StatusBarConfig.forActivity(this).apply();
        // Must come before bindViews, which closes the page when result is still null.
        loadIntent();
        PromoTracker.reportStringParam(StringCrypto.decryptString(""), pageName);
        bindViews();
    }

    private void loadIntent() {
        if (getIntent() != null) {
            result = (HealthResultData) getIntent().getSerializableExtra(EXTRA_RESULT);
            source = getIntent().getStringExtra(StringCrypto.decryptString(""));
        }
    }

    private void bindViews() {
        // Every later step dereferences heartRate and bloodPressure. The return is needed because
        // finish() does not stop the rest of this method.
        if (result == null || result.heartRate == null || result.bloodPressure == null) {
            finish();
            return;
        }
        
        RelativeLayout topLayout = findViewById(R.id.zf);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
        // Moves the header below the status bar; the cast requires the header's parent to be a
        // LinearLayout.
        layoutParams.topMargin = StatusBarConfig.getStatusBarHeight(this);
        topLayout.setLayoutParams(layoutParams);
        findViewById(R.id.o3).setOnClickListener(new HealthResultClickListener0(this));
        
        TextView txStatus = findViewById(R.id.a42);
        int p = result.heartRate.value;
        int d = result.bloodPressure.diastolicPressure;
        int s = result.bloodPressure.systolicPressure;
        new GuideItem().setQId(1004L);
        // A pressure band needs both readings: high needs d>=90 and s>=140, normal needs d>=60 and
        // s>=90. Pulse then splits into <60, 60–100 and >100. Example: s=150, d=95, p=72 gives s1,
        // while s=150, d=80 falls into the normal band.
        if (d >= 90 && s >= 140) {
           if (p < 60) {
                txStatus.setText(R.string.ry);
            } else if (p > 100) {
                txStatus.setText(R.string.rv);
            } else {
                txStatus.setText(R.string.s1);
            }
        } else if (d >= 60 && s >= 90) {
            if (p < 60) {
                txStatus.setText(R.string.s0);
            } else if (p > 100) {
                txStatus.setText(R.string.rx);
            } else {
                txStatus.setText(R.string.s3);
            }
        } else {
            if (p < 60) {
                txStatus.setText(R.string.s0);
            } else if (p > 100) {
                txStatus.setText(R.string.rx);
            } else {
                txStatus.setText(R.string.s3);
            }
        }
        
        TextView txHr1 = (TextView) findViewById(R.id.a5p);
        TextView txPre1 = (TextView) findViewById(R.id.a49);
        // Same pulse bands as the status text. The labels w7, o0 and w6 are shared with the
        // pressure label below.
        if (p < 60) {
            txHr1.setText(R.string.w7);
        } else if (p > 100) {
            txHr1.setText(R.string.w6);
        } else {
            txHr1.setText(R.string.o0);
        }

        // High pressure gets w6 and normal gets o0. Anything failing the normal thresholds, e.g.
        // s=85 with any d, gets w7.
        if (d >= 90 && s >= 140) {
            txPre1.setText(R.string.w6);
        } else if (d >= 60 && s >= 90) {
            txPre1.setText(R.string.o0);
        } else {
            txPre1.setText(R.string.w7);
        }

        heartRateBar = (HealthResultProgress) findViewById(R.id.mj);
        systolicBar = (HealthResultProgress) findViewById(R.id.mk);
        diastolicBar = (HealthResultProgress) findViewById(R.id.mi);
        // Bars take the raw readings; any scaling is left to HealthResultProgress.
        heartRateBar.setValue(p);
        systolicBar.setValue(s);
        diastolicBar.setValue(d);
        findViewById(R.id.d1).setOnClickListener(new HealthResultClickListener1(this));
        findViewById(R.id.u0).setOnClickListener(new HealthResultClickListener(this));
        
        TextView txHeartRate = (TextView) findViewById(R.id.a5q);
        // The pulse text is formatted from a pattern with the pulse value. The blood text below
        // takes systolic, diastolic and the result's own unit.
        txHeartRate.setText(TextFormatter.formatSafe(StringCrypto.decryptString(""), String.valueOf(p), StringCrypto.decryptString("")));
        TextView txBlood = (TextView) findViewById(R.id.a48);
        txBlood.setText(TextFormatter.formatSafe(StringCrypto.decryptString(""),
                String.valueOf(s), String.valueOf(d), result.bloodPressure.unit));
        // Runs after all views are bound; computeScores reads and writes views of this same
        // layout.
        computeScores();
        hideBanner();
    }

    public final void onBackClick(View view) {
        onBackPressed();
    }

    public final void onBackButtonClick(View v) {
        // Drops repeated taps reported by isFastClick.
        if (isFastClick()) {
            return;
        }
        onBackPressed();
    }

    public final void onSaveClick(View v) {
        if (isFastClick())
            return;
        PromoTracker.reportEvent(StringCrypto.decryptString(""));
        // Opens the detection page with this page's name and the original source, then closes this
        // page so it does not stay behind it.
        AppNavigator.openHealthDetection(this, pageName, source);
        finish();
    }

    /**
     * Computes two displayed values from the level of each reading and reports both in one event
     * map.
     */
    private void computeScores() {
        float sleepScore = 0.0f;
        // Repeats the bindViews guard. Any exception inside the try block is reported, and
        // sleepScore then stays 0.
        if (result != null && result.heartRate != null && result.bloodPressure != null) {
            try {
                findViewById(R.id.sc).setVisibility(View.VISIBLE);
                float f = PeriodCalendar.getDayFactorValue(DateUtil.getTodayStart());
                // The product of three level multipliers times a random factor of (0..9 + 95)/100,
                // i.e. 0.95–1.04. With all multipliers 1 and f=80, sleepScore lands between 76 and
                // 83.2.
                float healthCondition = ActivityLevels.getMultiplier(ActivityLevels.getLevel(result.heartRate.value))
                        * ActivityLevels.getMultiplier(ActivityLevels.getLevel(false, result.bloodPressure.systolicPressure))
                        * ActivityLevels.getMultiplier(ActivityLevels.getLevel(true, result.bloodPressure.diastolicPressure))
                        * ((new Random().nextInt(10) + 95) / 100.0f);
                sleepScore = f * healthCondition;
                ((TextView) findViewById(R.id.a75)).setText(TextFormatter.formatSafe(
                        StringCrypto.decryptString(""), sleepScore, StringCrypto.decryptString("")));
                // Stores healthCondition, the value before the day factor, not sleepScore.
                AppPrefs.setVolumeLevel(healthCondition);
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
        }

        float addEnergy = 0.0f;
        if (result != null && result.heartRate != null && result.bloodPressure != null) {
            // Intensity factors times a base of 8 times a random factor of (0..29 + 85)/100, i.e.
            // 0.85–1.14. With all factors 1 this gives 6.8–9.12. This block is outside the try, so
            // its exceptions propagate.
            addEnergy = ActivityLevels.getIntensityFactor(ActivityLevels.getLevel(result.heartRate.value)) * 8.0f
                    * ActivityLevels.getIntensityFactor(ActivityLevels.getLevel(false, result.bloodPressure.systolicPressure))
                    * ActivityLevels.getIntensityFactor(ActivityLevels.getLevel(true, result.bloodPressure.diastolicPressure))
                    * ((new Random().nextInt(30) + 85) / 100.0f);
            ((TextView) findViewById(R.id.a5r)).setText(TextFormatter.formatSafe(
                    StringCrypto.decryptString(""), addEnergy, StringCrypto.decryptString("")));
        }

        Map<String, String> params = new HashMap<>();
        // The sleep value is sent only when positive, e.g. not when the try block failed. The
        // energy value is always sent, as 0 if the guard fails.
        if (sleepScore > 0) {
            params.put(StringCrypto.decryptString(""), String.valueOf(sleepScore));
        }
        params.put(StringCrypto.decryptString(""), String.valueOf(addEnergy));
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    private void hideBanner() {
        // Hides view zb on every successful bind.
        findViewById(R.id.zb).setVisibility(View.GONE);
    }


}
