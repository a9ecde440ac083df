/*
 * Runs DownloadWorkers on a thread pool and tracks them by task id so they can be queried,
 * cancelled or paused. submit starts the worker's dispatch and records it. It then executes the
 * worker on DownloadManager2's download executor when one exists, and otherwise on a fallback pool
 * built here. Finished workers stay in the id table until pruneFinished keeps only those whose
 * isRunning is true; periodic submits and cancel, pause and getTaskIds trigger it.
 */
package app.download.ipc;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.exception.a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {

    /**
     * Static, so each new TaskScheduler replaces the fallback pool used by every instance.
     */
    private static volatile ThreadPoolExecutor executor;

    private volatile SparseArray<DownloadWorker> tasks;
    private int submitCount = 0;

    public TaskScheduler(int maxDownloads) {
        tasks = new SparseArray<>();
        // Fixed at maxDownloads threads with a queue of 128. Once both are full, execute throws
        // RejectedExecutionException, which submit catches and reports.
        executor = new ThreadPoolExecutor(maxDownloads, maxDownloads, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(128), new NamedThreadFactory2(StringCrypto.decryptString(""), true));
        // Lets idle core threads exit after the 60-second keep-alive.
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * submit a worker
     *
     * @param worker
     */
    public void submit(DownloadWorker worker) {
        worker.startDispatch();

        synchronized (this) {
            // A later worker with the same id replaces the earlier entry.
            tasks.put(worker.getTaskId(), worker);
        }

        try {
            ExecutorService downloadExecutor = DownloadManager2.getDownloadExecutor();
            if (downloadExecutor != null) {
                downloadExecutor.execute(worker);
            } else {
                executor.execute(worker);
            }

        } catch (Exception e) {
            DownloadTaskBuilder downloadParams = worker.getDownloadParams();
            if (downloadParams != null) {
                DownloadStatsReporter.report(downloadParams.getEventHook(), downloadParams.getTaskInfo(),
                        new a(1003, e), downloadParams.getTaskInfo() != null ? downloadParams.getTaskInfo().getStatus() : 0);
            }
            ErrorReporter2.logError(e);
        } catch (OutOfMemoryError e) {
            DownloadTaskBuilder downloadParams = worker.getDownloadParams();
            if (downloadParams != null) {
                DownloadStatsReporter.report(downloadParams.getEventHook(), downloadParams.getTaskInfo(),
                        new a(1003, StringCrypto.decryptString("")), downloadParams.getTaskInfo() != null ? downloadParams.getTaskInfo().getStatus() : 0);
            }
            ErrorReporter2.logError(e);
        }

        // The counter reaches 500 after 500 submits, so pruning runs on the 501st submit and the
        // count restarts.
        if (submitCount >= 500) {
            pruneFinished();
            submitCount = 0;
        } else {
            submitCount++;
        }
    }

    /**
     * Builds a table of only the running workers and swaps it in with a single assignment.
     */
    private synchronized void pruneFinished() {
        SparseArray<DownloadWorker> newTasks = new SparseArray<>();
        int tCount = tasks.size();
        for (int i = 0; i < tCount; i++) {
            int taskId = tasks.keyAt(i);
            DownloadWorker worker = tasks.get(taskId);
            if (worker.isRunning()) {
                newTasks.put(taskId, worker);
            }
        }
        tasks = newTasks;
    }

    /**
     * is the worker active?
     *
     * @param id
     * @return
     */
    public synchronized boolean isActive(int id) {
        boolean active = false;

        // An id absent from the table, or a worker that has stopped, counts as inactive.
        if (tasks == null || tasks.size() <= 0) {
            return active;
        }

        DownloadWorker t = tasks.get(id);

        if (t != null && t.isRunning()) {
            active = true;
        }
        return active;
    }

    /**
     * cancel a worker
     *
     * @param id
     */
    public void cancel(int id) {
        // Pruning first means a finished worker is no longer found, and its id is simply removed.
        pruneFinished();

        synchronized (this) {
            DownloadWorker worker = tasks.get(id);
            if (worker != null) {
                worker.cancel();
                // ThreadPoolExecutor.remove drops a worker only while it waits in the queue; one
                // already running is left to react to cancel.
                removeFromExecutor(worker);
            }
            // The id is removed even when no worker was stored under it.
            tasks.remove(id);
        }
    }

    /**
     * pause a worker
     *
     * @param id
     */
    public void pause(int id) {
        pruneFinished();

        synchronized (TaskScheduler.class) {
            DownloadWorker worker = tasks.get(id);
            if (worker != null) {
                // Same steps as cancel, but the worker is paused instead.
                worker.pause();
                removeFromExecutor(worker);
            }
            tasks.remove(id);
        }
    }

    private void removeFromExecutor(DownloadWorker worker) {
        try {
            ExecutorService downloadExecutor = DownloadManager2.getDownloadExecutor();
            if (downloadExecutor != null) {
                // A custom executor that is not a ThreadPoolExecutor cannot be asked to dequeue,
                // so it is left untouched.
                if (downloadExecutor instanceof ThreadPoolExecutor) {
                    ((ThreadPoolExecutor) downloadExecutor).remove(worker);
                }
            } else {
                executor.remove(worker);
            }
        } catch (Exception e) {
            // Removal failures are only logged, so cancel and pause still drop the id.
            ErrorReporter2.logError(e);
        }
    }

    /**
     * ids of the tasks still tracked after pruning finished ones
     *
     * @return
     */
    public synchronized List<Integer> getTaskIds() {
        pruneFinished();

        List<Integer> tasksList = new ArrayList<>();
        for (int i = 0; i < tasks.size(); i++) {
            DownloadWorker worker = tasks.get(tasks.keyAt(i));
            if (worker != null) {
                // Holds each worker's own task id, read after pruning, so only running workers
                // appear.
                tasksList.add(worker.getTaskId());
            }
        }
        return tasksList;
    }
}
