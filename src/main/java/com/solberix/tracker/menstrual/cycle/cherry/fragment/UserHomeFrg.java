/*
 * Shows one user's profile header and their posts in a two-column grid, with pull-to-refresh and
 * paging. newInstance stores the user id in the arguments. onViewCreated reads it back, wires the
 * views, builds the recycler and its exposure tracker, starts loading the profile and the first
 * page, and registers on EventBus. loadFeed and loadMore share the paging state in pageIndex and
 * isLoading, which their async callbacks update. onDestroyView undoes the registration and tracker
 * setup, and follow changes arrive as EventBus events on the main thread.
 */
package com.solberix.tracker.menstrual.cycle.cherry.fragment;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.community.BaseFeedFrg;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.CherryLv5Button;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import vip.frendy.common.view.TracerRecyclerView;

import app.download.ipc.ItemHolder;
import app.download.ipc.RefreshState;
import app.download.ipc.OnLoadMoreListener;
import app.download.ipc.RefreshLayout;
import app.download.ipc.OnRefreshListener;
import app.download.ipc.StringCrypto;
import app.download.ipc.AppNavigator;
import app.download.ipc.ItemEventListener;
import app.download.ipc.ToastAnimator;
import app.download.ipc.ViewUtils;
import app.download.ipc.StatsReporter2;
import app.download.ipc.AdExposureTracker;
import app.download.ipc.UserHomeMenuClickListener;
import app.download.ipc.UserHomeTabClickListener;
import app.download.ipc.UserHomeSettingsClickListener;
import org.greenrobot.eventbus.EventBus;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import app.download.ipc.ServiceLocator;
import app.download.ipc.LoginManager;
import app.download.ipc.DataItem;
import app.download.ipc.PageTrackingMarker;
import app.download.ipc.Post;
import app.download.ipc.PostData;
import app.download.ipc.Comment;
import app.download.ipc.Tag;
import app.download.ipc.AppContext;
import app.download.ipc.UserInfo;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.UserSession;
import app.download.ipc.ResultCallback5;
import app.download.ipc.FragmentTrackAspect;
import app.download.ipc.FollowPresenter;
import app.download.ipc.PostListAdapter;
import app.download.ipc.MixedCommentAdapter;
import app.download.ipc.TimedFlags;
import app.download.ipc.StatusHolder;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own refresh/load-more listener and as the item and comment callback target for
 * MixedCommentAdapter; most item callbacks are left empty here.
 */
@PageTrackingMarker
public class UserHomeFrg extends BaseFeedFrg implements OnLoadMoreListener, OnRefreshListener, ItemEventListener<ItemHolder>,
        MixedCommentAdapter.CommentAdapterListener {

    /**
     * Filled by the static initializer before any instance exists, then used in onResume to build
     * a new join point on every resume.
     */
    private static JoinPoint.StaticPart onResumeJoinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * Argument key shared by newInstance and onViewCreated; both must use this same constant or
     * the id reads back as 0.
     */
    public static final String userIdKey = StringCrypto.decryptString("");
    private ScaleAnimation scaleAnimation;
    private View emptyView;
    private ViewGroup headerContainer;
    private ImageView messageIcon;
    private CherryLv5Button followButton;
    private TextView nameText;
    private SmartRefreshLayout refreshLayout;
    private TracerRecyclerView recyclerView;

    private MixedCommentAdapter feedAdapter;
    protected PostListAdapter presenter;
    private AdExposureTracker impressionTracker;
    private View headerBackground;

    /**
     * Post ids already reported as tapped, kept as String.valueOf(id) so each post is reported at
     * most once per fragment instance.
     */
    private ArrayList<String> clickedPostIds = new ArrayList<>();

    /**
     * Stays 0 when no arguments are set; loadFeed and loadMore only send a request when this is
     * positive.
     */
    private long userId;
    /**
     * Keeps a second page request from starting while one is in flight; each success and failure
     * callback clears it.
     */
    private boolean isLoading = false;
    /**
     * Next page to request: reset to 1 by loadFeed and incremented by one on each successful page.
     */
    private int pageIndex = 1;
    public static final int pageSize = 20;
    /**
     * Cached profile; null makes loadUserInfo fetch again, which is how onRefresh forces a reload.
     */
    private UserInfo userInfo;

    // Builds the static join point used to trace onResume.
    private static void initJoinPoints() {
        Factory factory = new Factory("UserHomeFrg.java", UserHomeFrg.class);
        onResumeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.solberix.tracker.menstrual.cycle.cherry.fragment.UserHomeFrg", "", "", "",
                        "void"), 427);
    }

    /**
     * Puts the user id and a topic id into the argument bundle; only the user id is read back in
     * this class.
     */
    public static UserHomeFrg newInstance(long userId, String topicId) {
        UserHomeFrg frg = new UserHomeFrg();
        Bundle bundle = new Bundle();
        bundle.putLong(userIdKey, userId);
        bundle.putString(StringCrypto.decryptString(""), topicId);
        frg.setArguments(bundle);
        return frg;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.g5, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // userId must be read before the tab titles below, since isSelf() compares it with the
        // logged-in user.
        if (getArguments() != null) {
            userId = getArguments().getLong(userIdKey, 0L);
        }
        // The first two titles depend on isSelf(), so they differ between the own profile and
        // another user's; all three are set before super.onViewCreated runs.
        setTabTitles(new String[]{
                StringCrypto.decryptString(isSelf() ? "" : ""),
                StringCrypto.decryptString(isSelf() ? "" : ""),
                StringCrypto.decryptString("")
        });
        super.onViewCreated(view, savedInstanceState);
        ImageView backButton = view.findViewById(R.id.nt);
        backButton.setOnClickListener(new UserHomeMenuClickListener(this));
        // Pulses between 100% and 110% around the view centre, one second each way, reversing
        // forever.
        scaleAnimation = new ScaleAnimation(1.0f,
                1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        messageIcon = view.findViewById(R.id.p7);
        followButton = view.findViewById(R.id.ef);
        nameText = view.findViewById(R.id.a8e);
        recyclerView = view.findViewById(R.id.yd);
        refreshLayout = view.findViewById(R.id.a1e);
        headerContainer = view.findViewById(R.id.zl);
        headerBackground = view.findViewById(R.id.l6);
        emptyView = view.findViewById(R.id.m2);

        // Follow and unfollow requests go through this wrapper around a FollowPresenter built from
        // the host activity.
        presenter = new PostListAdapter(new FollowPresenter(getActivity()));

        followButton.setOnClickListener(new UserHomeTabClickListener(this));

        messageIcon.setOnClickListener(new UserHomeSettingsClickListener(this));

        // The casts pick which interface each setter receives, because this class implements both.
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);

        // The adapter must exist before loadData, because bindUserInfo and the feed callbacks
        // write into feedAdapter, and the first-page success path uses it without a null check.
        setupRecycler();
        loadData();
        // Registered last and unregistered first in onDestroyView, so onFollowEvent only runs
        // while the view exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Closes the host activity; does nothing once the fragment is detached.
     */
    public final void onBackClick(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Sends an unfollow for the shown user; the stats event is logged even when presenter is null.
     */
    public final void onUnfollowClick(View v) {
        if (presenter != null) {
            presenter.followUser(userId, false);
        }
        StatsReporter2.logString(StringCrypto.decryptString(""));
    }

    /**
     * Same as onUnfollowClick but with follow set to true, and with its own stats call.
     */
    public final void onFollowClick(View v) {
        if (presenter != null) {
            presenter.followUser(userId, true);
        }
        StatsReporter2.logStringValue(
                StringCrypto
                        .decryptString(""));
    }

    @Override
    public void onDestroyView() {
        // Unregisters before tearing down, then detaches the tracker and clears the recycler
        // listeners so they stop referencing the adapter and the fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        if (impressionTracker != null) {
            impressionTracker.detach();
            impressionTracker = null;
        }
        if (recyclerView != null) {
            recyclerView.clearListeners();
        }

    }

    private void setupRecycler() {
        // This fragment is passed both as the adapter listener and as the item event listener.
        feedAdapter = new MixedCommentAdapter(this, getPresenterOrNull(), this, false);
        recyclerView.setAdapter(feedAdapter);

        // Two spans per row: full-width items take both, half-width items take one.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Falls back to a full row if the span lookup runs before the adapter is set.
                if (feedAdapter == null) {
                    return layoutManager.getSpanCount();
                }
                // Item types 5, 6, 7 and 9 take half a row; all others take the full row.
                switch (feedAdapter.getItemViewType(position)) {
                    case 5:
                    case 6:
                    case 7:
                    case 9:
                        // 2 / 2 = 1 span, so two consecutive items of these types share a row; for
                        // example types 5 then 9 fill one row and a following type 3 item takes
                        // the next whole row.
                        return layoutManager.getSpanCount() / 2;
                    default:
                        return layoutManager.getSpanCount();
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setDotLayoutResId(R.id.hz);
        recyclerView.addCompleteRangeListener(new TracerRecyclerView.CompleteRangeListener() {
            @Override
            public void onCompleteRangeChanged(int firstCompletePosition, int lastCompletePosition) {
                // Ignores negative positions and ranges that end past the adapter's count.
                if (feedAdapter == null || firstCompletePosition < 0 || feedAdapter.getItemCount() <= lastCompletePosition) {
                    return;
                }
                List<ItemHolder> datas = feedAdapter.getItems();
                // Checks again against the list itself, because subList throws when
                // lastCompletePosition + 1 exceeds the size or when first is greater than last.
                if (datas == null || datas.size() <= lastCompletePosition || firstCompletePosition > lastCompletePosition) {
                    return;
                }
                // subList's end index is exclusive, hence the + 1 to include the last fully
                // visible item.
                List<ItemHolder> holders = datas.subList(firstCompletePosition, lastCompletePosition + 1);
                boolean hasSlotContentType = false;
                boolean hasPostsLikeType = false;
                for (ItemHolder holder : holders) {
                    if (holder.itemType == 3) {
                        hasSlotContentType = true;
                    } else if (MixedCommentAdapter.isPostLikeType(holder.itemType)) {
                        hasPostsLikeType = true;
                    }
                }
                // The empty view shows only when the fully visible range holds at least one
                // post-like item and no type-3 item. Posts alone show it; posts plus a type-3
                // item, or a range with no post-like items, hide it.
                setViewVisible(emptyView, (hasSlotContentType || !hasPostsLikeType) ? false : true);
            }
        });
        // The tracker watches the recycler with this page's tags, pictures and name; onResume and
        // onVisibilityChanged enable it and onDestroyView detaches it.
        impressionTracker = new AdExposureTracker(recyclerView, feedAdapter, getTags(), getPicInfos(), getPageName());
        impressionTracker.attach();
    }

    /**
     * False whenever no one is logged in; otherwise true only when the session user's id equals
     * userId.
     */
    protected boolean isSelf() {
        if (LoginManager.getInstance().isLoggedIn()) {
            UserSession user = LoginManager.getInstance().getUser();
            return user != null && userId == user.getUserId();
        }
        return false;
    }

    /**
     * Both loads start at once and neither waits for the other.
     */
    private void loadData() {
        loadUserInfo();
        loadFeed();
    }

    /**
     * A cached profile is re-bound with no request. The own profile comes from the login session
     * at once. For another user a placeholder header is bound first and then filled by an async
     * request.
     */
    private void loadUserInfo() {
        if (userInfo == null) {
            if (isSelf()) {
                // isSelf() just returned true, so getUser() was non-null at that check.
                userInfo = LoginManager.getInstance().getUser().getDetailUserInfo();
                bindUserInfo(userInfo);
            } else {
                bindUserInfo(null);
                ServiceLocator.getInstance().getCameraModule().loadUserInfo(userId, isSelf(), new ResultCallback5<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo info) {
                        // Drops the result if the fragment is no longer alive, so late responses
                        // never touch destroyed views.
                        if (!UserHomeFrg.this.isAlive()) {
                            return;
                        }
                        userInfo = info;
                        bindUserInfo(info);
                    }

                    @Override
                    public void onFailure(RequestFailException e) {
                        // On failure only a toast is shown; the header keeps its placeholder and
                        // userInfo stays null, so the next refresh tries again.
                        ToastAnimator.showToast(AppContext.getContext(),
                                UserHomeFrg.this.getString(R.string.wk), false);
                    }
                });
            }
            return;
        }
        bindUserInfo(userInfo);
    }

    /**
     * The header always occupies the adapter's top slot as item type 2. With null it carries no
     * data, and the name text and follow views are only updated when real info is given.
     */
    private void bindUserInfo(UserInfo info) {
        if (info == null) {
            ItemHolder holder = new ItemHolder(2, null);
            if (feedAdapter != null) {
                feedAdapter.setTopItem(holder);
            }
            return;
        }
        ItemHolder holder2 = new ItemHolder(2, info);
        if (nameText != null) {
            nameText.setText(info.getName());
        }
        updateFollowState(info.isFollow());
        if (feedAdapter != null) {
            feedAdapter.setTopItem(holder2);
        }
    }

    /**
     * Reloads the list from page 1. When no pull-refresh is running it calls showEndOfList on the
     * adapter and sets the header colour first. It always clears the no-more-data flag so paging
     * can resume.
     */
    private void loadFeed() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (refreshLayout != null) {
            if (refreshLayout.getState() != RefreshState.Refreshing) {
                if (feedAdapter != null) {
                    feedAdapter.showEndOfList();
                }
                setHeaderBackground(R.color.gn);
            }
            refreshLayout.setNoMoreData(false);
        }
        // Reset before the request so the first page is fetched; the callback below advances it.
        pageIndex = 1;
        PageLoadCallback callback = new PageLoadCallback<Post>() {
            @Override
            public void onSuccess(List<Post> newData, int totalPage, int currentPage) {
                isLoading = false;
                if (!UserHomeFrg.this.isAlive()) {
                    return;
                }
                // Example: if page 1 comes back with totalPage 1, pageIndex becomes 2 > 1 and
                // paging is marked finished; with totalPage 3 it becomes 2 and load-more stays
                // available.
                pageIndex++;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    if (pageIndex > totalPage) {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                // A non-empty first page enables load-more and uses the normal header colour; an
                // empty one switches the header to the other colour and leaves load-more as it
                // was.
                if (newData != null && newData.size() > 0) {
                    setLoadMoreEnabled(true);
                    setHeaderBackground(R.color.gn);
                } else {
                    setHeaderBackground(R.color.hb);
                }
                // Replaces the whole list with whatever came back, including an empty or null
                // page.
                feedAdapter.setPostList(newData);
                if (impressionTracker != null) {
                    impressionTracker.refresh();
                }
            }

            @Override
            public void onFailure(RequestFailException e) {
                // isLoading is cleared before the liveness check so a later reload is not blocked.
                isLoading = false;
                if (!UserHomeFrg.this.isAlive()) {
                    return;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                ViewUtils.showNetworkToast(getContext());
                if (feedAdapter != null) {
                    // On failure the adapter shows its failure state and load-more is disabled
                    // until a refresh succeeds.
                    feedAdapter.showLoadingFail();
                }
                setLoadMoreEnabled(false);
                setHeaderBackground(R.color.hb);
            }
        };
        // Uses the same query arguments as loadMore, so later pages continue this same list.
        if (userId > 0) {
            ServiceLocator.getInstance().getPreviewModule().loadPosts(userId, 0L, new int[]{0, 1}, pageIndex,
                    pageSize, callback);
        }
    }

    private void setLoadMoreEnabled(boolean isEnabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(isEnabled);
        }
    }

    /**
     * Requests the page pageIndex points to after the last success. Example with totalPage 3:
     * after page 1 pageIndex is 2, and loading page 2 makes it 3 with finishLoadMore; loading page
     * 3 makes it 4 > 3, which ends paging.
     */
    private void loadMore() {
        if (isLoading) {
            return;
        }
        PageLoadCallback callback = new PageLoadCallback<Post>() {
            @Override
            public void onSuccess(List<Post> newData, int totalPage, int currentPage) {
                isLoading = false;
                if (!UserHomeFrg.this.isAlive()) {
                    return;
                }
                pageIndex++;
                if (refreshLayout != null) {
                    if (pageIndex > totalPage) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                // New posts are appended to the list. On failure pageIndex is left unchanged, so
                // the next attempt asks for the same page again.
                if (feedAdapter != null) {
                    feedAdapter.appendPostList(newData);
                }
            }

            @Override
            public void onFailure(RequestFailException e) {
                isLoading = false;
                if (!UserHomeFrg.this.isAlive()) {
                    return;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
                ViewUtils.showNetworkToast(getContext());
            }
        };
        if (userId > 0) {
            ServiceLocator.getInstance().getPreviewModule().loadPosts(userId, 0L, new int[]{0, 1}, pageIndex,
                    pageSize, callback);
        }
    }

    /**
     * Only turns the tracker on when the page becomes visible; hiding the page does not change it
     * here.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        if (isVisibleToUser && impressionTracker != null) {
            impressionTracker.setEnabled(true);
        }
    }

    /**
     * Swipe, move, time, id, view-click, click, edit and action callbacks have no behaviour on
     * this screen.
     */
    @Override
    public void onItemSwipe(ItemHolder holder, int position) {
    }

    @Override
    public void onItemMove(ItemHolder holder, int position) {
    }

    @Override
    public void onTimeChanged(long time, Tag tag) {
    }

    @Override
    public void onItemIdChanged(ItemHolder holder, long time, int position) {

    }

    @Override
    public void onItemViewClick(ItemHolder holder, int position, View childView) {
    }

    @Override
    public void onItemClick(ItemHolder holder, int position) {
    }

    @Override
    public void onItemEdit(ItemHolder holder, int position) {
    }

    @Override
    public void onItemAction(ItemHolder holder, int position) {

    }

    /**
     * The empty-state action opens a navigation target through AppNavigator with a fixed text
     * argument.
     */
    @Override
    public void onEmptyAction() {
        AppNavigator.openWhiteMultiPostWithText(getContext(), StringCrypto.decryptString(""));
    }

    @Override
    public void onItemDelete(ItemHolder holder, int position) {
    }

    /**
     * The join point is built from the static part and handed to the tracking aspect before
     * super.onResume; the exposure tracker is then re-enabled.
     */
    @Override
    public void onResume() {
        final JoinPoint joinPoint = Factory.makeJP(UserHomeFrg.onResumeJoinPoint, this, this);
        FragmentTrackAspect.getInstance().onFragmentResume(joinPoint);
        super.onResume();
        if (impressionTracker != null) {
            impressionTracker.setEnabled(true);
        }
    }

    @Override
    public void onItemRelease(ItemHolder holder, int position) {
    }

    @Override
    public void onItemInsert(ItemHolder holder, int position) {
    }

    @Override
    public void onItemPress(ItemHolder holder, int position) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the cached profile makes loadData fetch the header again along with page 1 of
        // the posts.
        userInfo = null;
        loadData();
    }

    @Override
    public void onHeaderClickStub() {

    }

    /**
     * Opens the follower list only when the loaded profile has at least one follower, then logs
     * the visit with the page's tags and pictures.
     */
    @Override
    public void onHeaderClick() {
        if (userInfo != null && userInfo.getFollowerCount() > 0) {
            AppNavigator.openMyFollowers(getContext(), userId, isSelf());
            StatsReporter2.logPostFromSource(
                    StringCrypto
                            .decryptString(""),
                    StatsReporter2.ReportEvent.create(this.getTags(), this.getPicInfos()));
        }
    }

    @Override
    public void onLoginClick() {
        // This callback opens the following list, again only when the count is above zero.
        if (userInfo != null && userInfo.getFollowingCount() > 0) {
            AppNavigator.openMyFollowings(getContext(), userId, isSelf());
            StatsReporter2.logPostFromSource(
                    StringCrypto
                            .decryptString(""),
                    StatsReporter2.ReportEvent.create(this.getTags(), this.getPicInfos()));
        }
    }

    @Override
    public void onLoadMoreClick() {
    }

    @Override
    public void onDeleteClick() {
        // A delete in the list triggers a full reload from page 1 instead of a local removal.
        loadFeed();
    }

    @Override
    public void onVoteClick() {

    }

    @Override
    public void onReplyClick() {

    }

    @Override
    public void onShareClick() {

    }

    @Override
    public void onItemCheckChanged(ItemHolder holder, boolean isLiked, int position) {
        // The like request follows post.isLike() rather than the isLiked argument. Both requests
        // pass a null callback, and a StatusHolder with code 0 is posted so EventBus subscribers
        // can update.
        if (holder.data instanceof Post) {
            Post post = (Post) holder.data;
            if (post.isLike()) {
                ServiceLocator.getInstance().getPostModule().likePost(post.getPostId(), null);
            } else {
                ServiceLocator.getInstance().getPostModule().unlikePost(post.getPostId(), null);
            }
            EventBus.getDefault().post(new StatusHolder(0, post));
        }
    }

    @Override
    public void onItemTap(ItemHolder holder, int position) {
        if (holder.data instanceof Post) {
            Post post = (Post) holder.data;
            // Content type 0 opens the detail screen by ids and type 1 passes the post object
            // itself; other types open nothing but are still reported below.
            if (post.getContentType() == 0) {
                AppNavigator.openCommunityDetailByIds(getActivity(), this.userId,
                        post.getPostId(), true, getSourceName(), StringCrypto.decryptString(""));

            } else if (post.getContentType() == 1) {
                AppNavigator.openCommunityDetailNewTaskWithPost(getActivity(), post.getPostId(), post, StringCrypto.decryptString(""));
            }
            // The tap report goes out only on the first tap of each post id; navigation happens on
            // every tap.
            if (clickedPostIds.contains(String.valueOf(post.getPostId()))) {
                return;
            }
            clickedPostIds.add(String.valueOf(post.getPostId()));
            StatsReporter2.sendPost(buildReportEvent(holder, position));
        }
    }

    /**
     * Both header views get the same colour, and nothing changes unless both were found.
     */
    private void setHeaderBackground(@ColorRes int color) {
        if (headerContainer != null && headerBackground != null) {
            headerContainer.setBackgroundResource(color);
            headerBackground.setBackgroundResource(color);
        }
    }

    /**
     * Hides both the follow button and the message icon whatever the followed value is.
     */
    private void updateFollowState(boolean followed) {
        setViewVisible(followButton, false);
        setViewVisible(messageIcon, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(TimedFlags evt) {
        // Acts only when the event's time field equals the loaded user's id and its dirty flag is
        // set; its pinned flag is passed as the follow state.
        if (userInfo != null && userInfo.getUserId() == evt.time && evt.dirty) {
            updateFollowState(evt.pinned);
        }
    }

    @Override
    public void onPostAction(PostData action, Object data) {
    }

    /**
     * This page name is passed to the exposure tracker in setupRecycler.
     */
    @Override
    protected String getPageName() {
        return StringCrypto.decryptString("");
    }

    @Override
    public void onCommentSelected(DataItem item) {

    }

    @Override
    public void onChildSelected(Comment item, int parentPosition) {

    }

    @Override
    public void onItemBind(Post post, int position) {

    }

    @Override
    public void onFollowStateChanged(boolean followed) {

    }
}
