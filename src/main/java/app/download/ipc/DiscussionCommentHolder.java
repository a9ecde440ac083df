/*
 * Binds one Comment into a list row: author, relative time, text or picture, reply count and like
 * state. Each tappable area is wired to a small listener object that calls back into this holder.
 * Those callbacks turn taps into CommentActionListener calls with the current adapter position.
 * The like tap is the exception: it toggles the comment locally, sends the like or unlike request
 * and refreshes the count and icon. currentComment records the last bound comment so asynchronous
 * picture loads can tell whether the row has since been rebound.
 */
package app.download.ipc;

import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.drarivel.gbmx_community.ui.avatar.view.AvatarImageView;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import vip.frendy.common.view.imageview.RatioRoundImageView;

/**
 * 帖子评论
 */
public class DiscussionCommentHolder extends BaseViewHolder<Comment> {

    /**
     * Glide request manager passed in by the creator; used for both the avatar and the comment
     * picture loads.
     */
    private RequestManager imageLoader;
    /**
     * Reassigned on every bindData and compared by identity in the picture callbacks, so results
     * that arrive after the row was rebound are dropped.
     */
    private Comment currentComment;

    /**
     * Gates toggleLike: a tap that comes before the throttle's interval has elapsed is ignored.
     */
    private IntervalThrottle likeThrottle = new IntervalThrottle();

    private View contentRoot;
    private TextView nameView;
    private TextView timeView;
    private TextView contentView;
    private TextView replyCountView;
    private ImageView likeIcon;
    private View likeArea;
    private TextView likeCountView;
    private AvatarImageView avatarView;
    private View kolBadge;
    private ImageView moreButton;
    private RatioRoundImageView pictureView;
    private View replyArea;

    /**
     * May be null; every callback checks it before use.
     */
    protected CommentListAdapter.CommentActionListener listener;

    /**
     * Looks up the child views once. A missing id leaves a null field and the first bindData call
     * fails on it.
     */
    public DiscussionCommentHolder(RequestManager imageLoader, View itemView, CommentListAdapter.CommentActionListener listener) {
        super(itemView);
        this.imageLoader = imageLoader;
        this.listener = listener;

        contentRoot = itemView.findViewById(R.id.zn);
        nameView = (TextView) itemView.findViewById(R.id.a8v);
        timeView = (TextView) itemView.findViewById(R.id.a85);
        contentView = (TextView) itemView.findViewById(R.id.a4e);
        replyCountView = (TextView) itemView.findViewById(R.id.a4g);
        likeIcon = (ImageView) itemView.findViewById(R.id.sl);
        likeArea = itemView.findViewById(R.id.ti);
        likeCountView = (TextView) itemView.findViewById(R.id.sm);
        avatarView = (AvatarImageView) itemView.findViewById(R.id.a9e);
        kolBadge = itemView.findViewById(R.id.pn);
        moreButton = (ImageView) itemView.findViewById(R.id.yx);
        pictureView = (RatioRoundImageView) itemView.findViewById(R.id.o5);
        replyArea = itemView.findViewById(R.id.zj);
    }

    @Override
    public void bindData(@NonNull Comment data) {
        currentComment = data;
        timeView.setText(DateFormatter.formatRelativeTime(itemView.getContext(), data.getCreateTime()));
        // A new listener is made on each bind so the tap acts on the comment bound now, not on one
        // from an earlier bind of this reused row.
        likeArea.setOnClickListener(new DiscussionDetailCommentHolderListener(this, data));
        // Counts above 999 show a fixed decoded label instead of digits; 999 itself still shows as
        // "999".
        String likeCount =  data.getLikeCount() > 999 ? StringDecoder.decode("") : data.getLikeCount() + "";
        likeCountView.setText(likeCount);
        likeIcon.setSelected(data.isLike());
        if (TextUtils.isEmpty(data.getText())) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(data.getText());
        }
        // The reply label appears only for a positive count and takes its wording from a plural
        // resource keyed on that count.
        if (data.getReplyNums() > 0) {
            replyCountView.setVisibility(View.VISIBLE);
            replyCountView.setText(TextFormatter.getPluralSafe(R.plurals.h, data.getReplyNums(), new Object[]{data.getReplyNums()}));
        } else {
            replyCountView.setVisibility(View.GONE);
        }

        contentRoot.setOnClickListener(new CommentRootClickListener(this, data));
        moreButton.setOnClickListener(new ReplyClickListener(this, data));
        replyCountView.setOnClickListener(new ReplyCountClickListener(this, data));

        replyArea.setOnClickListener(new ReplyAreaClickListener(this, data));
        // A picture takes the place of the text: contentView is hidden even if the comment also
        // has text. The else branch shows it again for rows reused from a picture comment.
        if (!TextUtils.isEmpty(data.getPictureUrl())) {
            pictureView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            // The load is asynchronous, so the callbacks below may run after this row shows
            // another comment; hence the currentComment checks.
            ImageLoader.loadIntoTarget(imageLoader, data.getPictureUrl(), R.drawable.gz, new PictureTarget() {
                @Override
                public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                    showPicture((GlideDrawable) resource, glideAnimation);
                }

                // Runs when the load completes. A null resource, or a row now bound to a different
                // comment, ends it without touching the view.
                public void showPicture(final GlideDrawable resource, final GlideAnimation<? super GlideDrawable> glideAnimation) {
                    if (resource == null) {
                        return;
                    }
                    if (pictureView == null || data != currentComment) {
                        return;
                    }
                    // The picture's click listener is attached only once a load succeeds for the
                    // still-current comment; it receives this target and the comment.
                    pictureView.setOnClickListener(new DiscussionDetailCommentHolder1Listener(this, data));
                    // Posted so the work runs after layout, when getWidth returns the measured
                    // width. The comment check is repeated because the row can be rebound before
                    // the post runs.
                    pictureView.post(() -> {
                        if (pictureView == null || data != currentComment) {
                            return;
                        }
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        // A zero dimension would make the scales below infinite, so nothing is
                        // shown in that case.
                        if (width == 0 || height == 0) {
                            return;
                        }
                        // a is used as width over height: vWidth / a below is the content height.
                        // A square image keeps 1, and setRatio is not called for it.
                        float a = 1f;
                        if (width > height) {
                            a = 4f / 3f;
                            pictureView.setRatio(a);
                        } else if (width < height) {
                            a = 3f / 4f;
                            pictureView.setRatio(a);
                        }
                        float vWidth = pictureView.getWidth() - pictureView.getPaddingLeft()
                                - pictureView.getPaddingRight();

                        // The larger of the two fits is picked so the image covers the whole
                        // content box. Example: vWidth 600 and an 800x400 image give a = 4/3 and
                        // w_scale 0.75. h_scale is 600 / (4/3) / 400 = 1.125, so scale 1.125 draws
                        // the image at 900x450 over a 600x450 box, overflowing the width.
                        float w_scale = vWidth / width;
                        float h_scale = vWidth / a / height;
                        float scale = w_scale > h_scale ? w_scale : h_scale;
                        // setScale with no pivot scales from the top-left corner, so any overflow
                        // falls past the right or bottom edge when the view draws with this
                        // matrix.
                        Matrix m = new Matrix();
                        m.setScale(scale, scale);
                        pictureView.setImageMatrix(m);
                        pictureView.setImageDrawable(resource);
                    });
                }

                // Opens the single-image viewer for the comment's picture URL; the view argument
                // is unused.
                final void onPictureClick(Comment comment, View view) {
                    AppNavigator.openSingleImageViewer(pictureView.getContext(), comment.getPictureUrl());
                }
            });
        } else {
            contentView.setVisibility(View.VISIBLE);
            pictureView.setVisibility(View.GONE);
        }

        bindAuthor(data);

        // The lambda captures data, so it reports this bind's comment. The position is read at tap
        // time and passed as is, even if it is RecyclerView.NO_POSITION.
        avatarView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAvatarClick(data, getAdapterPosition());
            }
        });
    }

    /**
     * Position is read at tap time, not bind time, so it reflects inserts or removals above this
     * row since binding.
     */
    final void onLikeClick(Comment comment, View view) {
        toggleLike(comment, getAdapterPosition());
    }

    /**
     * Each of these four handlers forwards to one listener method with the current adapter
     * position: onItemClick to onReplyClick, onReplyClick to onMoreClick, onAuthorClick to
     * onShareClick and onReplyAreaClick to onReportClick.
     */
    final void onItemClick(Comment comment, View view) {
        if (listener != null) {
            listener.onReplyClick(comment, getAdapterPosition());
        }
    }

    /**
     * ReplyClickListener, set on moreButton, forwards here from its invokeClick.
     */
    final void onReplyClick(Comment comment, View view) {
        if (listener != null) {
            listener.onMoreClick(comment, getAdapterPosition());
        }
    }

    final void onAuthorClick(Comment comment, View view) {
        if (listener != null) {
            listener.onShareClick(comment, getAdapterPosition());
        }
    }

    /**
     * ReplyAreaClickListener, attached to replyArea, forwards here from its invokeClick.
     */
    final void onReplyAreaClick(Comment comment, View view) {
        if (listener != null) {
            listener.onReportClick(comment, getAdapterPosition());
        }
    }

    /**
     * The Comment's flag and count change before any request is sent. Unlike is sent with no
     * callback and like with callbacks that do nothing, so the change stands whatever the
     * response. The listener is told the new state, then the label and icon are refreshed and
     * animated.
     */
    private void toggleLike(@NonNull Comment comment, int position) {
        // Taps within the throttle interval are dropped entirely: no state change, request or
        // animation.
        if (!likeThrottle.isIntervalElapsed()) {
            return;
        }

        if (comment.isLike()) {
            comment.setLike(false);
            // Example: a liked comment with count 10 becomes unliked with 9; the other branch adds
            // one.
            comment.setLikeCount(comment.getLikeCount() - 1);
            ServiceLocator.getInstance().getCommentApi().unlikeComment(comment.getPostId(), comment.getCommentId(), null);

            if (listener != null) {
                listener.onLikeChanged(comment, position, false);
            }
        } else {
            comment.setLike(true);
            comment.setLikeCount(comment.getLikeCount() + 1);
            ServiceLocator.getInstance().getCommentApi().likeComment(comment.getPostId(), comment.getCommentId(), new RequestCallback2() {

                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(RequestFailException exception) {
                }
            });

            if (listener != null) {
                listener.onLikeChanged(comment, position, true);
            }
            // Only a new like reaches this reminder call; an unlike does not.
            NotificationHelper.showReminder(3);
        }

        // Same 999 cutoff as bindData, so the label looks the same after a toggle as after a bind.
        String likeCount =  comment.getLikeCount() > 999 ? StringDecoder.decode("") : comment.getLikeCount() + "";
        likeCountView.setText(likeCount);
        likeIcon.setSelected(comment.isLike());
        AnimationHelper.playAnimation(likeIcon, R.anim.t);
    }

    /**
     * Anonymous comments (flag 1) get a fixed placeholder avatar and name and never show the
     * badge. Any other value uses the author's own picture and name.
     */
    private void bindAuthor(@NonNull Comment comment) {
        String name;
        if (comment.getAnonymous() == 1) {
            imageLoader.load(R.drawable.qi).into(avatarView);
            kolBadge.setVisibility(View.GONE);
            name = avatarView.getContext().getResources().getString(R.string.b3);
        } else {
            if (!TextUtils.isEmpty(comment.getUserPictureUrl())) {
                ImageLoader.loadIntoView(imageLoader, comment.getUserPictureUrl(), R.mipmap.v, avatarView);
            } else  {
                // Cancels any earlier load into the avatar so a request started for a previous
                // comment on this reused row cannot land here.
                Glide.clear(avatarView);
            }
            // The badge shows only for kolState 1; any other value hides it.
            kolBadge.setVisibility(comment.getKolState() == 1 ? View.VISIBLE : View.GONE);
            name = comment.getName();
        }
        nameView.setText(name);
    }

    /** The comment picture's loader (DiscussionDetailCommentHolder$1); its picture opens on click. */
    abstract static class PictureTarget extends SimpleTarget {
        /**
         * Implemented by the anonymous target in bindData, where it opens the comment's picture
         * URL in the single-image viewer.
         */
        abstract void onPictureClick(Comment comment, View view);
    }
}
