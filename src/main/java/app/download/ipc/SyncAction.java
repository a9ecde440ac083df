package app.download.ipc;

/**
 * What the client did with an entry.
 */
final class SyncAction {

    enum ActionType {
        JOINED,
        ABANDONED
    }

    private SyncAction() {
    }
}
