/*
 * A fixed pool of three threads whose work queue is a PriorityBlockingQueue. submit() wraps each
 * AnalyzeTask in a Comparable FutureTask so the queue can order waiting tasks by the task's
 * priority field.
 */
package com.daltedex.lamech.common.analyze;

import android.support.annotation.NonNull;

import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AnalyzeExecutor extends ThreadPoolExecutor {
    private static final int DEFAULT_THREAD_COUNT = 3;
    AnalyzeExecutor() {
        super(DEFAULT_THREAD_COUNT, DEFAULT_THREAD_COUNT, 0, TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<Runnable>(), new AnalyzeUtil.TransformThreadFactory());
    }

    @Override
    @NonNull
    public Future<?> submit(Runnable runnable) {
        // The cast means submit() accepts only AnalyzeTask instances; any other Runnable throws
        // ClassCastException.
        FutureTask ftask = new FutureTask((AnalyzeTask) runnable);
        execute(ftask);
        return ftask;
    }

    final class FutureTask extends java.util.concurrent.FutureTask
            implements Comparable<FutureTask> {
        private final AnalyzeTask mTask;

        FutureTask(AnalyzeTask task) {
            super(task, null);
            mTask = task;
        }

        @Override
        public int compareTo(@NonNull FutureTask other) {
            // Ascending order: a task with priority 1 compared to one with priority 5 gives -4, so
            // it leaves the queue first. Tasks handed straight to an idle worker are not ordered.
            return this.mTask.priority - other.mTask.priority;
        }
    }
}
