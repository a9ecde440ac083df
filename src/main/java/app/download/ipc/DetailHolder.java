/*
 * View holder whose item view clicks go through a HeadNotLoginClickListener; onHeaderClick
 * forwards a click to the adapter listener's onHeaderClick and does nothing when no listener was
 * given.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.view.View;

public class DetailHolder extends BaseViewHolder<ItemHolder> {

    private MixedCommentAdapter.CommentAdapterListener listener;

    public DetailHolder(@NonNull View view, MixedCommentAdapter.CommentAdapterListener listener) {
        super(view);
        this.listener = listener;
        view.setOnClickListener(new HeadNotLoginClickListener(this));
    }

    /**
     * Left empty, so binding shows nothing from the item and the view stays as inflated.
     */
    @Override
    public void bindData(ItemHolder item) {

    }

    final void onHeaderClick(View view) {
        if (listener != null) {
            listener.onHeaderClick();
        }
    }

}
