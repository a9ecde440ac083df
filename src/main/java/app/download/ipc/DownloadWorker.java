/*
 * Runs one download task on a worker thread. It checks the stored status and reconciles the task
 * record with the database, then opens a connection and reads the response to learn the length and
 * validator. It preallocates the target file and then either drives one SingleTaskRunner or fans
 * ChunkTask instances out through DownloadDispatcher. Pause, cancel and the WorkerCallback methods
 * used by chunk tasks write the shared volatile state field, and the finally block of each cycle
 * turns that state into a single DownloadController call. run repeats the cycle while that block
 * sets needsRetry.
 */
package app.download.ipc;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.exception.d;
import com.ss.android.socialbase.downloader.exception.f;
import com.ss.android.socialbase.downloader.exception.g;
import com.ss.android.socialbase.downloader.segment.b;
import com.ss.android.socialbase.downloader.segment.c;
import com.ss.android.socialbase.downloader.segment.e;
import com.ss.android.socialbase.downloader.impls.DownloadHandleService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLHandshakeException;

/**
 * Implements Runnable so a thread can execute run, and WorkerCallback so the chunk and single-task
 * runners built here, which receive this as their callback, can report bytes, errors and retries
 * and ask for more work.
 */
public class DownloadWorker implements Runnable, WorkerCallback {

    private static final String TAG = "";
    private final DownloadTaskBuilder downloadParams;
    /**
     * Task record taken from the builder. It is mutated throughout the run and written back
     * through downloadDatabase.saveTask at the points where a change must survive a restart.
     */
    private c downloadInfo;
    /**
     * Per-task source of the chunk-count ceiling. When it is null, calculateChunkCount falls back
     * to defaultChunkCalculator.
     */
    private DelayCalculator chunkCalculator;
    /**
     * Supplies the delay passed to the alarm in scheduleRetry and tested in checkTimeoutRetry. It
     * comes from the builder's check processor, or from the shared speed monitor when the builder
     * has none.
     */
    private ByteRangeCalculator retryDelayCalculator;
    /**
     * Stays true from construction until a cycle's final handleState reports a stop. isRunning
     * exposes it.
     */
    private final AtomicBoolean running;
    /**
     * Grows on the worker thread in startChunkTasks and shrinks in onChunkDone under
     * synchronized(this). pause, cancel, onError and onFailed iterate a clone, so a removal during
     * their loop cannot break the iteration.
     */
    private final ArrayList<ChunkTask> chunkTasks = new ArrayList<ChunkTask>();
    /**
     * Connection opened by createConnection. It is reused while non-null and released, then
     * nulled, by closeConnection after every pass.
     */
    private HttpSource connection;
    /**
     * Source returned by connectHttp when cos() holds and the fallback has not been triggered. It
     * is closed at the end of every pass.
     */
    private ReadableSource fileSession;
    /**
     * Filled from the exception raised by loadExistingChunks. handleState passes it to
     * updateFileName when the cycle ends in REDIRECT.
     */
    private String errorMessage;
    /**
     * Volatile because public pause and cancel and the callbacks write it while the worker loop
     * polls it through handleStopRequest and handleState.
     */
    private volatile WorkerState state = WorkerState.IDLE;
    /**
     * run spends one unit per extra cycle, so the first five re-runs skip the byte-count checks.
     */
    private volatile int retryCountdown = 5;
    /**
     * Error that handleState reports when the cycle ends in ERROR or FAILED.
     */
    private volatile a lastError;
    /**
     * Starts at coe() minus cme(); for example, 5 and 2 give 3. It stays null without a task
     * record, and tryRetryOnError then reports code 1043.
     */
    private AtomicInteger retryCount;
    /**
     * Set by handleResponse from isPartialSuccess on the response code.
     */
    private boolean rangeSupported;
    /**
     * Set by updateChunkState: true only when there is a positive resume offset to continue from.
     */
    private boolean chunked;
    /**
     * True when calculateChunkCount produced 1. onChunkDone and shouldRetry read it.
     */
    private boolean singleChunk;
    /**
     * Holds isUnknownLength of the response length. canDownload then refuses to split the file,
     * and handleResponse keeps the length as is instead of adding the offset.
     */
    private boolean completeLength;
    /**
     * Set by handleResponse from isSuccessResponse on the response code.
     */
    private boolean responseSuccess;
    private final DownloadStore downloadDatabase;
    private final DelayCalculator defaultChunkCalculator;
    /**
     * Its adjustRetries turns the chunk ceiling and the current ConnectionQuality into the chunk
     * count used by calculateChunkCount.
     */
    private final RetryCountAdjuster chunkSplitter;
    private final DownloadController eventDispatcher;
    /**
     * Created by startSingleTask. pause, cancel and applyPauseOrCancel forward state to it.
     */
    private SingleTaskRunner singleTask;
    private AlarmManager alarmManager;
    /**
     * Set in runDownloadCycle's finally when handleState returns false, so run loops. The next
     * cycle reads it to skip eventDispatcher.resume and then clears it.
     */
    private boolean needsRetry = false;
    /**
     * Ensures shouldRetry deletes the task files at most once for range errors in single-chunk
     * mode.
     */
    private volatile boolean errorRecorded = false;
    /**
     * Once the connectHttp source fails in handleResponse, this stays true and later passes go
     * straight to createConnection.
     */
    private boolean useFallbackWriter = false;

    /**
     * Copies the task record and calculators from the builder and the shared collaborators from
     * DownloadManager2. A null builder leaves downloadInfo and retryCount null.
     */
    public DownloadWorker(DownloadTaskBuilder params, Handler handler) {
        downloadParams = params;
        if (params != null) {
            downloadInfo = params.getTaskInfo();
            chunkCalculator = params.getSpeedLimiter();
            params.getPathResolver();
            if (params.getCheckProcessor() != null) {
                retryDelayCalculator = params.getCheckProcessor();
            }else {
                retryDelayCalculator = DownloadManager2.getSpeedMonitor();
            }
        }

        if (downloadInfo != null) {
            retryCount = new AtomicInteger(downloadInfo.coe() - downloadInfo.cme());
        }

        downloadDatabase = DownloadManager2.getTaskScheduler();
        defaultChunkCalculator = DownloadManager2.getDownloadStorage();
        chunkSplitter = DownloadManager2.getEventTracker();

        eventDispatcher = new DownloadController(params, handler);
        alarmManager = DownloadManager2.getAlarmManager();
        running = new AtomicBoolean(true);
    }

    /**
     * Sets state before forwarding, so handleStopRequest and startChunkTasks see the pause even
     * when no runner exists yet. It then pauses the single runner and every chunk task.
     */
    public void pause() {
        state = WorkerState.PAUSED;
        if (singleTask != null) {
            singleTask.pause();
        }

        try {
            // Cloning lets onChunkDone remove finished tasks concurrently without disturbing this
            // loop. Any Throwable is reported, not rethrown, so pause always returns.
            ArrayList<ChunkTask> chunkTasksCopy = (ArrayList<ChunkTask>) chunkTasks.clone();
            for (ChunkTask chunkTask : chunkTasksCopy) {
                if (chunkTask != null) {
                    chunkTask.pause();
                }
            }
        } catch (Throwable throwable) {
            ErrorReporter2.reportError(throwable);
        }

    }

    /**
     * Same sequence as pause with CANCELED. handleStopRequest later writes status -4 for this
     * state.
     */
    public void cancel() {
        state = WorkerState.CANCELED;
        if (singleTask != null) {
            singleTask.cancel();
        }

        try {
            ArrayList<ChunkTask> chunkTasksCopy = (ArrayList<ChunkTask>) chunkTasks.clone();
            for (ChunkTask chunkTask : chunkTasksCopy) {
                if (chunkTask != null) {
                    chunkTask.cancel();
                }
            }
        } catch (Throwable throwable) {
            ErrorReporter2.reportError(throwable);
        }

    }

    public DownloadTaskBuilder getDownloadParams() {
        return downloadParams;
    }

    /**
     * Returns 1 unless canDownload holds. A resumed split download reuses its stored chunk count,
     * or cpk() when no list was loaded. A fresh one takes the calculator's ceiling for the length,
     * adjusted by network quality. For example, a ceiling of 4 that the adjuster drops to 0 is
     * clamped to 1.
     */
    private int calculateChunkCount(long contentLength, List<b> downloadedChunks) {
        int chunkCount = 1;
        if (canDownload()) {
            if (chunked) {
                if (downloadedChunks != null) {
                    chunkCount = downloadedChunks.size();
                } else {
                    chunkCount = downloadInfo.cpk();
                }
            } else {
                int maxChunkCount;
                if (chunkCalculator != null) {
                    maxChunkCount = chunkCalculator.throttle(contentLength);
                } else {
                    maxChunkCount = defaultChunkCalculator.throttle(contentLength);
                }

                // The current quality's name is logged and stored with ccp, so the decision can be
                // traced from the task record.
                ConnectionQuality networkType = SpeedSampler.getInstance().current();
                Logger2.logDebug(TAG, String.format(StringCrypto.decryptString(""), networkType.name()));
                downloadInfo.ccp(networkType.name());

                if (chunkSplitter != null) {
                    chunkCount = chunkSplitter.adjustRetries(maxChunkCount, networkType);
                } else {
                    chunkCount = maxChunkCount;
                }
            }

            // Guards against a calculator or adjuster returning zero or less, so callers always
            // get at least one chunk.
            if (chunkCount <= 0) {
                chunkCount = 1;
            }
        }

        if (Logger2.isDebugEnabled()) {
            Logger2.logDebug(TAG, String.format(StringCrypto.decryptString(""),
                    String.valueOf(chunkCount), downloadInfo.ccr(), String.valueOf(contentLength)));
        }
        return chunkCount;
    }

    /**
     * Returns true when ccl() is 1 or cmi() holds. For any other status it returns false, and it
     * raises error 1000 unless the status is -2 or -4, the values handleStopRequest writes for
     * pause and cancel.
     */
    private boolean checkDownloadStatus() {
        int currentStatus = this.downloadInfo.ccl();

        if (currentStatus == 1 || downloadInfo.cmi()) {
            return true;
        }
        else if (currentStatus != -2 && currentStatus != -4) {
            onError(new a(1000, StringCrypto.decryptString("") + currentStatus));
        }
        return false;
    }

    /**
     * Reconciles the in-memory record with the row stored under the same id. A missing row, or one
     * whose cpa() holds, resets the record with cpm() and saves it. Otherwise the stored row is
     * merged in, and a finished file in the same directory aborts with an exception that
     * runDownloadCycle turns into REDIRECT.
     */
    private void loadExistingChunks() throws com.ss.android.socialbase.downloader.d.b {
        try {
            int taskId = downloadInfo.cce();

            if (downloadDatabase != null) {
                boolean needSave = true;
                c existingTask = downloadDatabase.queryTask(taskId);

                if ((existingTask != null && existingTask.cpa()) || existingTask == null) {
                    downloadInfo.cpm();
                } else {
                    // The directory and the coo() value are captured before the merge, because
                    // ccc(existingTask, true) may overwrite them. The check below must compare the
                    // old values with the stored ones.
                    String dir = downloadInfo.cct();
                    String etag = downloadInfo.coo();
                    downloadInfo.ccc(existingTask, true);

                    if (dir.equals(existingTask.cct())
                            && ChunkUtils.isCompletedFile(existingTask, false, etag)) {
                        throw new com.ss.android.socialbase.downloader.d.b(existingTask.ccr());
                    } else {
                        // When compareTasks maps the stored row to a different id, the row under
                        // this id is dropped and re-saved from the merged record. When it maps to
                        // the same id, the save is skipped.
                        int otherTaskId = DownloadManager2.compareTasks(existingTask);
                        if (otherTaskId != taskId) {
                            try {
                                downloadDatabase.deleteTask(taskId);
                            } catch (SQLiteException sqliteException) {
                                ErrorReporter2.reportError(sqliteException);
                            }
                        } else {
                            needSave = false;
                        }
                    }
                }

                if (needSave) {
                    try {
                        downloadDatabase.saveTask(downloadInfo);
                    } catch (SQLiteException sqliteException) {
                        ErrorReporter2.reportError(sqliteException);
                    }
                }
            }
        } catch (com.ss.android.socialbase.downloader.d.b dbe) {
                throw dbe;
        } catch (Throwable throwable) {
            ErrorReporter2.reportError(throwable);
        }
    }

    @Override
    public void run() {
        // Lowers the thread's priority so downloading competes less with foreground work.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        boolean enabled = false;
        try {
            EnabledCheck connectionFactory = downloadParams.getConnectionFactory();
            enabled = connectionFactory != null && connectionFactory.isEnabled();
        } catch (Throwable throwable) {
            ErrorReporter2.reportError(throwable);
        }
        // When the builder's connection factory reports enabled, the task is removed from the
        // dispatcher and nothing is downloaded.
        if (enabled) {
            eventDispatcher.removeTask();
            return;
        }

        // A failed status check is reported as 1003 together with the current ccl(), or 0 when
        // there is no record, and the worker exits without a cycle.
        if (!checkDownloadStatus()) {
            a reason = new a(1003, StringCrypto.decryptString(""));
            DownloadStatsReporter.report(downloadParams.getEventHook(),
                    downloadInfo,reason, downloadInfo != null ? downloadInfo.ccl() : 0);
            return;
        }

        do {
            runDownloadCycle();
            if(!needsRetry){
                break;
            }
            // 先消耗重试倒计时，用完后再校验已下载字节数
            if (retryCountdown > 0) {
                retryCountdown--;
            } else if (downloadInfo.coy() != downloadInfo.coz()) {
                Logger2.logDebug(TAG, downloadInfo.cco());
                eventDispatcher.onError(new g(1027, StringCrypto.decryptString("") + downloadInfo.coh()));
                return;
            } else if (downloadInfo.coy() > 0L) {
                if (downloadInfo.coz() <= 0L) {
                    Logger2.logDebug(TAG, downloadInfo.cco());
                    eventDispatcher.onError(new g(1044, StringCrypto.decryptString("") + downloadInfo.coh()));
                    return;
                }
            } else {
                Logger2.logDebug(TAG, downloadInfo.cco());
                eventDispatcher.onError(new g(1026, StringCrypto.decryptString("") + downloadInfo.coh()));
                return;
            }
        } while (true);
    }

    /**
     * Performs one download attempt and always finishes in the finally block, which maps the
     * resulting state to a dispatcher call and decides whether run must loop again.
     */
    private void runDownloadCycle() {
        try {
            state = WorkerState.IDLE;
            this.downloadInfo.cot();

            boolean needResume;
            try {
                loadExistingChunks();
                needResume = false;
            } catch (com.ss.android.socialbase.downloader.d.b existingDownload) {
                needResume = true;
                errorMessage = existingDownload.c();
            }
            // Only the first cycle notifies resume. A cycle started because needsRetry was set
            // continues silently.
            if (!needsRetry) {
                eventDispatcher.resume();
            }
            needsRetry = false;

            if (handleStopRequest()) {
                return;
            }
            else if (!TextUtils.isEmpty(errorMessage) && needResume) {
                state = WorkerState.REDIRECT;
                return;
            } else {
                // Balanced by the release at the start of handleState, which runs in the finally
                // block of every cycle.
                TrafficMonitor.getInstance().acquire();
            }

            // Each pass opens fresh connections. A continue repeats the pass after a retryable
            // error or a RetryException, and a successful pass returns at the end.
            do {
                if (handleStopRequest()) {
                    return;
                }

                try {
                    checkDirectory();
                    checkExistingTask();
                    checkDiskAndPermission();
                    List<b> checkpoints;
                    // The stored chunks are read once per pass. updateChunkState uses them to
                    // decide whether to resume, and calculateChunkCount and verifySplitCount reuse
                    // them.
                    checkpoints = downloadDatabase.queryChunks(this.downloadInfo.cce());
                    updateChunkState(checkpoints);
                    String url = this.downloadInfo.coi();
                    if (handleStopRequest()) {
                        return;
                    }

                    // Resume offset: coy() for a single stored chunk, or the earliest unfinished
                    // chunk start when several are stored. For example, chunks with ccl() 500 and
                    // 1200 unfinished give 500; -1 (none found) becomes 0.
                    long offset = 0;
                    if (chunked) {
                        if (downloadInfo.cpk() == 1) {
                            offset = downloadInfo.coy();
                        } else if (checkpoints != null && checkpoints.size() > 1) {
                            offset = findEarliestIncompleteOffset(checkpoints);
                            if (offset < 0) {
                                offset = 0;
                            }
                        }
                    }

                    // The probe chunk starts at the resume offset, and the request headers are
                    // derived from it together with com() and cof().
                    b firstChunk = createSegment(offset);
                    List<e> connectCollection = buildRequestHeaders(firstChunk);
                    if (!useFallbackWriter) {
                        // Tries the connectHttp source first when cos() holds. A failure is
                        // recorded on the task with ccc and leaves fileSession null, so the plain
                        // connection is used instead.
                        if (downloadInfo.cos()) {
                            try {
                                fileSession = DownloadManager2.connectHttp(url, connectCollection);
                            } catch (Throwable t) {
                                downloadInfo.ccc(ChunkUtils.throwableToString(t));
                            }
                        }
                    }

                    // Any Throwable from the session path, including a RetryException, flips
                    // useFallbackWriter for all later passes and repeats the probe over
                    // createConnection.
                    if (fileSession == null) {
                        createConnection(url, connectCollection);
                        handleResponse(connection, offset);
                    } else {
                        try {
                            handleResponse(fileSession, offset);
                        } catch (Throwable prepare) {
                            useFallbackWriter = true;
                            createConnection(url, connectCollection);
                            handleResponse(connection, offset);
                        }
                    }

                    if (handleStopRequest()) {
                        return;
                    }

                    // coz() is read only after handleResponse has passed the response length to
                    // the dispatcher. prepareFile checks disk space against it.
                    long totalSize = this.downloadInfo.coz();
                    prepareFile(totalSize, this.downloadInfo.cca(), this.downloadInfo.cck());
                    int chunksCount = calculateChunkCount(totalSize, checkpoints);

                    if (handleStopRequest()) {
                        return;
                    }

                    if (chunksCount <= 0) {
                        throw new a(1032, StringCrypto.decryptString(""));
                    }

                    singleChunk = chunksCount == 1;

                    // One chunk opens, or reuses, the probe connection for SingleTaskRunner.
                    // Several chunks release it first. A resumed download reuses stored chunks
                    // after checking their count, and a fresh one splits the length evenly.
                    if (singleChunk) {
                        createConnection(url, connectCollection);
                        startSingleTask(firstChunk, connection);
                    } else {
                        closeConnection();
                        if (chunked) {
                            verifySplitCount(chunksCount, checkpoints);
                        } else {
                            splitIntoChunks(totalSize, chunksCount);
                        }
                    }
                } catch (a err) {
                    // Codes 1025 and 1009, raised by checkExistingTask, end the cycle in CONTINUE,
                    // which handleState turns into continueDownload.
                    if (err.a() == 1025 || err.a() == 1009) {
                        state = WorkerState.CONTINUE;
                        return;
                    }

                    if (!shouldRetry(err)) {
                        onError(err);
                        return;
                    }

                    // Errors that isRetryableError accepts also wipe chunks, files and ccr, so the
                    // next pass starts from byte zero.
                    if (ChunkUtils.isRetryableError(err)) {
                        clearResumeInfo();
                    }

                    // HANDLED ends the cycle: stopped, reported, or deferred to an alarm. RETRY
                    // repeats the pass at once.
                    RetryResult result = onRetryError(err, 0L);
                    if (result == RetryResult.HANDLED) {
                        return;
                    }
                    continue;
                } catch (RetryException rex) {
                    // RetryException comes from redirectTo and checkExistingTask. Each one spends
                    // a retry, stores the remaining count with cce and sets ccc(5) before the pass
                    // repeats.
                    if (retryCount != null && retryCount.get() > 0) {
                        downloadInfo.cce(retryCount.decrementAndGet());
                        downloadInfo.ccc(5);
                        continue;
                    }

                    if (retryCount != null) {
                        // With the budget spent, cmq() refills it from coe() and keeps going.
                        // Otherwise the cycle ends with 1018. A null counter gives 1043.
                        if (downloadInfo.cmq()) {
                            downloadInfo.ccc(5);
                            retryCount.set(downloadInfo.coe());
                            continue;
                        }

                        onError(new a(1018, String.format(StringCrypto.decryptString(""), String.valueOf(downloadInfo.coe()))));
                    } else {
                        onError(new a(1043, StringCrypto.decryptString("")));
                    }

                    return;
                } catch (Throwable t) {
                    onError(new a(1045, t));
                    return;
                } finally {
                    // Runs after every pass, including continue, so the next pass reopens both
                    // sources instead of reusing released ones.
                    closeFileSession();
                    closeConnection();
                }

                return;
            } while (true);

        } finally {
            boolean isStopped;
            try {
                // handleState returning true stops the worker. An exception it throws is reported,
                // code 1046 unless it is already the exception type caught first, and also counts
                // as a stop.
                isStopped = handleState();
            } catch (Exception exception) {
                if (exception instanceof a) {
                    eventDispatcher.onError((a) exception);
                } else {
                    eventDispatcher.onError(new a(1046, exception));
                }

                isStopped = true;
            }

            if (isStopped) {
                running.set(false);
            } else {
                needsRetry = true;
                Logger2.logDebug(TAG, StringCrypto.decryptString(""));
            }
        }
    }

    /**
     *创建连接并记录响应码
     * @param url 下载地址
     * @param connectCollection 请求头列表
     */
    private void createConnection(String url, List<e> connectCollection) throws a, RetryException {
        // An already open connection is kept. This lets the single-chunk path reuse the connection
        // that handleResponse just read.
        if (connection != null) {
            return;
        }

        try {
            connection = DownloadManager2.connect(downloadInfo.ccs(), downloadInfo.cop(), url, connectCollection);
        } catch (a downloadException) {
            throw downloadException;
        } catch (Throwable t) {
            // A precondition failure wipes resume data through redirectTo, which always throws a
            // RetryException. Other failures go to throwDownloadError.
            if (ChunkUtils.isPreconditionFailed(t)) {
                redirectTo("");
            } else {
                ChunkUtils.throwDownloadError(t, StringCrypto.decryptString(""));
            }
        } finally {
            // Runs even when connecting failed, so the response code is recorded whenever a
            // connection exists. onConnected ignores null.
            onConnected(connection);
        }

        // Reached when the connect call returned null without throwing, so callers never proceed
        // with no connection.
        if (connection == null) {
            Throwable cancel = new IOException(StringCrypto.decryptString(""));
            throw new a(1022, cancel);
        }
    }

    /**
     * 关闭fileSession
     */
    private void closeFileSession() {
        if (fileSession != null) {
            fileSession.close();
            // Nulling matters: createConnection would otherwise keep returning early with a closed
            // source.
            fileSession = null;
        }
    }

    /**
     * 关闭http连接
     */
    private void closeConnection() {
        if (connection != null) {
            connection.release();
            // Nulling lets the next createConnection open a new connection instead of returning
            // the released one.
            connection = null;
        }
    }

    /**
     * 构建文件分段信息
     * 创建新的chunk对象
     * @param offset 偏移量
     * @return 创建好的chunk对象
     */
    private b createSegment(long offset) {
        // Builds a chunk record for this task with index -1, using offset as both starting values
        // and coz() minus offset as its size. For example, 1000 and 400 give 600.
        return new b.ccc(downloadInfo.cce())
                .ccc(-1)
                .ccc(0L)
                .cce(offset)
                .cco(offset)
                .ccm(0L)
                .ccp(downloadInfo.coz() - offset)
                .ccc();
    }

    /**
     * 构造请求头
     */
    private List<e> buildRequestHeaders(b chunk) {
        // cof() is the same value handleResponse later compares with the response header.
        return ChunkUtils.buildRequestHeaders(downloadInfo.com(), downloadInfo.cof(), chunk);
    }

    /**
     * 将暂停/取消状态应用到单线程任务
     */
    private void applyPauseOrCancel() throws a {
        // Runs right after the runner is created, so a pause or cancel that arrived during setup
        // is applied. It writes the same -4 and -2 statuses as handleStopRequest; otherwise resume
        // starts the transfer.
        if (singleTask != null) {
            if (state == WorkerState.CANCELED) {
                downloadInfo.ccc(-4);
                singleTask.cancel();
            } else if (state == WorkerState.PAUSED) {
                downloadInfo.ccc(-2);
                singleTask.pause();
            } else {
                singleTask.resume();
            }
        }
    }

    /**
     * Returns the smallest ccl() among chunks where ccl() does not exceed cch() or cch() is 0. A
     * chunk with ccl() 1000 and cch() 999 is skipped. The result is -1 when not chunked or nothing
     * matches.
     */
    private long findEarliestIncompleteOffset(List<b> list) {
        long minStart = -1;
        if (chunked && list != null && !list.isEmpty()) {
            for (b chunk : list) {
                if (chunk != null && (chunk.ccl() <= chunk.cch()
                        || chunk.cch() == 0) && (minStart == -1 || minStart > chunk.ccl())) {
                    minStart = chunk.ccl();
                }
            }
        }
        return minStart;
    }


    /**
    * Helper to check if download is paused or canceled
    *
    * @return true if paused or canceled, false otherwise
    */
    private boolean isStopped() {
        return state == WorkerState.CANCELED || state == WorkerState.PAUSED;
    }

    /**
     * Helper to handle cancel/pause state
     *
     * @return true if state is cancelled or paused, false otherwise
     */
    private boolean handleStopRequest() {
        // Writing -4 or -2 here is what makes checkDownloadStatus treat the task as stopped
        // quietly on the next start.
        if (isStopped()) {
            if (state == WorkerState.CANCELED) {
                downloadInfo.ccc(-4);
            } else {
                downloadInfo.ccc(-2);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true to stop the worker and false to ask run for another cycle. ERROR, CANCELED,
     * PAUSED, CONTINUE and REDIRECT each make one dispatcher call and stop; CANCELED goes to pause
     * and PAUSED to clearData.
     */
    private  boolean handleState() {
        TrafficMonitor.getInstance().release();
        if (state == WorkerState.ERROR) {
            eventDispatcher.onError(lastError);
        } else if (state == WorkerState.CANCELED) {
            eventDispatcher.pause();
        } else if (state == WorkerState.PAUSED) {
            eventDispatcher.clearData();
        } else if (state == WorkerState.CONTINUE) {
            eventDispatcher.continueDownload();
        } else if (state == WorkerState.REDIRECT) {
            try {
                eventDispatcher.updateFileName(errorMessage);
            } catch (a downloadException) {
                eventDispatcher.onError(downloadException);
            }
        } else {

            // FAILED is reported with the deferred flag false, and another cycle follows.
            if (state == WorkerState.FAILED) {
                eventDispatcher.onFailed(lastError, false);
                return false;
            }else if (state == WorkerState.DONE) {
                return true;
            }

            // A deferred retry is scheduled only if the data is not already complete. The worker
            // stops when the alarm was set, and loops at once when scheduleRetry fell back to
            // IDLE.
            if (state == WorkerState.RETRY_PENDING && !isSingleChunkDone()) {
                boolean continuing;
                Logger2.logDebug(TAG, StringCrypto.decryptString(""));
                scheduleRetry();
                continuing = state == WorkerState.RETRY_PENDING;
                return continuing;
            }

            try {
                // A plain finish is accepted only when checkCanContinue confirms progress.
                // Otherwise the record has been wiped, and false triggers a fresh cycle.
                if (!checkCanContinue()) {
                    return false;
                }

                eventDispatcher.prepare();
            } catch (a downloadException) {
                eventDispatcher.onError(downloadException);
            }
        }

        return true;
    }

    /**
     * For one chunk, complete means coy() is positive and equal to coz(), so 0 and 0 is not
     * complete. For several chunks, all stored chunks must report cca(), and a list of one or none
     * counts as incomplete.
     */
    private boolean isSingleChunkDone() {
        if (downloadInfo.cpk() <= 1) {
            return downloadInfo.coy() > 0
                    && downloadInfo.coy() == downloadInfo.coz();
        } else {
            List<b> chunks = downloadDatabase.queryChunks(downloadInfo.cce());
            if (chunks != null && chunks.size() > 1) {
                for (b chunk : chunks) {
                    if (chunk == null || !chunk.cca()) {
                        return false;
                    }
                }
                return true;
            } else {
                return false;
            }
        }
    }

    private boolean checkCanContinue() {
        // When cmh() holds, coy() is copied into ccm before the check.
        if (downloadInfo.cmh()) {
            downloadInfo.ccm(downloadInfo.coy());
        }

        // Progress is valid when coy() is positive and either cou() holds or coy() equals a
        // positive coz(). For example, 300 of 1000 without cou() fails and resets the task.
        if (downloadInfo.coy() > 0
                && (downloadInfo.cou()
                    || downloadInfo.coz() > 0 && downloadInfo.coy() == downloadInfo.coz())) {
            return true;
        } else {
            downloadInfo.ccc(ResetReason.INVALID_PROGRESS);
            downloadInfo.cpm();
            downloadDatabase.saveTask(downloadInfo);
            downloadDatabase.deleteChunks(downloadInfo.cce());
            ChunkUtils.deleteTaskFiles(downloadInfo);
            return false;
        }
    }


    private void scheduleRetry() {
        // Delay from cme() and coe(). Request code cce() with FLAG_ONE_SHOT gives each task its
        // own one-time service intent to DownloadHandleService.
        long timeout = retryDelayCalculator.computeRange(downloadInfo.cme(), downloadInfo.coe());
        boolean enqueued = false;
        try {
            // setExact exists only from KITKAT on; older releases use set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent(StringCrypto.decryptString(""));
                intent.putExtra(StringCrypto.decryptString(""), downloadInfo.cce());
                intent.setClass(DownloadManager2.getAppContext(), DownloadHandleService.class);
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.uptimeMillis() + timeout, PendingIntent.getService(DownloadManager2.getAppContext(), downloadInfo.cce(), intent, PendingIntent.FLAG_ONE_SHOT));
            } else {
                Intent intent = new Intent(StringCrypto.decryptString(""));
                intent.setClass(DownloadManager2.getAppContext(), DownloadHandleService.class);
                intent.putExtra(StringCrypto.decryptString(""), downloadInfo.cce());
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.uptimeMillis() + timeout, PendingIntent.getService(DownloadManager2.getAppContext(), downloadInfo.cce(), intent, PendingIntent.FLAG_ONE_SHOT));
            }
            enqueued = true;
        }catch(Throwable throwable){
            // A NoSuchMethodError from setExact retries with set. Any other failure leaves
            // enqueued false.
            if (throwable instanceof NoSuchMethodError) {
                try {
                    Intent intent = new Intent(StringCrypto.decryptString(""));
                    intent.setClass(DownloadManager2.getAppContext(), DownloadHandleService.class);
                    intent.putExtra(StringCrypto.decryptString(""), downloadInfo.cce());
                    alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.uptimeMillis() + timeout, PendingIntent.getService(DownloadManager2.getAppContext(), downloadInfo.cce(), intent, PendingIntent.FLAG_ONE_SHOT));
                    enqueued = true;
                }catch (Throwable ignored){
                }
            }
        }
        finally {
            // Only a scheduled alarm moves the task to RETRY_PENDING and persists DELAYED_RETRY.
            // Otherwise IDLE makes handleState return false so run re-runs immediately.
            if (enqueued){
                state = WorkerState.RETRY_PENDING;
                downloadInfo.ccc(FailReason.DELAYED_RETRY);
                downloadDatabase.saveTask(downloadInfo);
            }else{
                state = WorkerState.IDLE;
            }
        }
    }

    private void checkExistingTask() throws RetryException, a {
    // existingTaskId holds this task's own id; newTaskId is the id compareTasks maps this record
    // to.
    int existingTaskId = downloadInfo.cce();
    int newTaskId = DownloadManager2.compareTasks(downloadInfo);
    // cmj() ends the cycle with 1009, which runDownloadCycle turns into CONTINUE.
    if (downloadInfo.cmj()) {
        throw new a(1009, StringCrypto.decryptString(""));
    } else {
        c existingDownloadInfo = downloadDatabase.queryTask(newTaskId);
        if (existingDownloadInfo != null) {
            DownloadEngine checkFailedListener = DownloadManager2.getNetworkChecker();
            // Acts only when a different stored task matches this record, and only when a network
            // checker is registered.
            if (checkFailedListener != null && existingDownloadInfo.cce() != existingTaskId && existingDownloadInfo.ccc(downloadInfo)) {
                // If the checker skips the other task, this task's row is deleted and 1025 ends
                // the cycle as CONTINUE.
                if (checkFailedListener.shouldSkipTask(existingDownloadInfo.cce())) {
                    downloadDatabase.deleteTask(existingTaskId);
                    throw new a(1025, StringCrypto.decryptString(""));
                } else {
                    // Otherwise the other task's chunks are kept in memory before its row and this
                    // task's files are deleted. When cpr() holds on it, its record and chunks are
                    // moved under this id and a RetryException restarts the pass with them.
                    List<b> existingChunks = downloadDatabase.queryChunks(newTaskId);
                    ChunkUtils.deleteTaskFiles(downloadInfo);
                    downloadDatabase.deleteTask(newTaskId);

                    if (existingDownloadInfo != null && existingDownloadInfo.cpr()) {
                        downloadInfo.ccc(existingDownloadInfo, false);
                        downloadDatabase.saveTask(downloadInfo);

                        if (existingChunks != null) {
                            for (b chunk : existingChunks) {
                                chunk.cco(existingTaskId);
                                downloadDatabase.saveChunk(chunk);
                            }
                        }

                        throw new RetryException();
                    }
                }
            }
        }
    }
}


    /**
     * Reached only on a resumed split download, where the count came from the same list. A
     * mismatch raises 1033 instead of reusing ranges that no longer line up.
     */
    private void verifySplitCount(int expectedSegmentCount, List<b> existingChunks)
            throws a {
        if (existingChunks.size() != expectedSegmentCount) {
            throw new a(1033, new IllegalArgumentException());
        }

        startChunkTasks(existingChunks, downloadInfo.coz());
    }

    /**
     * Splits the length evenly, and the last chunk takes the remainder by ending at 0. For
     * example, 1000 bytes over 3 give base 333, starts 0, 333 and 666, and ends 332, 665 and 0.
     * Each chunk is saved before the tasks start, so takeSplittableChunk can find it.
     */
    private void splitIntoChunks(long totalDownloadedSize, int numChunks) throws a {
        long baseSegmentSize = totalDownloadedSize / (long) numChunks;
        long currentSegmentStart = 0;
        int taskId = downloadInfo.cce();
        List<b> newChunks = new ArrayList<>();

        for (int i = 0; i < numChunks; currentSegmentStart += baseSegmentSize) {
            long currentSegmentEnd;
            long initialDownloadedBytes;

            if (i == numChunks - 1) {
                currentSegmentEnd = 0L;
            } else {
                currentSegmentEnd = currentSegmentStart + baseSegmentSize - 1L;

            }
            initialDownloadedBytes = currentSegmentStart;
            b newChunk = new b.ccc(taskId)
                    .ccc(i)
                    .ccc(currentSegmentStart)
                    .cce(initialDownloadedBytes)
                    .cco(initialDownloadedBytes)
                    .ccm(currentSegmentEnd)
                    .ccc();
            newChunks.add(newChunk);

            downloadDatabase.saveChunk(newChunk);

            i++;
        }
        // The count is stored both on the record and in the database, so cpk() and a later resume
        // see it.
        downloadInfo.cco(numChunks);
        downloadDatabase.updateChunkCount(taskId, numChunks);
        startChunkTasks(newChunks, totalDownloadedSize);
    }

    /**
     * Length is cch() minus ccl() plus 1, or the total minus ccl() when cch() is 0. For example,
     * 332 and 0 give 333; 0 and 666 with 1000 give 334. Chunks with no bytes left get no task.
     */
    private void startChunkTasks(List<b> downloadChunks, long totalPieceSize) throws a {
        for (b chunk : downloadChunks) {
            if (chunk != null) {
                long chunkLength;
                if (chunk.cch() == 0) {
                    chunkLength = totalPieceSize - chunk.ccl();
                } else {
                    chunkLength = chunk.cch() - chunk.ccl() + 1L;
                }

                if (chunkLength > 0L) {
                    chunk.ccc(chunkLength);
                    // Only the chunk whose ccb() is 0 may take over the open connection, and only
                    // when cok() holds and cos() does not. A chunk with negative ccb() gets no
                    // task in that branch.
                    if (downloadInfo.cok() && connection != null && !downloadInfo.cos()) {
                        ChunkTask chunkTask;

                        if (chunk.ccb() == 0) {
                            chunkTask = new ChunkTask(chunk, downloadParams, connection, this);
                            chunkTasks.add(chunkTask);
                        } else if (chunk.ccb() > 0) {
                            chunkTask = new ChunkTask(chunk, downloadParams, this);
                            chunkTasks.add(chunkTask);
                        }
                    } else {
                        ChunkTask chunkTask = new ChunkTask(chunk, downloadParams, this);
                        chunkTasks.add(chunkTask);
                    }
                }
            }
        }

        // Tasks are rechecked against state after creation, so a pause or cancel that arrived
        // while building is forwarded instead of submitted.
        List<Callable<Object>> taskList = new ArrayList<Callable<Object>>(chunkTasks.size());
        for (ChunkTask task : chunkTasks) {
            if (state == WorkerState.CANCELED) {
                task.cancel();
            } else if (state == WorkerState.PAUSED) {
                task.pause();
            } else {
                taskList.add(Executors.callable(task));
            }
        }

        if (handleStopRequest()) {
            return;
        } else {
            try {
                DownloadDispatcher.invokeAllTasks(taskList);
            } catch (InterruptedException interruptedexception) {
                throw new a(1020, interruptedexception);
            }
        }
    }

    /**
     * Sets the chunk's size to coz() minus its ccl() and records a count of 1 in memory and in the
     * database before the runner starts.
     */
    private void startSingleTask(b chunk, HttpSource connection) throws a {
        chunk.ccc(downloadInfo.coz() - chunk.ccl());
        downloadInfo.cco(1);
        downloadDatabase.updateChunkCount(downloadInfo.cce(), 1);

        singleTask = new SingleTaskRunner(downloadInfo, connection, chunk, this);
        applyPauseOrCancel();
    }

    /**
     * Splitting is allowed only with a task record, a successful response and a known length. A
     * resumed download also needs more than one stored chunk, so a response that only set
     * rangeSupported downloads as one chunk.
     */
    private boolean canDownload() {
        return downloadInfo != null
                && (!chunked || downloadInfo.cpk() > 1)
                && responseSuccess && !completeLength;
    }

    private void prepareFile(long size, String directory, String name) throws a {
        // With an unknown length there is nothing to reserve or check.
        if (ChunkUtils.isUnknownLength(size)) {
            return;
        }

        DownloadFile fileSession = ChunkUtils.createFileHandle(directory, name);

        try {
            // File.length is 0 for a missing file, so the whole size is needed. For example, size
            // 1000 with 400 bytes on disk needs 600.
            long downloadFileRemainSize = size - new File(directory, name).length();
            long freeSpace = ChunkUtils.getAvailableSpaceBytes(directory);
            if (freeSpace < downloadFileRemainSize) {
                throw new com.ss.android.socialbase.downloader.d.e(freeSpace, downloadFileRemainSize);
            } else if (!downloadInfo.coj() && downloadFileRemainSize > ChunkUtils.getMaxFileSize()) {
                throw new f(ChunkUtils.getMaxFileSize(), downloadFileRemainSize);
            } else {
                try {
                    // Preallocates the full size, not the remainder. The handle is closed in every
                    // case, and close failures are only reported.
                    fileSession.preallocate(size);
                } catch (IOException ioe) {
                    throw new a(1040, ioe);
                }
            }
        } finally {
            if (fileSession != null) {
                try {
                    fileSession.close();
                } catch (Exception ioe) {
                    ErrorReporter2.reportError(ioe);
                }
            }
        }
    }

    private void checkDiskAndPermission() throws g {
        // Fails with 1019 when ccj() requires a permission the app lacks, and with the d exception
        // when cmu() is false.
        if (downloadInfo.ccj()
                && !ChunkUtils.hasPermission(DownloadManager2.getAppContext(), StringCrypto.decryptString(""))) {
            throw new g(1019, String.format(StringCrypto.decryptString(""), StringCrypto.decryptString("")));
        } else if (!downloadInfo.cmu()) {
            throw new d();
        }
    }

    private void checkDirectory() throws a {
        // Codes 1028 and 1029 cover empty cct() and ccr(). A missing directory is created (1030 on
        // failure), and an existing non-directory gives 1031.
        if (TextUtils.isEmpty(downloadInfo.cct())) {
            throw new a(1028, StringCrypto.decryptString(""));
        } else if (TextUtils.isEmpty(downloadInfo.ccr())) {
            throw new a(1029, StringCrypto.decryptString(""));
        } else {
            File downloadDirectory = new File(downloadInfo.cct());
            if (!downloadDirectory.exists()) {
                if (!downloadDirectory.mkdirs()) {
                    throw new a(1030, StringCrypto.decryptString(""));
                }
            } else if (!downloadDirectory.isDirectory()) {
                throw new a(1031, StringCrypto.decryptString(""));
            }
        }
    }

    /**
     * True means the partial data cannot be trusted: a 412 response; a cof() value that differs
     * from a non-empty response header on a successful or partial response; or 201 or 416 after
     * coy() bytes were written.
     */
    private boolean shouldRetryResponse(int code, String knownEtag, String remoteEtag) {
        if (code == 412) {
            return true;
        } else if (!TextUtils.isEmpty(knownEtag) && !TextUtils.isEmpty(remoteEtag)
                && !knownEtag.equals(remoteEtag) && (rangeSupported || responseSuccess)) {
            return true;
        } else {
            return (code == 201 || code == 416) && downloadInfo.coy() > 0;
        }
    }

    /**
     * Wipes chunks and files, clears chunked, stores the given name through ccr and saves the
     * record. It never returns: callers rely on the RetryException to restart the pass.
     */
    private void redirectTo(String name) throws RetryException {
        downloadDatabase.deleteChunks(downloadInfo.cce());
        ChunkUtils.deleteTaskFiles(downloadInfo);
        chunked = false;
        downloadInfo.ccr(name);
        downloadDatabase.saveTask(downloadInfo);
        throw new RetryException();
    }

    /**
     * Reads the response once per probe. It wipes and restarts when the stored data is invalid and
     * records the length, header and file name with the dispatcher. Other codes become errors,
     * 1047 for 403 and 1004 otherwise.
     */
    private void handleResponse(ReadableSource src, long downloadedBytes) throws a, RetryException {
        if (src == null) {
            return;
        }

        try {
            int code = src.read();
            responseSuccess = ChunkUtils.isSuccessResponse(code);
            rangeSupported = ChunkUtils.isPartialSuccess(code);
            String existingEtag = downloadInfo.cof();
            String etagHeader = src.resolve(StringCrypto.decryptString(""));
            if (shouldRetryResponse(code, existingEtag, etagHeader)) {
                // Only an HttpSource may trigger a restart. The connectHttp source raises 1002
                // instead, which makes runDownloadCycle switch to the fallback connection.
                if (!(src instanceof HttpSource)) {
                    throw new com.ss.android.socialbase.downloader.d.c(1002, code, "");
                }

                String name = "";
                // The header value is passed on unless it equals cof(), in which case an empty
                // name is passed to redirectTo.
                if (!TextUtils.isEmpty(existingEtag) && existingEtag.equals(etagHeader)) {
                    etagHeader = name;
                }
                redirectTo(etagHeader);
            }

            if (responseSuccess || rangeSupported) {
                // A full, non-partial response while resuming from a positive offset cannot be
                // appended to the existing data, so the data is wiped and the pass restarted.
                if (!rangeSupported && downloadedBytes > 0L) {
                    if (!(src instanceof HttpSource)) {
                        throw new a(1004, StringCrypto.decryptString(""));
                    }
                    redirectTo("");
                }

                long totalBytes = ChunkUtils.readLongValue(src);
                // A file name is picked from the response only when the record has none yet.
                String resolvedName = TextUtils.isEmpty(this.downloadInfo.ccr()) ?
                        ChunkUtils.pickFileName(src, this.downloadInfo.ccd()) : "";

                completeLength = ChunkUtils.isUnknownLength(totalBytes);
                if (!completeLength && totalBytes == 0L && !(src instanceof HttpSource)) {
                    throw new a(1004, "");
                }

                // A known length counts from the offset, so the offset is added back. For example,
                // offset 400 with 600 reported gives 1000; an unknown length passes through
                // unchanged.
                long chunkTotal = completeLength ? totalBytes : downloadedBytes + totalBytes;
                eventDispatcher.recordChunk(chunkTotal, etagHeader, resolvedName);
            } else if (code == 403) {
                throw new a(1047, StringCrypto.decryptString(""));
            } else {
                String errorMessage = StringCrypto.decryptString("") + code;
                throw new com.ss.android.socialbase.downloader.d.c(1004, code, errorMessage);
            }
        } catch (a | RetryException ex) {
            throw ex;
        } catch (Throwable th) {
            ChunkUtils.throwDownloadError(th, StringCrypto.decryptString(""));
        }

    }

    public boolean isRunning() {
        return running.get();
    }

    public int getTaskId() {
        return downloadInfo.cce();
    }

    public void startDispatch() {
        eventDispatcher.start();
    }

    private void updateChunkState(List<b> downloadChunks) {
        if (downloadInfo == null) {
            return;
        }

        // Decides where to resume: only when cpr() holds, from coy() for one chunk, or from the
        // sum of stored chunks when their number matches cpk(). For example, cpk() 3 with two
        // stored chunks gives 0, which wipes and restarts.
        boolean isMultipleChunks = downloadInfo.cpk() > 1;

        long totalResumeOffset = 0;

        if (downloadInfo.cpr()) {
            if (!isMultipleChunks) {
                totalResumeOffset = downloadInfo.coy();
            } else if (downloadChunks != null && downloadInfo.cpk() == downloadChunks.size()) {
                totalResumeOffset = ChunkUtils.sumTaskSize(downloadChunks);
            }
        }

        // The computed offset, even 0, is written back with ccc before chunked is decided.
        downloadInfo.ccc(totalResumeOffset);

        // 没有可续传的进度时清除已有分片和临时文件
        if (totalResumeOffset > 0) {
            chunked = true;
        } else {
            chunked = false;
            downloadDatabase.deleteChunks(downloadInfo.cce());
            ChunkUtils.deleteTaskFiles(downloadInfo);
        }
    }

    @Override
    public boolean onBytesRead(long offset) {
        // The dispatcher's answer is returned to the reporting chunk task unchanged.
        return eventDispatcher.onBytesRead(offset);
    }

    @Override
    public void onChunkDone(ChunkTask chunkTask) {
        // Single-chunk mode keeps no task list, so only split downloads remove finished tasks. The
        // lock pairs with the clone-based readers.
        if (!singleChunk) {
            synchronized (this) {
                chunkTasks.remove(chunkTask);
            }
        }
    }

    @Override
    public boolean shouldRetry(a downloadException) {
        // Range errors are always retried. In single-chunk mode the task files are deleted first,
        // and errorRecorded limits that to once.
        boolean isCanceledError = ChunkUtils.isRangeNotSatisfiable(downloadException);

        if (isCanceledError) {
            // 单分片下载时只清理一次缓存
            if (singleChunk && !errorRecorded) {
                ChunkUtils.deleteTaskFiles(downloadInfo);
                this.errorRecorded = true;
            }
            return true;
        }

        // Returns false for the g exception type. Otherwise it returns true while retries remain,
        // when cpc() holds, or when the cause is an SSLHandshakeException and cpo() holds.
        return !((this.retryCount == null || this.retryCount.get() <= 0)
                && (!downloadInfo.cpc())
                && (downloadException == null || downloadException.getCause() == null
                    || !(downloadException.getCause() instanceof SSLHandshakeException)
                        || !downloadInfo.cpo())
                || downloadException != null && downloadException instanceof g);
    }

    @Override
    public void onError(a exception) {
        Logger2.logDebug(TAG, StringCrypto.decryptString("") + exception.getMessage());
        state = WorkerState.ERROR;
        lastError = exception;

        try {
            ArrayList<ChunkTask> clones = (ArrayList<ChunkTask>) chunkTasks.clone();
            for (ChunkTask chunkTask : clones) {
                if (chunkTask != null) {
                    chunkTask.cancel();
                }
            }
        } catch (Throwable th) {
            ErrorReporter2.reportError(th);
        }
    }

    /**
     * 清理下载信息
     */
    private void clearResumeInfo() {
        try {
            downloadDatabase.deleteChunks(downloadInfo.cce());
            ChunkUtils.deleteTaskFiles(downloadInfo);
            chunked = false;
            downloadInfo.ccr("");
            downloadDatabase.saveTask(downloadInfo);
        } catch (Throwable throwable) {
            ErrorReporter2.reportError(throwable);
        }
    }

    @Override
    public void onFailed(a exception, boolean shouldClearCache) {
        Logger2.logDebug(TAG, StringCrypto.decryptString(""));
        // FAILED makes handleState report the failure and start another cycle.
        state = WorkerState.FAILED;
        lastError = exception;

        try {
            ArrayList<ChunkTask> clones = (ArrayList<ChunkTask>) this.chunkTasks.clone();
            for (ChunkTask chunkTask : clones) {
                if (chunkTask != null) {
                    chunkTask.cancel();
                }
            }
        } catch (Throwable throwable) {
            ErrorReporter2.reportError(throwable);
        }

        // With shouldClearCache false, resume data is cleared without calling tryRetryOnError.
        // With true, tryRetryOnError spends a retry first, and the data is cleared only when it
        // returns false.
        if (!shouldClearCache || !tryRetryOnError(exception)) {
            clearResumeInfo();
        }
    }

    @Override
    public RetryResult onRetryError(a exception, long offset) {
        lastError = exception;
        // Stores the negated offset through cco and persists it. runDownloadCycle passes 0.
        downloadInfo.cco(-offset);
        downloadDatabase.saveTask(downloadInfo);

        if (isStopped()) {
            return RetryResult.HANDLED;
        }

        if (tryRetryOnError(exception)) {
            return RetryResult.HANDLED;
        }

        // checkTimeoutRetry may defer to an alarm. The dispatcher learns whether it did, and
        // RETRY_PENDING ends the cycle so handleState can schedule it.
        checkTimeoutRetry();
        eventDispatcher.onFailed(exception, state == WorkerState.RETRY_PENDING);

        return state == WorkerState.RETRY_PENDING
                ? RetryResult.HANDLED
                : RetryResult.RETRY;
    }

    /**
     * 返回 true 表示已上报错误，不再重试
     */
    private boolean tryRetryOnError(a exception) {
        if (retryCount != null) {

            boolean exhausted = false;

            // An empty budget is refilled from coe() when cmq() holds, or when the cause is an
            // SSLHandshakeException and cpo() holds, which also sets ccr(true). Otherwise the
            // error is reported with the counts. A refill skips this round's decrement.
            if (retryCount.get() <= 0) {
                if (downloadInfo.cmq()) {
                    retryCount.set(downloadInfo.coe());
                }
                else if (exception == null || exception.getCause() == null
                        || !(exception.getCause() instanceof SSLHandshakeException)
                        || !downloadInfo.cpo()) {
                    exception = new a(exception.a(), String.format(StringCrypto.decryptString(""), String.valueOf(retryCount), String.valueOf(downloadInfo.coe()), exception.b()));
                    onError(exception);
                    return true;
                } else {
                    retryCount.set(downloadInfo.coe());
                    downloadInfo.ccr(true);
                }
                exhausted = true;
            }

            // Spends a retry unless the task already waits for an alarm. For example, 2 becomes 1,
            // stored with cce.
            if (state != WorkerState.RETRY_PENDING && !exhausted) {
                int retryLeft = retryCount.decrementAndGet();
                downloadInfo.cce(retryLeft);
            }

            return false;
        }

        a retry = new a(1043, StringCrypto.decryptString(""));
        onError(retry);
        return true;
    }


    /**
     * Extends Throwable so it must be declared and is caught apart from the exception types above.
     * The private constructor means only this class raises it.
     */
    class RetryException extends Throwable {
        private RetryException() {
        }
    }

    /**
     * Synchronized so concurrent chunk tasks cannot claim the same piece. Returns null unless
     * there are at least two chunks; otherwise it returns the first piece findSplittableChunk
     * offers from the stored chunks in order.
     */
    @Override
    public synchronized b takeSplittableChunk(int targetChunkIndex) {
        if (downloadInfo.cpk() < 2) {
            return null;
        }


        List<b> chunks = this.downloadDatabase.queryChunks(this.downloadInfo.cce());

        if (chunks != null && !chunks.isEmpty()) {

            for (int i = 0; i < chunks.size(); i++) {
                b chunkCandidate = chunks.get(i);
                if (chunkCandidate != null) {
                    b newChunk = findSplittableChunk(chunkCandidate, targetChunkIndex);
                    if (newChunk != null) {
                        return newChunk;
                    }
                }
            }

            return null;
        } else {
            return null;
        }
    }

    @Override
    public void onConnected(ReadableSource src) {
        // Records the response code with ccp and the ErrorMessages text for it with cce. Failures
        // are only reported, so a bad source cannot break connecting.
        if (src != null) {
            try {
                int responseCode = src.read();
                this.downloadInfo.ccp(responseCode);
                this.downloadInfo.cce(ErrorMessages.getErrorMessage(responseCode));
            } catch (Throwable throwable) {
                ErrorReporter2.reportError(throwable);
            }
        }
    }

    private b findSplittableChunk(b chunkCandidate, int targetChunkIndex) {
        // Only chunks whose cce() holds are considered, and ccm(true) supplies the remaining
        // amount that is logged and compared below.
        if (!chunkCandidate.cce()) {
            return null;
        }

        boolean needsSplitting = false;
        b splittableChunk = null;
        long remainingBytesToDownload = chunkCandidate.ccm(true);
        Logger2.logDebug(TAG, StringCrypto.decryptString("") + remainingBytesToDownload + StringCrypto.decryptString("") + targetChunkIndex);

        // An unsplit chunk is divided into cpk() pieces only when more than SizeLimits.smallSize
        // remains and ccu() holds. The pieces are persisted before one is handed out.
        if (!chunkCandidate.cci()) {
            if (remainingBytesToDownload > SizeLimits.smallSize && this.downloadInfo.ccu()) {
                List<b> newChunks = chunkCandidate.ccc(this.downloadInfo.cpk(), this.downloadInfo.coz());
                if (newChunks != null) {
                    for (b newChunk : newChunks) {
                        this.downloadDatabase.updateChunk(newChunk);
                    }
                }

                needsSplitting = true;
            }
        } else {
            needsSplitting = true;
        }
        if (needsSplitting && chunkCandidate.cci()) {
            // Child 0 is skipped. A child is taken when its ccb() is negative, or when neither
            // cca() nor ccm() holds.
            for (int i = 1; i < chunkCandidate.ccd().size(); i++) {
                b descendentChunk = chunkCandidate.ccd().get(i);
                if (descendentChunk != null) {
                    Logger2.logDebug(TAG,
                            StringCrypto.decryptString("") + descendentChunk.ccb() +
                            StringCrypto.decryptString("") + descendentChunk.ccl() +
                            StringCrypto.decryptString("") + descendentChunk.ccs() +
                            StringCrypto.decryptString("") + descendentChunk.ccz()
                    );

                    if (descendentChunk.ccb() < 0 ||
                            !descendentChunk.cca() &&
                                    !descendentChunk.ccm()) {
                        splittableChunk = descendentChunk;
                        break;
                    }
                }
            }

            if (splittableChunk != null) {
                long totalDownloadedBytes = chunkCandidate.ccl();
                Logger2.logDebug(TAG,
                        StringCrypto.decryptString("") + chunkCandidate.ccb() +
                        StringCrypto.decryptString("") + totalDownloadedBytes +
                        StringCrypto.decryptString("") + targetChunkIndex +
                        StringCrypto.decryptString("") + splittableChunk.ccb());

                // The claim is written to the database first, then applied in memory, so a later
                // query sees the child as owned by targetChunkIndex.
                this.downloadDatabase.updateChunkRange(splittableChunk.ccn(), splittableChunk.ccb(),
                        splittableChunk.cco(), targetChunkIndex);
                splittableChunk.ccm(targetChunkIndex);
                splittableChunk.ccc(true);
            }

            return splittableChunk;
        } else {
            return null;
        }
    }

    private void checkTimeoutRetry() {
        // Only a task not already waiting, with an alarm manager and cmp() true, is considered. A
        // positive delay switches to RETRY_PENDING; zero leaves the state unchanged, so
        // onRetryError answers RETRY.
        boolean retry = state != WorkerState.RETRY_PENDING;
        if (retry && this.alarmManager != null && this.downloadInfo.cmp()) {
            long timeout = retryDelayCalculator.computeRange(downloadInfo.cme(), downloadInfo.coe());
            if (timeout > 0L) {
                this.state = WorkerState.RETRY_PENDING;
            }
        }
    }
}
