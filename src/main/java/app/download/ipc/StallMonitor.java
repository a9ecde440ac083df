/*
 * Keeps per-process uptime and stall counters in a PreferenceStore, keyed by the process name.
 * init must run first because every other step uses the stored context, store, sink and reporter.
 * On the first start, the age of a wall-clock heartbeat decides the next step. A heartbeat older
 * than 15 s means the counters are reported and reset. Otherwise the stored start time is
 * restored. Two endless threads then run: one writes the heartbeat every second, and the other
 * writes uptime and adds up gaps longer than three minutes between its own wake-ups.
 */
package app.download.ipc;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.List;

public class StallMonitor {

    /**
     * Set at class load and possibly replaced in startThreads by a stored value. Uptime is
     * measured from it.
     */
    public static long startTime = SystemClock.elapsedRealtime();
    public static int pid = android.os.Process.myPid();
    public static String processName;

    private static Context appContext;
    private static MonitorEventSink uploader;
    private static ReportContext reporter;
    private static PreferenceStore prefs;
    private static boolean initialized = false;

    public static void init(Context context, MonitorEventSink uploader, ReportContext reporter) {
        StallMonitor.processName = getProcessName(context);
        StallMonitor.uploader = uploader;
        StallMonitor.reporter = reporter;
        StallMonitor.appContext = context;
        StallMonitor.prefs = new PreferenceStore(context, StringCrypto.decryptString(""));
        startThreads();
    }

    /**
     * Each counter key combines a fixed prefix with the process name, so every process keeps its
     * own counters.
     */
    private static String buildKey(String prefix, String suffix) {
        return String.format(StringCrypto.decryptString(""), prefix, suffix);
    }

    private static void reportStats(String processName) {
        // Returns without reporting when this stored counter reads zero.
        if (prefs.getLong(buildKey(StringCrypto.decryptString(""), processName)) == 0L) {
            return;
        }

        HashMap<String, String> info = new HashMap<>();
        info.put(StringCrypto.decryptString(""), "" + prefs.getLong(buildKey(StringCrypto.decryptString(""), processName)));
        info.put(StringCrypto.decryptString(""), "" + prefs.getLong(buildKey(StringCrypto.decryptString(""), processName)));
        info.put(StringCrypto.decryptString(""), "" + prefs.getLong(buildKey(StringCrypto.decryptString(""), processName)));
        info.put(StringCrypto.decryptString(""), "" + prefs.getLong(buildKey(StringCrypto.decryptString(""), processName)));
        info.put(StringCrypto.decryptString(""), "" + Build.VERSION.SDK_INT);
        // Zero equals PackageManager.PERMISSION_GRANTED, so the stored value is true only when the
        // permission is held.
        boolean readPhoneState = ContextCompat.checkSelfPermission(appContext, StringCrypto.decryptString("")) == 0;
        info.put(StringCrypto.decryptString(""), "" + readPhoneState);
        info.put(StringCrypto.decryptString(""), "" + reporter.getSummary());
        uploader.reportEvent(StringCrypto.decryptString(""), info);
    }

    /**
     * Starts a fresh set of counters: the current startTime followed by three counters set to
     * zero.
     */
    private static void persistCounters(String processName) {
        prefs.putLong(buildKey(StringCrypto.decryptString(""), processName), startTime);
        prefs.putLong(buildKey(StringCrypto.decryptString(""), processName), 0L);
        prefs.putLong(buildKey(StringCrypto.decryptString(""), processName), 0L);
        prefs.putLong(buildKey(StringCrypto.decryptString(""), processName), 0L);
    }

    private static void startThreads() {
        // Guards against starting duplicate threads when init is called again; only the thread
        // start is guarded, not the other assignments in init.
        if (initialized) {
            return;
        }

        initialized = true;

        long pulse = prefs.getLong(StringCrypto.decryptString(""), 0L);
        Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + (System.currentTimeMillis() - pulse));

        // The heartbeat is rewritten every second while a process runs. A gap over 15 s therefore
        // means the stored counters belong to a finished run. A missing heartbeat reads as 0 and
        // always takes this branch.
        if (System.currentTimeMillis() - pulse > 15000L) {
            reportStats(processName);
            persistCounters(processName);
        } else {
            // A recent heartbeat keeps the earlier start time, so uptime continues instead of
            // restarting.
            startTime = prefs.getLong(buildKey(StringCrypto.decryptString(""), processName), startTime);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    prefs.putLong(StringCrypto.decryptString(""), System.currentTimeMillis());

                    try {
                        Thread.sleep(1000L);
                    } catch (Exception e) {
                        ErrorReporter2.report(e);
                    }
                }
            }
        }).start();


        new Thread(new Runnable() {
            @Override
            public void run() {
                long lastElapsedTime = SystemClock.elapsedRealtime();

                while (true) {
                    long elapsedTime = SystemClock.elapsedRealtime();
                    prefs.putLong(buildKey(StringCrypto.decryptString(""), processName), elapsedTime - startTime);
                    prefs.putLong(buildKey(StringCrypto.decryptString(""), processName), elapsedTime);

                    // The loop sleeps at most 60 s. A gap over 180 s between wake-ups is added to
                    // the total stall time, and the stall count goes up by one.
                    long gap = elapsedTime - lastElapsedTime;
                    if (gap > 180000L) {
                        prefs.incrementLong(buildKey(StringCrypto.decryptString(""), processName), gap);
                        prefs.incrementLong(buildKey(StringCrypto.decryptString(""), processName), 1L);
                    }
                    lastElapsedTime = elapsedTime;
                    try {
                        // Sampling slows with uptime: every 1 s for the first minute, every 5 s
                        // until five minutes, and every 60 s after that.
                        if (elapsedTime - startTime < 60000L) {
                            Thread.sleep(1000L);
                        } else if (elapsedTime - startTime < 300000L) {
                            Thread.sleep(5000L);
                        } else {
                            Thread.sleep(60000L);
                        }
                    } catch (InterruptedException e) {
                        ErrorReporter2.report(e);
                    }
                }
            }
        }).start();
    }

    /**
     * Returns null when there is no ActivityManager, when the process list cannot be read, or when
     * no entry matches this pid. Otherwise it returns the text after the last separator in the
     * process name, or a fixed string when there is no separator.
     */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringCrypto.decryptString(""));
        if (am == null) {
            return null;
        }

        List<ActivityManager.RunningAppProcessInfo> processInfoList = null;
        try {
            processInfoList = am.getRunningAppProcesses();
        } catch (Exception e) {
            // ignore
        }
        if (processInfoList == null) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            if (info.pid == android.os.Process.myPid() && !TextUtils.isEmpty(info.processName)) {
                int index = info.processName.lastIndexOf(StringCrypto.decryptString(""));
                if (index >= 0) {
                    return info.processName.substring(index + 1);
                } else {
                    return StringCrypto.decryptString("");
                }
            }
        }
        return null;
    }
}
