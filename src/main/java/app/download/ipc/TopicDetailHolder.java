/*
 * Binds one Post into a topic-detail row: text, like state and count, author avatar, name and bio,
 * follow button, interest tag, risk notice, badge and expandable body. Each bind also attaches
 * fresh click listeners that capture this holder and that Post. The listeners shown here call back
 * into the package-private on...Click methods, which turn a click into an ItemEventListener call
 * at the holder's position. A privacy level of 2 hides author details and blocks the share
 * callback. currentTopic keeps the last bound Post for the follow and own-topic checks.
 */
package app.download.ipc;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.drarivel.gbmx_community.api.bean.DisclaimerBean;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.LikeImageView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.NumberSwitchView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.CommunityExpandableLayout;

public class TopicDetailHolder<T> extends BaseViewHolder<T> {

    /**
     * Taken from the item view. The avatar, name, bio and like binders return early when it is
     * null.
     */
    protected Context context;
    protected RequestManager requestManager;
    protected ItemEventListener listener;
    private ImageView coverView, avatarView, profileView;
    private TextView nameView, bioView, commentCountView, titleView;
    private TextView topicView, interestView;
    private View shareView, commentView, followView;
    private NumberSwitchView likeCountView;
    private LikeImageView likeView;
    private FrameLayout followLayout;
    private View followedView;
    private TextView riskView;
    /**
     * When true, bindTopic keeps the follow button hidden whatever the other conditions are.
     */
    public boolean expanded = false;
    private LinearLayout footerView;
    private View interestContainer;
    private ImageView kolBadge;
    private CommunityExpandableLayout expandLayout;
    /**
     * Null until the first bindTopic. onFollowClick and isOwnTopic read it.
     */
    private Post currentTopic;

    /**
     * Looks up each child view once by resource id.
     */
    public TopicDetailHolder(RequestManager requestManager, View view, ItemEventListener listener, String color) {
        super(view);
        this.requestManager = requestManager;
        context = view.getContext();
        // A missing id yields null. riskView, titleView, expandLayout, followView and followedView
        // are null-checked before use, but most of the other views are used without a check, so
        // the layout must contain them.
        topicView = view.findViewById(R.id.a4m);
        avatarView = view.findViewById(R.id.r7);
        nameView = view.findViewById(R.id.a6m);
        bioView = view.findViewById(R.id.a7v);
        profileView = view.findViewById(R.id.ms);
        likeView = view.findViewById(R.id.sl);
        coverView = view.findViewById(R.id.fy);
        likeCountView = view.findViewById(R.id.sm);
        shareView = view.findViewById(R.id.t3);
        commentView = view.findViewById(R.id.ti);
        commentCountView = view.findViewById(R.id.g3);
        followLayout = view.findViewById(R.id.ko);
        followView = view.findViewById(R.id.du);
        followedView = view.findViewById(R.id.dv);
        riskView = view.findViewById(R.id.a51);
        titleView = view.findViewById(R.id.a87);
        footerView = view.findViewById(R.id.u2);
        interestView = view.findViewById(R.id.a7y);
        interestContainer = view.findViewById(R.id.kx);
        this.listener = listener;
        kolBadge = view.findViewById(R.id.pn);
        expandLayout = view.findViewById(R.id.s6);
    }

    @Override
    public void bindData(Object data) {
        // Data that is not a Post is ignored without error.
        if (data instanceof Post) {
            bindTopic((Post) data);
        }
    }

    protected void bindTopic(Post topic) {
        if (topic == null) {
            return;
        }
        // Set first because updateFollowVisibility calls isOwnTopic, which reads currentTopic.
        currentTopic = topic;
        // The first row is forced open. This must come before bindExpand, which reads isCollapse.
        if (getAdapterPosition() == 0) {
            currentTopic.setCollapse(false);
        }
        // Example: privacy level 2 gives restricted true. The avatar then loads with a
        // placeholder, the name becomes a fixed string resource, the bio is hidden, the follow
        // button is hidden, and PostClickListener2's share callback does nothing.
        final boolean restricted = topic.getPrivacyLevel() == 2;
        bindContentText(topic);
        setLikeState(topic.isLike(), false);
        loadAvatar(topic.getUserPictureUrl(), restricted);
        bindName(topic.getName(), restricted);
        bindBio(topic.getBio(), restricted);
        updateFollowVisibility(topic.isFollow(), restricted);
        bindInterest(topic);
        bindRisk(topic);
        bindKol(topic);
        bindExpand(topic);
        // The footer is hidden only for the first row.
        footerView.setVisibility(getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        // The listeners are recreated on every bind so that a recycled holder reports the Post it
        // shows now, not the one it showed before.
        profileView.setOnClickListener(new ProfileClickListener(this, topic));
        avatarView.setOnClickListener(new PostClickListener2(this, restricted, topic));
        nameView.setOnClickListener(new TopicsDetailItemClickListener(this, restricted, topic));
        bioView.setOnClickListener(new TopicsDetailSelectClickListener(this, restricted, topic));
        itemView.setOnClickListener(TopicsDetailClickListener4.instance);
        // The picture is loaded at 26 dp square only when ActivityConfig has a config. Otherwise
        // coverView is left as it was, which may be an image from an earlier bind.
        if(ActivityConfig.getInstance().hasConfig()){
            String title = ActivityConfig.getInstance().getPicUrl(0);
            ImageLoader.load(requestManager, title, R.drawable.fw, coverView,
                    DensityUtils2.dpToPx(26.0F), DensityUtils2.dpToPx(26.0F));
        }
        shareView.setOnClickListener(new TopicsDetailClickListener5(this, topic));
        commentView.setOnClickListener(new TopicsDetailClickListener6(this, topic));
        followLayout.setOnClickListener(new TopicsDetailClickListener7(this, topic));
    }

    /**
     * Reports the tapped view with getPosition(), unlike onReplyClick, which uses
     * getAdapterPosition().
     */
    final void onContentClick(Post p, View view) {
        if (listener != null) {
            listener.onItemViewClick(p, getPosition(), view);
        }
    }

    /**
     * The anonymous argument carries bindTopic's restricted flag, so restricted posts never
     * trigger onItemSwipe here.
     */
    final void onShareClick(boolean anonymous, Post p, View view) {
        if (listener != null && !anonymous) {
            listener.onItemSwipe(p, getPosition());
        }
    }

    /**
     * The same behavior as onShareClick: onItemSwipe fires only for unrestricted posts when a
     * listener is set.
     */
    final void onCommentBtnClick(boolean anonymous, Post p, View view) {
        if (listener != null && !anonymous) {
            listener.onItemSwipe(p, getPosition());
        }
    }

    final void onMoreClick(boolean anonymous, Post p, View view) {
        if (listener != null && !anonymous) {
            listener.onItemSwipe(p, getPosition());
        }
    }

    /**
     * Forwards to onItemRelease at the current position.
     */
    final void onKolClick(Post post, View view) {
        if (listener != null) {
            listener.onItemRelease(post, getPosition());
        }
    }


    /**
     * Passing false lets a liked post be unliked. See toggleLike.
     */
    final void onLikeClick(Post post, View arg1) {
        toggleLike(post, false);
    }

    /**
     * The follow status is read from currentTopic, not from the post argument. The button switches
     * to its followed look only when the topic is not yet followed and the user is logged in. The
     * Post's follow flag is not changed here.
     */
    final void onFollowClick(Post post, View arg1) {
        Post topic = currentTopic;
        if (!topic.isFollow() && LoginManager.getInstance().isLoggedIn()) {
            setFollowState(true);
        }
        // A TypedItemListener receives onItemRemove even when the user is not logged in.
        if (listener instanceof TypedItemListener) {
            ((TypedItemListener) listener).onItemRemove(post, getPosition());
        }
    }

    private void bindExpand(Post topic) {
        // The layout may omit the expandable section, and in that case nothing is bound.
        if (expandLayout == null) {
            return;
        }
        expandLayout.setCollapse(topic.isCollapse());
        expandLayout.setOnExpandClickListener(new TopicsDetailClickListener8(this, topic));
    }

    final void onExpandClick(Post topic, View arg1) {
        // Writing the state back to the Post keeps it expanded when the row is bound again.
        topic.setCollapse(false);
        expandLayout.setCollapse(false);
    }

    /**
     * Shows exactly one of the followed and follow views. A view that is absent is skipped.
     */
    private void setFollowState(boolean isFollow) {
        if (isFollow) {
            if (followedView != null) {
                followedView.setVisibility(View.VISIBLE);
            }
            if (followView != null) {
                followView.setVisibility(View.GONE);
            }
        } else {
            if (followedView != null) {
                followedView.setVisibility(View.GONE);
            }
            if (followView != null) {
                followView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindRisk(Post topic) {
        if (topic == null || riskView == null) {
            return;
        }
        DisclaimerBean info = AppPrefs.getConfig();
        // Shown only when the Post is flagged as risky and the stored config exists and reports
        // itself valid. The text is built from the config's title and detail.
        if (topic.isRisk && info != null && info.isValid()) {
            riskView.setVisibility(View.VISIBLE);
            riskView.setText(TextFormatter.formatSafe(StringCrypto.decryptString(""), info.title, info.detail));
        } else {
            riskView.setVisibility(View.GONE);
        }
    }

    /**
     * Example: a liked post with 5 likes and liking false becomes unliked with 4. An unliked post
     * always becomes liked with one more like. A liked post with liking true keeps its state and
     * count, but the animation still plays and the listener is still called.
     */
    protected void toggleLike(Post post, boolean liking) {
        if (post == null) {
            return;
        }
        if (post.isLike() && !liking) {
            post.setLike(false);
            post.setLikeCount(post.getLikeCount() - 1);
        } else if (!post.isLike()) {
            post.setLike(true);
            post.setLikeCount(post.getLikeCount() + 1);
        }
        likeCountView.setNumberWithAnimation(post.getLikeCount());
        setLikeState(post.isLike(), true);
        AnimationHelper.playAnimation(likeView, R.anim.t);
        if (listener != null) {
            // The listener receives the liking argument, not the new like state, at the layout
            // position.
            listener.onItemCheckChanged(post, liking, getLayoutPosition());
        }
    }

    private void bindContentText(Post post) {
        String text;
        // Newlines are replaced only when the text is non-empty and contains one.
        if (!TextUtils.isEmpty(post.getText()) && post.getText().contains("\n")) {
            text = post.getText().replaceAll("\n", StringCrypto.decryptString(""));
        } else {
            text = post.getText();
        }
        // Only the second part that SplitUtils takes from the text is shown. When it is empty the
        // view is hidden, but its content is still set below.
        if (TextUtils.isEmpty(SplitUtils.getSecondPart(text))) {
            topicView.setVisibility(View.GONE);
        } else {
            topicView.setVisibility(View.VISIBLE);
        }
        if(post.getTopics()!=null){
            // One counted event is logged per topic of the post on every bind, so rebinding the
            // same row logs again.
            for (TopicInfo topicInfo: post.getTopics()){
                StatsReporter2.logCountedEvent(topicInfo.topic_id, StringCrypto.decryptString(""), 0);
            }
        }
        // A link tapped in the rendered text reports its id through onItemIdChanged at the layout
        // position.
        HtmlLinkUtils.setHtmlWithImages(requestManager,topicView, SplitUtils.getSecondPart(text), post.getTopics(), aLong -> {
            if (listener != null) {
                listener.onItemIdChanged(post, aLong, getLayoutPosition());
            }
        });
        // A count of 0 hides the view rather than showing the number 0.
        if (post.getCommentCount() > 0) {
            commentCountView.setVisibility(View.VISIBLE);
            commentCountView.setText(String.valueOf(post.getCommentCount()));
        } else {
            commentCountView.setVisibility(View.GONE);
        }
        likeCountView.setNumber(post.getLikeCount());
        if (titleView != null) {
            if (!TextUtils.isEmpty(post.getTitle())) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(post.getTitle());
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
    }

    private void setLikeState(boolean liked, boolean force) {
        if (context == null) {
            return;
        }
        // force is false while binding and true after a toggle.
        likeView.setLike(liked, force);
    }

    private void bindKol(Post topic) {
        // A KOL state of 1 shows the badge, and any other value hides it.
        if (topic.getKolState() == 1) {
            kolBadge.setVisibility(View.VISIBLE);
        } else {
            kolBadge.setVisibility(View.GONE);
        }
    }

    private void loadAvatar(String url, boolean anonymous) {
        if (context == null) {
            return;
        }
        if (url == null) {
            url = "";
        }
        // Restricted posts ignore the user's picture and load the R.drawable.qi placeholder
        // instead.
        if (anonymous) {
            ImageLoader.load(requestManager, "", R.drawable.qi, avatarView);
        } else {
            ImageLoader.load(requestManager,url,R.mipmap.v,avatarView);
        }
    }

    private void bindName(String name, boolean anonymous) {
        if (context == null) {
            return;
        }
        if (name == null) {
            name = "";
        }
        // Restricted posts show a fixed string resource instead of the author's name.
        if (anonymous) {
            nameView.setText(R.string.b3);
        } else {
            nameView.setText(name);
        }
    }

    private void bindBio(String bio, boolean anonymous) {
        if (context == null) {
            return;
        }
        if (bio == null) {
            bio = "";
        }
        // The bio is hidden when it is empty or the post is restricted. The text is cleared too,
        // so a recycled row cannot show an old bio.
        if (!TextUtils.isEmpty(bio) && !anonymous) {
            bioView.setVisibility(View.VISIBLE);
            bioView.setText(bio);
        } else {
            bioView.setText("");
            bioView.setVisibility(View.GONE);
        }
    }

    static final void ignoreClick(View view) { }

    private void updateFollowVisibility(boolean isFollow, boolean anonymous) {
        if (context == null && followLayout == null) {
            return;
        }
        // The follow button is visible only when the holder is not expanded, the post is not
        // restricted and the logged-in user is not the author. The follow state is applied even
        // when the layout is hidden.
        followLayout.setVisibility(!expanded && !anonymous && !isOwnTopic() ? View.VISIBLE : View.GONE);
        setFollowState(isFollow);
    }

    private void bindInterest(Post topic) {
        if (topic != null) {
            // The container is hidden for an empty interest name, but the text and the listener
            // are set either way.
            interestContainer.setVisibility(TextUtils.isEmpty(topic.getInterestName()) ? View.GONE : View.VISIBLE);
            interestView.setText(topic.getInterestName());
            interestView.setOnClickListener(new InterestTagClickListener(this, topic));
        }
    }

    final void onReplyClick(Post topic, View arg1) {
        if (listener != null) {
            // Reports id 0 here, while a link tapped in the text passes its own id to the same
            // callback.
            listener.onItemIdChanged(topic, 0L, getAdapterPosition());
        }
    }

    private boolean isOwnTopic() {
        // True only when a user is logged in and present, a topic is bound, and its user id equals
        // the logged-in user's id.
        return LoginManager.getInstance().isLoggedIn() && LoginManager.getInstance().getUser() != null && currentTopic != null && currentTopic.getUserId() == LoginManager.getInstance().getUser().getUserId();
    }
}
