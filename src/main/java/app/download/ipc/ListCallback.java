package app.download.ipc;

import java.util.List;

/**
 * Callback that receives a list of items.
 */
public interface ListCallback {

    /**
     * Receives the whole TagItem list at once, not item by item.
     */
    void onListReceived(List<TagItem> items);
}
