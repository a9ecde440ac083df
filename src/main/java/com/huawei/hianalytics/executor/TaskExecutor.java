/*
 * Runs submitted tasks in the background on one of four process-wide executors, each with its own
 * pool of at most one thread. Callers pick an instance through its getter and call submit. submit
 * wraps each task in SafeRunnable, so an exception thrown by the task is logged instead of
 * reaching the worker thread, and a rejected task is logged instead of thrown. Tasks given to the
 * same instance run one at a time in FIFO queue order.
 */
package com.huawei.hianalytics.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.download.ipc.StringCrypto;
import com.huawei.hianalytics.h.Logger;

public class TaskExecutor {
    private static TaskExecutor PRIMARY_INSTANCE = new TaskExecutor();
    private static TaskExecutor SECONDARY_INSTANCE = new TaskExecutor();
    private static TaskExecutor QUATERNARY_INSTANCE = new TaskExecutor();
    private static TaskExecutor TERTIARY_INSTANCE = new TaskExecutor();
    /**
     * Core size 0 with maximum 1 means a task is queued first and a single worker is started for
     * it; that worker exits after 60000 ms idle. Up to 5000 tasks can wait, and once the queue is
     * full further submits are rejected.
     */
    private ThreadPoolExecutor mThreadPool = new ThreadPoolExecutor(0,
            1,
            60000,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(5000));

    /**
     * Private, so the four static instances are the only ones.
     */
    private TaskExecutor() {
    }

    public static TaskExecutor getPrimaryInstance() {
        return PRIMARY_INSTANCE;
    }

    public static TaskExecutor getSecondaryInstance() {
        return SECONDARY_INSTANCE;
    }

    public static TaskExecutor getTertiaryInstance() {
        return TERTIARY_INSTANCE;
    }

    public static TaskExecutor getQuaternaryInstance() {
        return QUATERNARY_INSTANCE;
    }

    public void submit(Reportable runnable) {
        try {
            mThreadPool.execute(new SafeRunnable(runnable));
        } catch (RejectedExecutionException unused) {
            // The queue is full, so the task is dropped after a warning and the caller sees no
            // exception.
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
    }

    /**
     * 任务异常处理runnable包装类
     */
    static class SafeRunnable implements Runnable {
        private Runnable task;

        public SafeRunnable(Runnable runnable) {
            this.task = runnable;
        }

        @Override
        public void run() {
            // A null task is skipped silently.
            if (this.task != null) {
                try {
                    task.run();
                } catch (Exception unused) {
                    // Only Exception is caught; an Error still propagates to the pool thread.
                    Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                }
            }
        }
    }
}
