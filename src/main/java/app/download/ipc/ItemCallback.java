/*
 * Callback contract for an item being added, updated or removed, each given the item concerned.
 */
package app.download.ipc;

public interface ItemCallback<T> {
    void onItemAdded(T item);
    void onItemUpdated(T item);
    void onItemRemoved(T item);
}
