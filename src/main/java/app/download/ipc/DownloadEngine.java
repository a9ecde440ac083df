package app.download.ipc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.c;

import java.util.ArrayList;
import java.util.List;

/**
 * The download engine: keeps the tasks handed to it, starts a worker for each (through the subclass),
 * pauses, cancels and restarts them, and on the main thread tells each task's listeners the status
 * changes its worker posts to taskHandler (what = status, arg1 = task id, obj = error).
 */
public abstract class DownloadEngine {

    protected final SparseArray<DownloadTaskBuilder> taskMap = new SparseArray<>();
    private final SparseArray<TaskEventListener> eventListeners = new SparseArray<>();
    private final SparseArray<UriResolver> uriResolvers = new SparseArray<>();

    protected final Handler taskHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int id = msg.arg1;
            a error = msg.obj instanceof a ? (a) msg.obj : null;
            dispatchToListeners(id, msg.what, error);
            return true;
        }
    });

    public abstract boolean isActive(int id);

    public abstract void enqueue(int downloadId, DownloadTaskBuilder downloadParams);

    /** stops the task's worker, keeping what it wrote (DownloadDispatcher: pauses it) */
    public abstract void cancel(int id);

    /** stops the task's worker for good (DownloadDispatcher: cancels it) */
    protected abstract void pause(int id);

    public abstract List<Integer> getTaskIds();

    /** takes a task: stores its record and starts (or keeps) its worker */
    public void dispatch(DownloadTaskBuilder task) {
        if (task == null) {
            return;
        }
        c info = task.getTaskInfo();
        if (info == null) {
            return;
        }
        int id = info.cce();
        synchronized (taskMap) {
            if (isActive(id)) {
                DownloadTaskBuilder running = taskMap.get(id);
                if (running != null && task.getCompleteCallback() != null) {
                    running.replaceCompleteCallback(task.getCompleteCallback());
                }
                return;
            }
            taskMap.put(id, task);
        }
        DownloadStore store = DownloadManager2.getTaskScheduler();
        if (store != null) {
            try {
                store.saveTask(info);
            } catch (Throwable throwable) {
                ErrorReporter2.report(throwable);
            }
        }
        enqueue(id, task);
    }

    public void submitTask(DownloadTaskBuilder task) {
        dispatch(task);
    }

    /** true when the task with this id is already taken by a running worker */
    public boolean shouldSkipTask(int id) {
        c info = getTaskInfo(id);
        return info != null && isActive(id);
    }

    /** a status change posted without a main-thread handler */
    public void onStatusUpdate(int id, int status) {
        if (isFinalStatus(status)) {
            synchronized (taskMap) {
                taskMap.remove(id);
            }
        }
    }

    public c getTaskInfo(int id) {
        DownloadTaskBuilder task;
        synchronized (taskMap) {
            task = taskMap.get(id);
        }
        if (task != null && task.getTaskInfo() != null) {
            return task.getTaskInfo();
        }
        DownloadStore store = DownloadManager2.getTaskScheduler();
        return store == null ? null : store.queryTask(id);
    }

    public List<c> getTasksByPath(String path) {
        DownloadStore store = DownloadManager2.getTaskScheduler();
        return store == null ? null : store.getTasksByName(path);
    }

    public boolean isDownloading(int id) {
        c info = getTaskInfo(id);
        if (info == null) {
            return isActive(id);
        }
        int status = info.ccl();
        return isActive(id) && status != -1 && status != -2 && status != -3 && status != -4;
    }

    public boolean isRunning(int id) {
        return isActive(id);
    }

    public boolean isSupportRange(int id) {
        c info = getTaskInfo(id);
        return info != null && info.cpk() > 1;
    }

    /** starts the kept task again when no worker runs it */
    private void resume(int id) {
        DownloadTaskBuilder task;
        synchronized (taskMap) {
            task = taskMap.get(id);
        }
        if (task != null && !isActive(id)) {
            enqueue(id, task);
        }
    }

    // DownloadDispatcher's cancel(id) pauses the worker and its pause(id) cancels it

    public void pauseTask(int id) {
        cancel(id);
    }

    public void stopTask(int id) {
        cancel(id);
    }

    /** DownloadManager.startTask ends here: resumes the task */
    public void removeTask(int id) {
        resume(id);
    }

    public void startTask(int id) {
        resume(id);
    }

    public void reloadTask(int id) {
        resume(id);
    }

    public void cancelTask(int id) {
        pause(id);
        synchronized (taskMap) {
            taskMap.remove(id);
        }
    }

    /** downloads the task again from its first byte */
    public void restartTask(int id) {
        pause(id);
        c info = getTaskInfo(id);
        DownloadStore store = DownloadManager2.getTaskScheduler();
        if (info != null) {
            if (store != null) {
                store.deleteChunks(id);
            }
            ChunkUtils.deleteTaskFiles(info);
            info.cpm();
        }
        resume(id);
    }

    /** stops the task and drops its record and files */
    public void deleteTask(int id) {
        c info = getTaskInfo(id);
        cancelTask(id);
        DownloadStore store = DownloadManager2.getTaskScheduler();
        if (store != null) {
            store.removeTask(id);
        }
        if (info != null) {
            ChunkUtils.deleteTaskFiles(info);
        }
    }

    public void resumeAll() {
        List<Integer> ids = new ArrayList<>();
        synchronized (taskMap) {
            for (int i = 0; i < taskMap.size(); i++) {
                ids.add(taskMap.keyAt(i));
            }
        }
        for (int id : ids) {
            startTask(id);
        }
    }

    public void clearTasks(List<String> urls) {
        if (urls == null) {
            return;
        }
        List<Integer> ids = new ArrayList<>();
        synchronized (taskMap) {
            for (int i = 0; i < taskMap.size(); i++) {
                DownloadTaskBuilder task = taskMap.valueAt(i);
                c info = task == null ? null : task.getTaskInfo();
                if (info != null && urls.contains(info.coi())) {
                    ids.add(taskMap.keyAt(i));
                }
            }
        }
        for (int id : ids) {
            removeTask(id);
        }
    }

    public void setTaskCallback(int id, DownloadTaskListener listener) {
        DownloadTaskBuilder task;
        synchronized (taskMap) {
            task = taskMap.get(id);
        }
        if (task != null) {
            task.replaceCompleteCallback(listener);
        }
    }

    public void attachCallback(int id, DownloadTaskListener listener) {
        DownloadTaskBuilder task;
        synchronized (taskMap) {
            task = taskMap.get(id);
        }
        if (task != null) {
            task.replaceHeaderProvider(listener);
        }
    }

    public TaskEventListener getTaskConfig(int id) {
        synchronized (eventListeners) {
            return eventListeners.get(id);
        }
    }

    public void setTaskInfo(int id, TaskEventListener listener) {
        synchronized (eventListeners) {
            eventListeners.put(id, listener);
        }
    }

    public UriResolver getTaskState(int id) {
        synchronized (uriResolvers) {
            return uriResolvers.get(id);
        }
    }

    private void dispatchToListeners(int id, int status, a error) {
        DownloadTaskBuilder task;
        synchronized (taskMap) {
            task = taskMap.get(id);
        }
        if (task == null) {
            return;
        }
        c info = task.getTaskInfo();
        notifyListener(task.getCompleteCallback(), info, status, error);
        notifyListener(task.getHeaderProvider(), info, status, error);
        if (isFinalStatus(status)) {
            synchronized (taskMap) {
                taskMap.remove(id);
            }
        }
    }

    private static boolean isFinalStatus(int status) {
        return status == -1 || status == -3 || status == -4 || status == -7;
    }

    /** the status table of DownloadController.notifyListener */
    static void notifyListener(DownloadTaskListener listener, c info, int status, a error) {
        if (listener == null || info == null) {
            return;
        }
        switch (status) {
            case -6:
                listener.onPaused(info);
                break;
            case -4:
                listener.onSuccess(info);
                break;
            case -3:
                listener.onCanceled(info);
                break;
            case -2:
                listener.onProgress(info);
                break;
            case -1:
                listener.onStartedWithSetting(info, error);
                break;
            case 1:
                listener.onStarted(info);
                break;
            case 2:
                listener.onRetry(info);
                break;
            case 4:
                listener.onFailed(info);
                break;
            case 6:
                listener.onCompleted(info);
                break;
            default:
                break;
        }
    }
}
