package app.download.ipc;

/**
 * Parameterless action callback; nothing is passed or returned.
 */
public interface ActionCallback2 {

    void onAction();
}
