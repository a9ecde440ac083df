/*
 * Fixed pool of three threads whose waiting tasks sit in a PriorityBlockingQueue, so queued work
 * is taken lowest priority value first. submit wraps each task in a PriorityTask that compares by
 * its CancellableTask's priority. Every worker thread lowers itself to Android background priority
 * before running.
 */
package app.download.ipc;

import android.os.Process;
import android.support.annotation.NonNull;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPool extends ThreadPoolExecutor {
    private static final int CORE_POOL_SIZE = 3;

    PriorityThreadPool() {
        // Core and maximum size are both 3, so the keep-alive of 0 never retires threads. The
        // first three tasks start on new threads without queuing. The queue is unbounded, so later
        // tasks wait instead of being rejected.
        super(CORE_POOL_SIZE, CORE_POOL_SIZE, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>(), new PriorityThreadFactory());
    }

    @NonNull
    @Override
    public Future<?> submit(Runnable task) {
        // The task must be a CancellableTask; otherwise this cast throws ClassCastException.
        PriorityTask priorityTask = new PriorityTask((CancellableTask) task);
        execute(priorityTask);
        return priorityTask;
    }
    final class PriorityTask extends FutureTask implements Comparable {
        private final CancellableTask task;

        PriorityTask(CancellableTask callable) {
            super(callable, null);
            task = callable;
        }

        @Override
        public int compareTo(@NonNull Object another) {
            return comparePriority((PriorityTask) another);
        }

        public int comparePriority(@NonNull PriorityTask another) {
            // Smaller values sort first and so run first: a task with priority 1 is taken before
            // one with priority 5.
            return task.priority - another.task.priority;
        }
    }

    static class PriorityThread extends Thread {
        private PriorityThread(Runnable runnable) {
            super(runnable);
        }
        @Override
        public void run() {
            // Applies to the current worker thread at the start of run, before the pool's worker
            // loop begins taking tasks.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            super.run();
        }
    }

    static class PriorityThreadFactory implements ThreadFactory {
        private PriorityThreadFactory() {
        }

        @Override
        public Thread newThread(Runnable runnable) {
            return new PriorityThread(runnable);
        }
    }
}
