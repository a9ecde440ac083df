/*
 * Shows a paged list of comments, fetched in pages of 10 from the notification API, in a
 * RecyclerView inside a SmartRefreshLayout. Pull-to-refresh and retry reload page 1, and load-more
 * fetches currentPage. The flags isLoading and isLoadingMore keep at most one request in flight.
 * Each callback clears its flag and then stops if the page has closed. showState and the
 * set*Visible helpers switch between the list, a loading view and an AbnormalView based on
 * network, login and results. A tap opens the comment author's profile, a long press opens the
 * post, and a login-state event reloads from page 1.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.content.Context;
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

import app.download.ipc.OnLoadMoreListener;
import app.download.ipc.RefreshLayout;
import app.download.ipc.OnRefreshListener;
import app.download.ipc.StringCrypto;
import app.download.ipc.AppNavigator;
import app.download.ipc.IndexedActionListener;
import app.download.ipc.ToastAnimator;
import app.download.ipc.AnalyticsLogger;
import app.download.ipc.EventType;
import org.greenrobot.eventbus.EventBus;
import app.download.ipc.ServiceLocator;
import app.download.ipc.LoginManager;
import app.download.ipc.SessionManager;
import app.download.ipc.NetworkUtils4;
import app.download.ipc.Keep;
import app.download.ipc.CommentBean;
import app.download.ipc.AppContext;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.StatusBarConfig;
import app.download.ipc.RetryClickListener;
import app.download.ipc.HeaderListAdapter;
import org.greenrobot.eventbus.Subscribe;

/**
 * @desc 评论
 */

@Keep(name = "NotificationCommentActivity")
public class NotificationCommentActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, IndexedActionListener {
    private RecyclerView recyclerView;
    private HeaderListAdapter<CommentBean> adapter;
    private AbnormalView abnormalView;
    private LoadingView loadingView;

    private SmartRefreshLayout refreshLayout;

    /**
     * Total page count as last reported by the server, compared against currentPage to decide
     * whether more data exists.
     */
    private int totalPages = 0;
    /**
     * Holds the next page to request, not the last one shown: it is reset to 1 before a first-page
     * load and incremented on each success, so after page 1 loads it is 2.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * isLoading covers first-page loads and isLoadingMore covers load-more; isLoadingAny checks
     * both so neither kind of request starts while the other runs.
     */
    private boolean isLoading;
    private boolean isLoadingMore;

    @Override
    protected TitleBarType getTitleBarType() {
        return TitleBarType.NORMAL_BACK;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b8;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setPageParams(
                StringCrypto.decryptString(""),
                StringCrypto.decryptString(""),
                StringCrypto.decryptString("")
        );
        super.onCreate(savedInstanceState);
        setTitleRes(R.string.lz);
        initViews();

        loadFirstPage();

        StatusBarConfig.with(this)
                .darkFont(true)
                .statusBarColor(R.color.hb)
                .apply();

        // Registration lets onMessageEvent receive login changes; onDestroy unregisters so the bus
        // keeps no reference to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void initViews() {
        refreshLayout = findViewById(R.id.yu);
        // The casts pick which listener interface each call receives, since this activity
        // implements both.
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView = (RecyclerView) findViewById(R.id.sv);
        recyclerView.setLayoutManager(layoutManager);

        // Passing this lets the adapter report item taps to onItemClick and onItemLongClick.
        adapter = new HeaderListAdapter<>(getCurrentActivity(), this);
        recyclerView.setAdapter(adapter);

        // 内容页异常状态
        abnormalView = (AbnormalView) findViewById(R.id.ih);
        // The retry action on the error page restarts from page 1.
        abnormalView.setOnRefreshListener(() -> loadFirstPage());

        // 内容页加载中布局
        loadingView = (LoadingView) findViewById(R.id.ud);
    }

    /**
     * 拉取第一页
     */
    private void loadFirstPage() {
        // A closed page or a request already in flight makes this a no-op, so a refresh during a
        // load-more is dropped.
        if (isPageClosed() || isLoadingAny()) return;

        // Network is checked before login, so being offline shows the no-network state even when
        // logged out.
        if (!NetworkUtils4.isConnected(getApplicationContext())) {
            showState(AbnormalView.TYPE_NO_NETWORK);
            return;
        }

        if (!LoginManager.getInstance().isLoggedIn()) {
            showState(AbnormalView.TYPE_NO_CONTENT);
            return;
        }

        isLoading = true;
        setAbnormalVisible(false);
        // The full-page loading view appears only when the list is empty; a refresh over existing
        // items keeps them on screen.
        if (adapter != null && adapter.getItemCount() == 0) {
            setLoadingVisible(true);
            setListVisible(false);
        }

        currentPage = 1;

        ServiceLocator.getInstance().getNotificationApi().getCommentList(currentPage, pageSize, new PageLoadCallback<CommentBean>() {
            @Override
            public void onSuccess(List<CommentBean> data, int totalPages, int totalNum) {
                // The flag is cleared before the closed check so a late callback never leaves it
                // stuck on.
                isLoading = false;
                if (isPageClosed()) return;

                // 隐藏加载中布局
                setLoadingVisible(false);

                // Example: if totalPages is 3, currentPage becomes 2 and 2 > 3 is false, so
                // load-more stays enabled. If totalPages is 1, 2 > 1 is true and no-more-data is
                // set at once.
                currentPage++;
                NotificationCommentActivity.this.totalPages = totalPages;

                // 设置刷新完成
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    if (currentPage > NotificationCommentActivity.this.totalPages) {
                        refreshLayout.setNoMoreData(true);
                    }
                }

                if (adapter != null) {
                    // setItems is used here, while onLoadMore uses appendItems.
                    adapter.setItems(data);
                }

                // A null or empty first page shows the no-content state and hides the list.
                if (data != null && data.size() > 0) {
                    setAbnormalVisible(false);
                    setListVisible(true);
                } else {
                    showState(AbnormalView.TYPE_NO_CONTENT);
                    setListVisible(false);
                }
            }

            @Override
            public void onFailure(RequestFailException e) {
                isLoading = false;
                if (isPageClosed()) return;

                // 隐藏加载中布局
                setLoadingVisible(false);

                // 刷新完成
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }

                // Connectivity is checked again to choose between the no-network and server-error
                // states.
                if (!NetworkUtils4.isConnected(getCurrentContext())) {
                    showState(AbnormalView.TYPE_NO_NETWORK);
                } else {
                    showState(AbnormalView.TYPE_SERVER_ERROR);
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
        if (isPageClosed() || isLoadingAny()) return;

        isLoadingMore = true;

        // currentPage is not reset here, so this continues after the last page loaded.
        ServiceLocator.getInstance().getNotificationApi().getCommentList(currentPage, pageSize, new PageLoadCallback<CommentBean>() {
            @Override
            public void onSuccess(List<CommentBean> data, int totalPages, int totalNum) {
                isLoadingMore = false;
                if (isPageClosed()) return;

                currentPage++;
                NotificationCommentActivity.this.totalPages = totalPages;

                if (adapter != null) {
                    adapter.appendItems(data);
                }

                if (refreshLayout != null) {
                    // Example: with totalPages 3, loading page 3 moves currentPage to 4, and 4 > 3
                    // ends paging with no more data.
                    if (currentPage > NotificationCommentActivity.this.totalPages) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onFailure(RequestFailException e) {
                isLoadingMore = false;
                if (isPageClosed()) return;

                // 加载更多失败
                if (refreshLayout != null) {
                    // currentPage is not advanced on failure, so the next load-more asks for the
                    // same page again.
                    refreshLayout.finishLoadMore();
                }

                // Items are already loaded here in most cases, so showState shows a toast instead
                // of the full error page.
                if (!NetworkUtils4.isConnected(getCurrentContext())) {
                    showState(AbnormalView.TYPE_NO_NETWORK);
                } else {
                    showState(AbnormalView.TYPE_SERVER_ERROR);
                }
            }
        });
    }

    private boolean isLoadingAny() {
        return isLoading || isLoadingMore;
    }

    @Override
    public void onItemClick(Object o, int position) {

        // Items are cast to CommentBean, the adapter's element type.
        openUserProfile(((CommentBean) o), position);

    }

    @Override
    public void onItemLongClick(Object o, int position) {

        openPost(((CommentBean) o), position);
    }

    /**
     * 根据失败原因显示缺省页面或提示信息
     *
     * @param errorCode 错误码
     */
    private void showState(int errorCode) {
        // Any code other than the three handled below only sets the state on the view.
        if (abnormalView == null) return;

        abnormalView.setState(errorCode);

        switch (errorCode) {
            // No content always shows the page with its own texts and a retry listener.
            case AbnormalView.TYPE_NO_CONTENT:
                abnormalView.setNoContent(getString(R.string.wi), getString(R.string.f2), new RetryClickListener(this));
                abnormalView.setTvFirstTitle(R.string.nv);
                setAbnormalVisible(true);
                break;
            case AbnormalView.TYPE_NO_NETWORK:
            case AbnormalView.TYPE_SERVER_ERROR:
                // Errors take over the page only when nothing is listed; otherwise the items stay
                // and a toast explains the failure.
                if (adapter == null || adapter.isEmpty()) {
                    setAbnormalVisible(true);
                } else {
                    setAbnormalVisible(false);
                    showErrorToast(errorCode);
                }
                break;
        }
    }

    /**
     * 跳转到对应类型的详情帖子
     *
     * @param data 评论数据
     */
    public void openPost(CommentBean data, int position) {
        String eventName;
        // contentType 2 opens an interest post using interestId, and any other value opens a
        // regular post detail. The event name is chosen per branch and logged after navigating.
        if (data.contentType != 2) {
            eventName = StringCrypto.decryptString("");
            AppNavigator.openPostDetail(this, data.getPostId(), getPageName());
        } else {
            eventName = StringCrypto.decryptString("");
            AppNavigator.openInterestPostDetail(this, data.getPostId(), data.interestId, getPageName());
        }

        AnalyticsLogger.logEvent(StringCrypto.decryptString(""), eventName);
    }

    /**
     * 跳转到指定的用户个人主页
     *
     * @param item 评论数据
     */
    public void openUserProfile(CommentBean item, int position) {
        if (item == null) return;

        // 匿名用户处理
        if (item.getAnonymous() == 1) {
            return;
        }
        AppNavigator.openUserHome(this, item.getUserId(), getPageName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventType event) {
        // A reload on any login change covers both directions: loadFirstPage shows no content when
        // the user is logged out.
        if (event == EventType.LOGIN_STATE_CHANGED) {
            loadFirstPage();
        }
    }

    /**
     * 已登录则打开发布页，未登录则跳转登录
     *
     * @param view 按钮点击事件
     */
    public final void onPostClick(View view) {
        // This check uses SessionManager, while loadFirstPage checks LoginManager.
        if (SessionManager.getInstance().isLoggedIn()) {
            AppNavigator.openPublishPage((Context) this, getPageName());
        } else {
            AppNavigator.openLogin(getCurrentContext(), StringCrypto.decryptString(""));
        }
    }


    /**
     * 设置是否显示异常Page
     *
     * @param visible visible
     */
    private void setAbnormalVisible(boolean visible) {
        if (abnormalView != null) {
            abnormalView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // Showing the error page also ends any pull-to-refresh spinner that is still running.
        if (visible && refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 显示错误提示
     *
     * @param errorCode errorCode
     */
    private void showErrorToast(int errorCode) {
        // The no-network code gets its own message; every other code uses the generic one.
        if (errorCode == AbnormalView.TYPE_NO_NETWORK) {
            ToastAnimator.showToastRes(AppContext.get(), R.string.bt, false);
        } else {
            ToastAnimator.showToastRes(AppContext.get(), R.string.dv, false);
        }
    }

    /**
     * 设置加载布局是否显示
     *
     * @param visible true:显示,false:隐藏
     */
    private void setLoadingVisible(boolean visible) {
        if (loadingView != null) {
            loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置列表是否显示
     *
     * @param visible visible
     */
    private void setListVisible(boolean visible) {
        // This hides the whole refresh layout, so pull gestures are unavailable while the list is
        // hidden.
        if (refreshLayout != null) {
            refreshLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
