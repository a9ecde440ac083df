package app.download.ipc;

/**
 * A change of one synced entry, to be written to the local store.
 */
class SyncDiff {

    enum ChangeType {
        NONE,
        NEW,
        PARAM_CHANGE,
        STATE_CHANGE,
        DELETE
    }

    final SyncEntry entry;
    final ChangeType changeType;

    SyncDiff(SyncEntry entry, ChangeType changeType) {
        this.entry = entry;
        this.changeType = changeType;
    }

    @Override
    public String toString() {
        return "SyncDiff{" + changeType + ", " + entry + '}';
    }

    /** Two versions of one key disagree on a field that never changes. */
    static class DiffException extends Exception {
        DiffException(String message) {
            super(message);
        }
    }
}
