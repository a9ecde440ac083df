/*
 * Shows a list of interest topics, lets the user pick some, and sends each change of selection to
 * the content service. onCreate tints the status bar, builds the views and starts a load. The load
 * either shows the no-network view, or shows a loading view while a service callback fills the
 * adapter, records hot topics and a timestamp, or shows a server-error view. Small helpers toggle
 * the loading view and the shared abnormal view, and static accessors let the anonymous callbacks
 * reach private members. Leaving the screen posts an event if the adapter reports changes.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.drarivel.gbmx_community.api.bean.TopicsInterestBean;
import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.AbnormalView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.LoadingView;

import java.util.HashMap;
import java.util.List;

import kotlin.TypeCastException;

import app.download.ipc.AppContext;
import app.download.ipc.AppPrefs;
import app.download.ipc.ContentApi;
import app.download.ipc.ContentService;
import org.greenrobot.eventbus.EventBus;
import app.download.ipc.EventLogger2;
import app.download.ipc.FlagHolder;
import app.download.ipc.GroupListAdapter;
import app.download.ipc.MediaListResponse;
import app.download.ipc.NetworkUtils4;
import org.jetbrains.annotations.NotNull;
import android.support.annotation.Nullable;
import app.download.ipc.ResultCallback5;
import app.download.ipc.ServiceLocator;
import app.download.ipc.StatusBarConfig;
import app.download.ipc.StringCrypto;
import app.download.ipc.ToastAnimator;
import kotlin.jvm.internal.Intrinsics;

public final class TopicsSelectedActivity extends BaseActivity {
    /**
     * Created in initView and read by the selection listener, the load callback and onBackPressed;
     * onBackPressed throws if this is still null.
     */
    private GroupListAdapter adapter;
    private LoadingView loadingView;
    /**
     * A single view reused for the no-network and server-error states; each show method resets its
     * type and refresh action.
     */
    private AbnormalView abnormalView;
    private RecyclerView recyclerView;

    @Override
    @NotNull
    protected BaseActivity.BackStyle getBackStyle() {
        return BaseActivity.BackStyle.NORMAL_BACK;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarConfig.with(this).statusBarDarkFont(true).init();
        // initView must run before loadInterests, because the load toggles loadingView and
        // abnormalView, and initView is where they are looked up.
        initView();
        loadInterests();
    }

    private void initView() {
        View viewFill = findViewById(R.id.zn);
        Intrinsics.checkNotNull(viewFill, StringCrypto.decryptString(""));
        FrameLayout.LayoutParams fillLp = (FrameLayout.LayoutParams) viewFill.getLayoutParams();
        if (fillLp == null) {
            throw new TypeCastException(StringCrypto.decryptString(""));
        }
        // Pushes the filler view down by the status bar height, so the content below it starts
        // under the status bar.
        fillLp.topMargin = StatusBarConfig.getStatusBarHeight(this);
        viewFill.setLayoutParams(fillLp);

        loadingView = (LoadingView) findViewById(R.id.ue);
        abnormalView = (AbnormalView) findViewById(R.id.a3);
        findViewById(R.id.o3).setOnClickListener(new BackClickListener(this));

        // Every change of selection immediately posts the full selected set through postSelection;
        // nothing waits until the user leaves.
        adapter = new GroupListAdapter(getActivityContext());
        if (adapter != null)
            adapter.setListener(new GroupListAdapter.SelectionListener() {
                @Override
                public final void onSelectionChanged() {
                    TopicsSelectedActivity.this.postSelection();
                }
            });

        recyclerView = (RecyclerView) findViewById(R.id.sv);
        if (recyclerView != null)
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    private void loadInterests() {
        // When offline, no request is made; the no-network view is shown with a refresh action
        // that runs this method again.
        if (!NetworkUtils4.isConnected(this.getApplicationContext())) {
            showNetworkError(true);
        } else {
            showLoading(true);
            ServiceLocator locator = ServiceLocator.getInstance();
            Intrinsics.checkNotNull(locator, StringCrypto.decryptString(""));
            ContentService contentService = locator.getContentService();
            contentService.fetchInterests(0, ContentApi.INTERESTS, null, AppPrefs.getRequestParams(), 0, new ResultCallback5<MediaListResponse>() {
                @Override
                public void onFailure(@Nullable RequestFailException failException) {
                    TopicsSelectedActivity.showLoadFailure(TopicsSelectedActivity.this, true);
                }

                @Override
                public void onSuccess(@Nullable MediaListResponse value) {
                    TopicsSelectedActivity.hideStates(TopicsSelectedActivity.this);
                    GroupListAdapter adapter = TopicsSelectedActivity.getAdapter(TopicsSelectedActivity.this);
                    if (adapter != null)
                        adapter.setData(value != null ? value.subscribed : null, value != null ? value.interests : null);
                    // Stores the time of this load in whole seconds; long division truncates, so
                    // 5,999 ms becomes 5.
                    AppPrefs.setLastPopupTime(System.currentTimeMillis() / 1000L);
                    // A null response passes nulls both to the adapter and here, so no topics are
                    // marked.
                    TopicsSelectedActivity.applyInterests(TopicsSelectedActivity.this, value != null ? value.interests : null);
                }
            });
        }
    }

    /**
     * Sets a keyed preference flag for each topic whose isHot returns true. A null list does
     * nothing, and non-hot topics are never unset, so the flags only accumulate.
     */
    private void markHotTopics(List<? extends TopicsInterestBean> topics) {
        if (topics != null) {
            for (TopicsInterestBean topic : topics) {
                if (topic.isHot()) {
                    AppPrefs.setKeyedFlag(topic.id);
                }
            }
        }

    }

    private void postSelection() {
        ServiceLocator locator = ServiceLocator.getInstance();
        Intrinsics.checkNotNull(locator, StringCrypto.decryptString(""));
        ContentService contentService = locator.getContentService();
        // Copies the adapter's selected ids into a new ArrayList, so the service gets its own
        // list; when there is no adapter, null is sent.
        contentService.updateInterests(adapter != null ? new java.util.ArrayList<>(adapter.getSelectedIds()) : null, null);
    }

    @Override
    public void onBackPressed() {
        Boolean flag = null;
        if (adapter != null) {
            flag = adapter.hasChanges();
        }

        // With a null adapter, Intrinsics.throwNpe throws here, so neither the event nor
        // super.onBackPressed runs.
        if (flag == null) {
            Intrinsics.throwNpe();
        }

        if (flag) {
            // Posts a FlagHolder carrying false on the default EventBus, but only when the adapter
            // reports changes.
            EventBus.getDefault().post(new FlagHolder(false));
        }

        EventLogger2.logEvent(StringCrypto.decryptString(""));
        super.onBackPressed();
    }

    private void showNetworkError(boolean error) {
        // These are Android View visibility values: 0 is VISIBLE and 8 is GONE.
        int visibility = 0;
        if (error) {
            ToastAnimator.showToastRes((Context) AppContext.getContext(), R.string.bt, false);
            // Showing the error hides the loading view, so the two are not visible together on
            // this path.
            this.showLoading(false);
        }

        if (this.abnormalView != null) {
            this.abnormalView.setVisibility(!error ? 8 : visibility);
        }

        // The type and the refresh listener are set even when hiding, so the view is ready the
        // next time it is shown.
        if (this.abnormalView != null) {
            this.abnormalView.setType(AbnormalView.TYPE_NO_NETWORK);
        }

        if (this.abnormalView != null) {
            this.abnormalView.setOnRefreshListener((AbnormalView.OnRefreshListener) (new AbnormalView.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    TopicsSelectedActivity.reloadInterests(TopicsSelectedActivity.this);
                }
            }));
        }

    }

    /**
     * Drives the server-error state used when the request fails. With true, it shows a toast,
     * hides the loading view and shows the abnormal view with a retry that reloads; with false, it
     * only hides the abnormal view.
     */
    private void showEmptyState(boolean show) {
        int visibility = 0;
        if (show) {
            ToastAnimator.showToastRes((Context) AppContext.getContext(), R.string.dv, false);
            showLoading(false);
        }

        if (abnormalView != null) {
            if (!show) {
                visibility = 8;
            }
            abnormalView.setVisibility(visibility);
        }

        if (abnormalView != null) {
            abnormalView.setType(AbnormalView.TYPE_SERVER_ERROR);
        }

        if (abnormalView != null) {
            abnormalView.setOnRefreshListener(new AbnormalView.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    TopicsSelectedActivity.this.loadInterests();
                }
            });
        }

    }

    private void showLoading(boolean error) {
        int visibility = 0;
        if (error) {
            // With true, this first hides the abnormal view through showNetworkError(false). That
            // call does not come back here, so the two methods do not recurse.
            showNetworkError(false);
        }

        if (loadingView != null) {
            if (!error) {
                visibility = 8;
            }

            loadingView.setVisibility(visibility);
        }

    }

    /**
     * After a successful load, hides both the abnormal view and the loading view.
     */
    private void hideStates() {
        showEmptyState(false);
        showLoading(false);
    }

    /**
     * This and the static methods below let code outside the class body, such as the anonymous
     * callbacks above, reach private members without widening their visibility.
     */
    public static final void applyInterests(TopicsSelectedActivity activity, @Nullable List topics) {
        activity.markHotTopics(topics);
    }

    public static final void setAdapter(TopicsSelectedActivity activity, @Nullable GroupListAdapter adapter) {
        activity.adapter = adapter;
    }

    public static final void showLoadFailure(TopicsSelectedActivity activity, boolean show) {
        activity.showEmptyState(show);
    }

    @Nullable
    public static final GroupListAdapter getAdapter(TopicsSelectedActivity activity) {
        return activity.adapter;
    }

    public static final void hideStates(TopicsSelectedActivity activity) {
        activity.hideStates();
    }

    public static final void reloadInterests(TopicsSelectedActivity activity) {
        activity.loadInterests();
    }

    public static final void submitSelection(TopicsSelectedActivity activity) {
        activity.postSelection();
    }

    private HashMap _$_findViewCache;

    /**
     * Looks each view up once and caches it by id. A lookup that finds no view is stored as null,
     * and because a null get counts as a miss, it is retried on the next call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Empties the cache, so later lookups call findViewById again; does nothing if nothing was
     * ever cached.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.bf;
    }

}
