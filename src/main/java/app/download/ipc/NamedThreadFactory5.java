/*
 * ThreadFactory that names each thread from a caller prefix, a per-factory pool number and a
 * per-thread counter. Threads go into the security manager's thread group when one is installed,
 * and otherwise into the creating thread's group. Every thread it makes is non-daemon and runs at
 * normal priority, whatever the creating thread was.
 */
package app.download.ipc;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.support.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class NamedThreadFactory5 implements ThreadFactory {
    public static final NamedThreadFactoryCompanion COMPANION = new NamedThreadFactoryCompanion((DefaultConstructorMarker) null);
    /**
     * Static, so it counts factories across the process: the first factory constructed gets 1 and
     * the second gets 2.
     */
    private static final AtomicInteger poolNumber = new AtomicInteger(1);
    private final ThreadGroup group;
    private final String namePrefix;
    /**
     * Counted per factory; the first thread of each factory gets 1.
     */
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    public NamedThreadFactory5(@NonNull String str) {
        Intrinsics.checkNotNull(str, StringCrypto.decryptString(""));
        SecurityManager securityManager = System.getSecurityManager();
        ThreadGroup threadGroup;
        if (securityManager != null) {
            threadGroup = securityManager.getThreadGroup();
        } else {
            Thread currentThread = Thread.currentThread();
            Preconditions2.checkExpressionNotNull(currentThread, StringCrypto.decryptString(""));
            threadGroup = currentThread.getThreadGroup();
        }
        Preconditions2.checkExpressionNotNull(threadGroup, StringCrypto.decryptString(""));
        this.group = threadGroup;
        // Fixed at construction, so a factory takes its pool number once and all of its threads
        // share it.
        this.namePrefix = new StringBuilder().append(str).append(StringCrypto.decryptString("")).append(poolNumber.getAndIncrement()).append(StringCrypto.decryptString("")).toString();
    }

    @Override
    @NonNull
    public Thread newThread(@NonNull Runnable runnable) {
        Intrinsics.checkNotNull(runnable, StringCrypto.decryptString(""));
        // A stack size of 0 leaves the choice to the VM.
        Thread thread = new Thread(this.group, runnable, new StringBuilder().append(this.namePrefix).append(this.threadNumber.getAndIncrement()).toString(), 0);
        // New threads inherit daemon status from the creating thread, so it is reset here.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        // Priority is also inherited, so it is set back to NORM_PRIORITY (5).
        if (thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(Thread.NORM_PRIORITY);
        }
        return thread;
    }

    public static final class NamedThreadFactoryCompanion {
        private NamedThreadFactoryCompanion() {
        }

        public NamedThreadFactoryCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
