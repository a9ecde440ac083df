/*
 * Runs submitted Runnables one at a time, in submission order, on a single worker thread owned by
 * a lazily created process-wide instance that callers reach through INSTANCE or getInstance.
 */
package app.download.ipc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务执行器
 * <p>
 * 使用单线程池确保任务顺序执行
 * 采用单例模式，确保全局只有一个执行器实例
 */
public class BackgroundExecutor {
    
    private static volatile BackgroundExecutor instance;
    /**
     * Static but assigned in the constructor, so it is set once the single instance has been
     * built.
     */
    private static ExecutorService executor;

    public static final BackgroundExecutor INSTANCE = getInstance();
    
    private BackgroundExecutor() {
        executor = Executors.newSingleThreadExecutor();
    }
    
    public static BackgroundExecutor getInstance() {
        if (instance == null) {
            synchronized (BackgroundExecutor.class) {
                if (instance == null) {
                    instance = new BackgroundExecutor();
                }
            }
        }
        return instance;
    }
    
    public void execute(Runnable task) {
        if (executor != null) {
            // Tasks go through submit, so an exception thrown by a task is captured in the
            // returned Future, which is discarded here.
            executor.submit(task);
        }
    }
}
