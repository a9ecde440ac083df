/*
 * Downloads one URL into a cache file, trying the Rotator's candidates in turn until one succeeds
 * or an error that is not retried stops it. run() holds the file through the data source for the
 * whole attempt, calls downloadLoop, times it, and then calls the FinishListener whatever the
 * outcome. Each attempt in downloadChunk resumes from the file's current length with a ranged
 * request, checks the response against the CacheStore entry, and appends the body until it reaches
 * maxLength or the end of the stream. Cache errors are stored for getLastError and getFatalError,
 * and the Builder checks the required fields before construction.
 */
package com.bytedance.sdk.openadsdk.proxy;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.adnet.err.VAdError;
import com.bytedance.sdk.openadsdk.proxy.cache.CacheEntry;
import com.bytedance.sdk.openadsdk.proxy.cache.CacheStore;
import com.bytedance.sdk.openadsdk.proxy.error.CacheMismatchException;
import com.bytedance.sdk.openadsdk.proxy.error.CancelledException;
import com.bytedance.sdk.openadsdk.proxy.error.ContentMismatchException;
import com.bytedance.sdk.openadsdk.proxy.net.HttpResponse2;
import com.bytedance.sdk.openadsdk.proxy.storage.CacheStrategy;
import com.bytedance.sdk.openadsdk.proxy.util.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.List;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

class DownloadTask2 extends BaseTask {

    /**
     * Set when the server's length disagrees with the cached entry; downloadLoop then stops
     * without trying other candidates.
     */
    private volatile CacheMismatchException fatalError;
    /**
     * Set when the cache file fails and read back through getLastError.
     */
    private volatile CacheFileAccess.CacheFileException lastError;

    /**
     * Byte cap on the cache file; zero or less turns off every cap check in downloadChunk.
     */
    private final int maxLength;

    private final FinishListener listener;

    final Object monitor;
    final Object lock;

    public interface FinishListener {
        void onFinished(DownloadTask2 task);
    }

    DownloadTask2(Builder builder) {
        super(builder.dataSource, builder.cache);

        this.maxLength = builder.maxLength;
        this.listener = builder.listener;
        // Waiters on this task are woken through monitor as bytes are written, but only when a
        // task state is attached.
        this.monitor = this;

        this.url = builder.url;
        this.filePath = builder.filePath;
        this.headers = builder.headers;
        this.segments = builder.segments;
        this.taskState = builder.owner;
        this.lock = builder.lock;
    }

    @Override
    public void run() {
        // Acquire and release wrap the whole attempt; release still runs after an error because
        // every Throwable is caught above it.
        this.dataSource.acquire(this.filePath);
        long start = SystemClock.elapsedRealtime();

        try {
            downloadLoop();
        } catch (CancelledException e) {
            if (VideoCacheConfig.DEBUG) {
                Log.w(StringCrypto.decode(""), Log.getStackTraceString(e));
            }
        } catch (com.bytedance.sdk.adnet.err.a e) {
            ErrorReporter2.report(e);
        } catch (VAdError e) {
            ErrorReporter2.report(e);
        } catch (Throwable e) {
            if (VideoCacheConfig.DEBUG) {
                Log.e(StringCrypto.decode(""), Log.getStackTraceString(e));
            }
        }

        elapsedMs.set(SystemClock.elapsedRealtime() - start);
        this.dataSource.release(this.filePath);

        // The listener is called after success, cancellation and errors alike.
        if (listener != null) {
            listener.onFinished(this);
        }
    }

    CacheFileAccess.CacheFileException getLastError() {
        return this.lastError;
    }

    CacheMismatchException getFatalError() {
        return this.fatalError;
    }

    private boolean downloadLoop() throws CancelledException, VAdError {
        // Each pass checks for cancellation, takes the next candidate, and returns true as soon as
        // downloadChunk returns normally. That includes its early returns for a file that is
        // already full, a skipped request and reaching maxLength.
        while (segments.hasNext()) {
            checkInterrupted();

            Rotator.Candidate candidate = segments.next();

            try {
                downloadChunk(candidate);
                return true;
            } catch (ContentMismatchException e) {
                candidate.markFailed();
                onFailure(isSingleMode(), url, e);
            } catch (IOException e) {
                // A timeout also marks the candidate blocked; every IOException then falls through
                // to the next candidate.
                if (e instanceof SocketTimeoutException) {
                    candidate.markBlocked();
                }

                // An IOException thrown inside downloadChunk's try block passes through its
                // finally, which sets status 1. In that case this branch only logs, and the next
                // checkInterrupted ends the loop with CancelledException. An IOException thrown by
                // sendRequest leaves status at 0 and reaches onFailure.
                if (isStarted()) {
                    if (VideoCacheConfig.DEBUG) {
                        if (StringCrypto.decode("").equalsIgnoreCase(e.getMessage())) {
                            Log.w(StringCrypto.decode(""), StringCrypto.decode(""));
                        } else {
                            Log.e(StringCrypto.decode(""), Log.getStackTraceString(e));
                        }
                    }
                } else {
                    onFailure(isSingleMode(), url, e);
                }
            } catch (CacheFileAccess.CacheFileException e) {
                this.lastError = e;
                onFailure(isSingleMode(), url, e);
                return false;
            } catch (CacheMismatchException e) {
                this.fatalError = e;

                if (VideoCacheConfig.DEBUG) {
                    Log.e(StringCrypto.decode(""), Log.getStackTraceString(e));
                }

                return false;
            } catch (Throwable e) {
                if (VideoCacheConfig.DEBUG) {
                    Log.e(StringCrypto.decode(""), Log.getStackTraceString(e));
                }

                return false;
            }
        }

        // Reached when every candidate has been tried without success.
        return false;
    }

    private void downloadChunk(Rotator.Candidate candidate) throws IOException, CacheFileAccess.CacheFileException, CancelledException, CacheMismatchException, VAdError {
        File cacheFile = this.dataSource.getFile(this.filePath);
        InputStream inputStream = null;
        CacheFileAccess output = null;
        HttpResponse2 response = null;
        boolean completed = false;

        // The file's current length is the resume point: it becomes both the range start and the
        // write offset.
        long fileLength = cacheFile.length();
        long fileBytes = fileLength;

        // 如果已经达到所需长度，则返回
        if (this.maxLength > 0 && fileBytes >= this.maxLength) {
            if (VideoCacheConfig.DEBUG) {
                Log.i(StringCrypto.decode(""), StringCrypto.decode("")
                        + this.filePath + StringCrypto.decode("")
                        + fileBytes + StringCrypto.decode("")
                        + this.maxLength);
            }

            return;
        }

        int mode = getMode();
        // A null entry means no total length is known yet, so neither the completeness check nor
        // the length comparison below applies.
        CacheEntry entry = cache.get(this.filePath, mode);

        // 如果文件完整，则返回
        if (entry != null && fileBytes >= entry.totalLength) {
            if (VideoCacheConfig.DEBUG) {
                Log.i(StringCrypto.decode(""), StringCrypto.decode("")
                        + this.filePath);
            }

            return;
        }

        checkInterrupted();

        int contentLength;

        // The range ends at maxLength; for example, 300000 bytes on disk and a maxLength of 500000
        // ask for the span from 300000 to 500000, in the form HttpUtils.buildRange produces.
        response = sendRequest(candidate, (int) fileBytes, maxLength, StringCrypto.decode(""));

        // A null response means the request was skipped, and downloadLoop treats this return as
        // success.
        if (response == null) {
            return;
        }

        try {
            checkInterrupted();

            // A non-null result is the reason the response was rejected; the second argument is
            // true only when there is no task state and VideoCacheConfig.enabled is set.
            String contentVerifyResult = HttpUtils.checkResponse(
                    response, this.taskState == null && VideoCacheConfig.enabled, true);
            if (contentVerifyResult != null) {
                throw new ContentMismatchException(contentVerifyResult + StringCrypto.decode("")
                        + this.url + StringCrypto.decode("")
                        + candidate);
            }

            contentLength = HttpUtils.getContentLength(response);

            if (entry != null) {
                int fullLength = entry.totalLength;

                // Example: an entry of 2000000 bytes against a response of 1999000 throws, and
                // downloadLoop stops with fatalError set.
                if (fullLength != contentLength) {
                    if (VideoCacheConfig.DEBUG) {
                        Log.e(StringCrypto.decode(""), StringCrypto.decode("")
                                + entry.totalLength + StringCrypto.decode("")
                                + contentLength + StringCrypto.decode("")
                                + this.filePath);
                    }

                    throw new CacheMismatchException(
                            StringCrypto.decode("")
                            + entry.totalLength + StringCrypto.decode("")
                            + contentLength + StringCrypto.decode("")
                            + this.url + StringCrypto.decode("")
                            + candidate + StringCrypto.decode("")
                            + entry.extraInfo);
                }
            }

            // The entry is read again after updateCache so that a first download also learns its
            // total; if it is still missing, a fullLength of 0 makes reportProgress ignore every
            // call.
            HttpUtils.updateCache(response, this.cache, this.filePath, mode);

            // 获取完整长度
            entry = this.cache.get(this.filePath, mode);
            int fullLength = (entry != null) ? entry.totalLength : 0;

            // 打开输入流
            inputStream = response.getInputStream();

            // 追加数据
            String writeMode = StringCrypto.decode(VideoCacheConfig.networkOnly ? "" : "");

            // The open mode depends on networkOnly, and seeking to the old length makes the writes
            // append rather than overwrite.
            output = new CacheFileAccess(cacheFile, writeMode);
            output.seek(fileBytes);

            // 下载数据
            if (VideoCacheConfig.DEBUG) {
                Log.i(StringCrypto.decode(""), StringCrypto.decode("")
                        + fileBytes);
            }

            byte[] buffer = new byte[8192];
            // totalSize counts the whole file, not just this response, so progress and the
            // maxLength check include bytes from earlier attempts.
            int totalSize = (int) fileBytes;
            int readSize;

            // A read of 0 bytes writes nothing but still runs the checks; -1 ends the loop as a
            // full download.
            while ((readSize = inputStream.read(buffer)) >= 0) {
                checkInterrupted();

                // 缓存数据
                if (readSize > 0) {
                    output.write(buffer, 0, readSize);
                    totalSize += readSize;

                    if (taskState != null) {
                        synchronized (this.monitor) {
                            this.monitor.notifyAll();
                        }
                    }

                    // 报告状态
                    bytesDownloaded.addAndGet(readSize);
                    reportProgress(fullLength, totalSize);
                }

                // 如果已经达到所需长度，则退出
                if (this.maxLength > 0 && totalSize >= this.maxLength) {
                    if (VideoCacheConfig.DEBUG) {
                        Log.w(StringCrypto.decode(""), StringCrypto.decode("")
                                + totalSize + StringCrypto.decode("")
                                + this.maxLength);
                    }

                    return;
                }

                checkInterrupted();
            }


            // Only reaching the end of the stream counts as complete.
            completed = true;

            markCompleted();
            if (VideoCacheConfig.DEBUG) {
                Log.i(StringCrypto.decode(""), StringCrypto.decode(""));
            }
        } finally {
            // response is non-null here because the null case returned before the try.
            HttpUtils.closeQuietly(response.getInputStream());

            if (output != null) {
                output.close();
            }

            // Any early return or exception sets status 1 if it is still 0, and from then on
            // checkInterrupted throws CancelledException.
            if (!completed) {
                markStarted();

                if (VideoCacheConfig.DEBUG) {
                    Log.w(StringCrypto.decode(""), StringCrypto.decode(""));
                }
            }
        }
    }

    /**
     * The setters for url, filePath, segments, dataSource and cache reject empty or null values at
     * once, and build checks the same five again, so a setter that was never called also fails;
     * headers, maxLength, listener, task state and lock are optional.
     */
    static final class Builder {
        String url;
        String filePath;
        CacheStrategy dataSource;
        Rotator segments;
        CacheStore cache;
        List<Manifest.KeyValue> headers;
        int maxLength;
        Manifest owner;
        Object lock;

        FinishListener listener;

        Builder setUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException(StringCrypto.decode(""));
            } else {
                this.url = url;
                return this;
            }
        }

        Builder setFilePath(String filePath) {
            if (TextUtils.isEmpty(filePath)) {
                throw new IllegalArgumentException(StringCrypto.decode(""));
            } else {
                this.filePath = filePath;
                return this;
            }
        }

        Builder setSegments(Rotator segments) {
            if (segments == null) {
                throw new IllegalArgumentException(StringCrypto.decode(""));
            } else {
                this.segments = segments;
                return this;
            }
        }

        Builder setDataSource(CacheStrategy dataSource) {
            if (dataSource == null) {
                throw new IllegalArgumentException(StringCrypto.decode(""));
            } else {
                this.dataSource = dataSource;
                return this;
            }
        }

        Builder setCache(CacheStore cache) {
            if (cache == null) {
                throw new IllegalArgumentException(StringCrypto.decode(""));
            } else {
                this.cache = cache;
                return this;
            }
        }

        Builder setHeaders(List<Manifest.KeyValue> headers) {
            this.headers = headers;
            return this;
        }

        Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        Builder setListener(FinishListener listener) {
            this.listener = listener;
            return this;
        }

        Builder setTaskState(Manifest owner) {
            this.owner = owner;
            return this;
        }

        Builder setLock(Object lock) {
            this.lock = lock;
            return this;
        }

        DownloadTask2 build() {
            if (this.dataSource == null || this.cache == null
                    || TextUtils.isEmpty(this.url) || TextUtils.isEmpty(this.filePath)
                    || this.segments == null) {
                throw new IllegalArgumentException();
            } else {
                return new DownloadTask2(this);
            }
        }
    }
}
