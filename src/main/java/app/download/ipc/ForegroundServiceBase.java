/*
 * Base ServiceDelegate that keeps a weak reference to its hosting Service and a queue of
 * DownloadTaskBuilder objects keyed by their status value. The foreground flag picks every path:
 * while false, the foreground calls only log, and cancelTask queues the task and calls bindTo.
 * Once the flag is true, cancelTask dispatches the task and then every queued task to the
 * DownloadEngine from DownloadManager2. attachService must run before startForeground2 or
 * setForegroundMode can reach the Service.
 */
package app.download.ipc;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.SparseArray;

import java.lang.ref.WeakReference;

public abstract class ForegroundServiceBase implements ServiceDelegate {

    private final static String TAG = "";

    /**
     * Reset to false in onCreate; gates both Service calls and the queue-or-dispatch choice in
     * cancelTask and onDestroy.
     */
    protected boolean foreground;
    /**
     * Queue keyed by getStatus(), so at most one task per status value; writes and the flush
     * synchronize on this array.
     */
    protected final SparseArray<DownloadTaskBuilder> tasks = new SparseArray<>();

    /**
     * Weak so the delegate does not keep the Service alive; each use checks the reference and its
     * target for null.
     */
    private WeakReference<Service> service;

    @Override
    public void onCreate() {
        foreground = false;
    }

    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
    }

    @Override
    public void handleEvent(ServiceCallback callback) {
    }

    @Override
    public void attachService(WeakReference service) {
        this.service = service;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger2.logDebug(TAG, StringCrypto.decryptString(""));
        // No binder is returned, so a bind request gets nothing from this delegate.
        return null;
    }

    @Override
    public void startForeground2(final int id, final Notification notification) {
        // With foreground false this only logs and the notification is dropped.
        if (!foreground) {
            if (Logger2.isDebugEnabled()) {
                Logger2.logDebug(TAG, StringCrypto.decryptString(""));
            }
        } else if (service != null && service.get() != null) {
            service.get().startForeground(id, notification);
        }
    }

    @Override
    public void setForegroundMode(final boolean set) {
        if (!foreground) {
            if (Logger2.isDebugEnabled()) {
                Logger2.logDebug(TAG, StringCrypto.decryptString(""));
            }
        } else if (service != null && service.get() != null) {
            // The flag is passed through to stopForeground, which decides whether the notification
            // is also removed.
            service.get().stopForeground(set);
        }
    }

    public void addTask(DownloadTaskBuilder task) {
        if (task == null) {
            return;
        }
        Logger2.logDebug(TAG, StringCrypto.decryptString("") + tasks.size() + StringCrypto.decryptString("") + task.getStatus());
        // Checked outside and again inside the lock, so the first task stored under a status wins:
        // adding two tasks with status 3 keeps the first, and size stays 1.
        if (tasks.get(task.getStatus()) == null) {
            synchronized (tasks) {
                if (tasks.get(task.getStatus()) == null) {
                    tasks.put(task.getStatus(), task);
                }
            }
        }
        Logger2.logDebug(TAG, StringCrypto.decryptString("") + tasks.size());
    }


    @Override
    public void startTask(DownloadTaskBuilder task) {

    }


    @Override
    public void cancelTask(DownloadTaskBuilder task) {
        if (task == null)
            return;
        if (!foreground) {
            if (Logger2.isDebugEnabled()) {
                Logger2.logDebug(TAG, StringCrypto.decryptString(""));
            }
            // Not foreground yet: the task waits in the queue, and bindTo, which does nothing here
            // unless overridden, is asked to connect.
            addTask(task);
            bindTo(DownloadManager2.getAppContext(), null);
        } else {
            // Removes whatever is queued under this task's status, so the flush below sends
            // nothing else for that key.
            if (tasks.get(task.getStatus()) != null) {
                synchronized (tasks) {
                    if (tasks.get(task.getStatus()) != null) {
                        tasks.remove(task.getStatus());
                    }
                }
            }

            DownloadEngine networkChecker = DownloadManager2.getNetworkChecker();
            if (null != networkChecker) {
                networkChecker.dispatch(task);
            }
            // After the direct dispatch, every other queued task is sent as well.
            flushTasks();
        }
    }

    protected void flushTasks() {
        Logger2.logDebug(TAG, StringCrypto.decryptString("") + tasks.size());
        synchronized (tasks) {
            // The copy is taken and the queue cleared before the engine is checked, so when
            // getNetworkChecker returns null the queued tasks are discarded. Dispatch runs while
            // the lock is held.
            SparseArray<DownloadTaskBuilder> temp = tasks.clone();
            tasks.clear();
            DownloadEngine networkChecker = DownloadManager2.getNetworkChecker();
            if (null != networkChecker) {
                for (int i = 0; i < temp.size(); i++) {
                    DownloadTaskBuilder task = temp.get(temp.keyAt(i));
                    if (task != null) {
                        networkChecker.dispatch(task);
                    }
                }
            }
        }
    }

    @Override
    public void stopSelf(int mode) {
        // Only passes mode to Logger2.setLogLevel; the Service is not stopped here.
        Logger2.setLogLevel(mode);
    }

    @Override
    public void onDestroy() {
        if (!foreground) {
            if (Logger2.isDebugEnabled()) {
                Logger2.logDebug(TAG, StringCrypto.decryptString(""));
            }
            // When not foreground, bindTo is called with the application context and no
            // connection.
            bindTo(DownloadManager2.getAppContext(), null);
        }
    }

    protected void bindTo(Context context, ServiceConnection conn) {

    }
}
