/*
 * Estimates download throughput from device-wide receive counters. While at least one caller holds
 * it, a background HandlerThread samples every second and feeds the byte delta and elapsed time to
 * SpeedSampler. acquire and release are reference-counted: sampling starts on the first acquire
 * and stops on the release that brings the count back to zero, after one final sample. The counter
 * used is Wi-Fi bytes, computed as total minus mobile, when Wi-Fi is connected, and mobile bytes
 * otherwise.
 */
package app.download.ipc;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

public class TrafficMonitor {
    private static final String TAG = "";
    /**
     * Double-checked lazy singleton; volatile ensures other threads see a fully constructed
     * instance.
     */
    private static volatile TrafficMonitor instance;
    private final SampleHandler handler;
    private long lastSampleTime;
    private final AtomicInteger refCount = new AtomicInteger();
    private final SpeedSampler speedCalculator = SpeedSampler.getInstance();
    /**
     * -1 means no baseline, so the next sample only records the counter without adding a delta.
     * The final release resets it, so traffic received while idle is not counted on restart.
     */
    private static long lastRxBytes = -1L;

    public static TrafficMonitor getInstance() {
        if (instance == null) {
            synchronized (TrafficMonitor.class) {
                if (instance == null) {
                    instance = new TrafficMonitor();
                }
            }
        }

        return instance;
    }

    class SampleHandler extends Handler {

        public SampleHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Each sample schedules the next one a second later, forming a loop that runs until
            // cancelSampling removes the pending message.
            if(msg.what == 1) {
                sampleTraffic();
                sendEmptyMessageDelayed(1, 1000L);
            }
        }

        public void scheduleSampling() {
            sendEmptyMessage(1);
        }

        public void cancelSampling() {
            removeMessages(1);
        }

    }

    private TrafficMonitor() {
        final HandlerThread handlerThread = new HandlerThread(StringCrypto.decryptString(""));
        handlerThread.start();
        handler = new SampleHandler(handlerThread.getLooper());
    }

    public void acquire() {
        try {
            // Only the transition from 0 to 1 starts the loop and records the start time; later
            // acquires just count. Any Throwable is swallowed.
            if (refCount.getAndIncrement() == 0) {
                if (Logger2.isDebugEnabled()) {
                    Logger2.logDebug(TAG, StringCrypto.decryptString(""));
                }

                handler.scheduleSampling();
                lastSampleTime = SystemClock.uptimeMillis();
            }
        } catch (Throwable ignored) {
        }
    }

    public void release() {
        try {
            // Only the transition from 1 to 0 cancels the loop and takes the closing sample.
            if (refCount.decrementAndGet() == 0) {
                if (Logger2.isDebugEnabled()) {
                    Logger2.logDebug(TAG, StringCrypto.decryptString(""));
                }

                handler.cancelSampling();
                stopSampling();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Approximates Wi-Fi traffic as all received bytes minus mobile ones.
     */
    public static long getWifiRxBytes() {
        return TrafficStats.getTotalRxBytes() - TrafficStats.getMobileRxBytes();
    }

    protected void sampleTraffic() {
        try {
            long totalRxBytes;
            if (ChunkUtils.isWifiConnected(DownloadManager2.getAppContext())) {
                totalRxBytes = getWifiRxBytes();
            } else {
                totalRxBytes = TrafficStats.getMobileRxBytes();
            }

            // Example: counter readings of 10,000,000 and then 10,250,000 about one second apart
            // add a sample of 250,000 bytes over roughly 1000 ms.
            long bytesDelta = totalRxBytes - lastRxBytes;
            if (lastRxBytes >= 0L) {
                synchronized (this) {
                    long currentTime = SystemClock.uptimeMillis();
                    speedCalculator.addSample(bytesDelta, currentTime - lastSampleTime);
                    lastSampleTime = currentTime;
                }
            }

            lastRxBytes = totalRxBytes;
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    protected void stopSampling() {
        // Takes one last sample before clearing the baseline, so bytes received since the previous
        // tick are still counted.
        sampleTraffic();
        lastRxBytes = -1L;
    }

}
