/*
 * Post row that adds an answer area holding a short list of best comments and a see-all count.
 * bindPost shows the area and fills the comment list and count for a non-null post, or hides the
 * area for null. Clicks on the area and on the count go through two aspect-wrapped listeners back
 * into onAnswerLayoutClick and onCommentCountClick, while comment rows report through
 * AnswerCommentListener. Each path reports the last bound post, or the comment, with the row's
 * layout position to the ItemEventListener.
 */
package app.download.ipc;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.List;

public class WhiteCommunityAnswerHolder extends PostViewHolder {
private TextView commentCountView;
    private LinearLayout answerLayout;
    private CommentAdapter commentAdapter;
    /**
     * Last non-null post bound; bindPost(null) leaves it unchanged, so handlers that check it
     * would still report the earlier post while the answer area is hidden.
     */
    private Post post2 = null;

    class AnswerCommentListener implements CommentAdapter.CommentActionListener {
        private final ItemEventListener eventListener;

        AnswerCommentListener(ItemEventListener eventListener) {
            this.eventListener = eventListener;
        }

        @Override
        public void onNameClick(Comment comment) {
            if (comment == null) {
                return;
            }
            if (eventListener != null) {
                eventListener.onChildSelected(comment, WhiteCommunityAnswerHolder.this.getLayoutPosition());
            }
        }

        @Override
        public void onCommentClick(Comment comment) {
            // The comment itself is not passed on; the click reports the whole post as an edit,
            // the same as a click on the answer area.
            if (eventListener != null && post2 != null) {
                eventListener.onItemEdit(post2, WhiteCommunityAnswerHolder.this.getLayoutPosition());
            }
        }
    }

    public WhiteCommunityAnswerHolder(RequestManager requestManager, View itemView, ItemEventListener listener, String tag) {
        super(requestManager, itemView, listener, tag);
        commentCountView = (TextView) itemView.findViewById(R.id.a4h);
        RecyclerView commentRecyclerView = (RecyclerView) itemView.findViewById(R.id.ye);
        answerLayout = (LinearLayout) itemView.findViewById(R.id.t3);
        // Orientation 1 is vertical, with the layout not reversed.
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), 1, false));
        answerLayout.setOnClickListener(new AnswerHolderClickListener0(this, listener));
        commentCountView.setOnClickListener(new AnswerHolderClickListener1(this, listener));
        this.commentAdapter = new CommentAdapter(itemView.getContext(), requestManager, new AnswerCommentListener(listener));
        commentRecyclerView.setAdapter(this.commentAdapter);
    }

    final void onAnswerLayoutClick(ItemEventListener listener, View arg1) {
        if (listener != null && this.post2 != null) {
            listener.onItemEdit(this.post2, getLayoutPosition());
        }
    }

    final void onCommentCountClick(ItemEventListener listener,  View arg1) {
        if (listener != null && this.post2 != null) {
            listener.onItemPress(this.post2, getLayoutPosition());
        }
    }

    @Override
    protected void bindPost(Post post) {
        super.bindPost(post);
        if (post != null) {
            this.post2 = post;
            this.answerLayout.setVisibility(View.VISIBLE);
            bindAddComment(post);
            return;
        }
        this.answerLayout.setVisibility(View.GONE);
    }

    private void bindAddComment(Post post) {
        List<Comment> bestComments = post.getBestComments();
        if (this.commentAdapter != null) {
            this.commentAdapter.setComments(bestComments);
        }
        // Example: a count of 5 shows the view with "5" formatted into R.string.yi, while a count
        // of 2 or less hides it.
        if (post.getCommentCount() > 2) {
            this.commentCountView.setVisibility(View.VISIBLE);
            String seeAll = TextFormatter.getStringSafe(R.string.yi, new Object[]{"" + post.getCommentCount()});
            this.commentCountView.setText(seeAll);
            return;
        }
        this.commentCountView.setVisibility(View.GONE);
    }

    @Override
    protected void addFadeViews(List<View> list) {
        // Only the answer area is offered as a fade view; a null list adds nothing.
        if (list != null) {
            list.add(this.answerLayout);
        }
    }

}
