package app.download.ipc;

/**
 * A named worker thread that runs one task; {@link #launch()} starts it.
 */
public class CommandSession extends Thread {

    public CommandSession(Runnable task, String name, boolean daemon) {
        super(task, name == null || name.isEmpty() ? "CommandSession" : name);
        setDaemon(daemon);
    }

    public void launch() {
        start();
    }
}
