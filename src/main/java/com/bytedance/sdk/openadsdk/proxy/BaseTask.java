/*
 * Shared base for download tasks: it holds the URL, cache file path, extra headers, candidate
 * rotator and cache objects, and it builds and sends ranged HTTP requests for one candidate. It
 * also keeps a one-way status flag and limits how often progress callbacks fire. Subclasses set
 * the volatile request fields, call sendRequest for each candidate, and call checkInterrupted
 * between steps. Both the mode and whether progress is reported depend on whether a Manifest task
 * state is attached.
 */
package com.bytedance.sdk.openadsdk.proxy;

import android.support.annotation.NonNull;

import com.bytedance.sdk.adnet.err.VAdError;
import com.bytedance.sdk.openadsdk.proxy.cache.CacheStore;
import com.bytedance.sdk.openadsdk.proxy.error.CancelledException;
import com.bytedance.sdk.openadsdk.proxy.listener.ProgressListener;
import com.bytedance.sdk.openadsdk.proxy.net.HttpExecutor;
import com.bytedance.sdk.openadsdk.proxy.net.HttpRequest;
import com.bytedance.sdk.openadsdk.proxy.net.HttpResponse2;
import com.bytedance.sdk.openadsdk.proxy.net.NetworkClient2;
import com.bytedance.sdk.openadsdk.proxy.util.HttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.download.ipc.StringCrypto;

abstract class BaseTask implements Task {

    protected volatile String filePath;
    protected volatile String url;
    protected volatile List<Manifest.KeyValue> headers;
    protected volatile Rotator segments;

    /**
     * Every instance draws from one counter, so each task gets a distinct, increasing taskId
     * starting at 1.
     */
    private static final AtomicLong idGenerator = new AtomicLong();
    public final long taskId = idGenerator.incrementAndGet();
    protected final CacheStore cache;
    /**
     * Status is 0 before any outcome, 1 after markStarted and 2 after markCompleted; both setters
     * only move it away from 0, so the first one to run wins for the life of the task.
     */
    private final AtomicInteger status = new AtomicInteger(0);
    protected final AtomicInteger bytesDownloaded = new AtomicInteger();
    protected final AtomicLong elapsedMs = new AtomicLong();
    protected volatile com.bytedance.sdk.openadsdk.proxy.storage.CacheStrategy dataSource;
    protected ProgressListener progressListener;
    protected volatile Manifest taskState;
    /**
     * The highest percent already posted; -1 lets a first report of 0 through.
     */
    private int lastPercent = -1;
    /**
     * sendRequest reads and clears this flag, so callers must treat a null response as a skipped
     * request.
     */
    protected volatile boolean interrupted = false;

    public BaseTask(com.bytedance.sdk.openadsdk.proxy.storage.CacheStrategy dataSource, CacheStore store) {
        this.dataSource = dataSource;
        this.cache = store;
    }

    public void markStarted() {
        status.compareAndSet(0, 1);
    }

    public boolean isStarted() {
        return status.get() == 1;
    }

    protected void markCompleted() {
        status.compareAndSet(0, 2);
    }

    public boolean isCompleted() {
        return status.get() == 2;
    }

    protected HttpResponse2 sendRequest(Rotator.Candidate candidate, int rangeStart, int rangeEnd, String reportKey)
            throws IOException, VAdError {
        HttpExecutor connector = NetworkClient2.getInstance().getExecutor();
        HttpRequest request = new HttpRequest();
        Map<String, String> headerMap = new HashMap<>();

        request.url = candidate.url;
        // Flag 4 is set only when reportKey matches the decoded name, ignoring case; any other
        // key, including null, gives 0.
        request.flags = StringCrypto.decode("").equalsIgnoreCase(reportKey) ? 4 : 0;

        List<Manifest.KeyValue> headerList = headers;
        if (headerList != null && !headerList.isEmpty()) {
            for (Manifest.KeyValue item : headerList) {
                // Entries whose key matches any of four decoded names are dropped; among the rest,
                // a later entry with the same key replaces an earlier one in the map.
                if (StringCrypto.decode("").equalsIgnoreCase(item.key)
                        || StringCrypto.decode("").equalsIgnoreCase(item.key)
                        || StringCrypto.decode("").equalsIgnoreCase(item.key)
                        || StringCrypto.decode("").equalsIgnoreCase(item.key)) {
                    continue;
                }

                headerMap.put(item.key, item.value);
            }
        }

        String rangeValue = HttpUtils.buildRange(rangeStart, rangeEnd);
        // buildRange may return null, and then no range header is added.
        if (rangeValue != null) {
            headerMap.put(StringCrypto.decode(""), rangeValue);
        }

        if (VideoCacheConfig.verbose) {
            headerMap.put(StringCrypto.decode(""), StringCrypto.decode(""));
        }

        PreloadManager preloader = PreloadManager.getInstance();
        ProxyServer server = ProxyServer.getInstance();
        // With no task state, cache lookups go to the PreloadManager caches; with one, they go to
        // the ProxyServer caches.
        boolean fromMainThread = (taskState == null);

        RequestCache mainCache = fromMainThread ?
                preloader.getMainCache() : server.getMainCache();
        RequestCache backupCache = fromMainThread ?
                preloader.getBackupCache() : server.getBackupCache();

        // Each lookup uses the candidate key, and a missing cache leaves its value on the request
        // unset.
        if (mainCache != null || backupCache != null) {
            if (mainCache != null) {
                request.mainCacheValue = mainCache.lookup(candidate.key);
            }
            if (backupCache != null) {
                request.backupCacheValue = backupCache.lookup(candidate.key);
            }
        }

        request.headers = headerMap;

        // An interrupt requested before sending skips the request once
        if (interrupted) {
            interrupted = false;
            return null;
        }

        return connector.execute(request);
    }

    /**
     * Example: with no task state and a CacheDirectory data source the mode is 1, which
     * isSingleMode reports as true.
     */
    protected int getMode() {
        if (taskState != null) {
            return taskState.rule.mode;
        } else if (dataSource instanceof com.bytedance.sdk.openadsdk.proxy.storage.CacheDirectory) {
            return 1;
        } else {
            return 0;
        }
    }

    protected boolean isSingleMode() {
        return (getMode() == 1);
    }

    protected void reportProgress(int totalBytes, int downloadedBytes) {

        // 检查输入
        if (totalBytes <= 0 || downloadedBytes < 0) {
            return;
        }

        int level = VideoCacheConfig.level;
        int mode = getMode();

        // Level 1 reports in every mode, level 2 only in mode 1, and any other level never.
        if (!(level == 1 || (level == 2 && mode == 1))) {
            return;
        }

        // Example: 255 of 1000 bytes gives 25.5, truncated to 25; the cap at 100 covers a
        // downloaded count above the total.
        int progress = (int) ((downloadedBytes / (float) totalBytes) * 100);
        progress = (progress > 100) ? 100 : progress;

        // The compare and the update share one lock, so concurrent callers cannot both post the
        // same or a smaller percent.
        synchronized (this) {
            if (progress <= lastPercent) {
                return;
            }

            lastPercent = progress;
        }

        // 回报进度
        HttpUtils.post(new Runnable() {
            @Override
            public void run() {
                // lastPercent is read when the runnable runs, so it may already hold a newer value
                // than the one that triggered this post.
                if (progressListener != null) {
                    progressListener.onProgress(segments, lastPercent);
                }
            }
        });
    }

    protected void checkInterrupted() throws CancelledException {

        // DownloadTask2 calls markStarted after any attempt that did not finish, so every later
        // check throws.
        if (isStarted()) {
            throw new CancelledException();
        }
    }

    /**
     * No-op hook that subclasses can override to handle a failed candidate.
     */
    protected void onFailure(Boolean singleMode, String url, @NonNull Throwable error) {
    }
}
