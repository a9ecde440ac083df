/*
 * Binds one Post into a compact topic row: title, like state and count, comment count, an optional
 * interest tag and an activity picture. It then attaches click listeners that capture this holder
 * and that Post. The shown listeners call back into onTopicClick and onCardClick, which forward to
 * the ItemEventListener at the adapter position. Toggling a like changes the Post in place before
 * the listener is told. showInterest is fixed at construction and decides whether the interest tag
 * may appear at all.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.LikeImageView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.NumberSwitchView;

public class TopicItemHolder extends BaseViewHolder<Post> {
    private View rootView;
    private TextView titleView;
    protected RequestManager requestManager;
    private NumberSwitchView likeCountView;

    private LikeImageView likeView;
    private TextView commentCountView;
    private View footerView;
    private View actionView;
    private boolean showInterest;
    protected ItemEventListener<Post> listener;
    private ImageView avatarView;
    private TextView interestView;
    private View interestContainer;

    /**
     * avatarView is the view with id fy, which bindContent fills with the activity picture, not
     * with a user image.
     */
    TopicItemHolder(RequestManager requestManager, View root, ItemEventListener<Post> listener, boolean showInterest) {
        super(root);
        this.requestManager = requestManager;
        this.rootView = root.findViewById(R.id.zn);
        this.titleView = root.findViewById(R.id.a87);
        this.likeCountView = root.findViewById(R.id.sm);
        this.commentCountView = root.findViewById(R.id.g3);
        this.interestView = root.findViewById(R.id.a7y);
        this.interestContainer = root.findViewById(R.id.kx);
        this.likeView = root.findViewById(R.id.sl);
        this.avatarView = root.findViewById(R.id.fy);
        this.footerView = root.findViewById(R.id.ti);
        this.actionView = root.findViewById(R.id.t3);
        this.listener = listener;
        this.showInterest = showInterest;
    }

    @Override
    public void bindData(Post data) {
        // A null Post leaves the row exactly as it was.
        if (data == null) {
            return;
        }
        bindContent(data);
    }

    protected void bindContent(@NonNull Post post) {
        titleView.setText(post.getTitle());
        likeView.setLike(post.isLike(), false);
        likeCountView.setNumber(post.getLikeCount());
        // Zero comments hides the count view instead of showing the number 0.
        if (post.getCommentCount() > 0) {
            commentCountView.setVisibility(View.VISIBLE);
            commentCountView.setText(String.valueOf(post.getCommentCount()));
        } else {
            commentCountView.setVisibility(View.GONE);
        }
        // The tag is hidden when the holder was built with showInterest false or the Post has no
        // interest name.
        if (TextUtils.isEmpty(post.getInterestName()) || !showInterest) {
            interestContainer.setVisibility(View.GONE);
        } else {
            interestContainer.setVisibility(View.VISIBLE);
            interestView.setText(post.getInterestName());
        }
        // The picture loads at 26 dp square only when ActivityConfig has a config. Otherwise the
        // view keeps whatever it showed before.
        if(ActivityConfig.getInstance().hasConfig()){
            String title = ActivityConfig.getInstance().getPicUrl(0);
            ImageLoader.load(requestManager,title, R.drawable.fw, avatarView,
                    DensityUtils2.dpToPx(26.0F), DensityUtils2.dpToPx(26.0F));
        }
        // New listeners are made on each bind, so a recycled holder reports the Post it currently
        // shows.
        actionView.setOnClickListener(new TopicsBaseImgClickListener(this, post));
        footerView.setOnClickListener(new TopicsBaseImgDeleteClickListener(this, post));
        likeView.setLike(post.isLike(), false);
        interestView.setOnClickListener(new TopicTitleClickListener(this, post));
        rootView.setOnClickListener(new CardClickListener(this, post));
    }

    final void onAvatarClick(Post post, View arg1) {
        // Forwards to onItemRelease at the adapter position.
        if (listener != null) listener.onItemRelease(post, getAdapterPosition());
    }

    final void onLikeClick(Post post, View arg1) {
        toggleLike(post);
    }


    final void onTopicClick(Post topic, View arg1) {
        // Reports id 0 through onItemIdChanged.
        if (listener != null) listener.onItemIdChanged(topic, 0L, getAdapterPosition());
    }

    final void onCardClick(Post myPost, View arg1) {
        // A tap on the card becomes onItemTap at the adapter position.
        if (listener != null) listener.onItemTap(myPost, getAdapterPosition());
    }

    protected void toggleLike(Post post) {
        if (post == null) {
            return;
        }
        // Always flips the like state. Example: liked with 3 likes becomes unliked with 2, and
        // unliked with 3 becomes liked with 4.
        if (post.isLike()) {
            post.setLike(false);
            post.setLikeCount(post.getLikeCount() - 1);
        } else if (!post.isLike()) {
            post.setLike(true);
            post.setLikeCount(post.getLikeCount() + 1);
        }
        likeCountView.setNumberWithAnimation(post.getLikeCount());
        likeView.setLike(post.isLike(), true);
        AnimationHelper.playAnimation(likeView, R.anim.t);
        // The second argument is always false here, whatever the new like state is.
        if (listener != null) listener.onItemCheckChanged(post, false, getLayoutPosition());
    }
}
