/*
 * Shows one comment in a RecyclerView row and handles its like, avatar, reply and picture taps.
 * bind fills the name, time, HTML content and optional picture, and tags views with the user id,
 * position and comment for CommentHolderClickListener. It then calls bindComment, which refreshes
 * the like display and gives the reply button its final listener. onLikeClick changes the held
 * comment in place, updates the view and sends the change through commentService. PictureTarget
 * receives the picture load and sizes it once layout is done, ignoring results for a comment no
 * longer bound.
 */
package app.download.ipc;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.drarivel.gbmx_community.ui.avatar.view.AvatarImageView;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import vip.frendy.common.view.imageview.RatioRoundImageView;

public class CommentHolder extends RecyclerView.ViewHolder  {

    private AvatarImageView avatarView;
    private ImageView kolBadge;
    private TextView nameText;
    private TextView contentText;
    private ImageView likeIcon;
    private TextView likeCountText;
    private View replyButton;
    private TextView timeText;
    private View divider;
    private RatioRoundImageView pictureView;
    private View pictureContainer;

    /**
     * Comment currently shown, possibly null; onLikeClick mutates it and PictureTarget compares
     * against it.
     */
    private Comment comment;
    private FocusCallbacks commentService;

    /**
     * Guards onLikeClick so that taps arriving before the throttle interval has passed are
     * dropped.
     */
    private IntervalThrottle likeThrottle = new IntervalThrottle();

    Context context;
    private RequestManager requestManager;
    ItemClickListener4<Comment> callback;
    /**
     * One shared listener for avatar, reply and row taps; it tells them apart by view id and tags.
     */
    private View.OnClickListener clickListener = new CommentHolderClickListener(this);

    public CommentHolder(RequestManager requestManager, View itemView, final ItemClickListener4<Comment> callback) {
        super(itemView);
        this.requestManager = requestManager;
        context = itemView.getContext();
        commentService = ServiceLocator.getInstance().getCameraModule();

        avatarView = (AvatarImageView) itemView.findViewById(R.id.o6);
        kolBadge = (ImageView) itemView.findViewById(R.id.pn);
        nameText = (TextView) itemView.findViewById(R.id.a9g);
        contentText = (TextView) itemView.findViewById(R.id.a4f);
        likeIcon = (ImageView) itemView.findViewById(R.id.g1);
        likeCountText = (TextView) itemView.findViewById(R.id.g2);
        replyButton = itemView.findViewById(R.id.g0);
        timeText = (TextView) itemView.findViewById(R.id.g4);
        divider = itemView.findViewById(com.huawei.android.hms.base.R.id.divider);
        pictureView = (RatioRoundImageView) itemView.findViewById(R.id.q9);
        pictureContainer = itemView.findViewById(R.id.ku);

        setListener(callback);
    }

    public void setListener(final ItemClickListener4<Comment> callback) {
        this.callback = callback;
    }

    /**
     * position and itemCount only decide the divider and the position tag, so itemCount must be
     * the adapter's item count.
     */
    public void bind(Comment comment, int position, int itemCount) {
        this.comment = comment;
        if (comment != null) {
            String userName;
            // Anonymous comments (flag 1) get the default avatar, no badge, the R.string.b3 name
            // and CommentClickListener3.instance on the avatar in place of clickListener, and
            // never store a user id tag.
            if (comment.getAnonymous() == 1) {
                ImageLoader.load(requestManager, R.drawable.uc, avatarView);
                kolBadge.setVisibility(View.GONE);
                userName = context.getResources().getString(R.string.b3);
                avatarView.setOnClickListener(CommentClickListener3.instance);
            } else {
                ImageLoader.load(requestManager, comment.getUserPictureUrl(), R.drawable.uc, avatarView);
                kolBadge.setVisibility(comment.getKolState() == 1 ? View.VISIBLE : View.GONE);
                userName = comment.getName();
                avatarView.setOnClickListener(clickListener);
                // The avatar's R.id.rs tag holds the user id while the row's same key holds the
                // position; the click listener checks the view id to know which one it reads.
                avatarView.setTag(R.id.rs, comment.getUserId());
            }

            nameText.setText(userName);
            timeText.setText(DateFormatter.formatRelativeTime(itemView.getContext(), comment.getCreateTime()));

            String privacyText = context.getResources().getString(R.string.b3);
            String replyText = "";
            // A reply prefix is added only when a reply user name exists, showing the privacy text
            // if that user replied anonymously.
            if (!TextUtils.isEmpty(comment.getReplyUserName())) {
                String replyUserName = comment.getReplyAnonymous() == 1 ? privacyText : comment.getReplyUserName();
                replyText = EncodedStrings.decode("") + replyUserName + "  ";
            }
            // Assembled from decoded fragments and rendered with Html.fromHtml, with newlines in
            // the text replaced; the view is hidden only when both the text and the reply name are
            // empty.
            String content = EncodedStrings.decode("") + replyText + EncodedStrings.decode("")
                    + comment.getText().replace("\n", EncodedStrings.decode("")) + EncodedStrings.decode("");
            if (TextUtils.isEmpty(comment.getText()) && TextUtils.isEmpty(comment.getReplyUserName())) {
                contentText.setVisibility(View.GONE);
            } else {
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(Html.fromHtml(content));
            }

            // The container shows at once with R.color.hd as placeholder; the picture itself is
            // set later by PictureTarget.
            if (!TextUtils.isEmpty(comment.getPictureUrl())) {
                pictureContainer.setVisibility(View.VISIBLE);
                ImageLoader.load(requestManager, comment.getPictureUrl(), R.color.hd, new PictureTarget(comment));
            } else {
                pictureContainer.setVisibility(View.GONE);
            }
        } else {
            // With no comment the row is reset to the default avatar, no text and no picture.
            pictureContainer.setVisibility(View.GONE);
            ImageLoader.load(requestManager, R.drawable.uc, avatarView);
            contentText.setText("");
        }
        // This listener is replaced at the end of bindComment below, so the reply button's final
        // handler is CommentHolderLikeClickListener.
        replyButton.setOnClickListener(clickListener);
        replyButton.setTag(R.id.rs, comment);

        // Only the row view carries both tags that CommentHolderClickListener reads for
        // onItemClick: the position under R.id.rs and the comment under R.id.rt.
        itemView.setTag(R.id.rs, position);
        itemView.setTag(R.id.rt, comment);
        itemView.setOnClickListener(clickListener);

        bindComment(comment);
        // The divider hides on the last row only: with 5 items, position 4 hides it.
        if (position == itemCount - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }

    static final void ignoreClick(View v) {
    }

    /**
     * A like flips in place: liked with 3 becomes unliked with 2, and the reverse adds one. The
     * view updates before the request, and nothing changes it back afterwards, since the clear
     * call has no callback and the set callback's methods are empty. The final state and count are
     * then reported.
     */
    final void onLikeClick(View view) {
        if (!this.likeThrottle.isIntervalElapsed()) {
            return;
        }
        if (this.comment == null) {
            return;
        }
        if (this.comment.isLike()) {
            this.comment.setLike(false);
            this.comment.setLikeCount(this.comment.getLikeCount() - 1);
            updateLikeState(false);
            this.commentService.clearFocusRegion(this.comment.getPostId(), this.comment.getCommentId(), null);
            refreshLikeCount();
        } else {
            this.comment.setLike(true);
            this.comment.setLikeCount(this.comment.getLikeCount() + 1);
            updateLikeState(true);
            this.commentService.setFocusRegion(this.comment.getPostId(), this.comment.getCommentId(), new RequestCallback2() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(RequestFailException e) {

                }
            });
            refreshLikeCount();
        }
        LikeReporter.report(this.comment.getCommentId(), this.comment.isLike(), this.comment.getLikeCount());
    }

    /**
     * Redraws the number from the comment; nothing happens when none is bound.
     */
    private void refreshLikeCount() {
        if (this.comment != null) {
            this.likeCountText.setText(this.comment.getLikeCount() + "");
        }
    }

    /**
     * Liked icons are selected at full alpha with color h8; unliked ones are dimmed to 0.7 with
     * color dy.
     */
    private void updateLikeState(boolean isLike) {
        this.likeIcon.setSelected(isLike);
        if (isLike) {
            this.likeIcon.setAlpha(1f);
            this.likeCountText.setTextColor(this.context.getResources().getColor(R.color.h8));
            return;
        }
        this.likeIcon.setAlpha(0.7f);
        this.likeCountText.setTextColor(this.context.getResources().getColor(R.color.dy));
    }

    /**
     * Also called at the end of bind; a null comment shows as not liked and leaves the count text
     * unchanged.
     */
    public void bindComment(Comment comment) {
        this.comment = comment;
        refreshLikeCount();
        updateLikeState(comment != null && comment.isLike());
        this.replyButton.setOnClickListener(new CommentHolderLikeClickListener(this));
    }

    // Loads the comment picture, sizes the view to its aspect ratio and opens it on click.
    class PictureTarget extends SimpleTarget<GlideDrawable> {
        /**
         * Comment this load was started for; results are used only while it is still the holder's
         * comment, so a recycled row ignores an older picture.
         */
        private final Comment comment;

        PictureTarget(Comment comment) {
            this.comment = comment;
        }

        @Override public void onResourceReady(GlideDrawable drawable, GlideAnimation glideAnimation) {
            onPictureReady(drawable, (GlideAnimation<? super GlideDrawable>) glideAnimation);
        }

        /**
         * post defers sizing until the view is laid out so getWidth is real; the comment check is
         * repeated in case the row rebinds in between.
         */
        public void onPictureReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
            if (drawable != null && pictureView != null && comment == CommentHolder.this.comment) {
                pictureView.setOnClickListener(new CommentHolderImageClickListener(this, comment));
                pictureView.post(() -> {
                    if (pictureView != null && comment == CommentHolder.this.comment) {
                        int width = drawable.getIntrinsicWidth();
                        int height = drawable.getIntrinsicHeight();
                        // A zero intrinsic size skips sizing and the drawable is never set.
                        // Landscape pictures use ratio 192/144 (about 1.33), portrait 144/192
                        // (0.75), square 1.
                        if (width != 0 && height != 0) {
                            float ratio = 1.0f;
                            if (width > height) {
                                ratio = 192.0f / 144.0f;
                                pictureView.setRatio(ratio);
                            } else if (width < height) {
                                ratio = 144.0f / 192.0f;
                                pictureView.setRatio(ratio);
                            }
                            // The larger of the two fit scales covers the whole frame. Example:
                            // 300 px inner width and a 600 x 400 picture give ratio 1.33 and
                            // scales 0.5 and 225/400 = 0.5625, so it is drawn at 337.5 x 225,
                            // overflowing to the right.
                            float widthPx = (float) ((pictureView.getWidth() - pictureView.getPaddingLeft()) - pictureView.getPaddingRight());
                            float viewWidth = widthPx / ((float) width);
                            float viewHeight = (widthPx / ratio) / ((float) height);
                            Matrix drawableMatrix = new Matrix();
                            if (viewWidth > viewHeight) {
                                drawableMatrix.setScale(viewWidth, viewWidth);
                            } else {
                                drawableMatrix.setScale(viewHeight, viewHeight);
                            }
                            pictureView.setImageMatrix(drawableMatrix);
                            pictureView.setImageDrawable(drawable);
                            return;
                        }
                    }
                });
            }
        }

        /**
         * Opens the full image viewer with the comment's picture URL.
         */
        final void onPictureClick(Comment comment, View view) {
            AppNavigator.openSingleImageViewer(context, comment.getPictureUrl());
        }
    }

}
