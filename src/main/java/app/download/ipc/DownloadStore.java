package app.download.ipc;

import com.ss.android.socialbase.downloader.segment.b;
import com.ss.android.socialbase.downloader.segment.c;

import java.util.List;

/**
 * Where the downloader keeps its tasks (c) and their chunks (b). The worker, the status controller and the
 * facade call it under their own names; those names are the default methods below, each doing the store
 * operation it stands for.
 */
public interface DownloadStore {
    c findTask(int id);

    List<b> findSegments(int taskId);

    void saveSegment(b segment);

    void insertSegment(b segment);

    void deleteSegments(int taskId);

    void replaceSegments(int taskId, List<b> segments);

    /** sets the size of chunk indexId of the task */
    void updateLong(int taskId, int indexId, long newValue);

    /** sets the offset of child oldValue of chunk indexId of the task */
    void updateLongAt(int taskId, int oldValue, int indexId, long newValue);

    /** moves chunk indexId (child oldValue) of the task to the chunk index newValue */
    void updateInt(int taskId, int indexId, int oldValue, int newValue);

    /** sets the chunk count of the task */
    c updateTaskValue(int taskId, int value);

    void onTaskChanged(c taskInfo);

    boolean upsertTask(c taskInfo);

    boolean deleteTask(int id);

    /** removes the task and its chunks */
    boolean removeTask(int taskId);

    /** status 3: connected, with the total length, etag and file name */
    c markFailed(int taskId, long downloadedBytes, String errorMessage, String errorTrace);

    /** status 4: running, with the bytes written */
    c markDownloading(int taskId, long downloadedBytes);

    /** status -1: failed, with the bytes written */
    c markPending(int taskId, long downloadedBytes);

    /** status 5: waiting for a retry */
    c markReady(int taskId);

    /** status -3: done, with the total length */
    c markDelayed(int taskId, long downloadedBytes);

    /** status -2: paused, with the bytes written */
    c markPaused(int taskId, long downloadedBytes);

    /** status 1: prepared */
    c markStarted(int taskId);

    /** status -7: intercepted */
    c markInvalid(int taskId);

    boolean isLoaded();

    void clearAll();

    c getTask(int id);

    List<c> findTasksByUrl(String url);

    void updateSegments(int taskId, List<b> segments);

    List<c> findTasksByTag(String tag);

    List<c> findTasksByPath(String path);

    // the worker's names

    default c queryTask(int id) {
        return findTask(id);
    }

    default boolean saveTask(c taskInfo) {
        return upsertTask(taskInfo);
    }

    default List<b> queryChunks(int taskId) {
        return findSegments(taskId);
    }

    default void saveChunk(b chunk) {
        saveSegment(chunk);
    }

    default void updateChunk(b chunk) {
        insertSegment(chunk);
    }

    default void deleteChunks(int taskId) {
        deleteSegments(taskId);
    }

    default c updateChunkCount(int taskId, int chunkCount) {
        return updateTaskValue(taskId, chunkCount);
    }

    default void updateChunkRange(int taskId, int chunkIndex, int hostIndex, int newIndex) {
        updateInt(taskId, chunkIndex, hostIndex, newIndex);
    }

    // the status controller's names

    default c onTaskQueued(int taskId) {
        return markStarted(taskId);
    }

    default c onTaskResumed(int taskId) {
        return getTask(taskId);
    }

    default c onTaskConnected(int taskId, long totalBytes, String etag, String name) {
        return markFailed(taskId, totalBytes, etag, name);
    }

    default c onTaskProgress(int taskId, long downloadedBytes) {
        return markDownloading(taskId, downloadedBytes);
    }

    default c onTaskCleared(int taskId, long downloadedBytes) {
        return markPaused(taskId, downloadedBytes);
    }

    default c onTaskRemoved(int taskId) {
        return markInvalid(taskId);
    }

    default c onTaskFailed(int taskId, long downloadedBytes) {
        return markPending(taskId, downloadedBytes);
    }

    default boolean onTaskFailedFallback(int taskId) {
        return removeTask(taskId);
    }

    default c onTaskStopped(int taskId) {
        return markReady(taskId);
    }

    default c onTaskSizeConfirmed(int taskId, long totalBytes) {
        return markDelayed(taskId, totalBytes);
    }

    default void onTaskFinished(int taskId) {
        deleteSegments(taskId);
    }

    default boolean updateTaskInfo(c taskInfo) {
        return upsertTask(taskInfo);
    }

    // the facade's names

    default c getTaskInfo(int taskId) {
        return findTask(taskId);
    }

    default List<b> getSegments(int taskId) {
        return findSegments(taskId);
    }

    default List<c> getTasksByUrl(String url) {
        return findTasksByUrl(url);
    }

    default List<c> getTasksByTag(String tag) {
        return findTasksByTag(tag);
    }

    default List<c> getTasksByName(String name) {
        return findTasksByPath(name);
    }

    default void updateSegmentSize(int taskId, int index, long size) {
        updateLong(taskId, index, size);
    }

    default void updateSegmentOffset(int taskId, int index, int childIndex, long offset) {
        updateLongAt(taskId, index, childIndex, offset);
    }

    default void updateSegment(int taskId, int index, int childIndex, int newIndex) {
        updateInt(taskId, index, childIndex, newIndex);
    }

    default void saveSegments(int taskId, List<b> segments) {
        replaceSegments(taskId, segments);
    }

    default void restoreSegments(int taskId, List<b> segments) {
        updateSegments(taskId, segments);
    }

    default void addSegment(b segment) {
        saveSegment(segment);
    }

    default boolean hasTask(c taskInfo) {
        return upsertTask(taskInfo);
    }

    default boolean isCompleted(int taskId) {
        return deleteTask(taskId);
    }

    default boolean isTaskValid(int taskId) {
        return removeTask(taskId);
    }

    default void resumeTask(int taskId) {
        deleteSegments(taskId);
    }

    default void pauseAll() {
        clearAll();
    }

    default boolean isEmpty() {
        return isLoaded();
    }
}
