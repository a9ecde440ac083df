/*
 * Contract for controlling and querying download tasks. Most operations address a task by its int
 * id, and lookups also exist by url, by url and save path together, by tag, by name and by save
 * path. A second group reads and updates per-task segment records of type b. It also covers
 * listeners, notifications, network policy and whole-queue operations such as pauseAll, resumeAll
 * and stopAll.
 */
package app.download.ipc;

import android.app.Notification;

import com.ss.android.socialbase.downloader.segment.b;
import com.ss.android.socialbase.downloader.segment.c;

import java.util.List;

public interface DownloadTaskApi {
    boolean hasTask(c taskInfo);

    void setPaused(int taskId, boolean paused);

    boolean pushTask(c taskInfo);

    boolean isRunning(int taskId);

    void updateTaskInfo(c taskInfo);

    List<c> getTasksByPath(String savePath);

    c getTaskInfo(int taskId);

    /**
     * The offsets here are both int, whereas updateSegmentOffset also takes a long position and
     * updateSegmentSize takes a long remaining value.
     */
    void updateSegment(int taskId, int segmentIndex, int currentOffset, int endOffset);


    void enqueue(DownloadTaskBuilder request);

    void cancelTask(int taskId);

    void pauseTask(int taskId);

    void pauseAll();

    void resumeAll();

    void stopTask(int taskId);

    void startTask(int taskId);

    void retryTask(int taskId);

    int getTaskProgress(int taskId);

    UriResolver getTaskState(int taskId);

    List<c> getTasksByTag(String tag);

    void removeTask(int taskId);

    void restartTask(int taskId);

    void setListener(StatusListener state);


    List<c> getTasksByName(String name);

    int getTaskStatus(int taskId);

    void resumeTask(int taskId);

    List<c> getTasksByUrl(String url);

    void clearTasks(List<String> tag);

    boolean isTaskValid(int taskId);

    /**
     * Keyed by the url and save path pair; getTaskIdByUrl takes the same pair but returns an int
     * id.
     */
    c getTaskByUrl(String url, String savePath);

    int getTaskIdByUrl(String url, String savePath);

    boolean isEmpty();

    void reloadTask(int taskId);

    List<b> getSegments(int taskId);

    void updateSegmentSize(int taskId, int index, long remaining);

    void updateProgress(int taskId, int progress);

    void submit(DownloadTaskBuilder request);

    TaskEventListener getTaskConfig(int taskId);

    void showNotification(int taskId, Notification notification);


    boolean isSupportRange(int taskId);

    void saveSegments(int taskId, List<b> chunks);

    void restoreSegments(int taskId, List<b> chunks);

    boolean isDownloading(int taskId);


    void stopAll();

    void setNetworkPolicy(boolean allowMobile, boolean allowRoaming);

    boolean isIdle();

    long getTotalLength(int taskId);

    void addTask(b chunk);

    void setTaskInfo(int taskId, TaskEventListener config);

    void setTaskCallback(int taskId, DownloadTaskListener callback);

    void updateSegmentOffset(int taskId, int index, int offset, long position);

    void deleteTask(int taskId);

    boolean hasActiveTasks();

    void addTaskCallback(int taskId, DownloadTaskListener listener5);

    boolean isCompleted(int taskId);
}
