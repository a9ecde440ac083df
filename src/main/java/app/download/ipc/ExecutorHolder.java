/*
 * Hands out three process-wide BoundedExecutor instances, each created on first request with
 * double-checked locking on the class object and reused afterwards. The default and custom pools
 * share core and maximum sizes derived from the processor count, while the small pool uses fixed
 * sizes of 2 and 4.
 */
package app.download.ipc;

/**
 * 用于获取自定义线程池的类
 */
public class ExecutorHolder {

    /** 理论CPU核数 */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /** 核心线程数=CPU核数-1，限制在2到4之间 */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));

    /** 最大线程数=CPU核数的2倍+1 */
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    /** 线程空闲存活时间 */
    private static final int KEEP_ALIVE_MS = 3_000;

    private static BoundedExecutor defaultPool;
    private static BoundedExecutor customPool;
    private static BoundedExecutor smallPool;

    /**
     * 默认线程池，最大线程数2*CPU+1
     * @return BoundedExecutor
     */
    public static BoundedExecutor getDefaultPool() {
        if (defaultPool == null) {
            synchronized (ExecutorHolder.class) {
                // The second null check stops two threads that both passed the first check from
                // each creating a pool.
                if (defaultPool == null) {
                    // With 8 processors this gives 4 core and 17 maximum threads; with 2
                    // processors, CPU_COUNT - 1 is 1, so the core size is raised to 2 and the
                    // maximum is 5.
                    defaultPool = new BoundedExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_MS);
                }
            }
        }

        return defaultPool;
    }

    /**
     * 这里的任务数基于传入的maxTaskNum来进行控制
     * @param maxTaskNum 最大任务数
     * @return BoundedExecutor
     */
    public static BoundedExecutor getCustomPool(int maxTaskNum) {
        if (customPool == null) {
            synchronized (ExecutorHolder.class) {
                if (customPool == null) {
                    // maxTaskNum only takes effect on the first call; later calls return the
                    // existing pool whatever limit they pass.
                    customPool = new BoundedExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_MS, maxTaskNum);
                }
            }
        }

        return customPool;
    }

    /**
     * 少量的任务执行线程池，核心线程数2，最大线程数4
     * 使用场景：少量且轻量的任务操作
     * @return BoundedExecutor
     */
    public static BoundedExecutor getSmallPool() {
        if (smallPool == null) {
            synchronized (ExecutorHolder.class) {
                if (smallPool == null) {
                    smallPool = new BoundedExecutor(2, 4, KEEP_ALIVE_MS);
                }
            }
        }

        return smallPool;
    }
}
