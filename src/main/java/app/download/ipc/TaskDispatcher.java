package app.download.ipc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread, on the lane it names.
 */
public final class TaskDispatcher {

    public enum Lane {
        IO
    }

    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    private TaskDispatcher() {
    }

    public static void submit(Runnable task, Lane lane) {
        IO.execute(task);
    }
}
