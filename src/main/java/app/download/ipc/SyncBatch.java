package app.download.ipc;

import java.util.ArrayList;

/**
 * The entries a client reports in one request.
 */
class SyncBatch {
    final ArrayList<SyncBatchItem> items = new ArrayList<SyncBatchItem>();

    SyncBatch add(SyncBatchItem item) {
        items.add(item);
        return this;
    }
}
