/*
 * Shows a paged list of posts for one topic inside a refreshable list. The arguments carry the
 * topic and an optional preloaded post list. initViews either shows those posts or loads page one
 * from the feed service, and load-more fetches later pages and appends them. A group of view-state
 * helpers switches between the loading view, the list and an AbnormalView, and turns the refresh
 * layout's pull and load-more flags on or off. EventBus registration runs from onCreate to
 * onDestroy and applies post updates, login changes, hidden posts and billing changes to the
 * adapter; the AdExposureTracker lives from onViewCreated until onDestroy.
 */
package com.solberix.tracker.menstrual.cycle.cherry.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarivel.gbmx_community.api.bean.TopicsInterestBean;
import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.community.BaseFeedFrg;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.AbnormalView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import vip.frendy.common.view.TracerRecyclerView;

import app.download.ipc.DensityUtils;
import app.download.ipc.OnLoadMoreListener;
import app.download.ipc.RefreshLayout;
import app.download.ipc.OnRefreshListener;
import app.download.ipc.StringCrypto;
import app.download.ipc.AppNavigator;
import app.download.ipc.TextFormatter;
import app.download.ipc.ToastAnimator;
import app.download.ipc.StatsReporter2;
import app.download.ipc.AdExposureTracker;
import app.download.ipc.TopicsListClickListener;
import app.download.ipc.FeedItemListener;
import app.download.ipc.NotificationHelper;
import app.download.ipc.EventLogger2;
import app.download.ipc.EventType;
import org.greenrobot.eventbus.EventBus;
import app.download.ipc.ServiceLocator;
import app.download.ipc.NetworkUtils4;
import app.download.ipc.Keep;
import app.download.ipc.Post;
import app.download.ipc.AppContext;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.AppSettings3;
import app.download.ipc.TopicPostListAdapter;
import app.download.ipc.ServiceCleaner;
import app.download.ipc.StatusHolder;
import org.greenrobot.eventbus.Subscribe;

@Keep
public class TopicsListFrg extends BaseFeedFrg implements TracerRecyclerView.PositionListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * newInstance writes the arguments under these keys and onCreate reads them back under the
     * same constants, so the keys always match.
     */
    public static final String ARG_TOPIC = StringCrypto.decryptString("");
    public static final String ARG_POST_LIST = StringCrypto.decryptString("");
    /**
     * Number of posts asked for on every loadTopicPosts call, for both the first and the later
     * pages.
     */
    private static final int pageSize = 10;

    /**
     * Inflated only once per fragment instance, so later onCreateView calls return the same view
     * along with its adapter and loaded posts.
     */
    private View rootView;
    private View loadingView;
    private TextView countView;
    private AbnormalView abnormalView;

    private TopicPostListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private TracerRecyclerView recyclerView;

    private AdExposureTracker feedHelper;
    private TopicsInterestBean topic;
    /**
     * Set whenever the page becomes visible; the time since then is logged when it is hidden.
     */
    private long enterTime;

    /**
     * One-based index of the last page shown. loadFirstPage resets it to 1, and only a successful
     * next-page load raises it. showPosts reads it to choose between appending and replacing.
     */
    private int currentPage = 1;
    /**
     * Comes from the arguments; if it is non-empty, it is shown without a network request.
     */
    private ArrayList<Post> initialPosts;

    /**
     * posts may be null or empty, and then initViews loads page one instead.
     */
    public static TopicsListFrg newInstance(TopicsInterestBean topic, ArrayList<Post> posts, String sourceName) {
        TopicsListFrg fragment = new TopicsListFrg();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_TOPIC, topic);
        bundle.putSerializable(ARG_POST_LIST, posts);
        bundle.putString(StringCrypto.decryptString(""), sourceName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, topic stays null, so requests use topic id 0 and the page info gets
        // an empty name.
        if (getArguments() != null) {
            topic = (TopicsInterestBean) getArguments().getSerializable(ARG_TOPIC);
            initialPosts = (ArrayList<Post>) getArguments().getSerializable(ARG_POST_LIST);
        }

        String source = StringCrypto.decryptString("");
        initPageInfo(source, StringCrypto.decryptString(""), topic == null ? "" : topic.name);
        // Registration lasts until onDestroy, so subscribers can fire while no view exists; each
        // handler therefore checks the view or the adapter first.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.g4, container, false);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (feedHelper == null) {
            // Created only once, even if the view is created again. It needs recyclerView and
            // adapter, which onCreateView sets up through initViews before this runs.
            feedHelper = new AdExposureTracker(recyclerView, adapter, getTrackPage(), getTrackTab(), getPageName());
            feedHelper.attach();
            feedHelper.setEnabled(true);
        }
    }

    /**
     * Pull-to-refresh and load-more start disabled; setListVisible enables them once posts are on
     * screen.
     */
    private void initViews() {
        countView = rootView.findViewById(R.id.a8f);
        refreshLayout = rootView.findViewById(R.id.yu);
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        recyclerView = rootView.findViewById(R.id.sv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setDotLayoutResId(R.id.hz);
        recyclerView.setTracerListener(this);
        // The last argument is true only when a topic is present and its id is 0.
        adapter = new TopicPostListAdapter(getFeedContext(), itemListener, topic != null && topic.id == 0);
        adapter.setTopic(getSourcePage());
        recyclerView.setAdapter(adapter);
        // The adapter gets the same setting again from IN_APP_BILLING_CHANGED in onMessageEvent.
        adapter.setAdEnabled(AppSettings3.getInstance().isDisplayDisabled());

        abnormalView = rootView.findViewById(R.id.ih);
        abnormalView.setStatus(AbnormalView.TYPE_NO_CONTENT);
        loadingView = rootView.findViewById(R.id.jx);

        // currentPage is still 1 here, so showPosts replaces the adapter contents instead of
        // appending.
        if (initialPosts != null && !initialPosts.isEmpty()) {
            showPosts(initialPosts);
        } else {
            loadFirstPage(false);
        }
    }

    /**
     * Example: after page one, currentPage is 1 and setPosts replaces the list. A next-page load
     * raises currentPage to 2 before it calls here, so appendPosts adds the posts tagged with page
     * 2.
     */
    private void showPosts(@NonNull List<Post> posts) {
        if (adapter == null) return;
        setListVisible(true);
        if (currentPage > 1) {
            adapter.appendPosts(posts, currentPage);
        } else {
            adapter.setPosts(posts);
        }

        // Exposure tracking is refreshed only while the page is visible; onVisibilityChanged
        // refreshes it later otherwise.
        if (feedHelper != null && isPageVisible()) {
            feedHelper.refresh();
        }
    }

    /**
     * Skipped while the loading view is showing, which keeps two first-page requests from
     * overlapping. fromPullDown clears the layout's no-more-data state so load-more can run again
     * after an earlier finishLoadMoreWithNoMoreData.
     */
    protected void loadFirstPage(final boolean fromPullDown) {
        if (getContext() == null) return;
        if (!isViewAlive() || isLoadingShown())
            return;
        if (!NetworkUtils4.isOnline(getContext())) {
            showNetworkError(true);
            return;
        }

        setLoadingVisible(true);
        if (refreshLayout != null) {
            if (fromPullDown) refreshLayout.resetNoMoreData();
            refreshLayout.setEnableLoadMore(false);
        }
        // Reset before the request so the result replaces the list instead of being appended.
        currentPage = 1;
        ServiceLocator.getInstance().getFeedService().loadTopicPosts(
                pageSize, currentPage,
                topic == null ? 0 : topic.id,
                getFeedTypes(), new PageLoadCallback<Post>() {
                    @Override
                    public void onSuccess(List<Post> list, int pageCount, int totalCount) {
                        // The callback can arrive after the view is gone.
                        if (!isViewAlive()) return;
                        if (list == null || list.isEmpty()) {
                            // An empty first page shows the no-content view, which also enables
                            // pull-to-refresh.
                            showEmpty(true);
                        } else {
                            showPosts(list);
                            ServiceCleaner.getInstance().clean();
                        }
                    }

                    @Override
                    public void onFailure(RequestFailException error) {
                        showLoadError(true);
                    }
                });
    }

    /**
     * Counts as shown only when both loadingView and refreshLayout exist; otherwise it is false
     * and does not block a load.
     */
    private boolean isLoadingShown() {
        return loadingView != null && refreshLayout != null ? loadingView.getVisibility() == View.VISIBLE : false;
    }

    /**
     * Unlike loadFirstPage, there is no loading-view guard here. currentPage + 1 is requested, but
     * currentPage changes only on success. When offline, the error is reported with listEmpty
     * false, so the existing list stays visible.
     */
    protected void loadNextPage() {
        if (getContext() == null) return;
        if (!isViewAlive()) return;
        if (!NetworkUtils4.isOnline(getContext())) {
            showNetworkError(false);
            return;
        }

        ServiceLocator.getInstance().getFeedService().loadTopicPosts(
                pageSize, currentPage + 1,
                topic == null ? 0 : topic.id,
                getFeedTypes(), new PageLoadCallback<Post>() {
                    @Override
                    public void onSuccess(List<Post> list, int pageCount, int totalCount) {
                        if (!isViewAlive()) return;
                        // No pages left beyond the current one
                        if (currentPage >= pageCount) {
                            // Example: with pageCount 3 and currentPage 3, the result is dropped
                            // and load-more stops; with currentPage 2, it becomes 3 and the list
                            // is appended.
                            if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        // Raised before the empty check, so an empty page still moves the counter
                        // forward.
                        currentPage += 1;
                        if (list == null || list.isEmpty()) {
                            if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        showPosts(list);
                    }

                    @Override
                    public void onFailure(RequestFailException error) {
                        showLoadError(true);
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadNextPage();
        StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), StatsReporter2.ReportEvent.create(getTrackPage(), getTrackTab()));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFirstPage(false);
    }

    /**
     * showNetworkError, showLoadError and showEmpty all follow the same shape. If the adapter is
     * missing, the adapter reports loading, or refreshLayout is missing, they do full-screen
     * handling; otherwise they only stop the refresh and load-more spinners. With listEmpty true,
     * the loading view and list are hidden and the abnormal view is shown; with false, the
     * abnormal view is hidden.
     */
    private void showNetworkError(boolean listEmpty) {
        if (!isViewAlive()) return;
        if (adapter == null || adapter.isLoading() || refreshLayout == null) {
            if (listEmpty) {
                ToastAnimator.showToastRes(AppContext.get(), R.string.bt, false);
                setLoadingVisible(false);
                setListVisible(false);

                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                }
            }

            if (abnormalView != null) {
                abnormalView.setVisibility(listEmpty ? View.VISIBLE : View.GONE);
                abnormalView.setStatus(AbnormalView.TYPE_NO_NETWORK);
                // Its retry button restarts from page one without resetting no-more-data.
                abnormalView.setOnRefreshListener(() -> loadFirstPage(false));
            }
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
    /**
     * Matches showNetworkError except for the server-error status; its toast appears only when the
     * list already has content and just the spinners are stopped.
     */
    private void showLoadError(boolean listEmpty) {
        if (!isViewAlive()) return;
        if (adapter == null || adapter.isLoading() || refreshLayout == null) {
            if (listEmpty) {
                setLoadingVisible(false);
                setListVisible(false);

                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                }
            }

            if (abnormalView != null) {
                abnormalView.setVisibility(listEmpty ? View.VISIBLE : View.GONE);
                abnormalView.setStatus(AbnormalView.TYPE_SERVER_ERROR);
                abnormalView.setOnRefreshListener(() -> loadFirstPage(false));
            }
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            ToastAnimator.showToastRes(AppContext.get(), R.string.dv, false);
        }
    }

    /**
     * Unlike the two error handlers, this enables pull-to-refresh, so an empty topic can be pulled
     * to reload. setLoadingVisible and setListVisible call it with false just to hide the abnormal
     * view.
     */
    private void showEmpty(boolean listEmpty) {
        if (!isViewAlive()) return;
        if (adapter == null || adapter.isLoading() || refreshLayout == null) {
            if (listEmpty) {
                setLoadingVisible(false);
                setListVisible(false);

                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(false);
                }
            }
            if (abnormalView != null) {
                abnormalView.setVisibility(listEmpty ? View.VISIBLE : View.GONE);
                abnormalView.setStatus(AbnormalView.TYPE_NO_CONTENT);

                // The no-content text needs an attached activity; when detached, only the status
                // is set.
                if (getActivity() != null) {
                    abnormalView.setNoContent(getActivity().getString(R.string.ns), getString(R.string.sd),
                            new TopicsListClickListener(this));
                }
            }
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Reloads from page one; the view argument is not used.
     */
    public final void onRetryClick(View view) {
        loadFirstPage(false);
    }

    /**
     * Works only while the adapter reports loading. Showing the loading view hides the abnormal
     * view and the list (which clears the adapter's posts) and turns on auto load-more. Hiding it
     * calls nothing back, so the loop between this method and setListVisible never recurses.
     */
    private void setLoadingVisible(boolean visible) {
        if (!isViewAlive()) return;
        if (loadingView != null && adapter != null && adapter.isLoading()) {
            if (visible) {
                showEmpty(false);
                setListVisible(false);

                if (refreshLayout != null) {
                    refreshLayout.setEnableAutoLoadMore(true);
                    refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
                }
                loadingView.setVisibility(View.VISIBLE);
            } else {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Showing the list stops both spinners and turns on refresh and load-more. Hiding it needs
     * both recyclerView and adapter, and it clears the adapter's posts as well as hiding the list.
     */
    private void setListVisible(boolean visible) {
        if (!isViewAlive()) return;
        if (visible) {
            showEmpty(false);
            setLoadingVisible(false);

            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
            }

            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (recyclerView != null && adapter != null) {
                recyclerView.setVisibility(View.GONE);
                adapter.clearPosts();
            }
        }
    }

    /**
     * onLikeToggled compares this name to pick which stats event to send.
     */
    @Override
    protected String getPageName() {
        return StringCrypto.decryptString("");
    }

    /**
     * Assigned when the fragment is built, so it is already set when initViews passes it to the
     * adapter.
     */
    private FeedItemListener<Post> itemListener = new FeedItemListener<Post>() {
        @Override
        public void onCommentClick(Post post, long commentId, int position) {
            onCommentTapped(post, commentId, position);
        }

        @Override
        public void onLikeClick(Post post, boolean liked, int position) {
            onLikeToggled(post, liked, position);
        }

        @Override
        public void onDetailClick(Post post, int position) {
            openPostDetail(post, position);
        }

        @Override
        public void onItemClick(Post post, int position) {
            onContentClick(post, position);
        }

        // Chooses like or unlike from post.isLike(), not from the flag; the flag only picks the
        // event key on one page. Afterwards it posts a state-0 StatusHolder, which onPostEvent
        // here ignores while the page is visible.
        public void onLikeToggled(Post post, boolean unlike, int position) {
            if (post == null) {
                return;
            }
            if (post.isLike()) {
                ServiceLocator.getInstance().getLikeService().like(post.getPostId(), null);
                if (StringCrypto.decryptString("").equals(getPageName())) {
                    StatsReporter2.logPostFromSource(StringCrypto.decryptString(unlike ? "" : ""), buildPostParams(post, position));
                } else if (StringCrypto.decryptString("").equals(getPageName())) {
                    StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildPostParams(post, position));
                }
            } else {
                ServiceLocator.getInstance().getLikeService().unlike(post.getPostId(), null);
                if (StringCrypto.decryptString("").equals(getPageName())) {
                    StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildPostParams(post, position));
                }
            }
            EventBus.getDefault().post(new StatusHolder(0, post));

            NotificationHelper.showReminder(3);
        }

        // Opens the same detail screen as a type-1 content click and records a detail-click event.
        public void openPostDetail(Post post, int position) {
            AppNavigator.openCommunityDetailWithIndex(getActivity(), post.getPostId(),
                    post.getInterestName(), getSourcePage());
            StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildPostParams(post, position));
        }

        // Content type 1 opens community detail and type 2 opens the hashtag post; any other type
        // goes nowhere but is still reported.
        public void onContentClick(Post post, int position) {
            super.onItemClick(post, position);
            if (post == null) {
                return;
            }
            if (post.getContentType() == 1) {
                AppNavigator.openCommunityDetailWithIndex(getActivity(), post.getPostId(),
                        post.getInterestName(), getSourcePage());
            } else if (post.getContentType() == 2) {
                AppNavigator.openHashTagPost(getActivity(), post.getPostId(),
                        post.getInterestName(), getSourcePage());
            }
            StatsReporter2.sendPost(buildPostParams(post, position));
        }

        // Only commentId 0 logs and opens the post detail; other ids go only to the default
        // handler.
        public void onCommentTapped(Post post, long commentId, int position) {
            super.onCommentClick(post, commentId, position);
            if (commentId == 0) {
                StatsReporter2.logPostFromSource(StringCrypto.decryptString(""),
                        buildPostParams(post, position));
                AppNavigator.openCommunityDetailWithIndex(getActivity(),
                        post.getPostId(), post.getInterestName(),
                        TopicsListFrg.this.getSourcePage());
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEvent(StatusHolder holder) {
        // Updates are only applied while the page is not in front
        if (isPageVisible()) return;
        if (!getTopicVisible()) return;
        if (holder == null || holder.getMessage() == null) return;
        if (holder.getState() == -1) return;
        if (adapter == null) return;
        if (holder.getState() == 1) {
            adapter.removePost(holder.getMessage().getPostId());
        } else if (holder.getState() == 0 ||
                holder.getState() == 2) {
            if (holder.getMessage() == null
                    || holder.getMessage().getContentType() != 1) {
                return;
            }
            adapter.updatePost(holder.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventType event) {
        if (!isViewAlive()) return;
        switch (event) {
            case LOGIN_STATE_CHANGED:
                loadFirstPage(true);
                break;
            case ACTION_POST_HIDE:
                if (adapter != null) {
                    adapter.saveHiddenIds();
                    adapter.removeHiddenPosts();
                    adapter.notifyDataSetChanged();
                }
                break;
            case IN_APP_BILLING_CHANGED:
                if (adapter != null)
                    adapter.updateAds(AppSettings3.getInstance().isDisplayDisabled());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (feedHelper != null) feedHelper.setEnabled(true);
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            enterTime = System.currentTimeMillis();
            if (adapter != null) {
                if (adapter.isLoading()) {
                    loadFirstPage(false);
                } else {
                    setListVisible(true);
                    if (feedHelper != null) feedHelper.refresh();
                }
            }
            if (recyclerView != null) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null && isViewAlive()) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, 500);
            }
            if (feedHelper != null) feedHelper.setEnabled(true);
        } else {
            if (topic != null) {
                EventLogger2.logTimedEvent(topic.name,
                        String.valueOf(topic.id), System.currentTimeMillis() - enterTime);
            }
        }
    }

    /**
     * Puts the formatted total into countView and plays a 4 dp pulse on it.
     */
    private void showTotalCount(int totalCount) {
        if (!isViewAlive()) return;
        if (countView != null) {
            countView.setText(TextFormatter.getStringSafe(R.string.qz, totalCount));
            ToastAnimator.pulseView(DensityUtils.dpToPx(4.0F), countView, TopicsListFrg.this);
        }
    }

    @Override
    public void onDetached(int offsetY) {

    }

    @Override
    public void onRangeChanged(int firstVisibleItem, int lastVisibleItem) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (feedHelper != null) {
            feedHelper.detach();
            feedHelper = null;
        }
    }

    /**
     * Every topic request, first or later page, asks for feed type 1 only.
     */
    private int[] getFeedTypes() {
        return new int[]{1};
    }

    /**
     * Returns null when the fragment was created without arguments.
     */
    public TopicsInterestBean getTopic() {
        return topic;
    }
}
