package app.download.ipc;

import android.view.View;

import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * A paged-picture post row that also shows the comment count; a tap on the count opens the post's
 * comments.
 */
public class CommentFeedViewHolder extends PictureFeedViewHolder {

    private Post boundPost;

    public CommentFeedViewHolder(RequestManager requestManager, View itemView, ItemEventListener listener,
                                 PageSelectListener pageSelectListener, String source,
                                 List<String> labels, List<String> topics) {
        super(requestManager, itemView, listener, pageSelectListener, source, labels, topics);
        if (commentCountText != null) {
            commentCountText.setOnClickListener(new AnswerClickListener(this, listener));
        }
    }

    @Override
    protected void bindPost(Post postData) {
        boundPost = postData;
        super.bindPost(postData);
    }

    void onCountClick(ItemEventListener listener, View view) {
        if (listener != null && boundPost != null) {
            listener.onCommentClick(boundPost, getLayoutPosition());
        }
    }
}
