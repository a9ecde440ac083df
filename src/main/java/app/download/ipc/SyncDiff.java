package app.download.ipc;

/**
 * One change found between a remote and a local sync entry: the entry to apply and what kind of change it is.
 */
class SyncDiff {

    enum ChangeType {
        NONE, NEW, DELETE, PARAM_CHANGE
    }

    /** The two entries differ in a field that may not change (name or owner). */
    static class DiffException extends Exception {
        DiffException(String message) {
            super(message);
        }
    }

    final SyncEntry entry;
    final ChangeType changeType;

    SyncDiff(SyncEntry entry, ChangeType changeType) {
        this.entry = entry;
        this.changeType = changeType;
    }
}
