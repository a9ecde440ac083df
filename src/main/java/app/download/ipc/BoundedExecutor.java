package app.download.ipc;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A thread pool (see {@link ExecutorHolder}) whose waiting tasks may be limited in number; a task
 * beyond the limit runs on the thread that hands it in.
 */
public class BoundedExecutor extends ThreadPoolExecutor {

    public BoundedExecutor(int corePoolSize, int maxPoolSize, int keepAliveMs) {
        this(corePoolSize, maxPoolSize, keepAliveMs, Integer.MAX_VALUE);
    }

    public BoundedExecutor(int corePoolSize, int maxPoolSize, int keepAliveMs, int maxTaskNum) {
        super(corePoolSize, maxPoolSize, keepAliveMs, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(Math.max(1, maxTaskNum)), new CallerRunsPolicy());
        allowCoreThreadTimeOut(true);
    }

    /** Runs task unless it is already waiting here. */
    public void schedule(Runnable task) {
        if (!getQueue().contains(task)) {
            execute(task);
        }
    }

    /** Takes task out of the waiting tasks (a running one finishes). */
    public void unschedule(Runnable task) {
        remove(task);
    }
}
