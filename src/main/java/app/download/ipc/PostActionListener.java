package app.download.ipc;

/**
 * Listener of the post action sheet ({@link CommunityBottomSheet}).
 * <p/>
 * Listener implemented by clients to handle
 * select/deselect events
 */

public interface PostActionListener {
    void onSelected(Post post, int selected);
    void onDeselected(Post post, int deselected);
    void onAdded(Post post, int added);
    void onRemoved(Post post, int removed);
}
