/*
 * Implements the DownloadEngine operations on top of a TaskScheduler. enqueue wraps the build
 * parameters in a DownloadWorker bound to the taskHandler field from DownloadEngine and submits
 * it, while status checks, id listing and stopping are delegated by task id. The scheduler is held
 * in a static field, so it is shared by all dispatchers and exists only after one has been
 * constructed.
 */
package app.download.ipc;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public class DownloadDispatcher extends DownloadEngine {

    /**
     * Replaced on each construction; the null checks below cover calls made before any constructor
     * has run.
     */
    private static TaskScheduler taskScheduler;

    public DownloadDispatcher() {
        int maxWorkersInPool = DownloadManager2.getMaxDownloads();
        taskScheduler = new TaskScheduler(maxWorkersInPool);
    }

    /**
     * check if the task with the id is active
     *
     * @param id
     * @return
     */
    @Override
    public boolean isActive(int id) {
        return taskScheduler.isActive(id);
    }

    /**
     * execute downloadWorker
     *
     * @param downloadId
     * @param downloadParams
     */
    @Override
    public void enqueue(int downloadId, DownloadTaskBuilder downloadParams) {
        // Null parameters are dropped without creating a worker or reporting anything.
        if (downloadParams == null) {
            return;
        }

        DownloadWorker downloadWorker = new DownloadWorker(downloadParams, taskHandler);

        taskScheduler.submit(downloadWorker);
    }


    /**
     * cancel downloadWorker
     * @param id
     */
    @Override
    public void cancel(int id) {
        if (taskScheduler == null) {
            return;
        }

        taskScheduler.pause(id);
    }


    /**
     * pause downloadWorker
     * @param id
     */
    @Override
    protected void pause(int id) {
        if (taskScheduler == null) {
            return;
        }

        taskScheduler.cancel(id);
    }

    @Override
    public List<Integer> getTaskIds() {
        return taskScheduler.getTaskIds();
    }



    public static void invokeAllTasks(List<Callable<Object>> callers) throws InterruptedException {
        ExecutorService downloadPool = DownloadManager2.getDownloadPool();
        if (downloadPool != null) {
            // Blocks until every callable has finished; the returned futures, with their results
            // and exceptions, are discarded, and nothing runs without a pool.
            downloadPool.invokeAll(callers);
        }
    }
}
