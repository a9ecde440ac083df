/*
 * Wraps an AsyncTask and its arguments as a Runnable, so that posting it to any thread or handler
 * later starts the task on the shared AsyncExecutors executor.
 */
package com.daltedex.ads.naga.internal;

import android.os.AsyncTask;

public final class AsyncTaskRunner implements Runnable {

    public final AsyncTask task;
    public final Object[] params;

    public AsyncTaskRunner(AsyncTask task, Object[] params) {
        this.task = task;
        this.params = params;
    }


    @Override
    public void run() {
        // An AsyncTask can be executed only once, so a second run of the same runner throws
        // IllegalStateException.
        task.executeOnExecutor(AsyncExecutors.EXECUTOR, params);
    }
}
