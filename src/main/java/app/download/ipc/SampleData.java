package app.download.ipc;

import android.content.Context;

/**
 * The main-thread watchdog's entry: its kinds and settings, and start, suspend, resume and stop of the one
 * {@link MessageMonitor} that watches the main looper's messages and samples slow ones.
 */
public final class SampleData {

    /** Which matcher saw a slow dispatch. */
    public enum DispatchRecord {
        NORMAL, FREEZE, API, ROOT
    }

    /** Where a stack frame belongs. */
    public enum FrameInfo {
        INAPP, INAPP_WILDCARD, SYSTEM
    }

    /** Thresholds and intervals of the watchdog (milliseconds; jank as a percentage). */
    public static class WatchdogConfig {
        public String directory;
        public int maxEvents = 100;
        public int sampleIntervalMs = 50;
        public int slowThresholdMs = 300;
        public int stackIntervalMs = 100;
        public int jankThreshold = 80;
        public int windowMs = 5000;
        public long pollIntervalMs = 100;

        public WatchdogConfig storageDir(String directory) {
            this.directory = directory;
            return this;
        }

        public WatchdogConfig maxEvents(int maxEvents) {
            this.maxEvents = maxEvents;
            return this;
        }

        @Override
        public String toString() {
            return "WatchdogConfig{dir=" + directory + ", maxEvents=" + maxEvents + ", slow=" + slowThresholdMs
                    + ", jank=" + jankThreshold + ", window=" + windowMs + ", poll=" + pollIntervalMs + "}";
        }
    }

    private static MessageMonitor monitor;

    private SampleData() {
    }

    public static WatchdogConfig builder() {
        return new WatchdogConfig();
    }

    public static synchronized void start(Context context, WatchdogConfig config, MonitorEventSink sink,
                                          MonitorListener listener, boolean loadConfig) {
        if (monitor == null) {
            monitor = new MessageMonitor(context, config, sink, listener, loadConfig);
        }
        monitor.start();
    }

    public static synchronized void suspend() {
        if (monitor != null) {
            monitor.stopSampler();
        }
    }

    public static synchronized void resume() {
        if (monitor != null) {
            monitor.startSampler();
        }
    }

    public static synchronized void stop() {
        if (monitor != null) {
            monitor.stop();
        }
    }
}
