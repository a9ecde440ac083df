package com.solberix.tracker.menstrual.cycle.cherry.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.community.PostListFrg;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.AppNavigator;
import app.download.ipc.CommunityClickListener;
import app.download.ipc.CommunityFeedClickListener;
import app.download.ipc.CommunityRefreshClickListener;
import app.download.ipc.FeedItem2;
import app.download.ipc.LoginManager;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.Post;
import app.download.ipc.ServiceLocator;

/**
 * The community tab: the feed's posts, newest first, with a button to write a post and one to load again.
 */
public class CommunityFrg extends PostListFrg {

    /** The page name the feeds hand to a post's detail when it is opened from the community tab. */
    public static final String SOURCE_PAGE = "community";
    /** The community tab's feed now shown (this tab has one feed: the page itself). */
    public static String currentTab = SOURCE_PAGE;

    public static CommunityFrg newInstance() {
        return new CommunityFrg();
    }

    @Override
    protected void onCreateHeader(LinearLayout header) {
        Button write = new Button(header.getContext());
        write.setText(R.string.p8_write_post);
        write.setOnClickListener(new CommunityClickListener(this));
        Button refresh = new Button(header.getContext());
        refresh.setText(R.string.p8_refresh);
        refresh.setOnClickListener(new CommunityRefreshClickListener(this));
        header.addView(write);
        header.addView(refresh);
    }

    @Override
    protected void loadPage(final int page, final PageLoadCallback<Post> callback) {
        ServiceLocator.getInstance().getPreviewModule().fetchFeed(page, PAGE_SIZE, 1, 0,
                new PageLoadCallback<FeedItem2>() {
                    @Override
                    public void onFailure(RequestFailException e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onSuccess(List<FeedItem2> items, int pages, int total) {
                        List<Post> list = new ArrayList<>();
                        for (FeedItem2 item : items) {
                            if (item.isPost() && item.post != null) {
                                list.add(item.post);
                            }
                        }
                        callback.onSuccess(list, pages, total);
                    }
                });
    }

    @Override
    protected void bindRow(View row, TextView author, TextView likes, Post post, int position) {
        super.bindRow(row, author, likes, post, position);
        row.setOnClickListener(new CommunityFeedClickListener(this));
    }

    /** A feed row (its tag is its position): the post's detail. */
    public void handleFeedClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof Integer && (Integer) tag < posts.size()) {
            openPost(posts.get((Integer) tag));
        }
    }

    /** Write a post; signed out, the login screen opens first. */
    public void handleClick(View view) {
        if (getContext() == null) {
            return;
        }
        if (!LoginManager.getInstance().isLoggedIn()) {
            AppNavigator.openLogin(getContext(), "");
        } else {
            AppNavigator.openWhiteMultiPost(getContext());
        }
    }

    public void handleRefreshClick(View view) {
        reload();
    }
}
