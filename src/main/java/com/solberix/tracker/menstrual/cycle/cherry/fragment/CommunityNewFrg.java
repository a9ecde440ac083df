/*
 * Shows a paged feed of community posts in a refreshable list, fetching pages through the preview
 * module of ServiceLocator and reporting exposures, clicks and menu actions. initViews builds the
 * refresh layout, the list and its adapter once; requestRefresh reloads page 1 and replaces the
 * rows, and requestLoadMore appends following pages until currentPage passes totalPages. The
 * isRefreshing and isLoadingMore flags let only one fetch run at a time, and each callback checks
 * isAdded and isPageActive before touching views. One AbnormalView is shared by the empty,
 * network-error and server-error states. EventBus events, registered in onCreate and unregistered
 * in onDestroy, keep the rows in step with login, billing, local posts and hidden posts.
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

import app.download.ipc.ImageLoader;
import app.download.ipc.DensityUtils;
import app.download.ipc.OnLoadMoreListener;
import app.download.ipc.RefreshLayout;
import app.download.ipc.OnRefreshListener;
import app.download.ipc.StringCrypto;
import app.download.ipc.AppNavigator;
import app.download.ipc.FirstItemTopDecoration;
import app.download.ipc.ItemEventListener;
import app.download.ipc.StringCallback2;
import app.download.ipc.AppSettings;
import app.download.ipc.ToastAnimator;
import app.download.ipc.StatsReporter2;
import app.download.ipc.PopupMenuHelper;
import app.download.ipc.ScrollStateTracker;
import app.download.ipc.CommaSeparatedStore;
import app.download.ipc.ExposureTracker;
import app.download.ipc.PromoTracker;
import app.download.ipc.EventType;
import app.download.ipc.EventBus;
import app.download.ipc.ServiceLocator;
import app.download.ipc.LoginManager;
import app.download.ipc.NetworkUtils4;
import app.download.ipc.NewCommunityClickListener;
import app.download.ipc.Keep;
import app.download.ipc.Post;
import app.download.ipc.Comment;
import app.download.ipc.Tag;
import app.download.ipc.AppContext;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.RequestCallback2;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.PostFeedAdapter;
import app.download.ipc.AppSettings3;
import app.download.ipc.StatusHolder;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own listener for the adapter's item events, the refresh layout's refresh and
 * load-more, the list's position tracer and string callbacks, so every callback lands on this
 * instance.
 */
@Keep
public class CommunityNewFrg extends BasePostFeedFrg implements TracerRecyclerView.PositionListener, OnLoadMoreListener, OnRefreshListener, ItemEventListener<Post>, StringCallback2 {
   /**
    * Built in initViews; the exposure listeners pass it to ExposureTracker to work out which rows
    * are on screen.
    */
   protected TracerRecyclerView recyclerView;
   /**
    * Null until initViews runs, and callbacks or bus events can arrive before then, so most uses
    * check it first.
    */
   protected PostFeedAdapter adapter = null;
   private View loadingView;
   protected AbnormalView abnormalView;
   private View headerView;
   private SmartRefreshLayout refreshLayout;
   /**
    * Set from the total of each successful refresh and compared against currentPage as a page
    * count. It starts at 0, so a load-more before the first refresh succeeds sees 1 > 0 and ends
    * at once with no more data.
    */
   private int totalPages = 0;
   /**
    * Next page to request. A refresh sets it to 1 and leaves 2 on success; each load-more success
    * adds one. With total 3, pages 2 and 3 load, currentPage becomes 4, and the next load-more
    * stops.
    */
   private int currentPage = 1;
   private int pageSize = 20;
   /**
    * A refresh that yields fewer rows than this starts a load-more at once, so a short first page
    * does not leave a nearly empty screen.
    */
   private int minItemCount = 4;
   /**
    * The error handlers accept either this value or loadMoreMode and act the same for both.
    */
   private int refreshMode = 0;
   private int loadMoreMode = 1;
   /**
    * Set before a fetch and cleared first thing in its callbacks, ahead of the isAdded check, so a
    * reply that comes after detach still releases the guard.
    */
   private boolean isRefreshing;
   private boolean isLoadingMore;
   /**
    * 1 when AppSettings.getTopLevel() is 1, otherwise 0; sent with every fetch.
    */
   private int contentType = 0;
   /**
    * Kept across view re-creation so onCreateView reuses the same tree, adapter and listeners.
    */
   protected View rootView;
   private long lastClickTime = 0;
   /**
    * Post ids, as strings, already reported when their detail page was opened; created in
    * onCreate.
    */
   private LinkedList<String> shownPostIds;
   /**
    * Created in onViewCreated and released in onDestroyView; the menu methods do nothing while it
    * is null.
    */
   private PopupMenuHelper actionGuard;
   private ScrollStateTracker scrollTracker;
   /**
    * Inflated only the first time onCreateView runs.
    */
   protected int getLayoutId() {
       return R.layout.g6;
   }
   /**
    * Reports the post and its row position to StatsReporter2 under a fixed key.
    */
   public void onItemExpose(Post entity, int p) {
      StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildReportEvent((Object) entity,  p));
   }
   public void onItemView(Post entity, int p) {}
   public void onItemRemove(Post entity, int p) {
       handleItemRemove(entity, p);
   }
   public void onItemLike(Post entity, int p) {
        onItemLikeInternal(entity, p);
   }
   public void onItemFavorite(Post entity, int p) {
        onItemFavoriteInternal(entity, p);
   }
   public void onItemShare(Post entity, int p) {
        onItemShareInternal(entity, p);
   }
   public void onItemAction(Post entity, int p) {
       handleItemAction(entity, p);
   }
   public void onItemPressed(Post entity, int p) {
       handleItemPressed(entity, p);
   }
   /**
    * Each override below forwards to another method of this class: click to press, view click to
    * the item menu, delete to remove, edit to report, insert to expose, move to like, swipe to
    * favorite, press to share, release to view, tap to the detail page.
    */
   @Override
   public void onItemClick(Post entity, int p) {
       onItemPressed(entity, p);
   }
   @Override
   public void onItemViewClick(Post entity, int p, View v) {
       onItemMenuClick(entity, p, v);
   }
   @Override
   public void onItemIdChanged(Post entity, long id, int p) {
       onItemIdEvent(entity, id, p);
   }
   @Override
   public void onItemCheckChanged(Post entity, boolean checked, int p) {
       onItemToggle(entity, checked, p);
   }
   @Override
   public void onItemDelete(Post entity, int p) {
       onItemRemove(entity, p);
   }
   @Override
   public void onItemEdit(Post entity, int p) {
       onItemReport(entity, p);
   }
   @Override
    public void onItemInsert(Post entity, int p) {
         onItemExpose(entity, p);
    }
    @Override
    public void onItemMove(Post entity, int p) {
         onItemLike(entity, p);
    }
    @Override
    public void onItemSwipe(Post entity, int p) {
         onItemFavorite(entity, p);
    }
    @Override
    public void onItemPress(Post entity, int p) {
         onItemShare(entity, p);
    }
    @Override
    public void onItemRelease(Post entity, int p) {
         onItemView(entity, p);
    }
    @Override
    public void onItemTap(Post entity, int p) {
         openPostDetail(entity, p);
    }
    public void onItemLongClick(Post entity, int p) {
         onItemAction(entity, p);
    }
   public void onItemIdEvent(Post entity, long p1, int p2) {}
   public void onItemReport(Post entity, int position) {
        onItemReportInternal(entity, position);
   }
   @Override
   public void onItemBind(Post post, int position) {}
   /**
    * Empty hooks that subclasses may override for share, like, favorite, report, long-press
    * action, remove and press.
    */
   protected void onItemShareInternal(Post data, int position) {}
   protected void onItemLikeInternal(Post data, int position) {}
   protected void onItemFavoriteInternal(Post data, int position) {}
   protected void onItemReportInternal(Post data, int position) {}
   protected void handleItemAction(Post data, int position) {}
   protected void handleItemRemove(Post data, int position) {}
   /** A post's row changed in place (e.g. its mark): draws it again. */
   protected void notifyPostChanged(Post data, int position) {
       if (adapter != null) adapter.notifyItemChanged(position);
   }
   protected void handleItemPressed(Post data, int position) {}
   @Override
   public void onChildSelected(Comment comment, int position) {}
   @Override
   public void onDetached(int position) {}
   @Override
   public void onRangeChanged(int first, int last) {}
   @Override
   public void onTimeChanged(long id, Tag tag) {}
   @Override
   public void onStringReceived(String text) {}
   @Override
   protected String getPageName() {
       return StringCrypto.decryptString("");
   }
   /**
    * Passed to every fetch; -1 here, and subclasses may override it to ask for another category.
    */
   protected int getCategoryId() {
       return -1;
   }
   public static CommunityNewFrg newInstance() {
      return new CommunityNewFrg();
   }
  /**
   * Converts getItemSpacing from dp to pixels, 16 dp by default, for the decoration.
   */
  protected RecyclerView.ItemDecoration createItemDecoration() {
      return new FirstItemTopDecoration(DensityUtils.dpToPx((float) getItemSpacing()));
  }
   /**
    * A vertical linear list unless a subclass overrides it.
    */
   protected RecyclerView.LayoutManager createLayoutManager(Context context) {
      return new LinearLayoutManager(context);
   }
  @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Registered here rather than with the view, so events arrive while no view exists; the
      // handlers check isActive and the adapter before acting.
      EventBus.getInstance().register(this);
      shownPostIds=new LinkedList<>();
   }
  @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // initViews runs only with the first inflation, so later calls return the same views with
      // their adapter and scroll state.
      if (rootView == null) {
         rootView = inflater.inflate(getLayoutId(), container, false);
         initViews();
      }
      // The cached view may still be attached to the previous container; a view with a parent
      // cannot be added to another, so it is detached before being returned.
      ViewGroup parent = (ViewGroup) rootView.getParent();
      if (parent != null) {
         parent.removeView(rootView);
      }
      setTabTitles(new String[]{StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString("")});
      // Keyed by a fixed string and removed by the same key in onDestroyView; the listener hands
      // the visible range and the list to the tracker.
      ExposureTracker.getInstance().addListener(StringCrypto.decryptString(""), (first, last) -> {
   ExposureTracker.getInstance().trackExposure(recyclerView, first, last);
});
      return rootView;
   }
   @Override
    protected void onVisibilityChanged(boolean v) {
        super.onVisibilityChanged(v);
        if (v) {
            ExposureTracker.getInstance().setPageName(StringCrypto.decryptString(""));
            ExposureTracker.getInstance().setRangeListener((first, last) -> {
            ExposureTracker.getInstance().dispatchRange(first, last);
        });
        }
    }
    @Override
   public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      actionGuard = new PopupMenuHelper(getContext());
   }
    protected void initViews() {
        int topLevel = AppSettings.getTopLevel();
        contentType = 0;
        if (topLevel == 1) {
           contentType = 1;
        }
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.yu);
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        // Pull-down refresh is turned off, so refreshes come from the calls in this class;
        // load-more stays on.
        refreshLayout.setEnableRefresh(false);
        RecyclerView.LayoutManager layoutManager = createLayoutManager(getContext());
        recyclerView = (TracerRecyclerView) rootView.findViewById(R.id.sv);
        recyclerView.setDotLayoutResId(R.id.hz);
        recyclerView.setTracerListener(this);
        recyclerView.setLayoutManager(layoutManager);
        // Each visible-range change from the list is forwarded to whatever range listener the
        // tracker holds.
        recyclerView.setTracerListener3((firstVisible, lastVisible) -> {
        ExposureTracker.getInstance().notifyRangeListener(firstVisible, lastVisible);});
        // Backed by the base class's item list, with this fragment passed as both listeners.
        adapter = new PostFeedAdapter(getContext(), getItemList(), this, this);
        adapter.setKeywordAndSpan(StringCrypto.decryptString(""), 4, 5);
        recyclerView.setAdapter(adapter);
        loadingView = rootView.findViewById(R.id.ud);
        headerView = rootView.findViewById(R.id.jv);
        abnormalView = (AbnormalView) rootView.findViewById(R.id.ih);
        // Starts in the no-content state until a fetch result decides what to show.
        abnormalView.setState(AbnormalView.TYPE_NO_CONTENT);
        // consumes clicks so they do not reach the list below
        abnormalView.setOnClickListener(NewCommunityClickListener.INSTANCE);
        scrollTracker = new ScrollStateTracker();
        scrollTracker.attachScrollListener(recyclerView, StringCrypto.decryptString(""));
  }
   protected int getItemSpacing() {
      return 16;
   }
  @Override
   public void setUserVisibleHint(boolean b) {
      super.setUserVisibleHint(b);
      if (b) {
         onVisibleChanged(true);
      }
   }
   /**
    * Needs both the view and the data ready. Online, it fetches only when an adapter exists and
    * adapter.isLoading() returns true, first showing the header if isStale; offline, it goes
    * straight to the network-error handling.
    */
   private void onVisibleChanged(boolean isStale) {
      if (!isViewReady() || !isDataReady()) return;
      if (NetworkUtils4.isOnline(getActivity())) {
         if (adapter == null || !adapter.isLoading()) return;
         if (isStale) {
            toggleHeaderView(true);
         }
         requestRefresh(true);
      } else {
         handleRefreshError(refreshMode);
      }
   }
  /**
   * True while either kind of fetch is in flight; both fetch paths return early on it.
   */
  private boolean isChecked() {
    return isRefreshing || isLoadingMore;
    }
    @Override
   public void onRefresh(RefreshLayout refreshLayout) {
      requestRefresh(true);
      StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), StatsReporter2.ReportEvent.create(getEventValues(), getEventExtras()));
   }
    @Override
   public void onLoadMore(RefreshLayout refreshLayout) {
      requestLoadMore(true);
      StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), StatsReporter2.ReportEvent.create(getEventValues(), getEventExtras()));
   }
    /**
     * Skips the fetch when there is no context, the fragment is not added or the page is not
     * active.
     */
    protected void requestRefresh(boolean showErrorOnFail) {
        if (getContext() == null || !isAdded() || !isPageActive()) {
        return;
        }
        onEnabledChanged(showErrorOnFail);
    }
  private void onEnabledChanged(boolean showErrorOnFail) {
        if (isChecked()) {
            return;
        }
        isRefreshing = true;
        // The three state calls run in this order; each also sets the shared view's state, so the
        // view ends in the no-content state, hidden.
        showNetworkError(false);
        showLoadError(false);
        showEmptyState(false);
        toggleLoadingView(true);
        // The no-more-data mark is cleared only when the caller asks, so a refresh can later allow
        // load-more again.
        if (refreshLayout != null && showErrorOnFail) {
            refreshLayout.resetNoMoreData();
        }
        // A refresh always restarts from page 1.
        currentPage = 1;
        ServiceLocator.getInstance().getPreviewModule().fetchPosts(
                null,
                currentPage,
                pageSize,
                0,
                true,
                getCategoryId(),
                contentType,
                0,
                new PageLoadCallback<Post>() {
            @Override
            public void onSuccess(List<Post> items, int total, int pageSize) {
                // Cleared before the isAdded check, so a load-more started below is not blocked by
                // isChecked.
                isRefreshing = false;
                if (!isAdded() || !isPageActive()) return;
                        toggleLoadingView(false);
                        toggleHeaderView(false);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                        }
                        // After page 1 loads the next request is page 2.
                        currentPage++;
                        totalPages = total;
                        if (adapter != null) {
                            adapter.replaceItems(items);
                        }
                        // When adapter.isLoading() is false the empty state is hidden, and if
                        // fewer than four rows came back the next page is fetched at once; for
                        // example, 3 rows on page 1 start a load of page 2.
                        if (adapter != null && !adapter.isLoading()) {
                            showEmptyState(false);
                            if (adapter.getItems3() != null && adapter.getItems3().size() < minItemCount) {
                                requestLoadMore(true);
                            }
                        } else {
                            // Also reached when there is no adapter.
                            showEmptyState(true);
                        }
                        // Both events go out on every success; the failure path sends the first
                        // with a fail event instead.
                        EventBus.getInstance().post(EventType.REFRESH_MAIN_INFORMATION_FLOW_FINISH);
                        EventBus.getInstance().post(EventType.REFRESH_MAIN_INFORMATION_FLOW_FINISH_SUCCESS);
                        prefetchCovers(items);
            }
            @Override
            public void onFailure(RequestFailException e) {
                        isRefreshing = false;
                        if (!isAdded() || !isPageActive()) return;
                        toggleLoadingView(false);
                        toggleHeaderView(false);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // Offline failures get the network-error handling; online failures get the
                        // server-error handling.
                        if (!NetworkUtils4.isOnline(getActivity())) {
                            handleRefreshError(refreshMode);
                        } else {
                            handleLoadMoreError(refreshMode);
                        }
                        EventBus.getInstance().post(EventType.REFRESH_MAIN_INFORMATION_FLOW_FINISH);
                        EventBus.getInstance().post(EventType.REFRESH_MAIN_INFORMATION_FLOW_FINISH_FAIL);
            }
        });
  }
  /**
   * Hands each post's cover URL to ImageLoader.prefetch with the item list; does nothing when
   * either list is null.
   */
  private void prefetchCovers(List<Post> items) {
        if (getItemList() == null || items == null) return;
        for (Post item : items) {
            ImageLoader.prefetch(getItemList(), item.getCoverUrl());
        }
  }
  protected void requestLoadMore(boolean showErrorOnFail) {
        if (getContext() == null || !isAdded() || !isPageActive()) {
            return;
        }
        loadNextPage(showErrorOnFail);
    }

 private void loadNextPage(boolean showErrorOnFail) {
        if (isChecked()) {
            return;
        }
        // Past the last page, the layout is told there is no more data and no request is sent.
        if (currentPage > totalPages) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        isLoadingMore = true;
        ServiceLocator.getInstance().getPreviewModule().fetchPosts(
                null,
                currentPage,
                pageSize,
                0,
                true,
                getCategoryId(),
                contentType,
                0,
                new PageLoadCallback<Post>() {
            @Override
            public void onSuccess(List<Post> items, int total, int pageSize) {
                        isLoadingMore = false;
                        if (!isAdded() || !isPageActive()) return;
                        // Incremented before appending, so currentPage - 1 is the page just
                        // loaded: a request for page 2 leaves currentPage at 3 and appends as page
                        // 2.
                        currentPage++;
                        if (adapter != null) {
                            adapter.appendItems(items, currentPage - 1);
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                        prefetchCovers(items);
              }
            @Override
            public void onFailure(RequestFailException e) {
                        isLoadingMore = false;
                        if (!isAdded() || !isPageActive()) return;
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                        // Load-more failures are reported only when the caller asked; the layout
                        // is finished either way.
                        if (showErrorOnFail) {
                            if (!NetworkUtils4.isOnline(getActivity())) {
                                handleRefreshError(loadMoreMode);
                            } else {
                                handleLoadMoreError(loadMoreMode);
                            }
                        }
            }
        });
    }
  /**
   * When an adapter exists and adapter.isLoading() is false, the error view is hidden and a short
   * toast is shown; otherwise the full network-error view covers the list.
   */
  private void handleRefreshError(int mode) {
       if (mode == refreshMode || mode == loadMoreMode) {
           if (adapter != null && !adapter.isLoading()) {
               showNetworkError(false);
               ToastAnimator.showToastRes(AppContext.getAppContext(), R.string.bt, false);
           } else {
               showNetworkError(true);
           }
       }
   }
   /**
    * Sets the network state and a retry that refreshes even when hiding, so the view's last state
    * is whichever state call ran last.
    */
   private void showNetworkError(boolean show) {
       if (abnormalView != null) {
           abnormalView.setVisibility(show ? View.VISIBLE : View.GONE);
           abnormalView.setState(AbnormalView.TYPE_NO_NETWORK);
           abnormalView.setOnRefreshListener(() -> {
           requestRefresh(true);
       });
       }
   }
   /**
    * Showing is skipped when an adapter exists and adapter.isLoading() is false, or while the
    * header is visible; hiding always applies.
    */
   private void toggleLoadingView(boolean show) {
      if (loadingView == null) return;
      if (show) {
         if (adapter != null && !adapter.isLoading()) return;
         if (headerView != null && headerView.getVisibility() == View.VISIBLE) return;
         loadingView.setVisibility(View.VISIBLE);
      } else {
         loadingView.setVisibility(View.GONE);
      }
   }
   /**
    * Showing is skipped when an adapter exists and adapter.isLoading() is false; hiding always
    * applies.
    */
   private void toggleHeaderView(boolean show) {
      if (show && adapter != null && !adapter.isLoading()) return;
      setViewVisibility(headerView, show);
   }
   /**
    * Fills the no-content text from two string resources and makes its button open the publish
    * page.
    */
   private void showEmptyState(boolean show) {
       if (abnormalView != null) {
           abnormalView.setVisibility(show ? View.VISIBLE : View.GONE);
           abnormalView.setState(AbnormalView.TYPE_NO_CONTENT);
           abnormalView.setNoContent(getString(R.string.i4), getString(R.string.im), v -> openPublishPage());
       }
   }
  /**
   * Same choice as handleRefreshError, but with the server-error view and its own toast.
   */
  private void handleLoadMoreError(int mode) {
       if (mode == refreshMode || mode == loadMoreMode) {
           if (adapter != null && !adapter.isLoading()) {
               showLoadError(false);
               ToastAnimator.showToastRes(AppContext.getAppContext(), R.string.dv, false);
           } else {
               showLoadError(true);
           }
       }
   }
   private void showLoadError(boolean show) {
       if (abnormalView != null) {
           abnormalView.setVisibility(show ? View.VISIBLE : View.GONE);
           abnormalView.setState(AbnormalView.TYPE_SERVER_ERROR);
           abnormalView.setOnRefreshListener(() -> {
           requestRefresh(true);
       });
       }
   }
    /**
     * Forwards to onItemChecked in the base class.
     */
    public void onItemToggle(final Post data, final boolean enabled, final int position) {
        onItemChecked(data, enabled, position);
     }
    public void onItemMenuClick(final Post data, final int position, final View v) {
       showItemMenu(data, position, v);
    }
    /**
     * The user's own post gets the delete confirmation; any other post gets a popup whose confirm
     * hides the post and whose cancel reports it.
     */
    protected void showItemMenu(final Post data, final int position, final View v) {
        if (actionGuard == null || data == null) return;
        if (isOwnPost(data)) {
            confirmDelete(data, position, v);
        } else {
            actionGuard.showActionPopup(v, new PopupMenuHelper.ConfirmActions() {
                @Override
                public void onConfirm() {
                   hidePost(data, position);
                }
                @Override
                public void onCancel() {
                    reportPost(data, position);
                }
            });
        }
        // Logged when the menu opens, not when a choice is made.
        StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildReportEvent((Object)data, position));
   }
    /**
     * Own only when logged in with a user object whose id equals the post's user id.
     */
    protected boolean isOwnPost(Post data) {
        return LoginManager.getInstance().isLoggedIn() && LoginManager.getInstance().getUser() != null && data.getUserId() == LoginManager.getInstance().getUser().getUserId();
    }
    /**
     * On confirm, the delete request is sent and the row at the position captured when the menu
     * opened is removed at once, without waiting for the reply; both reply callbacks are empty.
     */
    protected void confirmDelete(Post data, int position, View v) {
          if (actionGuard != null) {
            actionGuard.showSinglePopup(v, () -> {
              ServiceLocator.getInstance().getPreviewModule().deletePost(data.getPostId(), new RequestCallback2() {
                  @Override
                  public void onSuccess() {}
                  @Override
                  public void onFailure(RequestFailException e) {}
              });
              if (adapter != null) {
                  adapter.removeItemAt(position);
              }
            });
          }
    }
  protected void reportPost(Post data, int position) {
       ServiceLocator.getInstance().getPreviewModule().reportPostRequest(data.getPostId(), new RequestCallback2() {
        @Override
           public void onSuccess() {
           // The reply can arrive after detach, so it returns before touching resources.
           if (getContext() == null || !isAdded()) return;
           ToastAnimator.showToast(AppContext.getAppContext(), getContext().getResources().getString(R.string.tk), false);
        }
        @Override
           public void onFailure(RequestFailException e) {
           if (getContext() == null || !isAdded()) return;
            // The failure text depends on whether the user is logged in.
            ToastAnimator.showToast(
                    AppContext.getAppContext(),
                    getContext().getResources().getString(LoginManager.getInstance().isLoggedIn() ? R.string.ss : R.string.hn),
                    false
            );
        }
      });
      StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildReportEvent((Object) data,  position));
    }
  /**
   * Removes the row, stores the id in CommaSeparatedStore and posts ACTION_POST_HIDE, which
   * onMessageEvent here also receives; these steps run only when an adapter exists, while the log
   * below always runs.
   */
  protected void hidePost(Post data, int position) {
      if (adapter != null) {
         adapter.removeItemAt(position);
         CommaSeparatedStore.addId(data.getPostId());
         EventBus.getInstance().post(EventType.ACTION_POST_HIDE);
      }
        StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildReportEvent((Object) data,  position));
  }
  /** A click on the state view (no content, error): taken, so it does not reach the list below. */
  public static void onEmptyClick(View view) {
  }
  /** The empty state's button: write a post (CommunityNewClickListener). */
  public final void handleClick(View view) {
      openPublishPage();
  }
  /**
   * Logged-out users go to login first; logged-in users go to the post editor.
   */
  private void openPublishPage() {
      if (!LoginManager.getInstance().isLoggedIn()) {
         AppNavigator.openLogin(getActivity(), StringCrypto.decryptString(""));
      } else {
         AppNavigator.openWhiteMultiPost(getActivity());
      }
   }
    /**
     * Ignores null posts and taps that isClickAllowed rejects.
     */
    public void openPostDetail(final Post data, final int position) {
        if (data == null || !isClickAllowed()) {
            return;
        }
        // While the shared flag is set, the promo config is synced and the flag cleared, so the
        // sync runs once until something sets the flag again.
        if (ExposureTracker.enabled) {
            PromoTracker.syncConfig();
            ExposureTracker.enabled = false;
        }
        StatsReporter2.logKeyValue(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        try {
            // Opens the detail page only when the first row is a Post, with request code 100,
            // which onActivityResult checks, plus the current paging so the detail page knows
            // where the feed stands.
            if (adapter != null && adapter.getItems3() != null && !adapter.getItems3().isEmpty() && adapter.getItems3().get(0) instanceof Post) {
                AppNavigator.openCommunityDetailForResultWithPost(getActivity(), position, currentPage, this.totalPages, false, data, 100, StringCrypto.decryptString(""), CommunityFrg.SOURCE_PAGE);
            }
            // Each post id is sent to StatsReporter2 at most once per fragment instance.
            if (!shownPostIds.contains(String.valueOf(data.getPostId()))) {
                shownPostIds.add(String.valueOf(data.getPostId()));
                StatsReporter2.sendPost(buildReportEvent(data, position));
            }
        } catch (Exception e) {
            // Errors are reported, not thrown, so the range reset below still runs.
            ErrorReporter2.report(e);
        }
        if (recyclerView != null) {
            // Clears the tracked visible range while the detail page is in front.
            ExposureTracker.getInstance().dispatchRange(ExposureTracker.NO_POSITION, ExposureTracker.NO_POSITION);
        }
    }
   // rejects a click that follows the previous one within 500 ms
   private boolean isClickAllowed() {
      if (System.currentTimeMillis() - lastClickTime > 500) {
         lastClickTime = System.currentTimeMillis();
         return true;
      }
      // A rejected tap also moves the timestamp, so steady fast tapping stays blocked: taps at 0,
      // 400 and 800 ms pass only the first, since 800 - 400 is 400.
      lastClickTime = System.currentTimeMillis();
      return false;
   }
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only request 100 with result 200 and data counts; the returned Post is handed back to the
      // adapter.
      if (requestCode == 100 && resultCode == 200 && data != null) {
          final Post comment = (Post) data.getSerializableExtra(StringCrypto.decryptString(""));
          if (comment != null && adapter != null) {
              adapter.viewTypeForPost( comment);
          }
      }
   }
    /**
     * Runs on the main thread and is ignored while the fragment is not active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
   public void onMessageEvent(EventType event) {
      if (!isActive()) return;
      switch (event) {
         case LOGIN_STATE_CHANGED:
           requestRefresh(true);
          break;
          case IN_APP_BILLING_CHANGED:
              if (adapter != null) {
                  // Passes the current display setting to the adapter, which filters and redraws.
                  adapter.setFilteredAndRefresh(AppSettings3.getInstance().isDisplayDisabled());
              }
          break;
          case UPDATE_QUESTION_FROM_LOCAL:
              if (adapter != null) {
                  // When adapter.isLoading() is true the whole feed is refetched; otherwise the
                  // latest local post is put in front.
                  if (adapter.isLoading()) {
                      requestRefresh(true);
                  } else {
                      adapter.prependLatestPost( false, true);
                  }
              }
          break;
          case ACTION_POST_HIDE:
              if (adapter != null) {
                  // Reloads the hidden ids, drops matching rows and redraws the list.
                  adapter.resetHiddenIds();
                  adapter.removeHiddenAndRefresh();
                  adapter.notifyDataSetChanged();
              }
          break;
          case UPDATE_QUESTION_FROM_LOCAL_ANONYMOUS:
              if (adapter != null ) {
                  // Unlike the case above, the latest post is put in front even after a refresh is
                  // started.
                  if (adapter.isLoading()) {
                      requestRefresh(true);
                  }
                  adapter.prependLatestPost(  false, true);
              }
         break;
         default:
          break;
      }
   }
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onPostEvent(StatusHolder holder) {
      if (isResumed()) return;
      if (!isActive() || holder == null || holder.getMessage() == null || holder.getState() == -1 || adapter == null) return;
        if (holder.getState() == 1) {
            adapter.removePostById(holder.getMessage().getPostId());
            if (adapter.isLoading()) {
                showEmptyState(true);
            }
        } else if (holder.getState() == 0 || holder.getState() == 2) {
            adapter.viewTypeForPost( holder.getMessage());
        }
   }
   @Override
   public void onDestroyView() {
      // The view tree stays cached in rootView; only the popup helper and the exposure listener
      // added in onCreateView are let go.
      super.onDestroyView();
      if (actionGuard != null) {
         actionGuard.release();
      }
      ExposureTracker.getInstance().removeListener(StringCrypto.decryptString(""));
   }
   @Override
   public void onDestroy() {
      super.onDestroy();
      // Paired with the register call in onCreate, so no events reach a destroyed fragment.
      EventBus.getInstance().unregister(this);
   }

}
