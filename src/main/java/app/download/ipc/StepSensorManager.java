/*
 * Keeps today's step count from the hardware step-counter sensor and stores it per day in
 * PrefsManager. start() finds the sensor when needed and registers StepEventListener. Each event
 * turns the sensor's running total into a delta against a stored baseline and adds it to steps. A
 * StepUpdateEvent goes out on AppEventBus once more than a second has passed. The single instance
 * holds the count in memory, and saveSteps mirrors it under a key built from the date.
 */
package app.download.ipc;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

public class StepSensorManager {
    /**
     * Minimum gap in milliseconds between StepUpdateEvent posts.
     */
    private static final long UPDATE_INTERVAL_MS = 1000L;
    private static final String BASELINE_KEY = StringCodec.decode("");
    private static final String ENABLED_KEY = StringCodec.decode("");
    private static final String RESERVED_KEY = StringCodec.decode("");
    private static StepSensorManager instance;
    private SensorEventListener stepListener = new StepEventListener(this);
    private SensorManager sensorManager;
    /**
     * Time of the last day change or bus post; used both for the same-day check and for the
     * one-second throttle.
     */
    private long lastSampleTime;
    private int steps;
    private Sensor stepSensor;

    class StepEventListener implements SensorEventListener {
        final StepSensorManager owner;

        StepEventListener(StepSensorManager owner) {
            this.owner = owner;
        }

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            long currentTimeMillis = System.currentTimeMillis();
            if (DateUtil.isSameDayMillis(currentTimeMillis, this.owner.lastSampleTime)) {
                updateSteps((int) sensorEvent.values[0]);
            } else {
                // A new day started: today's count begins at zero.
                this.owner.saveSteps(0);
                updateSteps((int) sensorEvent.values[0]);
                // Resetting the clock here means this event posts nothing, because the gap below
                // is 0.
                this.owner.lastSampleTime = currentTimeMillis;
            }
            // E.g. an event 1500 ms after the last post sends the current count, since 1500 >
            // 1000; one at 800 ms sends nothing.
            if (currentTimeMillis - this.owner.lastSampleTime > UPDATE_INTERVAL_MS) {
                AppEventBus.getInstance().post(new StepUpdateEvent(this.owner.steps));
                this.owner.lastSampleTime = currentTimeMillis;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    private StepSensorManager() {
        // getStoredSteps falls back to this.steps, which is still 0 here, when nothing is stored
        // for today.
        this.steps = getStoredSteps(System.currentTimeMillis());
        if (this.steps < 0) {
            this.steps = 0;
        }
        // Starting the clock now keeps the first event of the same day from being treated as a day
        // change.
        this.lastSampleTime = System.currentTimeMillis();
    }

    /**
     * Creates the instance on first call; later calls return the same one.
     */
    public static StepSensorManager getInstance() {
        if (instance == null) {
            instance = new StepSensorManager();
        }
        return instance;
    }

    private void initSensor() {
        // The sensor fields are set only above KITKAT and when the package manager reports the
        // feature; otherwise they stay null.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            if (AppContext.getContext().getPackageManager().hasSystemFeature(StringCodec.decode(""))) {
                this.sensorManager = (SensorManager) AppContext.getContext().getSystemService(StringCodec.decode(""));
                this.stepSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            }
        }
    }

    private void saveSteps(int steps) {
        this.steps = steps;
        // The key uses the current clock, not the event time, so each day's count lands under that
        // day's key.
        PrefsManager.getInstance().putInt(stepsKeyFor(System.currentTimeMillis()), this.steps);
    }

    public void start() {
        // If the sensor still cannot be found after the lookup, nothing is registered.
        if (this.sensorManager == null || this.stepSensor == null) {
            initSensor();
        }
        if (this.sensorManager != null && this.stepSensor != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The fourth argument is the maximum report latency in microseconds; 0 requests
                // events without batching.
                this.sensorManager.registerListener(this.stepListener, this.stepSensor, SensorManager.SENSOR_DELAY_UI, 0);
            } else {
                this.sensorManager.registerListener(this.stepListener, this.stepSensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    public void stop() {
        // A failure while unregistering is reported through ErrorReporter and not thrown to the
        // caller.
        try {
            if (this.sensorManager != null) {
                this.sensorManager.unregisterListener(this.stepListener);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    public int getSteps() {
        if (this.steps < 0) {
            this.steps = 0;
        }
        return this.steps;
    }

    public float getDistance() {
        // E.g. 1000 steps gives 1000 × 70 / 2000 = 35.0.
        return (((float) this.steps) * 70.0f) / 2000.0f;
    }

    public int getStoredSteps(long timeMillis) {
        // Falls back to the in-memory count when that day's key has no stored value.
        return PrefsManager.getInstance().getInt(stepsKeyFor(timeMillis), this.steps);
    }

    private String stepsKeyFor(long timeMillis) {
        // A fixed prefix followed by DateUtil.formatMillisSafe of the time gives one key per date.
        return StringCodec.decode("") + DateUtil.formatMillisSafe(timeMillis);
    }

    public boolean isEnabled() {
        // Defaults to true when it has never been set.
        return PrefsManager.getInstance().getBoolean(ENABLED_KEY, true);
    }

    public void setEnabled(boolean enabled) {
        PrefsManager.getInstance().putBoolean(ENABLED_KEY, enabled);
    }

    public static boolean isStepSensorAvailable() {
        // Returns false below KITKAT; otherwise the answer depends on the system feature check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return AppContext.getContext().getPackageManager().hasSystemFeature(StringCodec.decode(""));
        }
        return false;
    }

    private int getBaseline() {
        // 0 when unset, which updateSteps treats as having no baseline yet.
        return PrefsManager.getInstance().getInt(BASELINE_KEY, 0);
    }

    // The sensor reports a running total; the stored baseline turns it into a per-day delta.
    private void updateSteps(int sensorTotal) {
        // E.g. with baseline 0 and steps 0, a total of 1200 sets the baseline to 1200 and adds 0;
        // a later 1250 adds 50 and moves the baseline to 1250.
        if (sensorTotal == 0) {
            saveSteps(0);
            saveBaseline(0);
        } else if (sensorTotal > 0) {
            if (getBaseline() == 0) {
                saveBaseline(sensorTotal);
            }
            int delta = sensorTotal - getBaseline();
            // A total below the baseline gives a negative delta, which is clamped to 0; that lower
            // total then becomes the new baseline.
            if (delta < 0) {
                delta = 0;
            }
            saveSteps(this.steps + delta);
            saveBaseline(sensorTotal);
        } else {
            // A negative total zeroes only the in-memory count and stores nothing.
            this.steps = 0;
        }
    }

    private void saveBaseline(int sensorTotal) {
        PrefsManager.getInstance().putInt(BASELINE_KEY, sensorTotal);
    }
}
