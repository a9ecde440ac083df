package app.download.ipc;

/**
 * Posted when a confirmation dialog was answered: OK or cancel.
 */
public class DialogActionEvent {

    /** The answer. */
    public enum Action {
        ok,
        cancel
    }

    public final Action action;

    public DialogActionEvent(Action action) {
        this.action = action;
    }
}
