// Stand-in for the Huawei update SDK type com.huawei.updatesdk.sdk.service.download.bean.DownloadTask: one package download (urls, file, size, segments, status, interruption, error).
package com.huawei.updatesdk.sdk.service.download.bean;

import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadTask {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(0);

    /** The last error of the download. */
    public static class ErrorInfo {
        public int errorCode;
        public String errorMessage;
    }

    /** When the download ran and whether the whole file came in one go. */
    public static class DownloadRecord {
        private long startTime;
        private long endTime;
        private boolean fullDownload;

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public boolean isFullDownload() {
            return fullDownload;
        }

        public void setFullDownload(boolean fullDownload) {
            this.fullDownload = fullDownload;
        }
    }

    public volatile boolean interrupted;

    public volatile int interruptType;

    /** What a diff download is built from; null once it falls back to the full package. */
    public Object diffInfo;

    private int id = -1;
    private String name;
    private String packageName;
    private String description;
    private int versionCode;
    private String url;
    private String originalUrl;
    private String fullUrl;
    private String actualUrl;
    private String filePath;
    private String fileName;
    private String hash;
    private String diffHash;
    private long fileSize;
    private long fullFileSize;
    private long downloadedSize;
    private int progress;
    private int speed;
    private int status;
    private int hostType;
    private int urlType;
    private int retryCount;
    private boolean manual;
    private boolean finished;
    private boolean networkConfirmed;
    private boolean backupPreferred;
    private boolean userChoice;
    private boolean userAgreed;
    private boolean userRejected;
    private boolean networkFailed;
    private long createTime = System.currentTimeMillis();
    private long startTime;
    private NetworkInfo networkInfo;
    private Future<?> future;
    private final List<DownloadSegment> segments = new ArrayList<>();
    private final ErrorInfo errorInfo = new ErrorInfo();
    private final DownloadRecord downloadRecord = new DownloadRecord();

    public static int generateId() {
        return NEXT_ID.incrementAndGet();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDescription() {
        return description;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public String getActualUrl() {
        return actualUrl;
    }

    public void setActualUrl(String actualUrl) {
        this.actualUrl = actualUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /** Name of the finished file: the one given, else the package name with the package suffix. */
    public String getFileName() {
        if (!TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        return (TextUtils.isEmpty(packageName) ? String.valueOf(id) : packageName) + (isDiffDownload() ? ".diff" : ".apk");
    }

    /** Hash the downloaded file must have: the diff's while it is a diff download. */
    public String getHash() {
        return isDiffDownload() ? diffHash : hash;
    }

    public String getDiffHash() {
        return diffHash;
    }

    public void setDiffHash(String diffHash) {
        this.diffHash = diffHash;
    }

    public boolean isDiffDownload() {
        return !TextUtils.isEmpty(diffHash);
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getFullFileSize() {
        return fullFileSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHostType() {
        return hostType;
    }

    public void setHostType(int hostType) {
        this.hostType = hostType;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isNetworkConfirmed() {
        return networkConfirmed;
    }

    public boolean isBackupPreferred() {
        return backupPreferred;
    }

    public boolean hasUserChoice() {
        return userChoice;
    }

    public boolean isUserAgreed() {
        return userAgreed;
    }

    public void setUserRejected(boolean userRejected) {
        this.userRejected = userRejected;
    }

    public void setNetworkFailed(boolean networkFailed) {
        this.networkFailed = networkFailed;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setNetworkInfo(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public Future<?> getFuture() {
        return future;
    }

    public void setFuture(Future<?> future) {
        this.future = future;
    }

    public List<DownloadSegment> getSegments() {
        return segments;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public DownloadRecord getDownloadRecord() {
        return downloadRecord;
    }

    public int getInterruptReason() {
        return interruptType;
    }

    public void setInterrupted(boolean interrupted, int reason) {
        this.interrupted = interrupted;
        this.interruptType = reason;
    }

    public void setInterruptFlag(boolean interrupted, int reason) {
        setInterrupted(interrupted, reason);
    }

    /** Clears the progress of a stopped download. */
    public void reset() {
        downloadedSize = 0;
        progress = 0;
        speed = 0;
    }

    /** Clears what one try left behind before the next try on another url. */
    public void resetState() {
        actualUrl = null;
        hostType = 0;
        urlType = 0;
        errorInfo.errorCode = 0;
        errorInfo.errorMessage = "";
    }

    /** Drops the downloaded data: the partial file and its segments. */
    public void clearDownloadData() {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists() && !file.delete()) {
                file.deleteOnExit();
            }
        }
        segments.clear();
    }
}
