package app.download.ipc;

import android.app.Notification;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.c;

/**
 * The notification of one download: the task's id, file, bytes and status; each change is handed to
 * onStatusChanged(), which builds the notification and shows it with showNotification().
 */
public abstract class BaseDownloadNotification {
    private static final long MIN_PROGRESS_INTERVAL = 1000L;

    private int taskId;
    private String fileName;
    private long totalBytes;
    private long downloadedBytes;
    private int status;
    private long startTime;
    private long lastProgressTime;

    public BaseDownloadNotification(int taskId, String fileName) {
        this.taskId = taskId;
        this.fileName = fileName;
        this.startTime = System.currentTimeMillis();
    }

    public int getTaskId() {
        return taskId;
    }

    public String getFileName() {
        return fileName;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public int getStatus() {
        return status;
    }

    public long getStartTime() {
        return startTime;
    }

    /** takes the task's current id, file and bytes */
    public void updateFrom(c info) {
        if (info == null) {
            return;
        }
        taskId = info.cce();
        fileName = info.ccr();
        totalBytes = info.coz();
        downloadedBytes = info.coy();
        status = info.ccl();
    }

    /** a new status of the task (with its error, if any) */
    public void changeStatus(int status, a exception, boolean isNewTask) {
        this.status = status;
        onStatusChanged(exception, isNewTask);
    }

    /** progress of a running task; shown at most once a second */
    public void markCompleted(long downloaded, long total) {
        this.downloadedBytes = downloaded;
        this.totalBytes = total;
        this.status = 4;
        long now = System.currentTimeMillis();
        if (now - lastProgressTime >= MIN_PROGRESS_INTERVAL) {
            lastProgressTime = now;
            onStatusChanged(null, false);
        }
    }

    protected abstract void onStatusChanged(a exception, boolean force);

    protected void showNotification(Notification notification) {
        DownloadTaskManager.getInstance().notify(taskId, notification);
    }
}
