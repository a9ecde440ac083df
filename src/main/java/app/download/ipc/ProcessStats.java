/*
 * Collects process and system statistics: memory PSS, thread and descriptor counts, CPU usage
 * percentages from two timed samples, process name and suffix, and a device signature. The CPU
 * methods share the static cpuTimes, which readSystemCpuTimes overwrites on each call and
 * measureCpuBusy reads right after. The process name and suffix are cached in static fields once
 * they resolve to a non-empty value.
 */
package app.download.ipc;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

public class ProcessStats {

    /**
     * Seven CPU time counters parsed from one system-wide line; getTotal adds them all.
     */
    static class CpuTimes {
        public long user;
        public long nice;
        public long system;
        public long idle;
        public long iowait;
        public long irq;
        public long softirq;

        public long getTotal() {
            return user + nice + system + idle + iowait + irq + softirq;
        }
    }

    static final String DEFAULT_SUFFIX = StringCrypto.decryptString("");
    /**
     * Empty means unresolved, so getProcessName looks again on every call until it finds a name.
     */
    static String cachedProcessName = "";
    static String cachedProcessSuffix;
    static CpuTimes cpuTimes = new CpuTimes();

    /**
     * Returns total PSS from the first MemoryInfo returned for the pid, or 0 when none is
     * returned.
     */
    public static int getProcessPss(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(StringCrypto.decryptString(""));
        Debug.MemoryInfo[] memoryInfos = manager.getProcessMemoryInfo(new int[]{pid});
        if (null != memoryInfos && memoryInfos.length != 0) {
            Debug.MemoryInfo memoryInfo = memoryInfos[0];
            return memoryInfo.getTotalPss();
        }
        return 0;
    }

    public static int getThreadCount() {
        // Counts live threads of this VM via Thread.getAllStackTraces.
        return Thread.getAllStackTraces().size();
    }

    /**
     * Only this process's threads are visible, so any other pid returns 0.
     */
    public static int getThreadCountForPid(int pid) {
        int threadCount = 0;
        if (pid == android.os.Process.myPid()) {
            threadCount = getThreadCount();
        }
        return threadCount;
    }

    /**
     * Counts entries in a directory whose path is built from the pid; returns 0 if it is missing,
     * is not a directory, or cannot be listed.
     */
    public static int countOpenFds(int pid) {
        File procFdDir = new File(
                String.format(StringCrypto.decryptString(""), pid));
        if (procFdDir.exists() && procFdDir.isDirectory()) {
            String[] list = procFdDir.list();
            int len = list != null ? list.length : 0;
            return len;
        }

        return 0;
    }


    public static String getDeviceSignature() {
        String CPU_ABI = android.os.Build.HOST.replaceAll(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        String MANUFACTURER = android.os.Build.MANUFACTURER.replaceAll(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        String BRAND = android.os.Build.MODEL.replaceAll(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        int VERSION = android.os.Build.VERSION.SDK_INT;
        return (MANUFACTURER + StringCrypto.decryptString("") + BRAND + StringCrypto.decryptString("") + VERSION + StringCrypto.decryptString("") + CPU_ABI).toLowerCase(Locale.ENGLISH);
    }


    /**
     * Takes two samples 360 ms apart and returns the process's share of total CPU time as a
     * percentage. Example: a process delta of 9 over a total delta of 36 gives 25.0. Any exception
     * returns 0.
     */
    public static float measureCpuUsage() {
        try {
            float totalCpuTimeBefore = readSystemCpuTimes();
            float processCpuTimeBefore = readProcessCpuTime();
            long waitTime = 360;
            Thread.sleep(waitTime);
            float totalCpuTimeAfter = readSystemCpuTimes();
            float processCpuTimeAfter = readProcessCpuTime();

            float totalCpuTimeDiff = totalCpuTimeAfter - totalCpuTimeBefore;
            float processCpuTimeDiff = processCpuTimeAfter - processCpuTimeBefore;

            return (processCpuTimeDiff * 100f / totalCpuTimeDiff);
        } catch (Exception e) {
        }
        return 0f;
    }

    /**
     * Busy time is total minus idle. This relies on each readSystemCpuTimes call refreshing
     * cpuTimes.idle just before it is read. Example: before 1000 total and 800 idle, after 1040
     * and 820, gives busy 200 and 220, so 20*100/40 = 50. An interrupt is reported and the second
     * sample is still taken.
     */
    public static float measureCpuBusy() {

        float totalCpuTimeBefore = readSystemCpuTimes();
        float busyCpuTimeBefore = totalCpuTimeBefore - cpuTimes.idle;

        try {
            long waitTime = 360;
            Thread.sleep(waitTime);
        } catch (InterruptedException e) {
            ErrorReporter2.report(e);

        }

        float totalCpuTimeAfter = readSystemCpuTimes();
        float busyCpuTimeAfter = totalCpuTimeAfter - cpuTimes.idle;

        float realTotal = totalCpuTimeAfter - totalCpuTimeBefore;
        float busyCpuTimeDiff = busyCpuTimeAfter - busyCpuTimeBefore;
        return busyCpuTimeDiff * 100f / realTotal;
    }


    /**
     * Reads the first line of a file, splits it on single spaces and parses tokens 2 to 8 into the
     * shared cpuTimes, then returns their sum.
     */
    public static long readSystemCpuTimes() {
        String[] cpuInfos = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(StringCrypto.decryptString(""))), 1000);
            String load = reader.readLine();
            reader.close();
            cpuInfos = load.split(" ");
        } catch (Exception ex) {
        }

        cpuTimes.user = Long.parseLong(cpuInfos[2]);
        cpuTimes.nice = Long.parseLong(cpuInfos[3]);
        cpuTimes.system = Long.parseLong(cpuInfos[4]);
        cpuTimes.idle = Long.parseLong(cpuInfos[5]);
        cpuTimes.iowait = Long.parseLong(cpuInfos[6]);
        cpuTimes.irq = Long.parseLong(cpuInfos[7]);
        cpuTimes.softirq = Long.parseLong(cpuInfos[8]);
        return cpuTimes.getTotal();
    }

    /**
     * Sums tokens 13 to 16 from the first line of a file whose path includes this process's pid.
     */
    public static long readProcessCpuTime() {
        String[] cpuInfos;
        try {
            int pid = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(StringCrypto.decryptString("") + pid + StringCrypto.decryptString(""))), 1000);
            String load = reader.readLine();
            reader.close();
            cpuInfos = load.split(" ");
        } catch (IOException ex) {
            ErrorReporter2.report(ex);
            cpuInfos = null;
        }
        return Long.parseLong(cpuInfos[13])
                + Long.parseLong(cpuInfos[14]) + Long.parseLong(cpuInfos[15])
                + Long.parseLong(cpuInfos[16]);
    }


    /**
     * Scans running app processes for this pid; if several match, the last one wins. Errors are
     * swallowed and leave the cache empty, so a later call retries.
     */
    static String getProcessName(Context context) {
        if (TextUtils.isEmpty(cachedProcessName)) {
            int pid = android.os.Process.myPid();
            try {
                ActivityManager am = ((ActivityManager) context.getSystemService(StringCrypto.decryptString("")));
                if (am != null) {
                    for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
                        if (processInfo.pid == pid) {
                            cachedProcessName = processInfo.processName;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return cachedProcessName;
    }


    /**
     * Returns the second piece of the name after a split, or DEFAULT_SUFFIX when there is none. An
     * empty name returns "" without caching, so the lookup is retried later.
     */
    public static String getProcessSuffix(Context context) {
        if (cachedProcessSuffix == null) {
            String processName = getProcessName(context);
            if (TextUtils.isEmpty(processName)) {
                return "";
            }
            String[] split = processName.split(StringCrypto.decryptString(""));
            String suffix = "";
            if (split != null && split.length > 1) {
                suffix = split[1];
            }
            cachedProcessSuffix = TextUtils.isEmpty(suffix) ? DEFAULT_SUFFIX : suffix;
        }
        return cachedProcessSuffix;
    }

    /**
     * The main process is the one whose name the separator does not split; an unresolved name
     * counts as not main.
     */
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        if (TextUtils.isEmpty(processName)) {
            return false;
        }
        String[] split = processName.split(StringCrypto.decryptString(""));
        return split.length == 1;
    }

    /**
     * Example: 1,500,000 ns gives 1.5 ms.
     */
    public static double nanosToMillis(long nanos) {
        return nanos / (double) 1000000;
    }

    /**
     * Example: 3 ms gives 3,000,000 ns.
     */
    public static long millisToNanos(long millis) {
        return millis * 1000000;
    }

}
