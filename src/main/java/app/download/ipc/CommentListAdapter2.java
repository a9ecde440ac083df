/*
 * Feeds a RecyclerView with one flat list of Comment rows in which the user id doubles as the row
 * type. Ids above zero are real comments, while rows with id -1 and -2 are markers drawn with one
 * tip layout. mergeComments, insertComment and removeComment keep those markers placed around the
 * real comments, and mergeComments records splitPosition, which bind reads to hide the divider
 * above the split. CommentViewHolder binds the user, text, picture and like state of one comment.
 * It remembers that comment so late picture loads for a recycled row are dropped, and reports
 * clicks with the row's layout position to an optional OnCommentActionListener.
 */
package app.download.ipc;

import android.content.Context;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.LikeImageView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.NumberSwitchView;

import java.util.ArrayList;
import java.util.List;

import vip.frendy.common.view.imageview.RatioRoundImageView;

public class CommentListAdapter2 extends RecyclerView.Adapter {
    /**
     * Same value as the user id of a split marker row, so getItemViewType returns it for those
     * rows, just as -2 marker rows give TYPE_EMPTY.
     */
    public static final int TYPE_SPLIT = -1;


    public static final int TYPE_EMPTY = -2;
    /**
     * Returned for every row whose user id is above zero.
     */
    public static final int TYPE_COMMENT = 1;

    static final void onNoOpClick(View view) {
    }


    /**
     * Common base so bindViewHolder can take either holder kind; onBindViewHolder casts every
     * holder to it.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentListAdapter2.this.bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommentListAdapter2.this.createItemViewHolder(parent, viewType);
    }

    /**
     * Callers receive the holder's layout position at click time as index.
     */
    public interface OnCommentActionListener {

        void onCommentClick(@NonNull Comment comment, int index);

        void onLikeChanged(@NonNull Comment comment, int index, boolean isLike);

        void onActionClick(@NonNull Comment comment, int index);
    }

    /**
     * Holds the marker rows as well as real comments; getComments returns this same list, so
     * outside changes to it bypass the notify calls.
     */
    private List<Comment> comments = new ArrayList<>();
    /**
     * Scratch lists, refilled by each removeComment call with the matched rows and their positions
     * before removal.
     */
    private List<Comment> removedComments = new ArrayList<>();
    private List<Integer> removedPositions = new ArrayList<>();

    /**
     * Index of the first split marker as found by the last mergeComments; it stays unchanged when
     * no split exists or when other methods move rows.
     */
    private int splitPosition = 0;


    private OnCommentActionListener listener;

    private Context context;
    private RequestManager glide;
    /**
     * Read in bind to decide whether the last row shows the footer.
     */
    private boolean showFooter;

    public CommentListAdapter2(RequestManager glide, @NonNull Context context) {
        this.glide = glide;
        this.context = context;
        showFooter = false;
    }

    /**
     * A full refresh is needed because footer visibility is decided only during bind.
     */
    public void setShowFooter(boolean show) {
        showFooter = show;
        notifyDataSetChanged();
    }

    /**
     * Both marker types share the tip layout and setTip later picks the text; any other type gets
     * no holder.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case -2:
            case -1:

                return new TipViewHolder(LayoutInflater.from(context).inflate(R.layout.h8, parent, false));
            case 1:

                return new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.h9, parent, false));
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any id above zero maps to TYPE_COMMENT; otherwise the id cast to int is the type, e.g. a
        // marker with id -2 gives TYPE_EMPTY.
        long id = comments.get(position).getUserId();
        return id > 0 ? 1 : (int) comments.get(position).getUserId();

    }

    public void bindViewHolder(BaseViewHolder holder, int position) {

        Comment model = getComment(position);
        // Marker rows need only the tip text, while comment rows also get the position and item
        // count for the footer and divider decisions.
        switch (getItemViewType(position)) {
            case -2:
                ((TipViewHolder) holder).setTip(TYPE_EMPTY);
                break;
            case -1:
                ((TipViewHolder) holder).setTip(TYPE_SPLIT);
                break;
            case 1:
                CommentViewHolder holder1 = (CommentViewHolder) holder;
                if (model != null)
                    holder1.bind(model, position, getItemCount(), showFooter);
                break;
            default:
                break;
        }
    }

    public void setOnCommentActionListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * Leaves splitPosition untouched and does not notify the RecyclerView.
     */
    public void clearComments() {
        comments.clear();
    }

    /**
     * Null or empty input changes nothing; otherwise rows are merged with no notify call made
     * here.
     */
    public void addComments(@Nullable List<Comment> comments) {
        if (comments == null || comments.size() <= 0) return;
        mergeComments(comments);

    }

    /**
     * A -1 row in the page, if any, separates leading items from trailing items. Without one, a
     * split marker goes in front of the page only when the adapter is empty. With one and existing
     * rows, the leading items go in at index 1 and the rest at the end, and the page's marker is
     * dropped. For example, existing [S,a,b] plus page [x,M,y,z] first gains an empty marker E
     * because row 0 is a split, giving [E,S,a,b], then [E,x,S,a,b], then [E,x,S,a,b,y,z].
     */
    private void mergeComments(List<Comment> comments) {
        boolean isIncludeRecommend = false;
        int recommendIndex = -1;
        for (Comment comment : comments) {
            if (comment.getUserId() == -1) {
                isIncludeRecommend = true;
                // indexOf finds the first element equal to this one; the sublists below split the
                // page at that index.
                recommendIndex = comments.indexOf(comment);
                break;
            }
        }
        Comment comment;

        if (!isIncludeRecommend) {
            if (this.comments.size() == 0) {
                //怎加分类线提示
                comment = new Comment();
                comment.setUserId(-1);
                // This inserts into the list the caller passed in, not into this.comments, before
                // its items are appended.
                comments.add(0, comment);
            }
            this.comments.addAll(comments);
        } else {
            if (this.comments.size() == 0) {
                //空列表
                //添加空提示
                comment = new Comment();
                comment.setUserId(-2);
                // Again changes the caller's list; here the page's own -1 row is kept, so the
                // result is the empty marker, the leading items, the split and the trailing items.
                comments.add(0, comment);
                this.comments.addAll(comments);
            } else {
                //不为空
                if (getItemViewType(0) == -1) {
                    comment = new Comment();
                    comment.setUserId(-2);
                    this.comments.add(0, comment);
                }
                // Index 1 places the leading items right after the first row, which in the example
                // above is the new empty marker, ahead of the existing split.
                this.comments.addAll(1, comments.subList(0, recommendIndex));
                this.comments.addAll(comments.subList(recommendIndex + 1, comments.size()));
            }
        }

        // Records the first split row for the divider logic in bind; if none exists, the old value
        // is kept.
        for (int i = 0; i < this.comments.size(); i++) {
            if (getItemViewType(i) == -1) {
                splitPosition = i;
                break;
            }
        }
    }

    /**
     * Removes every row whose comment id matches, then reports each removal separately.
     */
    public void removeComment(long commentId) {
        removedComments.clear();
        removedPositions.clear();

        for (Comment comment : comments) {
            if (comment.getCommentId() == commentId) {
                removedComments.add(comment);
                // indexOf gives the first equal element, recorded while nothing has been removed
                // yet.
                removedPositions.add(comments.indexOf(comment));
            }
        }

        if (removedComments.size() == 0) return;

        comments.removeAll(removedComments);
        for (int i = 0; i < removedPositions.size(); i++) {
            // Each earlier removal shifts later rows up by one, so the i-th recorded position is
            // reduced by i: positions 2 and 5 are reported as 2 and 4.
            int index = removedPositions.get(i) - i;
            notifyItemRemoved(index);
            // When the adjusted index is the new last index, the row now there is rebound so its
            // position-based views such as the footer refresh; e.g. removing position 4 of six
            // rows rebinds the row that moved to 4.
            if (index == comments.size() - 1) {
                notifyItemChanged(comments.size() - 1);
            }
        }
        removeEmptyState();
    }

    /**
     * Drops markers that no longer separate anything: a lone split row, or an empty marker
     * directly above a split, with the whole list cleared when those two are all that remain. It
     * indexes rows 0 and 1 directly, so it relies on the list holding enough rows for the checks
     * it reaches.
     */
    public void removeEmptyState() {

        if (comments.size() == 1 && getItemViewType(0) == -1) {
            comments.clear();
            notifyDataSetChanged();
        } else if (getItemViewType(0) == -2 && getItemViewType(1) == -1) {
            if (comments.size() == 2) {
                comments.clear();
                notifyDataSetChanged();
            } else {
                comments.remove(0);
                notifyItemRemoved(0);
            }
        }

    }


    /**
     * Puts a newly posted comment directly below the first split row, e.g. a split at 2 puts it at
     * 3.
     */
    public void insertComment(Comment comment) {
        int commentSplitPosition = -1;
        for (Comment item : comments) {
            if (item.getUserId() == -1) {
                commentSplitPosition = comments.indexOf(item);
                break;
            }
        }
        // With no split row yet, a split marker and the comment are appended as a pair and
        // reported as two inserted rows starting at position 0.
        if (commentSplitPosition == -1) {
            Comment splitComment = new Comment();
            splitComment.setUserId(-1);
            comments.add(splitComment);
            comments.add(comment);
            notifyItemRangeInserted(0, 2);
        } else {
            comments.add(commentSplitPosition + 1, comment);
            notifyItemInserted(commentSplitPosition + 1);
        }
    }

    /**
     * Copies only the like flag and like count onto the first other instance with the same comment
     * id; the identity check skips a row that already holds newComment itself.
     */
    public void updateComment(Comment newComment) {
        int updateIndex = -1;
        if (newComment == null) return;
        for (Comment comment : comments) {
            if (comment.getCommentId() == newComment.getCommentId() &&
                    newComment != comment) {
                comment.setLike(newComment.isLike());
                comment.setLikeCount(newComment.getLikeCount());
                updateIndex = comments.indexOf(comment);
                break;
            }
        }

        // Only an index above zero is notified, so a match in row 0 changes its model without a
        // rebind.
        if (updateIndex > 0 && updateIndex < comments.size()) {
            notifyItemChanged(updateIndex);
        }
    }

    public
    @NonNull
    List<Comment> getComments() {
        return comments;
    }

    public
    @Nullable
    Comment getComment(int position) {
        // Returns null for a position at or past the end instead of throwing.
        return comments.size() > position ? comments.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    class TipViewHolder extends BaseViewHolder {
        TextView tipView;

        public TipViewHolder(View itemView) {
            super(itemView);
            tipView = (TextView) itemView.findViewById(R.id.a5n);
        }

        /**
         * TYPE_EMPTY and TYPE_SPLIT pick different strings; any other value leaves the current
         * text.
         */
        public void setTip(int type) {
            switch (type) {

                case TYPE_EMPTY:
                    tipView.setText(R.string.z2);
                    break;
                case TYPE_SPLIT:
                    tipView.setText(R.string.w9);
                    break;
            }

        }
    }

    /**
     * Binds one comment row and keeps the bound comment in comment, which the picture callbacks
     * and toggleLike read to act on the row's current data.
     */
    public class CommentViewHolder extends BaseViewHolder {

        /**
         * Used both as the anonymous avatar and as the placeholder while a real avatar loads.
         */
        private static final int FORMAT_ICON_ID = R.drawable.qi;
        private LikeRepository likeRepository;
        private final View likeArea;

        private ImageView avatarView;
        private ImageView vipIcon;
        private FrameLayout imageContainer;
        private TextView nameView;
        private TextView contentView;
        private RatioRoundImageView pictureView;
        private TextView timeView;
        private NumberSwitchView likeCountView;
        private LikeImageView likeView;
        private Comment comment;
        private LinearLayout footerView;
        private View actionView;
        private View dividerView;

        /**
         * toggleLike returns early whenever isIntervalElapsed reports false.
         */
        private IntervalThrottle clickThrottle = new IntervalThrottle();

        CommentViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.nr);
            vipIcon = (ImageView) itemView.findViewById(R.id.pn);
            likeView = (LikeImageView) itemView.findViewById(R.id.pt);
            likeCountView = (NumberSwitchView) itemView.findViewById(R.id.a67);
            nameView = (TextView) itemView.findViewById(R.id.a8v);
            timeView = (TextView) itemView.findViewById(R.id.a4s);
            contentView = (TextView) itemView.findViewById(R.id.a4m);
            actionView = itemView.findViewById(R.id.fz);
            imageContainer = (FrameLayout) itemView.findViewById(R.id.ku);
            pictureView = (RatioRoundImageView) itemView.findViewById(R.id.q8);
            footerView = (LinearLayout) itemView.findViewById(R.id.t7);
            dividerView = itemView.findViewById(R.id.a9v);
            likeArea = itemView.findViewById(R.id.ej);
            likeRepository = ServiceLocator.getInstance().getLikeRepository();
        }

        void bind(@NonNull Comment comment, int position, int commentCount, boolean show) {
            // Stored first so the asynchronous picture callbacks can tell whether this holder has
            // since been rebound to another comment.
            this.comment = comment;
            bindUser(comment);

            String anonymous = context.getResources().getString(R.string.b3);
            String replyTo = comment.getReplyUserName() + "  ";
            // Anonymous replies show the anonymous label in place of the reply user's name.
            if (comment.getReplyAnonymous() == 1) {
                replyTo = anonymous + "  ";
            }
            // Assembled from decoded markup fragments around the optional reply target and the
            // text, with each newline in the text replaced by another decoded fragment.
            String html = EncodedStrings.decode("") +
                    (TextUtils.isEmpty(comment.getReplyUserName()) ? "" : EncodedStrings.decode("") + replyTo) +
                    EncodedStrings.decode("") + comment.getText().replace("\n", EncodedStrings.decode("")) + EncodedStrings.decode("");

            // The content view is hidden only when both the text and the reply user name are
            // empty.
            if (!TextUtils.isEmpty(comment.getText()) || !TextUtils.isEmpty(comment.getReplyUserName())) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(Html.fromHtml(html));
            } else {
                contentView.setVisibility(View.GONE);
            }
            timeView.setText(DateFormatter.formatRelativeTime(itemView.getContext(), comment.getCreateTime()));
            // a recycled row drops the picture click of the comment it showed before
            pictureView.setOnClickListener(null);
            if (!TextUtils.isEmpty(comment.getPictureUrl())) {
                imageContainer.setVisibility(View.VISIBLE);
                ImageLoader.load(glide, comment.getPictureUrl(), R.drawable.gz, new PictureTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                        showPicture((GlideDrawable) resource, glideAnimation);
                    }

                    void showPicture(final GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // Drops the result if the view is gone or the holder now shows another
                        // comment, so a slow load cannot land on a recycled row.
                        if (resource == null || pictureView == null || comment != CommentViewHolder.this.comment) return;
                        pictureView.setOnClickListener(new WhiteCommentItemVhInnerClick0(this, comment));


                        // Posted to run later on the view's thread, where the comment check is
                        // repeated because the row may have been rebound meanwhile.
                        pictureView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (pictureView == null || comment != CommentViewHolder.this.comment) return;
                                int width = resource.getIntrinsicWidth();
                                int height = resource.getIntrinsicHeight();
                                // A zero size would divide by zero in the scale below.
                                if (width == 0 || height == 0) return;

                                float ratio = 1;
                                float scale = 1;
                                // Landscape images get a 4:3 box and portrait ones a 3:4 box; a
                                // square image keeps the ratio set before and a scale of 1.
                                if (width > height) {
                                    ratio = 4.0f / 3.0f;
                                    scale = 4.0f / 3.0f;
                                    pictureView.setRatio(ratio);
                                } else if (width < height) {
                                    ratio = 3.0f / 4.0f;
                                    scale = 3.0f / 4.0f;
                                    pictureView.setRatio(ratio);
                                }

                                float viewWidth = pictureView.getWidth() - pictureView.getPaddingLeft() - pictureView.getPaddingRight();
                                float scale1 = 1.0f, scale2 = 1.0f;
                                // scale1 fits the width and scale2 fits the box height
                                // viewWidth/ratio; the larger one fills the box. A 1000x600 image
                                // in a 400-wide view gives 0.4 and 300/600 = 0.5, so 0.5 is used
                                // and the scaled image, 500 wide, is wider than the view.
                                scale1 = viewWidth / width;
                                scale2 = (viewWidth / scale) / height;
                                scale = scale1 > scale2 ? scale1 : scale2;

                                Matrix matrix = new Matrix();
                                matrix.setScale(scale, scale);
                                pictureView.setImageMatrix(matrix);
                                pictureView.setImageDrawable(resource);
                            }
                        });
                    }

                    void onPictureClick(Comment comment, View view) {
                        AppNavigator.openSingleImageViewer(context, comment.getPictureUrl());
                    }
                });
            } else {
                imageContainer.setVisibility(View.GONE);
            }
            setLikeState(comment.isLike(), comment.getLikeCount(), false);
            // New listeners are made on every bind so each one carries the comment now shown.
            likeArea.setOnClickListener(new LikeAreaClickListener(this, comment));
            itemView.setOnClickListener(new ItemViewClickListener(this, comment));
            actionView.setOnClickListener(new ActionClickListener(this, comment));
            nameView.setOnClickListener(new NameClickListener(this, comment));

            // The footer shows on the last row only while showFooter is on; e.g. with 10 rows,
            // position 9 qualifies.
            footerView.setVisibility(position >= commentCount - 1 && show ? View.VISIBLE : View.GONE);
            // Hides the divider of the row directly above the first split row; with splitPosition
            // 0 no row matches.
            dividerView.setVisibility(position == splitPosition - 1 ? View.GONE : View.VISIBLE);
        }

        /**
         * Avatar and name clicks both lead to the same profile check.
         */
        void onAvatarClick(Comment data, View v) {
            openUserProfile(data.getUserId());
        }


        void onUserClick(Comment data, View v) {
            openUserProfile(data.getUserId());
        }

        /**
         * Listener calls are skipped when none is set; index is the layout position at click time.
         */
        void onActionClick(Comment data, View v) {
            if (listener != null)
                listener.onActionClick(data, getLayoutPosition());
        }


        void onCommentClick(Comment data, View v) {
            if (listener != null)
                listener.onCommentClick(data, getLayoutPosition());
        }

        void onLikeClick(Comment data, View v) {
            toggleLike(data, getLayoutPosition());
        }


        /**
         * Tapping the logged-in user's own avatar or name shows a toast instead of opening the
         * profile; the check needs a logged-in user with detail info.
         */
        private void openUserProfile(long userId) {
            if (LoginManager.getInstance().isLoggedIn() &&
                    LoginManager.getInstance().getUser() != null &&
                    LoginManager.getInstance().getUser().getDetailUserInfo() != null &&
                    LoginManager.getInstance().getUser().getDetailUserInfo().getUserId() == userId) {

                AppContext.showToast(EncodedStrings.decode(""));
                return;
            }
            // Any other user's home opens with a joined list of decoded strings as the last
            // argument.
            AppNavigator.openUserHome(context,
                    userId,
                    DelimitedStringList.joinArray(EncodedStrings.decode(""), EncodedStrings.decode(""), EncodedStrings.decode("")));

        }

        /**
         * Flips the holder's current comment, not the data passed in, though the listener receives
         * the passed comment and index.
         */
        private void toggleLike(@NonNull Comment comment, int index) {
            if (!clickThrottle.isIntervalElapsed()) return;
            if (this.comment == null) return;
            // The like state and count change locally before the request is sent, e.g. a count of
            // 5 becomes 4 on unlike and 6 on like.
            if (this.comment.isLike()) {
                this.comment.setLike(false);
                this.comment.setLikeCount(this.comment.getLikeCount() - 1);
                likeRepository.unlikeComment(this.comment.getPostId(), this.comment.getCommentId(), null);
                if (listener != null)
                    listener.onLikeChanged(comment, index, false);
            } else {
                this.comment.setLike(true);
                this.comment.setLikeCount(this.comment.getLikeCount() + 1);
                likeRepository.likeComment(this.comment.getPostId(), this.comment.getCommentId(), new RequestCallback2() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure(RequestFailException exception) {

                    }
                });
                if (listener != null)
                    listener.onLikeChanged(comment, index, true);
                NotificationHelper.showReminder(3);
            }
            // isClick is true here, unlike the false passed during bind.
            setLikeState(this.comment.isLike(), this.comment.getLikeCount(), true);
        }

        /**
         * Anonymous comments get the default icon, no VIP badge, the anonymous label and a fixed
         * avatar listener that replaces any earlier one. Named comments load their avatar and open
         * the profile on an avatar click.
         */
        private void bindUser(@NonNull Comment comment) {
            String userName;
            if (comment.getAnonymous() == 1) {
                glide.load(FORMAT_ICON_ID).into(avatarView);
                vipIcon.setVisibility(View.GONE);
                userName = context.getResources().getString(R.string.b3);
                avatarView.setOnClickListener(NoOpClickListener.INSTANCE);

            } else {
                if (comment.getUserPictureUrl() != null) {
                    glide.load(comment.getUserPictureUrl())
                            .transform(new FitCenter(CommentListAdapter2.this.context), new RoundCornerTransform(CommentListAdapter2.this.context, 18))
                            .placeholder(FORMAT_ICON_ID)
                            .into(avatarView);
                } else {
                    // Clearing stops an earlier row's avatar load from landing in a recycled view
                    // when this comment has no picture URL.
                    Glide.clear(avatarView);
                }
                // The badge shows only when kolState is 1.
                vipIcon.setVisibility(comment.getKolState() == 1 ? View.VISIBLE : View.GONE);
                userName = comment.getName();
                avatarView.setOnClickListener(new CommentItemClickListener2(this, comment));
            }
            nameView.setText(userName);
        }

        private void setLikeState(boolean isLike, int like, boolean isClick) {
            likeView.setLike(isLike, isClick);

            likeCountView.setNumber(like);

        }


    }

    /** The comment picture's loader (WhiteCommentListAdapter$ItemVH$1); its picture opens on click. */
    abstract static class PictureTarget extends SimpleTarget {
        /**
         * The bind implementation uses only the comment's picture URL to open the single image
         * viewer.
         */
        abstract void onPictureClick(Comment comment, View view);
    }
}
