package app.download.ipc;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The answer to a fetch of the sync entries.
 */
class SyncApiResult {
    final String url;
    final int networkType;
    int code;
    int revision = -1;
    String message;
    ArrayList<SyncEntry> items;
    HashMap<String, String> extras;

    SyncApiResult(String url, int networkType) {
        this.url = url;
        this.networkType = networkType;
    }

    SyncApiResult withResult(int code, int revision, String message, ArrayList<SyncEntry> items,
                             HashMap<String, String> extras) {
        this.code = code;
        this.revision = revision;
        this.message = message;
        this.items = items;
        this.extras = extras;
        return this;
    }

    boolean isSuccessful() {
        return code == 200 && items != null;
    }

    @Override
    public String toString() {
        return "SyncApiResult{" + code + ", rev " + revision + ", " + message + ", " + items + '}';
    }
}
