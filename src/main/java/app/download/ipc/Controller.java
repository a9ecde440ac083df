package app.download.ipc;

/**
 * A background controller run by {@link ControllerManager}: launched once, shut down when replaced or stopped.
 */
public interface Controller {

    void launch();

    void shutdown();

    boolean isActive();
}
