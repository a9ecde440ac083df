package app.download.ipc;

/**
 * One reported entry: its key, whether it was joined or abandoned, and (when joined) its tag.
 */
class SyncBatchItem {
    final String key;
    final SyncAction.ActionType action;
    final String tag;

    SyncBatchItem(String key, SyncAction.ActionType action, String tag) {
        this.key = key;
        this.action = action;
        this.tag = tag;
    }
}
