/*
 * Forwards download-task operations to three collaborators fetched once from DownloadManager2 in
 * the constructor: a DownloadEngine for controlling tasks and live queries, a DownloadStore for
 * stored task and segment records, and a ServiceDelegate for foreground notifications and handing
 * off task builders. Most forwarding methods check their collaborator for null and then fall back
 * to a no-op, false, 0 or null. The store-backed segment, update and query methods from
 * getSegments onward call the store without that check. A few methods skip the fields and go
 * straight to static state in DownloadManager2 or DownloadTaskManager2.
 */
package app.download.ipc;

import android.app.Notification;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.b;
import com.ss.android.socialbase.downloader.segment.c;

import java.util.Iterator;
import java.util.List;

public class DownloadFacade implements DownloadTaskApi {
    /**
     * Source of stored task lists, task records and segment records, and the target of every
     * segment write.
     */
    private final DownloadStore store;
    /**
     * Engine for start, stop, pause, cancel and callback calls, and for live task lookups such as
     * getTaskInfo.
     */
    private final DownloadEngine taskManager;
    /**
     * Receives foreground notifications, the foreground-mode flag and task builders from enqueue
     * and submit.
     */
    private final ServiceDelegate notifier;

    public DownloadFacade() {
        this(false);
    }

    /**
     * The flag only decides which ServiceDelegate is used: false takes getBackupTaskStore and true
     * takes getTaskStore. The engine and the store are the same in both cases.
     */
    public DownloadFacade(boolean isIdx) {
        taskManager = DownloadManager2.getNetworkChecker();
        store = DownloadManager2.getTaskScheduler();
        if (!isIdx) {
            notifier = DownloadManager2.getBackupTaskStore();
        } else {
            notifier = DownloadManager2.getTaskStore();
        }
    }
    @Override
    public void removeTask(int taskId) {
        if (this.taskManager != null) {
            this.taskManager.removeTask(taskId);
        }
    }
    @Override
    public void stopTask(int taskId) {
        if (taskManager != null) {
            taskManager.stopTask(taskId);
        }
    }
    @Override
    public boolean isDownloading(int taskId) {
        if (taskManager != null) {
            return taskManager.isDownloading(taskId);
        }

        return false;
    }
    @Override
    public void startTask(int taskId) {
        if (taskManager != null) {
            taskManager.startTask(taskId);
        }
    }
    @Override
    public void pauseTask(int taskId) {
        if (taskManager != null) {
            taskManager.pauseTask(taskId);
        }
    }

    @Override
    public void resumeAll() {
        if (taskManager != null) {
            taskManager.resumeAll();
        }
    }
    @Override
    public List<c> getTasksByName(String name) {
        if (store != null) {
            return store.getTasksByName(name);
        }
        return null;
    }
    @Override
    public void clearTasks(List<String> urls) {
        if (taskManager != null) {
            taskManager.clearTasks(urls);
        }
    }
    @Override
    public long getTotalLength(int taskId) {
        // Without a store or a stored record the length is reported as 0 rather than throwing.
        if (store == null) return 0L;
        c config = this.store.getTaskInfo(taskId);
        if (config == null) return 0L;
        final int segmentCount = config.cpk();
        // For example, cpk() returning 0 or 1 returns coy() directly. If cpk() returns 3 and the
        // store has 3 segments, their sizes are summed. If it has only 2, the result is 0 instead
        // of a partial total.
        if (segmentCount <= 1) {
            return config.coy();
        }
        List<b> indexes = this.store.getSegments(taskId);
        return (indexes != null && indexes.size() == segmentCount) ? ChunkUtils.sumTaskSize(indexes) : 0L;
    }
    @Override
    public int getTaskStatus(int taskId) {
        if (taskManager == null) return 0;
        // Reads the live record from the engine, not the store, so the status can differ from what
        // getTotalLength sees. A missing engine or record gives 0.
        c status = taskManager.getTaskInfo(taskId);
        return status != null ? status.ccl() : 0;
    }
    @Override
    public boolean isRunning(int taskId) {
        if (taskManager != null) {
            return taskManager.isRunning(taskId);
        }

        return false;
    }
    @Override
    public c getTaskInfo(int taskId) {
        if (taskManager != null) {
            return taskManager.getTaskInfo(taskId);
        }

        return null;
    }
    @Override
    public List<b> getSegments(int taskId)  {
        return this.store.getSegments(taskId);
    }
    @Override
    public c getTaskByUrl(String url, String path) {
        // Resolves the id the same way as getTaskIdByUrl and then reads through the engine, so a
        // missing engine gives null.
        int id = DownloadManager2.compareNames(url, path);
        return getTaskInfo(id);
    }
    @Override
    public int getTaskIdByUrl(String url, String path) {
        return DownloadManager2.compareNames(url, path);
    }
    @Override
    public List<c> getTasksByUrl(String url){
        if (store != null) {
           return store.getTasksByUrl(url);
        }
        return null;
    }
    @Override
    public void cancelTask(int id) {
        if (taskManager != null) {
            taskManager.cancelTask(id);
        }
    }
    @Override
    public void restartTask(int taskId) {
        if (taskManager != null) {
            taskManager.restartTask(taskId);
        }
    }
    @Override
    public void deleteTask(int taskId) {
        if (taskManager != null) {
            taskManager.deleteTask(taskId);
        }
    }
    @Override
    public void updateSegmentSize(int taskId, int sequence, long segmentLength)  {
       this.store.updateSegmentSize(taskId, sequence, segmentLength);
    }
    @Override
    public void updateSegmentOffset(int taskId, int sequence, int key, long offset) {
        this.store.updateSegmentOffset(taskId, sequence, key, offset);
    }
    @Override
    public void updateSegment(int taskId, int sequence, int key, int threshold) {
        this.store.updateSegment(taskId, sequence, key, threshold);
    }
    @Override
    public void setTaskCallback(int taskId, DownloadTaskListener taskStatusListener) {
        if (taskManager != null) {
            taskManager.setTaskCallback(taskId, taskStatusListener);
        }
    }
    @Override
    public boolean pushTask(c config) {
        if (config == null) {
            return false;
        }

        // If isFileMissing reports true for these three record values, the task whose id is cce()
        // is cancelled through the engine. The same flag tells the caller whether that happened.
        boolean id =ChunkUtils.isFileMissing(config.ccl(), config.cct(), config.ccr());
        if (id) {
            cancelTask(config.cce());
        }
        return id;
    }
    @Override
    public void showNotification(int foregroundId, Notification notification) {
        if (this.notifier != null) {
           this.notifier.startForeground2(foregroundId, notification);
        }
    }
    @Override
    public void setNetworkPolicy(boolean ignored, boolean foregroundMode) {
        if (notifier != null) {
           notifier.setForegroundMode(foregroundMode);
        }
    }
    @Override
    public boolean hasActiveTasks() {
        // The answer comes from DownloadManager2.isDbReady(), not from the engine or the store.
        return DownloadManager2.isDbReady();
    }
    @Override
    public List<c> getTasksByTag(String tag) {
        if (store != null) {
           return store.getTasksByTag(tag);
        }
        return null;
    }
    @Override
    public List<c> getTasksByPath(String path)   {
        if (taskManager != null) {
            return taskManager.getTasksByPath(path);
        }
        return null;
    }
    @Override
    public void reloadTask(int taskId) {
        if (taskManager != null) {
            taskManager.reloadTask(taskId);
        }
    }
    @Override
    public void addTaskCallback(int taskId, DownloadTaskListener taskStatusListener) {
        if (taskManager != null) {
            taskManager.attachCallback(taskId, taskStatusListener);
        }
    }
    @Override
    public void enqueue(DownloadTaskBuilder config) {
        // With a delegate, the builder goes to the delegate's cancelTask. Without one, a non-null
        // builder is reported to DownloadStatsReporter with error code 1003, using the task info's
        // ccl() or 0 when there is no task info.
        if (notifier != null) {
           notifier.cancelTask(config);
        } else {
            if (config != null) {
                DownloadStatsReporter.report(config.getEventHook(), config.getTaskInfo(), new a(1003, StringDecoder.decode("")), config.getTaskInfo() != null ?  config.getTaskInfo().ccl() : 0);
            }
        }
    }
    @Override
    public void submit(DownloadTaskBuilder config) {
        if (notifier != null) {
           notifier.startTask(config);
        }
    }
    @Override
    public boolean isSupportRange(int taskId) {
        if (taskManager != null) {
           return taskManager.isSupportRange(taskId);
        }
        return false;
    }
    @Override
    public void retryTask(int taskId)  {
        Logger2.setLogLevel(taskId);
    }
    @Override
    public boolean isEmpty() {
        return this.store.isEmpty();
    }
    @Override
    public void updateTaskInfo(c config) {
        store.updateTaskInfo(config);
    }
    @Override
    public void saveSegments(int taskId, List<b> indexes) {
       this.store.saveSegments(taskId, indexes);
    }
    @Override
    public void setPaused(int taskId, boolean isPaused) {
        // The isPaused value is passed straight through as the enabled flag of the shared
        // DownloadTaskManager2 instance.
        DownloadTaskManager2 instance = DownloadTaskManager2.getInstance();
        instance.setEnabled(taskId, isPaused);
    }
    @Override
    public int getTaskProgress(int taskId) {
        return DownloadTaskManager2.getInstance().queryState(taskId);
    }
    @Override
    public void addTask(b taskInfo) {
        this.store.addSegment(taskInfo);
    }
    @Override
    public boolean hasTask(c status) {
        return this.store.hasTask(status);
    }
    @Override
    public boolean isCompleted(int taskId) {
        return this.store.isCompleted(taskId);
    }
    @Override
    public void resumeTask(int taskId) {
       this.store.resumeTask(taskId);
    }
    @Override
    public void updateProgress(int index, int progress) {
        // Only index 1 notifies anyone, and other indexes are ignored. Each non-null listener in
        // the global DownloadManager2 list gets the progress value, and null entries are skipped.
        if (DownloadManager2.getStatusListeners() != null && index == 1) {
            Iterator<StatusListener> iterator = DownloadManager2.getStatusListeners().iterator();
            while (iterator.hasNext()) {
                StatusListener next = iterator.next();
                if (next != null) {
                    next.onStatus(progress);
                }
            }
        }
    }
    @Override
    public boolean isTaskValid(int taskId) {
        return this.store.isTaskValid(taskId);
    }

    /**
     * Intentionally empty here.
     */
    @Override
    public void stopAll() {
    }

    @Override
    public void pauseAll() {
       this.store.pauseAll();
    }
    @Override
    public void restoreSegments(int taskId, List<b> indexes) {
        this.store.restoreSegments(taskId, indexes);
    }
    @Override
    public boolean isIdle() {
        // Reports false regardless of task state.
        return false;
    }
    @Override
    public void setListener(StatusListener listener) {
        // The listener goes into the process-wide DownloadManager2 list, so updateProgress on any
        // facade instance reaches it.
        DownloadManager2.addStatusListener(listener);
    }
    @Override
    public TaskEventListener getTaskConfig(int taskId) {
        if (taskManager != null) {
            return taskManager.getTaskConfig(taskId);
        }

        return null;
    }
    @Override
    public void setTaskInfo(int taskId, TaskEventListener option) {
        if (taskManager != null) {
            taskManager.setTaskInfo(taskId, option);
        }
    }
    @Override
    public UriResolver getTaskState(int taskId) {
        if (taskManager != null) {
            return taskManager.getTaskState(taskId);
        }

        return null;
    }
}
