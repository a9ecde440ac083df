/*
 * Shows a card with up to three heart-rate and blood-pressure pairs for a day, three indicator
 * views whose alpha reflects a level, and a pulsing icon. The constructor inflates the layout,
 * starts the pulse animation when Settings.isPulseEnabled() is false, and attaches a click
 * listener. setHabitBean enables the card only for selectable dates, clears and refills the text
 * slots, sets the indicator alpha, and ends the pulse when the setting is enabled. onCardClick
 * picks a target page from source and opens it through one of two Navigator calls depending on
 * premium status. stopAnimation cancels the pulse and drops the animator.
 */
package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivel.gbmx_community.api.bean.HabitsBean;
import com.drarivel.gbmx_community.api.bean.HealthDetectionBean;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.Calendar;

import zs.sf.id.fm.Analytics;
import zs.sf.id.fm.CardClickListener;
import app.download.ipc.DateUtil;
import zs.sf.id.fm.HealthLevelCalculator;
import zs.sf.id.fm.Navigator;
import zs.sf.id.fm.Refresher;
import zs.sf.id.fm.Settings;
import app.download.ipc.StringDecoder;

public class RecordHealthViewNew extends RecordHealthBaseView {

    /**
     * Set through setSource. onCardClick compares it to choose the target page and passes it to
     * the click analytics event.
     */
    public String source;

    private TextView heartRate1;
    private TextView bloodPressure1;
    private TextView heartRate2;
    private TextView bloodPressure2;
    private TextView heartRate3;
    private TextView bloodPressure3;
    private ImageView pulseIcon;
    private AnimatorSet pulseAnimator;

    public RecordHealthViewNew(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RecordHealthViewNew(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecordHealthViewNew(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.ld, this);
        heartRate1 = (TextView) findViewById(R.id.a8i);
        bloodPressure1 = (TextView) findViewById(R.id.a6s);
        heartRate2 = (TextView) findViewById(R.id.a8g);
        bloodPressure2 = (TextView) findViewById(R.id.a6r);
        heartRate3 = (TextView) findViewById(R.id.a8j);
        bloodPressure3 = (TextView) findViewById(R.id.a6t);
        pulseIcon = (ImageView) findViewById(R.id.sc);

        // The pulse starts only while this setting is false. setHabitBean ends the animation once
        // the setting reads true.
        if (!Settings.isPulseEnabled()) {
            startPulseAnimation();
        }
        setOnClickListener(new CardClickListener(this));
    }

    
    public final void onCardClick(View v) {
        String page;
        // source itself is used as the target page only when it equals one particular decoded
        // string. Any other value, including null, falls back to a fixed decoded page.
        if (StringDecoder.decode("").equals(source))
            page = source;
        else
            page = StringDecoder.decode("");
        // Non-premium users go through openPage, and premium users go through openPageForMember,
        // with the same page and an empty extra argument.
        if (!Settings.isPremium()) {
            Navigator.openPage(getContext(), page, "");
        } else {
            Navigator.openPageForMember(getContext(), page, "");
        }
        Analytics.logEvent(StringDecoder.decode(""), source);
    }

    private void startPulseAnimation() {
        // The icon scales on both axes between 1 and 0.9 and repeats indefinitely. Each 2000ms
        // cycle is shaped by PulseInterpolator.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(pulseIcon, StringDecoder.decode(""), 1f, 0.9f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(pulseIcon, StringDecoder.decode(""), 1f, 0.9f);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        pulseAnimator = new AnimatorSet();
        pulseAnimator.playTogether(scaleX, scaleY);
        pulseAnimator.setDuration(2000);
        pulseAnimator.setInterpolator(new PulseInterpolator());
        pulseAnimator.start();
    }

    class PulseInterpolator implements TimeInterpolator {
        // A sine pulse over the first third of the cycle, a squared sine wave over the rest.
        @Override
        public float getInterpolation(float f) {
            // x spans 0 to 6, and offset is 0, so the outer check always passes for non-negative
            // input. For x below about 2, the result is sin(π/2 * (x - 1)) * 0.5 + 0.5, rising
            // from 0 at x=0 to 1 at x=2. From x=2 up to 6, the result is (sin(π/4 * (x - 8)) * 0.5
            // + 0.5) squared, falling from 1 through 0.25 at x=4 to 0. At f=1 the result is 0.0,
            // so each cycle starts and ends at scale 1 and reaches 0.9 one third of the way
            // through.
            float x = f * 6.0F;
            float offset = 0;
            if (x >= offset) {
                float range = 6;
                if (x < (1 - 0.6666666F) * range) {
                    float riseSpan = range * 0.33333334F;
                    return (float) (Math.sin(3.1416F / riseSpan * (x - riseSpan / 2.0F - offset)) * 0.5 + 0.5);
                }
            }
            float range = 6;
            return x >= (1 - 0.6666666F) * range && x < 6
                    ? (float) Math.pow(Math.sin(3.1416F / (0.6666666F * range) * (x - 2.6666667F * range / 2.0F - offset)) * 0.5
                    + 0.5, 2.0) : 0.0F;
        }
    }

    @Override
    public void setHabitBean(Calendar calendar, HabitsBean bean) {
        // Only selectable dates make the card clickable and show the pulse icon.
        if (DateUtil.isSelectable(calendar)) {
            setClickable(true);
            pulseIcon.setVisibility(VISIBLE);
        } else {
            pulseIcon.setVisibility(GONE);
            setClickable(false);
        }
        // All six slots are reset first so values from a previously shown day do not remain when
        // the new bean has fewer readings.
        heartRate1.setText(StringDecoder.decode(""));
        bloodPressure1.setText(StringDecoder.decode(""));

        heartRate2.setText(StringDecoder.decode(""));
        bloodPressure2.setText(StringDecoder.decode(""));

        heartRate3.setText(StringDecoder.decode(""));
        bloodPressure3.setText(StringDecoder.decode(""));
        // With no detection list, only slot 1 is filled, from the bean's own heartRate and
        // bloodPressure, and only when both are present.
        if (bean == null || bean.heartrate_detection == null || bean.heartrate_detection.isEmpty()) {
            if (bean != null) {
                if (bean.heartRate != null && bean.bloodPressure != null) {
                    heartRate1.setText(bean.heartRate.getStr());
                    bloodPressure1.setText(bean.bloodPressure.getStr());
                }
            }
        } else {
            // Each entry goes to the slot given by its time field, 1 to 3. Entries with another
            // time or with a missing value are skipped. When two entries share a time, the later
            // one overwrites the earlier.
            for (HealthDetectionBean healthDetectionBean : bean.heartrate_detection) {
                if (healthDetectionBean.heart_rate != null && healthDetectionBean.blood_pressure != null) {
                    if (healthDetectionBean.time == 1) {
                        heartRate1.setText(healthDetectionBean.heart_rate.getStr());
                        bloodPressure1.setText(healthDetectionBean.blood_pressure.getStr());
                    } else if (healthDetectionBean.time == 2) {
                        heartRate2.setText(healthDetectionBean.heart_rate.getStr());
                        bloodPressure2.setText(healthDetectionBean.blood_pressure.getStr());
                    } else if (healthDetectionBean.time == 3) {
                        heartRate3.setText(healthDetectionBean.heart_rate.getStr());
                        bloodPressure3.setText(healthDetectionBean.blood_pressure.getStr());
                    }
                }
            }
        }
        View vg = findViewById(R.id.vg);
        View vh = findViewById(R.id.uy);
        View vi = findViewById(R.id.vi);
        // Non-selectable dates keep level -1. For selectable dates the level is computed from the
        // current time, not from the calendar that was passed in.
        int level = -1;
        if (DateUtil.isSelectable(calendar)) {
            level = HealthLevelCalculator.getLevel(Calendar.getInstance());
        }
        // Level 1 shows all three indicators fully opaque, level 2 dims the first, and level 3
        // dims the first two. Any other level, including -1, dims all three to 0.6.
        if (level == 1) {
            vg.setAlpha(1f);
            vh.setAlpha(1f);
            vi.setAlpha(1f);
        } else if (level == 2) {
            vg.setAlpha(0.6f);
            vh.setAlpha(1f);
            vi.setAlpha(1f);
        } else if (level == 3) {
            vg.setAlpha(0.6f);
            vh.setAlpha(0.6f);
            vi.setAlpha(1f);
        } else {
            vg.setAlpha(0.6f);
            vh.setAlpha(0.6f);
            vi.setAlpha(0.6f);
        }
        // When the pulse setting is on, a running animation from construction is ended rather than
        // left to repeat.
        if (Settings.isPulseEnabled() && pulseAnimator != null && pulseAnimator.isStarted()) {
            pulseAnimator.end();
        }
        Refresher.refresh();
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void stopAnimation() {
        // Setting the animator to null makes later calls no-ops and keeps setHabitBean's null
        // check from touching a cancelled animator. Nothing in this class starts the pulse again
        // afterward.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
    }
}
