/*
 * Listener for a DataItem being removed or added, and for an item id changing position.
 */
package app.download.ipc;

public interface DataChangeListener {
    void onRemoved(DataItem item);

    void onAdded(DataItem item);

    void onPositionChanged(long itemId, boolean isCurrent);
}
