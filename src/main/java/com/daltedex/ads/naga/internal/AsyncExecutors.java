package com.daltedex.ads.naga.internal;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Runs the SDK's AsyncTasks on its worker threads; a task is started from the main thread.
 */
public final class AsyncExecutors {
    public static final Executor EXECUTOR = SharedConfig.config;

    private AsyncExecutors() {
    }

    public static void execute(AsyncTask task, Object[] params) {
        MainThread.post(new AsyncTaskRunner(task, params));
    }
}
