/*
 * Runs one download task from start to finish on a worker thread. It validates the task, prepares
 * a temp file, and probes candidate URLs until one answers 200 or a usable 302. It then splits the
 * file into one or two byte ranges and hands each range to a DownloadThread on the shared
 * executor. The run thread waits on a lock that segment callbacks notify, then sums progress,
 * checks length and hash, and renames the file into place. Status changes go to the Handler as
 * messages whose what is the task status. A failed first attempt can lead to one more attempt
 * through the primary host, and a diff download can fall back to the full package.
 */
package com.huawei.updatesdk.sdk.service.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.huawei.updatesdk.sdk.foundation.log.core.impl.HiAppLog;
import com.huawei.updatesdk.sdk.util.FileDigests;
import com.huawei.updatesdk.sdk.util.StringUtils;
import com.huawei.updatesdk.sdk.util.net.NetworkHelper;
import com.huawei.updatesdk.sdk.service.context.AppContextHolder;
import com.huawei.updatesdk.sdk.service.download.bean.DownloadSegment;
import com.huawei.updatesdk.sdk.service.download.bean.DownloadStats;
import com.huawei.updatesdk.sdk.service.download.bean.DownloadTask;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Future;

import app.download.ipc.StringCrypto;

/**
 * Serves both as the Runnable for the task and as the DownloadCallback2 that its segment threads
 * report to. Callbacks arrive on segment threads while run() executes on its own thread, so
 * waiting and waking go through lock.
 */
public class DownloadWorker implements DownloadCallback2, Runnable {
    /**
     * Files smaller than this many bytes (2 MiB) get a single segment in splitSegments; files of
     * this size or larger are split into two.
     */
    private static final long MIN_SEGMENT_SIZE = 2097152;
    /**
     * Storage and completion sink. createState decides where the temp file may live, and
     * onFinished receives the final path. It can be replaced through setDownloadCallback before
     * run starts.
     */
    private DownloadCallback taskStore = new com.huawei.updatesdk.service.deamon.download.DaemonDownloadCallback();
    /**
     * Once this is false, every later checkCancelled throws, and waitForSegments stops waiting.
     */
    private volatile boolean running = true;
    /**
     * Set only after validation and rename both succeed. run() uses it to choose between the
     * completion path and the failure path.
     */
    private boolean finished = false;
    /**
     * Progress percentage at the start of the current attempt. updateProgress compares the gain
     * since then against 5 points to pick its reporting interval.
     */
    private int progressBase = 0;
    /**
     * Values from the last progress report. They throttle further reports, and they give the byte
     * count and elapsed time for the speed estimate.
     */
    private int lastProgress = 0;
    private long lastReportTime = 0L;
    private long lastBytes = 0L;
    /**
     * First segment failure of the current attempt; later failures do not replace it. runDownload
     * clears it when an attempt starts and rethrows it after the segments stop.
     */
    private DownloadException pendingError = null;
    /**
     * Monitor that segment callbacks notify and that waitForSegments waits on.
     */
    private Object lock = new byte[0];
    /**
     * Threads started by the latest startSegments call, which clears the list first. Both the
     * completion checks and cancelSegments iterate only this list.
     */
    private List<DownloadThread> segmentWorkers = new ArrayList<>();
    /**
     * Set whenever the downloaded data was discarded: a failed validation, a missing file at
     * rename, or segment error 122. doDownload keeps it only while the task has retries left, and
     * may then wait for the user's network choice. resumeIfNeeded clears it and posts status 10.
     */
    private boolean retryPending = false;
    /**
     * Set at the very end of run(). After that, segment callbacks return without acting.
     */
    private boolean stopped = false;
    /**
     * Set by a redirect that isHttpUrl accepts on a non-primary attempt, by a hash mismatch, or by
     * segment error 106 or 122. After the first attempt, doDownload pauses the manager and clears
     * this flag.
     */
    private boolean redirected = false;
    /**
     * After startSegments, this stays true only if every segment began with zero downloaded bytes.
     * runDownload marks the record as a full download only when it is false.
     */
    private boolean segmentsStarted = false;
    private DownloadStats speedStats = new DownloadStats();
    /**
     * Attempt number, 1 or 2, used only in log messages.
     */
    private int attempt = 0;
    private DownloadTask task;
    private Handler handler;

    /**
     * Clears any actual URL left from an earlier run, so the first connect starts without a
     * previous target.
     */
    public DownloadWorker(DownloadTask downloadTask, Handler handler) {
        this.task = downloadTask;
        this.task.setActualUrl(null);
        this.handler = handler;
    }

    @Override // com.huawei.updatesdk.sdk.service.download.DownloadCallback2
    public void onSegmentFinished() {
        if (this.stopped) {
            return;
        }
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }

    @Override // com.huawei.updatesdk.sdk.service.download.DownloadCallback2
    public void onSegmentFailed(DownloadException downloadException) {
        if (this.stopped) {
            return;
        }
        HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + downloadException.getErrorCode() + StringCrypto.decryptString("") + downloadException.getErrorMessage());
        if (this.pendingError == null) {
            this.pendingError = downloadException;
        }
        cancelSegments();
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }

    @Override // com.huawei.updatesdk.sdk.service.download.DownloadCallback2
    public void onProgressChanged() {
        if (this.stopped) {
            return;
        }
        updateProgress(false);
    }

    public void setDownloadCallback(DownloadCallback downloadCallback) {
        this.taskStore = downloadCallback;
    }

    /**
     * Latches the task's interrupted flag into running, so once an interrupt is seen the worker
     * stays cancelled. Interrupt reason 3 gives error 104, and any other reason gives 105. Both
     * codes are fatal in isFatalError, and handleError maps them to a status through
     * updateStatusOnError.
     */
    protected void checkCancelled() throws DownloadException {
        if (this.task.interrupted && this.running) {
            this.running = false;
        }
        if (!this.running) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.task.getInterruptReason());
            int errorCode = this.task.getInterruptReason() == 3 ? 104 : 105;
            throw new DownloadException(errorCode, StringCrypto.decryptString("") + this.task.getInterruptReason());
        }
    }

    /**
     * Null yields false. Otherwise the string is lower-cased with the default locale and tested
     * against a fixed prefix. The result chooses primary-only mode, the URL type and how redirects
     * are handled.
     */
    static boolean isHttpUrl(String str) {
        if (str == null) {
            return false;
        }
        return str.toLowerCase(Locale.getDefault()).startsWith(StringCrypto.decryptString(""));
    }

    /**
     * Unavailable storage raises 121, and failure to set up the temp file raises 102. Both are
     * fatal, so they stop the download without a second attempt.
     */
    private boolean prepareStorage() throws DownloadException {
        HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        DownloadCallback.DownloadState state = this.taskStore.createState(this.task);
        if (!state.isAvailable()) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            throw new DownloadException(121, StringCrypto.decryptString(""));
        } else if (!createTempFile(state.getPath())) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            throw new DownloadException(102, StringCrypto.decryptString(""));
        } else {
            return true;
        }
    }

    /**
     * Runs only after every segment has succeeded. A length mismatch, a hash mismatch, an
     * IOException (code 123) or an IllegalArgumentException all leave valid false. Each of these
     * discards the downloaded data, sets retryPending and throws, with 118 as the default code. A
     * hash mismatch also sets redirected, so doDownload pauses the manager.
     */
    private void validateFile() throws DownloadException {
        checkCancelled();
        HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.task.getName());
        String message = "";
        TempFile tempFile = null;
        int i = 118;
        boolean valid = false;
        try {
            tempFile = new TempFile(this.task.getFilePath(), StringCrypto.decryptString(""));
            if (tempFile.length() != this.task.getFileSize()) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringCrypto.decryptString(""));
                sb.append(this.task.getName());
                sb.append(StringCrypto.decryptString(""));
                sb.append(tempFile.length());
                sb.append(StringCrypto.decryptString(""));
                sb.append(this.task.getFileSize());
                sb.append(StringCrypto.decryptString(""));
                sb.append(StringUtils.isBlank(this.task.getActualUrl()) ? StringCrypto.decryptString("") : this.task.getActualUrl());
                sb.append(StringCrypto.decryptString(""));
                message = StringCrypto.decryptString("") + sb.toString();
            } else if (checkFileHash()) {
                HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                message = "";
                valid = true;
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(StringCrypto.decryptString(""));
                sb.append(this.task.getName());
                sb.append(StringCrypto.decryptString(""));
                sb.append(StringUtils.isBlank(this.task.getActualUrl()) ? StringCrypto.decryptString("") : this.task.getActualUrl());
                sb.append(StringCrypto.decryptString(""));
                message = StringCrypto.decryptString("") + sb.toString();
                this.redirected = true;
            }
        } catch (IOException e) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
            i = 123;
            message = e.getMessage();
        } catch (IllegalArgumentException e) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
        } finally {
            // Closing in finally releases the handle on every path, including both mismatch
            // branches and the exceptions.
            FileDigests.closeQuietly(tempFile);
        }
        if (!valid) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + message);
            resetProgress();
            this.retryPending = true;
            throw new DownloadException(i, message);
        }
    }

    /**
     * Reason 3 gives status 3, and reasons 1 or 2 give status 6. Any other reason leaves the
     * status as it was.
     */
    private void updateStatusOnError() {
        if (this.task.getInterruptReason() == 3) {
            this.task.setStatus(3);
        } else if (this.task.getInterruptReason() == 1 || this.task.getInterruptReason() == 2) {
            this.task.setStatus(6);
        }
    }

    /**
     * Records the active network on the task before any thread starts. A segment whose start plus
     * downloaded bytes is past its end is already complete and gets no thread. For example, range
     * 0..99 with 100 bytes gives 0+100 > 99, so it is skipped. Skipped segments are therefore
     * absent from the completion checks.
     */
    private void startSegments() throws DownloadException {
        checkCancelled();
        this.segmentWorkers.clear();
        ConnectivityManager connectivityManager = AppContextHolder.getInstance().getConnectivityManager();
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            this.task.setNetworkInfo(activeNetworkInfo);
        }
        this.segmentsStarted = true;
        for (DownloadSegment downloadSegment : this.task.getSegments()) {
            if (downloadSegment.getStartPos() + downloadSegment.getDownloadedSize() > downloadSegment.getEndPos()) {
                HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            } else {
                DownloadThread downloadThread = new DownloadThread(this.task, downloadSegment, this);
                this.segmentWorkers.add(downloadThread);
                // Each segment runs on the manager's shared executor, and the returned Future is
                // handed to the segment thread.
                downloadThread.setFuture(DownloadManager.getInstance().getDownloadExecutor().submit(downloadThread));
                HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + downloadSegment.getStartPos() + StringCrypto.decryptString("") + downloadSegment.getEndPos() + StringCrypto.decryptString("") + downloadSegment.getDownloadedSize());
            }
            // Evaluated for skipped segments too. A single segment with resumed bytes turns the
            // flag false for the rest of the attempt.
            this.segmentsStarted = this.segmentsStarted && downloadSegment.getDownloadedSize() == 0;
        }
        this.speedStats.setThreadStartTime(System.currentTimeMillis());
        this.task.getDownloadRecord().setStartTime(System.currentTimeMillis());
    }

    /**
     * Asks each started segment thread to cancel. For each thread it also cancels the task-level
     * future with interruption when one is set. With no started threads, nothing is cancelled.
     */
    private void cancelSegments() {
        for (DownloadThread downloadThread : this.segmentWorkers) {
            downloadThread.cancel();
            if (this.task.getFuture() != null) {
                this.task.getFuture().cancel(true);
            }
        }
    }

    /**
     * Counts a worker once it has finished, whether it succeeded or failed. An empty list yields
     * true, so the wait returns at once when no thread was started.
     */
    private boolean allSegmentsReady() {
        for (DownloadThread downloadThread : this.segmentWorkers) {
            if (!downloadThread.isFinished()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stricter than allSegmentsReady, because every worker must have succeeded. An empty list also
     * yields true, so a file whose segments were all complete goes straight to validation.
     */
    private boolean allSegmentsComplete() {
        for (DownloadThread downloadThread : this.segmentWorkers) {
            if (!downloadThread.isSucceeded()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes the sum of all segment byte counts to the task. The failure paths call this for
     * status 6, so the task shows how much data is kept.
     */
    private void sumSegmentProgress() {
        int i = 0;
        for (DownloadSegment downloadSegment : this.task.getSegments()) {
            i = (int) (i + downloadSegment.getDownloadedSize());
        }
        this.task.setDownloadedSize((long) i);
    }

    /**
     * Posts a message whose what is the current task status and whose obj is the task. Nothing is
     * sent when no handler was given.
     */
    private void notifyStatus() {
        if (this.handler != null) {
            HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.task.interrupted + StringCrypto.decryptString("") + this.task.interruptType + StringCrypto.decryptString("") + this.task.getStatus() + StringCrypto.decryptString("") + this.task.getRetryCount());
            this.handler.sendMessage(this.handler.obtainMessage(this.task.getStatus(), this.task));
        }
    }

    /**
     * Like notifyStatus, but posts the given code without changing the task status. It is used for
     * 9 (waiting for a network choice) and 10 (resuming).
     */
    private void sendStatus(int i) {
        if (this.handler != null) {
            HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.task.interrupted + StringCrypto.decryptString("") + this.task.interruptType + StringCrypto.decryptString("") + i + StringCrypto.decryptString("") + this.task.getRetryCount());
            this.handler.sendMessage(this.handler.obtainMessage(i, this.task));
        }
    }

    /**
     * Example: 15,000,000 of 30,000,000 bytes gives 50. The interval is 800 ms while progress is
     * within 5 points of progressBase, and 1500 ms after that. A report needs a gain of at least
     * one point plus one of: the interval has elapsed, a jump of 10 or more points, or force. So
     * even a forced call sends nothing if the percentage has not moved.
     */
    private void updateProgress(boolean force) {
        long currentTimeMillis = System.currentTimeMillis();
        long fileSize = this.task.getFileSize();
        long downloaded = 0;
        for (DownloadSegment downloadSegment : this.task.getSegments()) {
            downloaded += downloadSegment.getDownloadedSize();
        }
        int progress = (int) ((double) downloaded / fileSize * 100.0d);
        int interval = progress - this.progressBase < 5 ? 800 : 1500;
        if (progress - this.lastProgress > 0 && (currentTimeMillis - this.lastReportTime >= interval || progress - this.lastProgress >= 10 || force)) {
            // Speed is bytes since the last report per second elapsed. For example, 1,000,000
            // bytes over 800 ms gives 1,000,000 / 0.8 = 1,250,000.
            this.task.setSpeed((int) ((downloaded - this.lastBytes) / ((currentTimeMillis - this.lastReportTime) / 1000.0d)));
            this.task.setProgress(progress);
            this.task.setDownloadedSize(downloaded);
            this.task.setStatus(2);
            notifyStatus();
            this.lastReportTime = currentTimeMillis;
            this.lastBytes = downloaded;
            this.lastProgress = progress;
        }
    }

    /**
     * Makes the file readable by everyone (ownerOnly is false). A failure is only logged and does
     * not stop completion.
     */
    private void makeReadable(File file) {
        if (file.setReadable(true, false)) {
            return;
        }
        HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    }

    /**
     * Returns the parent directory with a trailing separator. When the parent's name matches a
     * fixed name, ignoring case, it returns the grandparent instead, so the renamed file moves up
     * out of that directory. A path with no parent is returned unchanged, with no separator added.
     * Null returns null.
     */
    public String getParentPath(String str) {
        if (str == null) {
            return null;
        }
        File parentFile = new File(str).getParentFile();
        StringBuilder sb = new StringBuilder();
        if (parentFile != null) {
            sb.append(parentFile.getName().equalsIgnoreCase(StringCrypto.decryptString("")) ? parentFile.getParent() : parentFile.getAbsolutePath());
            sb.append(File.separator);
        } else {
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * Seeds the reporting baselines from the current segment sizes, so the first report counts
     * only bytes gained in this attempt. Setting lastReportTime one second back makes the first
     * speed figure divide by at least one second. It also clears the error info left by a previous
     * attempt.
     */
    private void restoreProgress() {
        long downloaded = 0;
        for (DownloadSegment downloadSegment : this.task.getSegments()) {
            downloaded += downloadSegment.getDownloadedSize();
        }
        int progress = (int) ((double) downloaded / this.task.getFileSize() * 100.0d);
        this.task.setProgress(progress);
        this.lastProgress = progress;
        this.progressBase = progress;
        this.lastReportTime = System.currentTimeMillis() - 1000;
        this.lastBytes = downloaded;
        this.task.getErrorInfo().errorCode = 0;
        this.task.getErrorInfo().errorMessage = "";
    }

    /**
     * Tries the candidate URLs in order. A null connection, an I/O error reading the code, a code
     * of -1, or any code other than 200 or a usable 302 moves on to the next candidate. A 200
     * records that URL as the actual URL. A usable 302 records the redirect target instead. If
     * every candidate fails, it throws 119, which run() treats as a network failure.
     */
    private void connect(boolean primaryOnly) throws DownloadException {
        HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + primaryOnly + StringCrypto.decryptString("") + this.task.getName());
        List<String> urls = new ArrayList<>();
        collectUrls(primaryOnly, urls);
        this.speedStats.setConnectStartTime(System.currentTimeMillis());
        for (String str : urls) {
            HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + str);
            HttpURLConnection connection = null;
            try {
                // Cleared for each candidate, so a failed candidate never leaves a stale actual
                // URL for validation logs or hasUsableUrl.
                this.task.setActualUrl(null);
                HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.task.getName());
                connection = openConnection(str);
                // Can throw after a connection has opened. The finally block below still
                // disconnects it.
                checkCancelled();
                if (connection == null) {
                    HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    continue;
                }
                int responseCode;
                try {
                    responseCode = connection.getResponseCode();
                } catch (IOException e) {
                    HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.getMessage());
                    continue;
                }
                if (responseCode == -1) {
                    HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    continue;
                }
                HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + responseCode);
                if (responseCode == 302 && handleRedirect(connection)) {
                    this.speedStats.setConnectEndTime(System.currentTimeMillis());
                    // When not in primary-only mode, a redirect target that isHttpUrl accepts is
                    // dropped and redirected is set. The loop then ends and the method throws 119
                    // below.
                    if (!primaryOnly && isHttpUrl(this.task.getActualUrl())) {
                        this.task.setActualUrl(null);
                        this.redirected = true;
                        // gives up on the remaining urls and reports the failure below
                        break;
                    }
                    HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.task.getName());
                    return;
                }
                if (responseCode != 200) {
                    continue;
                }
                this.task.setActualUrl(str);
                HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.task.getName() + StringCrypto.decryptString("") + str);
                this.speedStats.setConnectEndTime(System.currentTimeMillis());
                return;
            } finally {
                // Runs on every path out of the try block (continue, break, return or throw), so
                // no connection is left open.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        this.task.setFuture((Future<?>) null);
        HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.task.getName());
        this.speedStats.setConnectEndTime(System.currentTimeMillis());
        throw new DownloadException(119, StringCrypto.decryptString("") + this.task.getUrl() + StringCrypto.decryptString(""));
    }

    /**
     * In primary-only mode the list holds one URL: the task URL if isHttpUrl accepts it, otherwise
     * the task URL rebuilt on the primary host. If no primary host exists, the list stays empty
     * and connect throws 119 at once. Otherwise the list holds the task URL first, then the task
     * URL rebuilt on each known host. Hosts that isHttpUrl accepts are skipped, and so are
     * duplicates.
     */
    private void collectUrls(boolean primaryOnly, List<String> list) {
        String url;
        if (primaryOnly) {
            if (isHttpUrl(this.task.getUrl())) {
                url = this.task.getUrl();
            } else {
                String primaryUrl = DownloadUrlManager.getInstance().findPrimaryUrl();
                if (primaryUrl == null) {
                    return;
                }
                url = DownloadUrlManager.buildUrl(this.task.getUrl(), primaryUrl);
            }
            list.add(url);
            return;
        }
        List<String> hosts = DownloadUrlManager.getInstance().getUrls();
        list.add(this.task.getUrl());
        for (String str : hosts) {
            String buildUrl = DownloadUrlManager.buildUrl(this.task.getUrl(), str);
            if (!isHttpUrl(str) && !list.contains(buildUrl)) {
                list.add(buildUrl);
            }
        }
    }

    /**
     * Reads the target from a fixed header. A blank or malformed target returns false, so connect
     * treats the 302 like any other failure and moves on. The host type starts at 0 and becomes 1
     * only when the target contains a fixed marker and its host matches the StringUtils pattern.
     * The URL type is 2 for targets that isHttpUrl accepts and 1 otherwise.
     */
    private boolean handleRedirect(HttpURLConnection httpURLConnection) {
        String headerField = httpURLConnection.getHeaderField(StringCrypto.decryptString(""));
        if (StringUtils.isBlank(headerField)) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return false;
        }
        try {
            this.task.setHostType(0);
            URL url = new URL(headerField);
            if (headerField.indexOf(StringCrypto.decryptString("")) != -1 && StringUtils.matchesPattern(url.getHost())) {
                this.task.setHostType(1);
            }
        } catch (MalformedURLException e) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
            return false;
        }
        this.task.setActualUrl(headerField);
        this.task.setUrlType(isHttpUrl(this.task.getActualUrl()) ? 2 : 1);
        HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.task.getHostType() + StringCrypto.decryptString("") + this.task.getUrlType() + StringCrypto.decryptString("") + headerField);
        return true;
    }

    /**
     * Makes up to three connection tries and retries only on SocketTimeoutException. The wait
     * before a retry is 2000 ms times the retry count: first timeout, 2 s; second, 4 s; a third
     * timeout ends the loop and returns null. Any other failure returns null at once. An
     * interrupted sleep is logged, and the retry goes ahead early.
     */
    private HttpURLConnection openConnection(String str) throws DownloadException {
        int retries = 0;
        long delay = 0;
        do {
            checkCancelled();
            if (delay > 0) {
                // A retry can be where a pending resume is announced, once the network is
                // confirmed or the user has agreed.
                resumeIfNeeded();
                checkCancelled();
                try {
                    HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + delay);
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                }
            }
            checkCancelled();
            boolean timedOut;
            try {
                HttpURLConnection connection = HttpConnector.getInstance().openConnection(str, false);
                HttpConnector.ConnectResult connectResult = HttpConnector.connectWithTimeout(this.task, connection, true);
                if (connectResult.getConnected()) {
                    return connection;
                }
                Exception exception = connectResult.getException();
                if (exception == null) {
                    return null;
                }
                timedOut = exception instanceof SocketTimeoutException;
            } catch (Exception e2) {
                HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e2);
                return null;
            }
            if (!timedOut) {
                return null;
            }
            retries++;
            delay = 2000L * retries;
        } while (retries < 3);
        return null;
    }

    /**
     * Posts status 9, then polls every 100 ms for up to 5 s for the user's choice. Agreement
     * returns true. A refusal marks the task as rejected and returns false, and a timeout also
     * returns false. checkCancelled runs on each poll and may throw.
     */
    private boolean waitForNetwork() throws DownloadException {
        sendStatus(9);
        Long valueOf = Long.valueOf(System.currentTimeMillis());
        while (System.currentTimeMillis() < valueOf.longValue() + 5000) {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
            checkCancelled();
            if (this.task.hasUserChoice()) {
                if (this.task.isUserAgreed()) {
                    return true;
                }
                this.task.setUserRejected(true);
                return false;
            }
        }
        return false;
    }

    private void resumeIfNeeded() {
        // Acts only when data was discarded and the network is confirmed, or the user has agreed.
        // It then posts status 10 once and clears the flag.
        if (this.retryPending && (this.task.isNetworkConfirmed() || (this.task.hasUserChoice() && this.task.isUserAgreed()))) {
            HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.task.getName());
            sendStatus(10);
            this.retryPending = false;
        }
    }

    /**
     * With a context and no network, it sets the interrupt flag with reason 2, so the next
     * checkCancelled throws 105. A missing context counts as connected.
     */
    private void checkNetwork() {
        Context context = AppContextHolder.getInstance().getContext();
        if (context == null || NetworkHelper.isNetworkAvailable(context)) {
            return;
        }
        HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        this.task.setInterruptFlag(true, 2);
    }

    /**
     * Always discards the task's existing segments and builds new ones, and the last segment
     * absorbs any remainder. For example, 5,000,001 bytes gives two segments of 2,500,000 bytes:
     * 0..2,499,999 and 2,500,000..5,000,000. 1,000,000 bytes gives one segment, 0..999,999.
     */
    private void splitSegments() throws DownloadException {
        long end;
        HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        checkCancelled();
        this.task.getSegments().clear();
        ArrayList<DownloadSegment> arrayList = new ArrayList<>();
        long fileSize = this.task.getFileSize();
        int count = fileSize < MIN_SEGMENT_SIZE ? 1 : 2;
        for (int index = 0; index < count; index++) {
            long segmentSize = fileSize / count;
            long start = segmentSize * index;
            if (index == count - 1) {
                end = fileSize - 1;
            } else {
                end = (start + segmentSize) - 1;
            }
            arrayList.add(new DownloadSegment(this.task.getId(), DownloadSegment.nextId(), start, end));
        }
        this.task.getSegments().addAll(arrayList);
    }

    /**
     * These codes propagate out of runDownload to run(). Every other DownloadException is recorded
     * on the task and swallowed, so doDownload can still make its second attempt.
     */
    private boolean isFatalError(DownloadException downloadException) {
        int code = downloadException.getErrorCode();
        return code == 100 || code == 102 || code == 104 || code == 105 || code == 121 || code == 117;
    }

    /**
     * A second attempt is allowed when no actual URL was recorded. It is also allowed when the
     * recorded URL is not accepted by isHttpUrl and a primary host exists.
     */
    private boolean hasUsableUrl() {
        return this.task.getActualUrl() == null
                || (this.task.getActualUrl() != null && !isHttpUrl(this.task.getActualUrl())
                && DownloadUrlManager.getInstance().findPrimaryUrl() != null);
    }

    /**
     * Status 5 or 3 at the end of run clears the download data. Status 6 keeps it.
     */
    private void cleanupIfPaused() {
        if (this.task.getStatus() == 5 || this.task.getStatus() == 3) {
            this.task.clearDownloadData();
        }
    }

    /**
     * A blank URL, a malformed URL or a file size of zero or less each throws 100. That code is
     * fatal, so no second attempt follows. The size message also carries the full size, whether a
     * diff hash is present, the version code and the attempt number.
     */
    private void checkTask() throws DownloadException {
        if (StringUtils.isBlank(this.task.getUrl())) {
            String message = StringCrypto.decryptString("");
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + message);
            throw new DownloadException(100, message);
        }
        try {
            new URL(this.task.getUrl());
        } catch (MalformedURLException e) {
            String str = StringCrypto.decryptString("") + this.task.getUrl();
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + str);
            throw new DownloadException(100, str);
        }
        if (this.task.getFileSize() <= 0) {
            String message = StringCrypto.decryptString("");
            String details = StringCrypto.decryptString("") + this.task.getFileSize() + StringCrypto.decryptString("") + this.task.getFullFileSize()
                    + StringCrypto.decryptString("") + StringUtils.isBlank(this.task.getDiffHash())
                    + StringCrypto.decryptString("") + this.task.getVersionCode() + StringCrypto.decryptString("") + this.attempt
                    + StringCrypto.decryptString("");
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + message + details);
            throw new DownloadException(100, message + details);
        }
    }

    /**
     * Logs the delay from task creation to attempt start and the connect duration. For each
     * segment thread it logs the start offset from the thread start mark and the time the thread
     * took.
     */
    private void logStats() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(StringCrypto.decryptString("")).append(this.task.getName()).append(StringCrypto.decryptString("")).append(this.attempt).append(StringCrypto.decryptString("")).append(this.speedStats.getStartTime() - this.task.getCreateTime()).append(StringCrypto.decryptString("")).append(this.speedStats.getConnectEndTime() - this.speedStats.getConnectStartTime());
        for (DownloadThread downloadThread : this.segmentWorkers) {
            stringBuffer.append(StringCrypto.decryptString("")).append(downloadThread.getStartTime() - this.speedStats.getThreadStartTime()).append(StringCrypto.decryptString("")).append(downloadThread.getEndTime() - downloadThread.getStartTime());
        }
        HiAppLog.info(StringCrypto.decryptString(""), stringBuffer.toString());
    }

    /**
     * One attempt. The order matters: storage comes before connect so the file path exists,
     * connect comes before splitting, and the baselines are taken after splitting. If the wait
     * ended because of an interrupt, the checkCancelled right after it throws. Any
     * non-DownloadException Throwable is recorded as error 111 and swallowed.
     */
    private void runDownload(boolean primaryOnly) throws DownloadException {
        this.speedStats.setStartTime(System.currentTimeMillis());
        HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.task.getName());
        this.pendingError = null;
        try {
            checkTask();
            prepareStorage();
            checkNetwork();
            connect(primaryOnly);
            splitSegments();
            restoreProgress();
            startSegments();
            waitForSegments();
            checkCancelled();
            sumSegmentProgress();
            if (allSegmentsComplete()) {
                updateProgress(true);
                validateFile();
                renameFinishedFile();
                this.finished = true;
                this.task.getDownloadRecord().setEndTime(System.currentTimeMillis());
                // The record is marked as a full download only when some segment started with
                // bytes already downloaded.
                if (!this.task.getDownloadRecord().isFullDownload() && !this.segmentsStarted) {
                    this.task.getDownloadRecord().setFullDownload(true);
                }
                HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            } else if (this.pendingError != null) {
                // Codes 106 and 122 set redirected. Code 122 also discards the data and flags a
                // pending retry.
                if (this.pendingError.getErrorCode() == 106 || this.pendingError.getErrorCode() == 122) {
                    this.redirected = true;
                    if (this.pendingError.getErrorCode() == 122) {
                        resetProgress();
                        this.retryPending = true;
                    }
                }
                throw this.pendingError;
            }
        } catch (DownloadException e) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.getErrorCode() + StringCrypto.decryptString("") + e.getErrorMessage());
            this.task.getErrorInfo().errorCode = e.getErrorCode();
            this.task.getErrorInfo().errorMessage = e.getErrorMessage();
            if (isFatalError(e)) {
                throw e;
            }
        } catch (Throwable th) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + th.getMessage());
            this.task.getErrorInfo().errorCode = 111;
            this.task.getErrorInfo().errorMessage = th.getMessage();
        }
    }

    /**
     * The first attempt is primary-only when the original URL is accepted by isHttpUrl, when the
     * manager is paused and the network is not confirmed, or when backup is preferred. The second
     * attempt is skipped if the file finished, no usable URL remains, a diff has no full URL, or
     * the user's network choice does not come. When it runs, it is always primary-only.
     */
    private void doDownload() throws DownloadException {
        HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.task.getName());
        this.finished = false;
        this.task.setStatus(1);
        notifyStatus();
        // Restores the URL from the original, so a URL rebuilt in an earlier run is not reused.
        this.task.setUrl(this.task.getOriginalUrl());
        boolean isHttpUrl = isHttpUrl(this.task.getUrl());
        if (!isHttpUrl && !this.task.isNetworkConfirmed() && DownloadManager.getInstance().isPaused()) {
            isHttpUrl = true;
        }
        if (this.task.isBackupPreferred()) {
            isHttpUrl = true;
        }
        this.attempt = 1;
        runDownload(isHttpUrl);
        logStats();
        if (this.redirected) {
            HiAppLog.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            // Pauses the manager after this attempt. The pause then steers the first attempt of
            // later tasks to primary-only mode, unless their network is confirmed.
            DownloadManager.getInstance().setPaused(true);
            this.redirected = false;
        }
        // Checked again so that the checkCancelled below throws 105 if the network dropped during
        // the first attempt.
        checkNetwork();
        if (this.finished) {
            return;
        }
        checkCancelled();
        if (!hasUsableUrl()) {
            return;
        }
        if (this.task.isDiffDownload() && StringUtils.isBlank(this.task.getFullUrl())) {
            return;
        }
        // A pending retry survives only while the task still has retries left.
        this.retryPending = this.retryPending && this.task.getRetryCount() > 0;
        if (this.retryPending && !this.task.isNetworkConfirmed() && !waitForNetwork()) {
            return;
        }
        if (this.task.isDiffDownload()) {
            // falls back from the diff package to the full package
            this.task.resetState();
            // The URL is rebuilt on the primary host, the size becomes the full file size, the
            // diff hash is cleared, and the existing data is discarded.
            String buildUrl = DownloadUrlManager.buildUrl(this.task.getFullUrl(), DownloadUrlManager.getInstance().findPrimaryUrl());
            this.task.setUrl(buildUrl);
            this.task.setOriginalUrl(buildUrl);
            this.task.setFileSize(this.task.getFullFileSize());
            this.task.setDiffHash("");
            this.task.diffInfo = null;
            resetProgress();
        } else {
            // The same original URL is rebuilt on the primary host for the second attempt.
            String buildUrl = DownloadUrlManager.buildUrl(this.task.getOriginalUrl(), DownloadUrlManager.getInstance().findPrimaryUrl());
            this.task.resetState();
            this.task.setUrl(buildUrl);
            this.task.setOriginalUrl(buildUrl);
        }
        resumeIfNeeded();
        this.attempt = 2;
        runDownload(true);
        logStats();
    }

    /**
     * The digest comparison ignores case. A blank expected hash is accepted with only a warning,
     * so validation then rests on the length alone.
     */
    private boolean checkFileHash() {
        String hash = this.task.getHash();
        if (!StringUtils.isBlank(hash)) {
            String computeFileDigest = FileDigests.computeFileDigest(this.task.getFilePath(), StringCrypto.decryptString(""));
            if (!hash.equalsIgnoreCase(computeFileDigest)) {
                HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                return false;
            }
            HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return true;
        }
        HiAppLog.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        return true;
    }

    /**
     * Makes sure the subdirectory under the storage path exists. An existing file at the task's
     * path is reused as-is, which keeps resumed data. Otherwise a file is created under the task's
     * file name, or under a random UUID plus a diff or full suffix, after deleting any stale file
     * of that name. A new file resets the downloaded size to zero.
     */
    private boolean createTempFile(String str) {
        File file = new File(str, StringCrypto.decryptString(""));
        if (!file.exists() || !file.isDirectory()) {
            if (!file.mkdirs()) {
                return false;
            }
        }
        String fileName;
        if (!StringUtils.isBlank(this.task.getFilePath())) {
            if (new File(this.task.getFilePath()).exists()) {
                return true;
            }
            fileName = this.task.getFileName();
        } else {
            fileName = UUID.randomUUID().toString() + StringCrypto.decryptString(this.task.isDiffDownload() ? "" : "");
        }
        File file2 = new File(file, fileName);
        if (file2.exists() && !file2.delete()) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return false;
        }
        try {
            if (file2.createNewFile()) {
                this.task.setFilePath(file2.getAbsolutePath());
                this.task.setDownloadedSize(0L);
                return true;
            }
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return false;
        } catch (IOException e) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.task.getFilePath() + StringCrypto.decryptString(""), e);
            return false;
        }
    }

    /**
     * Wakes on a callback or every 400 ms to recheck, so an interrupt is noticed within 400 ms
     * even without a callback. It reads task.interrupted directly, because checkCancelled would
     * throw while the lock is held.
     */
    private void waitForSegments() {
        synchronized (this.lock) {
            while (!allSegmentsReady() && !this.task.interrupted && this.running) {
                try {
                    this.lock.wait(400L);
                } catch (InterruptedException e) {
                    HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                }
            }
        }
        HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    }

    /**
     * Moves the file into the directory from getParentPath under the task's file name. If the
     * rename fails, the current path is kept, and the file is made readable either way. A missing
     * file raises 120, discards the data and flags a pending retry.
     */
    private void renameFinishedFile() throws DownloadException {
        int i;
        HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        String str = StringCrypto.decryptString("");
        File file = new File(this.task.getFilePath());
        String targetPath = getParentPath(this.task.getFilePath()) + this.task.getFileName();
        boolean renamed = false;
        if (file.exists()) {
            File file2 = new File(targetPath);
            if (file.renameTo(file2)) {
                makeReadable(file2);
            } else {
                targetPath = file.getAbsolutePath();
                makeReadable(file);
            }
            this.task.setFilePath(targetPath);
            i = 111;
            renamed = true;
        } else {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.task.getName());
            i = 120;
            str = StringCrypto.decryptString("");
        }
        HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        if (!renamed) {
            resetProgress();
            this.retryPending = true;
            throw new DownloadException(i, str);
        }
    }

    /**
     * Clears stored data, byte count and percentage, so the next attempt starts from zero.
     */
    private void resetProgress() {
        this.task.clearDownloadData();
        this.task.setDownloadedSize(0L);
        this.task.setProgress(0);
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            if (this.task == null) {
                return;
            }
            doDownload();
            if (this.finished) {
                this.taskStore.onFinished(this.task, this.task.getFilePath());
                this.task.setStatus(4);
                notifyStatus();
                HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.task.getName());
            } else {
                checkCancelled();
                HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.task.getErrorInfo().errorMessage + StringCrypto.decryptString("") + this.task.getName());
                this.task.setStatus(5);
                int errorCode = this.task.getErrorInfo().errorCode;
                if (errorCode == 113 || errorCode == 112 || errorCode == 119) {
                    this.task.setNetworkFailed(true);
                    this.task.setInterruptFlag(true, 2);
                    if (errorCode == 119) {
                        this.task.setInterruptFlag(true, 1);
                    }
                    this.task.setStatus(6);
                    if (this.task.getStatus() == 6) {
                        sumSegmentProgress();
                    }
                }
                notifyStatus();
            }
        } catch (DownloadException e) {
            handleError(e);
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.getErrorCode() + StringCrypto.decryptString("") + e.getErrorMessage() + StringCrypto.decryptString("") + this.task.getName());
        }
        cleanupIfPaused();
        this.stopped = true;
    }

    /**
     * Stops the segment threads first. For 104 and 105, the status follows the interrupt reason.
     * Any other code gives status 5, except 121, which gives status 6 and reports a new storage
     * state to taskStore. For status 6, the segment bytes are summed before the status is posted.
     */
    private void handleError(DownloadException downloadException) {
        cancelSegments();
        if (downloadException.getErrorCode() != 104 && downloadException.getErrorCode() != 105) {
            this.task.setStatus(5);
            if (downloadException.getErrorCode() == 121) {
                this.task.setStatus(6);
                this.taskStore.onStateChanged(this.task, this.taskStore.createState(this.task));
            }
        } else {
            updateStatusOnError();
        }
        if (this.task.getStatus() == 6) {
            sumSegmentProgress();
        }
        notifyStatus();
    }
}
