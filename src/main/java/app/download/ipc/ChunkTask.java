package app.download.ipc;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.b;
import com.ss.android.socialbase.downloader.segment.c;

import java.util.List;

/**
 * Downloads one chunk of a multi-chunk task: over the connection it is handed (chunk 0 may reuse the
 * first one) or over its own ranged connection, retrying while the worker allows, then tells the worker it
 * is done.
 */
public class ChunkTask implements Runnable {
    private final b chunk;
    private final DownloadTaskBuilder params;
    private final WorkerCallback callback;
    private HttpSource connection;
    private volatile SingleTaskRunner runner;
    private volatile boolean paused;
    private volatile boolean canceled;

    public ChunkTask(b chunk, DownloadTaskBuilder params, HttpSource connection, WorkerCallback callback) {
        this.chunk = chunk;
        this.params = params;
        this.connection = connection;
        this.callback = callback;
    }

    public ChunkTask(b chunk, DownloadTaskBuilder params, WorkerCallback callback) {
        this(chunk, params, null, callback);
    }

    public void pause() {
        paused = true;
        SingleTaskRunner current = runner;
        if (current != null) {
            current.pause();
        }
    }

    public void cancel() {
        canceled = true;
        SingleTaskRunner current = runner;
        if (current != null) {
            current.cancel();
        }
    }

    @Override
    public void run() {
        c taskInfo = params == null ? null : params.getTaskInfo();
        if (taskInfo == null) {
            callback.onChunkDone(this);
            return;
        }
        try {
            while (!paused && !canceled) {
                try {
                    if (connection == null) {
                        List<com.ss.android.socialbase.downloader.segment.e> headers =
                                ChunkUtils.buildRequestHeaders(taskInfo.com(), taskInfo.cof(), chunk);
                        connection = DownloadManager2.connect(taskInfo.ccs(), taskInfo.cop(), taskInfo.coi(), headers);
                    }
                    if (connection == null) {
                        throw new a(1022, "no connection");
                    }
                    runner = new SingleTaskRunner(taskInfo, connection, chunk, callback);
                    if (paused) {
                        runner.pause();
                    } else if (canceled) {
                        runner.cancel();
                    }
                    runner.resume();
                    return;
                } catch (a error) {
                    releaseConnection();
                    if (!callback.shouldRetry(error)) {
                        callback.onError(error);
                        return;
                    }
                    if (callback.onRetryError(error, 0L) == RetryResult.HANDLED) {
                        return;
                    }
                } catch (Throwable throwable) {
                    releaseConnection();
                    callback.onError(new a(1045, throwable));
                    return;
                }
            }
        } finally {
            releaseConnection();
            callback.onChunkDone(this);
        }
    }

    private void releaseConnection() {
        if (connection != null) {
            connection.release();
            connection = null;
        }
    }
}
