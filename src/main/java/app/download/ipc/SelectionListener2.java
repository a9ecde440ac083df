package app.download.ipc;

/**
 * Selection Listener.
 * <p/>
 * Listener implemented by clients to handle
 * select/deselect events
 */

public interface SelectionListener2 {
    void onSelected(Post post, int selected);
    void onDeselected(Post post, int deselected);
    void onAdded(Post post, int added);
    void onRemoved(Post post, int removed);
}
