package app.download.ipc;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public class TaskScheduler2 {
    private static final String THREAD_NAME = StringCrypto.decryptString("");

    private static final int MSG_SCHEDULE = 1;

    private static final int MSG_REGISTER = 2;

    private static final int MSG_RESUBMIT = 3;

    
    private final Handler handler;

    private final ExecutorService executor;

    private final Map<Integer, CancellableTask> pendingTasks;

    
    @SuppressLint("UseSparseArrays")
    private TaskScheduler2() {

        final WorkerThread2 thread = new WorkerThread2();

        thread.start();

        this.handler = new MessageHandler(thread.getLooper(), this);

        this.executor = new PriorityThreadPool();

        this.pendingTasks = new ConcurrentHashMap<>();
    }

    
    public static TaskScheduler2 getInstance() {

        return SingletonHolder. INSTANCE;
    }

    
    public void schedule(CancellableTask task) {

        handler.sendMessage(handler.obtainMessage(MSG_SCHEDULE, task));
    }

    
    public void register(CancellableTask task) {

        handler.sendMessage(handler.obtainMessage(MSG_REGISTER, task));
    }

    
    public void requestResubmit() {

        handler.sendMessage(handler.obtainMessage(MSG_RESUBMIT));
    }

    
    private void execute(CancellableTask task) {

        task.future = executor.submit(task);
    }

    
    private void store(CancellableTask task) {

        pendingTasks.put(task.hashCode(), task);
    }

    
    private void resubmitPending() {

        final Map<Integer, CancellableTask> pendingCopy = new HashMap<>(pendingTasks);

        pendingTasks.clear();

        Set<Map.Entry<Integer, CancellableTask>> entries = pendingCopy.entrySet();

        for (Map.Entry<Integer, CancellableTask> entry : entries) {

            CancellableTask value = entry.getValue();

            schedule(value);
        }
    }

    
    static class SingletonHolder {

        private static TaskScheduler2 INSTANCE = new TaskScheduler2();

        private SingletonHolder() {}
    }

    
    static class WorkerThread2 extends HandlerThread {

        WorkerThread2() {

            super(THREAD_NAME, Process. THREAD_PRIORITY_BACKGROUND);
        }
    }

    
    static class MessageHandler extends Handler {

        private final TaskScheduler2 scheduler;

        MessageHandler(Looper looper, TaskScheduler2 scheduler) {

            super(looper);

            this.scheduler = scheduler;
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_SCHEDULE: {
                    CancellableTask task = (CancellableTask) msg.obj;
                    scheduler.execute(task);
                    break;
                }
                case MSG_REGISTER: {
                    CancellableTask task = (CancellableTask) msg.obj;
                    scheduler.store(task);
                    break;
                }
                case MSG_RESUBMIT: {
                    scheduler.resubmitPending();
                    break;
                }
            }
        }
    }
}
