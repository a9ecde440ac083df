/*
 * Downloads one URI into an ExoPlayer Cache under a given cache key by passing a fixed DataSpec,
 * the upstream source, a progress counter and a cancel flag to CacheUtil2.cache. The constructor
 * takes the cache, the upstream source and the PriorityTaskManager from the factory. download
 * blocks the calling thread while progressCounter fills in, so getDownloadedBytes and
 * getDownloadedPercent can be polled from another thread. cancel only sets the shared flag, and
 * remove deletes cached data for the same key.
 */
package app.download.ipc;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.util.PriorityTaskManager;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheDownloader implements Downloadable {
    private static final int BUFFER_SIZE = 131072;
    private final Cache cache;
    private final CacheUtil2.ProgressCounter progressCounter;
    private final DataSpec dataSpec;
    private final DataSource upstream;
    private final PriorityTaskManager priorityManager;
    private final AtomicBoolean cancelled;
    
    public CacheDownloader(Uri uri, String cacheKey, CacheDataSourceFactory factory) {
        // Starts at byte 0 with length -1, the same value as C.LENGTH_UNSET, under the caller's
        // cache key.
        this.dataSpec = new DataSpec(uri, 0, -1, cacheKey, 0);
        this.cache = factory.getCache();
        this.upstream = factory.createUpstreamDataSource(false);
        this.priorityManager = factory.getPriorityTaskManager();
        this.progressCounter = new CacheUtil2.ProgressCounter();
        this.cancelled = new AtomicBoolean();
    }

    @Override
    public void download() throws InterruptedException, IOException {
        // 131072 bytes (128 KiB), allocated anew on every download call.
        byte[] temporaryBuffer = new byte[BUFFER_SIZE];
        priorityManager.add(C.PRIORITY_DOWNLOAD);
        try {
            CacheUtil2.cache(dataSpec, cache, upstream, temporaryBuffer, priorityManager, C.PRIORITY_DOWNLOAD, progressCounter, cancelled, true);
        } finally {
            // Sits in finally so the download priority registered above is taken off the manager
            // even when caching throws or is interrupted.
            priorityManager.remove(C.PRIORITY_DOWNLOAD);
        }
    }

    @Override
    public void cancel() {
        cancelled.set(true);
    }

    @Override
    public long getDownloadedBytes() {
        return progressCounter.getDownloadedBytes();
    }

    @Override
    public float getDownloadedPercent() {
        // Returns -1 while the total length is unknown; with 50 of 200 bytes done it returns 50 *
        // 100 / 200 = 25.0.
        return progressCounter.length == C.LENGTH_UNSET ? -1 : (progressCounter.getDownloadedBytes() * 100f) / progressCounter.length;
    }

    @Override
    public void remove() {
        CacheUtil2.remove(cache, CacheUtil2.getKey(dataSpec));
    }
}
