package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.drarivel.gbmx_community.api.bean.BloodPressureBean;
import com.drarivel.gbmx_community.api.bean.HeartRateBean;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.AppNavigator;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.HealthDetectionClickListener;
import app.download.ipc.HeartRateMonitor;
import app.download.ipc.StepCounterCallback;
import app.download.ipc.BeatSpeed;
import app.download.ipc.core.HealthResultData;

/**
 * Measures the heart rate with the camera and the flash ({@link HeartRateMonitor}), then shows the
 * result screen.
 */
public class HealthDetectionAct extends BaseActivity implements StepCounterCallback {

    private static final String SOURCE = "health_detection";
    /** How long one measurement runs (the monitor asks for at least ten seconds). */
    private static final int MEASURE_MILLIS = 20000;
    /** The birth year is not known here; 1 tells the monitor to use its own default. */
    private static final int UNKNOWN_BIRTH_YEAR = 1;

    private HeartRateMonitor monitor;
    private TextView statusText;
    private boolean measuring;

    @Override
    protected int getLayoutId() {
        return R.layout.p7_act_health_detection;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusText = findViewById(R.id.p7_detection_status);
        findViewById(R.id.p7_detection_start).setOnClickListener(new HealthDetectionClickListener(this));
    }

    /** The start button: attaches the monitor to the preview and starts measuring. */
    public void onDetectionClick(View view) {
        if (measuring) {
            return;
        }
        try {
            monitor = new HeartRateMonitor();
            SurfaceView preview = findViewById(R.id.p7_detection_preview);
            monitor.attach(this, preview.getHolder(), this);
            monitor.startMeasurement();
            measuring = true;
            statusText.setText(R.string.p7_detection_measuring);
        } catch (RuntimeException e) {
            ErrorReporter2.logError(e);
            statusText.setText(R.string.p7_detection_no_camera);
            releaseMonitor();
        }
    }

    private void releaseMonitor() {
        measuring = false;
        if (monitor != null) {
            try {
                monitor.release();
            } catch (RuntimeException e) {
                ErrorReporter2.logError(e);
            }
            monitor = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseMonitor();
    }

    @Override
    public void setStepsAt(long timeMillis, BeatSpeed record) {
    }

    @Override
    public void setTimestamp(long timeMillis) {
    }

    @Override
    public void setSensorValues(double[] values) {
    }

    @Override
    public void reset() {
    }

    /** The measured heart rate: hands it to the result screen. */
    @Override
    public void setSteps(int heartRate) {
        if (!measuring || heartRate <= 0) {
            return;
        }
        releaseMonitor();
        HealthResultData result = new HealthResultData();
        result.heartRate = new HeartRateBean();
        result.heartRate.value = heartRate;
        result.bloodPressure = new BloodPressureBean();
        AppNavigator.openHealthResult(this, result, String.valueOf(heartRate), SOURCE);
        finish();
    }

    @Override
    public boolean isPaused() {
        return !measuring;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getSteps() {
        return MEASURE_MILLIS;
    }

    @Override
    public int getGoal() {
        return UNKNOWN_BIRTH_YEAR;
    }
}
