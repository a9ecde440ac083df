package app.download.ipc;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.util.SparseArray;

/**
 * Keeps the notification of each download (by task id) and posts it.
 */
public class DownloadTaskManager {
    private static volatile DownloadTaskManager instance;
    private final SparseArray<BaseDownloadNotification> tasks = new SparseArray<>();

    public static DownloadTaskManager getInstance() {
        if (instance == null) {
            synchronized (DownloadTaskManager.class) {
                if (instance == null) {
                    instance = new DownloadTaskManager();
                }
            }
        }
        return instance;
    }

    public BaseDownloadNotification getTask(int taskId) {
        synchronized (tasks) {
            return tasks.get(taskId);
        }
    }

    public void addTask(BaseDownloadNotification task) {
        if (task == null) {
            return;
        }
        synchronized (tasks) {
            tasks.put(task.getTaskId(), task);
        }
    }

    public BaseDownloadNotification removeTask(int taskId) {
        synchronized (tasks) {
            BaseDownloadNotification task = tasks.get(taskId);
            tasks.remove(taskId);
            return task;
        }
    }

    /** posts the download's notification under its task id */
    public void notify(int taskId, Notification notification) {
        Context context = DownloadManager2.getAppContext();
        if (context == null || notification == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(taskId, notification);
        }
    }
}
