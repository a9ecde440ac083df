/*
 * Schedules background preloads of remote files, up to a byte limit, into a disk cache, and
 * removes or holds them back while a URL is active. preload checks the cache, the proxy and the
 * in-flight map, then builds a DownloadTask2 and registers it in taskMap under its type and file
 * key. It then runs the task on a small daemon thread pool, and the finish listener removes the
 * entry again. handleStatusChange reacts to a non-null URL by removing tasks according to
 * CacheConfig.mode, saving their requests in mode 3. A null URL replays the saved requests. Access
 * to taskMap and pendingRequests is guarded by synchronizing on those objects.
 */
package com.bytedance.sdk.openadsdk.proxy;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.g.b.CacheInfoStore;
import com.bytedance.sdk.openadsdk.g.b.CacheTypes;
import com.bytedance.sdk.openadsdk.g.g.HttpUtils;
import com.bytedance.sdk.openadsdk.g.g.KeyEncoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

/**
 * 文件预加载管理器
 */
public class PreloadManager {
    private static volatile PreloadManager instance;

    /**
     * Default limit used when preload gets maxSize <= 0: 160 * 1024 = 163840 bytes.
     */
    private volatile int maxFileSize = 160 * 1024;
    /**
     * Non-null while a URL is active (set by handleStatusChange); preload checks it to decide
     * whether to save, drop or start a new request.
     */
    private volatile String currentUrl;
    private volatile boolean currentIsAd;
    private volatile com.bytedance.sdk.openadsdk.g.a.CacheStore diskCache;
    private volatile CacheInfoStore fileLoader;

    /**
     * In-flight tasks keyed first by type, then by file key. Types 0 and 1 are created in the
     * constructor, so get for them never returns null. A key present here blocks a second preload
     * of the same file.
     */
    private final SparseArray<Map<String, DownloadTask2>> taskMap
            = new SparseArray<Map<String, DownloadTask2>>(2);

    /**
     * Requests saved in mode 3 while a URL is active. Because PreloadRequest equality ignores
     * headers and urls, two requests that differ only there are stored once.
     */
    private final HashSet<PreloadRequest> pendingRequests = new HashSet<PreloadRequest>();
    private volatile com.bytedance.sdk.openadsdk.g.a.CacheDirectory cacheFileType;
    private volatile CacheController mainCache, backupCache;

    /**
     * Runs when a task ends and frees its key in the matching type map, so the same file can be
     * preloaded again.
     */
    private final DownloadTask2.FinishListener taskListener = new DownloadTask2.FinishListener() {
        @Override
        public void onFinished(DownloadTask2 task) {
            int type = task.getMode();
            synchronized (taskMap) {
                Map<String, DownloadTask2> map = taskMap.get(type);
                if (map != null) {
                    map.remove(task.filePath);
                }
            }
            if (CacheConfig.DEBUG) {
                Log.d(StringCrypto.decryptString(""),
                        StringCrypto.decryptString("") + task.filePath);
            }
        }
    };

    private final TaskQueue<Runnable> taskQueue = new TaskQueue<Runnable>();
    private final ExecutorService executor = createExecutor(taskQueue);

    private PreloadManager() {
        // The queue reads pool counts from the executor in offer, so it is linked here before any
        // task can be submitted.
        taskQueue.setExecutor((ThreadPoolExecutor) executor);

        taskMap.put(0, new HashMap<String, DownloadTask2>());
        taskMap.put(1, new HashMap<String, DownloadTask2>());
    }

    void setDiskCache(com.bytedance.sdk.openadsdk.g.a.CacheStore diskCache) {
        this.diskCache = diskCache;
    }

    void setFileLoader(CacheInfoStore fileLoader) {
        this.fileLoader = fileLoader;
    }

    public void setMaxFileSize(int maxSize) {
        // Non-positive values are ignored and the previous limit stays in force.
        if (maxSize > 0) {
            this.maxFileSize = maxSize;
        }
        if (CacheConfig.DEBUG) {
            Log.i(StringCrypto.decryptString(""),
                    StringCrypto.decryptString("") + maxSize);
        }
    }

    public synchronized void onProgress(long current, long length, long cacheSize) {
    }

    CacheController getMainCache() {
        return mainCache;
    }

    CacheController getBackupCache() {
        return backupCache;
    }

    /**
     * Double-checked locking; instance is volatile, so other threads see the fully constructed
     * object.
     */
    public static PreloadManager getInstance() {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    instance = new PreloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Called with the URL that has become active, or with null when none is. The non-null branch
     * removes in-flight tasks as CacheConfig.mode directs; the null branch re-issues every saved
     * request through preload.
     */
    void handleStatusChange(boolean isAd, String url) {
        // Stored before the replay below, so those preload calls see no active URL and start tasks
        // instead of saving the requests again.
        currentUrl = url;
        currentIsAd = isAd;

        if (CacheConfig.DEBUG) {
            Log.i(StringCrypto.decryptString(""),
                    StringCrypto.decryptString("") + url);
        }

        if (null == url) {
            // Copy and clear under the lock, then call preload outside it, because preload takes
            // the taskMap lock and may add to pendingRequests itself.
            HashSet<PreloadRequest> copy = null;
            synchronized (pendingRequests) {
                if (!pendingRequests.isEmpty()) {
                    copy = new HashSet<PreloadRequest>(pendingRequests);
                    pendingRequests.clear();
                }
            }
            if (copy != null) {
                for (PreloadRequest request : copy) {
                    preload(request.isAd, request.urlIsKey, request.maxSize,
                            request.url, request.headers, request.urls);
                    if (CacheConfig.DEBUG) {
                        Log.i(StringCrypto.decryptString(""),
                                StringCrypto.decryptString("") + request.url);
                    }
                }
            }
        } else {
            // 3：取消全部任务并暂存请求，稍后恢复；2：取消全部任务；1：只取消同一地址的任务
            int mode = CacheConfig.mode;
            if (mode == 3 || mode == 2) {
                Collection<DownloadTask2> values;
                HashSet<DownloadTask2> tasks = null;
                // Tasks from both type maps are collected and the maps cleared under one lock; the
                // tasks are marked afterwards, outside it.
                synchronized (taskMap) {
                    for (int k = 0, len = taskMap.size(); k < len; k++) {
                        int type = taskMap.keyAt(k);
                        Map<String, DownloadTask2> map = taskMap.get(type);
                        if (map != null) {
                            values = map.values();
                            if (values != null && !values.isEmpty()) {
                                if (tasks == null) {
                                    tasks = new HashSet<DownloadTask2>();
                                }
                                tasks.addAll(values);
                            }

                            map.clear();
                        }
                    }
                }

                if (tasks != null && !tasks.isEmpty()) {
                    for (DownloadTask2 task : tasks) {
                        task.markStarted();
                        if (CacheConfig.DEBUG) {
                            Log.i(StringCrypto.decryptString(""),
                                    StringCrypto.decryptString("") + task.url);
                        }
                    }

                    if (mode == 3) {
                        synchronized (pendingRequests) {
                            for (DownloadTask2 task : tasks) {
                                // Each task's lock is the PreloadRequest it was built from (set in
                                // preload), so its original arguments can be replayed once the URL
                                // clears.
                                PreloadRequest request = (PreloadRequest) task.lock;
                                if (request != null) {
                                    pendingRequests.add(request);
                                }
                            }
                        }
                    }
                }
            } else if (mode == 1) {
                DownloadTask2 task;
                synchronized (taskMap) {
                    // The given url is used directly as the map key without KeyEncoder, so only a
                    // task whose key equals that string is removed.
                    Map<String, DownloadTask2> map = taskMap.get(CacheTypes.typeOf(isAd));
                    task = map != null ? map.remove(url) : null;
                }
                if (task != null) {
                    task.markStarted();
                }
            }
        }
    }

    public void preload(boolean isAd, boolean urlIsKey, int maxSize, String url, String... urls) {
        // Overload without extra request headers.
        preload(isAd, urlIsKey, maxSize, url, null, urls);
    }

    public void preload(boolean isAd, boolean urlIsKey, int maxSize, String url,
                        Map<String, String> headers, String... urls) {
        if (CacheConfig.DEBUG) {
            Log.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }

        // Ads use cacheFileType and other content uses diskCache. If the chosen store or the
        // loader is null, for example before CacheConfig.init, the call does nothing.
        final com.bytedance.sdk.openadsdk.g.a.CacheStrategy cacheStrategy
                = isAd ? cacheFileType : diskCache;
        final CacheInfoStore loader = fileLoader;
        if (null == cacheStrategy || loader == null) {
            if (CacheConfig.DEBUG) {
                Log.e(StringCrypto.decryptString(""),
                        StringCrypto.decryptString(""));
            }
            return;
        }

        // A non-empty url and at least one entry in urls are required; otherwise nothing is
        // scheduled.
        if (TextUtils.isEmpty(url) || urls == null || urls.length <= 0) {
            return;
        }

        if (maxSize <= 0) {
            maxSize = this.maxFileSize;
        }

        // With urlIsKey the url is itself the key; otherwise KeyEncoder derives it. That one key
        // is used for the cache lookup, the proxy check and taskMap.
        String key = url;
        if (!urlIsKey) {
            key = KeyEncoder.encode(url);
        }
        File cached = cacheStrategy.getFile(key);
        if (cached != null) {
            long length = cached.length();
            // Stops when enough is already cached. With maxSize 163840, a 200000-byte file returns
            // here, while a 50000-byte file goes on to be preloaded.
            if (length >= maxSize) {
                if (CacheConfig.DEBUG) {
                    Log.i(StringCrypto.decryptString(""),
                            StringCrypto.decryptString("") + length
                            + StringCrypto.decryptString("") + maxSize);
                }
                return;
            }
        }

        // Nothing is scheduled while the proxy reports this key for the same type.
        if (ProxyServer.getInstance().hasUrl(CacheTypes.typeOf(isAd), key)) {
            if (CacheConfig.DEBUG) {
                Log.w(StringCrypto.decryptString(""),
                        StringCrypto.decryptString("") + url);
            }
            return;
        }

        PreloadRequest request;
        DownloadTask2 task;
        synchronized (taskMap) {
            // The duplicate check and the later put happen in one synchronized block, so two
            // concurrent calls for one key create only one task.
            Map<String, DownloadTask2> map = taskMap.get(isAd ? 1 : 0);
            if (map.containsKey(key)) {
                return;
            }

            request = new PreloadRequest(isAd, urlIsKey, maxSize, url, headers, urls);

            // While a URL is active, mode 3 saves the request for replay and mode 2 drops it. Mode
            // 1 drops it only when it has the same type and its key equals the active URL. Any
            // other mode, or no active URL, goes on to build the task.
            String lastUrl = currentUrl;
            if (lastUrl != null) {
                int mode = CacheConfig.mode;
                if (mode == 3) {
                    synchronized (pendingRequests) {
                        pendingRequests.add(request);
                    }
                    if (CacheConfig.DEBUG) {
                        Log.w(StringCrypto.decryptString(""),
                                StringCrypto.decryptString("") + url
                                + StringCrypto.decryptString(""));
                    }
                    return;
                } else if (mode == 2) {
                    if (CacheConfig.DEBUG) {
                        Log.w(StringCrypto.decryptString(""),
                                StringCrypto.decryptString("") + url);
                    }
                    return;
                } else if (mode == 1) {
                    if (currentIsAd == isAd && lastUrl.equals(key)) {
                        if (CacheConfig.DEBUG) {
                            Log.w(StringCrypto.decryptString(""),
                                    StringCrypto.decryptString("") + url
                                    + StringCrypto.decryptString(""));
                        }
                        return;
                    }
                }
            }

            // Headers are normalized and converted to key/value pairs, then copied into new
            // KeyValue objects with null entries skipped.
            List<Manifest.KeyValue> responseHeaders = HttpUtils.toKeyValues(
                    HttpUtils.normalizeHeaders(headers));
            List<Manifest.KeyValue> optimized = null;
            if (responseHeaders != null) {
                optimized = new ArrayList<Manifest.KeyValue>(responseHeaders.size());
                for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                    Manifest.KeyValue kv = responseHeaders.get(i);
                    if (kv != null) {
                        optimized.add(new Manifest.KeyValue(kv.key, kv.value));
                    }
                }
            }

            task = new DownloadTask2.Builder()
                    .setDataSource(cacheStrategy)
                    .setCache(loader)
                    .setUrl(url)
                    .setFilePath(key)
                    .setSegments(new Rotator(HttpUtils.toUrlList(urls)))
                    .setHeaders(optimized)
                    .setMaxLength(maxSize)
                    .setListener(taskListener)
                    .setLock(request)
                    .build();

            // Registered before execute, so the finish listener finds the entry to remove and the
            // removal methods can reach the task as soon as it is submitted.
            map.put(key, task);
        }

        // Submitted outside the taskMap lock, so the executor and queue logic never run while that
        // lock is held.
        executor.execute(task);
    }

    public void cancel(final String url) {
        // Treats url as a non-ad address that still needs KeyEncoder encoding.
        removeTask(false, false, url);
    }

    public void removeTask(final boolean isAd, final boolean urlIsKey, final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Runs off the caller's thread. The key is computed the same way as in preload, so a task
        // registered with the same isAd and urlIsKey is found.
        HttpUtils.runAsync(new Runnable() {
            public void run() {
                DownloadTask2 task;
                synchronized (taskMap) {
                    Map<String, DownloadTask2> map = taskMap.get(CacheTypes.typeOf(isAd));
                    task = map != null
                            ? map.remove(urlIsKey ? url : KeyEncoder.encode(url)) : null;
                }
                if (task != null) {
                    task.markStarted();
                }
            }
        });
    }

    public void cancelAll() {
        // Empties both type maps and also taskQueue, so tasks still waiting in the executor's
        // queue are dropped; tasks already taken by a thread are only marked.
        HttpUtils.runAsync(new Runnable() {
            public void run() {
                List<DownloadTask2> tasks = new ArrayList<>();
                synchronized (taskMap) {
                    for (int k = 0, len = taskMap.size(); k < len; k++) {
                        int type = taskMap.keyAt(k);
                        Map<String, DownloadTask2> map = taskMap.get(type);
                        if (map != null) {
                            tasks.addAll(map.values());
                            map.clear();
                        }
                    }

                    taskQueue.clear();
                }

                for (DownloadTask2 task : tasks) {
                    task.markStarted();
                    if (CacheConfig.DEBUG) {
                        Log.w(StringCrypto.decryptString(""),
                                StringCrypto.decryptString("")
                                + task + StringCrypto.decryptString(""));
                    }
                }
            }
        });
    }

    private static ExecutorService createExecutor(TaskQueue<Runnable> taskQueue) {
        // Pool size is the CPU count clamped to 1..4: 8 CPUs give 4, 2 give 2, and 0 gives 1. With
        // a core size of 0 and a 60 second keep-alive, idle threads all exit.
        int cpuCount = HttpUtils.getCpuCount();
        int maxSize;
        if (cpuCount < 1) {
            maxSize = 1;
        } else if (cpuCount > 4) {
            maxSize = 4;
        } else {
            maxSize = cpuCount;
        }

        int minSize = 0;

        return new ThreadPoolExecutor(minSize, maxSize,
                60L, TimeUnit.SECONDS, taskQueue,
                new ThreadFactory() {
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r) {
                            @Override
                            public void run() {
                                try {
                                    // setThreadPriority affects the calling thread, so it is done
                                    // here inside the new thread before the task runs; a failure
                                    // is reported and the task still runs.
                                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                                } catch (Throwable e) {
                                    ErrorReporter2.report(e);
                                }
                                super.run();
                            }
                        };
                        t.setName(StringCrypto.decryptString("") + t.getId());
                        // Daemon threads do not keep the process's JVM from exiting.
                        t.setDaemon(true);
                        if (CacheConfig.DEBUG) {
                            Log.i(StringCrypto.decryptString(""),
                                    StringCrypto.decryptString("") + t.getName());
                        }
                        return t;
                    }
                },
                new RejectedExecutionHandler() {
                    // Reached when offer refused the task and no thread could be added. The task
                    // is put at the head of the queue instead of being dropped, and any exception
                    // from that is reported.
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                        try {
                            taskQueue.offerFirst(r);
                            if (CacheConfig.DEBUG) {
                                Log.i(StringCrypto.decryptString(""),
                                        StringCrypto.decryptString(""));
                            }
                        } catch (Throwable t) {
                            ErrorReporter2.report(t);
                        }
                    }
                });
    }

    /**
     * Work queue that makes the pool start new threads before queueing and hands out the newest
     * task first.
     */
    static final class TaskQueue<T> extends LinkedBlockingDeque<T> {
        private ThreadPoolExecutor executor;

        private TaskQueue() {
        }

        /**
         * May be set only once and never to null; offer reads it on every call.
         */
        public void setExecutor(ThreadPoolExecutor executor) {
            synchronized (this) {
                if (this.executor != null) {
                    throw new IllegalStateException(StringCrypto.decryptString(""));
                }
                if (executor == null) {
                    throw new NullPointerException(StringCrypto.decryptString(""));
                }
                this.executor = executor;
            }
        }

        @Override
        public boolean offer(T t) {
            synchronized (this) {
                final ThreadPoolExecutor executor = this.executor;
                final int threadCreated = executor.getPoolSize();
                final int threadRunning = executor.getActiveCount();
                final int threadMax = executor.getMaximumPoolSize();
                // Example: 2 threads created, both active and max 4 returns false, and
                // ThreadPoolExecutor then starts a third thread for the task. With 2 created and 1
                // active, or 4 created, the task is queued instead.
                if (threadRunning >= threadCreated && threadCreated < threadMax) {
                    if (CacheConfig.DEBUG) {
                        Log.i(StringCrypto.decryptString(""),
                                StringCrypto.decryptString(""));
                    }
                    return false;
                }
            }
            // offerFirst puts new work at the head, so the most recently submitted preload runs
            // first.
            return offerFirst(t);
        }
    }

    /**
     * Keeps the preload arguments so a saved request can be replayed unchanged through preload.
     */
    static final class PreloadRequest {
        final boolean isAd;
        final boolean urlIsKey;
        final int maxSize;
        final String url;
        final Map<String, String> headers;
        final String[] urls;

        PreloadRequest(boolean isAd, boolean urlIsKey, int maxSize, String url,
                       Map<String, String> headers, String[] urls) {
            this.isAd = isAd;
            this.urlIsKey = urlIsKey;
            this.maxSize = maxSize;
            this.url = url;
            this.headers = headers;
            this.urls = urls;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PreloadRequest request = (PreloadRequest) o;

            if (isAd != request.isAd) return false;
            if (urlIsKey != request.urlIsKey) return false;
            if (maxSize != request.maxSize) return false;
            return url.equals(request.url);
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields as equals, so equal requests land in the same HashSet
            // bucket.
            int result = isAd ? 1 : 0;
            result = 31 * result + (urlIsKey ? 1 : 0);
            result = 31 * result + maxSize;
            result = 31 * result + url.hashCode();
            return result;
        }
    }
}
