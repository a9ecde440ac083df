package app.download.ipc;

/**
 * Callback for an item together with its position.
 *
 * @param <T> Type of item being processed
 */
public interface IndexedCallback<T> {

    /**
     * Receives the item together with its position in one call.
     */
    void onIndexedAction(T item, int position);
}
