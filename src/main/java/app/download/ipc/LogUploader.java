package app.download.ipc;

/**
 * Hands touch records to the log upload queue, which sends them to its configured URL while it runs.
 */
public class LogUploader {

    public void record(TouchEvent event) {
        if (event != null) {
            UploadQueue.getInstance().enqueue(event.toJson());
        }
    }
}
