/*
 * View holder whose whole item view is clickable through a MyShopClickListener built from the
 * adapter listener.
 */
package app.download.ipc;

import android.view.View;

public class ActionViewHolder extends ActionBaseHolder {

    public ActionViewHolder(View view, MixedCommentAdapter.CommentAdapterListener listener) {
        super(view);
        view.setOnClickListener(new MyShopClickListener(listener));

    }

    /**
     * Does nothing when no listener was supplied.
     */
    static final void invokeAction(MixedCommentAdapter.CommentAdapterListener listener, View arg0) {
        if (listener != null) {
            listener.onReplyClick();
        }
    }

    @Override
    protected int getIconRes() {
        // Returns 0 instead of a resource id.
        return 0;
    }
}
