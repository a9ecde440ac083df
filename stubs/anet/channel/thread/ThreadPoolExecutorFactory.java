// Stand-in for the Alibaba awcn network SDK type anet.channel.thread.ThreadPoolExecutorFactory (not served here): only the members this tree calls. A real thread pool that runs higher-priority tasks first.
package anet.channel.thread;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class ThreadPoolExecutorFactory {

    public static class Priority {
        public static final int HIGH = 0;
        public static final int NORMAL = 1;
        public static final int LOW = 9;
    }

    private static final AtomicLong ORDER = new AtomicLong();

    private static final class PriorityTask<T> extends FutureTask<T> implements Comparable<PriorityTask<?>> {
        final int priority;
        final long order = ORDER.getAndIncrement();

        PriorityTask(Runnable r, int priority) {
            super(r, null);
            this.priority = priority;
        }

        PriorityTask(Callable<T> c, int priority) {
            super(c);
            this.priority = priority;
        }

        @Override
        public int compareTo(PriorityTask<?> o) {
            if (priority != o.priority) {
                return priority < o.priority ? -1 : 1;
            }
            return order < o.order ? -1 : (order == o.order ? 0 : 1);
        }
    }

    private static final ThreadPoolExecutor NORMAL_EXECUTOR = new ThreadPoolExecutor(6, 6, 60, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(), new ThreadFactory() {
                private final AtomicInteger n = new AtomicInteger();

                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "AWCN Worker" + n.incrementAndGet());
                    t.setDaemon(true);
                    return t;
                }
            });

    static {
        NORMAL_EXECUTOR.allowCoreThreadTimeOut(true);
    }

    public static synchronized void setNormalExecutorPoolSize(int size) {
        if (size < 1) {
            size = 1;
        }
        if (size > NORMAL_EXECUTOR.getMaximumPoolSize()) {
            NORMAL_EXECUTOR.setMaximumPoolSize(size);
            NORMAL_EXECUTOR.setCorePoolSize(size);
        } else {
            NORMAL_EXECUTOR.setCorePoolSize(size);
            NORMAL_EXECUTOR.setMaximumPoolSize(size);
        }
    }

    public static Future<?> submitPriorityTask(Runnable task, int priority) {
        PriorityTask<Object> t = new PriorityTask<Object>(task, priority);
        NORMAL_EXECUTOR.execute(t);
        return t;
    }

    public static <T> Future<T> submitPriorityTask(Callable<T> task, int priority) {
        PriorityTask<T> t = new PriorityTask<T>(task, priority);
        NORMAL_EXECUTOR.execute(t);
        return t;
    }
}
