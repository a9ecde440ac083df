/*
 * Turns download callbacks into BaseDownloadNotification objects held by DownloadTaskManager,
 * keyed by each c argument's cce(). Every callback first runs the AbstractDownloadLogger
 * behaviour. It then either refreshes byte counts and status or, for a ccl() of 4, marks the
 * notification completed. Subclasses only supply createRecord for ids the manager does not yet
 * hold.
 */
package app.download.ipc;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.c;

public abstract class DownloadStatusHandler extends AbstractDownloadLogger {

    /**
     * Called whenever no task exists for the id. Only updateTaskInfo registers the new object with
     * DownloadTaskManager, so objects created in the other paths serve a single call.
     */
    protected abstract BaseDownloadNotification createRecord();

    @Override
    public void onStarted(c downloadTask) {
        super.onStarted(downloadTask);
        updateTaskInfo(downloadTask);
        // isNewTask is true only here, after updateTaskInfo has registered or refreshed the entry.
        handleTaskUpdate(downloadTask, null, true);
    }

    @Override
    public void onStartedWithSetting(c info, a e) {
        super.onStartedWithSetting(info, e);
        handleTaskUpdate(info, e, false);
    }

    @Override
    public void onFailed(c info) {
        super.onFailed(info);
        // Acts only when ccl() is 4; other states reaching this callback change nothing here.
        handleCompletedTask(info);
    }

    @Override
    public void onRetry(c info) {
        super.onRetry(info);
        handleTaskUpdate(info, null, false);
    }

    @Override
    public void onProgress(c info) {
        super.onProgress(info);
        handleTaskUpdate(info, null, false);
    }

    @Override
    public void onCanceled(c info) {
        super.onCanceled(info);
        handleTaskUpdate(info, null, false);

    }

    private void updateTaskInfo(c info) {
        if (info == null || !info.coq()) {
            return;
        }
        // 尝试从任务管理器中获取任务
        BaseDownloadNotification task = DownloadTaskManager.getInstance().getTask(info.cce());
        if (task == null) {
            // 如果任务不存在，创建一个新任务
            task = createRecord();
            DownloadTaskManager.getInstance().addTask(task);
        } else {
            // 如果任务已存在，更新任务信息
            task.updateFrom(info);
        }
    }

    /**
     * Skipped when coq() is false or ccl() is 4, which leaves status 4 to handleCompletedTask. For
     * a ccl() of -3 the downloaded count is set to the total: a coz() of 10,000 reports 10,000
     * downloaded whatever coy() holds.
     */
    private void handleTaskUpdate(c info, a e, boolean isNewTask) {
        if (info == null) {
            return;
        }
        // 尝试从任务管理器中获取任务
        if (info.coq() && info.ccl() != 4) {
            BaseDownloadNotification task = DownloadTaskManager.getInstance().getTask(info.cce());
            if (task == null) {
                // 如果任务不存在，创建一个新任务
                task = createRecord();
            }
            task.setTotalBytes(info.coz());
            if (info.ccl() == -3) {
                task.setDownloadedBytes(info.coz());
            } else {
                task.setDownloadedBytes(info.coy());
            }
            task.changeStatus(info.ccl(), e, isNewTask);
        }
    }

    private void handleCompletedTask(c info) {
        if (info == null || !info.coq() || info.ccl() != 4) {
            return;
        }
        // 尝试从任务管理器中获取任务
        BaseDownloadNotification task = DownloadTaskManager.getInstance().getTask(info.cce());
        if (task == null) {
            // 如果任务不存在，创建一个新任务
            task = createRecord();
        }
        // Passes coy() then coz(), the same pair handleTaskUpdate uses as downloaded and total
        // bytes.
        task.markCompleted(info.coy(), info.coz());
    }
}
