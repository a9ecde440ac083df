/*
 * Holds the shared settings for the download subsystem. These are an Android Context fixed at
 * construction, three executors, a parallelism limit, a retry count, an enabled flag, and
 * pluggable collaborators such as the store, name resolver, cache and speed limiter. Only the
 * download cache has a setter, which returns this so calls can chain. Every field is exposed
 * through a plain getter.
 */
package app.download.ipc;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public class DownloadConfig {

    /**
     * The one final field, supplied by the sole constructor, so a config is always tied to the
     * Context it was built with.
     */
    private final Context context;

    public DownloadConfig(Context context) {
        this.context = context;
    }

    /**
     * Upper bound on parallel work as read by callers of getMaxParallel.
     */
    private int maxParallel;
    private ExecutorService backgroundExecutor;
    /**
     * Three separate pools are kept so callers can pick the background, download or IO executor
     * for each kind of work.
     */
    private ExecutorService downloadExecutor;
    private ExecutorService ioExecutor;
    private HttpService downloadCache;
    private TaskSource taskFactory;
    private SourceClient logger;
    private DownloadStore store;
    private FileNameResolver nameResolver;
    private EventTracker options;
    private DelayCalculator speedLimiter;
    private int retryCount;
    private boolean enabled;
    private DownloadInfoProvider infoProvider;

    /**
     * Replaces any cache set earlier, and returns this so further configuration can be chained on
     * the same instance.
     */
    public DownloadConfig setDownloadCache(HttpService downloadCache) {
        this.downloadCache = downloadCache;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public DownloadStore getStore() {
        return store;
    }

    public FileNameResolver getNameResolver() {
        return nameResolver;
    }

    public HttpService getDownloadCache() {
        return downloadCache;
    }

    public SourceClient getLogger() {
        return logger;
    }

    public TaskSource getTaskFactory() {
        return taskFactory;
    }

    public ExecutorService getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public ExecutorService getDownloadExecutor() {
        return downloadExecutor;
    }

    public ExecutorService getIoExecutor() {
        return ioExecutor;
    }

    public int getMaxParallel() {
        return maxParallel;
    }

    public DelayCalculator getSpeedLimiter() {
        return speedLimiter;
    }

    public EventTracker getOptions() {
        return options;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public DownloadInfoProvider getInfoProvider() {
        return infoProvider;
    }

}
