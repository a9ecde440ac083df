/*
 * Routes download-task operations either to a bound remote IDownloadService or, for part of the
 * calls, to a local DownloadFacade. The remote handle is set by onConnected from an IBinder and
 * cleared by onDisconnected; the proxy hands itself as ServiceCallback to the task store in the
 * constructor. While unbound, each forwarding call either falls back to localDownloader or returns
 * a fixed default such as false, 0 or null. A RemoteException is passed to ErrorReporter2 and
 * turned into the same kind of default, so callers never see binder failures. A few calls go to
 * the task store or to DownloadManager2 statics regardless of binding.
 */
package app.download.ipc;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.downloader.IndependentProcessDownloadService;
import com.ss.android.socialbase.downloader.segment.b;
import com.ss.android.socialbase.downloader.segment.c;

import java.util.List;

public class DownloadServiceProxy implements DownloadTaskApi, ServiceCallback {

    private static final String TAG = "dvm";
    /**
     * Fallback for the methods that still work while no remote service is bound. It is created
     * eagerly together with the proxy.
     */
    private DownloadTaskApi localDownloader = new DownloadFacade();

    /**
     * Obtained from DownloadManager2.getTaskStore(). enqueue, submit, retryTask and stopAll go
     * through it whether or not a remote service is bound, and each of them checks it for null
     * first.
     */
    private ServiceDelegate<IndependentProcessDownloadService> serviceClient;

    /**
     * Null until onConnected and again after onDisconnected. It is written by the connection
     * callbacks and read by the forwarding methods, and volatile makes a new value visible to
     * every calling thread.
     */
    private volatile IDownloadService remoteService;

    public DownloadServiceProxy() {
        this.serviceClient = DownloadManager2.getTaskStore();
        // Hands this proxy, as its ServiceCallback, to the task store; onConnected and
        // onDisconnected are the two callbacks that move remoteService between null and a live
        // handle.
        this.serviceClient.handleEvent(this);
    }

    @Override
    public void removeTask(int i) {
        // Remote-only call: with no bound service the id is dropped. While bound, the id goes to
        // the remote pauseTask.
        if (this.remoteService == null) {
            return;
        }
        try {
            this.remoteService.pauseTask(i);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
        }
    }

    @Override
    public void stopTask(int i) {
        // Unlike the remote-only calls, this one falls back to the local downloader while unbound.
        // While bound, it forwards to the remote refreshTask.
        if (this.remoteService == null) {
            this.localDownloader.stopTask(i);
        } else {
            try {
                this.remoteService.refreshTask(i);
            } catch (RemoteException remoteException) {
                ErrorReporter2.report(remoteException);
            }
        }
    }

    @Override
    public boolean isDownloading(int i) {
        // False comes back both while unbound and after a failed binder call, so false alone
        // cannot separate a real answer from an unreachable service.
        if (this.remoteService == null) {
            return false;
        }
        try {
            return this.remoteService.isTaskRunning(i);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
            return false;
        }
    }

    @Override
    public void startTask(int i) {
        // Remote-only: nothing happens while unbound. While bound, the id goes to the remote
        // deleteTask.
        if (this.remoteService == null) {
            return;
        }
        try {
            this.remoteService.deleteTask(i);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
        }
    }

    @Override
    public void pauseTask(int i) {
        if (this.remoteService == null) {
            return;
        }
        try {
            this.remoteService.restartTask(i);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
        }
    }

    @Override
    public void resumeAll() {
        // With no bound service this is a no-op. Otherwise it calls the remote cancelAll once,
        // covering all tasks.
        if (this.remoteService == null) {
            return;
        }
        try {
            this.remoteService.cancelAll();
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
        }
    }

    @Override
    public long getTotalLength(int i) {
        // Returns 0 both when unbound and on a binder failure. Otherwise the value comes from the
        // remote getDownloadedBytes.
        if (this.remoteService == null) {
            return 0L;
        }
        try {
            return this.remoteService.getDownloadedBytes(i);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
            return 0L;
        }
    }

    @Override
    public int getTaskProgress(int i) {
        // 0 is returned for an unbound service and for a failed call, the same value a real remote
        // getTaskState result of 0 would give.
        if (this.remoteService == null) {
            return 0;
        }
        try {
            return this.remoteService.getTaskState(i);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
            return 0;
        }
    }

    @Override
    public boolean isRunning(int i) {
        if (this.remoteService == null) {
            return false;
        }
        try {
            return this.remoteService.isTaskCompleted(i);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
            return false;
        }
    }

    @Override
    public c getTaskInfo(int i) {
        // Falls back to the local store while unbound. A failed remote call yields null instead of
        // retrying locally.
        if (this.remoteService == null) {
            return this.localDownloader.getTaskInfo(i);
        }
        try {
            return this.remoteService.getTaskInfo(i);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
            return null;
        }
    }

    @Override
    public List<b> getSegments(int downloadId) {
        if (this.remoteService == null) {
            // Local segments are returned while unbound. A failed remote getTaskChunks call
            // returns null, so callers must handle null as well as a list.
            return this.localDownloader.getSegments(downloadId);
        }
        try {
            return this.remoteService.getTaskChunks(downloadId);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
            return null;
        }
    }

    @Override
    public int getTaskIdByUrl(String url, String path) {
        // Resolved statically by DownloadManager2.compareNames, so the id does not depend on the
        // binding state.
        return DownloadManager2.compareNames(url, path);
    }

    @Override
    public c getTaskByUrl(String url, String path) {
        // Chains the id lookup with getTaskInfo, so it takes the same local-or-remote route and
        // gives the same null on a binder failure.
        return getTaskInfo(getTaskIdByUrl(url, path));
    }

    @Override
    public List<c> getTasksByName(String str) {
        if (this.remoteService == null) {
            // Same pattern as getTaskInfo: local results while unbound, remote results while
            // bound, and null on a failed remote call.
            return this.localDownloader.getTasksByName(str);
        }
        try {
            return this.remoteService.findTaskInfosByName(str);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
            return null;
        }
    }

    @Override
    public List<c> getTasksByUrl(String str) {
        if (this.remoteService == null) {
            return this.localDownloader.getTasksByUrl(str);
        }
        try {
            return this.remoteService.findTaskInfosByUrl(str);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
            return null;
        }
    }

    @Override
    public void clearTasks(List<String> list) {
        // While bound, the whole list goes to the remote pauseTasks in one call; otherwise it goes
        // to local clearTasks. A failure is only reported.
        if (this.remoteService == null) {
            this.localDownloader.clearTasks(list);
        } else {
            try {
                this.remoteService.pauseTasks(list);
            } catch (RemoteException remoteException) {
                ErrorReporter2.report(remoteException);
            }
        }
    }

    @Override
    public void cancelTask(int i) {
        if (this.remoteService == null) {
            // The local cancelTask runs while unbound; while bound, the id goes to the remote
            // resetTask.
            this.localDownloader.cancelTask(i);
        } else {
            try {
                this.remoteService.resetTask(i);
            } catch (RemoteException remoteException) {
                ErrorReporter2.report(remoteException);
            }
        }
    }

    @Override
    public void restartTask(int i) {
        if (this.remoteService == null) {
            // Local restartTask runs while unbound; while bound, the id goes to the remote
            // retryTask.
            this.localDownloader.restartTask(i);
        } else {
            try {
                this.remoteService.retryTask(i);
            } catch (RemoteException remoteException) {
                ErrorReporter2.report(remoteException);
            }
        }
    }

    @Override
    public void updateTaskInfo(c info) {

    }

    @Override
    public void deleteTask(int i) {
        // Dropped while unbound; while bound, the id goes to the remote setTaskPriority.
        if (this.remoteService == null) {
            return;
        }
        try {
            this.remoteService.setTaskPriority(i);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
        }
    }

    @Override
    public void setTaskCallback(int i, DownloadTaskListener listener) {
        // While unbound the registration is dropped, not queued for a later connection. Before
        // crossing the binder, the listener is wrapped by TaskConverter.toAidlListener with a true
        // flag.
        if (this.remoteService == null) {
            return;
        }
        try {
            this.remoteService.registerTaskListener(i, TaskConverter.toAidlListener(listener, true));
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
        }
    }

    @Override
    public boolean pushTask(c info) {
        if (this.remoteService == null) {
            return this.localDownloader.pushTask(info);
        }
        try {
            this.remoteService.saveTaskInfo(info);
            return false;
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
            return false;
        }
    }

    @Override
    public void showNotification(int downloadId, Notification notification) {
        // The notification goes to the local downloader while unbound, or with its id to the
        // remote showNotification while bound.
        if (this.remoteService == null) {
            this.localDownloader.showNotification(downloadId, notification);
        } else {
            try {
                this.remoteService.showNotification(downloadId, notification);
            } catch (RemoteException remoteException) {
                ErrorReporter2.report(remoteException);
            }
        }
    }

    @Override
    public void setNetworkPolicy(boolean state, boolean option) {
        // The local path receives both flags. The remote path receives only option, passed to
        // setNotificationEnabled, so state is not used while bound.
        if (this.remoteService == null) {
            this.localDownloader.setNetworkPolicy(state, option);
        } else {
            try {
                this.remoteService.setNotificationEnabled(option);
            } catch (RemoteException remoteException) {
                ErrorReporter2.report(remoteException);
            }
        }
    }

    @Override
    public boolean hasActiveTasks() {
        // Answered by DownloadManager2.isDbReady(), independent of whether a remote service is
        // bound.
        return DownloadManager2.isDbReady();
    }

    @Override
    public List<c> getTasksByTag(String tag) {
        if (this.remoteService == null) {
            // Local results while unbound. While bound, the tag is passed to the remote
            // findTaskInfosByPath.
            return this.localDownloader.getTasksByTag(tag);
        }
        try {
            return this.remoteService.findTaskInfosByPath(tag);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
            return null;
        }
    }

    @Override
    public List<c> getTasksByPath(String path) {
        if (this.remoteService == null) {
            // Unlike getTasksByTag, there is no local fallback, so an unbound proxy returns null.
            return null;
        }
        try {
            return this.remoteService.findTaskInfosByTag(path);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
            return null;
        }
    }

    @Override
    public void reloadTask(int downloadId) {
        if (this.remoteService == null) {
            return;
        }
        try {
            // Remote-only: ignored while unbound. While bound, the id goes to the remote
            // promoteTask.
            this.remoteService.promoteTask(downloadId);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
        }
    }

    @Override
    public void addTaskCallback(int downloadId, DownloadTaskListener listener) {
        if (this.remoteService == null) {
            return;
        }
        try {
            // The listener is wrapped the same way as in setTaskCallback, as a fresh object on
            // each call, and passed to the remote unregisterTaskListener.
            this.remoteService.unregisterTaskListener(downloadId, TaskConverter.toAidlListener(listener, true));
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
        }
    }

    @Override
    public void enqueue(DownloadTaskBuilder task) {
        // A null builder is ignored. Otherwise it is handed to the task store's cancelTask, and
        // remoteService is never consulted.
        if (task == null) {
            return;
        }
        if (this.serviceClient != null) {
            this.serviceClient.cancelTask(task);
        }
    }

    @Override
    public void submit(DownloadTaskBuilder download) {
        if (download == null) {
            return;
        }
        if (this.serviceClient != null) {
            // Handed to the task store's startTask. This path never touches remoteService, so it
            // works before any connection exists.
            this.serviceClient.startTask(download);
        }
    }

    @Override
    public boolean isSupportRange(int downloadId) {
        // False while unbound or on a failed call. Otherwise the answer comes from the remote
        // isTaskSuspended.
        if (this.remoteService == null) {
            return false;
        }
        try {
            return this.remoteService.isTaskSuspended(downloadId);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
            return false;
        }
    }

    @Override
    public void retryTask(int downloadId) {
        if (this.serviceClient != null) {
            // Delegates the id to the task store's stopSelf whenever the store exists, with no
            // binding check.
            this.serviceClient.stopSelf(downloadId);
        }
    }

    @Override
    public void stopAll() {
        if (this.serviceClient != null) {
            // Calls the task store's onDestroy; no per-task or remote call is made here.
            this.serviceClient.onDestroy();
        }
    }

    @Override
    public boolean isEmpty() {
        if (this.remoteService == null) {
            // While unbound, the local downloader answers. While bound, the remote
            // isDownloadServiceBusy answers, and a failure gives false.
            return this.localDownloader.isEmpty();
        }
        try {
            return this.remoteService.isDownloadServiceBusy();
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
            return false;
        }
    }

    @Override
    public void saveSegments(int downloadId, List<b> list) {
        if (this.remoteService == null) {
            // Chunk lists are dropped while unbound, unlike restoreSegments, which falls back to
            // the local downloader.
            return;
        }
        try {
            this.remoteService.updateChunks(downloadId, list);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
        }
    }

    @Override
    public void setPaused(int downloadId, boolean state) {
        if (this.remoteService == null) {
            // Remote-only: the flag and id go to setTaskNotificationEnabled, and nothing is stored
            // while unbound.
            return;
        }
        try {
            this.remoteService.setTaskNotificationEnabled(downloadId, state);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
        }
    }

    @Override
    public int getTaskStatus(int downloadId) {
        if (this.remoteService == null) {
            // While unbound, the state comes from DownloadTaskManager2's cache. A failed remote
            // call returns -1, a value the cached path need not produce.
            return DownloadTaskManager2.getInstance().getCachedState(downloadId);
        }
        try {
            return this.remoteService.getTaskPriority(downloadId);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
            return -1;
        }
    }

    @Override
    public void addTask(b downloadChunk) {
        if (this.remoteService == null) {
            this.localDownloader.addTask(downloadChunk);
            // The early return keeps a local chunk from also reaching the remote branch below,
            // which has no else.
            return;
        }
        try {
            this.remoteService.saveChunkInfo(downloadChunk);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
        }
    }

    @Override
    public boolean hasTask(c info) {
        if (this.remoteService == null) {
            // Local answer while unbound. While bound, the info goes to the remote removeTaskInfo,
            // whose result is returned; a failure gives false.
            return this.localDownloader.hasTask(info);
        }
        try {
            return this.remoteService.removeTaskInfo(info);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
            return false;
        }
    }

    @Override
    public boolean isCompleted(int i) {
        if (this.remoteService == null) {
            // Local answer while unbound; while bound, the remote isTaskPending decides, and a
            // failure gives false.
            return this.localDownloader.isCompleted(i);
        }
        try {
            return this.remoteService.isTaskPending(i);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
            return false;
        }
    }

    @Override
    public void resumeTask(int i) {
        if (this.remoteService == null) {
            // The local resumeTask runs while unbound; while bound, the id goes to the remote
            // clearTask.
            this.localDownloader.resumeTask(i);
        } else {
            try {
                this.remoteService.clearTask(i);
            } catch (RemoteException remoteException) {
                ErrorReporter2.report(remoteException);
            }
        }
    }

    @Override
    public void updateSegmentSize(int downloadId, int chunkIndex, long downloadedBytes) {
        if (this.remoteService == null) {
            // Per-chunk byte counts go to the local downloader while unbound and to
            // updateChunkProgress while bound.
            this.localDownloader.updateSegmentSize(downloadId, chunkIndex, downloadedBytes);
        } else {
            try {
                this.remoteService.updateChunkProgress(downloadId, chunkIndex, downloadedBytes);
            } catch (RemoteException remoteException) {
                ErrorReporter2.report(remoteException);
            }
        }
    }

    @Override
    public void updateSegmentOffset(int downloadId, int chunkIndex, int status, long downloadedBytes) {
        if (this.remoteService == null) {
            // All four values travel unchanged to the local store or to the remote
            // updateChunkDetail.
            this.localDownloader.updateSegmentOffset(downloadId, chunkIndex, status, downloadedBytes);
        } else {
            try {
                this.remoteService.updateChunkDetail(downloadId, chunkIndex, status, downloadedBytes);
            } catch (RemoteException remoteException) {
                ErrorReporter2.report(remoteException);
            }
        }
    }

    @Override
    public void updateSegment(int downloadId, int chunkIndex, int size, int offset) {
        if (this.remoteService == null) {
            // The four ints go unchanged either to the local updateSegment or to the remote
            // updateTaskStatus.
            this.localDownloader.updateSegment(downloadId, chunkIndex, size, offset);
        } else {
            try {
                this.remoteService.updateTaskStatus(downloadId, chunkIndex, size, offset);
            } catch (RemoteException remoteException) {
                ErrorReporter2.report(remoteException);
            }
        }
    }

    @Override
    public boolean isTaskValid(int i) {
        if (this.remoteService == null) {
            // Local answer while unbound; otherwise the remote isTaskDownloading decides, with
            // false on failure.
            return this.localDownloader.isTaskValid(i);
        }
        try {
            return this.remoteService.isTaskDownloading(i);
        } catch (RemoteException remoteException) {
            ErrorReporter2.report(remoteException);
            return false;
        }
    }

    @Override
    public void pauseAll() {
        if (this.remoteService == null) {
            // Both paths use a bulk pauseAll, either locally or remotely, with no per-task loop
            // here.
            this.localDownloader.pauseAll();
        } else {
            try {
                this.remoteService.pauseAll();
            } catch (RemoteException remoteException) {
                ErrorReporter2.report(remoteException);
            }
        }
    }

    @Override
    public void restoreSegments(int downloadId, List<b> list) {
        if (this.remoteService == null) {
            // Falls back to the local downloader while unbound; while bound, the list goes to the
            // remote saveChunks.
            this.localDownloader.restoreSegments(downloadId, list);
        } else {
            try {
                this.remoteService.saveChunks(downloadId, list);
            } catch (RemoteException remoteException) {
                ErrorReporter2.report(remoteException);
            }
        }
    }

    @Override
    public boolean isIdle() {
        // True exactly when a remote handle is present, so the value changes with onConnected and
        // onDisconnected.
        return this.remoteService != null;
    }

    @Override
    public void setListener(StatusListener listener) {
        // Registered only while bound. The listener is converted by
        // TaskConverter.toAidlStatusListener before crossing the binder.
        if (this.remoteService != null) {
            try {
                this.remoteService.registerDownloadCallback(TaskConverter.toAidlStatusListener(listener));
            } catch (RemoteException remoteException) {
                ErrorReporter2.report(remoteException);
            }
        }
    }

    @Override
    public void updateProgress(int downloadId, int chunkIndex) {
        if (this.remoteService != null) {
            // Remote-only: the id and chunk index go to setChunkState, and nothing is recorded
            // while unbound.
            try {
                this.remoteService.setChunkState(downloadId, chunkIndex);
            } catch (RemoteException remoteException) {
                ErrorReporter2.report(remoteException);
            }
        }
    }

    @Override
    public TaskEventListener getTaskConfig(int id) {
        if (this.remoteService != null) {
            try {
                // The remote notifier is converted back into a local TaskEventListener. An unbound
                // proxy and a failed call both give null.
                return TaskConverter.fromAidlEventListener(this.remoteService.getTaskNotifier(id));
            } catch (RemoteException remoteException) {
                ErrorReporter2.report(remoteException);
            }
        }
        return null;
    }

    @Override
    public void setTaskInfo(int id, TaskEventListener listener) {
        if (this.remoteService != null) {
            try {
                // The listener is converted with TaskConverter.toAidlEventListener and attached to
                // the id only while bound.
                this.remoteService.attachTaskNotifier(id, TaskConverter.toAidlEventListener(listener));
            } catch (RemoteException remoteException) {
                ErrorReporter2.report(remoteException);
            }
        }
    }

    @Override
    public UriResolver getTaskState(int id) {
        if (this.remoteService != null) {
            try {
                // Same shape as getTaskConfig: the remote status handler is converted to a
                // UriResolver, with null on absence or failure.
                return TaskConverter.fromAidlUriResolver(this.remoteService.getStatusHandler(id));
            } catch (RemoteException remoteException) {
                ErrorReporter2.report(remoteException);
            }
        }
        return null;
    }

    @Override
    public void onConnected(IBinder iBinder) {
        // remoteService must be assigned before setListener runs, because setListener skips
        // registration while remoteService is null.
        this.remoteService = IDownloadService.Stub.asInterface(iBinder);
        // The status listener is registered only when ChunkUtils.isDownloaderEnabled() holds at
        // connect time; reconnecting registers a new one.
        if (ChunkUtils.isDownloaderEnabled()) {
            setListener(new StatusListener() {
                @Override
                public void onStatus(int status) {
                    // For each status id reported, the task is started through DownloadManager.
                    // Its segments are then read from the store returned by getStore(false),
                    // rebuilt with ChunkUtils.buildTaskTree, and written to the store from
                    // getStore(true). A null segment list skips the copy.
                    DownloadManager.getInstance(DownloadManager2.getAppContext()).startTask(status);
                    List<b> chunks = StoreProvider.getStore(false).getSegments(status);
                    if (chunks != null) {
                        List<b> fixedChunks = ChunkUtils.buildTaskTree(chunks);
                        StoreProvider.getStore(true).saveSegments(status, fixedChunks);
                    }
                }
            });
        }
    }

    @Override
    public void onDisconnected() {
        // Clearing the handle sends later calls back to their local or default paths until the
        // next onConnected.
        this.remoteService = null;
    }
}
