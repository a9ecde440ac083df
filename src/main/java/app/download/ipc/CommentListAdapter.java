/*
 * Shows one post followed by its comments. Position 0 is the post, position 1 is a divider row,
 * and every position from 2 on maps to the comment at index position - 2. Nothing appears until a
 * post is set: with post null the item count is 0 and no holder is bound. setPost, setComments,
 * addComments and updateComment change the comment list and then refresh the whole list. Holders
 * receive the Glide RequestManager and the listener that is current when they are created.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter {
    public static final int TYPE_POST = 1;
    public static final int TYPE_COMMENT = 2;
    public static final int TYPE_DIVIDER = 3;
    public static final int TYPE_EXTRA = 4;

    /**
     * Handed to comment holders when they are created, so only holders created after
     * setActionListener receive the new value.
     */
    private CommentActionListener actionListener;
    /**
     * Handed to the post holder when it is created.
     */
    private ItemEventListener userListener;
    private List<Comment> comments = new ArrayList();
    private Post post;
    private RequestManager requestManager;

    /**
     * Stores the RequestManager that every post and comment holder created later receives.
     */
    public CommentListAdapter(RequestManager requestManager, String type) {
        this.requestManager = requestManager;
    }

    /**
     * Chooses a layout and a holder from the type that getItemViewType returns: the post holder,
     * the comment holder, or a placeholder holder for the divider row.
     */
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        BaseViewHolder baseViewHolder = null;
        if (viewType == TYPE_POST) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.i0, parent, false);
            baseViewHolder = new DiscussionPostHolder(requestManager, view, userListener);
        } else if (viewType == TYPE_COMMENT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hy, parent, false);
            baseViewHolder = new DiscussionCommentHolder(requestManager, view, actionListener);
        } else if (viewType == TYPE_DIVIDER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hz, parent, false);
            baseViewHolder = new PlaceholderViewHolder(view);
        }
        return baseViewHolder;
    }

    /**
     * getComment returns null for positions 0 and 1, so only the post holder and comment holders
     * with an index in range are bound; the divider holder is never bound.
     */
    public void bindHolder(BaseViewHolder holder, int position) {
        Comment comment = getComment(position);
        if (hasPost()) {
            if (holder instanceof DiscussionPostHolder) {
                holder.bindData(post);
            } else if (holder instanceof DiscussionCommentHolder && comment != null) {
                holder.bindData(comment);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (hasPost()) {
            if (isPostPosition(position)) {
                return TYPE_POST;
            }
            if (isDividerPosition(position)) {
                return TYPE_DIVIDER;
            }
            if (isCommentPosition(position)) {
                return TYPE_COMMENT;
            }
        }
        // Returned only for positions outside 0 to comments.size() + 1, or while post is null;
        // getItemCount keeps RecyclerView from asking for those positions.
        return 0;
    }

    private boolean hasPost() {
        return post != null;
    }

    private boolean isPostPosition(int position) {
        return position == 0 && post != null;
    }

    private boolean isDividerPosition(int position) {
        return position == 1 && post != null;
    }

    private boolean isCommentPosition(int position) {
        // With 3 comments, positions 2, 3 and 4 are comment rows, because each must be below 3 + 2
        // = 5.
        return position > 1 && position < comments.size() + 2 && post != null;
    }

    public void setActionListener(CommentActionListener commentActionListener) {
        actionListener = commentActionListener;
    }

    public void setUserListener(ItemEventListener userListener) {
        this.userListener = userListener;
    }

    /**
     * Empties the comments without notifying RecyclerView and keeps the post, so getItemCount
     * falls to 2.
     */
    public void clear() {
        comments.clear();
    }

    public void setPost(Post post) {
        // A null post is ignored and the previous post and comments stay. Otherwise the comments
        // are replaced with the post's own list, and setComments triggers the refresh.
        if (post != null) {
            this.post = post;
            setComments(post.getCommentList());
        }
    }

    public void setComments(List<Comment> comments) {
        // A null list changes nothing, but an empty list clears the comments and refreshes.
        if (comments != null) {
            this.comments.clear();
            this.comments.addAll(comments);
            notifyDataSetChanged();
        }
    }

    public void addComments(List<Comment> comments) {
        if (comments != null) {
            this.comments.addAll(comments);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own backing list; changes made through it do not notify RecyclerView.
     */
    @NonNull
    public List<Comment> getComments() {
        return comments;
    }

    @Nullable
    public Comment getComment(int position) {
        // Converts an adapter position into a comment index by skipping the post and divider rows,
        // so position 4 gives index 2; any index out of range gives null.
        int commentIndex = position - 2;
        if (commentIndex < 0 || comments.size() <= commentIndex) {
            return null;
        }
        return comments.get(commentIndex);
    }

    @Override
    public int getItemCount() {
        if (hasPost()) {
            // Two extra rows, for the post and the divider.
            return comments.size() + 2;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        return createHolder(viewGroup, type);
    }

    /**
     * Copies only the reply count, and only into the first comment whose id equals the given one
     * by ==. The full refresh runs even when no comment matches.
     */
    public void updateComment(Comment comment) {
        for (Comment item : comments) {
            if (item.getCommentId() == comment.getCommentId()) {
                item.setReplyNums(comment.getReplyNums());
                break;
            }
        }
        // Refresh the list
        notifyDataSetChanged();
    }

    // Interfaces
    public interface CommentActionListener {
        /**
         * Every callback receives the comment it concerns and that comment's adapter position.
         */
        void onReportClick(@NonNull Comment comment, int position);
        void onReplyClick(@NonNull Comment comment, int position);
        void onShareClick(@NonNull Comment comment, int position);
        void onLikeChanged(@NonNull Comment comment, int position, boolean liked);
        void onDeleteClick(@NonNull Comment comment, int position);
        void onAvatarClick(@NonNull Comment comment, int position);
        void onMoreClick(@NonNull Comment comment, int position);

    }
}
