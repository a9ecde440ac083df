/*
 * Bound service that samples its own process's frame rate, memory and CPU usage and hands them out
 * through a MonitorInterface binder. Frames are counted by a Choreographer callback that reposts
 * itself while monitoring is on, and sampleFrameRate drains that count. Memory and CPU are
 * measured together by sampleTask on a one-thread custom pool, which stores its results in
 * volatile fields that the binder getters read. CPU usage comes either from parsing a shell
 * command's output, chosen on Android O and later, or from the change between two readings of two
 * stat files that are kept open and rewound between samples.
 */
package com.drarivel.base.monitor;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Debug;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Choreographer;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.ExecutorHolder;
import app.download.id.ipc.MonitorInterface;
import app.download.ipc.StringCrypto;
import app.download.ipc.ThreadUtil;

public class MonitorWatchCherryService extends Service {

    private boolean isMonitoring = false;
    /**
     * Cap applied in sampleFrameRate; frameRate also holds this value until the first sample.
     */
    private static final int MAX_FRAME_RATE = 60;
    private int frameRate = MAX_FRAME_RATE;
    /**
     * Frames seen by frameCallback since the last sampleFrameRate call.
     */
    private int frameCount;

    private volatile float memoryMb = 0f;
    private volatile float cpuUsage = 0f;
    private volatile ActivityManager activityManager;
    /**
     * Readings from the previous proc sample; both stay null until the first sample, which only
     * records them.
     */
    private volatile Long lastTotalCpu;
    private volatile Long lastProcessCpu;
    /**
     * Set in startMemoryMonitor on Android O and later and never cleared; it selects the shell
     * path in sampleCpuUsage.
     */
    private volatile boolean useShellSampling = false;
    private RandomAccessFile cpuStatFile;
    private RandomAccessFile processStatFile;


    /**
     * Opens the file lazily under the service lock; if opening fails the exception is dropped and
     * null is returned, which makes readCpuUsageFromProc open both files itself.
     */
    public synchronized RandomAccessFile getCpuStatFile() {
        try {
            if (cpuStatFile == null) {
                //初始化只执行一次
                cpuStatFile = new RandomAccessFile(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                setCpuStatFile(cpuStatFile);
            }
        } catch (FileNotFoundException e) {

        }
        return cpuStatFile;
    }

    public synchronized void setCpuStatFile(RandomAccessFile cpuStatFile) {
        this.cpuStatFile = cpuStatFile;
    }

    /**
     * Same lazy open as getCpuStatFile, with the process id placed inside the path.
     */
    public synchronized RandomAccessFile getProcessStatFile() {
        try {
            if (processStatFile == null) {
                //初始化只执行一次
                processStatFile = new RandomAccessFile(StringCrypto.decryptString("") + android.os.Process.myPid() + StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                setProcessStatFile(processStatFile);
            }
        } catch (FileNotFoundException e) {

        }
        return processStatFile;
    }

    public synchronized void setProcessStatFile(RandomAccessFile processStatFile) {
        this.processStatFile = processStatFile;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Binder handed to clients in onBind; its getters return the latest values stored by
     * sampleTask and frameCallback.
     */
    private MonitorInterface.Stub binder = new MonitorInterface.Stub() {
        @Override
        public int sampleFrameRate() throws RemoteException {
            // Turns the count since the previous call into the result, so 75 frames give 60 and 42
            // give 42, then restarts the count.
            frameRate = frameCount;
            if (frameRate > MAX_FRAME_RATE) {
                frameRate = MAX_FRAME_RATE;  // 限制最大帧率为60
            }
            frameCount = 0;
            return frameRate;
        }

        @Override
        public void startFrameMonitor() {
            isMonitoring = true;
            // Choreographer.getInstance is per thread, so posting from the main thread ties the
            // callback to that thread's frames.
            ThreadUtil.runOnMainThread(() -> Choreographer.getInstance().postFrameCallback(frameCallback));
        }

        @Override
        public void stopFrameMonitor() {
            // The callback is not removed; it stops reposting after its next frame.
            isMonitoring = false;
        }

        @Override
        public void startMemoryMonitor() {
            // Only this call enables shell sampling, so samples taken before it use the proc path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                useShellSampling = true;
            }
            if (activityManager == null) {
                // sampleMemory needs this manager; if it was never fetched, sampling throws inside
                // its try and memoryMb keeps its old value.
                activityManager = (ActivityManager) getApplicationContext().getSystemService(StringCrypto.decryptString(""));
            }
            ExecutorHolder.getCustomPool(1).schedule(sampleTask);
        }

        @Override
        public void stopMemoryMonitor() {
            ExecutorHolder.getCustomPool(1).unschedule(sampleTask);
        }

        @Override
        public float getMemoryMb() {
            // Schedules a fresh sample but reads memoryMb right away, so the result comes from
            // whichever sample had already finished.
            ExecutorHolder.getCustomPool(1).schedule(sampleTask);
            return memoryMb;
        }

        @Override
        public float getCpuUsage() {
            // Only reads the field; CPU usage is refreshed by sampleTask runs, not by this call.
            return cpuUsage;
        }
    };

    private Runnable sampleTask = new Runnable() {
        @Override
        public void run() {
            sampleMemory();
            sampleCpuUsage();
        }
    };

    private float sampleMemory() {
        float mb = 0f;
        try {
            // Total PSS is in kilobytes, so 51200 KB becomes 50.0 MB; a negative PSS is stored as
            // 0, and an empty result leaves memoryMb unchanged.
            Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
            if (memoryInfo.length > 0) {
                int pssKb = memoryInfo[0].getTotalPss();
                if (pssKb >= 0) {
                    mb = pssKb / 1024.0f;
                }
                this.memoryMb = mb;
            }
        } catch (Exception ignore) {
        }
        return mb;
    }

    private void sampleCpuUsage() {
        if (useShellSampling) {
            readCpuUsageFromShell();
        } else {
            readCpuUsageFromProc();
        }
    }

    private float readCpuUsageFromShell() {
        Process process = null;
        try {
            // Runs the command once per sample and destroys the process in finally, whether a
            // value was found or not.
            process = Runtime.getRuntime().exec(StringCrypto.decryptString(""));
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            int cpuIndex = -1;

            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (TextUtils.isEmpty(line)) {
                    continue;
                }

                // 尝试定位列的索引
                int findIndex = findColumnIndex(line);
                if (findIndex != -1) {
                    cpuIndex = findIndex;
                    continue;
                }

                // Only rows that begin with this process's id are read.
                if (!line.startsWith(String.valueOf(android.os.Process.myPid())) || cpuIndex == -1) {
                    continue;
                }

                String[] columns = line.split(StringCrypto.decryptString(""));
                if (columns.length <= cpuIndex) {
                    continue;
                }

                // CPU利用率字段
                cpuUsage = Float.parseFloat(columns[cpuIndex].endsWith(StringCrypto.decryptString("")) ? columns[cpuIndex].substring(0, columns[cpuIndex].lastIndexOf(StringCrypto.decryptString(""))) : columns[cpuIndex])
                        / Runtime.getRuntime().availableProcessors();

                return cpuUsage;
            }
        } catch (IOException e) {
            ErrorReporter2.report(e);
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        // If no row matches, or an IOException occurs, this returns 0 while cpuUsage keeps its
        // previous value.
        return 0f;
    }

    /**
     * Returns the position of the first header token containing the column marker, or -1 when the
     * line does not count as a header.
     */
    private int findColumnIndex(String line) {
        int index = -1;
        if (line.contains(StringCrypto.decryptString(""))) {
            String[] headers = line.split(StringCrypto.decryptString(""));
            for (int i = 0; i < headers.length; i++) {
                if (headers[i].contains(StringCrypto.decryptString(""))) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    private float readCpuUsageFromProc() {
        try {
            // If either file is missing, both are reopened directly; a failure here is caught
            // below and sets cpuUsage to 0.
            if (getCpuStatFile() == null || getProcessStatFile() == null) {
                cpuStatFile = new RandomAccessFile(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                processStatFile = new RandomAccessFile(StringCrypto.decryptString("") + android.os.Process.myPid() + StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                setCpuStatFile(cpuStatFile);
                setProcessStatFile(processStatFile);
            } else {
                // 重置文件指针到文件开头
                getCpuStatFile().seek(0);
                getProcessStatFile().seek(0);
            }
            String cpuInfo = getCpuStatFile().readLine();
            String procInfo = getProcessStatFile().readLine();

            // Fields 2 through 8 of the first line are summed as total time, and fields 13 and 14
            // of the process line as process time; a line that is too short throws and ends in the
            // catch.
            String[] cpuStats = cpuInfo.split(" ");
            String[] procStats = procInfo.split(" ");

            // CPU 时间
            long totalCpuTime = Long.parseLong(cpuStats[2])
                    + Long.parseLong(cpuStats[3])
                    + Long.parseLong(cpuStats[4])
                    + Long.parseLong(cpuStats[5])
                    + Long.parseLong(cpuStats[6])
                    + Long.parseLong(cpuStats[7])
                    + Long.parseLong(cpuStats[8]);

            // 进程的 CPU 时间
            long procCpuTime = Long.parseLong(procStats[13]) + Long.parseLong(procStats[14]);

            // 初始化标记数据
            if (lastTotalCpu == null && lastProcessCpu == null) {
                lastTotalCpu = totalCpuTime;
                lastProcessCpu = procCpuTime;
                return 0f;
            }

            // 计算 CPU 利用率
            long cpuDelta = procCpuTime - lastProcessCpu;
            long totalCpuDelta = totalCpuTime - lastTotalCpu;
            cpuUsage = 100 * ((float) cpuDelta / totalCpuDelta);

            lastTotalCpu = totalCpuTime;  // 更新上次的总 CPU 时间
            lastProcessCpu = procCpuTime;  // 更新上次的进程 CPU 时间
        } catch (Exception e) {
            cpuUsage = 0f;
        }

        return cpuUsage;
    }


    private Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            // Counts every frame; sampleFrameRate reads and resets this count.
            frameCount++;

            // Reposting is the only thing that keeps the callback running, so clearing
            // isMonitoring ends the chain.
            if (isMonitoring) {
                Choreographer.getInstance().postFrameCallback(this);
            }
        }
    };
}
