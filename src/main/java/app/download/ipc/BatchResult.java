package app.download.ipc;

import java.util.ArrayList;

/**
 * The answer to a report of joined/abandoned entries: what the server acknowledged or rejected.
 */
class BatchResult {
    final String url;
    final int networkType;
    int code;
    int revision = -1;
    String message;
    ArrayList<SyncItem> items;

    BatchResult(String url, int networkType) {
        this.url = url;
        this.networkType = networkType;
    }

    BatchResult withResult(int code, int revision, String message, ArrayList<SyncItem> items) {
        this.code = code;
        this.revision = revision;
        this.message = message;
        this.items = items;
        return this;
    }

    boolean isSuccessful() {
        return code == 200 && items != null;
    }

    @Override
    public String toString() {
        return "BatchResult{" + code + ", rev " + revision + ", " + message + ", " + items + '}';
    }
}
