/*
 * Process-wide singleton through which callers reach the download task layer. getInstance or
 * setConfig creates the single instance, and every instance method forwards its arguments to the
 * shared DownloadTaskManager2 and returns that call's result unchanged. No state is kept here
 * beyond the instance itself. createBuilder makes sure the instance exists before handing out a
 * DownloadTaskBuilder.
 */
package app.download.ipc;

import android.content.Context;

import com.ss.android.socialbase.downloader.segment.c;

import java.util.List;

public class DownloadManager {

    /**
     * Volatile so the unlocked first check in getInstance sees an instance fully built by another
     * thread.
     */
    private volatile static DownloadManager instance;

    /**
     * Reached only from getInstance; it passes a null config to DownloadManager2.applyConfig and,
     * unlike the config constructor, does not call initialize.
     */
    private DownloadManager() {
        DownloadManager2.applyConfig((DownloadConfig) null);
    }

    /**
     * Replaces any existing instance with one built from cfg, even after getInstance has already
     * created one; a null cfg leaves the current instance in place. It locks the class, the same
     * lock getInstance takes while creating.
     */
    public static synchronized void setConfig(DownloadConfig cfg) {
        if(cfg == null) {
            return;
        }
        instance = new DownloadManager(cfg);
    }

    DownloadManager(DownloadConfig cfg) {
        DownloadManager2.applyConfig(cfg);
        initialize();
    }

    private void initialize() {
    }

    /**
     * Double-checked locking: the context is stored only by the call that creates the instance.
     * Later calls ignore their context argument, and once setConfig has created the instance this
     * path never stores a context.
     */
    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    DownloadManager2.setAppContext(context);
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Called for its side effect of creating the singleton and storing the context first; the
     * returned instance is discarded.
     */
    public static DownloadTaskBuilder createBuilder(Context context) {
        getInstance(context);
        return new DownloadTaskBuilder();
    }

    public void startTask(int taskId) {
        DownloadTaskManager2.getInstance().resume(taskId);
    }

    public void pauseTask(int taskId) {
        DownloadTaskManager2.getInstance().stop(taskId);
    }

    public void resumeTask(int taskId) {
        DownloadTaskManager2.getInstance().cancel(taskId);
    }

    public boolean isTaskRunning(int taskId) {
        return DownloadTaskManager2.getInstance().isRunning(taskId);
    }

    public void cancelTask(int taskId) {
        DownloadTaskManager2.getInstance().prioritize(taskId);
    }

    public void clearAll() {
        DownloadTaskManager2.getInstance().reloadAll();
    }

    public void enqueueUrls(List<String> urls) {
        DownloadTaskManager2.getInstance().deleteTasks(urls);
    }

    public c getDownloadInfo(int taskId) {
        return DownloadTaskManager2.getInstance().getDownloadInfo(taskId);
    }


    /**
     * The lookup key is the url and save path together, passed through as given.
     */
    public c findTask(String url, String savePath) {
        return DownloadTaskManager2.getInstance().getDownloadInfoByKey(url, savePath);
    }

    public TaskEventListener getTaskConfig(int taskId) {
        return DownloadTaskManager2.getInstance().getTaskHandler(taskId);
    }

    public List<c> findTasksByName(String tag) {
        return DownloadTaskManager2.getInstance().getTasksByTag(tag);
    }

    public void deleteTask(int taskId) {
        DownloadTaskManager2.getInstance().prioritize(taskId);
    }

    public void restartTask(int taskId) {
        DownloadTaskManager2.getInstance().throttle(taskId);
    }

    public void removeTask(int taskId) {
        DownloadTaskManager2.getInstance().reschedule(taskId);
    }


    public void setTaskCallback(int taskId, DownloadTaskListener listener5) {
        DownloadTaskManager2.getInstance().setListener(taskId, listener5);
    }


    public boolean addTaskInfo(c taskInfo) {
        return DownloadTaskManager2.getInstance().isTaskPresent(taskInfo);
    }

    public List<c> findTasksByUrl(String url) {
        return DownloadTaskManager2.getInstance().getTasksByUrl(url);
    }

    public List<c> findTasksByTag(String tag) {
        return DownloadTaskManager2.getInstance().getTasksByName(tag);
    }

    public UriResolver getTaskState(int taskId) {
        return DownloadTaskManager2.getInstance().getTaskConfig(taskId);
    }
}
