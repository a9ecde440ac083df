package app.download.ipc;

/**
 * Conditions a step waits on.
 */
public final class Conditions {

    private Conditions() {
    }

    /** A condition that is met or not at the moment it is asked. */
    public interface Condition {
        boolean isMet();
    }
}
