/*
 * Runs a paged, pull-to-refresh feed of community posts and videos in a RecyclerView, with empty,
 * offline and server-error states drawn by one AbnormalView. A refresh (loadData → loadFromCache)
 * first shows any record stored under feedType in DatabaseManager and asks FeedListCache to start
 * a refresh. The fresh list comes back through the EventBus in onHotCacheDataEvent, which calls
 * applyRefreshedList or handleLoadFailure. Further pages go through loadNextPage →
 * onVisibleChanged → fetchFeed and are appended in onPageLoaded. The refreshing and loadingMore
 * flags, shared by both paths, let only one load run at a time; currentPage and totalPages decide
 * when paging stops.
 */
package com.solberix.tracker.menstrual.cycle.cherry.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.community.BasePostFeedFrg;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.AbnormalView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import vip.frendy.common.view.TracerRecyclerView;

import app.download.ipc.AdExposureTracker;
import app.download.ipc.AppContext;
import app.download.ipc.AppNavigator;
import app.download.ipc.AppPrefs;
import app.download.ipc.AppSettings;
import app.download.ipc.AppSettings3;
import app.download.ipc.FeedListCache;
import app.download.ipc.CommaSeparatedStore;
import app.download.ipc.CommunityHotClickListener;
import app.download.ipc.Comment;
import app.download.ipc.DatabaseManager;
import app.download.ipc.DensityUtils;
import app.download.ipc.ErrorReporter2;
import org.greenrobot.eventbus.EventBus;
import app.download.ipc.EventType;
import app.download.ipc.FeatureFlags;
import app.download.ipc.FeedItem2;
import app.download.ipc.FirstItemTopDecoration;
import app.download.ipc.HotCacheEvent;
import app.download.ipc.ImageLoader;
import app.download.ipc.IndexedCallback;
import app.download.ipc.ItemEventListener;
import app.download.ipc.Keep;
import app.download.ipc.LoginManager;
import app.download.ipc.NamedRecord;
import app.download.ipc.NetworkMonitor;
import app.download.ipc.NetworkUtils4;
import app.download.ipc.OnLoadMoreListener;
import app.download.ipc.OnRefreshListener;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.PopupMenuHelper;
import app.download.ipc.Post;
import app.download.ipc.PostFeedAdapter;
import app.download.ipc.RefreshLayout;
import app.download.ipc.ReportDispatcher;
import app.download.ipc.RequestCallback2;
import app.download.ipc.ScrollStateTracker;
import app.download.ipc.ServiceCleaner;
import app.download.ipc.ServiceLocator;
import app.download.ipc.StatsReporter2;
import app.download.ipc.StatusHolder;
import app.download.ipc.StringCallback2;
import app.download.ipc.StringCrypto;
import app.download.ipc.Tag;
import app.download.ipc.ToastAnimator;
import app.download.ipc.TypedPayload;
import app.download.ipc.VideoPostLinker;
import org.greenrobot.eventbus.Subscribe;

/**
 * 社区首页热门
 */
@Keep
public class CommunityHotFrg extends BasePostFeedFrg implements TracerRecyclerView.PositionListener, OnLoadMoreListener, OnRefreshListener, ItemEventListener<Post>, IndexedCallback, StringCallback2, NetworkMonitor.NetworkListener {
    /**
     * currentPage is the next page to fetch. It is reset to 1 by loadFromCache, raised by one when
     * a refreshed list lands, and raised by one per appended page. Example: a refresh reporting
     * totalPages = 3 leaves currentPage at 2; pages 2 and 3 then move it to 4, and since 4 > 3
     * load-more ends.
     */
    private int totalPages = 0;
    private int currentPage = 1;
    /**
     * Page size sent with every next-page fetch; cachePageSize is used only for
     * FeedListCache.onRefreshStart.
     */
    private int pageSize = 20;
    /**
     * While either flag is true, isLoading() is true, and loadFromCache and onVisibleChanged
     * return without starting another load.
     */
    private boolean refreshing;
    private boolean loadingMore;
    private ScrollStateTracker impressionTracker;
    private long loadStartTime;
    private PopupMenuHelper popupHelper;
    /**
     * Set only by handleLoadFailure and cleared at the start of loadFromCache; onConnected reads
     * it to retry after the network returns. A failed next page does not set it.
     */
    private boolean loadFailed;
    /**
     * If a refreshed list has fewer rows than this (for example 3 < 4), the next page is fetched
     * at once so the screen is not left short.
     */
    private int minListSize = 4;

    /**
     * Codes passed to showLoadError and showRefreshError for a first-load failure versus a
     * next-page failure; both methods accept only these two values and treat them the same way.
     */
    private int stateInit = 0;
    private int stateRetry = 1;

    private int cachePageSize = 4;
    private String feedType = StringCrypto.decryptString("");
    /**
     * Rebuilt in every onCreateView and detached and set to null in onDestroyView, so every use is
     * null-checked.
     */
    private AdExposureTracker exposureHelper;
    private NetworkMonitor networkMonitor;

    protected SmartRefreshLayout refreshLayout;
    protected TracerRecyclerView recyclerView;
    protected PostFeedAdapter adapter = null;
    protected AbnormalView abnormalView;
    protected RecyclerView.LayoutManager layoutManager;
    protected View rootView;
    private View progressView;
    private View footerView;
    // 记录已点击的ID为
    private LinkedList<String> clickedPostIds;

    public static CommunityHotFrg newInstance() {
        CommunityHotFrg fragment = new CommunityHotFrg();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, longer than the view, so the @Subscribe handlers
        // check isAlive() or a null adapter before touching views.
        EventBus.getDefault().register(this);
        // Holds post and video ids already reported as opened, for the life of this fragment
        // instance, so each is sent to StatsReporter2.sendPost once.
        clickedPostIds = new LinkedList<>();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across view destruction, so initViews and its adapter run only
        // on the first call; later calls reuse the same views and list contents.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResId(), container, false);
            initViews();
        }
        // A reused root may still be attached to its previous container, and Android does not let
        // a View have two parents, so it is removed before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        setTrackKeys(new String[]{ StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString("") });
        // A new exposure tracker is built on each view creation because onDestroyView detaches and
        // drops the previous one; it needs recyclerView and adapter, which exist only after
        // initViews.
        exposureHelper = new AdExposureTracker(recyclerView, adapter, getSource(), getSubSource(), StringCrypto.decryptString(""));
        exposureHelper.attach();

        // Labels and topics come from feedInfo, held by the base class, and are passed again on
        // every view creation, not only when the adapter is new.
        if (adapter != null) {
            adapter.setLabelList(feedInfo.getLabels());
            adapter.setTopicList(feedInfo.getTopics());
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        popupHelper = new PopupMenuHelper(getContext());
        networkMonitor = new NetworkMonitor();
        // The monitor is stopped in onDestroyView; while it runs, it calls onConnected and
        // onDisconnected on this fragment.
        networkMonitor.start(getContext(), this);
    }

    protected int getLayoutResId() {
        return R.layout.g6;
    }

    protected void initViews() {
        // The layout manager must be set before the adapter, and the fragment registers itself as
        // refresh, load-more, tracer, item and indexed listener, so all list callbacks in this
        // class come from the views wired here.
        refreshLayout = rootView.findViewById(R.id.yu);
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        layoutManager = createLayoutManager(getContext());
        recyclerView = rootView.findViewById(R.id.sv);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setDotLayoutResId(R.id.hz);
        recyclerView.setTracerListener(this);
        recyclerView.addItemDecoration(createItemDecoration());
        adapter = new PostFeedAdapter(getContext(), getRequestManager(), this, this);
        adapter.setItemListener(this);
        adapter.setKeywordAndSpan(StringCrypto.decryptString(""), 4, 7);
        recyclerView.setAdapter(adapter);

        progressView = rootView.findViewById(R.id.ud);
        footerView = rootView.findViewById(R.id.jv);
        abnormalView = rootView.findViewById(R.id.ih);
        // The empty view starts in the no-content state; it only becomes visible when a load
        // result or error calls one of the show methods below.
        abnormalView.setState(AbnormalView.TYPE_NO_CONTENT);
        impressionTracker = new ScrollStateTracker();
        impressionTracker.attachScrollListener(recyclerView, StringCrypto.decryptString(""));
    }

    /**
     * Subclasses may override this to change the gap above the first row; FirstItemTopDecoration
     * receives it converted from dp to px.
     */
    protected int getDecorationDp() {
        return 4;
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new FirstItemTopDecoration(DensityUtils.dp2px((float) getDecorationDp()));
    }

    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible may start a cached load; loadDataIfVisible decides whether one is
        // needed.
        if (isVisibleToUser) loadDataIfVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (exposureHelper != null) exposureHelper.setEnabled(true);
    }

    private void loadDataIfVisible() {
        // Loads only when the page is visible, its view is ready, and the adapter's isLoading()
        // reports true. Otherwise an already filled list is left alone.
        if (isUserVisible() && isViewReady() && adapter != null && adapter.isLoading()) {
            loadData(true);
        }
    }

    /**
     * True while either a refresh or a next-page fetch is in flight.
     */
    protected boolean isLoading() {
        return refreshing || loadingMore;
    }

    protected boolean supportsRefresh() {
        return true;
    }

    /**
     * @param refreshLayout 功能描述：下拉刷新触发
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down passes false, so no footer spinner is shown. loadFromCache still shows any
        // stored record first.
        loadData(false);
        StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), StatsReporter2.ReportEvent.create(getSource(), getSubSource()));
    }

    /**
     * @param refreshLayout 功能描述：上拉加载更多触发该方法
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Passing true means a failure on this page shows an error view or toast.
        loadNextPage(true);
        StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), StatsReporter2.ReportEvent.create(getSource(), getSubSource()));
    }

    /**
     * 加载数据
     *
     * @param useCache
     */
    protected void loadData(boolean useCache) {
        // Returns quietly once the fragment is detached or not alive. useCache changes only one
        // thing: whether the footer is shown when nothing is stored. loadFromCache looks the
        // record up itself when given null.
        Context context = getContext();
        if (context == null || !isAlive()) return;
        NamedRecord docs = null;
        if (useCache) {
            docs = DatabaseManager.getInstance().findNamed(feedType);
        }
        if (useCache && docs == null) {
            setFooterVisible(true);
        }
        loadFromCache(docs);
    }

    /**
     * @param record 功能描述：加载缓存数据
     */
    private void loadFromCache(NamedRecord record) {
        // Ignored while a load is running. If no stored items are found, refreshing stays true
        // until onHotCacheDataEvent reaches applyRefreshedList or handleLoadFailure, so the feed
        // cannot refresh again until that event arrives.
        if (isLoading()) return;
        refreshing = true;
        loadFailed = false;
        // Hides the offline and server-error views and shows the progress view (if the list is
        // empty) before any result, so an old error does not stay over new data.
        onEnabledChanged(false);
        showRefreshErrorView(false);
        showNoContentView(false);
        setProgressVisible(true);
        if (refreshLayout != null) {
            // Load-more is disabled during a refresh and turned back on when the refresh event
            // arrives, so a next-page fetch cannot race a list being replaced.
            refreshLayout.setEnableLoadMore(false);
        }
        currentPage = 1;
        loadStartTime = System.currentTimeMillis() / 1000;
        // Tells the shared cache a refresh started from page 1, with cachePageSize and the feed
        // type.
        FeedListCache.getInstance().onRefreshStart(currentPage, cachePageSize, feedType);

        if (record == null) {
            record = DatabaseManager.getInstance().findNamed(feedType);
        }
        if (record != null) {
            List itemList = null;
            // feedType selects which parser reads the stored data. Rows from the store are flagged
            // isCache before being shown.
            if (StringCrypto.decryptString("").equals(feedType)) {
                itemList = FeedListCache.getInstance().parseHotFeed(record.getData());
            } else {
                itemList = FeedListCache.getInstance().parseFeed(record.getData());
            }
            if (itemList != null && itemList.size() > 0) {
                for (Object obj : itemList) {
                    if (obj instanceof Post) {
                        ((Post) obj).isCache = true;
                    } else if (obj instanceof FeedItem2) {
                        ((FeedItem2) obj).isCache = true;
                    }
                }
                // The record's page count becomes totalPages, so paging from cached data uses the
                // stored count until fresh data replaces it.
                refreshList(itemList, record.getPage_num());
            }
        }
    }

    /**
     * Shows stored items. Unlike applyRefreshedList, it leaves currentPage at 1, does not finish
     * the pull-down, and keeps load-more disabled.
     */
    private void refreshList(List message, int totalPages) {
        refreshing = false;
        if (!isAlive()) return;
        setProgressVisible(false);
        setFooterVisible(false);
        this.totalPages = totalPages;
        if (adapter != null) adapter.replaceItems(message);
        // When the adapter's isLoading() is true after the replace, the no-content view is shown;
        // otherwise it is hidden and a short list triggers the next page.
        if (adapter == null || adapter.isLoading()) {
            showNoContentView(true);
        } else {
            showNoContentView(false);
            if (adapter.getItems3() != null && adapter.getItems3().size() < minListSize) {
                loadNextPage(true);
            }
        }
        // Listeners elsewhere are told the feed refresh finished, whether the rows came from the
        // store or the network.
        EventBus.getDefault().post(EventType.REFRESH_MAIN_INFORMATION_FLOW_FINISH);
        loadCovers(message);
        // All visible rows are reported again after a list swap, since the exposure tracker may
        // have seen none of them yet.
        if (exposureHelper != null) exposureHelper.reportAll();
    }

    @Override
    protected void onVisibleToUserChanged(boolean arrived) {
        super.onVisibleToUserChanged(arrived);
        if (arrived && exposureHelper != null) exposureHelper.setEnabled(true);
    }

    /**
     * Applies a fresh first page: it ends the pull-down, re-enables load-more and resets the
     * no-more-data flag. Raising currentPage from 1 to 2 makes the next load-more fetch page 2.
     */
    private void applyRefreshedList(List message, int totalPages, int totalCount) {
        refreshing = false;
        if (!isAlive()) return;
        setProgressVisible(false);
        setFooterVisible(false);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            refreshLayout.setEnableLoadMore(true);
        }
        currentPage++;
        this.totalPages = totalPages;
        if (adapter != null) {
            adapter.replaceItemsWithReset(message, true);
            // The adapter's visible rows, with the page and item counts, are handed back to
            // FeedListCache after the reset replace.
            FeedListCache.getInstance().onFeedLoaded(adapter.getVisibleItems(), totalPages, totalCount, StringCrypto.decryptString(""));
        }
        if (adapter == null || adapter.isLoading()) {
            showNoContentView(true);
        } else {
            showNoContentView(false);
            if (adapter.getItems3() != null && adapter.getItems3().size() < minListSize) {
                loadNextPage(true);
            }
        }
        EventBus.getDefault().post(EventType.REFRESH_MAIN_INFORMATION_FLOW_FINISH);
        // A success event is posted after the general finish event, so listeners can tell success
        // from failure.
        EventBus.getDefault().post(EventType.REFRESH_MAIN_INFORMATION_FLOW_FINISH_SUCCESS);
        loadCovers(message);
        if (exposureHelper != null) exposureHelper.reportAll();
        ServiceCleaner.getInstance().clear();
    }

    /**
     * loadFailed is set even when the fragment is no longer alive, so a later network reconnect
     * can still retry.
     */
    private void handleLoadFailure() {
        refreshing = false;
        loadFailed = true;
        if (!isAlive()) return;
        setProgressVisible(false);
        setFooterVisible(false);
        if (refreshLayout != null) refreshLayout.finishRefresh();
        // The offline check picks the error style: offline gets the no-network handling, otherwise
        // the server-error handling. Either way, a list that already has rows only gets a toast.
        if (!NetworkUtils4.isOnline(getActivity())) {
            showLoadError(stateInit);
        } else {
            showRefreshError(stateInit);
        }
        EventBus.getDefault().post(EventType.REFRESH_MAIN_INFORMATION_FLOW_FINISH);
        EventBus.getDefault().post(EventType.REFRESH_MAIN_INFORMATION_FLOW_FINISH_FAIL);
    }

    /**
     * This is the only place the network refresh result arrives. It ends the pull-down first,
     * whatever the status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotCacheDataEvent(HotCacheEvent event) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            refreshLayout.setEnableLoadMore(true);
        }

        if (event.getStatus() == HotCacheEvent.Status.HOME_LOAD_SUCCESS) {
            // On success the result is read back from DatabaseManager by feedType, not from the
            // event. A missing record or an empty parsed list counts as a failure.
            NamedRecord record = DatabaseManager.getInstance().findNamed(feedType);
            if (record != null) {
                List messages = null;
                if (feedType.equals(StringCrypto.decryptString(""))) {
                    messages = FeedListCache.getInstance().parseHotFeed(record.getData());
                } else if (feedType.equals(StringCrypto.decryptString(""))) {
                    messages = FeedListCache.getInstance().parseFeed(record.getData());
                }
                if (messages != null && messages.size() > 0) {
                    applyRefreshedList(messages, record.getPage_num(), record.getTotal_count());
                    onDataLoaded();
                } else {
                    handleLoadFailure();
                }
            } else {
                handleLoadFailure();
            }
        } else if (event.getStatus() == HotCacheEvent.Status.HOME_LOAD_FAILED) {
            handleLoadFailure();
        }
        // The gate is enabled after any refresh event and disabled in onDestroy. While it is
        // enabled, each next-page fetch reports its page number.
        FeatureFlags.Gate.setEnabled(true);
    }

    /**
     * Hook for subclasses, called after a refreshed list or an appended page has been applied.
     */
    protected void onDataLoaded() {
    }

    /**
     * The flag only controls whether a failure of this fetch is shown to the user. Every caller
     * shown here passes true.
     */
    protected void loadNextPage(boolean arrived) {
        Context context = getContext();
        if (context == null || !isAlive()) return;
        onVisibleChanged(arrived);
    }

    /**
     * Cover images are preloaded per row type: a Post uses its cover URL; a FeedItem2 uses its
     * post cover or its video image. Other rows are skipped.
     */
    private void loadCovers(List message) {
        if (getRequestManager() == null || message == null) return;
        for (Object obj : message) {
            if (obj instanceof Post) {
                Post note = (Post) obj;
                ImageLoader.preload(getRequestManager(), note.getCoverUrl());
            } else if (obj instanceof FeedItem2) {
                FeedItem2 feed = (FeedItem2) obj;
                if (feed.isPost() && feed.post != null) {
                    ImageLoader.preload(getRequestManager(), feed.post.getCoverUrl());
                } else if (feed.isVideo() && feed.video != null) {
                    ImageLoader.preload(getRequestManager(), feed.video.getImageNormal());
                }
            }
        }
    }

    private void onVisibleChanged(boolean arrived) {
        if (isLoading()) return;
        // With totalPages = 3 and currentPage = 4, this ends load-more with no-more-data instead
        // of fetching. Before any refresh, totalPages is 0, so a fetch at page 1 also stops here.
        if (currentPage > totalPages) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        loadingMore = true;
        if (FeatureFlags.Gate.isEnabled()) ReportDispatcher.reportCount(currentPage);

        // The callback clears loadingMore through onPageLoaded or onPageLoadFailed. If neither is
        // ever called, every later load is blocked by isLoading().
        PageLoadCallback<FeedItem2> listener = new PageLoadCallback<FeedItem2>() {
            @Override
            public void onSuccess(List<FeedItem2> message, int totalPages, int totalCount) {
                // Videos and posts in the fetched page are linked together by VideoPostLinker
                // before the rows are added.
                List<FeedItem2> items = VideoPostLinker.linkVideosToPosts(message);
                onPageLoaded(items, totalPages, totalCount);
                onDataLoaded();
            }

            @Override
            public void onFailure(RequestFailException msg) {
                onPageLoadFailed(msg, arrived);
            }
        };

        // Requests page currentPage of pageSize items; the same currentPage is reported and then
        // advanced on success.
        ServiceLocator.getInstance().getPreviewModule().fetchFeed(currentPage, pageSize, 1, 0, listener);
    }

    private void onPageLoaded(List message, int totalPages, int totalCount) {
        loadingMore = false;
        if (!isAlive()) return;
        currentPage++;
        // currentPage was already advanced, so currentPage - 1 is the page number that was just
        // fetched.
        if (adapter != null) adapter.appendItems(message, currentPage - 1);
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        loadCovers(message);
    }

    /**
     * loadingMore is cleared before the alive check, so a detached fragment does not stay locked
     * in the loading state.
     */
    private void onPageLoadFailed(RequestFailException msg, boolean arrived) {
        loadingMore = false;
        if (!isAlive()) return;
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }

        if (arrived) {
            if (!NetworkUtils4.isOnline(getActivity())) {
                showLoadError(stateRetry);
            } else {
                showRefreshError(stateRetry);
            }
        }
    }

    /**
     * If the list has rows, any error view is hidden and an offline toast is shown; otherwise the
     * full no-network view is shown. Position codes other than the two states do nothing.
     */
    private void showLoadError(int position) {
        if (position == stateInit || position == stateRetry) {
            if (adapter != null && !adapter.isLoading()) {
                onEnabledChanged(false);
                ToastAnimator.showToastRes(AppContext.getContext(), R.string.bt, false);
            } else {
                onEnabledChanged(true);
            }
        }
    }

    /**
     * <p>
     * 是否显示异常界面
     *
     * @param enabled
     */
    private void onEnabledChanged(boolean enabled) {
        // Each call also switches the shared AbnormalView to the no-network state and sets its
        // retry to a full reload, even when hiding it.
        if (abnormalView != null) {
            abnormalView.setVisibility(enabled ? View.VISIBLE : View.GONE);
            abnormalView.setState(AbnormalView.TYPE_NO_NETWORK);
            abnormalView.setOnRefreshListener(() -> loadData(false));
        }
    }

    private void setProgressVisible(boolean enabled) {
        if (progressView == null) return;
        if (enabled) {
            // The centre progress view only appears when the list is empty and the footer spinner
            // is not showing, so two spinners are never shown at once.
            if ((adapter == null || adapter.isLoading()) &&
                    (footerView == null || footerView.getVisibility() != View.VISIBLE)) {
                progressView.setVisibility(View.VISIBLE);
            }
        } else {
            progressView.setVisibility(View.GONE);
        }
    }

    private void setFooterVisible(boolean enabled) {
        // The footer is never shown over a list the adapter reports as not loading; hiding always
        // goes through.
        if (enabled && adapter != null && !adapter.isLoading()) return;
        setViewVisible(footerView, enabled);
    }

    private void showNoContentView(boolean clearItems) {
        // The same AbnormalView is shared by all empty and error states, so whichever show method
        // runs last decides its state and listener.
        if (abnormalView != null) {
            abnormalView.setVisibility(clearItems ? View.VISIBLE : View.GONE);
            abnormalView.setState(AbnormalView.TYPE_NO_CONTENT);
            abnormalView.setNoContent(getString(R.string.i4), getString(R.string.im), new CommunityHotClickListener(this));
        }
    }

    /**
     * 没有数据 去发布
     *
     * @param view
     */
    public final void onActionClick(View view) {
        // Sends the user to login, or to the post editor if already logged in.
        openPostEditor();
    }

    private void showRefreshError(int position) {
        // Mirrors showLoadError but for a server error: with rows present it only toasts; with
        // none it shows the server-error view with a retry that reloads without the footer.
        if (position == stateInit || position == stateRetry) {
            if (adapter != null && !adapter.isLoading()) {
                showRefreshErrorView(false);
                ToastAnimator.showToastRes(AppContext.getContext(), R.string.dv, false);
            } else {
                showRefreshErrorView(true);
            }
        }
    }

    private void showRefreshErrorView(boolean enabled) {
        if (abnormalView != null) {
            abnormalView.setVisibility(enabled ? View.VISIBLE : View.GONE);
            abnormalView.setState(AbnormalView.TYPE_SERVER_ERROR);
            abnormalView.setOnRefreshListener(() -> loadData(false));
        }
    }

    /**
     * The row event methods below pass each item action to an overridable hook; several hooks are
     * left empty.
     */
    public void onPostLikeChanged(Post post, boolean ok, int position) {
        handleLike(post, ok, position);
    }

    public void onPostLike(Post post, long userId, int position) {
    }

    public void onPostClick(Post note, int position) {
        if (note == null) return;
        openPost(note, position);
    }

    public void onPostMenuClick(Post note, int position, View v) {
        showPostMenu(note, position, v);
    }

    /**
     * @param note
     * @param position
     * @param v 功能描述：显示该用户是否只是本人弹窗
     */
    protected void showPostMenu(Post note, int position, View v) {
        // Your own posts get a delete confirmation. Others get a two-action popup whose confirm
        // hides the post and whose cancel reports it. The menu open is logged either way.
        if (popupHelper == null || note == null) return;
        if (isOwnPost(note)) {
            confirmDeletePost(note, position, v);
        } else {
            popupHelper.showActionPopup(v, new PopupMenuHelper.ConfirmActions() {
                @Override
                public void onConfirm() {
                    hidePost(note, position);
                }

                @Override
                public void onCancel() {
                    reportPost(note, position);
                }
            });
        }
        StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildPostParams(note, position));
    }

    protected boolean isOwnPost(Post note) {
        // A post counts as yours only when someone is logged in, the user object is present, and
        // the user ids are equal.
        return LoginManager.getInstance().isLoggedIn() &&
                LoginManager.getInstance().getUser() != null &&
                note.getUserId() == LoginManager.getInstance().getUser().getUserId();
    }

    protected void confirmDeletePost(Post note, int position, View v) {
        if (popupHelper != null) {
            popupHelper.showSinglePopup(v, () -> {
                // The row is removed right after the delete request is sent, without waiting for
                // its result; both callbacks do nothing.
                ServiceLocator.getInstance().getPreviewModule().deletePost(note.getPostId(), new RequestCallback2() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(RequestFailException msg) {
                    }
                });
                if (adapter != null) adapter.removeItemAt(position);
            });
        }
    }

    protected void hidePost(Post note, int position) {
        if (adapter != null) {
            // 隐藏帖子功能，本地屏蔽
            adapter.removeItemAt(position);
            // The post id is stored locally and ACTION_POST_HIDE is posted. This fragment also
            // receives that event in onMessageEvent, where the adapter reapplies its hidden ids.
            CommaSeparatedStore.addId(note.getPostId());
            EventBus.getDefault().post(EventType.ACTION_POST_HIDE);
        }
        StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildPostParams(note, position));
    }

    protected void reportPost(Post note, int position) {
        ServiceLocator.getInstance().getPreviewModule().reportPost(note.getPostId(), new RequestCallback2() {
            @Override
            public void onSuccess() {
                // The result may arrive after the fragment is detached, so the toast is skipped
                // when there is no context or the fragment is not added.
                if (getContext() == null || !isAdded()) return;
                ToastAnimator.showToast(AppContext.getContext(), getContext().getResources().getString(R.string.tk), false);
            }

            @Override
            public void onFailure(RequestFailException msg) {
                if (getContext() == null || !isAdded()) return;
                // The failure message depends on whether the user is logged in.
                String newstring = LoginManager.getInstance().isLoggedIn() ? getContext().getResources().getString(R.string.ss)
                        : getContext().getResources().getString(R.string.hn);
                ToastAnimator.showToast(AppContext.getContext(), newstring, false);
            }
        });
        StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildPostParams(note, position));
    }

    @Override
    public void openPostDetail(Post note, int position) {
        // Guarded by shouldHandleClick, so taps closer than 500 ms apart do nothing.
        if (note == null || !shouldHandleClick()) {
            return;
        }
        // The session counter is reset unless isWeekTimeToday holds for the configured level, then
        // raised by one, so the count starts at 1 after a reset.
        boolean closed = AppPrefs.isWeekTimeToday(AppSettings.getInvalidLevel());
        if (!closed) AppPrefs.resetSessionCount();
        AppPrefs.incrementSessionCount();
        StatsReporter2.logKeyValue(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        try {
            if (adapter != null && adapter.getItems3() != null && !adapter.getItems3().isEmpty()) {
                // Opens the detail screen with request code 100 plus the current paging state, so
                // onActivityResult can match the result. Nothing opens when the adapter has no
                // rows.
                AppNavigator.openCommunityDetailForResultWithPost(
                        getActivity(), position, currentPage, totalPages, true, note,
                        100, getPageName(), CommunityFrg.currentTab);
            }
            // Navigation happens before this check, so a post opened again still opens, but its
            // open is sent to StatsReporter2.sendPost only the first time.
            if (clickedPostIds.contains(String.valueOf(note.getPostId()))) return;
            clickedPostIds.add(String.valueOf(note.getPostId()));
            StatsReporter2.sendPost(buildPostParams(note, position));
        } catch (Exception exception) {
            // Any exception from navigation or reporting is sent to ErrorReporter2 instead of
            // being thrown.
            ErrorReporter2.report(exception);
        }
    }

    private long lastClickTime = 0;

    /**
     * A tap is accepted only if more than 500 ms have passed since the last tap. The time is
     * updated even on a rejected tap, so taps 300 ms apart keep being rejected after the first.
     */
    private boolean shouldHandleClick() {
        if (System.currentTimeMillis() - lastClickTime > 500) {
            lastClickTime = System.currentTimeMillis();
            return true;
        } else {
            lastClickTime = System.currentTimeMillis();
            return false;
        }
    }

    protected void onPostFavoriteClick(Post note, int position) {
        handleFavoriteClick(note, position);
    }

    public void onPostCommentClick(Post note, int position) {
        handleCommentClick(note, position);
    }

    public void onPostShareClick(Post note, int position) {

    }

    protected void onPostLongClick(Post note, int position) {
    }

    public void onPostReportClick(Post note, int position) {
        handleReportClick(note, position);
    }

    protected void onPostTagClick(Post note, int position) {
        handleTagClick(note, position);
    }

    public void onPostDeleteClick(Post note, int position) {
        onPostDeleteHandled(note, position);
    }

    // The list's row events (ItemEventListener, IndexedCallback) brought to the handlers above

    @Override
    public void onItemClick(Post note, int position) {
        onPostClick(note, position);
    }

    @Override
    public void onItemViewClick(Post note, int position, View v) {
        onPostMenuClick(note, position, v);
    }

    @Override
    public void onItemIdChanged(Post note, long userId, int position) {
        // The id-change event goes to onPostLike, which is empty here.
        onPostLike(note, userId, position);
    }

    @Override
    public void onItemCheckChanged(Post note, boolean ok, int position) {
        onPostLikeChanged(note, ok, position);
    }

    @Override
    public void onItemDelete(Post note, int position) {
        onPostDeleteClick(note, position);
    }

    @Override
    public void onItemEdit(Post note, int position) {
        onPostReportClick(note, position);
    }

    @Override
    public void onItemInsert(Post note, int position) {
        onPostExposed(note, position);
    }

    @Override
    public void onItemMove(Post note, int position) {
        onPostLongClick(note, position);
    }

    @Override
    public void onItemSwipe(Post note, int position) {
        onPostFavoriteClick(note, position);
    }

    @Override
    public void onItemPress(Post note, int position) {
        onPostShown(note, position);
    }

    @Override
    public void onItemRelease(Post note, int position) {
        onPostShareClick(note, position);
    }

    @Override
    public void onItemTap(Post note, int position) {
        openPostDetail(note, position);
    }

    @Override
    public void onItemAction(Post note, int position) {
        onPostTagClick(note, position);
    }

    @Override
    public void onItemBind(Post note, int position) {
    }

    @Override
    public void onCommentClick(Post note, int position) {
        onPostCommentClick(note, position);
    }

    @Override
    public void onIndexedAction(Object item, int position) {
        // Only FeedItem2 rows are handled, as video opens; other item types are ignored.
        if (item instanceof FeedItem2) {
            onVideoClick((FeedItem2) item, position);
        }
    }

    // 以下为空实现，供子类重写
    /** A post's row changed in place (e.g. its mark): draws it again. */
    protected void notifyPostChanged(Post note, int position) {
        if (adapter != null) adapter.notifyItemChanged(position);
    }

    protected void onPostShareHandled(Post note, int position) {

    }

    protected void onPostDeleteHandled(Post note, int position) {

    }

    protected void handleFavoriteClick(Post note, int position) {
    }

    protected void handleCommentClick(Post note, int position) {
    }

    protected void handleReportClick(Post note, int position) {
    }

    protected void handleTagClick(Post note, int position) {
    }

    /**
     * 点击视频处理
     *
     * @param feedItem
     * @param position
     */
    public void onVideoClick(FeedItem2 feedItem, int position) {
        // Does nothing when the item has no video. It shares clickedPostIds with posts, so video
        // doc ids are reported once the same way.
        if (feedItem == null || feedItem.video == null) {
            return;
        }
        if (adapter != null && adapter.getItems3() != null && !adapter.getItems3().isEmpty() && feedItem.video != null) {
            // Uses request code 100, the same code as post details, so onActivityResult handles
            // both.
            AppNavigator.openCommunityDetailForResultWithFeedItem(
                    getActivity(), position, currentPage, totalPages, true, feedItem,
                    100, StringCrypto.decryptString(""), feedItem.video.getDocId());
            if (!clickedPostIds.contains(feedItem.video.getDocId())) {
                clickedPostIds.add(feedItem.video.getDocId());
                StatsReporter2.sendPost(buildPostParams(feedItem, position));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result code 200 is handled; the returned Post is given back to the
        // adapter through viewTypeForPost.
        if (requestCode == 100 && resultCode == 200) {
            if (data == null) return;
            Post bean = (Post) data.getSerializableExtra(StringCrypto.decryptString(""));
            if (bean == null || adapter == null) return;
            adapter.viewTypeForPost(bean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventType type) {
        // Bus events are ignored once the fragment is not alive.
        if (!isAlive()) return;
        switch (type) {
            case IN_APP_BILLING_CHANGED:
                // When billing state changes, the adapter is refreshed with the current
                // display-disabled setting.
                if (adapter != null) adapter.setFilteredAndRefresh(AppSettings3.getInstance().isDisplayDisabled());
                break;
            case LOGIN_STATE_CHANGED:
                // A login change reloads the feed from page 1 without the footer, since owner
                // checks and post state depend on the user.
                loadData(false);
                break;
            case ACTION_POST_HIDE:
                if (adapter != null) {
                    // Reloads the hidden ids, removes matching rows and redraws the whole list.
                    // This covers posts hidden from this screen and from elsewhere.
                    adapter.resetHiddenIds();
                    adapter.removeHiddenAndRefresh();
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /* 发表帖子成功之后 添加一帖子 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEvent(StatusHolder postEvent) {
        // Ignored while this fragment is resumed. Otherwise, state -1 is ignored, state 1 removes
        // the post by id, states 0 and 2 pass it to viewTypeForPost, and any other state does
        // nothing.
        if (isResumed()) return;
        if (!isAlive() || postEvent == null || postEvent.getMessage() == null) return;
        if (postEvent.getState() == -1 || adapter == null) return;

        if (postEvent.getState() == 1) {
            adapter.removePostById(postEvent.getMessage().getPostId());
        } else {
            if (postEvent.getState() == 0 || postEvent.getState() == 2)
                adapter.viewTypeForPost(postEvent.getMessage());
        }
    }

    /*发表和回复评论回调通知*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(TypedPayload event) {
        // Events without an adapter or a comment are dropped.
        if (event == null || adapter == null) return;

        Comment comment = event.getPayload();
        if (comment == null) {
            return;
        }
        if (event.getType() == 0) {
            // 更新帖子的评论数
            adapter.updateCommentCount(comment.getPostId(), true);
            // Type 0 passes true to updateCommentCount. Only mode 3 with a non-anonymous comment
            // also adds it as a best comment. Type 1 passes false; other types change nothing.
            if ((event.getMode() == 3) && !comment.isAnonymous()) {
                // 更新热门评论
                adapter.addBestComment(comment);
            }
            return;
        }
        if (event.getType() == 1) {
            adapter.updateCommentCount(comment.getPostId(), false);
        }
    }

    public void onPostShown(Post post, int position) {
        // Row press events are passed to onPostShareHandled, an empty hook here.
        onPostShareHandled(post, position);
    }

    public void onPostExposed(Post note, int position) {
        // Each row exposure is logged with the parameters built for that post and position.
        StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildPostParams(note, position));
    }

    @Override
    public void onChildSelected(Comment data, int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View-scoped helpers are released here, but rootView, adapter and the EventBus
        // registration stay, since the view may be reused by onCreateView.
        if (popupHelper != null) popupHelper.release();
        if (exposureHelper != null) {
            exposureHelper.detach();
            exposureHelper = null;
        }
        if (networkMonitor != null) {
            networkMonitor.stop();
            networkMonitor = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here ends all @Subscribe callbacks. The gate is turned off so later
        // fetches elsewhere stop reporting page counts until the next refresh event.
        EventBus.getDefault().unregister(this);
        FeatureFlags.Gate.setEnabled(false);
    }

    @Override
    protected String getPageTag() {
        return StringCrypto.decryptString("");
    }

    @Override
    public void onTimeChanged(long category, Tag promotion) {
        // A tag tap opens that category with the feed's category source and logs the tag together
        // with the current labels and topics.
        AppNavigator.openCategoryDetail(getContext(), promotion.category_id, promotion.name, feedInfo.getCategorySource());
        StatsReporter2.logTagEvent(true, String.valueOf(category), promotion, StringCrypto.decryptString(""),
                feedInfo.getLabels(), feedInfo.getTopics());
    }

    @Override
    public void onRangeChanged(int state, int newState) {
    }

    @Override
    public void onDetached(int newState) {
    }

    @Override
    public void onStringReceived(String type) {
    }

    /**
     * <p>
     * 跳登录页面、跳帖子编辑页面
     */
    private void openPostEditor() {
        if (!LoginManager.getInstance().isLoggedIn()) {
            AppNavigator.openLogin(getActivity(), StringCrypto.decryptString(""));
        } else {
            AppNavigator.openWhiteMultiPostWithText((Context) getActivity(), StringCrypto.decryptString(""));
        }
    }

    protected int getPageType() {
        return -1;
    }

    /**
     * Retries a full reload when the network returns, but only if the last refresh failed; a
     * failed next page does not retry here.
     */
    @Override
    public void onConnected() {
        // 刚连上如果有loadFailed就尝试重新进行加载
        if (loadFailed) loadData(false);
    }

    @Override
    public void onDisconnected() {
    }
}
