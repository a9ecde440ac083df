package app.download.ipc;

/**
 * Listener for item events that carry the item's position.
 *
 * @param <T> Item type
 */
public interface IndexedActionListener<T> {
    /**
     * Click and long click both carry the item's position.
     */
    void onItemClick(T item, int position);

    void onItemLongClick(T item, int position);
}
