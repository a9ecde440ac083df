/*
 * Singleton that sends every task operation to one of two stores from
 * StoreProvider.getStore(boolean), chosen per task id. The choice comes from the true store's
 * status when not in single-process mode and that store is idle; otherwise it comes from the flag
 * cached in cacheEnabled. enqueue first runs syncAndGetStore, which settles the placement, may
 * copy the task's info and segments across from the other store, records the result through
 * setEnabled, and returns the store to enqueue on. Lookups by url, tag or name and the bulk delete
 * and resume calls query both stores, false first.
 */
package app.download.ipc;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.b;
import com.ss.android.socialbase.downloader.segment.c;
import com.ss.android.socialbase.downloader.impls.DownloadHandleService;

import java.util.ArrayList;
import java.util.List;

public class DownloadTaskManager2 {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile DownloadTaskManager2 instance;
    /**
     * Placement flag per task id, read by getCachedState as 1 for true, 0 for false and -1 when
     * absent; writes and reads go through methods synchronized on this manager.
     */
    private volatile SparseArray<Boolean> cacheEnabled = new SparseArray<>();
    /**
     * Main-looper handler, used only by enqueue to run silent tasks 500 ms later on the main
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private volatile List<Resettable> listeners = new ArrayList();

    public static DownloadTaskManager2 getInstance() {
        if (instance == null) {
            synchronized (DownloadTaskManager2.class) {
                if (instance == null) {
                    instance = new DownloadTaskManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Calls reset on each non-null listener while holding the list's own lock, so any other code
     * that changes the list under that lock waits until the loop ends.
     */
    public void notifyListeners() {
        synchronized (this.listeners) {
            for (Resettable listener : this.listeners) {
                if (listener != null) {
                    listener.reset();
                }
            }
        }
    }

    /**
     * The local cache is updated first. The flag is then sent to the true store through setPaused
     * only when not in single-process mode and that store is idle. Last, if DownloadManager2 has
     * not started and neither single-process mode nor multi-process support applies, the id is
     * sent to DownloadHandleService through startService, with the action and extra key taken from
     * StringDecoder.
     */
    public void setEnabled(int id, boolean newEnabled) {
        cacheEnabledState(id, newEnabled);
        if (!ChunkUtils.isSingleProcessMode() && StoreProvider.getStore(true).isIdle()) {
            StoreProvider.getStore(true).setPaused(id, newEnabled);
        }
        if (!DownloadManager2.isStarted() && !ChunkUtils.isSingleProcessMode() && !ChunkUtils.isMultiProcessSupported()) {
            Intent intent = new Intent(DownloadManager2.getAppContext(), DownloadHandleService.class);
            intent.setAction(StringDecoder.decryptString(""));
            intent.putExtra(StringDecoder.decryptString(""), id);
            DownloadManager2.getAppContext().startService(intent);
        }
    }

    public synchronized void cacheEnabledState(int id, boolean newEnabled) {
        this.cacheEnabled.put(id, Boolean.valueOf(newEnabled));
    }

    /**
     * Returns -1, 0 or 1. Outside single-process mode, an idle true store answers through
     * getTaskStatus; otherwise the cached flag is used, so an id never cached gives -1.
     */
    public int queryState(int id) {
        if (!ChunkUtils.isSingleProcessMode() && StoreProvider.getStore(true).isIdle()) {
            return StoreProvider.getStore(true).getTaskStatus(id);
        }
        return getCachedState(id);
    }

    /**
     * Both reads of the entry happen under the same lock, so the null check and the unboxing see
     * the same value.
     */
    public synchronized int getCachedState(int id) {
        if (this.cacheEnabled.get(id) == null) {
            return -1;
        }
        return this.cacheEnabled.get(id).booleanValue() ? 1 : 0;
    }

    /**
     * Only a state of exactly 1, outside single-process mode, selects the true store. Example: an
     * id never cached has state -1 and goes to getStore(false); so does any id in single-process
     * mode.
     */
    public DownloadTaskApi getStore(int id) {
        return StoreProvider.getStore(queryState(id) == 1 && !ChunkUtils.isSingleProcessMode());
    }

    /**
     * With no store, a failure is reported to DownloadStatsReporter with an a built from code
     * 1003, passing ccl() of the task info, or 0 when there is none. A null builder also yields no
     * store, so nothing is reported or enqueued. Silent builders are enqueued 500 ms later on the
     * main thread; the rest run at once on the caller's thread.
     */
    public void enqueue(final DownloadTaskBuilder downloadTaskBuilder) {
        final DownloadTaskApi syncAndGetStore = syncAndGetStore(downloadTaskBuilder);
        if (syncAndGetStore == null) {
            if (downloadTaskBuilder != null) {
                DownloadStatsReporter.report(downloadTaskBuilder.getEventHook(), downloadTaskBuilder.getTaskInfo(), new a(1003, StringDecoder.decryptString("")), downloadTaskBuilder.getTaskInfo() != null ? downloadTaskBuilder.getTaskInfo().ccl() : 0);
            }
        } else if (downloadTaskBuilder.isSilent()) {
            // syncAndGetStore sets silent itself in its last migration branch, so those tasks also
            // take this delayed path.
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    syncAndGetStore.enqueue(downloadTaskBuilder);
                }
            }, 500L);
        } else {
            syncAndGetStore.enqueue(downloadTaskBuilder);
        }
    }

    /**
     * Returns null when the builder or its task info is null. Otherwise the target placement
     * starts from con() and is forced to true in single-process mode or when multi-process support
     * is missing.
     */
    private DownloadTaskApi syncAndGetStore(DownloadTaskBuilder downloadTaskBuilder) {
        DownloadTaskApi store;
        if (downloadTaskBuilder == null) {
            return null;
        }
        c taskInfo = downloadTaskBuilder.getTaskInfo();
        if (taskInfo == null) {
            return null;
        }
        boolean con = taskInfo.con();
        if (ChunkUtils.isSingleProcessMode()) {
            con = true;
        } else if (!ChunkUtils.isMultiProcessSupported()) {
            con = true;
        }
        // The placement recorded so far, as -1, 0 or 1. A -1 skips the migration below, since
        // nothing has been placed yet.
        int queryState = queryState(taskInfo.cce());
        // Move the task record between stores when its cached placement differs
        if (queryState >= 0 && queryState != (con ? 1 : 0)) {
            // Any Throwable during the move is swallowed, so setEnabled still records the new
            // placement and the target store is still returned.
            try {
                // Moving from true to false: the record is removed from the true store and its
                // info read back. The info is written to the false store, and when cpk() exceeds 1
                // the true store's segments are rebuilt with ChunkUtils.buildTaskTree and saved on
                // the false side.
                if (queryState == 1) {
                    if (ChunkUtils.isMultiProcessSupported()) {
                        StoreProvider.getStore(true).removeTask(taskInfo.cce());
                        c remoteInfo = StoreProvider.getStore(true).getTaskInfo(taskInfo.cce());
                        if (remoteInfo != null) {
                            StoreProvider.getStore(false).updateTaskInfo(remoteInfo);
                        }
                        if (remoteInfo.cpk() > 1) {
                            List<b> chunks = StoreProvider.getStore(true).getSegments(taskInfo.cce());
                            if (chunks != null) {
                                List<b> converted = ChunkUtils.buildTaskTree(chunks);
                                StoreProvider.getStore(false).saveSegments(taskInfo.cce(), converted);
                            }
                        }
                    }
                } else if (ChunkUtils.isMultiProcessSupported()) {
                    StoreProvider.getStore(false).removeTask(taskInfo.cce());
                    List<b> chunks = StoreProvider.getStore(false).getSegments(taskInfo.cce());
                    if (chunks != null) {
                        List<b> converted = ChunkUtils.buildTaskTree(chunks);
                        StoreProvider.getStore(true).saveSegments(taskInfo.cce(), converted);
                    }
                } else {
                    downloadTaskBuilder.setSilent(true);
                    StoreProvider.getStore(true).updateProgress(1, taskInfo.cce());
                }
            } catch (Throwable th) {
            }
        }
        // Records con as this id's placement, so later cached lookups answer 1 or 0 to match the
        // store returned below.
        setEnabled(taskInfo.cce(), con);
        if (con) {
            store = StoreProvider.getStore(true);
        } else {
            store = StoreProvider.getStore(false);
        }
        return store;
    }

    /**
     * Id 0 is ignored. Otherwise the id is cached as placed in the true store, and stopAll is
     * called on that store.
     */
    public void activate(int id) {
        if (id != 0) {
            cacheEnabledState(id, true);
            DownloadTaskApi store = StoreProvider.getStore(true);
            if (store != null) {
                store.stopAll();
            }
        }
    }

    /**
     * Returns the selected store's getTaskState result for the id, or null when no store is
     * available.
     */
    public UriResolver getTaskConfig(int id) {
        DownloadTaskApi store = getStore(id);
        if (store == null) {
            return null;
        }
        return store.getTaskState(id);
    }

    /**
     * Queries the false store and then the true store through their getTasksByTag, either one
     * skipped when null, and merges the two results by id.
     */
    public List<c> getTasksByUrl(String url) {
        List<c> list;
        SparseArray<c> sparseArray = new SparseArray<>();
        DownloadTaskApi store = StoreProvider.getStore(false);
        if (store != null) {
            list = store.getTasksByTag(url);
        } else {
            list = null;
        }
        DownloadTaskApi store2 = StoreProvider.getStore(true);
        return mergeTasks(list, store2 != null ? store2.getTasksByTag(url) : null, sparseArray);
    }

    /**
     * Same two-store merge as above, using each store's getTasksByUrl.
     */
    public List<c> getTasksByTag(String tag) {
        List<c> list;
        SparseArray<c> sparseArray = new SparseArray<>();
        DownloadTaskApi store = StoreProvider.getStore(false);
        if (store != null) {
            list = store.getTasksByUrl(tag);
        } else {
            list = null;
        }
        DownloadTaskApi store2 = StoreProvider.getStore(true);
        return mergeTasks(list, store2 != null ? store2.getTasksByUrl(tag) : null, sparseArray);
    }

    /**
     * Same two-store merge, using each store's getTasksByPath.
     */
    public List<c> getTasksByName(String name) {
        List<c> list;
        SparseArray<c> sparseArray = new SparseArray<>();
        DownloadTaskApi store = StoreProvider.getStore(false);
        if (store != null) {
            list = store.getTasksByPath(name);
        } else {
            list = null;
        }
        DownloadTaskApi store2 = StoreProvider.getStore(true);
        return mergeTasks(list, store2 != null ? store2.getTasksByPath(name) : null, sparseArray);
    }

    /**
     * De-duplicates by cce(): the first entry seen for an id wins, and the first list (the false
     * store's) is read first. Output is in ascending id order because SparseArray keeps its keys
     * sorted. Example: list [5:A] and list2 [5:B, 2:C] give [C, A]. Null lists and entries are
     * skipped, and two null lists give an empty list.
     */
    private List<c> mergeTasks(List<c> list, List<c> list2, SparseArray<c> sparseArray) {
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (c info : list) {
                if (!(info == null || sparseArray.get(info.cce()) != null)) {
                    sparseArray.put(info.cce(), info);
                }
            }
        }
        if (list2 != null) {
            for (c info2 : list2) {
                if (!(info2 == null || sparseArray.get(info2.cce()) != null)) {
                    sparseArray.put(info2.cce(), info2);
                }
            }
        }
        for (int i = 0; i < sparseArray.size(); i++) {
            arrayList.add(sparseArray.get(sparseArray.keyAt(i)));
        }
        return arrayList;
    }

    /**
     * The id comes from DownloadManager2.compareNames on key and name, then resolves to a store
     * the same way as any other id.
     */
    public c getDownloadInfoByKey(String key, String name) {
        int compareNames = findTaskId(key, name);
        DownloadTaskApi store = getStore(compareNames);
        if (store == null) {
            return null;
        }
        return store.getTaskInfo(compareNames);
    }

    public int findTaskId(String key, String name) {
        return DownloadManager2.compareNames(key, name);
    }

    public c getDownloadInfo(int id) {
        DownloadTaskApi store = getStore(id);
        if (store == null) {
            return null;
        }
        return store.getTaskInfo(id);
    }

    /**
     * Clears the listed tasks in both stores, the false store first, skipping a null store.
     */
    public void deleteTasks(List<String> list) {
        DownloadTaskApi store = StoreProvider.getStore(false);
        if (store != null) {
            store.clearTasks(list);
        }
        DownloadTaskApi store2 = StoreProvider.getStore(true);
        if (store2 != null) {
            store2.clearTasks(list);
        }
    }

    /**
     * Calls resumeAll on both stores, the false store first.
     */
    public void reloadAll() {
        DownloadTaskApi store = StoreProvider.getStore(false);
        if (store != null) {
            store.resumeAll();
        }
        DownloadTaskApi store2 = StoreProvider.getStore(true);
        if (store2 != null) {
            store2.resumeAll();
        }
    }

    /**
     * Each per-id operation from here on resolves its store through getStore and does nothing when
     * none is returned; this one forwards to the store's removeTask.
     */
    public void resume(int id) {
        DownloadTaskApi store = getStore(id);
        if (store != null) {
            store.removeTask(id);
        }
    }

    /**
     * Calls stopTask first, then setPaused(id, false) on the same store.
     */
    public void stop(int id) {
        DownloadTaskApi store = getStore(id);
        if (store != null) {
            store.stopTask(id);
            store.setPaused(id, false);
        }
    }

    /**
     * Forwards to the store's startTask.
     */
    public void cancel(int id) {
        DownloadTaskApi store = getStore(id);
        if (store != null) {
            store.startTask(id);
        }
    }

    /**
     * Forwards to the store's cancelTask.
     */
    public void prioritize(int id) {
        DownloadTaskApi store = getStore(id);
        if (store != null) {
            store.cancelTask(id);
        }
    }

    /**
     * Forwards to the store's restartTask.
     */
    public void throttle(int id) {
        DownloadTaskApi store = getStore(id);
        if (store != null) {
            store.restartTask(id);
        }
    }

    /**
     * Forwards to the store's deleteTask.
     */
    public void reschedule(int id) {
        DownloadTaskApi store = getStore(id);
        if (store != null) {
            store.deleteTask(id);
        }
    }

    /**
     * Forwards to the store's resumeTask.
     */
    public void release(int id) {
        DownloadTaskApi store = getStore(id);
        if (store != null) {
            store.resumeTask(id);
        }
    }

    /**
     * The listener goes only to the store selected now; if the id's placement changes later, the
     * other store has not received it.
     */
    public void setListener(int id, DownloadTaskListener downloadListener) {
        DownloadTaskApi store = getStore(id);
        if (store != null) {
            store.setTaskCallback(id, downloadListener);
        }
    }

    /**
     * Returns false when no store is available; otherwise it is the store's isDownloading.
     */
    public boolean isRunning(int id) {
        DownloadTaskApi store = getStore(id);
        if (store == null) {
            return false;
        }
        return store.isDownloading(id);
    }

    /**
     * Returns false when no store is available; otherwise it is the store's isSupportRange for the
     * id.
     */
    public boolean isCompleted(int id) {
        DownloadTaskApi store = getStore(id);
        if (store == null) {
            return false;
        }
        return store.isSupportRange(id);
    }

    /**
     * A null info gives false; the store is chosen by info.cce(), and hasTask then receives the
     * whole info.
     */
    public boolean isTaskPresent(c info) {
        if (info == null) {
            return false;
        }
        DownloadTaskApi store = getStore(info.cce());
        if (store == null) {
            return false;
        }
        return store.hasTask(info);
    }

    /**
     * Returns the store's getTaskConfig for the id, or null when no store is available.
     */
    public TaskEventListener getTaskHandler(int id) {
        DownloadTaskApi store = getStore(id);
        if (store == null) {
            return null;
        }
        return store.getTaskConfig(id);
    }
}
