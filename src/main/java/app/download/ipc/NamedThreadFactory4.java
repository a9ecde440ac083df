/*
 * Thread factory that names each thread with a per-factory prefix followed by a running number
 * from 1. Every thread it creates is non-daemon and runs at the priority given to the constructor.
 * The prefix includes a pool number from a static counter shared by all instances, so factories
 * built one after another get distinct prefixes.
 */
package app.download.ipc;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 帶線程名的線程工廠.
 */
public class NamedThreadFactory4 implements ThreadFactory {
    private static final AtomicInteger poolNumber = new AtomicInteger(1);
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final ThreadGroup group;
    private final String namePrefix;
    private int priority = Thread.MIN_PRIORITY;

    /**
     * 構造函數.
     */
    NamedThreadFactory4(int priority) {
        // A value outside 1 to 10 is rejected before any counter is touched, so a failed
        // construction uses up no pool number.
        if (priority > Thread.MAX_PRIORITY || priority < Thread.MIN_PRIORITY) {
            throw new IllegalArgumentException();
        }

        this.priority = priority;

        SecurityManager securityManager = System.getSecurityManager();
        group = (securityManager != null)
                ? securityManager.getThreadGroup()
                : Thread.currentThread().getThreadGroup();
        namePrefix = StringFog.decrypt("") +
                poolNumber.getAndIncrement() + StringFog.decrypt("");
    }

    @Override
    public Thread newThread(Runnable r) {
        // A stack size of 0 lets the VM choose the stack size.
        Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        if (t.getPriority() != this.priority) {
            t.setPriority(priority);
        }
        return t;
    }
}
