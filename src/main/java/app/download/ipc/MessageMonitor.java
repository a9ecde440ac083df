/*
 * Times each message the main looper dispatches and reports slow or busy stretches. A Printer set
 * as the looper's message logging flips between start and end on each call; start records the time
 * and tells the sampler and listener. End does the same, then reportSlowMessage checks the
 * duration and the busy share of a sliding window from computeBusyRatio against the config
 * thresholds. The config can be overwritten from a JSON file in its directory when requested in
 * the constructor.
 */
package app.download.ipc;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Printer;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

class MessageMonitor {
    /**
     * Stripped from the looper text before it goes into a report.
     */
    private static final String TAG_PREFIX = StringCrypto.decryptString("");
    private Context context;
    private boolean inMessage = false;
    /**
     * Starts at 1 and is incremented after each end, so the first message reports 1 at start and
     * to the sampler at end, while onDispatchEnd receives 2.
     */
    private long messageCount = 1;
    private long messageEndNanos;
    // Looper logs once before and once after each dispatched message.
    private Printer messagePrinter = new Printer() {
        @Override
        public void println(String msg) {
            // Resetting while stopped makes the first call after a restart count as a start.
            if (!MessageMonitor.this.running) {
                MessageMonitor.this.inMessage = false;
                return;
            }
            MessageMonitor.this.inMessage = !MessageMonitor.this.inMessage;
            if (MessageMonitor.this.inMessage) {
                MessageMonitor.this.onMessageStart();
            } else {
                MessageMonitor.this.onMessageEnd(msg);
            }
        }
    };
    /**
     * Busy intervals in nanoseconds, appended in time order and trimmed to the window; busyNanos
     * holds the sum of their lengths.
     */
    private LinkedList<Pair<Long, Long>> busyIntervals = new LinkedList<>();
    private long busyNanos = 0;
    private SampleData.WatchdogConfig config;
    private MonitorListener listener;
    private long messageStartNanos;
    private boolean running;
    private MainThreadStackSampler sampler;
    private MonitorEventSink sink;

    /**
     * The config object is shared with the sampler, and loadConfig overwrites its fields in place.
     */
    public MessageMonitor(Context context, SampleData.WatchdogConfig config, MonitorEventSink sink, MonitorListener listener, boolean loadConfig) {
        this.context = context;
        this.listener = listener;
        this.sampler = new MainThreadStackSampler(config, listener, sink);
        this.config = config;
        this.sink = sink;
        if (loadConfig) {
            loadConfig();
        }
    }

    /**
     * The printer is installed on every call, but the sampler is started only when the monitor was
     * not already running.
     */
    public void start() {
        this.context.getMainLooper().setMessageLogging(this.messagePrinter);
        if (!this.running) {
            this.running = true;
            this.sampler.start();
        }
    }

    /**
     * Leaves the sampler as it is; stopSampler stops it separately.
     */
    public void stop() {
        this.context.getMainLooper().setMessageLogging(null);
        this.running = false;
    }

    public void startSampler() {
        this.sampler.start();
    }

    public void stopSampler() {
        this.sampler.stop();
    }

    private void onMessageStart() {
        this.messageStartNanos = System.nanoTime();
        this.sampler.onMessageStart(this.messageCount, this.messageStartNanos);
        if (this.listener != null) {
            this.listener.onDispatchStart(this.messageCount);
        }
    }

    /**
     * The sampler sees the end before the report is made and before the count moves on.
     */
    private void onMessageEnd(String msg) {
        this.messageEndNanos = System.nanoTime();
        this.sampler.onMessageEnd(this.messageCount, this.messageEndNanos);
        reportSlowMessage(msg);
        this.messageCount++;
        if (this.listener != null) {
            this.listener.onDispatchEnd(this.messageCount);
        }
    }

    private void reportSlowMessage(String msg) {
        double duration = ProcessStats.nanosToMillis(this.messageEndNanos - this.messageStartNanos);
        // The busy share becomes a whole percent, truncated: 0.617 gives 61.
        int jankRatio = (int) (computeBusyRatio(this.messageStartNanos, this.messageEndNanos) * 100.0d);
        // A message is reported when its duration reaches slowThresholdMs or its percent exceeds
        // jankThreshold; onMessage is gated on the enabled flag, onJankRatio only on a listener.
        if ((duration >= this.config.slowThresholdMs || jankRatio > this.config.jankThreshold) && this.listener != null) {
            if (MonitorManager.getInstance().isEnabled()) {
                this.listener.onMessage(4, String.format(Locale.US, StringCrypto.decryptString(""), Long.valueOf(this.messageCount), String.format(Locale.US, StringCrypto.decryptString(""), Double.valueOf(duration), Integer.valueOf(jankRatio)), msg.replace(TAG_PREFIX, "")));
            }
            this.listener.onJankRatio(jankRatio);
        }
    }

    // Share of the recent window spent dispatching messages.
    private double computeBusyRatio(long start, long end) {
        // The window ends at this message's end and spans windowMs.
        long windowLen = ProcessStats.millisToNanos((long) this.config.windowMs);
        long windowStart = end - windowLen;
        // A message longer than the window fills it: with a 1000 ms window and a 1500 ms message
        // the list becomes one interval and the ratio is 1.0.
        if (start < windowStart) {
            this.busyIntervals.clear();
            this.busyIntervals.add(Pair.create(Long.valueOf(windowStart), Long.valueOf(end)));
            this.busyNanos = windowLen;
            return 1.0d;
        }
        Pair<Long, Long> truncated = null;
        Iterator<Pair<Long, Long>> it = this.busyIntervals.iterator();
        // Drops intervals from the head until one starts inside the window; the order they were
        // added in lets it stop at the first such interval.
        while (true) {
            if (it.hasNext()) {
                Pair<Long, Long> pair = it.next();
                long intervalStart = pair.first.longValue();
                long intervalEnd = pair.second.longValue();
                if (intervalStart >= windowStart) {
                    break;
                }
                it.remove();
                this.busyNanos -= intervalEnd - intervalStart;
                // An interval crossing the window start keeps its tail: with the window starting
                // at 100, the interval [80, 130] removes 50 and re-adds [100, 130] for 30.
                if (intervalEnd > windowStart) {
                    truncated = new Pair<>(Long.valueOf(windowStart), Long.valueOf(intervalEnd));
                }
            } else {
                break;
            }
        }
        if (truncated != null) {
            this.busyIntervals.addFirst(truncated);
            this.busyNanos += truncated.second.longValue() - truncated.first.longValue();
        }
        // Clamped at zero so rounding in the running sum never yields a negative share.
        if (this.busyNanos < 0) {
            this.busyNanos = 0;
        }
        this.busyIntervals.add(Pair.create(Long.valueOf(start), Long.valueOf(end)));
        this.busyNanos += end - start;
        // Example: 1000 ms window, 300 ms already busy, and a 200 ms message give 500 / 1000 =
        // 0.5.
        return ((double) this.busyNanos) / ((double) windowLen);
    }

    private void loadConfig() {
        String path = this.config.directory + File.separator + StringCrypto.decryptString("");
        // No text means no saved config, so the current values are written out as the file and
        // kept.
        String text = FileUtils.readFirstLine(path);
        if (TextUtils.isEmpty(text)) {
            FileUtils.writeText(path, serializeConfig(this.config));
            return;
        }
        try {
            JSONObject json = new JSONObject(text);
            // optInt yields 0 for an absent key, so a key missing from the file sets that field to
            // 0.
            this.config.sampleIntervalMs = json.optInt(StringCrypto.decryptString(""));
            this.config.slowThresholdMs = json.optInt(StringCrypto.decryptString(""));
            this.config.stackIntervalMs = json.optInt(StringCrypto.decryptString(""));
            this.config.jankThreshold = json.optInt(StringCrypto.decryptString(""));
            this.config.windowMs = json.optInt(StringCrypto.decryptString(""));
        } catch (JSONException e) {
            // Malformed JSON deletes the file and keeps the current values; the next load then
            // writes them again.
            FileUtils.deleteFile(new File(path));
        }
    }

    /**
     * Writes the same five keys loadConfig reads.
     */
    private String serializeConfig(SampleData.WatchdogConfig config) {
        JSONObject o = new JSONObject();
        try {
            o.put(StringCrypto.decryptString(""), config.sampleIntervalMs);
            o.put(StringCrypto.decryptString(""), config.slowThresholdMs);
            o.put(StringCrypto.decryptString(""), config.stackIntervalMs);
            o.put(StringCrypto.decryptString(""), config.jankThreshold);
            o.put(StringCrypto.decryptString(""), config.windowMs);
        } catch (JSONException e) {
            return "";
        }
        return o.toString();
    }
}
