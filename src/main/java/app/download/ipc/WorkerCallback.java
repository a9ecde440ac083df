package app.download.ipc;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.b;

/**
 * What the chunk runners of a download tell their DownloadWorker.
 */
public interface WorkerCallback {
    /** bytes were written; true when the progress was reported */
    boolean onBytesRead(long bytes);

    void onChunkDone(ChunkTask chunkTask);

    boolean shouldRetry(a exception);

    void onError(a exception);

    void onFailed(a exception, boolean shouldClearCache);

    RetryResult onRetryError(a exception, long offset);

    /** a chunk another runner may take over, or null */
    b takeSplittableChunk(int targetChunkIndex);

    void onConnected(ReadableSource source);
}
