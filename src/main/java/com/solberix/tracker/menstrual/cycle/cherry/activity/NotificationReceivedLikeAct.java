/*
 * Shows a paged list of like notifications the signed-in user has received, loaded from the
 * notification service ten at a time into a RecyclerView inside a pull-to-refresh layout.
 * loadFirstPage replaces the list with page 1, and onLoadMore appends the page at pageIndex. Both
 * share the refreshing and loadingMore flags through isBusy, so a new trigger is dropped while a
 * request is pending, and each success advances pageIndex and stores the reported page count.
 * showState shows the AbnormalView for empty, offline or failed states, or a toast when items are
 * already on screen. Tapping an item opens its post, and a login-state event reloads page 1.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.AbnormalView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.download.ipc.AnalyticsLogger;
import app.download.ipc.AppContext;
import app.download.ipc.AppNavigator;
import app.download.ipc.EmptyViewClickListener;
import app.download.ipc.EventDispatcher;
import app.download.ipc.EventType;
import app.download.ipc.HeaderListAdapter;
import app.download.ipc.IndexedActionListener;
import app.download.ipc.Keep;
import app.download.ipc.LikeNotification;
import app.download.ipc.LoginManager;
import app.download.ipc.NetworkUtils4;
import app.download.ipc.OnLoadMoreListener;
import app.download.ipc.OnRefreshListener;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.RefreshLayout;
import app.download.ipc.ServiceLocator;
import app.download.ipc.SessionManager;
import app.download.ipc.StatusBarConfig;
import app.download.ipc.StringCrypto;
import app.download.ipc.ToastAnimator;
import org.greenrobot.eventbus.Subscribe;

@Keep(name = "NotificationReceivedLikeAct")
public class NotificationReceivedLikeAct extends BaseActivity
        implements OnLoadMoreListener, OnRefreshListener, IndexedActionListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private AbnormalView abnormalView;
    private HeaderListAdapter<LikeNotification> adapter;
    private LoadingView loadingView;
    /**
     * Set while a first-page request is pending. Both callbacks clear it before their destroyed
     * check, so it is reset in every outcome and isBusy cannot stay stuck.
     */
    private boolean refreshing;
    /**
     * Plays the same role as refreshing for load-more requests. Together the two flags make isBusy
     * drop pull-to-refresh and load-more triggers while any request is running.
     */
    private boolean loadingMore;
    /**
     * Total pages reported by the last successful response. It stays 0 until the first success.
     */
    private int pageCount = 0;
    /**
     * Next page to request. loadFirstPage resets it to 1 and every success increments it. With
     * pages = 3 it becomes 2 after the first load, then 3 and 4 after two load-mores, and 4 > 3
     * marks the end.
     */
    private int pageIndex = 1;
    /**
     * Fixed page size passed on every request.
     */
    private int pageSize = 10;

    @Override
    public void onItemLongClick(Object item, int position) {
        onNotificationSelected((LikeNotification) item, position);
    }

    /**
     * The cast relies on the adapter passing LikeNotification items; any other item type throws
     * ClassCastException.
     */
    @Override
    public void onItemClick(Object item, int position) {
        openNotification((LikeNotification) item, position);
    }

    @Override
    protected TitleMode getTitleMode() {
        return TitleMode.NORMAL_BACK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initPageInfo(StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        super.onCreate(savedInstanceState);
        setPageTitle(R.string.m0);
        initViews();
        // The first load starts before the event subscription. A login change arriving later
        // triggers a reload through onMessageEvent, and isBusy drops that reload if the first
        // request is still pending.
        loadFirstPage();
        StatusBarConfig.with(this).darkFont(true).statusBarColor(R.color.hb).apply();
        // Pairs with unregister in onDestroy. Without this registration, onMessageEvent never
        // fires.
        EventDispatcher.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventDispatcher.getInstance().unregister(this);
    }

    /**
     * Looks up the views and wires this activity as the refresh, load-more and item listener. It
     * must run before loadFirstPage, because that method's helpers silently skip their work while
     * these fields are still null.
     */
    private void initViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.yu);
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView = (RecyclerView) findViewById(R.id.sv);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new HeaderListAdapter<>(getActivityContext(), this);
        recyclerView.setAdapter(adapter);

        abnormalView = (AbnormalView) findViewById(R.id.ih);
        // The retry action on the error view reruns the first-page load, which checks network and
        // login again.
        abnormalView.setOnRefreshListener(() -> loadFirstPage());
        loadingView = (LoadingView) findViewById(R.id.ud);
    }

    /**
     * The early-outs run in order. A destroyed or busy activity does nothing, no network shows
     * state 1, and a signed-out user gets state 0 (the no-content view) without any request being
     * sent.
     */
    private void loadFirstPage() {
        if (isActivityDestroyed() || isBusy()) {
            return;
        }

        if (!NetworkUtils4.isNetworkAvailable(getApplicationContext())) {
            showState(1);
            return;
        }

        if (!LoginManager.getInstance().isLoggedIn()) {
            showState(0);
            return;
        }

        // The flag is set before the request starts, so a second trigger during it is ignored.
        refreshing = true;
        setAbnormalVisible(false);

        // Only an empty list switches to the full-screen loading view. When items are showing, the
        // pull-to-refresh spinner alone shows progress, and the old items stay until setItems
        // replaces them.
        if (null != adapter && adapter.getItemCount() == 0) {
            setLoadingVisible(true);
            setRefreshVisible(false);
        }

        pageIndex = 1;
        ServiceLocator.getInstance().getNotificationService().loadReceivedLikes(pageIndex, pageSize,
                new PageLoadCallback<LikeNotification>() {
                    @Override
                    public void onSuccess(List<LikeNotification> likes, int pages, int total) {
                        refreshing = false;

                        if (isActivityDestroyed()) {
                            return;
                        }

                        setLoadingVisible(false);
                        // After page 1 this leaves pageIndex at 2, which is the page onLoadMore
                        // asks for next.
                        pageIndex++;
                        pageCount = pages;

                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                            // A result with 0 or 1 pages leaves pageIndex at 2, above the count,
                            // so load-more is switched off right away.
                            if (pageIndex > pageCount) {
                                refreshLayout.setNoMoreData(true);
                            }
                        }

                        if (null != adapter) {
                            adapter.setItems(likes);
                        }

                        // A null or empty page is handled the same as having no likes: the
                        // no-content view is shown and the list is hidden.
                        if (null != likes && likes.size() > 0) {
                            setAbnormalVisible(false);
                            setRefreshVisible(true);
                        } else {
                            showState(0);
                            setRefreshVisible(false);
                        }
                    }

                    @Override
                    public void onFailure(RequestFailException exception) {
                        refreshing = false;

                        if (isActivityDestroyed()) {
                            return;
                        }

                        setLoadingVisible(false);

                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                        }

                        // Network is checked again on failure. This separates an offline failure
                        // (state 1) from any other request failure (state 2).
                        if (!NetworkUtils4.isNetworkAvailable(getContext())) {
                            showState(1);
                        } else {
                            showState(2);
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        loadFirstPage();
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Only the destroyed and busy checks run here; network and login are checked in
        // loadFirstPage alone.
        if (isActivityDestroyed() || isBusy()) {
            return;
        }

        loadingMore = true;
        // Requests the page at pageIndex as it stands, without resetting it.
        ServiceLocator.getInstance().getNotificationService().loadReceivedLikes(pageIndex, pageSize,
                new PageLoadCallback<LikeNotification>() {
                    @Override
                    public void onSuccess(List<LikeNotification> likes, int pages, int total) {
                        loadingMore = false;

                        if (isActivityDestroyed()) {
                            return;
                        }

                        pageIndex++;
                        pageCount = pages;

                        if (null != adapter) {
                            // appendItems keeps the earlier pages and adds this one at the end.
                            adapter.appendItems(likes);
                        }

                        if (null != refreshLayout) {
                            // When the incremented index passes the page count, the footer
                            // switches to the no-more-data state and further load-more stops.
                            // Otherwise the spinner just finishes.
                            if (pageIndex > pageCount) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onFailure(RequestFailException exception) {
                        loadingMore = false;

                        if (isActivityDestroyed()) {
                            return;
                        }

                        // On failure pageIndex is left unchanged, so the next load-more retries
                        // the same page.
                        if (null != refreshLayout) {
                            refreshLayout.finishLoadMore();
                        }

                        if (!NetworkUtils4.isNetworkAvailable(getContext())) {
                            showState(1);
                        } else {
                            showState(2);
                        }
                    }
                });
    }

    /**
     * contentType 2 routes to the interest post screen, which also needs interestId; every other
     * value opens a plain post. The referrer picked in each branch is then logged as the analytics
     * value. The position argument is not used.
     */
    public void openNotification(LikeNotification like, int position) {
        String referrer;
        if (like.contentType != 2) {
            referrer = StringCrypto.decryptString("");
            AppNavigator.openPostDetail(this, like.postId, getPageSource());
        } else {
            referrer = StringCrypto.decryptString("");
            AppNavigator.openInterestPostDetail(this, like.postId, like.interestId, getPageSource());
        }

        AnalyticsLogger.logEvent(StringCrypto.decryptString(""), referrer);
    }

    /**
     * Runs on the main thread, so it may touch views. Only LOGIN_STATE_CHANGED causes a reload,
     * and that reload still passes through loadFirstPage's busy and login checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventType event) {
        if (event == EventType.LOGIN_STATE_CHANGED) {
            loadFirstPage();
        }
    }

    private boolean isBusy() {
        return refreshing || loadingMore;
    }

    /**
     * Type 0 always shows the no-content view, with its texts and a button listener built with
     * this activity. Types 1 and 2 show the error view only when the adapter is missing or empty.
     * With items on screen, the list stays and showToast reports the error instead.
     */
    private void showState(int type) {
        if (null == abnormalView) {
            return;
        }

        abnormalView.showType(type);

        switch (type) {
            case 0:
                setAbnormalVisible(true);
                abnormalView.setNoContent(getString(R.string.wi),
                        getString(R.string.f2),
                        new EmptyViewClickListener(this));
                abnormalView.setTvFirstTitle(R.string.nv);
                break;
            case 1:
            case 2:
                if (null == adapter || adapter.isEmpty()) {
                    setAbnormalVisible(true);
                } else {
                    setAbnormalVisible(false);
                    showToast(type);
                }
                break;
        }
    }

    /**
     * Handles the no-content button. With a session it opens the community screen, otherwise the
     * login screen.
     */
    public final void onEmptyButtonClick(View v) {
        if (SessionManager.getInstance().hasSession()) {
            AppNavigator.openCommunity(this, getPageSource());
        } else {
            AppNavigator.openLogin(getContext(), StringCrypto.decryptString(""));
        }
    }

    /**
     * Showing the view also ends any running pull-to-refresh, so the spinner never keeps spinning
     * behind an empty or error state. Hiding the view leaves the refresh layout alone.
     */
    private void setAbnormalVisible(boolean visible) {
        if (null != abnormalView) {
            abnormalView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        if (visible) {
            if (null != refreshLayout) {
                refreshLayout.finishRefresh();
            }
        }
    }

    private void showToast(int errorType) {
        // Type 1 (offline) uses one string resource, and every other type uses the second.
        if (errorType == 1) {
            ToastAnimator.showToastRes(AppContext.get(), R.string.bt, false);
        } else {
            ToastAnimator.showToastRes(AppContext.get(), R.string.dv, false);
        }
    }

    private void setLoadingVisible(boolean visible) {
        if (null != loadingView) {
            loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void setRefreshVisible(boolean visible) {
        if (null != refreshLayout) {
            refreshLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void onNotificationSelected(LikeNotification like, int position) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b8;
    }

}
