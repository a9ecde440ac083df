/*
 * Measures a rate from camera preview frames. FramePreviewCallback turns each frame into colour
 * values and waits until the last five frames pass red and green-plus-blue thresholds. It then
 * timestamps values into samplePoints, while a low-priority ProcessingThread keeps passing them
 * through WaveformAnalyzer and writes heartRate, confidence and a 150-point waveform. Results,
 * pace categories and the waveform go to the StepCounterCallback given to attach, which must run
 * before startMeasurement; release undoes startMeasurement. The camera callback and the worker
 * share samplePoints, samples, heartRate and confidence, and five fields are static, so every
 * instance shares them.
 */
package app.download.ipc;

import android.app.Activity;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.math3.util.FastMath;

public class HeartRateMonitor implements SensorEventListener {
    /**
     * Latest worker estimate, rateAndConfidence[0] times 60 and truncated; static, so all
     * instances read and write one value.
     */
    private static int heartRate;
    private static int previewHeight;
    /**
     * Both flags are set true by startMeasurement; maybeEnableFlash clears peakDetected when fps
     * is 30 and measuring is false, which stops colour collection in onPreviewFrame.
     */
    private static boolean measuring;
    private static boolean peakDetected;
    private static int previewWidth;
    private Activity activity;
    /**
     * Reference value set in attach; notifyPace splits heartRate at 55% and 75% of it.
     */
    private int calibration;
    private PreviewSurfaceCallback surfaceCallback;
    private SensorManager sensorManager;
    private Sensor lightSensor;
    private StepCounterCallback listener;
    private Camera camera;
    /**
     * True between beginSampling and resetState; it gates colour collection, sample recording,
     * exposure locking and the worker's estimates.
     */
    private boolean stabilized = false;
    private ArrayList<Double> greenValues = new ArrayList<>();
    private double lastBpm;
    /**
     * Threshold compared with recent bpmHistory values in maybeEnableFlash. It is set to 50 at
     * start and to 30, 60 or 120 by light readings while the flash is off, and it is never applied
     * to the camera.
     */
    private int fps;
    private boolean flashOn = false;
    private boolean exposureLocked = false;
    /**
     * samples holds the latest 300 negated residuals with the newest at index 299; waveform
     * receives its newer half after normalization.
     */
    private double[] waveform = new double[150];
    private double[] samples = new double[300];
    private ArrayList<Double> blueValues = new ArrayList<>();
    /**
     * Point-count thresholds: lockExposure waits for more than warmupCount points, the worker for
     * more than sampleTarget, and a lost signal resets only after more than settleCount.
     */
    private int warmupCount;
    private int sampleTarget;
    /**
     * Synchronized list: the camera callback appends to it and clears it, while the worker thread
     * reads it.
     */
    private List<SamplePoint> samplePoints = Collections.synchronizedList(new ArrayList<SamplePoint>());
    private ProcessingThread sampleThread = new ProcessingThread();
    /**
     * Truncated frameValues[3] per frame; cleared at start and whenever the flash changes state.
     */
    private ArrayList<Integer> bpmHistory = new ArrayList<>();
    /**
     * elapsedMs after which the next periodic notifyPace fires; starts at 1000 and advances 500
     * past each firing.
     */
    private double nextPaceTime;
    private double confidence;
    private int settleCount;
    private double elapsedMs;
    private ArrayList<Double> redValues = new ArrayList<>();
    private long startTime;

    private boolean hasFlash;
    private int measureDuration;
    private SurfaceHolder surfaceHolder = null;
    private FramePreviewCallback frameCallback = new FramePreviewCallback();
    private int cameraId;

    /**
     * Worker that polls shared state in a loop without sleeping; it ends only when stopThread
     * clears worker or an exception is reported.
     */
    class ProcessingThread implements Runnable {
        private Thread worker;

        private ProcessingThread() {
            this.lastUpdate = 0L;
        }

        private long lastUpdate;

        /**
         * Does nothing while a worker exists, so repeated startMeasurement calls share one thread.
         */
        public void startThread() {
            if (this.worker == null) {
                Thread thread = new Thread(this);
                this.worker = thread;
                thread.setPriority(Thread.MIN_PRIORITY);
                this.worker.start();
            }
        }

        /**
         * Clearing worker is what ends run's loop; the loop itself never checks the interrupt
         * flag.
         */
        public void stopThread() {
            if (this.worker != null) {
                this.worker.interrupt();
                this.worker = null;
            }
        }

        @Override
        public void run() {
            try {
                while (true) {
                    if (this.worker != null) {
                        // Estimates only after sampling has begun and more than sampleTarget
                        // points exist, for example more than 50 right after beginSampling.
                        if (HeartRateMonitor.this.stabilized && HeartRateMonitor.this.samplePoints.size() > HeartRateMonitor.this.sampleTarget) {
                            WaveformAnalyzer.loadSamples(HeartRateMonitor.this.samplePoints);
                            if (WaveformAnalyzer.residuals != null && WaveformAnalyzer.smoothingKernel != null) {
                                // length counts residuals beyond the smoothing kernel's length.
                                // With length 400 and sampleTarget 50, min is 300 and slots 299
                                // down to 0 get residuals 399 down to 100, negated; a zero or
                                // negative min copies nothing and leaves old samples.
                                int length = WaveformAnalyzer.residuals.length - WaveformAnalyzer.smoothingKernel.length;
                                int min = FastMath.min(300, length - HeartRateMonitor.this.sampleTarget);
                                for (int i = 0; i < min; i++) {
                                    HeartRateMonitor.this.samples[299 - i] = -WaveformAnalyzer.residuals[(length - 1) - i];
                                }
                                double[] rateAndConfidence = WaveformAnalyzer.estimateRateAndConfidence(HeartRateMonitor.this.samples);
                                // Element 0 is scaled by 60, so 1.2 becomes 72; element 1 is the
                                // confidence that onPreviewFrame compares with 0.01.
                                HeartRateMonitor.heartRate = (int) (rateAndConfidence[0] * 60.0d);
                                HeartRateMonitor.this.confidence = rateAndConfidence[1];
                                // Waveform updates are throttled to one per 30 ms or more, while
                                // heartRate and confidence change on every pass.
                                if (System.currentTimeMillis() - this.lastUpdate > 30) {
                                    this.lastUpdate = System.currentTimeMillis();
                                    System.arraycopy(HeartRateMonitor.this.samples, 150, HeartRateMonitor.this.waveform, 0, 150);
                                    HeartRateMonitor.this.waveform = WaveformMath.normalizeByPeak(HeartRateMonitor.this.waveform);
                                    HeartRateMonitor.this.listener.setSensorValues(HeartRateMonitor.this.waveform);
                                }
                            }
                        }
                    } else {
                        return;
                    }
                }
            } catch (Exception e) {
                // After an exception the thread ends but worker stays non-null, so startThread
                // starts nothing new until stopThread runs.
                ErrorReporter2.report(e);
            }
        }
    }

    /**
     * One recorded value with its elapsedMs time; of takes the value first and the time second.
     */
    static class SamplePoint {
        double time;
        double value;

        public static SamplePoint of(double value, double time) {
            SamplePoint samplePoint = new SamplePoint();
            samplePoint.value = value;
            samplePoint.time = time;
            return samplePoint;
        }
    }

    class PreviewSurfaceCallback implements SurfaceHolder.Callback {
        private PreviewSurfaceCallback() {
        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            try {
                HeartRateMonitor.this.camera.setPreviewDisplay(HeartRateMonitor.this.surfaceHolder);
                HeartRateMonitor.this.camera.setPreviewCallback(HeartRateMonitor.this.frameCallback);
            } catch (Throwable th) {
                Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), th);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            if (HeartRateMonitor.this.camera != null) {
                Camera.Parameters parameters = HeartRateMonitor.this.camera.getParameters();
                // A null size, meaning no supported size fits inside the surface, keeps the
                // current preview size.
                Camera.Size previewSize = HeartRateMonitor.this.chooseSmallestPreviewSize(width, height, parameters);
                if (previewSize != null) {
                    parameters.setPreviewSize(previewSize.width, previewSize.height);
                }
                HeartRateMonitor.this.camera.setParameters(parameters);
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(HeartRateMonitor.this.cameraId, cameraInfo);
                // Display rotations 0 to 3 map to 0, 90, 180 and 270 degrees; any other value
                // counts as 0.
                int rotation = HeartRateMonitor.this.activity.getWindowManager().getDefaultDisplay().getRotation();
                int degrees = 0;
                if (rotation != 0) {
                    if (rotation == 1) {
                        degrees = 90;
                    } else if (rotation != 2) {
                        degrees = 270;
                        if (rotation != 3) {
                            degrees = 0;
                        }
                    } else {
                        degrees = 180;
                    }
                }
                // Front camera with orientation 270 at rotation 0: 360 - 270 = 90. Back camera
                // with orientation 90 at 90 degrees: 90 - 90 + 360 = 360, which the final % 360
                // makes 0.
                int displayOrientation;
                if (cameraInfo.facing == 1) {
                    // front camera preview is mirrored
                    displayOrientation = 360 - (degrees + cameraInfo.orientation) % 360;
                } else {
                    displayOrientation = cameraInfo.orientation - degrees + 360;
                }
                HeartRateMonitor.this.camera.setDisplayOrientation(displayOrientation % 360);
                // The applied size goes into the static fields onPreviewFrame uses to decode
                // frames.
                HeartRateMonitor.setPreviewWidth(parameters.getPreviewSize().width);
                HeartRateMonitor.previewHeight = parameters.getPreviewSize().height;
                HeartRateMonitor.this.camera.startPreview();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            // Only unregisters this callback; setupSurfaceCallback registers a fresh one.
            surfaceHolder.removeCallback(this);
        }
    }

    class FramePreviewCallback implements Camera.PreviewCallback {
        private FramePreviewCallback() {
        }

        /**
         * Needs more than five collected frames and checks the last five. The smallest red must
         * exceed 0.95, and the smallest green plus the smallest blue must exceed 1.15, with the
         * listener paused and sampling not begun. Minima 0.97, 0.6 and 0.6 give 1.2 and pass; the
         * plain & evaluates every term.
         */
        private boolean isSignalStable() {
            if (HeartRateMonitor.this.greenValues.size() > 5) {
                int size = HeartRateMonitor.this.greenValues.size();
                // All three lists are sliced with greenValues' size, which holds because
                // onPreviewFrame appends to the three together.
                double min = Collections.min(HeartRateMonitor.this.redValues.subList(size - 5, size));
                double min2 = Collections.min(HeartRateMonitor.this.greenValues.subList(size - 5, size));
                double min3 = Collections.min(HeartRateMonitor.this.blueValues.subList(size - 5, size));
                return min > 0.95d & HeartRateMonitor.this.listener.isPaused() & !HeartRateMonitor.this.stabilized & !(min3 + min2 <= 1.15d);
            }
            return false;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Decodes a copy of the frame with the static preview size; indices 0 to 2 are red,
            // green and blue, and index 3 feeds lastBpm.
            double[] frameValues = YuvColorConverter.yuvToHsv(data.clone(), HeartRateMonitor.previewWidth, HeartRateMonitor.previewHeight);
            HeartRateMonitor.this.lastBpm = frameValues[3];
            HeartRateMonitor.this.elapsedMs = System.currentTimeMillis() - HeartRateMonitor.this.startTime;
            HeartRateMonitor.this.bpmHistory.add(Integer.valueOf((int) HeartRateMonitor.this.lastBpm));
            HeartRateMonitor.this.maybeEnableFlash();
            // If no stable signal appears once history exceeds 25 entries, a lit flash is switched
            // off, which clears bpmHistory so maybeEnableFlash can retry.
            if (!HeartRateMonitor.this.stabilized && HeartRateMonitor.this.bpmHistory.size() > 25) {
                HeartRateMonitor.this.disableFlash();
            }
            double red = frameValues[0];
            double green = frameValues[1];
            double blue = frameValues[2];
            // Colours are collected only before sampling and while peakDetected is set; the first
            // frame passing isSignalStable starts sampling.
            if (!HeartRateMonitor.this.stabilized && HeartRateMonitor.peakDetected) {
                HeartRateMonitor.this.redValues.add(Double.valueOf(red));
                HeartRateMonitor.this.greenValues.add(Double.valueOf(green));
                HeartRateMonitor.this.blueValues.add(Double.valueOf(blue));
                if (isSignalStable()) {
                    HeartRateMonitor.this.beginSampling();
                }
            }
            if (HeartRateMonitor.this.stabilized) {
                if (red > 0.95d && blue + green > 1.15d) {
                    // Finishes once elapsedMs passes measureDuration, which is at least 10000,
                    // with confidence above 0.01 and heartRate strictly between 35 and 210.
                    if (HeartRateMonitor.this.elapsedMs > HeartRateMonitor.this.measureDuration && HeartRateMonitor.this.confidence > 0.01d) {
                        boolean inRange = (HeartRateMonitor.heartRate < 210) & (HeartRateMonitor.heartRate > 35);
                        if (inRange) {
                            HeartRateMonitor.this.unlockExposure();
                            // resetState clears stabilized, so the recording block below is
                            // skipped for this frame.
                            HeartRateMonitor.this.resetState();
                            HeartRateMonitor.this.notifyPace();
                            HeartRateMonitor.measuring = false;
                            HeartRateMonitor.peakDetected = true;
                            HeartRateMonitor.this.listener.setSteps(HeartRateMonitor.heartRate);
                            HeartRateMonitor.this.listener.reset();
                        }
                    }
                } else {
                    // Signal lost: with more than settleCount points the run is abandoned and must
                    // pass isSignalStable again; with fewer it continues.
                    if (HeartRateMonitor.this.samplePoints.size() > HeartRateMonitor.this.settleCount) {
                        HeartRateMonitor.this.unlockExposure();
                        HeartRateMonitor.this.listener.reset();
                        HeartRateMonitor.this.resetState();
                    }
                    // After 9000 ms a confident in-range rate is still reported during signal
                    // loss, without listener.reset.
                    if (HeartRateMonitor.this.elapsedMs > 9000.0d && HeartRateMonitor.this.confidence > 0.01d) {
                        boolean inRange = (HeartRateMonitor.heartRate < 210) & (HeartRateMonitor.heartRate > 35);
                        if (inRange) {
                            HeartRateMonitor.this.notifyPace();
                            HeartRateMonitor.measuring = false;
                            HeartRateMonitor.peakDetected = true;
                            HeartRateMonitor.this.listener.setSteps(HeartRateMonitor.heartRate);
                        }
                    }
                }
            }
            if (HeartRateMonitor.this.stabilized) {
                HeartRateMonitor.this.lockExposure();
                int size = HeartRateMonitor.this.samplePoints.size();
                // The first two points are always added; later ones only when elapsedMs is
                // strictly later than the last, so two frames in the same millisecond add one
                // point.
                if (size <= 1) {
                    HeartRateMonitor.this.samplePoints.add(SamplePoint.of(HeartRateMonitor.this.lastBpm, HeartRateMonitor.this.elapsedMs));
                } else if (HeartRateMonitor.this.elapsedMs > HeartRateMonitor.this.samplePoints.get(size - 1).time) {
                    HeartRateMonitor.this.samplePoints.add(SamplePoint.of(HeartRateMonitor.this.lastBpm, HeartRateMonitor.this.elapsedMs));
                }
                // The first periodic pace fires on the first frame after 1000 ms; a firing at 1040
                // ms sets the next threshold to 1540 ms.
                boolean paceDue = (HeartRateMonitor.this.confidence > 0.01d) & (HeartRateMonitor.heartRate > 35) & (Double.compare(HeartRateMonitor.this.elapsedMs, HeartRateMonitor.this.nextPaceTime) > 0) & (HeartRateMonitor.heartRate < 210);
                if (paceDue) {
                    HeartRateMonitor.this.notifyPace();
                    HeartRateMonitor.this.nextPaceTime = HeartRateMonitor.this.elapsedMs + 500.0d;
                }
            }
        }
    }

    /**
     * Returns the stored width; surfaceChanged ignores the result.
     */
    static int setPreviewWidth(final int newWidth) {
        previewWidth = newWidth;
        return newWidth;
    }

    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }

    @Override
    public void onSensorChanged(final SensorEvent event) {
        boolean isLightSensor = false;
        boolean flashOff = !this.flashOn;
        if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            isLightSensor = true;
        }
        // Readings from any other sensor, and all readings taken while flashOn is true, leave fps
        // unchanged.
        if (flashOff && isLightSensor) {
            // With a maximum range of 10000, a reading of 10 gives 0.001 and fps 30, 300 gives
            // 0.03 and fps 60, and 1000 gives 0.1 and fps 120.
            double maximumRange = event.values[0] / this.lightSensor.getMaximumRange();
            if (maximumRange < 0.002d) {
                this.fps = 30;
            } else if (maximumRange < 0.06d) {
                this.fps = 60;
            } else {
                this.fps = 120;
            }
        }
    }

    /**
     * Sets the listener, sensorManager and lightSensor that startMeasurement and release use, and
     * keeps the screen on for the window.
     */
    public void attach(Activity activity, SurfaceHolder surfaceHolder, StepCounterCallback stepCounterCallback) {
        this.activity = activity;
        this.listener = stepCounterCallback;
        this.surfaceHolder = surfaceHolder;
        setupSurfaceCallback();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.sensorManager = (SensorManager) activity.getSystemService(StringCrypto.decryptString(""));
        this.lightSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // A goal of exactly 1.0 becomes 1982 before calibration is computed.
        double weight = this.listener.getGoal();
        if (weight == 1.0d) {
            weight = 1982.0d;
        }
        // With weight 1982 both branches give 185: 207.2 - 34 × 0.65 = 185.1 and 209.6 - 34 × 0.72
        // = 185.12, truncated by the cast.
        if (this.listener.isEnabled()) {
            this.calibration = (int) (207.2d - ((2016.0d - weight) * 0.65d));
        } else {
            this.calibration = (int) (209.6d - ((2016.0d - weight) * 0.72d));
        }
    }

    public void startMeasurement() {
        // measureDuration is compared with elapsedMs and must be at least 10000, else the
        // exception is thrown before any thread or camera work.
        this.measureDuration = this.listener.getSteps();
        if (this.measureDuration < 10000) {
            throw new IllegalArgumentException(StringCrypto.decryptString(""));
        }
        this.sampleThread.startThread();
        this.cameraId = 0;
        // openCamera releases any earlier camera; on failure camera stays null and the parameter
        // setup below is skipped.
        openCamera(this.cameraId);
        this.stabilized = false;
        this.redValues.clear();
        this.greenValues.clear();
        this.blueValues.clear();
        if (this.camera != null) {
            Camera.Parameters parameters = this.camera.getParameters();
            if (parameters.getSupportedPreviewFpsRange() != null) {
                int[] fpsRange = pickMaxFpsRange(parameters.getSupportedPreviewFpsRange());
                parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
            }
            this.camera.setParameters(parameters);
        }
        this.hasFlash = hasFlash();
        this.bpmHistory.clear();
        this.flashOn = false;
        unlockExposure();
        // Stays 50 until the first light reading replaces it.
        this.fps = 50;
        // 3 is SensorManager.SENSOR_DELAY_NORMAL.
        this.sensorManager.registerListener(this, this.lightSensor, 3);
        peakDetected = true;
        measuring = true;
    }

    /**
     * Ends a sampling phase and drops the colour history; samplePoints and samples remain until
     * beginSampling clears them.
     */
    private void resetState() {
        disableFlash();
        this.stabilized = false;
        this.redValues.clear();
        this.greenValues.clear();
        this.blueValues.clear();
    }

    /**
     * Exposure and flash are restored before releaseCamera because both helpers do nothing once
     * camera is null.
     */
    public void release() {
        unlockExposure();
        resetState();
        releaseCamera();
        this.sampleThread.stopThread();
        this.sensorManager.unregisterListener(this);
    }

    /**
     * Returns the field itself; the worker reassigns it after each normalization.
     */
    public double[] getWaveform() {
        return this.waveform;
    }

    /**
     * exposureLocked is cleared even when setParameters fails, so lockExposure tries again once
     * enough points exist.
     */
    private void unlockExposure() {
        if (this.camera != null) {
            Camera.Parameters parameters = this.camera.getParameters();
            if (parameters.isAutoExposureLockSupported()) {
                parameters.setAutoExposureLock(false);
            }
            try {
                this.camera.setParameters(parameters);
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
            this.exposureLocked = false;
        }
    }

    /**
     * Its result is unused by startMeasurement; callers check camera instead.
     */
    private boolean openCamera(int id) {
        try {
            releaseCamera();
            this.camera = Camera.open(id);
            return true;
        } catch (Exception e) {
            Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            ErrorReporter2.report(e);
            return false;
        }
    }

    private void releaseCamera() {
        if (this.camera != null) {
            // Preview stops and the callback is removed before release, so onPreviewFrame gets no
            // frames from a released camera.
            this.camera.stopPreview();
            this.camera.setPreviewCallback(null);
            this.camera.release();
            this.camera = null;
        }
    }

    /**
     * Picks the range with the largest min × max, keeping the first on ties: [15000,15000],
     * [7000,30000] and [30000,30000] give 225M, 210M and 900M, so the last wins. An empty list
     * throws.
     */
    private static int[] pickMaxFpsRange(List<int[]> list) {
        int maxProduct = 0;
        int bestIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i)[1] * list.get(i)[0] > maxProduct) {
                maxProduct = list.get(i)[0] * list.get(i)[1];
                bestIndex = i;
            }
        }
        return list.get(bestIndex);
    }

    /**
     * False without a camera, without a current flash mode, with no supported modes, or when the
     * only supported mode equals the StringCrypto string.
     */
    private boolean hasFlash() {
        if (this.camera == null) {
            return false;
        }
        Camera.Parameters parameters = this.camera.getParameters();
        if (parameters.getFlashMode() == null) {
            return false;
        }
        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        return (supportedFlashModes == null || supportedFlashModes.isEmpty() || (supportedFlashModes.size() == 1 && supportedFlashModes.get(0).equals(StringCrypto.decryptString("")))) ? false : true;
    }

    /**
     * Starts a sampling phase: clock, samples and points reset, first pace due after 1000 ms,
     * warmupCount and settleCount 25 and sampleTarget 50, which lockExposure later moves.
     */
    private void beginSampling() {
        this.listener.setTimestamp(this.measureDuration);
        Arrays.fill(this.samples, 0.0d);
        this.startTime = System.currentTimeMillis();
        this.elapsedMs = 0.0d;
        this.samplePoints.clear();
        this.stabilized = true;
        this.nextPaceTime = 1000.0d;
        this.confidence = 0.0d;
        WaveformAnalyzer.residuals = null;
        this.warmupCount = 25;
        this.settleCount = this.warmupCount;
        this.sampleTarget = this.warmupCount + 25;
    }

    private void notifyPace() {
        // With calibration 185 the bounds are 101.75 and 138.75, so 100 is NORMAL, 120 FAST and
        // 140 TOO_FAST.
        if (heartRate <= this.calibration * 0.55d) {
            this.listener.setStepsAt(heartRate, BeatSpeed.NORMAL);
        } else if (heartRate >= this.calibration * 0.55d && heartRate < this.calibration * 0.75d) {
            this.listener.setStepsAt(heartRate, BeatSpeed.FAST);
        } else {
            this.listener.setStepsAt(heartRate, BeatSpeed.TOO_FAST);
        }
    }

    private void lockExposure() {
        // Runs once per phase, before this frame's point is added. With 26 points it locks,
        // setting settleCount to 26 and sampleTarget to 51, so the worker waits for points taken
        // under the lock.
        if (!this.exposureLocked && this.samplePoints.size() > this.warmupCount) {
            Camera.Parameters parameters = this.camera.getParameters();
            boolean isAutoExposureLockSupported = parameters.isAutoExposureLockSupported();
            if (!parameters.getAutoExposureLock() && isAutoExposureLockSupported) {
                parameters.setAutoExposureLock(true);
            }
            this.camera.setParameters(parameters);
            this.exposureLocked = true;
            this.settleCount = this.samplePoints.size();
            this.sampleTarget = this.samplePoints.size() + 25;
        }
    }

    private void maybeEnableFlash() {
        if (this.fps == 30 && !measuring) {
            peakDetected = false;
            measuring = true;
        }
        // With ten or fewer history entries recentMax equals fps, so the flash cannot switch on
        // before more than ten frames are recorded.
        int recentMax = this.fps;
        if (!this.flashOn && this.hasFlash && peakDetected) {
            int threshold = this.fps;
            int size = this.bpmHistory.size();
            if (size > 10) {
                recentMax = Collections.max(this.bpmHistory.subList(size - 10, size)).intValue();
            }
            boolean belowThreshold = recentMax < threshold;
            boolean isPaused = this.listener.isPaused();
            // With fps 60 and a maximum of 45 over the last ten frames, the flash switches on if
            // the listener is paused.
            if (belowThreshold && isPaused) {
                Camera.Parameters parameters = this.camera.getParameters();
                parameters.setFlashMode(StringCrypto.decryptString(""));
                this.camera.setParameters(parameters);
                this.bpmHistory.clear();
                this.flashOn = true;
                unlockExposure();
                // Thresholds restart from the current count: with 10 points, lockExposure waits
                // for more than 35 and the worker for more than 60.
                this.warmupCount = this.samplePoints.size() + 25;
                this.settleCount = this.warmupCount;
                this.sampleTarget = this.warmupCount + 25;
            }
        }
    }

    /**
     * Surface 1080×1920 becomes 1920×1080; among 176×144, 320×240 and 1920×1080 all fit, and
     * 176×144 is chosen as the smallest area.
     */
    private Camera.Size chooseSmallestPreviewSize(int width, int height, Camera.Parameters parameters) {
        if (height > width) {
            int swap = width;
            width = height;
            height = swap;
        }
        Camera.Size size = null;
        for (Camera.Size candidate : parameters.getSupportedPreviewSizes()) {
            if (candidate.width <= width && candidate.height <= height && (size == null || (candidate.width * candidate.height) < (size.width * size.height))) {
                size = candidate;
            }
        }
        return size;
    }

    public void disableFlash() {
        // Does nothing unless a flash exists, it is on and a camera is open; switching off also
        // clears bpmHistory.
        if (this.hasFlash & this.flashOn & (this.camera != null)) {
            Camera.Parameters parameters = this.camera.getParameters();
            parameters.setFlashMode(StringCrypto.decryptString(""));
            this.camera.setParameters(parameters);
            this.bpmHistory.clear();
            this.flashOn = false;
        }
    }

    public void setupSurfaceCallback() {
        // Replaces any earlier callback so one PreviewSurfaceCallback stays registered; does
        // nothing without a holder.
        if (this.surfaceHolder != null) {
            if (this.surfaceCallback != null) {
                this.surfaceHolder.removeCallback(this.surfaceCallback);
            }
            this.surfaceCallback = new PreviewSurfaceCallback();
            this.surfaceHolder.addCallback(this.surfaceCallback);
        }
    }
}
