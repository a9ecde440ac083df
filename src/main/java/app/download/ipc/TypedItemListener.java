package app.download.ipc;

/**
 * Extension of ItemEventListener with a callback for item removal.
 *
 * @param <T> Type of item this listener handles
 */
public interface TypedItemListener<T> extends ItemEventListener<T> {

    /**
     * Called with the removed item together with its position.
     */
    void onItemRemove(T item, int position);

    /** Called when the share icon of a post row is tapped. */
    default void onShareClick(Post item, int position) {
    }
}
