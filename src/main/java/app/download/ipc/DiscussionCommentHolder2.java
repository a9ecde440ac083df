/*
 * Binds a discussion comment into a recycled list row. bindComment fills in the author, text,
 * relative time, optional picture, like state and reply count, and attaches one click listener per
 * view, each holding this holder and the comment. The shown listeners call back into the
 * package-level handlers, which read getLayoutPosition at click time and either report to the
 * adapter's OnItemActionListener or open screens through AppNavigator. currentComment records the
 * last bound comment: the asynchronous picture load compares against it to drop results for a row
 * that has since been rebound, and toggleLike edits it in place.
 */
package app.download.ipc;

import android.content.Context;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class DiscussionCommentHolder2<T> extends BaseViewHolder<T> {
    /**
     * Gates toggleLike: a tap is ignored while isIntervalElapsed returns false.
     */
    private IntervalThrottle clickThrottle = new IntervalThrottle();
    private RequestManager requestManager;
    private Context context;
    private AvatarImageView avatarView;
    private ImageView kolIcon;
    private ImageView likeIcon;
    private TextView likeCountView;
    private TextView nameView;
    private TextView timeView;
    private TextView contentView;
    private View replyView;
    private FrameLayout pictureContainer;
    private RatioRoundImageView pictureView;
    private LinearLayout itemLayout;
    private FocusCallbacks commentService;
    /**
     * The comment most recently bound. Async callbacks compare against it to tell whether the row
     * was rebound in the meantime, and toggleLike changes its like flag and count in place.
     */
    private Comment currentComment;
    private TextView replyCountView;
    private SelectableListAdapter.OnItemActionListener listener;

    public DiscussionCommentHolder2(RequestManager requestManager, SelectableListAdapter.OnItemActionListener listener, View itemView) {
        super(itemView);
        this.requestManager = requestManager;
        context = itemView.getContext();
        avatarView = (AvatarImageView) itemView.findViewById(R.id.nr);
        kolIcon = (ImageView) itemView.findViewById(R.id.pn);
        likeIcon = (ImageView) itemView.findViewById(R.id.pt);
        likeCountView = (TextView) itemView.findViewById(R.id.a67);
        nameView = (TextView) itemView.findViewById(R.id.a8v);
        timeView = (TextView) itemView.findViewById(R.id.a4s);
        contentView = (TextView) itemView.findViewById(R.id.a4m);
        replyView = itemView.findViewById(R.id.fz);
        pictureContainer = (FrameLayout) itemView.findViewById(R.id.ku);
        pictureView = (RatioRoundImageView) itemView.findViewById(R.id.q8);
        itemLayout = (LinearLayout) itemView.findViewById(R.id.t7);
        // Looked up once per holder; toggleLike uses it to send the like and unlike requests.
        commentService = ServiceLocator.getInstance().getCommentService();
        replyCountView = (TextView) itemView.findViewById(R.id.a7j);
        this.listener = listener;
    }

    @Override
    public void bind(Object object) {
        // Any other type is ignored, and the row keeps whatever it showed before.
        if (object instanceof Comment) {
            bindComment((Comment) object);
        }
    }

    void bindComment(Comment comment) {
        // Set first, so that a picture load started below can compare against it when it finishes.
        currentComment = comment;
        bindAuthor(comment);
        // Html.fromHtml treats raw newlines as plain whitespace, so they are replaced before the
        // text is wrapped and parsed.
        String content = StringCodec.decode("") + comment.getText().replace("\n", StringCodec.decode("")) + StringCodec.decode("");
        // The content view is hidden only when both the text and the reply user name are empty;
        // otherwise the built HTML is shown.
        if (TextUtils.isEmpty(comment.getText()) && TextUtils.isEmpty(comment.getReplyUserName())) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(Html.fromHtml(content));
        }
        timeView.setText(DateFormatter.formatRelativeTime(itemView.getContext(), comment.getCreateTime()));

        // Rows are recycled, so the picture container is shown or hidden on every bind, not only
        // when a picture exists.
        if (!TextUtils.isEmpty(comment.getPictureUrl())) {
            pictureContainer.setVisibility(View.VISIBLE);
            ImageLoader.load(requestManager, comment.getPictureUrl(), R.drawable.gz,
                    new PictureTarget() {
                        @Override
                        public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                            showPicture((GlideDrawable) resource, glideAnimation);
                        }

                        public void showPicture(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation){
                            // The load can finish after this row has been rebound to another
                            // comment. The identity check against currentComment drops such stale
                            // results, and a null drawable is ignored too.
                            if (drawable != null && pictureView != null && comment == currentComment) {
                                // The listener is given this target and the comment;
                                // onPictureClick below opens the comment's picture URL in the
                                // single image viewer.
                                pictureView.setOnClickListener(new DiscussionCommentHolder1Listener(this, comment));
                                // Sizing needs the laid-out view width, so it runs after layout.
                                pictureView.post(() -> {
                                    // Checked again because the row can be rebound between posting
                                    // this block and running it.
                                    if (pictureView == null || comment != currentComment) {
                                        return;
                                    }
                                    int width = drawable.getIntrinsicWidth();
                                    int height = drawable.getIntrinsicHeight();
                                    // A zero in either dimension would make a scale factor
                                    // infinite, so sizing stops here.
                                    if (width == 0 || height == 0) {
                                        return;
                                    }

                                    // Landscape pictures get a 4:3 frame, portrait ones 3:4, square ones 1:1.
                                    float ratio = 1.0f;
                                    if (width > height) {
                                        ratio = 1.3333334f;
                                        pictureView.setRatio(ratio);
                                    } else if (width < height) {
                                        ratio = 0.75f;
                                        pictureView.setRatio(ratio);
                                    }

                                    // Scale so the picture covers the whole frame.
                                    float maxWidth = pictureView.getWidth() - pictureView.getPaddingLeft() - pictureView.getPaddingRight();
                                    // The frame is maxWidth wide and maxWidth / ratio tall, and
                                    // the larger of the two scales is used. Example: a 1000x600
                                    // picture with 400 usable pixels gets a 4:3 frame of 400x300.
                                    // widthScale is 0.4 and heightScale is 0.5, so the scale is
                                    // 0.5. The picture is drawn at 500x300, which fills the height
                                    // and overflows the width.
                                    float widthScale = maxWidth / width;
                                    float heightScale = maxWidth / ratio / height;
                                    float scale = widthScale > heightScale ? widthScale : heightScale;
                                    Matrix matrix = new Matrix();
                                    matrix.setScale(scale, scale);
                                    pictureView.setImageMatrix(matrix);
                                    pictureView.setImageDrawable(drawable);
                                });
                            }
                        }

                        // Opens the comment's picture URL with the holder's context.
                        final void onPictureClick(Comment comment, View view) {
                            AppNavigator.openSingleImageViewer(context, comment.getPictureUrl());
                        }
                    });
        } else {
            pictureContainer.setVisibility(View.GONE);
        }
        bindLikeState(comment.isLike(), comment.getLikeCount());
        // Each of these views gets a new listener holding this comment, replacing the one set for
        // the previously bound comment.
        likeIcon.setOnClickListener(new DiscussionCommentClickListener2(this, comment));
        likeCountView.setOnClickListener(new DiscussionCommentActionClickListener(this, comment));
        itemView.setOnClickListener(new CommentItemClickListener(this, comment));
        replyView.setOnClickListener(new CommentReplyClickListener(this, comment));
        nameView.setOnClickListener(new CommentAuthorClickListener(this, comment));
        showReplyCount(comment.getReplyNums());
    }

    /**
     * Toggles the like. The layout position is read at click time, so it matches the row's current
     * place in the list.
     */
    final void onLikeClick(Comment comment, View view) {
        toggleLike(comment, getLayoutPosition());
    }

    /**
     * Does the same as onLikeClick.
     */
    final void onLikeCountClick(Comment comment, View view) {
        toggleLike(comment, getLayoutPosition());
    }

    /**
     * Without an adapter listener the click has no effect.
     */
    final void onItemClick(Comment comment, View view) {
        if (listener != null) {
            listener.onItemClick(comment, getLayoutPosition());
        }
    }

    /**
     * The reply click is reported through onItemLongClick with the comment and its layout
     * position; without a listener nothing happens.
     */
    final void onReplyClick(Comment comment, View view) {
        if (listener != null) {
            listener.onItemLongClick(comment, getLayoutPosition());
        }
    }

    final void onAuthorClick(Comment comment, View view) {
        openUserProfile(comment.getUserId());
    }

    private void showReplyCount(int count) {
        if (replyCountView == null) {
            return;
        }
        // A count of 0 is passed as quantity 1, so the plural form chosen for 1 is used, while the
        // format argument keeps the real value. For example, 0 replies uses the form for 1 with 0
        // inserted, and 5 replies uses the form for 5 with 5 inserted.
        replyCountView.setText(TextFormatter.getPluralSafe(R.plurals.b, count == 0 ? 1 : count, new Object[]{count}));
    }

    private void openUserProfile(long userId) {
        // When the author is the logged-in user, a toast is shown instead of opening a profile.
        // Each step of the user chain is null-checked, and a logged-out viewer always goes to the
        // profile page.
        if (LoginManager.getInstance().isLoggedIn() && LoginManager.getInstance().getUser() != null && LoginManager.getInstance().getUser().getDetailUserInfo() != null && LoginManager.getInstance().getUser().getDetailUserInfo().getUserId() == userId) {
            AppContext.showToast(StringCodec.decode(""));
        } else {
            AppNavigator.openUserHome(context, userId, DelimitedStringList.joinArray(StringCodec.decode(""), StringCodec.decode(""), StringCodec.decode("")));
        }
    }

    private void toggleLike(@NonNull Comment comment, final int pos) {
        // Taps within the throttle interval are dropped before any state changes.
        if (!clickThrottle.isIntervalElapsed()) {
            return;
        }
        // Nothing to toggle before the first bind.
        if(currentComment == null) {
            return;
        }
        // The like flag and count are changed locally before the request is sent, and the view is
        // rebound from them at the end.
        if (currentComment.isLike()) {
            currentComment.setLike(false);
            currentComment.setLikeCount(currentComment.getLikeCount() - 1);
            // The unlike request passes no callback, so its result does not affect the row.
            commentService.clearFocusRegion(currentComment.getPostId(), currentComment.getCommentId(), null);

            if (listener != null) {
                listener.onItemCheckChanged(comment, pos, false);
            }
        } else {
            currentComment.setLike(true);
            currentComment.setLikeCount(currentComment.getLikeCount() + 1);
            // Both callbacks are empty, so the row keeps the local state whatever the request's
            // outcome.
            commentService.setFocusRegion(currentComment.getPostId(), currentComment.getCommentId(), new RequestCallback2() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(RequestFailException e) {
                }
            });
            if (listener != null) {
                listener.onItemCheckChanged(comment, pos, true);
            }
            NotificationHelper.showReminder(3);
        }
        // Refreshes the selected state and count text from the changed comment, then plays the
        // like animation on the icon.
        bindLikeState(currentComment.isLike(), currentComment.getLikeCount());
        AnimationHelper.playAnimation(likeIcon, R.anim.t);
    }

    private void bindAuthor(@NonNull Comment comment) {
        String name;
        // An anonymous comment (getAnonymous() == 1) shows a fixed placeholder avatar and name,
        // hides kolIcon and uses a shared listener instance, because no user data is bound.
        if (comment.getAnonymous() == 1) {
            requestManager.load(R.drawable.qi).into(avatarView);
            kolIcon.setVisibility(View.GONE);
            name = context.getResources().getString(R.string.b3);
            avatarView.setOnClickListener(DiscussionCommentStaticClickListener.INSTANCE);
        } else {
            if (comment.getUserPictureUrl() != null) {
                ImageLoader.load(requestManager, comment.getUserPictureUrl(), R.mipmap.v, avatarView);
            } else {
                // Clearing matters in a recycled row; without it the previous author's avatar
                // would stay visible.
                Glide.clear(avatarView);
            }
            kolIcon.setVisibility(comment.getKolState() == 1 ? View.VISIBLE : View.GONE);
            name = comment.getName();
            avatarView.setOnClickListener(new DiscussionCommentItemClickListener(this, comment));
        }
        nameView.setText(name);
    }

    /**
     * Does the same as onAuthorClick.
     */
    final void onAvatarClick(Comment comment, View view) {
        openUserProfile(comment.getUserId());
    }

    private void bindLikeState(boolean like, int likeCount) {
        likeIcon.setSelected(like);
        likeCountView.setSelected(like);
        // The count is formatted with a resource string. When the result ends with a particular
        // decoded suffix, it is replaced by a decoded string instead.
        String text = TextFormatter.formatCount(likeCount, context.getString(R.string.x5));
        if (text.endsWith(StringCodec.decode(""))) {
            text = StringCodec.decode("");
        }
        likeCountView.setText(text);
    }

    static final void ignoreClick(View view) {
    }

    /** The comment picture's loader (DiscussionCommentHolder$1); its picture opens on click. */
    abstract static class PictureTarget extends SimpleTarget {
        /**
         * Implemented by the anonymous target in bindComment, which opens the comment's picture.
         */
        abstract void onPictureClick(Comment comment, View view);
    }
}
