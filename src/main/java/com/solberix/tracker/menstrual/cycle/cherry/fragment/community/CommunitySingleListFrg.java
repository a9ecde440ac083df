/*
 * Base fragment for a single community feed list. It shows an optional header video and pinned
 * post, then pages further items in through the subclass's loadPageData, which is given three
 * callbacks that all end in handleLoadedData or handleLoadError. The loadingMore flag keeps only
 * one request running at a time, and adapter.isLoading() decides whether results replace or extend
 * the list and which state view is shown. EventBus events keep like, follow, comment and delete
 * state in step with other screens, and an inline comment bar sends comments and inserts them
 * locally. Calls must follow this order: register in onCreate, build the views once in initViews,
 * create the helpers in onViewCreated, start the first load on the first onResume, and release
 * everything in onDestroyView and onDestroy.
 */
package com.solberix.tracker.menstrual.cycle.cherry.fragment.community;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.activity.CommunityDetailAct;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.AbnormalView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.SingleListTracerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import vip.frendy.common.view.TracerRecyclerView;

import app.download.ipc.AdExposureTracker;
import app.download.ipc.AppContext;
import app.download.ipc.AppNavigator;
import app.download.ipc.AppSettings3;
import app.download.ipc.ArticleShare;
import app.download.ipc.AutoPlayHelper;
import app.download.ipc.CameraCallbacks;
import app.download.ipc.CategoryInfo;
import app.download.ipc.Comment;
import app.download.ipc.CommentResponse;
import app.download.ipc.CommunityBottomSheet;
import app.download.ipc.CommunitySingleClickListener2;
import app.download.ipc.CommunitySingleClickListener4;
import app.download.ipc.CommunitySingleClickListener5;
import app.download.ipc.CommunitySingleClickListener6;
import app.download.ipc.CommunitySingleClickListener8;
import app.download.ipc.ConnectionManager;
import app.download.ipc.DelimitedStringList;
import app.download.ipc.ErrorReporter2;
import org.greenrobot.eventbus.EventBus;
import app.download.ipc.EventType;
import app.download.ipc.FeedItem2;
import app.download.ipc.FollowListener;
import app.download.ipc.FollowPresenter;
import app.download.ipc.HiddenPostStore;
import app.download.ipc.ImageLoader;
import app.download.ipc.IntWrapper;
import app.download.ipc.KeyboardLayoutListener;
import app.download.ipc.KeyboardUtils;
import app.download.ipc.LikeTracker;
import app.download.ipc.LoginManager;
import app.download.ipc.NetworkUtils4;
import app.download.ipc.NotificationHelper;
import app.download.ipc.OnLoadMoreListener;
import app.download.ipc.OnRefreshListener;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.Post;
import app.download.ipc.PopupMenuHelper;
import app.download.ipc.PostFeedAdapter;
import app.download.ipc.PostListAdapter;
import app.download.ipc.RefreshLayout;
import app.download.ipc.RefreshState;
import app.download.ipc.RequestCallback2;
import app.download.ipc.ResultCallback5;
import app.download.ipc.ScrollStateTracker;
import app.download.ipc.PostActionListener;
import app.download.ipc.ServiceCleaner;
import app.download.ipc.ServiceLocator;
import app.download.ipc.StatsReporter2;
import app.download.ipc.StatusHolder;
import app.download.ipc.StringCallback2;
import app.download.ipc.StringCrypto;
import app.download.ipc.Tag;
import app.download.ipc.TimedFlags;
import app.download.ipc.ToastAnimator;
import app.download.ipc.TypedItemListener;
import app.download.ipc.TypedPayload;
import app.download.ipc.UnFollowingDialog;
import com.drarivel.gbmx_community.api.bean.PostMediaImage;
import app.download.ipc.UserInfo;
import app.download.ipc.UserSession;
import app.download.ipc.VideoPlayManager;
import app.download.ipc.VisibleItemTracker;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the list, refresh, follow and item-action listener interfaces, so the adapter,
 * refresh layout, bottom sheet and follow presenter all call back into this one object.
 */
public abstract class CommunitySingleListFrg extends BasePostFeedFrg implements TracerRecyclerView.PositionListener, OnLoadMoreListener,
        OnRefreshListener, TypedItemListener<Post>, StringCallback2, PostActionListener, FollowListener {
    public static final String PAGE_NAME = StringCrypto.decryptString("");
    private static final int MODE_REPLACE = 0;
    private static final int MODE_APPEND = 1;
    /**
     * Within this class it serves only as the range threshold in onRangeChanged: a range of 11 or
     * more items triggers a reminder.
     */
    protected final static int PAGE_SIZE = 10;
    protected View rootView;
    protected SmartRefreshLayout refreshLayout;
    protected AbnormalView abnormalView;
    /**
     * Throughout the class, adapter.isLoading() decides whether a loaded page replaces the list or
     * is appended, whether the spinner may show, and whether errors show full-screen views or only
     * toasts.
     */
    protected PostFeedAdapter adapter = null;
    protected LinearLayoutManager layoutManager;
    protected SingleListTracerRecyclerView recyclerView;
    /**
     * This class never assigns videoFeed or topPost; when they are set, buildFeedList places them
     * at the head of the list and startRefresh skips the spinner.
     */
    protected FeedItem2 videoFeed;
    protected Post topPost;
    protected String topicId;
    /**
     * currentPage counts the pages loaded so far and is passed as the page to request; totalPages
     * comes from adjustPosition and is compared with currentPage after each load.
     */
    protected int totalPages = -1;
    protected int currentPage = 0;
    protected int selectedIndex = 0;
    /**
     * Holds the id of the last header item placed by buildFeedList or applyPinnedPost; when both a
     * video and a top post exist, the top post's id wins because it is written second.
     */
    protected long currentPostId = 0;
    protected long sortTime = 0;
    protected String sourceKey = "";
    /**
     * When this is true, a failed load over a list that already has content hides the state view
     * without showing a toast.
     */
    protected boolean silentErrors = true; //init refresh true
    protected boolean hasVideo = false;
    protected boolean refreshing;
    protected CommunityBottomSheet itemActionHelper;
    protected long lastTrackId = 0;
    private PostListAdapter rewardHelper;
    /**
     * Remembers the post and position of a follow tap made while logged out, so the follow can be
     * replayed when LOGIN_STATE_CHANGED arrives.
     */
    private Post pendingFollowPost;
    private int pendingFollowPosition;
    private ImageView sendButton;
    /**
     * Guard against re-entry: fetchPage sets it, handleLoadedData and handleLoadError clear it,
     * and startRefresh and fetchPage return early while it is set.
     */
    private boolean loadingMore;
    private View loadingView;
    private EditText commentInput;
    private View inputTextView;
    private KeyboardLayoutListener keyboardListener;
    /**
     * Created only while it is still null, so it survives view recreation; onDestroyView resets it
     * instead of discarding it.
     */
    private VisibleItemTracker exposureTracker;
    /**
     * Rebuilt in every onViewCreated and set to null in onDestroyView, which is why onResume and
     * onVisibilityChanged check it for null.
     */
    private AdExposureTracker scrollPlayer;
    /**
     * Blocks a second send while a comment request is outstanding; both callbacks clear it.
     */
    private boolean commentSending;
    private ViewGroup commentBar;
    private AutoPlayHelper autoPlayHelper;
    private PopupMenuHelper moreMenuHelper;
    private FrameLayout commentHeader;
    private View inputVoiceView;
    /**
     * Makes sure loadDataIfNeeded runs only on the first onResume; the flag is set even when that
     * call returned early.
     */
    private boolean firstResumed = false;
    private boolean videoPlaying = false;
    /**
     * A reusable buffer for the image viewer, cleared and refilled on every multi-picture tap in
     * onItemMove.
     */
    private ArrayList<String> pictureUrls = new ArrayList<>(8);
    private boolean anonymousComment = false;    /*是否匿名评论*/


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the @Subscribe handlers below get events for
        // the whole life of the fragment, not only while the view exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so initViews and its listeners run
        // only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            initViews();
        }
        // A cached rootView may still be attached to the previous container; returning it without
        // detaching it would throw when the new container adds it.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These helpers are rebuilt on each view creation and released in onDestroyView, unlike
        // the views from initViews, which persist.
        itemActionHelper = new CommunityBottomSheet(rootView, this);
        if (getActivity() != null) {
            // The follow presenter needs an activity; without one, rewardHelper stays null and
            // onAdded does nothing.
            FollowPresenter followPresenter = new FollowPresenter(getActivity());
            followPresenter.setListener(this);
            rewardHelper = new PostListAdapter(followPresenter);
        }
        moreMenuHelper = new PopupMenuHelper(getContext());
        // Needs the recyclerView and adapter from initViews, so it depends on onCreateView having
        // run first. The subclass hook runs before attach, so it can configure the tracker before
        // it starts observing.
        scrollPlayer = new AdExposureTracker(recyclerView, adapter, getLabelList(), getTopicList(), StringCrypto.decryptString(""));
        onScrollPlayerReady(scrollPlayer);
        scrollPlayer.attach();
        scrollPlayer.reportAll();
        if (null == exposureTracker) {
            // Half the screen height is passed as the tracker's threshold; for a 1920 px screen
            // that is 960.
            exposureTracker = new VisibleItemTracker(getLabelList(), getTopicList(), StringCrypto.decryptString(""), CommonUtil.getScreenHeight(getContext()) / 2);
            onExposureTrackerReady(exposureTracker);
        }

        // When the keyboard closes, the comment bar is hidden too, so the bar is only visible
        // while typing. The listener is removed again in onDestroyView.
        keyboardListener = new KeyboardLayoutListener(commentBar) {
            @Override
            public void onKeyboardShown() {

            }

            @Override
            public void onKeyboardHidden() {
                hideCommentBox();
            }
        };
        commentBar.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    /**
     * 初始化视图
     */
    protected void initViews() {
        // Arguments are parsed before any view is set up, so subclass fields such as topPost or
        // topicId are ready when the adapter is configured.
        Bundle args = getArguments();
        if (args != null) {
            parseArguments(args);
        }
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.yu);
        // Pull-to-refresh is disabled and onRefresh is empty; only loading more through the footer
        // drives paging.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView = (SingleListTracerRecyclerView) rootView.findViewById(R.id.sv);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setDotLayoutResId(R.id.hz);
        recyclerView.setTracerListener(this);
        // The fragment is passed twice, once for each listener role the adapter accepts.
        adapter = new PostFeedAdapter<>(getContext(), getHostContext(), this, this);
        adapter.setShowAvatar(false);
        adapter.setKeywordAndSpan(StringCrypto.decryptString(""), 3, 5);
        adapter.setDefaultViewType(15);
        adapter.setSourceName(getCategory());
        adapter.setLabelList(getLabelList());
        adapter.setTopicList(getTopicList());
        recyclerView.setAdapter(adapter);
        commentBar = rootView.findViewById(R.id.t1);
        commentHeader = commentBar.findViewById(R.id.g8);
        inputTextView = commentBar.findViewById(R.id.dw);
        inputVoiceView = commentBar.findViewById(R.id.dx);
        commentInput = commentBar.findViewById(R.id.in);
        sendButton = commentBar.findViewById(R.id.qk);

        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed first, so input of only spaces keeps the send button
                // disabled. Clearing the field with setText("") also fires this and disables it.
                boolean isEmpty = TextUtils.isEmpty(editable.toString().trim());
                sendButton.setEnabled(!isEmpty);
            }
        });

        loadingView = rootView.findViewById(R.id.ud);
        abnormalView = (AbnormalView) rootView.findViewById(R.id.ih);
        new ScrollStateTracker().attachScrollListener(recyclerView, getPageSource());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // exposureTracker is assigned in onViewCreated, after this listener is added, so
                // it is used only once scrolling actually happens.
                exposureTracker.onScrollStateChanged(recyclerView, newState);
                // Lets a hosting detail activity react to list scrolling; other hosts are ignored.
                if (getActivity() instanceof CommunityDetailAct) {
                    ((CommunityDetailAct) getActivity()).onListScrolled();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                exposureTracker.setScrollDirection(dy);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume attempts the initial load; later resumes only resume playback and
        // tracking.
        if (!firstResumed) {
            loadDataIfNeeded();
            firstResumed = true;
        }
        if (videoPlaying && isPageVisible()) {
            VideoPlayManager.resume();
        }
        LikeTracker.LikeRecorder.start();
        if (scrollPlayer != null) {
            scrollPlayer.setEnabled(true);
        }
        // Publishes this page's source tag and lists globally; onTimeChanged reads them back from
        // CategoryInfo, so the page resumed most recently decides what is reported.
        CategoryInfo.set(getSourceTag(), getLabelList(), getTopicList());
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // When the page is hidden, the exposures gathered so far are flushed; when it is shown,
        // the scroll player is switched back on.
        if (!isVisible) {
            if (exposureTracker != null) {
                exposureTracker.flushVisibleItems();
            }
        } else {
            if (scrollPlayer != null) {
                scrollPlayer.setEnabled(true);
            }
        }
    }

    /**
     * 按需加载数据
     */
    private void loadDataIfNeeded() {
        // Needs both a visible page and a ready account; otherwise nothing loads here.
        if (!isPageVisible() || !isAccountReady()) {
            return;
        }
        // Online, the list reloads only when the adapter reports isLoading(). Offline, the pinned
        // post is shown alone if there is one; otherwise the no-network view is shown.
        if (NetworkUtils4.isOnline(getActivity())) {
            if (null != adapter && adapter.isLoading()) {
                reloadData();
            }
        } else {
            boolean fallback = applyPinnedPost();
            if (!fallback) {
                showEmptyState(0);
            }
        }
    }

    private boolean isLoading() {
        return loadingMore;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Loading more always goes through startRequest(false), so onLoadSuccess is not called for
        // later pages.
        startRequest(false);
        StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), StatsReporter2.ReportEvent.create(getLabelList(), getTopicList()));
    }

    /**
     * 重新加载数据
     */
    public void reloadData() {
        // Returns early when the fragment is detached or its view is inactive, so callbacks that
        // arrive late are ignored.
        if (getContext() == null || !isViewActive()) {
            return;
        }
        startRefresh();
    }

    /**
     * 开始刷新
     */
    private void startRefresh() {
        // The same loadingMore guard used by fetchPage, checked here too so the header is not
        // rebuilt during a load.
        if (isLoading()) { //刷新时避免重复调用
            return;
        }
        // All three state setters share abnormalView, so each is called with false to hide it
        // whichever mode was last shown.
        setErrorVisible(false);
        setRetryVisible(false);
        setNoContentVisible(false);
        // The spinner appears only when there is no header content to show and the list has
        // nothing yet; otherwise the headers are shown right away without it.
        if (null == topPost && null == videoFeed && (adapter == null || adapter.isLoading())) {
            setLoadingVisible(true);
        } else {
            setLoadingVisible(false);
        }
        // The list is replaced with just the header items before the request, so the first page
        // later lands after them in reorderInsertItems and handleLoadedData.
        buildFeedList();
        if (scrollPlayer != null) {
            scrollPlayer.reportAll();
        }
        startRequest(true);
    }

    /**
     * 无网络处理置顶帖
     */
    private boolean applyPinnedPost() {
        // Returns true only when a pinned post was shown, which tells loadDataIfNeeded whether to
        // fall back to the no-network view.
        boolean effective = false;
        if (null != adapter && null != topPost) {
            ArrayList<Post> fallbackData = new ArrayList<>();
            currentPostId = topPost.getPostId();
            fallbackData.add(topPost);
            // Replaces the whole list with one item, so any content shown earlier is dropped while
            // offline.
            adapter.replaceItems(fallbackData);
            if (exposureTracker != null) {
                exposureTracker.recordVisibleAt(currentPostId);
            }
            effective = true;
        }
        return effective;
    }

    /**
     * 列表首部固定视频
     */
    private void buildFeedList() {
        if (null != adapter) {
            // Order matters: the video item goes first, then the top post, each wrapped as a
            // FeedItem2. With neither set, replaceItems gets an empty list and clears the adapter.
            ArrayList<FeedItem2> videoData = new ArrayList<>();
            if (videoFeed != null && videoFeed.video != null) { //视频帖子
                currentPostId = videoFeed.video.relatedPostId;
                videoData.add(videoFeed);
                if (videoFeed.isVideo()) {
                    hasVideo = true;
                }
            }

            if (topPost != null) { //置顶Post
                // Whether the top post starts expanded follows the subclass's isPinnedFirst()
                // choice.
                topPost.defaultExpand = isPinnedFirst();
                currentPostId = topPost.getPostId();
                FeedItem2 fe = new FeedItem2();
                fe.post = topPost;
                fe.feeds_type = StringCrypto.decryptString("");
                videoData.add(fe);
            }
            adapter.replaceItems(videoData);
        }
    }

    private void preloadImages(List list) {
        if (getHostContext() == null || list == null) {
            return;
        }
        // Items of other types are skipped; a FeedItem2 warms either its post thumbnail or its
        // video image, depending on what it holds.
        for (Object obj : list) {
            if (obj instanceof Post) {
                final Post item = (Post) obj;
                ImageLoader.load(getHostContext(), item.getThumailUrl());

            } else if (obj instanceof FeedItem2) {
                FeedItem2 item = (FeedItem2) obj;
                if (item.isPost() && item.post != null) {
                    ImageLoader.load(getHostContext(), item.post.getThumailUrl());
                } else if (item.isVideo() && item.video != null) {
                    ImageLoader.load(getHostContext(), item.video.getImageNormal());
                }
            }
        }
    }

    private void startRequest(final boolean isFirstPage) {
        if (getContext() == null || !isViewActive()) {
            return;
        }
        fetchPage(isFirstPage);
    }

    /**
     * 移除重复的视频
     */
    private void removeDuplicateVideo(List<FeedItem2> nextPageList, FeedItem2 videoFeed) {
        // Does nothing for an empty page or when there is no header video to compare against.
        if (nextPageList == null || nextPageList.size() <= 0 || videoFeed == null || videoFeed.video == null) {
            return;
        }
        Iterator<FeedItem2> iterator = nextPageList.iterator();
        while (iterator.hasNext()) {
            FeedItem2 next = iterator.next();
            // Matches on the video's doc id with TextUtils.equals, which treats two null ids as
            // equal. The iterator's remove is used because removing from the list during a
            // for-each loop would throw.
            if (next != null && next.isVideo() && next.video != null
                    && TextUtils.equals(next.video.getDocId(), videoFeed.video.getDocId())) {
                iterator.remove();
            }
        }
    }

    private void fetchPage(final boolean isFirstPage) {
        if (isLoading()) {
            return;
        }
        // Set before the subclass is asked to load, so a second onLoadMore that arrives before the
        // callback returns early.
        loadingMore = true;
        PageLoadCallback<Post> postCallback = new PageLoadCallback<Post>() {
            @Override
            public void onSuccess(List<Post> result, int total, int pages) {
                // When isPinnedFirst and no top post is present, the first result is expanded
                // instead, so exactly one post at the head starts open.
                if (isPinnedFirst()) {
                    if (result.size() > 0 && topPost == null) {
                        result.get(0).defaultExpand = true;
                    }
                }
                handleLoadedData(result, total, pages);
                if (isFirstPage) {
                    onLoadSuccess();
                }
            }

            @Override
            public void onFailure(RequestFailException ex) {
                handleLoadError(ex);
            }
        };

        PageLoadCallback<FeedItem2> videoCallback = new PageLoadCallback<FeedItem2>() {
            @Override
            public void onSuccess(List<FeedItem2> result, int total, int pages) {
                if (isPinnedFirst()) {
                    // The same expand rule for mixed feeds, applied only when the first entry is a
                    // post; duplicates of the header video are then dropped before the page is
                    // merged.
                    if (result.size() > 0 && (result.get(0).isPost() && (result.get(0).post != null) && topPost == null)) {
                        result.get(0).post.defaultExpand = true;
                    }
                }
                removeDuplicateVideo(result, videoFeed);
                handleLoadedData(result, total, pages);
                if (isFirstPage) {
                    onLoadSuccess();
                }
            }

            @Override
            public void onFailure(RequestFailException ex) {
                handleLoadError(ex);
            }
        };
        // Used for comment-based pages: no expand rule and no duplicate removal, only the shared
        // success and failure handling.
        PageLoadCallback<Post> commentCallback = new PageLoadCallback<Post>() {
            @Override
            public void onSuccess(List<Post> result, int total, int pages) {
                handleLoadedData(result, total, pages);
                if (isFirstPage) {
                    onLoadSuccess();
                }
            }

            @Override
            public void onFailure(RequestFailException ex) {
                handleLoadError(ex);
            }
        };
        // The subclass picks which of the three callbacks its request reports to; all three call
        // back into handleLoadedData or handleLoadError.
        loadPageData(currentPage, isFirstPage, postCallback, videoCallback, commentCallback);
    }

    /**
     * Subclasses must request the given page and report through exactly one callback, since each
     * callback clears the loadingMore flag.
     */
    protected abstract void loadPageData(int page, boolean loadFirstPage, PageLoadCallback<Post> listener, PageLoadCallback<FeedItem2> videoListener, PageLoadCallback<Post> commentListener);

    /**
     * Called only after the first page succeeds, not after later pages or failures.
     */
    protected abstract void onLoadSuccess();

    protected abstract void parseArguments(@NonNull Bundle args);

    protected void onExposureTrackerReady(@NonNull VisibleItemTracker tracker) {
        //选择性实现
    }

    protected void onScrollPlayerReady(@NonNull AdExposureTracker tracker) {

    }

    /**
     * Subclasses return true to have the first post start expanded.
     */
    protected boolean isPinnedFirst() {
        return false;
    }

    protected abstract String getCategory();

    protected abstract String getListKey();

    public abstract String getPageSource();

    protected void handleLoadedData(List resultList, int total, int pages) {
        // If the view is already inactive, the page is discarded without clearing loadingMore or
        // changing any view.
        if (!isViewActive()) {
            return;
        }
        loadingMore = false;
        setLoadingVisible(false);
        // An empty result over a list with no content yet shows the no-content view; an empty page
        // after content exists falls through and is appended as nothing.
        if ((null == adapter || adapter.isLoading()) && resultList.isEmpty()) {
            setNoContentVisible(true);
        } else {
            reorderInsertItems(resultList);
            // totalPages is derived from the total argument, not from pages. Example: with
            // adjustPosition returning total 3, after the third page currentPage becomes 3, so 3
            // >= 3 ends loading with no more data.
            currentPage += 1;
            totalPages = adjustPosition(total);
            if (null != adapter) {
                if (adapter.isLoading()) {
                    adapter.replaceItems(resultList);
                } else {
                    // currentPage - 1 is the zero-based index of the page just loaded: the first
                    // page is appended with index 0.
                    adapter.appendItems(resultList, currentPage - 1);
                }
            }
            preloadImages(resultList);
        }
        if (refreshLayout != null) {
            refreshLayout.setEnableAutoLoadMore(true);
        }
        if (refreshLayout != null) {
            if (currentPage >= totalPages) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        if (recyclerView != null) {
            // Posted, so exposure reporting runs after the RecyclerView has laid out the new
            // items.
            recyclerView.post(() -> {
                if (scrollPlayer != null) {
                    scrollPlayer.reportAll();
                }
            });
        }
    }

    /**
     * The default passes the value through; subclasses can override it to change when paging
     * stops.
     */
    protected int adjustPosition(int pages) {
        return pages;
    }

    protected int getLayoutId() {
        return R.layout.g8;
    }

    /**
     * 重置插入帖子位置
     */
    private void reorderInsertItems(List resultList) {
        // Runs only when the adapter holds exactly the one header item, that is, for the first
        // page placed after a video or pinned post. Each insert-list entry moves up one place: [A,
        // B*, C] becomes [B*, A, C], so it sits right after the header.
        if ((null != topPost || videoFeed != null) && (null != adapter && !adapter.isLoading()) && adapter.getItems3().size() == 1) {
            if (!resultList.isEmpty()) {
                if (resultList.get(0) instanceof Post) {
                    for (Post post : (List<Post>) resultList) {
                        if (post != null && post.isInsertList()) {
                            // An item already at index 0 stays put, because there is no earlier
                            // slot to swap with.
                            if (resultList.indexOf(post) != 0) {
                                Collections.swap(resultList, resultList.indexOf(post), resultList.indexOf(post) - 1);
                            }
                        }
                    }
                } else if (resultList.get(0) instanceof FeedItem2) {
                    for (FeedItem2 post : (List<FeedItem2>) resultList) {
                        if (post != null && post.isInsertList()) {
                            if (resultList.indexOf(post) != 0) {
                                Collections.swap(resultList, resultList.indexOf(post), resultList.indexOf(post) - 1);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A fixed default of 270 that subclasses can override.
     */
    protected int getVideoHeight() {
        return 270;
    }

    /**
     * 加载失败
     */
    private void handleLoadError(RequestFailException ex) {
        if (!isViewActive()) {
            return;
        }
        // Clears the guard and stops the footer without marking the end of data, so the user can
        // scroll to try again.
        loadingMore = false;
        setLoadingVisible(false);
        if (refreshLayout != null) {
            refreshLayout.setEnableAutoLoadMore(true);
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        // When offline, the no-network mode is shown through showEmptyState; when online,
        // showNoNetworkState shows the server-error mode.
        if (!NetworkUtils4.isOnline(getActivity())) {
            showEmptyState(1);
        } else {
            showNoNetworkState(1);
        }
    }

    private void showEmptyState(int from) {
        // Only the values 0 and 1 do anything; any other value leaves the views as they are.
        if (from == 0 || from == 1) {
            // When the list already has content, the full-screen view is hidden and at most a
            // toast is shown; only an empty list gets the full-screen no-network view.
            if ((null != adapter && !adapter.isLoading())) {
                setErrorVisible(false);
                if (!silentErrors) {
                    ToastAnimator.showToastRes(AppContext.getContext(), R.string.bt, false);
                }
            } else {
                setErrorVisible(true);
            }
        }
    }

    private void setErrorVisible(boolean visible) {
        if (abnormalView != null) {
            // The mode and retry listener are set even when hiding, so the view keeps whichever
            // state was set last.
            abnormalView.setVisibility(visible ? View.VISIBLE : View.GONE);
            abnormalView.setMode(AbnormalView.TYPE_NO_NETWORK);
            abnormalView.setOnRefreshListener(this::reloadData);
        }
    }

    /**
     * 无内容时显示
     */
    private void setNoContentVisible(boolean visible) {
        if (abnormalView != null) {
            abnormalView.setVisibility(visible ? View.VISIBLE : View.GONE);
            abnormalView.setMode(AbnormalView.TYPE_NO_CONTENT);
            // The no-content view's button routes through CommunitySingleClickListener2 to this
            // fragment.
            abnormalView.setNoContent(getString(R.string.i4), getString(R.string.im),
                    new CommunitySingleClickListener2(this));
        }
    }

    public final void onPublishClick(View view) {
        openPostEditor();
    }

    private void showNoNetworkState(int from) {
        if (from == 0 || from == 1) {
            // Works like showEmptyState but switches to the server-error mode and its own toast
            // text.
            if ((null != adapter && !adapter.isLoading())) {
                setRetryVisible(false);
                if (!silentErrors) {
                    ToastAnimator.showToastRes(AppContext.getContext(), R.string.dv, false);
                }
            } else {
                setRetryVisible(true);
            }
        }
    }

    private void setRetryVisible(boolean visible) {
        if (abnormalView != null) {
            abnormalView.setVisibility(visible ? View.VISIBLE : View.GONE);
            abnormalView.setMode(AbnormalView.TYPE_SERVER_ERROR);
            abnormalView.setOnRefreshListener(this::reloadData);
        }
    }

    protected void setLoadingVisible(boolean visible) {
        if (loadingView == null) {
            return;
        }
        if (visible) {
            // Showing is refused once the list has content, so the spinner only ever covers an
            // empty list; hiding always applies.
            if (null != adapter && !adapter.isLoading()) {
                return;
            }
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void onItemCheckChanged(final Post post, boolean favorite, int position) {
        if (post == null) {
            return;
        }
        // handleLike, inherited from the base class, gets the favorite flag as passed;
        // updateLikeState below always passes false.
        updateCollectState(post, favorite, position);
        NotificationHelper.showReminder(3);
    }

    public void onItemClick(final Post post, int position) {
        if (post == null) {
            return;
        }
        onPostLike(post, position);
    }

    protected void onPostLike(final Post post, int position) {
        updateLikeState(post, position);
        NotificationHelper.showReminder(2);
    }

    private void updateCollectState(Post post, boolean favorite, int position) {
        handleLike(post, favorite, position);
    }

    private void updateLikeState(Post post, int position) {
        handleLike(post, false, position);
    }

    public void onItemInsert(final Post post, final int position) {
        StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildReportEvent(post, position));
    }

    public void onItemViewClick(Post post, int position, View anchorView) {
        showItemMenu(post, position, anchorView);
    }

    protected void showItemMenu(Post post, int position, View anchorView) {
        if (post == null) {
            return;
        }
        // Playback is stopped before any menu opens, whichever menu is chosen.
        VideoPlayManager.release();
        if (isOwnPost(post)) {
            showDeleteDialog(post, position, anchorView);
        } else if (null != itemActionHelper) {
            itemActionHelper.show(post, position, anchorView);
        }
        StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildReportEvent(post, position));
    }

    /**
     * 是否为当前登录用户的帖子
     */
    protected boolean isOwnPost(Post post) {
        // Owner check: the user must be logged in with a known user whose id equals the post's
        // user id.
        return LoginManager.getInstance().isLoggedIn() && null != LoginManager.getInstance().getUser()
                && post.getUserId() == LoginManager.getInstance().getUser().getUserId();
    }

    /**
     * 删除帖子
     */

    protected void showDeleteDialog(final Post post, final int position, View anchorView) {
        if (moreMenuHelper != null) {
            moreMenuHelper.showSinglePopup(anchorView, new PopupMenuHelper.ClickAction() {
                @Override
                public void onSelected() {
                    // The delete request is sent and the row is removed locally right away,
                    // without waiting for the server.
                    ServiceLocator.getInstance().getPreviewModule().deletePost(post.getPostId(), new RequestCallback2() {
                        @Override
                        public void onSuccess() {
                            if (isViewActive()) {
                                // State 1 is handled by onPostEvent as a removal by id, so other
                                // lists holding this post drop it too.
                                EventBus.getDefault().post(new StatusHolder(1, post));
                                // When no content is left after the removal, the hosting activity
                                // is closed.
                                if (adapter == null || adapter.isLoading()) {
                                    getActivity().finish();
                                }
                            }
                        }

                        @Override
                        public void onFailure(RequestFailException ex) {

                        }
                    });
                    if (null != adapter) {
                        adapter.removeItemAt(position);
                    }
                    if (null != recyclerView) {
                        recyclerView.setInterceptEnabled(true);
                    }
                }
            });
        }
    }

    public void onItemIdChanged(Post post, long userId, int position) {
        // A user id of zero or less only logs the click and does not navigate.
        if (userId <= 0) {
            StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildReportEvent(post, position));
            return;
        }
        AppNavigator.openHashTagPost(AppContext.getContext(), userId,
                DelimitedStringList.join(StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString("")),
                StringCrypto.decryptString(""));
        StatsReporter2.logTimedEvent(userId, StringCrypto.decryptString(""), 0);
        StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildReportEvent(post, position));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventType type) {
        switch (type) {
            case IN_APP_BILLING_CHANGED: {
                if (adapter != null) {
                    // Reapplies the adapter's display filter from the current setting and redraws.
                    adapter.setFilteredAndRefresh(AppSettings3.getInstance().isDisplayDisabled());
                }
            }
            break;

            case LOGIN_STATE_CHANGED: {
                reloadData();
                // Replays a follow tapped while logged out. For the item at position 0 in a detail
                // activity, the activity is told the resulting state, which defaults to true when
                // the adapter has no set of followed ids.
                if (null != pendingFollowPost) {
                    onAdded(pendingFollowPost, pendingFollowPosition);
                    if (0 == pendingFollowPosition && getActivity() instanceof CommunityDetailAct) {
                        boolean resultFollowed = true;
                        if (null != adapter && null != adapter.getFollowedUserIds()) {
                            resultFollowed = adapter.getFollowedUserIds().contains(Long.valueOf(pendingFollowPost.getUserId()));
                        }
                        ((CommunityDetailAct) getActivity()).onFollowChanged(pendingFollowPost, pendingFollowPosition, resultFollowed);
                    }
                }
            }
            break;

            case UPDATE_TOPIC_LIST_AFTER_ADD_POST: {
                reloadData();
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TypedPayload event) {
        if (null != event && null != adapter) {
            Comment comment = event.getPayload();
            if (comment == null) {
                return;
            }
            // Type 0 adds a comment and type 1 removes one. Only mode 3 with a non-anonymous
            // comment also shows it inline, which is what sendComment posts.
            if (event.getType() == 0) {
                adapter.updateCommentCount(comment.getPostId(), true);
                if (event.getMode() == 3 && !comment.isAnonymous()) {
                    adapter.addBestComment(comment);
                }
            } else if (event.getType() == 1) {
                adapter.updateCommentCount(comment.getPostId(), false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Releases everything built in onViewCreated; rewardHelper and scrollPlayer are set to
        // null so the null checks elsewhere skip them until the view is rebuilt.
        super.onDestroyView();
        if (null != moreMenuHelper) {
            moreMenuHelper.release();
        }
        if (itemActionHelper != null) {
            itemActionHelper.release();
        }
        if (rewardHelper != null) {
            rewardHelper.release();
            rewardHelper = null;
        }
        ConnectionManager.getInstance().removeListener(StringCrypto.decryptString(""));
        ServiceCleaner.getInstance().clean(StringCrypto.decryptString(""));
        ServiceCleaner.getInstance().clean(StringCrypto.decryptString(""));
        if (videoPlaying) {
            VideoPlayManager.release();
        }
        if (adapter != null) {
            adapter.pauseVideos();
        }
        if (null != exposureTracker) {
            exposureTracker.reset();
        }
        if (scrollPlayer != null) {
            scrollPlayer.detach();
            scrollPlayer = null;
        }
        // Removes the listener added in onViewCreated; otherwise each view recreation would stack
        // another keyboard listener on the cached comment bar.
        if (commentBar != null && keyboardListener != null) {
            commentBar.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingView != null) {
            loadingView.clearAnimation();
            loadingView = null;
        }
        // Matches the register in onCreate; LikeRecorder is stopped here after being started on
        // each resume.
        EventBus.getDefault().unregister(this);
        if (videoPlaying) {
            VideoPlayManager.release();
        }
        LikeTracker.LikeRecorder.stop();
    }

    @Override
    public void onRangeChanged(int fromPosition, int range) {
        // A reminder is shown only when the list has items and the changed range exceeds
        // PAGE_SIZE.
        if (adapter != null && (adapter.getItems3() != null && adapter.getItems3().size() > 0) && range > PAGE_SIZE) {
            NotificationHelper.showReminder(1);
        }
    }

    @Override
    public void onDetached(int position) {

    }

    private void playVideoAt(int position) {
        try {
            // layoutManager.getChildAt takes an index among the currently attached child views, so
            // 0 means the first laid-out row, not adapter item 0.
            if (null != layoutManager && null != layoutManager.getChildAt(position) && layoutManager.getChildAt(position).findViewById(R.id.xg) != null) {
                GSYBaseVideoPlayer videoPlayer = (GSYBaseVideoPlayer) layoutManager.getChildAt(position).findViewById(R.id.xg);
                ImageView playBtn = (ImageView) layoutManager.getChildAt(position).findViewById(R.id.qe);
                // Playback starts only when the current player reports state 0 or 7; in any other
                // state the call does nothing.
                if (videoPlayer != null && videoPlayer.getCurrentPlayer() != null && (videoPlayer.getCurrentPlayer().getCurrentState() == 0 || videoPlayer.getCurrentPlayer().getCurrentState() == 7)) {
                    videoPlayer.startPlayLogic();
                    if (playBtn != null) {
                        playBtn.setVisibility(View.VISIBLE);
                    }
                    if (null != autoPlayHelper) {
                        autoPlayHelper.setPlayingIndex(position);
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoBindEvent(IntWrapper event) {
        if (!isViewActive()) {
            return;
        }
        int position = event.getValue();
        // Only a bind event for position 0 starts playback.
        if (position == 0) {
            playVideoAt(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEvent(StatusHolder event) {
        if (isBlockedState()) {
            return;
        }
        if (!isViewActive()) {
            return;
        }
        // Ignores a null event, a null message, state -1 or a missing adapter. State 1 removes the
        // post by id; states 0 and 2 update its view type.
        if (!(null == event || null == event.getMessage() || event.getState() == -1 || null == adapter)) {
            if (event.getState() == 1) {
                adapter.removePostById(event.getMessage().getPostId());
            } else if (event.getState() == 0 || event.getState() == 2) {
                adapter.viewTypeForPost(event.getMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(TimedFlags event) {
        if (!isViewActive()) {
            return;
        }
        if (!(null == event || null == adapter)) {
            // Only events marked dirty change the adapter. A detail host is then told whether
            // event.time is among the followed ids.
            if (event.dirty) {
                adapter.updateFollowState(event.time, event.pinned);
                if (getActivity() instanceof CommunityDetailAct && null != adapter.getFollowedUserIds()) {
                    boolean resultFollowed = adapter.getFollowedUserIds().contains(event.time);
                    ((CommunityDetailAct) getActivity()).onFollowChanged(event.time, resultFollowed, event.pinned, false);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending autoplay is cancelled before pausing, so a queued start cannot fire while the
        // page is paused.
        if (videoPlaying) {
            if (null != autoPlayHelper) {
                autoPlayHelper.cancelPendingPlay();
            }
            VideoPlayManager.pause();
        }
        LikeTracker.LikeRecorder.pause();
    }

    public void onItemSwipe(final Post post, int position) {
        if (post == null) {
            return;
        }
        ArticleShare.shareArticle(post);
        StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildReportEvent(post, position));
    }

    @Override
    protected String getLogSource() {
        return StringCrypto.decryptString("");
    }

    public void onShareClick(final Post post, int position) {
        if (null != getActivity()) {
            AppNavigator.openPostDetail(getActivity(), post, getPageSource(), StringCrypto.decryptString(""));
        }
        StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildReportEvent(post, position));
    }

    public void onItemEdit(final Post post, int position) {
        if (null != getActivity()) {
            AppNavigator.openPostDetail(getActivity(), post, getPageSource(), StringCrypto.decryptString(""));
        }
        StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildReportEvent(post, position));
    }

    public void onCommentClick(final Post post, int position) {
        if (null != getActivity()) {
            AppNavigator.openPostDetail(getActivity(), post, getPageSource(), StringCrypto.decryptString(""));
        }
        StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildReportEvent(post, position));
    }

    public void onItemMove(Post post, int position) {
        if (null == post || null == getActivity()) {
            return;
        }
        if (null != post.mediaType && !StringCrypto.decryptString("").equals(post.mediaType)) {
            if (StringCrypto.decryptString("").equals(post.mediaType)) {
                // currentSelected is one-based: a value of 1 opens the viewer at index 0. The
                // bounds check requires more pictures than that index before the viewer opens.
                int index = post.currentSelected - 1;
                if (null != post.mediaData && null != post.mediaData.pictures && post.mediaData.pictures.size() > index) {
                    // All picture URLs are passed, so the viewer can page through the whole set
                    // starting at the selected one.
                    pictureUrls.clear();
                    for (PostMediaImage image : post.mediaData.pictures) {
                        pictureUrls.add(image.picture_url);
                    }
                    AppNavigator.openImageViewer(getActivity(), pictureUrls, index);
                }
            } else {
                AppNavigator.openSingleImageViewer(getActivity(), post.getPictureUrl());
            }
        } else {
            AppNavigator.openSingleImageViewer(getActivity(), post.getPictureUrl());
        }
    }

    public void onUserClick(Post post, int position) {
        if (null == post || null == getActivity()) {
            return;
        }
        AppNavigator.openUserHomeWithScore(getActivity(), post.getUserId(), post.rValue, getSourceTag());
        StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildReportEvent(post, position));
    }

    public void onItemBind(Post t, int pos) {

    }

    public void onItemDelete(Post post, int position) {
        if (post == null) {
            return;
        }
        VideoPlayManager.release();
        // If a load-more is in progress while a row is deleted, the footer is finished and closed.
        if (null != refreshLayout && refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
            refreshLayout.closeHeaderOrFooter();
        }
    }

    @Override
    public void onSelected(Post post, int position) {
        if (post != null) {
            ServiceLocator.getInstance().getPreviewModule().blockPost(post.getPostId(), new RequestCallback2() {
                @Override
                public void onSuccess() {
                    // The toast is shown only if the fragment is still attached; on failure the
                    // text depends on whether the user is logged in.
                    if (getContext() != null && isAdded()) {
                        ToastAnimator.showToast(AppContext.getContext(), getContext().getResources().getString(R.string.tk), false);
                    }
                }

                @Override
                public void onFailure(RequestFailException ex) {
                    if (getContext() != null && isAdded()) {
                        ToastAnimator.showToast(AppContext.getContext(), getContext().getResources().getString(LoginManager.getInstance().isLoggedIn() ? R.string.ss : R.string.hn), false);
                    }
                }
            });
            StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildReportEvent(post, position));
        }
    }

    @Override
    public void onAdded(Post post, int position) {
        if (post != null && rewardHelper != null) {
            // The request is sent first, then the local follow flag is flipped without waiting for
            // the result. The broadcast TimedFlags updates every list through onFollowEvent.
            rewardHelper.follow(post);
            post.setFollow(!post.isFollow());
            EventBus.getDefault().post(new TimedFlags(post.getUserId(), post.isFollow(), true));
            NotificationHelper.showReminder(5);
        }
    }

    public void onItemRemove(final Post post, int position) {
        // Logged-out taps store the post and open login; LOGIN_STATE_CHANGED later replays the
        // follow through onAdded.
        if (!LoginManager.getInstance().isLoggedIn()) {
            pendingFollowPosition = position;
            pendingFollowPost = post;
            AppNavigator.openLogin(getActivity(), StringCrypto.decryptString(""));
            return;
        }
        // A post not yet followed is followed at once; a followed one asks for confirmation first.
        // Each branch logs under its own content-type event.
        if (!post.isFollow()) {
            onAdded(post, position);
            StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildReportEvent(post, position));
            if (post.getContentType() == 1) {
                StatsReporter2.logString(StringCrypto.decryptString(""));
            } else {
                StatsReporter2.logString(StringCrypto.decryptString(""));
            }
        } else {
            showUnfollowDialog(post, position);
            StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildReportEvent(post, position));
            if (post.getContentType() == 1) {
                StatsReporter2.logStringValue(StringCrypto.decryptString(""));
            } else {
                StatsReporter2.logStringValue(StringCrypto.decryptString(""));
            }
        }
    }

    @Override
    public void onFollowed(Post post) {

    }

    @Override
    public void onDeselected(Post post, int position) {
        if (post != null) {
            if (adapter != null) {
                // Removes the row, stores the post id as hidden and tells other screens. Autoplay
                // is then given an idle scroll state so it picks the next video after the list
                // shifts.
                adapter.removeItemAt(position);
                HiddenPostStore.addId(post.getPostId());
                EventBus.getDefault().post(EventType.ACTION_POST_HIDE);
            }
            if (null != recyclerView) {
                recyclerView.setInterceptEnabled(true);
            }
            StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildReportEvent(post, position));
            if (null != autoPlayHelper && null != recyclerView) {
                autoPlayHelper.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
            }
        }
    }

    @Override
    public void onRemoved(Post post, int position) {
        if (post != null) {
            // Flips the mark flag and adjusts the count to match, then reuses the like path for
            // handling and the reminder.
            if (post.isMark()) {
                post.setMark(false);
                post.markCountIncrease(false);
            } else {
                post.setMark(true);
                post.markCountIncrease(true);
            }
            onPostLike(post, position);
        }
    }

    @Override
    public void onUnfollowed(Post post) {

    }

    private Post getDisplayPost() {
        if (topPost != null) {
            return topPost;
        }
        if (null != adapter && null != adapter.getItems3() && !adapter.isLoading()
                && adapter.getItems3().get(0) instanceof Post) {
            return (Post) adapter.getItems3().get(0);
        }
        if (videoFeed != null && videoFeed.isPost() && videoFeed.post != null) {
            return videoFeed.post;
        }
        return null;
    }

    private void openPostEditor() {
        if (!LoginManager.getInstance().isLoggedIn()) {
            AppNavigator.openLogin(getActivity(), StringCrypto.decryptString(""));
        } else {
            AppNavigator.openWhiteMultiPostWithText((Context) getActivity(), getPageSource());
        }
    }

    private void showUnfollowDialog(final Post post, final int position) {
        if (!isViewActive()) {
            return;
        }
        UnFollowingDialog dialog = new UnFollowingDialog(getActivity(), post.getName());
        dialog.setListener(new UnFollowingDialog.UnFollowingListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onCancel() {
                // The dialog's cancel path calls onAdded, which toggles the follow state off; the
                // empty onConfirm leaves it unchanged. The full redraw refreshes every row that
                // shows this user.
                onAdded(post, position);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildReportEvent(post, position));
            }

            @Override
            public void onConfirm() {
            }
        });
        dialog.show();
    }

    @Override
    public void onTimeChanged(long time, Tag child) {
        // Category navigation and logging use the globally stored CategoryInfo set in onResume,
        // not this fragment's fields directly.
        AppNavigator.openCategoryDetail(getContext(), child.category_id, child.name, CategoryInfo.getSourceTag());
        StatsReporter2.logTagEvent(true, String.valueOf(time), child, StringCrypto.decryptString(""), CategoryInfo.getLabelList(), CategoryInfo.getTopicList());
    }

    @Override
    public void onStringReceived(String string) {

    }

    @Override
    public void onChildSelected(Comment comment, int position) {
        if (comment == null) {
            return;
        }
        AppNavigator.openUserHome(getContext(), comment.getUserId(), getSourceTag());
    }

    @Override
    public void onAddCommentClick(Post post, int position) {
        // Logged-out users are sent to login instead of the comment box; nothing is remembered to
        // reopen the box afterwards.
        if (LoginManager.getInstance().isLoggedIn()) {
            showCommentBox(post);
            StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildReportEvent(post, position));
        } else {
            AppNavigator.openLogin(getActivity(), StringCrypto.decryptString(""));
        }
    }

    private void showCommentBox(Post post) {
        if (commentBar == null || post == null) {
            return;
        }
        ViewGroup commentTextView = commentBar.findViewById(R.id.ke);
        ImageView anonymousChooseView = commentBar.findViewById(R.id.nn);
        ImageView sendBtn = (ImageView) commentBar.findViewById(R.id.ol);

        // The bar's click listener takes taps on the bar itself; the second send button is hidden
        // so only sendButton sends.
        commentBar.setVisibility(View.VISIBLE);
        commentBar.setOnClickListener(CommunitySingleClickListener4.INSTANCE);
        commentTextView.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.VISIBLE);
        sendBtn.setVisibility(View.GONE);
        // Every opening starts in non-anonymous mode with empty text; clearing the text also
        // disables the send button through the TextWatcher.
        anonymousComment = false;
        setInputMode(anonymousComment);
        commentHeader.setOnClickListener(new CommunitySingleClickListener5(this));
        anonymousChooseView.setOnClickListener(new CommunitySingleClickListener6(this, post));
        refreshUserAvatar();
        commentInput.setText("");
        commentInput.setHint(R.string.dm);
        // Posted, so the keyboard is requested after the bar has become visible and laid out.
        commentBar.post(() -> KeyboardUtils.showKeyboard(commentInput));

        // The send listener is rebound to this post on each opening, so a send always targets the
        // post whose box is open.
        sendButton.setOnClickListener(new CommunitySingleClickListener8(this, post));
    }

    public final void onAnonymousToggle(View view) {
        anonymousComment = !anonymousComment;
        setInputMode(anonymousComment);

    }

    public final void onListClick(View view) {
        onAnonymousToggle(view);
    }

    public final void onCommentTextClick(Post post, View view) {
        openCommentEditor(post);
    }

    public final void onSendClick(Post post, View view) {
        // Sending needs a login; the text is trimmed before it is checked and sent.
        if (LoginManager.getInstance().isLoggedIn()) {
            sendComment(post, commentInput.getText().toString().trim());
        }
    }

    public final void onPostClick(Post post, View view) {
        onSendClick(post, view);
    }

    private void sendComment(final Post post, final String comment) {
        if (commentSending) {
            return;
        }
        // Logged on every tap, even when the trimmed text is empty and nothing is sent.
        StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), StatsReporter2.ReportEvent.create(getLabelList(), getTopicList()));
        final CameraCallbacks service = ServiceLocator.getInstance().getCameraCallbacks();
        if (!TextUtils.isEmpty(comment)) {
            commentSending = true;
            // The anonymous flag and post id travel with the text; commentSending stays set until
            // a callback runs.
            service.configureCapture(anonymousComment, false, -1L, post.getPostId(), 0L, comment, "", "", new ResultCallback5<CommentResponse>() {
                @Override
                public void onSuccess(CommentResponse response) {
                    if (!isViewActive()) {
                        return;
                    }
                    String postId = String.valueOf(post.getPostId());
                    StatsReporter2.logFlaggedText(false, anonymousComment, postId, comment, StringCrypto.decryptString(""), StringCrypto.decryptString(""),
                            StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    long commentId = response.commentId;
                    EventBus.getDefault().post(EventType.REFRESH_ME_STATE);
                    Toast.makeText(AppContext.getContext(), getString(R.string.fp), Toast.LENGTH_SHORT).show();

                    //发表成功之本地插入一条
                    if (commentId > 0 && !TextUtils.isEmpty(commentInput.getText().toString().trim())) {
                        Comment item = new Comment();
                        item.setPostId(post.getPostId());
                        item.setCommentId(commentId);
                        UserSession user = LoginManager.getInstance().getUser();
                        if (null != user && null != user.getDetailUserInfo()) {
                            item.setUserId(user.getDetailUserInfo().getUserId());
                            item.setName(user.getDetailUserInfo().getName());
                            item.setUserPictureUrl(user.getDetailUserInfo().getPictureUrl());
                            item.setText(commentInput.getText().toString().trim());
                            // Times are stored in whole seconds: 5,250 ms becomes 5.
                            item.setCreateTime(System.currentTimeMillis() / 1000);
                            item.setUpdateTime(System.currentTimeMillis() / 1000);
                            item.setAnonymous(anonymousComment ? 1 : 0);
                        }
                        // Type 0 and mode 3 match what the TypedPayload handler needs to raise the
                        // comment count and, when not anonymous, show the comment inline.
                        EventBus.getDefault().post(new TypedPayload(0, item, 3));
                    }
                    commentInput.setText("");
                    KeyboardUtils.hideKeyboard(commentInput);
                    commentSending = false;
                    NotificationHelper.showReminder(4);
                }

                @Override
                public void onFailure(RequestFailException ex) {
                    if (!isViewActive()) {
                        return;
                    }
                    String postId = String.valueOf(post.getPostId());
                    StatsReporter2.logFlaggedText(false, anonymousComment, postId, comment, StringCrypto.decryptString(""), StringCrypto.decryptString(""),
                            StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    Toast.makeText(AppContext.getContext(), getString(R.string.fo), Toast.LENGTH_SHORT).show();
                    commentSending = false;
                }
            });
        }
    }

    private void hideCommentBox() {
        commentBar.setVisibility(View.GONE);
    }

    private void setInputMode(boolean anonymous) {
        if (inputVoiceView == null || inputTextView == null) {
            return;
        }
        // The two input views are exclusive: anonymous mode shows inputTextView and hides
        // inputVoiceView, and the reverse otherwise.
        inputTextView.setVisibility(anonymous ? View.VISIBLE : View.GONE);
        inputVoiceView.setVisibility(anonymous ? View.GONE : View.VISIBLE);
    }

    private void openCommentEditor(Post post) {
        if (post == null || commentInput == null) {
            return;
        }
        // Hands the current draft text and anonymous flag to the full editor, so typing continues
        // where it stopped.
        AppNavigator.openWhiteComment(getActivity(), anonymousComment, null, post, commentInput.getText().toString(), StringCrypto.decryptString(""));
    }

    private void refreshUserAvatar() {
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        UserSession user = LoginManager.getInstance().getUser();
        if (user != null) {
            UserInfo detailUserInfo = user.getDetailUserInfo();
            if (detailUserInfo != null) {
                ImageView avatarView = commentBar.findViewById(R.id.nr);
                View kolBadge = commentBar.findViewById(R.id.pn);
                // The badge is shown only when the KOL state equals 1; the avatar loads with a
                // placeholder drawable.
                kolBadge.setVisibility(detailUserInfo.getKolState() == 1 ? View.VISIBLE : View.GONE);
                ImageLoader.load(getHostContext(), detailUserInfo.getPictureUrl(), R.drawable.qi, avatarView);
            }
        }
    }

    public static final void onBlankClick(View view) {
    }
}
