package app.download.ipc;

/**
 * Keeps a moving average of the download bandwidth from the samples TrafficMonitor takes, and tells
 * which ConnectionQuality it falls in.
 */
public class SpeedSampler {
    private static final double DECAY = 0.05;
    private static final long MIN_BYTES = 20;
    private static final long POOR_KBPS = 150;
    private static final long MODERATE_KBPS = 550;
    private static final long GOOD_KBPS = 2000;

    private static volatile SpeedSampler instance;
    private double averageKbps = -1;
    private int sampleCount;

    public static SpeedSampler getInstance() {
        if (instance == null) {
            synchronized (SpeedSampler.class) {
                if (instance == null) {
                    instance = new SpeedSampler();
                }
            }
        }
        return instance;
    }

    public synchronized void addSample(long bytes, long timeMillis) {
        if (timeMillis <= 0 || bytes < MIN_BYTES) {
            return;
        }
        double kbps = bytes * 8.0 / timeMillis;
        if (averageKbps < 0) {
            averageKbps = kbps;
        } else {
            averageKbps = averageKbps * (1 - DECAY) + kbps * DECAY;
        }
        sampleCount++;
    }

    public synchronized ConnectionQuality current() {
        if (averageKbps < 0) {
            return ConnectionQuality.UNKNOWN;
        }
        if (averageKbps < POOR_KBPS) {
            return ConnectionQuality.POOR;
        }
        if (averageKbps < MODERATE_KBPS) {
            return ConnectionQuality.MODERATE;
        }
        if (averageKbps < GOOD_KBPS) {
            return ConnectionQuality.GOOD;
        }
        return ConnectionQuality.EXCELLENT;
    }

    public synchronized void reset() {
        averageKbps = -1;
        sampleCount = 0;
    }
}
