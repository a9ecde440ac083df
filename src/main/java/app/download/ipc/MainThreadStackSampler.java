/*
 * Watches long message dispatches on the main thread and reports slow ones, with stack traces, to
 * a MonitorListener. The main thread calls onMessageStart and onMessageEnd, which record the
 * message token and time in shared fields. A background MonitorThread polls every
 * config.pollIntervalMs and calls checkNow. Each check can report one freeze per message and
 * advances StackTraceTracker objects, three per enabled tag, that sample the main-thread stack.
 * When a message ends while a tracker was stable on it, updatePending sets pendingToken and wakes
 * the poller, which runs one last pass for that message. startLock wakes the thread after start(),
 * pollLock cuts a poll wait short, and activeMonitors guards the tracker list.
 */
package app.download.ipc;

import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

class MainThreadStackSampler {

    /**
     * monitors is the full tracker set, built once in the constructor. activeMonitors is the
     * subset being advanced for the current message; code touching it synchronizes on the list
     * itself.
     */
    private final ArrayList<StackTraceTracker> monitors = new ArrayList<>();
    private final ArrayList<StackTraceTracker> activeMonitors = new ArrayList<>();
    private SampleData.WatchdogConfig config;
    private MonitorListener listener;
    /**
     * Holds the nanoTime at which the last check finished; isTimedOut measures against it.
     */
    private long lastCheckTime;
    private boolean monitoring;
    private boolean running;
    /**
     * Limits each message to a single freeze report. onMessageStart resets it.
     */
    private boolean reported;
    private long startToken;
    private long startTime;

    /**
     * A nonzero value is the token of a finished message that still needs a final pass, and 0
     * means there is none. pendingStackTime holds that message's end time.
     */
    private long pendingToken;
    private long pendingStackTime;

    private final Object startLock = new Object();
    private final Object pollLock = new Object();


    /**
     * Frame classification is delegated to the listener. Without a listener, every frame counts as
     * INAPP.
     */
    private StackTraceTracker.TraceClassifier frameFilter = new StackTraceTracker.TraceClassifier() {
        @Override
        public SampleData.FrameInfo classify(StackTraceElement frame) {
            return listener != null ? listener.resolveFrame(frame) : SampleData.FrameInfo.INAPP;
        }
    };

    MainThreadStackSampler(SampleData.WatchdogConfig config, MonitorListener listener, MonitorEventSink sink) {
        this.config = config;
        this.listener = listener;
        List<String> tags = sink.getEnabledTags();
        // With no tags, monitors stays empty and only freeze reports can be produced.
        if (tags != null && tags.size() > 0) {
            for (String tag : tags) {
                monitors.add(new StackTraceTracker(Looper.getMainLooper(), new StackTraceTrimmer(frameFilter, tag), tag));
                monitors.add(new StackTraceTracker(Looper.getMainLooper(), new NormalTraceMatcher(frameFilter, tag), tag));
                monitors.add(new StackTraceTracker(Looper.getMainLooper(), new RootTraceMatcher(frameFilter, tag), tag));
            }
        }
        // running is set before the thread exists, so the thread's first loop does not block on
        // startLock.
        start();
        new MonitorThread(StringCrypto.decryptString("")).start();
    }

    /**
     * Repeated calls return early. The notify wakes MonitorThread if it is parked in its
     * while(!running) wait.
     */
    void start() {
        if (running) return;
        running = true;
        synchronized (startLock) {
            startLock.notify();
        }
    }

    /**
     * Only clears the flag; the thread notices at the top of its next loop, clears the trackers
     * and waits.
     */
    void stop() {
        if (!running) return;
        running = false;
    }

    void onMessageStart(long token, long time) {
        if (MonitorManager.getInstance().isEnabled()) {
            Log.i(StringCrypto.decryptString(""), String.format(StringCrypto.decryptString(""), token));
        }
        // The monitor thread reads these fields in doCheck. Resetting reported lets each new
        // message earn one freeze report.
        startToken = token;
        monitoring = true;
        startTime = time;
        reported = false;
    }

    void onMessageEnd(long token, long time) {
        if (MonitorManager.getInstance().isEnabled()) {
            Log.i(StringCrypto.decryptString(""), String.format(StringCrypto.decryptString(""), token));
        }
        // With monitoring false, the poll loop keeps waiting instead of checking.
        monitoring = false;
        long t1 = System.nanoTime();
        updatePending(token);
        // A pending token wakes the poller so the final pass runs without waiting out a full
        // interval. Example: a notify that takes 7 ms (7,000,000 ns) is logged, because the limit
        // is 5,000,000 ns.
        if (pendingToken > 0) {
            pendingStackTime = time;
            synchronized (pollLock) {
                pollLock.notify();
            }
            long t2 = System.nanoTime() - t1;
            if (t2 > 5 * 1000 * 1000) {
                Log.i(WatchdogConstants.TAG, String.format(StringCrypto.decryptString(""), t2 / 1e6));
            }
        } else if (activeMonitors.size() > 0) {
            synchronized (activeMonitors) {
                clearMonitors();
            }
        }
    }

    private void reportExpired(long startTime) {
        if (MonitorManager.getInstance().isEnabled()) {
            if (activeMonitors.size() > 0) {
                Log.i(StringCrypto.decryptString(""), String.format(StringCrypto.decryptString(""), activeMonitors.size()));
            }
        }
        // Each tracker stable at the given token is reported, and every tracker is reset whether
        // reported or not.
        for (StackTraceTracker monitor : activeMonitors) {
            if (monitor.isStableAt(startTime)) {
                reportMonitor(monitor);
            }
            monitor.reset();
        }
    }

    /**
     * Returns true only when pendingToken equals the key of the first active tracker. In that case
     * it runs a check and reports, then clears the pending token. An empty list clears state and
     * returns false.
     */
    private boolean tryReportPending() {
        synchronized (activeMonitors) {
            if (activeMonitors.size() == 0) {
                clearMonitors();
                return false;
            }
            long tick = activeMonitors.get(0).getKey();
            if (tick != 0) {
                if (pendingToken == tick) {
                    if (MonitorManager.getInstance().isEnabled()) {
                        Log.i(StringCrypto.decryptString(""), String.format(StringCrypto.decryptString(""), tick));
                    }
                    checkNow();
                    reportExpired(tick);
                    pendingToken = 0;
                    return true;
                }
            }
        }
        return false;
    }

    private void clearMonitors() {
        if (MonitorManager.getInstance().isEnabled()) {
            if (pendingToken > 0 || activeMonitors.size() > 0) {
                Log.i(StringCrypto.decryptString(""), String.format(StringCrypto.decryptString(""), activeMonitors.size(), pendingToken));
            }
        }
        pendingToken = 0;
        synchronized (activeMonitors) {
            for (StackTraceTracker monitor : activeMonitors) {
                monitor.reset();
            }
            activeMonitors.clear();
        }
    }

    /**
     * Copies the list under the lock so the main thread does not hold it while iterating. Example:
     * onMessageEnd(42) with a tracker keyed 42 that is stable at 42 sets pendingToken to 42. If no
     * tracker matches, pendingToken is left as it was.
     */
    private void updatePending(long curTick) {
        ArrayList<StackTraceTracker> list;
        synchronized (activeMonitors) {
            list = new ArrayList<>(activeMonitors);
        }
        for (StackTraceTracker monitor : list) {
            if (monitor == null) continue;
            long tick = monitor.getKey();
            if (curTick == tick) {
                if (monitor.isStableAt(tick)) {
                    pendingToken = curTick;
                    break;
                }
            }
        }
        if (MonitorManager.getInstance().isEnabled()) {
            if (activeMonitors.size() > 0) {
                Log.i(StringCrypto.decryptString(""), String.format(StringCrypto.decryptString(""), curTick, activeMonitors.size(), pendingToken));
            }
        }
    }

    /**
     * Prefers the trace of a NORMAL tracker stable at this token. Otherwise it captures the main
     * thread's live stack.
     */
    private void reportFreeze(long startTime, double duration) {
        if (listener == null) return;
        StackTraceElement[] trace = null;

        for (StackTraceTracker monitor : activeMonitors) {
            if (monitor.isStableAt(startTime)
                    && monitor.getKind() == SampleData.DispatchRecord.NORMAL) {
                trace = monitor.getTrace();
                break;
            }
        }

        if (trace == null) {
            trace = Looper.getMainLooper().getThread().getStackTrace();
        }

        listener.onSlowDispatch(startTime, SampleData.DispatchRecord.FREEZE, trace, duration);
    }

    /**
     * Durations below config.jankThreshold are dropped. For example, with a threshold of 100 an 80
     * ms sample is not reported.
     */
    private void reportMonitor(StackTraceTracker monitor) {
        double duration = ProcessStats.nanosToMillis(monitor.getDuration());
        if (listener != null && duration >= config.jankThreshold) {
            if (MonitorManager.getInstance().isEnabled()) {
                listener.onMessage(5, monitor.describe());
            }
            listener.onSlowDispatch(monitor.getKey(), monitor.getKind(), monitor.getTrace(), duration);
        }
    }

    // True when both the current message and the last check are older than the timeout.
    private boolean isTimedOut() {
        long d1 = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime);
        long d2 = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - this.lastCheckTime);
        // Example: a message that started 6 s ago with a last check 1 s ago gives min 1000, which
        // is not above 5000, so the result is false.
        return Math.min(d1, d2) > WatchdogConstants.ANR_TIMEOUT_MS;
    }

    /**
     * The lock is held for the whole check, so the main thread's updatePending copy and
     * clearMonitors wait until the check ends.
     */
    private void checkNow() {
        synchronized (activeMonitors) {
            doCheck();
        }
    }

    private void doCheck() {
        // The local startTime is the message token and shadows the field. The field this.startTime
        // is what the freeze duration measures from.
        long startTime = startToken;
        long curTime = 0;
        boolean isAnr = false;
        // A pending token switches this into the final pass, which uses the stored end time.
        // Without one, a message must be in progress.
        if (pendingToken > 0) {
            startTime = pendingToken;
            curTime = pendingStackTime;
            pendingToken = 0;
            isAnr = true;
        } else if (!monitoring) {
            return;
        }
        // On timeout the active trackers are dropped without being reported.
        if (isTimedOut()) {
            activeMonitors.clear();
            return;
        }
        if (MonitorManager.getInstance().isEnabled()) {
            Log.i(StringCrypto.decryptString(""), String.format(StringCrypto.decryptString(""), monitoring, startTime, pendingToken, isAnr));
        }
        if (curTime == 0) curTime = System.nanoTime();
        double freezeDuration = ProcessStats.nanosToMillis(System.nanoTime() - this.startTime);
        // Example: a message running 3.2 s meets the 3000 ms threshold and is reported once. Later
        // checks skip it because reported is now true.
        if (freezeDuration >= WatchdogConstants.FREEZE_THRESHOLD_MS && !reported) {
            if (!isTimedOut()) {
                reportFreeze(startTime, freezeDuration);
                reported = true;
            }
        }
        List<StackTraceTracker> adds = new ArrayList<>(activeMonitors);
        // The first pass for a message activates every tracker.
        if (adds.size() == 0) {
            for (StackTraceTracker monitor : monitors) {
                adds.add(monitor);
            }
            activeMonitors.addAll(adds);
        }
        for (StackTraceTracker monitor : adds) {
            // A true result means the tracker finished a sample. It is reported if stable and not
            // timed out, then restarted at curTime.
            boolean isDone = monitor.update(curTime, startTime, isAnr);
            if (isDone) {
                if (monitor.isStableAt(startTime) && !isTimedOut()) {
                    reportMonitor(monitor);
                }
                monitor.begin(curTime);
            }
        }
        // The final pass empties the trackers and wakes the poller.
        if (isAnr) {
            clearMonitors();
            synchronized (pollLock) {
                pollLock.notify();
            }
        }
        // Checked again because the pass itself takes time.
        if (isTimedOut()) {
            activeMonitors.clear();
        }
    }

    /**
     * The loop parks while stopped and polls until a message is in progress, handling pending
     * reports between waits, then checks it.
     */
    class MonitorThread extends Thread {

        MonitorThread(String name) {
            super(name);
        }

        private long lastRunTime;

        @Override
        public void run() {
            while (true) {
                if (!running) {
                    clearMonitors();
                    try {
                        synchronized (startLock) {
                            while (!running) {
                                startLock.wait();
                            }
                        }
                    } catch (InterruptedException ie) {
                    }
                }
                do {
                    // A wait is only taken when no pending report was handled; it lasts up to
                    // pollIntervalMs or until notified.
                    if (!tryReportPending()) {
                        try {
                            synchronized (pollLock) {
                                pollLock.wait(config.pollIntervalMs);
                            }
                        } catch (InterruptedException ie) {
                        }
                    }
                } while (!monitoring);
                tryReportPending();
                long t1 = System.nanoTime();
                // Intervals of 10 ms or more check and then sleep on pollLock. Shorter intervals
                // spin and only check once that many milliseconds have passed; for example, 5
                // means 5,000,000 ns since lastRunTime.
                if (config.pollIntervalMs >= 10) {
                    try {
                        checkNow();
                        lastCheckTime = System.nanoTime();
                        if (MonitorManager.getInstance().isEnabled()) {
                            long t2 = System.nanoTime() - t1;
                            Log.i(StringCrypto.decryptString(""), String.format(StringCrypto.decryptString(""), t2 / 1e6));
                        }
                        synchronized (pollLock) {
                            pollLock.wait(config.pollIntervalMs);
                        }
                    } catch (InterruptedException ie) {
                    }
                    // Returns to the top so that running and monitoring are checked again.
                    continue;
                }
                long duration = t1 - lastRunTime;
                if (duration >= config.pollIntervalMs * 1000000) {
                    this.lastRunTime = t1;
                    t1 = System.nanoTime();
                    checkNow();
                    lastCheckTime = System.nanoTime();
                    if (MonitorManager.getInstance().isEnabled()) {
                        long t2 = System.nanoTime() - t1;
                        Log.i(StringCrypto.decryptString(""), String.format(StringCrypto.decryptString(""), t2 / 1e6));
                    }
                }
            }
        }
    }
}
