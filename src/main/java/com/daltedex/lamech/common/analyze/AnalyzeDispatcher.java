/*
 * Funnels the scheduling of AnalyzeTask objects through a single background HandlerThread. The
 * public dispatch methods only post messages, and AnalyzeHandler then runs the matching perform
 * method on that thread, so the steps run in the order they were posted. A submit hands the task
 * to an AnalyzeExecutor and stores the returned Future on the task. A pending request parks the
 * task in a map, and a retry drains that map and posts a new submit message for each parked task.
 */
package com.daltedex.lamech.common.analyze;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import app.download.ipc.StringCrypto;

public class AnalyzeDispatcher {
    /**
     * Message "what" codes that AnalyzeHandler switches on. Any other code falls through the
     * switch and is ignored.
     */
    private static final int REQUEST_SUBMIT = 1;
    private static final int REQUEST_PENDING = 2;
    private static final int REQUEST_RETRY = 3;

    public static final String TAG = StringCrypto.decode("");
    private static final String DISPATCHER_THREAD_NAME = StringCrypto.decode("");

    private static volatile AnalyzeDispatcher singleton;

    private final Handler mHandler;
    private final ExecutorService mService;

    /**
     * Parked tasks are keyed by hashCode(). A second task with an equal hash replaces the first
     * one instead of being added beside it.
     */
    private final Map<Integer, AnalyzeTask> mPendingTask;

    @SuppressLint("UseSparseArrays")
    private AnalyzeDispatcher() {
        AnalyzeThread dispatcherThread = new AnalyzeThread();
        // The thread must be started before getLooper(), because HandlerThread only creates its
        // Looper once the thread runs.
        dispatcherThread.start();

        mHandler = new AnalyzeHandler(dispatcherThread.getLooper(), this);
        mService = new AnalyzeExecutor();

        mPendingTask = new ConcurrentHashMap<>();
    }

    public static AnalyzeDispatcher getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void dispatchSubmit(AnalyzeTask task) {
        mHandler.sendMessage(mHandler.obtainMessage(REQUEST_SUBMIT, task));
    }

    public void dispatchPending(AnalyzeTask task) {
        mHandler.sendMessage(mHandler.obtainMessage(REQUEST_PENDING, task));
    }

    public void dispatchRetry() {
        mHandler.sendMessage(mHandler.obtainMessage(REQUEST_RETRY));
    }

    private void performSubmit(AnalyzeTask task) {
        // The Future returned by the executor's submit is the executor's own Comparable FutureTask
        // wrapper.
        task.future = mService.submit(task);
    }

    private void performPending(AnalyzeTask task) {
        mPendingTask.put(task.hashCode(), task);
    }

    private void performRetry() {
        // The map is copied and then cleared, so the loop iterates a snapshot. Tasks parked again
        // after resubmission land in the now-empty map. For example, with two parked tasks, two
        // REQUEST_SUBMIT messages are queued and the map ends up empty.
        Map<Integer, AnalyzeTask> cache = new HashMap<>(mPendingTask);
        mPendingTask.clear();

        final Set<Map.Entry<Integer, AnalyzeTask>> entries = cache.entrySet();
        for (Map.Entry<Integer, AnalyzeTask> entry : entries) {
            // Each task is resubmitted by posting a new message rather than calling performSubmit
            // directly, so the submits are processed after the current message finishes.
            dispatchSubmit(entry.getValue());
        }
    }

    static class AnalyzeHandler extends Handler {
        private final AnalyzeDispatcher dispatcher;

        AnalyzeHandler(Looper looper, AnalyzeDispatcher dispatcher) {
            super(looper);
            this.dispatcher = dispatcher;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUEST_SUBMIT: {
                    AnalyzeTask task = (AnalyzeTask) msg.obj;
                    dispatcher.performSubmit(task);
                    break;
                }
                case REQUEST_PENDING: {
                    AnalyzeTask task = (AnalyzeTask) msg.obj;
                    dispatcher.performPending(task);
                    break;
                }
                case REQUEST_RETRY: {
                    dispatcher.performRetry();
                    break;
                }
            }
        }
    }

    static class AnalyzeThread extends HandlerThread {
        AnalyzeThread() {
            // The dispatcher thread runs at background priority.
            super(StringCrypto.decode(""), android.os.Process.THREAD_PRIORITY_BACKGROUND);
        }
    }

    static class SingletonHolder {
        private static AnalyzeDispatcher INSTANCE = new AnalyzeDispatcher();

        private SingletonHolder() {
        }
    }
}
