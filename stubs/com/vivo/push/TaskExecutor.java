// Stand-in for the vivo push SDK type com.vivo.push.TaskExecutor (not served here): runs the SDK's tasks on a worker thread or on the main thread.
package com.vivo.push;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        if (task != null) {
            WORKER.execute(task);
        }
    }

    public static void post(Runnable task) {
        if (task != null) {
            MAIN.post(task);
        }
    }
}
