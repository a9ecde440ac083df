/*
 * Serves one client connection of a local caching proxy by parsing the request Manifest from the
 * socket, choosing a CacheStrategy and answering from the cache file or the network. run drives
 * the whole path: prepareResponse, listener.onOpen, acquire the file, serveWithRetry over the
 * Rotator candidates, release, close the socket, listener.onClose. Ranged requests go either to
 * downloadToCache, which reads the cache file while a background DownloadTask2 fills it, or to
 * streamFromNetwork, which sends network bytes to the client and copies them into the file. One
 * ResponseWriter carries the absolute byte offset across all retries, so a later candidate resumes
 * where an earlier one stopped.
 */
package com.bytedance.sdk.openadsdk.proxy;

import android.os.SystemClock;
import android.util.Log;

import com.bytedance.sdk.adnet.err.VAdError;
import com.bytedance.sdk.openadsdk.proxy.storage.CacheStrategy;
import com.bytedance.sdk.openadsdk.proxy.cache.CacheEntry;
import com.bytedance.sdk.openadsdk.proxy.cache.CacheStore;
import com.bytedance.sdk.openadsdk.proxy.exception.CacheMismatchException;
import com.bytedance.sdk.openadsdk.proxy.exception.CancelledException;
import com.bytedance.sdk.openadsdk.proxy.exception.ContentMismatchException;
import com.bytedance.sdk.openadsdk.proxy.exception.IoWrapperException;
import com.bytedance.sdk.openadsdk.proxy.net.HttpResponse2;
import com.bytedance.sdk.openadsdk.proxy.util.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

/**
 * Runs as a task for one accepted socket; taskState, dataSource, url, filePath, segments, headers,
 * cache and the byte and time counters it uses are inherited from BaseTask and are filled in by
 * prepareResponse.
 */
class ProxyConnection extends BaseTask {
    /**
     * May be null; every callback is guarded by a null check.
     */
    private final ConnectionListener listener;
    private final ExecutorService executor;
    private final Socket socket;
    /**
     * Process-wide PreloadManager singleton that receives status changes for filePath.
     */
    private final PreloadManager cacheStats;

    /**
     * Written by this thread and by stopDownloadTask and read in the reader loop, so each use
     * first copies it into a local variable and then works on that snapshot.
     */
    private volatile DownloadTask2 downloadTask;
    /**
     * Starts true and only ever turns false, after a CacheFileException. From then on every later
     * candidate skips the cache file, both for reading and for writing.
     */
    private volatile boolean resumable = true;

    /**
     * Builder.build has already checked that cacheStore, executor and socket are non-null;
     * listener may still be null.
     */
    ProxyConnection(Builder builder) {
        super(builder.source, builder.cacheStore);
        this.executor = builder.executor;
        this.socket = builder.socket;
        this.listener = builder.listener;
        this.cacheStats = PreloadManager.getInstance();
    }

    /**
     * Parses the request and sets up the per-request state, returning null when nothing should be
     * served. On an IOException or a ManifestException it closes the socket and reports through
     * onFailure. When no CacheStrategy is configured it returns null without reporting.
     */
    private ResponseWriter prepareResponse() {
        try {
            // Must come first: the strategy, url, filePath, candidates and headers are all derived
            // from the parsed taskState.
            this.taskState = Manifest.parse(socket.getInputStream());
            OutputStream out = socket.getOutputStream();

            // 根据规则选择数据源
            CacheStrategy cacheStrategy = (taskState.rule.enabled == 1) ? CacheConfig.diskCache : CacheConfig.cache;
            // The strategy depends on rule.enabled: 1 selects CacheConfig.diskCache, any other
            // value selects CacheConfig.cache, and the chosen one may be unset.
            if (cacheStrategy == null) {
                if (CacheConfig.DEBUG) {
                    Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                }
                return null;
            }
            this.dataSource = cacheStrategy;

            // url and filePath are the keys for every later cache and metadata lookup and for
            // failure reports.
            this.url = taskState.rule.primary;
            this.filePath = taskState.rule.secondary;

            // The Rotator hands serveWithRetry the candidates in turn, one attempt each.
            this.segments = new Rotator(taskState.rule.urls);
            this.headers = taskState.entries;

            if (CacheConfig.DEBUG) {
                Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + taskState.toString());
            }
            // The writer's count starts at rangeStart, so offsets are absolute. For example, a
            // request from byte 1000 makes getBytesWritten() return 1000 before anything is sent,
            // and file seeks and range requests start there.
            return new ResponseWriter(out, taskState.rule.rangeStart);
        } catch (IOException e) {
            HttpUtils.closeQuietly(socket);
            if (CacheConfig.DEBUG) {
                Log.e(StringCrypto.decryptString(""), Log.getStackTraceString(e));
            }
            // When the failure happens before a strategy was assigned, null is passed in place of
            // isSingleMode().
            onFailure(dataSource == null ? null : isSingleMode(), url, e);
        } catch (Manifest.ManifestException me) {
            HttpUtils.closeQuietly(socket);
            if (CacheConfig.DEBUG) {
                Log.e(StringCrypto.decryptString(""), Log.getStackTraceString(me));
            }
            onFailure(dataSource == null ? null : isSingleMode(), url, me);
        }
        return null;
    }

    @Override
    public void run() {
        ResponseWriter responseHandler = prepareResponse();
        if (responseHandler == null) {
            return;
        }

        // 通知监听器连接已打开
        if (listener != null) {
            listener.onOpen(this);
        }

        // 标记缓存文件开始使用
        dataSource.acquire(filePath);

        // 更新缓存统计信息
        if (CacheConfig.mode != 0) {
            CacheEntry cacheMeta = cache.get(filePath, taskState.rule.enabled);
            if (cacheMeta == null || dataSource.getFile(filePath).length() < cacheMeta.contentLength) {
                cacheStats.handleStatusChange(isSingleMode(), filePath);
            }
        }

        try {
            // 执行代理请求处理
            serveWithRetry(responseHandler);
        } catch (CancelledException e) {
            if (CacheConfig.DEBUG) {
                Log.e(StringCrypto.decryptString(""), Log.getStackTraceString(e));
            }
        } catch (VAdError e) {
            // Only VAdError goes to ErrorReporter2; cancellation and all other throwables are just
            // logged in debug builds.
            ErrorReporter2.report(e);
        } catch (Throwable e) {
            if (CacheConfig.DEBUG) {
                Log.e(StringCrypto.decryptString(""), Log.getStackTraceString(e));
            }
        }
        dataSource.release(filePath);

        // 更新统计信息并清理资源
        cacheStats.handleStatusChange(isSingleMode(), null);
        // The override also stops any background DownloadTask2 that is still referenced.
        markStarted();
        HttpUtils.closeQuietly(socket);

        // 通知监听器连接已关闭
        if (listener != null) {
            listener.onClose(this);
        }
    }

    /**
     * Tries candidates in order until one serves the request. It returns true on success or when
     * writing to the client failed. It returns false on a CacheMismatchException or when no
     * candidates remain. Each other caught exception falls through to the next candidate, which
     * continues from responseHandler's current offset. checkInterrupted throws CancelledException,
     * which leaves the loop and reaches run.
     */
    private boolean serveWithRetry(final ResponseWriter responseHandler) throws CancelledException, VAdError {
        // 遍历所有可用的URL和备份URL进行重试
        while (segments.hasNext()) {
            checkInterrupted();

            final Rotator.Candidate candidate = segments.next();
            try {
                dispatchRequest(responseHandler, candidate);
                return true;
            } catch (ContentMismatchException e) {
                // 文件不匹配，标记失败并报告
                candidate.markFailed();
                onFailure(isSingleMode(), url, e);
            } catch (IOException e) {
                // 网络连接异常
                if (e instanceof SocketTimeoutException) {
                    // Only timeouts mark the candidate blocked; other IOExceptions leave it as it
                    // is.
                    candidate.markBlocked();
                }
                // Once isStarted() is true the error is only logged in debug, with a warning
                // instead of a stack trace when the message matches a fixed string; otherwise it
                // is reported through onFailure.
                if (isStarted()) {
                    if (CacheConfig.DEBUG) {
                        if (StringCrypto.decryptString("").equalsIgnoreCase(e.getMessage())) {
                            Log.w(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                        } else {
                            Log.e(StringCrypto.decryptString(""), Log.getStackTraceString(e));
                        }
                    }
                } else {
                    onFailure(isSingleMode(), url, e);
                }
            } catch (IoWrapperException e) {
                // 客户端主动关闭连接
                if (CacheConfig.DEBUG) {
                    Log.e(StringCrypto.decryptString(""), Log.getStackTraceString(e));
                }
                return true;
            } catch (CacheFileAccess.CacheFileException e) {
                // 文件访问异常，禁用断点续传
                if (CacheConfig.DEBUG) {
                    Log.e(StringCrypto.decryptString(""), Log.getStackTraceString(e));
                }
                // Turning off resumable makes later candidates use streamFromNetwork without
                // reading or writing the cache file.
                this.resumable = false;
                onFailure(isSingleMode(), url, e);
            } catch (CacheMismatchException e) {
                // 缓存不匹配，停止重试
                if (CacheConfig.DEBUG) {
                    Log.e(StringCrypto.decryptString(""), Log.getStackTraceString(e));
                }
                // The upstream length no longer matches the cached metadata, so no candidate is
                // tried further.
                return false;
            } catch (com.bytedance.sdk.adnet.err.NetException e) {
                // 网络库错误
                if (CacheConfig.DEBUG) {
                    Log.e(StringCrypto.decryptString(""), Log.getStackTraceString(e));
                }
            } catch (Exception e) {
                // 其他异常，继续重试
                if (CacheConfig.DEBUG) {
                    Log.e(StringCrypto.decryptString(""), Log.getStackTraceString(e));
                }
            }
        }
        return false;
    }

    private void dispatchRequest(ResponseWriter responseHandler, final Rotator.Candidate candidate)
            throws IoWrapperException, IOException, CacheFileAccess.CacheFileException, CancelledException, CacheMismatchException, VAdError {
        // 根据请求方法分发处理
        if (StringCrypto.decryptString("").equalsIgnoreCase(taskState.header.method)) {
            serveWhole(responseHandler, candidate);
        } else {
            serveRanged(responseHandler, candidate);
        }
    }


    /**
     * Sends only response headers and no body. writeOnce makes sure the header goes out at most
     * once per connection. When fetchBytes returns null nothing is written, yet the call still
     * counts as success in serveWithRetry because no exception is thrown.
     */
    private void serveWhole(ResponseWriter responseHandler, final Rotator.Candidate candidate) throws IOException, IoWrapperException, VAdError {
        byte[] data = fetchBytes(cache.get(filePath, taskState.rule.enabled), responseHandler, candidate);
        if(data == null) {
            return;
        }
        responseHandler.writeOnce(data, 0, data.length);
    }

    /**
     * Chooses between the cache file and the network by comparing the file length with the
     * absolute offset. For example, a 500000-byte file with an offset of 200000 has data to serve,
     * so downloadToCache runs; at an offset of 600000 it does not, so streamFromNetwork fetches
     * the range.
     */
    private void serveRanged(ResponseWriter responseHandler, final Rotator.Candidate candidate) throws CacheFileAccess.CacheFileException, IoWrapperException, IOException, CancelledException, CacheMismatchException, VAdError {
        if (resumable) {
            // 支持断点续传，检查本地缓存是否可用
            File file = dataSource.getFile(filePath);
            long fileLength = file.length();
            CacheEntry cacheMeta = cache.get(filePath, taskState.rule.enabled);
            int bw = responseHandler.getBytesWritten();
            // cacheAvailable and cacheContainedContentLength are computed only as arguments for
            // logRange; -1 stands for missing metadata.
            int cacheAvailable = (int) (fileLength - bw);
            int cacheContainedContentLength = cacheMeta == null ? -1 : cacheMeta.contentLength;

            if (fileLength > responseHandler.getBytesWritten()) {
                // 本地缓存可用，从本地文件返回数据
                if (CacheConfig.DEBUG) {
                    Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + (fileLength - bw));
                }

                logRange(true, cacheAvailable, cacheContainedContentLength, (int) fileLength, bw);

                // 先返回本地缓存数据，然后继续从网络下载
                downloadToCache(cacheMeta, file, responseHandler, candidate);
                return;
            } else {
                logRange(false, cacheAvailable, cacheContainedContentLength, (int) fileLength, bw);

                // 缓存不足，需要从网络下载指定范围
                streamFromNetwork(responseHandler, candidate);
            }
        } else {
            // 不支持断点续传，直接从网络下载
            logRange(false, 0, 0, 0, responseHandler.getBytesWritten());
            // Reached after a CacheFileException, which leaves the local file out of use for the
            // rest of the connection.
            streamFromNetwork(responseHandler, candidate);
        }
    }

    /**
     * Returns the HTTP header bytes for the client, built for the current offset. With metadata
     * the header is built without any network access. Without metadata it requests the whole
     * resource, with bounds 0 and -1, checks the response, stores a new CacheEntry and builds the
     * header from that entry. It returns null when sendRequest returns null.
     */
    private byte[] fetchBytes(CacheEntry metadata, ResponseWriter responseHandler, Rotator.Candidate candidate) throws IOException, VAdError {
        if (metadata != null) {
            // 使用本地缓存数据
            if (CacheConfig.DEBUG) {
                Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
            String responseHeaders = HttpUtils.buildCacheResponseHeader(metadata, responseHandler.getBytesWritten());
            return responseHeaders.getBytes(HttpUtils.CHARSET);
        }

        // 发起网络请求获取完整文件
        HttpResponse2 httpResponse = sendRequest(candidate, 0, -1, StringCrypto.decryptString(""));
        if (httpResponse == null) {
            return null;
        }

        try {
            String errorMessage = HttpUtils.checkResponse(httpResponse, false, false);
            if (errorMessage != null) {
                // Checking the response turns a bad upstream reply into a
                // ContentMismatchException, so serveWithRetry marks this candidate failed and
                // moves to the next one.
                throw new ContentMismatchException(errorMessage + StringCrypto.decryptString("") + url + StringCrypto.decryptString("") + candidate);
            }

            // 更新本地缓存信息
            metadata = HttpUtils.saveCacheEntry(httpResponse, cache, filePath, taskState.rule.enabled);
            if (CacheConfig.DEBUG) {
                Log.w(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
            String responseHeaders = HttpUtils.buildCacheResponseHeader(metadata, responseHandler.getBytesWritten());
            return responseHeaders.getBytes(HttpUtils.CHARSET);
        } finally {
            // The body stream is closed unread in every case, since only the response headers are
            // used here.
            HttpUtils.closeQuietly(httpResponse.getInputStream());
        }
    }

    /** 下载缓存文件并返回需要的部分数据
     */
    private void downloadToCache(CacheEntry metadata, File file, ResponseWriter responseHandler, final Rotator.Candidate candidate) throws IOException, CacheFileAccess.CacheFileException, IoWrapperException, CancelledException, CacheMismatchException, VAdError {
        // 发送初始响应头
        if (!responseHandler.isWritten()) {
            // Skipped when an earlier candidate already sent the header; a null result means no
            // header could be obtained, and the method returns without sending a body.
            byte[] data = fetchBytes(metadata, responseHandler, candidate);
            checkInterrupted();
            if(data == null) {
                return;
            }
            responseHandler.writeOnce(data, 0, data.length);
        }

        // Metadata is still null when the header was already written, since fetchBytes was not
        // called above. In that case a network fetch runs only to store a CacheEntry, and its
        // header bytes are discarded. If the entry is still missing afterwards, this candidate
        // fails.
        if (metadata == null) {
            // 重新获取缓存信息
            metadata = cache.get(filePath, taskState.rule.enabled);
            if (metadata == null) {
                if (CacheConfig.DEBUG) {
                    Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                }
                fetchBytes(null, responseHandler, candidate);
                metadata = cache.get(filePath, taskState.rule.enabled);
                if (metadata == null) {
                    throw new ContentMismatchException(StringCrypto.decryptString("") + url + StringCrypto.decryptString("") + candidate);
                }
            }
        }

        // 启动后台下载任务
        Future downloadFuture = null;
        // A new task is created only when none exists or the current one already reports
        // isStarted() or isCompleted(), so a live background download is reused rather than
        // duplicated.
        if (file.length() < metadata.contentLength) {
            DownloadTask2 currentTask = this.downloadTask;
            if (currentTask == null || currentTask.isStarted() || currentTask.isCompleted()) {
                DownloadTask2 newTask = downloadTask = new DownloadTask2.Builder()
                        .setDataSource(dataSource)
                        .setCache(cache)
                        .setUrl(url)
                        .setFilePath(filePath)
                        .setSegments(new Rotator(candidate.host))
                        .setHeaders(headers)
                        .setTaskState(taskState)
                        .setListener(new DownloadTask2.FinishListener() {
                            @Override
                            public void onFinished(DownloadTask2 task) {
                                // Runs on the executor thread: it adds the task's byte and time
                                // counters to this connection's and wakes the reader waiting on
                                // task.monitor.
                                bytesDownloaded.addAndGet(task.bytesDownloaded.get());
                                elapsedMs.addAndGet(task.elapsedMs.get());
                                synchronized (task.monitor) {
                                    task.monitor.notifyAll();
                                }
                                if (task.isCompleted()) {
                                    // Completion of the background download is reported to the
                                    // status tracker with a null path.
                                    cacheStats.handleStatusChange(isSingleMode(), null);
                                }
                            }
                        })
                        .build();
                downloadFuture = executor.submit(newTask);
                if (CacheConfig.DEBUG) {
                    Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                }
            }
        }

        // 从缓存文件读取需要的数据
        byte[] buffer = new byte[8192];
        CacheFileAccess accessController = null;
        try {
            accessController = new CacheFileAccess(file, StringCrypto.decryptString(""));
            // Because getBytesWritten() is an absolute content offset, it is also the read
            // position in the cache file.
            accessController.seek(responseHandler.getBytesWritten());

            // A positive rangeEnd caps the stop offset at contentLength. For example, a
            // contentLength of 1000000 with a rangeEnd of 500000 stops at 500000, and a rangeEnd
            // of 0 reads to 1000000.
            int end = taskState.rule.rangeEnd > 0 ? Math.min(metadata.contentLength, taskState.rule.rangeEnd) : metadata.contentLength;
            while (responseHandler.getBytesWritten() < end) {
                checkInterrupted();
                int readBytesCount = accessController.read(buffer);
                // A read of zero or fewer bytes means the reader has caught up with the file.
                // Errors recorded by the task are rethrown first; fatal is checked before the last
                // file error.
                if (readBytesCount <= 0) {
                    // Re-read on each pass because stopDownloadTask may have cleared the field
                    // meanwhile; a cleared field makes the code below fail this candidate.
                    final DownloadTask2 downloadTask = this.downloadTask;
                    if (downloadTask != null) {
                        CacheMismatchException fatal = downloadTask.getFatalError();
                        if (fatal != null) {
                            throw fatal;
                        }
                        CacheFileAccess.CacheFileException ce = downloadTask.getLastError();
                        if (ce != null) {
                            throw ce;
                        }
                    }
                    // With no live task there is nothing left to wait for, so the missing bytes
                    // are treated as a content mismatch and serveWithRetry tries the next
                    // candidate from the same offset.
                    if (downloadTask == null || downloadTask.isStarted() || downloadTask.isCompleted()) {
                        if (CacheConfig.DEBUG) {
                            Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                        }
                        throw new ContentMismatchException(StringCrypto.decryptString("") + url + StringCrypto.decryptString("") + candidate);
                    }

                    checkInterrupted();
                    synchronized (downloadTask.monitor) {
                        try {
                            // The wait is bounded at one second, so the loop re-reads the file
                            // even if no notify arrives, and it checks for cancellation before and
                            // after waiting.
                            downloadTask.monitor.wait(1000);
                        } catch (InterruptedException e) {
                            ErrorReporter2.report(e);
                        }
                    }
                    checkInterrupted();
                    continue;
                }

                responseHandler.write(buffer, 0, readBytesCount);
                checkInterrupted();
            }
            if (CacheConfig.DEBUG) {
                Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + responseHandler.getBytesWritten() + StringCrypto.decryptString("") + end);
            }
            // Marks completion only after the whole requested span has been written.
            markCompleted();
        } finally {
            if (accessController != null) {
                accessController.close();
            }
            if (downloadFuture != null) {
                try {
                    // Waits until the submitted download has finished; any failure or interruption
                    // is reported and is not rethrown.
                    downloadFuture.get();
                } catch (Throwable e) {
                    ErrorReporter2.report(e);
                }
            }
        }
    }

    /**
     * Streams a range directly from upstream. It first stops and clears any background task, then
     * requests from the current offset to rangeEnd. It checks the response and its length against
     * cached metadata and sends the header once. Each chunk goes to the client and, when allowed,
     * into the cache file at the same offset. Byte and time counters are added in the finally
     * block even when streaming fails.
     */
    private void streamFromNetwork(ResponseWriter responseHandler, final Rotator.Candidate candidate) throws IoWrapperException, IOException, CancelledException, CacheMismatchException, VAdError {
        stopDownloadTask();

        long startTimeMs = SystemClock.elapsedRealtime();
        int downloadedBytes = 0;
        int start = responseHandler.getBytesWritten();
        HttpResponse2 response = sendRequest(candidate, start, taskState.rule.rangeEnd, StringCrypto.decryptString(""));
        // When sendRequest returns null the method returns normally, which serveWithRetry counts
        // as success.
        if (response == null) {
            return;
        }

        CacheFileAccess accessController = null;
        try {
            String errorMessage = HttpUtils.checkResponse(response, false, true);
            if (errorMessage != null) {
                throw new ContentMismatchException(errorMessage + StringCrypto.decryptString("") + url + StringCrypto.decryptString("") + candidate);
            }

            // 检查缓存一致性
            CacheEntry cacheMeta = cache.get(filePath, getMode());
            int responseContentLength = HttpUtils.getContentLength(response);
            // For example, cached metadata of 1000000 bytes against an upstream length of 999000
            // throws, and serveWithRetry tries no further candidates.
            if (cacheMeta != null && cacheMeta.contentLength != responseContentLength) {
                if (CacheConfig.DEBUG) {
                    Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + cacheMeta.contentLength + StringCrypto.decryptString("") + responseContentLength + StringCrypto.decryptString("") + filePath);
                }
                throw new CacheMismatchException(StringCrypto.decryptString("") + cacheMeta.contentLength + StringCrypto.decryptString("") + responseContentLength + StringCrypto.decryptString("") + url + StringCrypto.decryptString("") + candidate + StringCrypto.decryptString("") + cacheMeta.extraInfo);
            }

            if (!responseHandler.isWritten()) {
                // The header is built for the starting offset and sent only if no earlier attempt
                // sent one.
                String responseHeaders = HttpUtils.buildResponseHeader(response, start);
                checkInterrupted();
                byte[] headerData = responseHeaders.getBytes(HttpUtils.CHARSET);
                responseHandler.writeOnce(headerData, 0, headerData.length);
            }

            checkInterrupted();
            boolean toFile;
            {
                File file = dataSource.getWritableFile(filePath);
                // The file is written only when it already reaches the current offset, so writing
                // leaves no gap. For example, a 400-byte file at offset 300 is overwritten from
                // 300, while a 200-byte file at offset 300 is not written.
                if (resumable && file != null && file.length() >= responseHandler.getBytesWritten()) {
                    toFile = true;
                    // The metadata is stored from this response before any body bytes are copied
                    // into the file.
                    HttpUtils.saveCacheEntry(response, cache, filePath, taskState.rule.enabled);
                    try {
                        accessController = new CacheFileAccess(file, StringCrypto.decryptString(""));
                        accessController.seek(responseHandler.getBytesWritten());
                    } catch (CacheFileAccess.CacheFileException e) {
                        // 启动失败，但不影响网络请求
                        ErrorReporter2.report(e);
                        accessController = null;
                    }
                    if (CacheConfig.DEBUG) {
                        Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + file.length() + StringCrypto.decryptString("") + responseHandler.getBytesWritten());
                    }
                } else {
                    toFile = false;
                    if (CacheConfig.DEBUG) {
                        Log.w(StringCrypto.decryptString(""), StringCrypto.decryptString("") + file.length() + StringCrypto.decryptString("") + responseHandler.getBytesWritten());
                    }
                }
            }


            int bytesCountToRead, contentLength;
            byte[] buffer = new byte[8192];
            {
                CacheEntry currentMetadata = cache.get(filePath, getMode());
                // A missing CacheEntry gives a total of 0 for progress reports.
                contentLength = currentMetadata == null ? 0 : currentMetadata.contentLength;
            }
            InputStream is = response.getInputStream();

            // A read of -1 ends the stream; a read of 0 only checks for cancellation.
            while ((bytesCountToRead = is.read(buffer)) >= 0) {
                // 将数据传递给客户端
                checkInterrupted();
                if (bytesCountToRead > 0) {
                    // Each chunk goes to the client before the file, so a file failure never holds
                    // back client data.
                    responseHandler.write(buffer, 0, bytesCountToRead);
                    downloadedBytes += bytesCountToRead;

                    if (toFile && accessController != null) {
                        try {
                            // 写入本地缓存
                            accessController.write(buffer, 0, bytesCountToRead);
                        } catch (Throwable e) {
                            if (CacheConfig.DEBUG) {
                                Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + Log.getStackTraceString(e));
                            }
                            accessController.close();
                            accessController = null;
                        }
                    }
                    // Progress is reported as the absolute offset against the cached total length.
                    reportProgress(contentLength, responseHandler.getBytesWritten());
                    checkInterrupted();
                } else {
                    checkInterrupted();
                }
            }

            if (CacheConfig.DEBUG) {
                Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
            markCompleted();
        } finally {
            HttpUtils.closeQuietly(response.getInputStream());
            if (accessController != null) {
                accessController.close();
            }

            // downloadedBytes counts the bytes sent to the client in this call and is added even
            // when an exception ends the stream early.
            bytesDownloaded.addAndGet(downloadedBytes);
            elapsedMs.addAndGet(SystemClock.elapsedRealtime() - startTimeMs);
        }
    }

    /** 停止后台下载任务
     */
    @Override
    public void markStarted() {
        // Called at the end of run; after the base bookkeeping it also stops and clears any
        // background download.
        super.markStarted();
        stopDownloadTask();
    }

    private void stopDownloadTask() {
        // The field is cleared before the old task is told to stop. A reader that then finds no
        // data sees no task and fails this candidate instead of waiting.
        DownloadTask2 downloadTask = this.downloadTask;
        this.downloadTask = null;
        if (downloadTask != null) {
            downloadTask.markStarted();
        }
    }

    /**
     * setCacheStore, setExecutor and setSocket reject null at once and build checks all three
     * again; the listener is optional.
     */
    static final class Builder {
        CacheStrategy source;
        CacheStore cacheStore;
        ExecutorService executor;
        Socket socket;
        ConnectionListener listener;

        Builder setCacheStore(CacheStore cacheStore) {
            if (cacheStore == null) {
                throw new IllegalArgumentException(StringCrypto.decryptString(""));
            }
            this.cacheStore = cacheStore;
            return this;
        }

        Builder setExecutor(ExecutorService executor) {
            if (executor == null) {
                throw new IllegalArgumentException(StringCrypto.decryptString(""));
            }
            this.executor = executor;
            return this;
        }

        Builder setSocket(Socket socket) {
            if (socket == null) {
                throw new IllegalArgumentException(StringCrypto.decryptString(""));
            }
            this.socket = socket;
            return this;
        }

        Builder setListener(ConnectionListener listener) {
            this.listener = listener;
            return this;
        }

        ProxyConnection build() {
            if (cacheStore == null || executor == null || socket == null) {
                throw new IllegalArgumentException();
            }
            return new ProxyConnection(this);
        }
    }

    /**
     * onOpen is called only after prepareResponse succeeds and onClose only after the socket is
     * closed, so neither fires for a request that failed to prepare.
     */
    public interface ConnectionListener {
        void onOpen(ProxyConnection req);
        void onClose(ProxyConnection req);
    }

    /**
     * Tracks the absolute offset of body bytes sent to the client and wraps output IOExceptions as
     * IoWrapperException. This lets serveWithRetry tell client-side failures apart from upstream
     * ones.
     */
    static class ResponseWriter {
        private final OutputStream stream;
        private int bytesWritten;
        /**
         * Becomes true only after a header write succeeds; a failed writeOnce leaves it false, so
         * a later candidate may try again.
         */
        private boolean written;

        ResponseWriter(OutputStream stream, int bytesWritten) {
            this.stream = stream;
            this.bytesWritten = bytesWritten;
        }

        boolean isWritten() {
            return written;
        }

        /**
         * Used for headers: it is a no-op once a header was sent and does not add to bytesWritten.
         */
        void writeOnce(byte[] data, int offset, int len) throws IoWrapperException {
            if (!written) {
                try {
                    stream.write(data, offset, len);
                    written = true;
                } catch (IOException io) {
                    throw new IoWrapperException(io);
                }
            }
        }

        /**
         * Used for body bytes: bytesWritten grows only after the stream accepted the whole chunk.
         */
        void write(byte[] data, int offset, int len) throws IoWrapperException {
            try {
                stream.write(data, offset, len);
                bytesWritten += len;
            } catch (IOException io) {
                throw new IoWrapperException(io);
            }
        }

        int getBytesWritten() {
            return bytesWritten;
        }
    }

    private void logRange(boolean enabled, int available, int downloadSize, int fileLength, int bytesWritten) {
    }
}
