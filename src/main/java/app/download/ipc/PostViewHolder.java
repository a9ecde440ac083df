/*
 * Binds one feed post to a list row and forwards the row's taps to an ItemEventListener along with
 * the row position. bindPost fills the text, counts, author info, tags, poll, risk notice, badge,
 * add-comment row and help icon, and masks the author when the post's privacy level is 2. Voting
 * runs a staged sequence: the views below the poll fade out, the list scrolls, VoteView shows the
 * result once the first fade ends, and onResultShown fades everything back in. fadeViews,
 * anchorIndex and lastScroll hold state that the vote listener shares with these animations.
 * Attaching the row schedules the add-comment row to appear after six seconds, and detaching
 * cancels it.
 */
package app.download.ipc;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.bumptech.glide.RequestManager;
import com.drarivel.gbmx_community.api.bean.DisclaimerBean;
import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.LikeImageView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.NumberSwitchView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.VoteView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.MoreTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import android.support.annotation.Nullable;

/**
 * Acts as the expand listener of its own MoreTextView. It also answers UserCard queries, using the
 * like button and the bound post.
 */
public class PostViewHolder extends BaseViewHolder implements MoreTextView.OnExpandListener, UserCard {

    /**
     * Static and not final, so one value sets the frame animation length for every holder.
     */
    protected static long frameDuration = 1600;
    /**
     * Fade-in after a vote uses the short duration. Fade-out and the auto-scroll use the medium
     * one.
     */
    protected static final long fadeDurationShort = 600;
    protected static final long fadeDurationMedium = 1000;
    /**
     * Empty by default. playFrameAnimation then animates from 0 to 0, takes the step == length
     * branch, and only hides frameImage.
     */
    protected static int[] frameResources = new int[]{};


    protected Context context;

    protected MoreTextView contentText;
    protected TextView topicsText;
    private ImageView avatarView;
    protected TextView nameText;
    protected TextView bioText;
    private ImageView moreIcon;
    private ViewGroup userInfoLayout;
    private LikeImageView likeView;
    private ImageView shareIcon;
    private NumberSwitchView likeCountView;
    protected TextView commentCountText;
    private ImageView authorIcon;
    private ViewGroup authorLayout;
    private FrameLayout bottomContainer;
    private View followView;
    private View noFollowView;
    private RecyclerView tagList;
    private VoteView voteView;
    private TextView riskText;
    private TextView titleText;
    private ViewGroup headerLayout;
    private ViewGroup commentBox;
    private View divider;
    private ViewGroup addCommentLayout;
    private ImageView myAvatar;
    private ImageView kolBadge;
    private ImageView helpIcon;

    public boolean isExpanded = false;
    /**
     * When true, the header is hidden for adapter positions 0 and 1 only.
     */
    public boolean hideFirstItems = false;
    private FeedTagAdapter tagAdapter;
    private ImageView frameImage;
    /**
     * Filled by the vote listener, faded out by fadeOutViews, then faded in and emptied by
     * fadeInViews.
     */
    private List<View> fadeViews = new ArrayList<>();
    /**
     * Last value the scroll animator reported, so each frame scrolls only by the difference from
     * the previous frame.
     */
    private int lastScroll = 0;
    /**
     * Index of this row among the RecyclerView's children. Children after it are faded while the
     * vote result shows.
     */
    private int anchorIndex = 0;

    protected RequestManager requestManager;
    private Post post;
    protected ItemEventListener listener;
    /**
     * Set in onAttach and cleared in onDetach. showCommentTask checks it before it acts.
     */
    private boolean attached = false;

    private VoteView.OnVoteListener voteListener = new VoteView.OnVoteListener() {
        @Override
        public void onVote(Poll poll, Poll.PollItemBean answer) {
            if (post == null || poll == null || answer == null) {
                return;
            }
            // The fade-and-scroll sequence runs only for a poll with answers. An early return
            // inside this block also skips the event post and the vote request below.
            if (poll.hasAnswers()) {
                View voteItem = voteView.getLastVoteItemView();
                if (voteItem == null) {
                    return;
                }
                // Walks up the view parents to the nearest RecyclerView, so this works even when
                // the row is nested inside other layouts.
                ViewParent parent = itemView.getParent();
                while (parent != null && !(parent instanceof RecyclerView)) {
                    parent = parent.getParent();
                }
                if (parent == null) {
                    return;
                }
                final RecyclerView recycler = (RecyclerView) parent;
                // Bottom edge of the last vote option, in the list's coordinates.
                int offset = (int) (ViewUtils.getOffsetInGroup(voteItem, recycler).y + voteItem.getHeight());
                if (fadeViews == null) {
                    return;
                }
                // The list starts over on every vote. The comment box, then the divider, then
                // whatever addFadeViews appends.
                fadeViews.clear();
                fadeViews.add(commentBox);
                fadeViews.add(divider);
                addFadeViews(fadeViews);
                // Collect the list items below this one so they fade together with it
                boolean afterAnchor = false;
                // Adds every child that comes after this row. If the row is not a direct child,
                // nothing is added and anchorIndex keeps its old value.
                for (int i = 0; i < recycler.getChildCount(); i++) {
                    if (afterAnchor) {
                        fadeViews.add(recycler.getChildAt(i));
                    }
                    if (recycler.getChildAt(i) == itemView) {
                        anchorIndex = i;
                        afterAnchor = true;
                    }
                }

                fadeOutViews();

                // Scroll so that the last vote option ends at 60% of the list height
                int targetPos = (int) (recycler.getHeight() * 0.6f);
                if (offset > targetPos) {
                    lastScroll = 0;
                    ValueAnimator anim = ValueAnimator.ofInt(0, targetPos - offset);
                    anim.setDuration(fadeDurationMedium);
                    anim.addUpdateListener(animation -> {
                        int value = (int) animation.getAnimatedValue();
                        recycler.scrollBy(0, lastScroll - value);
                        // Rows that scroll into view during the animation are made transparent and
                        // joined to fadeViews, so fadeInViews restores them too.
                        if (anchorIndex < recycler.getChildCount() - 1) {
                            for (int i = anchorIndex + 1; i < recycler.getChildCount(); i++) {
                                View child = recycler.getChildAt(i);
                                if (!fadeViews.contains(child)) {
                                    child.setAlpha(0);
                                    fadeViews.add(child);
                                }
                            }
                        }
                        lastScroll = value;
                    });
                    anim.setInterpolator(createInterpolator());
                    anim.start();
                }
            }

            // Posted at once, before the server answers. A failed vote leaves this event in place.
            AppEventBus.getInstance().post(new StatusHolder(0, post));
            ServiceLocator.getInstance()
                    .getApi()
                    .vote(answer.id, post.getPostId(), poll.voteId,
                            new ResultCallback5<BaseResponse>() {

                                @Override
                                public void onSuccess(BaseResponse response) {
                                    if (listener != null) {
                                        listener.onVoted(post, getLayoutPosition());
                                    }
                                }

                                @Override
                                public void onFailure(RequestFailException exception) {
                                }
                            });
        }

        @Override
        public void onResultShown() {
            // Restores every collected view and empties fadeViews.
            fadeInViews();
        }
    };
    /**
     * Runs six seconds after onAttach. The attached check keeps it from acting once the row has
     * left the window.
     */
    private Runnable showCommentTask = () -> {
        if (attached) {
            showAddComment();
        }
    };

    public PostViewHolder(RequestManager requestManager, View itemView,
                          final ItemEventListener listener, String source) {
        super(itemView);
        this.requestManager = requestManager;
        context = itemView.getContext();
        contentText = (MoreTextView) itemView.findViewById(R.id.va);
        // Looked up inside contentText, not itemView, because this TextView belongs to the
        // MoreTextView layout.
        topicsText = (TextView) contentText.findViewById(R.id.a83);
        avatarView = (ImageView) itemView.findViewById(R.id.r7);
        nameText = (TextView) itemView.findViewById(R.id.a6m);
        bioText = (TextView) itemView.findViewById(R.id.a7v);
        moreIcon = (ImageView) itemView.findViewById(R.id.ms);
        userInfoLayout = (ViewGroup) itemView.findViewById(R.id.bw);
        likeView = (LikeImageView) itemView.findViewById(R.id.pt);
        shareIcon = (ImageView) itemView.findViewById(R.id.r0);
        likeCountView = (NumberSwitchView) itemView.findViewById(R.id.a67);
        commentCountText = (TextView) itemView.findViewById(R.id.a4e);
        authorIcon = (ImageView) itemView.findViewById(R.id.o5);
        authorLayout = (ViewGroup) itemView.findViewById(R.id.bv);
        bottomContainer = (FrameLayout) itemView.findViewById(R.id.ko);
        noFollowView = itemView.findViewById(R.id.du);
        followView = itemView.findViewById(R.id.dv);
        tagList = itemView.findViewById(R.id.ym);
        voteView = itemView.findViewById(R.id.aaf);
        riskText = itemView.findViewById(R.id.a51);
        titleText = itemView.findViewById(R.id.a87);
        headerLayout = itemView.findViewById(R.id.u2);
        commentBox = itemView.findViewById(R.id.s2);
        divider = itemView.findViewById(com.huawei.android.hms.base.R.id.divider);
        addCommentLayout = itemView.findViewById(R.id.s0);
        myAvatar = itemView.findViewById(R.id.nl);
        this.listener = listener;
        tagAdapter = new FeedTagAdapter(this.listener);
        frameImage = itemView.findViewById(R.id.nz);
        kolBadge = itemView.findViewById(R.id.pn);

        contentText.setListener(this);
        // Captured once and changed in place each time the "more" control's visibility changes.
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tagList
                .getLayoutParams();
        // While the "more" control is visible, the risk notice stays hidden and the tag list sits
        // flush with a top margin of 0. Otherwise the notice shows only if it has text, and the
        // tags get a 10 dp gap.
        contentText.setMoreVisibilityListener(visible -> {
            if (riskText != null) {
                riskText.setVisibility(visible || riskText.getText() == null || riskText.length() == 0 ? View.GONE : View.VISIBLE);
            }
            if (visible) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = DensityUtils.dpToPx(10f);
            }
            tagList.setLayoutParams(layoutParams);
        });
        tagList.setAdapter(tagAdapter);
        tagList.setLayoutManager(ChipsLayoutManager.newBuilder(itemView.getContext())
                .setChildGravity(Gravity.TOP)
                .setGravityResolver(position -> Gravity.CENTER)
                .setOrientation(1)
                .setRowStrategy(1)
                .withLastRow(true)
                .build());
        // Gives each tag chip 5 dp of space on its left and below it.
        tagList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DensityUtils.dpToPx(5f);
                outRect.bottom = DensityUtils.dpToPx(5f);
            }
        });
        // Uses the holder's current post field, so the tap always reports the post bound most
        // recently.
        addCommentLayout.setOnClickListener(view -> onReplyClick(listener, view));

        helpIcon = itemView.findViewById(R.id.q4);
    }

    @Override
    public void bind(Object data) {
        // Data of any other type is ignored, and the views keep their previous binding.
        if (data instanceof Post) {
            bindPost((Post) data);
        }
    }

    protected void bindPost(Post postData) {
        if (postData == null) {
            return;
        }
        this.post = postData;
        // A privacy level of 2 masks the author: placeholder avatar, a fixed name string, bio
        // hidden, and no user-profile taps.
        boolean isShielded = postData.getPrivacyLevel() == 2;

        bindText(postData);
        setLikeState(postData.isLike(), false);
        bindAvatar(postData.getUserPictureUrl(), isShielded);
        bindName(postData.getName(), isShielded);
        bindBio(postData.getBio(), isShielded);
        hideBottomContainer(postData.isFollow(), isShielded);
        bindTags(postData.abbrev_tags);
        bindVote(postData);
        bindRiskText(postData);
        bindKolBadge(postData);
        bindAddComment(postData);
        bindHelpIcon();
        // onExpandChanged clears this flag, so a later rebind does not force the text open again.
        if (postData.defaultExpand) {
            contentText.expand();
        }
        // Only positions 0 and 1 can be hidden, and only when hideFirstItems is set. All other
        // positions always show the header.
        headerLayout.setVisibility(
                getAdapterPosition() == 0 || getAdapterPosition() == 1 ? hideFirstItems ? View.GONE : View.VISIBLE : View.VISIBLE);

        // A tap on the author area toggles the like through onLikeClick.
        userInfoLayout.setOnClickListener(view -> {

            onLikeClick(postData, view);
        });

        // When the activity config is present, the share icon is replaced by config picture 7,
        // shown as a square the size of the banner height, with R.drawable.fz as fallback.
        if (ActivityConfig.getInstance().hasConfig()) {
            String picUrl = ActivityConfig.getInstance().getPicUrl(7);
            int iconSize = ActivityConfig.getInstance().getBannerHeight();
            ImageLoader.load(requestManager, picUrl, R.drawable.fz, shareIcon, iconSize, iconSize);
        }
        shareIcon.setOnClickListener(view -> {

            onShareClick(postData, view);
        });
        moreIcon.setOnClickListener(view -> {

            onMoreClick(postData, view);
        });

        // Same swap for the comment icon, using config picture 0 and fallback R.drawable.fw.
        if (ActivityConfig.getInstance().hasConfig()) {
            String picUrl = ActivityConfig.getInstance().getPicUrl(0);
            int iconSize = ActivityConfig.getInstance().getBannerHeight();
            ImageLoader.load(requestManager, picUrl, R.drawable.fw, authorIcon, iconSize, iconSize);
        }
        authorLayout.setOnClickListener(view -> {
            onCommentButtonClick(postData, view);
        });
        avatarView.setOnClickListener(view -> {

            onBadgeClick(isShielded, postData, view);
        });
        nameText.setOnClickListener(view -> {

            onNameClick(isShielded, postData, view);
        });
        bioText.setOnClickListener(view -> {

            onBioClick(isShielded, postData, view);
        });
        // Gives the whole row a click handler that does nothing, so taps on empty areas have no
        // effect.
        itemView.setOnClickListener(PostViewHolder::resetView);

        bottomContainer.setOnClickListener(view -> onTagClick(postData, view));
        if (tagAdapter != null) {
            // Tells the tag adapter which post its tags belong to.
            tagAdapter.setOwnerId(postData.getPostId());
        }

    }

    /**
     * getUser returns the bound post, so this needs bindPost to have run. The icon shows only when
     * config flag 1 is on and one of the post's activity ids is among the configured activities.
     */
    void bindHelpIcon() {
        if (helpIcon == null || getUser() == null) {
            return;
        }
        if (ActivityConfig.getInstance().isBoolEnabled(1)
                && ActivityConfig.getInstance().containsActivity(getUser().activityIds)) {
            helpIcon.setVisibility(View.VISIBLE);
            helpIcon.setOnClickListener(PostViewHolder::trackEvent);
            ImageLoader.load(requestManager,
                    ActivityConfig.getInstance().getPicUrl(1),
                    helpIcon);
        } else {
            helpIcon.setVisibility(View.GONE);
        }
    }

    private static void trackEvent(View view) {
        // The tapped view is ignored. The tap only opens the main venue through ActivityConfig.
        ActivityConfig.getInstance().openMainVenue(StringCrypto.decryptString(""));
    }

    private void onReplyClick(final ItemEventListener listener, View view) {
        if (listener != null) {
            listener.onAddCommentClick(post, getLayoutPosition());
        }
    }

    /**
     * The visibility comes from the Post, so a recycled row shows the add-comment bar again once
     * showAddComment has marked it on that post.
     */
    private void bindAddComment(Post postData) {
        if (postData == null) {
            return;
        }
        if (addCommentLayout != null) {
            addCommentLayout.setVisibility(
                    postData.isAddCommentShowing() ? View.VISIBLE : View.GONE);
            if (postData.isAddCommentShowing()) {
                loadMyAvatar();
            }
        }
    }

    private void bindKolBadge(Post postData) {
        // Only a KOL state of exactly 1 shows the badge. Any other value hides it.
        if (postData.getKolState() == 1) {
            kolBadge.setVisibility(View.VISIBLE);
        } else {
            kolBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Shows exactly one view of the follow/unfollow pair. A missing view is skipped.
     */
    private void setFollowState(boolean isFollow) {
        if (isFollow) {
            if (followView != null) {
                followView.setVisibility(View.VISIBLE);
            }
            if (noFollowView != null) {
                noFollowView.setVisibility(View.GONE);
            }
        } else {
            if (followView != null) {
                followView.setVisibility(View.GONE);
            }
            if (noFollowView != null) {
                noFollowView.setVisibility(View.VISIBLE);

            }
        }
    }


    private void bindRiskText(Post postData) {
        if (postData == null || riskText == null || contentText == null) {
            return;
        }
        DisclaimerBean riskInfo = AppPrefs.getConfig();
        // The notice needs the post flagged as risky and a valid disclaimer in AppPrefs. Even then
        // it stays hidden while the "more" control is visible, in line with the visibility
        // listener set in the constructor.
        if (postData.isRisk && riskInfo != null && riskInfo.isValid()) {
            riskText.setVisibility(contentText.isMoreVisible() ? View.GONE : View.VISIBLE);
            riskText.setText(TextFormatter.formatSafe(StringCrypto.decryptString(""),
                    riskInfo.title,
                    riskInfo.detail));
        } else {
            riskText.setVisibility(View.GONE);
        }
    }

    private void onCommentButtonClick(Post postData, View view) {
        if (listener != null) {
            listener.onCommentClick(postData, getPosition());
        }
    }

    private void onTagClick(Post postData, View view) {
        if (listener != null) {
            listener.onItemViewClick(postData, getPosition(), view);
        }
    }

    private void onMoreClick(final Post postData, View view) {
        if (listener != null) {
            listener.onMoreClick(postData, getPosition());
        }
    }

    /**
     * badgeShowing receives the shielded flag from bindPost, so profile taps on masked authors are
     * dropped.
     */
    private void onBadgeClick(boolean badgeShowing, final Post postData, View view) {
        if (listener != null && !badgeShowing) {
            listener.onUserClick(postData, getPosition());
        }
    }

    // Item clicks are consumed without any action
    private static void resetView(View view) {
    }

    void onNameClick(boolean badgeShowing, final Post postData, View view) {
        if (listener != null && !badgeShowing) {
            listener.onUserClick(postData, getPosition());
        }
    }

    void onBioClick(boolean badgeShowing, final Post postData, View view) {
        if (listener != null && !badgeShowing) {
            listener.onUserClick(postData, getPosition());
        }
    }

    private void onLikeClick(final Post postData, View view) {
        // force is false, so a second tap removes the like.
        toggleLike(postData, false);
    }

    private void onShareClick(final Post postData, View view) {
        // The check reads the holder's post field while the listener gets postData. When the post
        // is not followed and the user is logged in, the follow views switch to the followed state
        // locally.
        if (!post.isFollow() && LoginManager.getInstance().isLoggedIn()) {
            setFollowState(true);
        }
        // Plain ItemEventListeners are not told about shares. Only TypedItemListener gets the
        // callback.
        if (listener instanceof TypedItemListener) {
            ((TypedItemListener) listener).onShareClick(postData, getPosition());
        }
    }

    /**
     * With force false the like toggles: liked with 5 becomes unliked with 4. With force true a
     * like is only ever added. A liked post with 5 stays at 5, but it still animates, records the
     * like, shows the add-comment bar and notifies the listener.
     */
    protected void toggleLike(Post postData, boolean force) {
        if (postData == null) {
            return;
        }
        if (postData.isLike() && !force) {
            postData.setLike(false);
            postData.setLikeCount(postData.getLikeCount() - 1);
        } else if (!postData.isLike()) {
            postData.setLike(true);
            postData.setLikeCount(postData.getLikeCount() + 1);
        }
        likeCountView.setNumberWithAnimation(postData.getLikeCount());
        setLikeState(postData.isLike(), true);
        if (postData.isLike()) {

            LikeTracker.LikeRecorder.recordLike(postData);
            // A like also slides in the add-comment bar, unless it is already showing.
            showAddComment();
        }
        if (listener != null) {
            listener.onItemCheckChanged(postData, force, getLayoutPosition());
        }

    }

    private void bindText(final Post postData) {
        String secondPart;
        String tempText;
        // Newlines are replaced with a decoded string before the text is split. Text without a
        // newline is passed on as it is.
        if (!TextUtils.isEmpty(postData.getText()) && postData.getText().contains("\n")) {
            String blank = StringCrypto.decryptString("");
            tempText = postData.getText().replaceAll("\n", blank);
        } else {
            tempText = postData.getText();
        }

        secondPart = SplitUtils.getSecondPart(tempText);


        // Only the second part of the split text is shown. If that part is empty, the whole
        // content view is hidden.
        if (TextUtils.isEmpty(secondPart)) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
        }
        if (postData.getTopics() != null) {
            // Logs one counted event for each topic every time the row is bound.
            for (TopicInfo topicInfo : postData.getTopics()) {
                StatsReporter2.logCountedEvent(topicInfo.topic_id,
                        StringCrypto.decryptString(""), 0);
            }
        }
        // Renders the text with its topics into topicsText. A topic tap reports that topic's
        // position and the row position.
        HtmlLinkUtils.setHtmlWithImages(requestManager, topicsText, SplitUtils.getSecondPart(tempText), postData.getTopics(),
                position -> {
                    if (listener != null) {
                        listener.onItemIdChanged(postData, position, getLayoutPosition());
                    }
                });

        String text = "";
        // Above 999 a fixed decoded label replaces the number. A count of 42 shows as 42. Zero or
        // a negative count hides the view and sets empty text.
        if (postData.getCommentCount() > 999) {
            text = StringCrypto.decryptString("");
            commentCountText.setVisibility(View.VISIBLE);
        } else if (postData.getCommentCount() > 0) {
            text += postData.getCommentCount();
            commentCountText.setVisibility(View.VISIBLE);
        } else {
            commentCountText.setVisibility(View.GONE);
        }
        commentCountText.setText(text);
        // Set without animation on bind. toggleLike uses the animated setter.
        likeCountView.setNumber(postData.getLikeCount());
        if (contentText != null) {
            contentText.refresh();
        }
        if (titleText != null) {
            if (!TextUtils.isEmpty(postData.getTitle())) {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(postData.getTitle());
            } else {
                titleText.setVisibility(View.GONE);
            }
        }
    }

    private void setLikeState(boolean like, boolean animate) {
        if (context == null) {
            return;
        }
        likeView.setLike(like, animate);
    }

    private void bindVote(Post postData) {
        if (voteView == null) {
            return;
        }
        voteView.setVoteData(postData.getPoll());
        // The same listener object is set on every bind. It reads the holder's post field, so it
        // always acts on the post bound now.
        voteView.setOnVoteListener(voteListener);
    }

    private void fadeOutViews() {
        if (fadeViews == null) {
            return;
        }
        AccelerateDecelerateInterpolator interpolator = createInterpolator();
        int index = 0;
        // Every view fades to 0 over the medium duration. Only the first non-null view carries a
        // listener, whose end triggers voteView.showResult. The others get null, which clears any
        // listener left on a reused animator.
        for (View v : fadeViews) {
            if (v != null) {
                v.animate()
                        .alpha(0)
                        .setInterpolator(interpolator)
                        .setDuration(fadeDurationMedium)
                        .setListener(index == 0 ? new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (voteView == null) {
                                    return;
                                }
                                voteView.showResult();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        } : null)
                        .start();
                index++;
            }
        }
    }

    /**
     * Fades every collected view back to 1 over the short duration, removes listeners, then
     * empties the list so the next vote starts fresh.
     */
    private void fadeInViews() {
        if (fadeViews == null) {
            return;
        }
        AccelerateDecelerateInterpolator interpolator = createInterpolator();
        for (View v : fadeViews) {
            if (v != null) {
                v.animate()
                        .alpha(1)
                        .setInterpolator(interpolator)
                        .setDuration(fadeDurationShort)
                        .setListener(null)
                        .start();
            }
        }
        fadeViews.clear();
    }

    /**
     * Appends the add-comment row after the comment box and divider. Because it is protected, a
     * subclass can override it to fade more views.
     */
    protected void addFadeViews(List<View> views) {
        if (views == null) {
            return;
        }
        views.add(addCommentLayout);
    }

    @NonNull
    protected AccelerateDecelerateInterpolator createInterpolator() {
        return new AccelerateDecelerateInterpolator();
    }

    /**
     * A masked author or a null or empty URL loads the placeholder R.drawable.qi. Any other URL
     * loads with R.mipmap.v as fallback.
     */
    private void bindAvatar(String url, boolean isShielded) {
        if (context == null) {
            return;
        }
        if (url == null) {
            url = "";
        }
        if (isShielded || TextUtils.isEmpty(url)) {
            ImageLoader.load(requestManager, "", R.drawable.qi, avatarView);
        } else {
            ImageLoader.load(requestManager, url, R.mipmap.v, avatarView);
        }
    }

    private void bindName(String name, boolean isShielded) {
        if (context == null) {
            return;
        }
        if (name == null) {
            name = "";
        }
        if (isShielded) {
            // Masked authors get the fixed string resource instead of their name.
            nameText.setText(R.string.b3);
        } else {
            nameText.setText(name);
        }
    }

    private void bindBio(String bio, boolean isShielded) {
        if (context == null) {
            return;
        }
        if (bio == null) {
            bio = "";
        }
        // An empty bio or a masked author clears the text and removes the view from layout.
        if (TextUtils.isEmpty(bio) || isShielded) {
            bioText.setText("");
            bioText.setVisibility(View.GONE);
        } else {
            bioText.setVisibility(View.VISIBLE);
            bioText.setText(bio);
        }
    }

    /**
     * Sets the bottom container to GONE. Neither argument changes that.
     */
    private void hideBottomContainer(boolean remindVisible, boolean addCommentVisible) {
        if (context == null && bottomContainer == null) {
            return;
        }
        bottomContainer.setVisibility(View.GONE);

    }

    private void bindTags(List<Tag> tags) {
        // A null or empty list clears the adapter and hides the tag row.
        if (tags == null || tagList == null || tags.size() <= 0 || tagAdapter == null) {
            if (tagAdapter != null) {
                tagAdapter.setItems(null);
            }
            if (tagList != null) {
                tagList.setVisibility(View.GONE);
            }
            return;
        }
        // Removes tags in place from the list it was given, which is the post's own abbrev_tags.
        // Say 5 tags come in and one has type 0 and category 0: it is removed, 4 remain, and the
        // first 3 are shown through a subList view.
        removeEmptyTags(tags);
        if (tags.size() > 3) {
            tags = tags.subList(0, 3);
        }
        for (Tag tag : tags) {
            // Records each shown tag once in post.tagShowed, skipping tags already there.
            if (!post.tagShowed.contains(tag)) {
                post.tagShowed.add(tag);
            }
        }
        tagList.setVisibility(View.VISIBLE);
        tagAdapter.setItems(tags);
    }

    /**
     * Acts only while the bar is GONE, so repeated calls from a like and from the timer do not
     * restart the animation. Height grows from 0 to 46 dp while alpha rises from 0 to 1. Halfway
     * through, at 0.5, the height is 23 dp.
     */
    private void showAddComment() {
        if (addCommentLayout.getVisibility() == View.GONE) {
            if (post != null) {
                // Remembered on the post so bindAddComment restores the bar after the row is
                // recycled.
                post.setAddCommentShowing(true);
            }
            addCommentLayout.setVisibility(View.VISIBLE);
            addCommentLayout.setAlpha(0);
            loadMyAvatar();
            final int fullHeight = DensityUtils.dpToPx(46f);
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            animator.addUpdateListener(animation -> {
                float offset = (float) animator.getAnimatedValue();
                ViewGroup.LayoutParams params = addCommentLayout.getLayoutParams();
                params.height = (int) (offset * fullHeight);
                addCommentLayout.setLayoutParams(params);
                addCommentLayout.setAlpha(offset);
            });
            animator.start();
        }
    }

    private void loadMyAvatar() {
        // Stays empty when nobody is logged in or the user details are missing, which makes
        // ImageLoader fall back to the placeholder.
        String url = "";
        if (LoginManager.getInstance().isLoggedIn()) {
            UserSession user = LoginManager.getInstance().getUser();
            if (user != null) {
                UserInfo userInfo = user.getDetailUserInfo();
                if (userInfo != null) {
                    url = userInfo.getPictureUrl();
                }
            }
        }
        ImageLoader.load(requestManager, url, R.drawable.qi, myAvatar);
    }

    private void removeEmptyTags(List<Tag> tags) {
        Iterator<Tag> tagIter = tags.iterator();
        while (tagIter.hasNext()) {
            Tag tag = tagIter.next();
            // Drops tags whose type and category id are both 0. Null entries are left in the list.
            if (tag != null && tag.type == 0 && tag.category_id == 0) {
                tagIter.remove();
            }
        }
    }

    @Override
    public void onExpandChanged(boolean isExpand) {
        if (listener == null || post == null) {
            return;
        }
        // Clears the one-time default expansion once the user changes the expand state.
        if (post.defaultExpand) {
            post.defaultExpand = false;
        }
        listener.onExpand(post, getPosition());
    }

    private boolean isOwnPost() {
        // True only for a logged-in user whose id equals the post author's id.
        return LoginManager.getInstance().isLoggedIn()
                && LoginManager.getInstance().getUser() != null
                && post != null
                && post.getUserId() == LoginManager.getInstance().getUser().getUserId();
    }

    /**
     * Accepts either a FeedItem2 wrapping a post or a bare Post. Any other input is ignored.
     */
    public void updateFollowState(Object data) {
        if (data instanceof FeedItem2 && ((FeedItem2) data).post != null) {
            Post postData = ((FeedItem2) data).post;
            boolean isShielded = postData.getPrivacyLevel() == 2;
            hideBottomContainer(postData.isFollow(), isShielded);
        } else if (data instanceof Post) {
            boolean isShielded = ((Post) data).getPrivacyLevel() == 2;
            hideBottomContainer(((Post) data).isFollow(), isShielded);
        }
    }

    @Nullable
    @Override
    public View getFollowButton() {
        // Returns the like button as the view that UserCard callers treat as the follow button.
        return likeView;
    }

    @Override
    public boolean isFollowable() {
        // A zero height means the button has not been laid out yet. The button must also fit fully
        // inside the middle 60% of the screen: on a 2000 px screen its top must be at or below 400
        // and its bottom at or above 1600.
        if (likeView == null || likeView.getHeight() == 0) {
            return false;
        }
        final int[] location = new int[2];
        likeView.getLocationOnScreen(location);
        final int height = DisplayUtil.getScreenHeight(itemView.getContext());
        return location[1] >= height * 0.2f
                && location[1] + likeView.getHeight() <= height * 0.8f;
    }

    @Override
    public boolean isFollowing() {
        // True while a post is bound and not yet liked.
        return post != null && !post.isLike();
    }

    @Override
    public Post getUser() {
        // Returns the bound post, or null before the first bindPost.
        return post;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        attached = true;
        // Schedules the add-comment bar to appear after 6000 ms of staying attached.
        itemView.postDelayed(showCommentTask, 6 * 1000);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attached = false;
        // Cancels the pending task so a detached or recycled row does not show the bar later.
        itemView.removeCallbacks(showCommentTask);

    }

    protected void playFrameAnimation() {
        if (frameImage != null) {
            // Animates integers from 0 to the frame count over frameDuration. With 4 frames, steps
            // 0 to 3 set frames, step 0 also shows the image, and step 4 hides it again.
            ValueAnimator frameAnimator = ValueAnimator.ofInt(0, frameResources.length);
            frameAnimator.addUpdateListener(animation -> {
                Integer step = (Integer) animation.getAnimatedValue();
                if (step >= 0 && step < frameResources.length) {
                    if (step == 0) {
                        frameImage.setVisibility(View.VISIBLE);
                    }
                    frameImage.setImageResource(frameResources[step]);
                } else if (step == frameResources.length) {
                    frameImage.setVisibility(View.GONE);
                }
            });
            frameAnimator.setDuration(frameDuration);
            frameAnimator.start();
        }
    }
}
