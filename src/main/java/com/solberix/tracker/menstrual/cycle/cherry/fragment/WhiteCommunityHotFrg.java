/*
 * Shows the hot community feed and wires each post action to a menu, a share, an image viewer or a
 * profile page. When AppSettings.getTopLevel() returns 1, the feed becomes a two-column grid with
 * side margins. onViewCreated builds the bottom sheet and the follow adapter, then adds a scroll
 * listener that updates the atTop flag and calls loadNextPage when the list nears its end.
 * onDestroy releases what onViewCreated built. Several callbacks have empty bodies and do nothing
 * here.
 */
package com.solberix.tracker.menstrual.cycle.cherry.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.ThreadMode;

import app.download.ipc.AppNavigator;
import app.download.ipc.AppSettings;
import app.download.ipc.ArticleShare;
import app.download.ipc.CommunityBottomSheet;
import app.download.ipc.DensityUtils3;
import app.download.ipc.EventType;
import app.download.ipc.FollowListener;
import app.download.ipc.FollowPresenter;
import app.download.ipc.GridSpacingDecoration;
import app.download.ipc.Post;
import app.download.ipc.PostListAdapter;
import app.download.ipc.PostActionListener;
import app.download.ipc.StatsReporter2;
import app.download.ipc.StringCrypto;
import app.download.ipc.ToggleListener;
import app.download.ipc.WhiteCommunityHotClickListener;
import org.greenrobot.eventbus.Subscribe;
import app.download.ipc.Keep;

@Keep
public class WhiteCommunityHotFrg extends CommunityHotFrg implements ToggleListener, PostActionListener, FollowListener {

    private static final String DEFAULT_TEXT =  StringCrypto.decryptString("");

    /**
     * Count of remaining items at or below which the scroll listener asks for the next page.
     */
    private static final int PRELOAD_THRESHOLD = 10;

    /**
     * Follow adapter wrapping a FollowPresenter, created in onViewCreated. It stays null if no
     * activity was attached then, and it is nulled in onDestroy, so each use checks it.
     */
    private PostListAdapter viewTracker;

    /**
     * Bottom sheet shown for posts the user does not own; built in onViewCreated and released in
     * onDestroy.
     */
    private CommunityBottomSheet itemClickHandler;

    /**
     * True while the list cannot scroll further up. It starts true, changes only when the scroll
     * state changes, and isChecked reports it.
     */
    private boolean atTop = true;

    /**
     * Factory returning a new fragment with no arguments.
     */
    public static WhiteCommunityHotFrg loadDataIfVisible() {
        return new WhiteCommunityHotFrg();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.g7;
    }

    /**
     * Favorite clicks do nothing in this feed.
     */
    @Override
    protected void onPostFavoriteClick(Post data, int position) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gets this fragment so the sheet can call back into the listener methods it implements.
        itemClickHandler = new CommunityBottomSheet(rootView, this);
        if (getActivity() != null) {
            // setListener(this) makes this fragment the presenter's FollowListener, whose
            // callbacks are empty below.
            FollowPresenter followHelper = new FollowPresenter(getActivity());
            followHelper.setListener(this);
            viewTracker = new PostListAdapter(followHelper);
        }

        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (recyclerView != null) {
                        // canScrollVertically(-1) is false only when no content lies above, so
                        // atTop becomes true exactly at the top.
                        atTop = !recyclerView.canScrollVertically(-1);
                    }
                    // Load the next page once the list is close to its end
                    if (1 != newState) {
                        if (WhiteCommunityHotFrg.this.recyclerView != null && adapter != null
                                && adapter.getItems3() != null) {
                            int lastVisibleItemPosition = WhiteCommunityHotFrg.this.recyclerView.getLastVisibleItemPosition();
                            // Example: with 40 items and last visible position 31, 40 - 31 = 9 is
                            // at most 10, so a page is requested; at position 25 the gap of 15
                            // does nothing. Each later idle or settling state near the end calls
                            // loadNextPage again.
                            if (adapter.getItems3().size() - lastVisibleItemPosition <= PRELOAD_THRESHOLD) {
                                loadNextPage(false);
                            }
                        }
                    }
                }
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }

    @Override
    protected int getDecorationDp() {
        return 0;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The grid setup applies only when the top level equals 1; any other value keeps the base
        // class layout.
        if (adapter != null && AppSettings.getTopLevel() == 1) {
            adapter.setLayoutMode(19, true);
            adapter.setSourceName(StringCrypto.decryptString(""));
            if (recyclerView != null
                    && recyclerView.getLayoutParams() instanceof SmartRefreshLayout.LayoutParams && getResources() != null) {
                SmartRefreshLayout.LayoutParams params = (SmartRefreshLayout.LayoutParams) recyclerView.getLayoutParams();
                // The same horizontal margin is used on both sides, read from a dimension resource
                // and truncated to whole pixels.
                params.leftMargin = (int) getResources().getDimension(R.dimen.fm);
                params.rightMargin = (int) getResources().getDimension(R.dimen.fm);
                // Setting the params back makes the view lay out again with the new margins.
                recyclerView.setLayoutParams(params);
            }
        }
        if (abnormalView != null) {
            // Clicks on the error view go to WhiteCommunityHotClickListener, which is built with
            // this fragment.
            abnormalView.setOnClickListener(new WhiteCommunityHotClickListener(this));
        }
    }

    /**
     * Reloads through loadData(true); the refresh event below passes false instead.
     */
    public final void onRefreshClick(View view) {
        loadData(true);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        if (AppSettings.getTopLevel() == 1) {
            // Two-column spacing. The last argument falls back to 8 dp in pixels when
            // getResources() is null.
            return new GridSpacingDecoration(2, DensityUtils3.dpToPx(0), true,getResources() == null ? DensityUtils3.dpToPx(8f) : (int) getResources().getDimension(R.dimen.fn));
        } else {
            return super.createItemDecoration();
        }
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context mContext) {
        if (AppSettings.getTopLevel() == 1) {
            // Two spans per row, matching the column count given to the spacing decoration.
            final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // These item types take the full row
                    int type = adapter.getItemViewType(position);
                    // Example: a view type of 13 spans 2 and sits alone in its row, while any
                    // other type, such as 5, spans 1 and shares its row.
                    if (type == 11 || type == 13 ||
                            type == 999) {
                        return 2;
                    }
                    return 1;
                }
            });
            return layoutManager;
        } else {
            return super.createLayoutManager(mContext);
        }
    }

    @Override
    protected int getPageType() {
        return 270;
    }

    @Override
    protected void showPostMenu(Post post, int position, View anchor) {
        // A null post gets no menu and no stats entry.
        if (post == null) return;
        // Own posts open the delete confirmation instead of the sheet. The stats entry below is
        // logged in both cases, even when itemClickHandler is null.
        if (isOwnPost(post)) {
            confirmDeletePost(post, position, anchor);
        } else if (itemClickHandler != null) {
            itemClickHandler.show(post, position, anchor);
        }
        StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildReportParams((Object) post, position));
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first. viewTracker is then nulled so later callbacks skip it.
        super.onDestroy();
        if (itemClickHandler != null) {
            itemClickHandler.release();
        }
        if (viewTracker != null) {
            viewTracker.release();
            viewTracker = null;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventType event) {
        super.onMessageEvent(event);
        switch (event) {
            // Only this event gets extra handling here: a reload with loadData(false).
            case REFRESH_MAIN_INFORMATION_FLOW:
                loadData(false);
                break;
        }
    }

    @Override
    public void onSelected(Post entrance, int position) {
        if (entrance != null) {
            reportPost(entrance, position);
        }
    }

    @Override
    public void onAdded(Post entrance, int position) {
        if (entrance == null) {
            return;
        }
        if (viewTracker != null) {
            // Follow requests go through the adapter built around the FollowPresenter. They are
            // dropped if the adapter was never made or has already been released.
            viewTracker.follow(entrance);
        }
    }

    @Override
    public void onDeselected(Post entrance, int position) {
        if (entrance != null) {
            hidePost(entrance, position);
        }
    }

    @Override
    public void onRemoved(Post entrance, int position) {
        if (entrance == null) {
            return;
        }
        // Flips the mark flag and passes the new value to markCountIncrease, so the count moves in
        // the same direction as the toggle.
        if (entrance.isMark()) {
            entrance.setMark(false);
            entrance.markCountIncrease(false);
        } else {
            entrance.setMark(true);
            entrance.markCountIncrease(true);
        }
        // Redraws the post at its position so the new mark state shows.
        notifyPostChanged(entrance, position);
    }

    @Override
    protected void onPostShareHandled(Post post, int position) {
        if (post == null) {
            return;
        }
        // Shares first, then logs the same stats entry used by the menu.
        ArticleShare.shareArticle(post);
        StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), buildReportParams((Object) post, position));
    }

    @Override
    protected void onPostLongClick(Post post, int position) {
        if (post != null && getActivity() != null) {
            // A long press opens the post's picture in the single-image viewer.
            AppNavigator.openSingleImageViewer(getActivity(), post.getPictureUrl());
        }
    }

    @Override
    protected void onPostTagClick(Post post, int position) {
        if (post != null && getActivity() != null) {
            // Tag clicks open the author's home page, passing rValue and this page's source.
            AppNavigator.openUserHomeWithScore(getActivity(), post.getUserId(),
                    post.rValue, getPageSource());
        }
    }

    @Override
    protected void handleCommentClick(Post post, int position) {
    }

    @Override
    protected void onPostDeleteHandled(Post post, int position) {
    }

    @Override
    protected boolean supportsRefresh() {
        // Reports refresh as unsupported to the base class.
        return false;
    }

    @Override
    public boolean isChecked() {
        // Gives the atTop value from the last scroll state change. Plain onScrolled calls do not
        // update it.
        return atTop;
    }

    @Override
    public void onReset() {
        if (recyclerView != null) {
            // Jumps to the first item without animation. atTop is not changed here.
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Enable and visibility changes need no handling in this feed.
     */
    @Override
    public void onEnabledChanged(boolean enabled) {

    }

    @Override
    public void onVisibleChanged(boolean visible) {

    }

    /**
     * Follow results need no update here, because follow state is not shown in this list.
     */
    @Override
    public void onFollowed(Post entrance) {

    }

    @Override
    public void onUnfollowed(Post entrance) {

    }
}
