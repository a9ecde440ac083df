/*
 * Runs one download task's state machine. Each public entry point updates the task record
 * taskInfo, persists the change through the DownloadStore, and sends a numeric status into
 * dispatchStatusInternal. That dispatcher rereads the callbacks from the DownloadTaskBuilder,
 * writes the status into taskInfo and calls the matching method on the fail-callback listener. It
 * then either posts a message to the main Handler or passes the status to the engine from
 * DownloadManager2. Progress from onBytesRead is throttled by a byte threshold and a time interval
 * that recordChunk reads from taskInfo; before recordChunk both are zero, so every read passes.
 */
package app.download.ipc;

import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.exception.g;
import com.ss.android.socialbase.downloader.segment.c;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadController {
    private static final String TAG = "";

    /**
     * Set by recordChunk and cleared by the next checkProgress call that is not at completion, so
     * the first progress tick after a connection writes status 4 into taskInfo directly.
     */
    private boolean reported = false;
    private volatile long lastCheckTime = 0L;
    /**
     * Byte count that pendingBytes must reach before a notification is allowed; taken from
     * taskInfo.ccp(offset) in recordChunk.
     */
    private long reportThreshold;
    /**
     * Used as a millisecond interval: once this much uptime has passed since lastCheckTime a
     * notification is allowed; taken from taskInfo.cmb().
     */
    private int speedSampleCount;

    /**
     * Bytes read since the last allowed notification; reset to zero when a notification passes and
     * in onFailed.
     */
    private final AtomicLong pendingBytes = new AtomicLong();

    /**
     * May be null, in which case dispatchStatusInternal never posts and uses the engine path
     * instead.
     */
    private final Handler mainHandler;
    private final DownloadStore store;

    private DownloadTaskBuilder taskConfig;
    private c taskInfo;
    private DownloadTaskListener progressListener;
    private DownloadTaskListener notifier;
    private DownloadTaskListener eventListener;
    private LegacyDownloadListener interceptor;
    private JsonConvertible eventSink;

    /**
     * Makes the very first onBytesRead notify regardless of both thresholds.
     */
    private boolean firstCallDone = false;

    /**
     * Callbacks are copied from the builder here and again on every dispatch, so later changes on
     * the builder are picked up.
     */
    public DownloadController(DownloadTaskBuilder taskConfig, Handler mainHandler) {
        this.taskConfig = taskConfig;
        loadConfig();
        this.mainHandler = mainHandler;
        this.store = DownloadManager2.getTaskScheduler();
    }

    /**
     * A null builder leaves the current task record and callbacks untouched.
     */
    private void loadConfig() {
        if (taskConfig == null) {
            return;
        }
        taskInfo = taskConfig.getTaskInfo();
        progressListener = taskConfig.getCompleteCallback();
        notifier = taskConfig.getHeaderProvider();
        eventListener = taskConfig.getFailCallback();
        interceptor = taskConfig.getPathResolver();
        eventSink = taskConfig.getEventHook();
    }

    /**
     * Returns without queuing when taskInfo.cmi() is true; otherwise status 1 is written to the
     * record before the asynchronous submit.
     */
    public void start() {
        if (taskInfo.cmi()) {
            return;
        }

        taskInfo.ccc(1);
        submitTask();
    }

    /**
     * Queuing and the status-1 dispatch run on the download pool, not on the caller's thread; if
     * DownloadManager2 has no pool, nothing is queued and no status is sent.
     */
    private void submitTask() {
        Executor executor = DownloadManager2.getDownloadPool();
        if (executor == null) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                store.onTaskQueued(taskInfo.cce());
                dispatchStatus(1, null);
            }
        });
    }

    /**
     * When taskInfo.cmi() is true it only calls taskInfo.cmd(). Otherwise it records the resume
     * and dispatches 2, preceded by 6 when taskInfo.cpi() is true. Status 6 is stored as 2, so
     * both paths leave the record at 2.
     */
    public void resume() {
        if (taskInfo.cmi()) {
            taskInfo.cmd();
            return;
        }

        store.onTaskResumed(taskInfo.cce());
        if (taskInfo.cpi()) {
            dispatchStatus(6, null);
        }
        dispatchStatus(2, null);
    }

    /**
     * Offset and method always go into taskInfo, but the token only when the record has none yet,
     * checked via taskInfo.ccr(). A store failure is reported without stopping the status-3
     * dispatch. Afterwards the throttle values are refreshed and reported is set.
     */
    public void recordChunk(long offset, String method, String token) {
        taskInfo.ccm(offset);
        taskInfo.cco(method);

        if (!TextUtils.isEmpty(token) && TextUtils.isEmpty(taskInfo.ccr())) {
            taskInfo.ccm(token);
        }

        try {
            store.onTaskConnected(taskInfo.cce(), offset, method, token);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }

        dispatchStatus(3, null);
        reportThreshold = taskInfo.ccp(offset);
        speedSampleCount = taskInfo.cmb();
        reported = true;
    }

    /**
     * Synchronized so pendingBytes, lastCheckTime and firstCallDone change together per read.
     * Returns whether this read was allowed to notify, and always false once the downloaded count
     * equals the total.
     */
    public synchronized boolean onBytesRead(long bytesRead) {
        pendingBytes.addAndGet(bytesRead);
        taskInfo.cco(bytesRead);

        long now = SystemClock.uptimeMillis();
        boolean shouldNotifyListener = shouldNotify(now);
        return checkProgress(now, shouldNotifyListener);
    }

    /**
     * For -4 the dispatcher stops right after the listener call, so pausing sends no Handler
     * message and no engine update.
     */
    public void pause() {
        dispatchStatus(-4, null);
    }

    /**
     * Writes -2 to the record first, then persists with the current downloaded count. Only
     * SQLiteException is caught; any other exception skips the dispatch.
     */
    public void clearData() {
        taskInfo.ccc(-2);

        try {
            store.onTaskCleared(taskInfo.cce(), taskInfo.coy());
        } catch (SQLiteException e) {
            ErrorReporter2.report(e);
        }

        dispatchStatus(-2, null);
    }

    public void removeTask() {
        taskInfo.ccc(-7);

        try {
            store.onTaskRemoved(taskInfo.cce());
        } catch (SQLiteException e) {
            ErrorReporter2.report(e);
        }

        dispatchStatus(-7, null);
    }

    /**
     * pendingBytes is reset so a later session's throttle starts from zero; allowRetry selects
     * status 7 over 5 in handleFailure.
     */
    public void onFailed(a error, boolean allowRetry) {
        taskInfo.ccm(false);
        pendingBytes.set(0L);
        handleFailure(error, allowRetry);
    }

    public void onError(a error) {
        taskInfo.ccm(false);
        handleError(error);
    }

    /**
     * A SQLiteFullException cause goes straight to the fallback store call. Otherwise the normal
     * write is tried, and the fallback is used only if that throws SQLiteException. Status -1 is
     * dispatched in every case.
     */
    private void handleError(a error) {
        if (error != null && error.getCause() != null && error.getCause() instanceof SQLiteFullException) {
            try {
                store.onTaskFailedFallback(taskInfo.cce());
            } catch (SQLiteException e) {
                ErrorReporter2.report(e);
            }
        } else {
            try {
                store.onTaskFailed(taskInfo.cce(), taskInfo.coy());
            } catch (SQLiteException e) {
                try {
                    store.onTaskFailedFallback(taskInfo.cce());
                } catch (SQLiteException e1) {
                    ErrorReporter2.report(e1);
                }
            }
        }

        dispatchStatus(-1, error);
    }

    /**
     * Checks run in order: a downloaded count differing from the total fails with 1027 unless
     * taskInfo.cou() is true, a non-positive downloaded count with 1026, and a non-positive total
     * with 1044, again unless cou(). Example: coy()=500, coz()=1000 and cou() false gives 1027.
     * Each failure goes through onError and returns rather than throwing.
     */
    public void prepare() throws a {
        taskInfo.ccm(false);
        if (!taskInfo.cou() && taskInfo.coy() != taskInfo.coz()) {
            Logger2.logDebug(TAG, taskInfo.cco());
            onError(new g(1027, StringCrypto.decryptString("") + taskInfo.coh()));
            return;
        }

        if (taskInfo.coy() <= 0L) {
            Logger2.logDebug(TAG, taskInfo.cco());
            onError(new g(1026, StringCrypto.decryptString("") + taskInfo.coh()));
            return;
        }

        if (!taskInfo.cou() && taskInfo.coz() <= 0L) {
            Logger2.logDebug(TAG, taskInfo.cco());
            onError(new g(1044, StringCrypto.decryptString("") + taskInfo.coh()));
            return;
        }

        ChunkUtils.moveTempFileToTarget(taskInfo);
        PreflightResult preflight = taskInfo.cpd();
        // Any preflight result other than OK fails with 1034; a result not named in the chain
        // below keeps an empty message.
        if (preflight != PreflightResult.OK) {
            String message = "";
            if (preflight == PreflightResult.ERROR_B) {
                message = StringCrypto.decryptString("");
            } else if (preflight == PreflightResult.ERROR_C) {
                message = StringCrypto.decryptString("");
            } else if (preflight == PreflightResult.ERROR_D) {
                message = StringCrypto.decryptString("");
            }

            onError(new a(1034, message));
            return;
        }

        taskInfo.ccp(false);
        // -3 is dispatched before the store writes, so listeners see it even if a store call then
        // throws.
        dispatchStatus(-3, null);
        store.onTaskSizeConfirmed(taskInfo.cce(), taskInfo.coz());
        store.onTaskFinished(taskInfo.cce());
    }

    /**
     * Same completion tail as prepare, without the checks or the file move.
     */
    public void continueDownload() {
        dispatchStatus(-3, null);
        store.onTaskSizeConfirmed(taskInfo.cce(), taskInfo.coz());
        store.onTaskFinished(taskInfo.cce());
    }

    /**
     * The record is stored before the rename; if the rename throws, no status is sent.
     */
    public void updateFileName(String fileName) throws a {
        store.updateTaskInfo(taskInfo);
        ChunkUtils.renameToTargetFile(taskInfo, fileName);
        dispatchStatus(-3, null);
    }

    /**
     * At completion it only persists progress and returns false, dispatching nothing. Otherwise it
     * dispatches 4 and asks for a Handler post only when taskInfo.cmz() is true and this read
     * passed the throttle.
     */
    private boolean checkProgress(long now, boolean shouldNotify) {
        long downloaded = taskInfo.coy();
        long total = taskInfo.coz();

        if (downloaded == total) {
            try {
                store.onTaskProgress(taskInfo.cce(), taskInfo.coy());
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
            return false;
        }

        if (reported) {
            reported = false;
            taskInfo.ccc(4);
        }

        dispatchStatusInternal(4, null, taskInfo.cmz() && shouldNotify);
        return shouldNotify;
    }

    /**
     * Example: with reportThreshold 65536 and an interval of 500, 40000 pending bytes after 300 ms
     * gives false. Reaching 70000 bytes, or 500 ms, gives true and resets both counters.
     */
    private boolean shouldNotify(long now) {
        if (!firstCallDone) {
            firstCallDone = true;
            return true;
        }

        // notify once enough bytes have accumulated or enough time has passed
        long elapsed = now - lastCheckTime;
        boolean should = pendingBytes.get() >= reportThreshold || elapsed >= speedSampleCount;
        if (should) {
            lastCheckTime = now;
            pendingBytes.set(0L);
        }
        return should;
    }

    /**
     * The store is told the task stopped before status 7 (retry allowed) or 5 is dispatched.
     */
    private void handleFailure(a error, boolean allowRetry) {
        store.onTaskStopped(taskInfo.cce());
        int status = allowRetry ? 7 : 5;
        dispatchStatus(status, error);
    }

    private void dispatchStatus(int status, a error) {
        dispatchStatusInternal(status, error, true);
    }

    /**
     * Once the record holds -3, later status-4 ticks are dropped, so progress cannot overwrite -3.
     * The interceptor and stats reporter run before the new status is written, so they still see
     * the old stored value.
     */
    private void dispatchStatusInternal(int status, a error, boolean notify) {
        if (taskInfo.ccl() == -3 && status == 4) {
            return;
        }

        loadConfig();
        if (StatusCodes.isNetworkError(status)) {
            taskInfo.coa();
        }

        // Exceptions from the interceptor are swallowed so a throwing callback cannot stop the
        // dispatch.
        if (interceptor != null && StatusCodes.isWaiting(status)) {
            try {
                interceptor.onStatusChanged(taskInfo, error, status);
            } catch (Throwable ignored) {
            }
        }

        if (StatusCodes.isWaiting(status)) {
            DownloadStatsReporter.report(eventSink, taskInfo, error, status);
        }

        // Status 6 is stored as 2 and -6 as -3; listeners and the Handler still receive the
        // original value.
        if (status == 6) {
            taskInfo.ccc(2);
        } else if (status == -6) {
            taskInfo.ccc(-3);
        } else {
            taskInfo.ccc(status);
        }

        // After storing -3 or -1, a PENDING flag becomes RESET and an UNSET name state becomes
        // RESOLVED.
        if (taskInfo.ccl() == -3 || taskInfo.ccl() == -1) {
            if (taskInfo.cmr() == StatusFlag.PENDING) {
                taskInfo.ccc(StatusFlag.RESET);
            }
            if (taskInfo.coh() == NameState.UNSET) {
                taskInfo.ccc(NameState.RESOLVED);
            }
        }

        notifyListener(status, error);
        if (status == -4) {
            return;
        }

        // Posts only when notify is set and a Handler exists, and either a complete callback
        // exists or the header provider exists with taskInfo.coq() true. The message's what is the
        // status, arg1 is taskInfo.cce() and obj is the error. Otherwise the engine receives the
        // status, if DownloadManager2 has one.
        if (notify && (progressListener != null || (notifier != null && taskInfo.coq())) && mainHandler != null) {
            mainHandler.obtainMessage(status, taskInfo.cce(), 0, error).sendToTarget();
            return;
        }

        DownloadEngine checker = DownloadManager2.getNetworkChecker();
        if (checker != null) {
            checker.onStatusUpdate(taskInfo.cce(), status);
        }
    }

    /**
     * Statuses without a case here, such as 3, 5 and 7, call nothing. Status -7 calls logInfo only
     * when the listener is an AbstractDownloadLogger.
     */
    private void notifyListener(int status, a error) {
        if (eventListener == null) {
            return;
        }

        switch (status) {
            case -7:
                if (eventListener instanceof AbstractDownloadLogger) {
                    ((AbstractDownloadLogger) eventListener).logInfo(taskInfo);
                }
                break;
            case -6:
                eventListener.onPaused(taskInfo);
                break;
            case -4:
                eventListener.onSuccess(taskInfo);
                break;
            case -3:
                eventListener.onCanceled(taskInfo);
                break;
            case -2:
                eventListener.onProgress(taskInfo);
                break;
            case -1:
                eventListener.onStartedWithSetting(taskInfo, error);
                break;
            case 1:
                eventListener.onStarted(taskInfo);
                break;
            case 2:
                eventListener.onRetry(taskInfo);
                break;
            case 4:
                eventListener.onFailed(taskInfo);
                break;
            case 6:
                eventListener.onCompleted(taskInfo);
                break;
        }
    }
}
