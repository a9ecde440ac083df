package app.download.ipc;

/**
 * The state of one synced entry, as stored in the sync table.
 */
enum SyncState {
    NONE,
    PREFETCH,
    JOIN_NOT_SYNCED,
    JOIN_AND_SYNCED,
    ABANDON_NOT_SYNCED,
    ABANDON_AND_SYNCED;

    /** The value written to the state column. */
    final String stateStr;

    SyncState() {
        this.stateStr = name().toLowerCase();
    }
}
