package app.download.ipc;

/**
 * Posted on the message bus when stored data the calendar shows was updated; carries what changed.
 */
public class UpdateEvent {

    /** What was updated. */
    public enum Type {
        RECORD
    }

    private final Type type;

    public UpdateEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
