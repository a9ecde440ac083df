package app.download.ipc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskRunner implements Runnable {
    static final ExecutorService cachedExecutor = Executors.newCachedThreadPool(new NamedThreadFactory2(StringCrypto.decryptString(""), true));
    static final ExecutorService fixedExecutor = Executors.newFixedThreadPool(5, new NamedThreadFactory2(StringCrypto.decryptString(""), true));
    protected static final AtomicInteger threadCounter = new AtomicInteger();
    private final boolean useFixedPool;
    private Runnable task;

    public TaskRunner() {
        this(false);
    }

    public TaskRunner(boolean useFixedThreads) {
        useFixedPool = useFixedThreads;
    }

    @Override
    public void run() {
        if (task != null) {
            task.run();
        }
    }

    public void execute() {
        Runnable runner = this;
        if (DebugLog.isDebugEnabled()) {
            runner = new Runnable() {
                @Override
                public void run() {
                    DebugLog.logDebug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + threadCounter.incrementAndGet());
                    try {
                        TaskRunner.this.run();
                    } catch (Exception e) {
                        DebugLog.logWarning(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
                    }
                    DebugLog.logDebug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + threadCounter.decrementAndGet());
                }
            };
        }
        if (useFixedPool) {
            fixedExecutor.submit(runner);
        } else {
            cachedExecutor.submit(runner);
        }
    }
}
