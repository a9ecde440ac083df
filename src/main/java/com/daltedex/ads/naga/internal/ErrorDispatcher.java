/*
 * Reports a download failure for one Downloader. It looks up the controller's task by the
 * downloader's key. Unless that task is missing or cancelled, it removes the task, releases its
 * handle and sends DOWNLOAD_FAILED to the controller.
 */
package com.daltedex.ads.naga.internal;

public class ErrorDispatcher implements Runnable {

    public final Downloader owner;
    public final Exception error;

    public ErrorDispatcher(Downloader owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        if (Downloader.getListener(owner) != null) {
            Downloader.Listener listener = Downloader.getListener(owner);
            String key = Downloader.getKey(owner);
            Exception error = this.error;
            // The cast means a listener that is not a DownloadController throws ClassCastException
            // here.
            DownloadController controller = (DownloadController) listener;
            DownloadController.Task task = controller.findTask(key);
            // A cancelled task is left untouched, so a cancel followed by a late failure produces
            // no error callback.
            if (task != null && task.status != DownloadController.Status.CANCELLED) {
                controller.tasks.remove(key);
                controller.release(task.handle);
                controller.onError(key, AdError.of(AdError.Code.DOWNLOAD_FAILED));
            }
        }
    }
}
