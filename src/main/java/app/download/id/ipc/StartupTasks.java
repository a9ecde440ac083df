package app.download.id.ipc;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.ErrorReporter2;

/**
 * Work that waits for the main screen: parts of the app add a task, MainActivity runs them once when it
 * is created. A task that fails is reported and the others still run.
 */
public final class StartupTasks {

    private static final List<Runnable> TASKS = new ArrayList<>();
    private static boolean ran;

    private StartupTasks() {
    }

    /** Adds a task; once the tasks have run, it runs at once. */
    public static synchronized void add(Runnable task) {
        if (task == null) {
            return;
        }
        if (ran) {
            runSafely(task);
        } else {
            TASKS.add(task);
        }
    }

    /** Runs the waiting tasks (once). */
    public static synchronized void run() {
        ran = true;
        List<Runnable> tasks = new ArrayList<>(TASKS);
        TASKS.clear();
        for (Runnable task : tasks) {
            runSafely(task);
        }
    }

    private static void runSafely(Runnable task) {
        try {
            task.run();
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }
}
