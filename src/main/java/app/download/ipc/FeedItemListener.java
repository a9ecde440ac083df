package app.download.ipc;

import android.view.View;

/**
 * An ItemEventListener for the topic feeds' rows that brings the rows' events to four hooks: a like
 * toggled (onItemCheckChanged), the topic or a comment tapped (onItemIdChanged, with the comment id or 0),
 * the card tapped (onItemTap: the post's detail) and a plain item click. The other row events are ignored.
 */
public abstract class FeedItemListener<T> implements ItemEventListener<T> {

    public void onCommentClick(T item, long commentId, int position) {
    }

    public void onLikeClick(T item, boolean liked, int position) {
    }

    public void onDetailClick(T item, int position) {
    }

    @Override
    public void onItemClick(T item, int position) {
    }

    @Override
    public void onItemCheckChanged(T item, boolean newCheckState, int checkPosition) {
        onLikeClick(item, newCheckState, checkPosition);
    }

    @Override
    public void onItemIdChanged(T item, long newId, int checkPosition) {
        onCommentClick(item, newId, checkPosition);
    }

    @Override
    public void onItemTap(T item, int position) {
        onDetailClick(item, position);
    }

    @Override
    public void onItemMove(T item, int position) {
    }

    @Override
    public void onTimeChanged(long newTime, Tag tag) {
    }

    @Override
    public void onChildSelected(Comment item, int position) {
    }

    @Override
    public void onItemEdit(T item, int position) {
    }

    @Override
    public void onItemDelete(T item, int position) {
    }

    @Override
    public void onItemInsert(T item, int position) {
    }

    @Override
    public void onItemViewClick(T item, int position, View view) {
    }

    @Override
    public void onItemPress(T item, int position) {
    }

    @Override
    public void onItemRelease(T item, int position) {
    }

    @Override
    public void onItemBind(Post item, int position) {
    }

    @Override
    public void onItemSwipe(T item, int position) {
    }

    @Override
    public void onItemAction(T item, int position) {
    }
}
