package app.download.ipc;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Creates threads named from the prefix, a separator and a sequential number.
 * Unless the flag is set, each thread is made non-daemon with normal priority.
 */
public class NamedThreadFactory2 implements ThreadFactory {

    private final String namePrefix;
    private final AtomicInteger threadCounter = new AtomicInteger();
    private final boolean daemon;

    public NamedThreadFactory2(String namePrefix, boolean daemon) {
        this.namePrefix = namePrefix;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        int tt = threadCounter.incrementAndGet();
        String threadName = namePrefix + StringCrypto.decryptString("SA==") + tt;
        Thread t = new Thread(runnable, threadName);
        if (!daemon) {
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
        }
        return t;
    }
}
