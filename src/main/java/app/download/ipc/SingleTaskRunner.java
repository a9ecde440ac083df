package app.download.ipc;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.b;
import com.ss.android.socialbase.downloader.segment.c;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one connection's body into the task's temp file from the chunk's current offset, telling the
 * worker each block written, until the body ends (or the chunk's length is reached), or it is paused or
 * canceled. resume() does the reading on the caller's thread.
 */
public class SingleTaskRunner {
    private final c taskInfo;
    private final HttpSource connection;
    private final b chunk;
    private final WorkerCallback callback;
    private volatile boolean paused;
    private volatile boolean canceled;

    public SingleTaskRunner(c taskInfo, HttpSource connection, b chunk, WorkerCallback callback) {
        this.taskInfo = taskInfo;
        this.connection = connection;
        this.chunk = chunk;
        this.callback = callback;
    }

    public void pause() {
        paused = true;
    }

    public void cancel() {
        canceled = true;
        if (connection != null) {
            connection.cancel();
        }
    }

    public boolean isStopped() {
        return paused || canceled;
    }

    /** reads the body into the file; throws the download error when reading or writing fails */
    public void resume() throws a {
        if (isStopped() || connection == null) {
            return;
        }
        DownloadFile file = null;
        InputStream input = null;
        try {
            file = ChunkUtils.createFileHandle(taskInfo.cca(), taskInfo.cck());
            input = connection.getInputStream();
            if (input == null) {
                throw new a(1042, new IOException("no body"));
            }
            long expected = chunk.ccm(true);
            boolean bounded = chunk.cch() > 0 || expected > 0;
            file.seek(chunk.ccl());
            byte[] buffer = new byte[Math.max(1024, DownloadManager2.getBufferSize())];
            while (!isStopped()) {
                int length = input.read(buffer);
                if (length == -1) {
                    break;
                }
                if (bounded) {
                    long left = chunk.ccm(true);
                    if (left <= 0) {
                        break;
                    }
                    if (length > left) {
                        length = (int) left;
                    }
                }
                file.write(buffer, 0, length);
                chunk.addWritten(length);
                callback.onBytesRead(length);
            }
            file.sync();
            if (!isStopped() && bounded && chunk.ccm(true) > 0) {
                throw new a(1051, "body ended before the chunk was complete");
            }
        } catch (a downloadException) {
            throw downloadException;
        } catch (Throwable throwable) {
            if (isStopped()) {
                return;
            }
            ChunkUtils.throwDownloadError(throwable, "");
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException ignored) {
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
