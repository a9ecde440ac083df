/*
 * Watches main-thread dispatch timing through SampleData and turns slow dispatches into capped
 * event reports for a MonitorEventSink. The singleton is set up by install, which builds the
 * shared watchdog config once, starts SampleData with this object as its MonitorListener and then
 * leaves sampling suspended. After that, resumeMonitoring, suspendMonitoring and scheduleAutoStop
 * switch sampling on and off, with a delayed stop posted to the main-thread Handler. Slow-dispatch
 * callbacks are handed to an IO task, filtered by per-type score thresholds, and turned into a
 * flat map of frames, score, process and device data. resolveFrame and buildReport both sort
 * frames by the sink's enabled class-name prefixes.
 */
package app.download.ipc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class JankMonitor implements MonitorListener {

    private static final String TAG = StringCrypto.decryptString("");

    private static final String TAG_ERROR = StringCrypto.decryptString("");
    private static final String TAG_STACK = StringCrypto.decryptString("");
    private static final String TAG_REPORT = StringCrypto.decryptString("");

    // KEYS
    public static final String KEY_SESSION = StringCrypto.decryptString("");
    public static final String KEY_DEVICE = StringCrypto.decryptString("");
    public static final String KEY_EVENT_NAME = StringCrypto.decryptString("");

    public static final String KEY_PROCESS = StringCrypto.decryptString("");
    public static final String KEY_TYPE = StringCrypto.decryptString("");
    public static final String KEY_SCORE = StringCrypto.decryptString("");
    public static final String KEY_STACK = StringCrypto.decryptString("");
    public static final String KEY_TIME = StringCrypto.decryptString("");
    public static final String KEY_TOP_FRAME = StringCrypto.decryptString("");
    public static final String KEY_TOP_LINE = StringCrypto.decryptString("");
    public static final String KEY_CALLER_FRAME = StringCrypto.decryptString("");
    public static final String KEY_CALLER_LINE = StringCrypto.decryptString("");
    public static final String KEY_APP_NAME = StringCrypto.decryptString("");
    // SETTINGS
    private static final double API_THRESHOLD = 500;

    /**
     * Together with API_THRESHOLD and FREEZE_THRESHOLD, this sets the minimum score for reporting;
     * handleEvent compares with >=, so API reports from 500, ROOT from 2000 and FREEZE from 5000.
     */
    private static final double ROOT_THRESHOLD = 2000;

    private static final double FREEZE_THRESHOLD = 5000;
    private static final int MAX_EVENTS = 100;
    /**
     * Compared with a strict >, and only for FREEZE and NORMAL events: a score of exactly 2000
     * logs no stack. This detail logging is separate from reporting.
     */
    private static final double DETAIL_THRESHOLD = 2000;

    /**
     * Delay before stopRunnable runs after scheduleAutoStop; any later resume or suspend cancels
     * it first.
     */
    private static final long STOP_DELAY_MS = 10000;
    /**
     * sendReport compares the count before incrementing it, so sends happen while reportCount is 0
     * to 99, giving 100 reports per instance; later events are built but dropped.
     */
    private static final long MAX_REPORTS = 100;
    private static JankMonitor instance;


    /**
     * Static, so every install replaces it for the whole class; install swaps a null argument for
     * a no-op sink, so later code can call it without null checks.
     */
    private static MonitorEventSink reportSink;
    /**
     * Built only by the first install and kept across later installs; isInstalled reports whether
     * it exists.
     */
    private static SampleData.WatchdogConfig watchdog;
    /**
     * Starts with no entries; while it stays empty, isWildcardInApp returns false for every frame.
     */
    public static final HashSet<String> WILDCARD_PREFIXES = new HashSet<String>() {{
    }};
    /**
     * True only between resumeMonitoring and the next stop or suspend; guards against starting or
     * stopping sampling twice.
     */
    private boolean monitoring;
    private int reportCount;
    private Context appContext;
    /**
     * Bound to the main looper, so stopRunnable always runs on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private ArrayList<Map<String, Object>> pendingReports = new ArrayList<Map<String, Object>>();
    /**
     * Removes any other pending copies of itself before stopping, so one run of the stop leaves
     * none queued.
     */
    private Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            mainHandler.removeCallbacks(this);
            stopMonitoring();
        }
    };

    private JankMonitor() {
    }

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls cannot create
     * two.
     */
    public static synchronized JankMonitor getInstance() {
        if (null == instance) {
            instance = new JankMonitor();

        }
        return instance;
    }

    /**
     * Must be called before the monitoring controls; it ends with sampling suspended and
     * monitoring false, so nothing is sampled until resumeMonitoring.
     */
    public void install(Context context, final MonitorEventSink sink) {
        appContext = context.getApplicationContext();
        JankMonitor.reportSink = sink;
        if (null == JankMonitor.reportSink) {
            useNoopReporter();
        }
        // The watchdog is built only when none exists yet, but SampleData.start below runs on
        // every install call.
        if (null == watchdog) {

            watchdog = SampleData.builder()
                    .storageDir(getStorageDir().getAbsolutePath())
                    .maxEvents(MAX_EVENTS);
            if (MonitorManager.getInstance().isEnabled()) {
                LogHelper.logInfo(TAG, String.format(StringCrypto.decryptString(""), watchdog));
                LogHelper.logInfo(TAG, String.format(StringCrypto.decryptString(""), ROOT_THRESHOLD, API_THRESHOLD));
            }
        }

        SampleData.start(appContext, watchdog, JankMonitor.reportSink, this, MonitorManager.getInstance().isEnabled());
        // Sampling starts paused right after start; this also cancels any pending auto-stop.
        suspendWatchdog();
        monitoring = false;
        LogHelper.logInfo(TAG, StringCrypto.decryptString(""));
    }

    /**
     * Sink that reports no enabled tags and ignores events, so every frame counts as system and
     * nothing is sent.
     */
    private void useNoopReporter() {
        reportSink = new MonitorEventSink() {
            @Override
            public List<String> getEnabledTags() {
                return new ArrayList<String>();
            }

            @Override
            public void reportEvent(String name, Map data) {

            }
        };
    }

    public boolean isInstalled() {
        return null != watchdog;
    }

    /**
     * Cancels the pending auto-stop first, so a queued stop cannot act after the pause.
     */
    private void suspendWatchdog() {
        mainHandler.removeCallbacks(stopRunnable);

        synchronized (this) {
            SampleData.suspend();
        }
    }

    /**
     * Only arms the timer while installed and monitoring; re-calling restarts the 10 s countdown,
     * because the earlier post is removed before the new one.
     */
    public void scheduleAutoStop() {
        if (isInstalled() && monitoring) {
            mainHandler.removeCallbacks(stopRunnable);
            mainHandler.postDelayed(stopRunnable, STOP_DELAY_MS);
        }
    }

    /**
     * Runs from stopRunnable; the early return makes repeated stops harmless.
     */
    private void stopMonitoring() {
        if (!monitoring) {
            return;
        }
        synchronized (this) {
            LogHelper.logInfo(TAG, StringCrypto.decryptString(""));
            SampleData.stop();
            monitoring = false;
        }
    }

    /**
     * Cancels any pending auto-stop even when already monitoring, so calling this keeps an active
     * session alive.
     */
    public void resumeMonitoring() {
        mainHandler.removeCallbacks(stopRunnable);
        if (isInstalled() && !monitoring) {
            synchronized (this) {

                LogHelper.logInfo(TAG, StringCrypto.decryptString(""));
                SampleData.resume();
                monitoring = true;
            }
        }
    }

    public void suspendMonitoring() {
        if (isInstalled()) {
            synchronized (this) {
                suspendWatchdog();
                monitoring = false;
            }
        }
    }

    @Override
    public void onMessage(int type, String event) {
        // Android log levels up to INFO go to TAG, while WARN and ERROR use TAG_ERROR.
        if (MonitorManager.getInstance().isEnabled()) {
            LogHelper.logWithFlags(type, type <= Log.INFO ? TAG : TAG_ERROR, event);
        }
    }

    @Override
    public void onSlowDispatch(final long time, final SampleData.DispatchRecord type, final StackTraceElement[] frames, final double score) {
        // buildReport reads frames[0] and frames[1], so events with fewer than two frames are
        // dropped here.
        if (frames == null || frames.length < 2) {
            return;
        }
        // The handling and report building run as a task on TaskDispatcher's IO lane, not inside
        // the callback.
        TaskDispatcher.submit(new Runnable() {
            @Override
            public void run() {
                handleEvent(time, type, frames, score);
            }
        }, TaskDispatcher.Lane.IO);
    }

    private void handleEvent(long time, SampleData.DispatchRecord type, StackTraceElement[] frames, double score) {
        // Example: a FREEZE with score 3000 has its stack logged here but stays below the 5000
        // freeze threshold, so it is not reported. NORMAL events can be logged but never reported.
        if (MonitorManager.getInstance().isEnabled() && score > DETAIL_THRESHOLD && (type == SampleData.DispatchRecord.FREEZE || type == SampleData.DispatchRecord.NORMAL)) {
            LogHelper.logDebug(TAG_STACK, String.format(StringCrypto.decryptString(""), time, type.name(), score));
            for (StackTraceElement frame : frames) {
                LogHelper.logDebug(TAG_STACK, String.format(StringCrypto.decryptString(""), frame.getClassName(), frame.getMethodName(), frame.getLineNumber()));
            }
        }

        if ((score >= API_THRESHOLD && type == SampleData.DispatchRecord.API) ||
                (score >= ROOT_THRESHOLD && type == SampleData.DispatchRecord.ROOT) ||
                (score >= FREEZE_THRESHOLD && type == SampleData.DispatchRecord.FREEZE)) {
            if (MonitorManager.getInstance().isEnabled()) {
                LogHelper.logWarn(TAG_REPORT, String.format(StringCrypto.decryptString(""), time, type.name(), score));
            }
            reportEvent(time, type, frames, score);
        }
    }

    @Override
    public void onDispatchStart(long time) {
        if (MonitorManager.getInstance().isEnabled()) {
            LogHelper.logDebug(TAG, String.format(StringCrypto.decryptString("") + time));
        }
    }

    @Override
    public void onDispatchEnd(long time) {
        if (MonitorManager.getInstance().isEnabled()) {
            LogHelper.logDebug(TAG, String.format(StringCrypto.decryptString("") + time));
        }
    }

    @Override
    public void onJankRatio(int jankCount) {
        if (MonitorManager.getInstance().isEnabled()) {
            LogHelper.logInfo(TAG, String.format(StringCrypto.decryptString(""), jankCount));
        }
    }


    private void reportEvent(long time, SampleData.DispatchRecord type, StackTraceElement[] frames, double score) {
        // Reports are sent only from the main process; other processes still log in handleEvent.
        if (!ProcessStats.isMainProcess(appContext)) {
            return;
        }
        sendReport(buildReport(time, type, frames, score));
    }

    /**
     * Builds a flat map of type, time, score truncated to int, top and caller frames, a shortened
     * stack, process suffix, device string and app name.
     */
    private Map<String, Object> buildReport(long time, SampleData.DispatchRecord type, StackTraceElement[] frames, double score) {
        StackTraceElement top = frames[0];
        StackTraceElement next = frames[1];


        StringBuilder builder = new StringBuilder();
        int systemCnt = 0;

        // A frame is system unless its class starts with an enabled tag. Frames are appended only
        // while fewer than 3 system frames have been seen, counting the current one. Example: app,
        // sys, app, sys, sys gives counts 0,1,1,2,3, so the first four frames are kept. With no
        // tags, only the first two frames are kept.
        for (StackTraceElement frame : frames) {
            String className = frame.getClassName();
            boolean isSystem = true;
            List<String> enabledTags = reportSink.getEnabledTags();
            if (enabledTags != null && enabledTags.size() > 0) {
                for (String tag : enabledTags) {
                    if (className.startsWith(tag)) {
                        isSystem = false;
                        break;
                    }
                }
            }

            if (isSystem) {
                systemCnt++;
            }
            if (systemCnt < 3) {
                builder.append(String.format(StringCrypto.decryptString(""),
                        frame.getClassName(), frame.getMethodName(), frame.getLineNumber()));
            }
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(KEY_TYPE, type.name());
        params.put(KEY_TIME, time);
        // Score is cast to int before becoming a string, so 512.9 is sent as "512".
        params.put(KEY_SCORE, (int) score + "");
        params.put(KEY_TOP_FRAME, String.format(StringCrypto.decryptString(""), top.getClassName(), top.getMethodName()));
        params.put(KEY_TOP_LINE, top.getLineNumber() + "");
        params.put(KEY_CALLER_FRAME, String.format(StringCrypto.decryptString(""), next.getClassName(), next.getMethodName()));
        params.put(KEY_CALLER_LINE, next.getLineNumber() + "");
        params.put(KEY_STACK, builder.toString());

        params.put(KEY_PROCESS, ProcessStats.getProcessSuffix(appContext));
        params.put(KEY_DEVICE, getDeviceInfo());
        params.put(KEY_APP_NAME, appContext.getResources().getString(R.string.app_name));
        return params;
    }

    /**
     * When enabled, logs the map without the stack, then the stack line by line.
     */
    private void sendReport(Map<String, Object> params) {
        if (MonitorManager.getInstance().isEnabled()) {
            // Removes the stack from a copy so that the map passed to the sink keeps KEY_STACK.
            Map<String, Object> copied = new HashMap<String, Object>(params);
            copied.remove(KEY_STACK);
            LogHelper.logDebug(TAG_REPORT, String.format(StringCrypto.decryptString(""), reportCount));
            for (Map.Entry<String, Object> entry : copied.entrySet()) {
                LogHelper.logDebug(TAG_REPORT, String.format(StringCrypto.decryptString(""), entry.getKey(), entry.getValue()));
            }
            LogHelper.logDebug(TAG_REPORT, StringCrypto.decryptString(""));
            String stack = params.get(KEY_STACK).toString();
            for (String line : stack.split("\n")) {
                LogHelper.logDebug(TAG_REPORT, String.format(StringCrypto.decryptString(""), line.trim()));
            }
            LogHelper.logDebug(TAG_REPORT, StringCrypto.decryptString(""));


        }

        // The counter grows on every call, including dropped ones.
        if (reportCount++ < MAX_REPORTS) {
            reportSink.reportEvent(KEY_EVENT_NAME, params);
        }
    }

    /**
     * An enabled-tag prefix match wins over a wildcard match; a null frame or no match gives
     * SYSTEM.
     */
    @Override
    public SampleData.FrameInfo resolveFrame(StackTraceElement frame) {
        if (frame == null) {
            return SampleData.FrameInfo.SYSTEM;
        }
        String className = frame.getClassName();
        List<String> enabledTags = reportSink.getEnabledTags();
        boolean app = false;
        if (enabledTags != null && enabledTags.size() > 0) {
            for (String tag : enabledTags) {
                if (className.startsWith(tag)) {
                    app = true;
                    break;
                }
            }
        }
        if (app) {
            return SampleData.FrameInfo.INAPP;
        }
        if (isWildcardInApp(frame)) {
            return SampleData.FrameInfo.INAPP_WILDCARD;
        }
        return SampleData.FrameInfo.SYSTEM;
    }

    private boolean isWildcardInApp(StackTraceElement frame) {
        String className = frame.getClassName();
        for (String prefix : WILDCARD_PREFIXES) {
            if (className.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins manufacturer, model, SDK level and Build.HOST with separators after pattern
     * replacements, and lowercases with Locale.ENGLISH so the result does not depend on the device
     * locale.
     */
    public static String getDeviceInfo() {
        String CPU_ABI = android.os.Build.HOST.replaceAll(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        String MANUFACTURER = android.os.Build.MANUFACTURER.replaceAll(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        String BRAND = android.os.Build.MODEL.replaceAll(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        int VERSION = android.os.Build.VERSION.SDK_INT;
        return (MANUFACTURER + StringCrypto.decryptString("") + BRAND + StringCrypto.decryptString("") + VERSION + StringCrypto.decryptString("") + CPU_ABI).toLowerCase(Locale.ENGLISH);
    }

    /**
     * Creates the directory under the app's files dir if missing; mkdir makes only this one level.
     */
    private File getStorageDir() {
        File file = new File(appContext.getApplicationContext().getFilesDir(), StringCrypto.decryptString(""));
        if (null == file || !file.exists()) {
            file.mkdir();
        }
        return file;
    }


}
