package app.download.ipc;

import android.view.View;

/**
 * Generic event listener for item operations.
 *
 * @param <T> Type of item this listener handles
 */
public interface ItemEventListener<T> {
    /**
     * Most methods take T, but onChildSelected takes a Comment, onItemBind a Post and
     * onTimeChanged a Tag, whatever T is bound to.
     */
    void onItemMove(T item, int position);

    void onItemIdChanged(T item, long newId, int checkPosition);

    void onTimeChanged(long newTime, Tag tag);

    void onChildSelected(Comment item, int position);

    void onItemCheckChanged(T item, boolean newCheckState, int checkPosition);

    void onItemEdit(T item, int position);

    void onItemDelete(T item, int position);

    void onItemClick(T item, int position);

    void onItemInsert(T item, int position);

    void onItemViewClick(T item, int position, View view);

    void onItemPress(T item, int position);

    void onItemRelease(T item, int position);

    void onItemBind(Post item, int position);

    void onItemSwipe(T item, int position);

    void onItemTap(T item, int position);

    void onItemAction(T item, int position);

    // Post row callbacks PostViewHolder reports; none of the generic methods above is clearly
    // the same, so listeners that care override them and the rest ignore them.
    default void onVoted(Post item, int position) {
    }

    default void onAddCommentClick(Post item, int position) {
    }

    default void onCommentClick(Post item, int position) {
    }

    default void onMoreClick(Post item, int position) {
    }

    default void onUserClick(Post item, int position) {
    }

    default void onExpand(Post item, int position) {
    }
}
