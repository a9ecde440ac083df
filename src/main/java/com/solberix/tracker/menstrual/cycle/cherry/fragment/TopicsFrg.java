package com.solberix.tracker.menstrual.cycle.cherry.fragment;

import android.widget.Button;
import android.widget.LinearLayout;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.community.PostListFrg;

import app.download.ipc.AppNavigator;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.Post;
import app.download.ipc.ServiceLocator;
import app.download.ipc.TopicsFirstClickListener;
import app.download.ipc.TopicsSecondClickListener;

/**
 * The topics tab: the posts of one topic (all topics when none is set; MainActivity sets one from a deep link),
 * with a button to load again and one to pick the topics to follow.
 */
public class TopicsFrg extends PostListFrg {

    private static final int[] FEED_TYPES = {1};

    private long topicId;

    public static TopicsFrg newInstance() {
        return new TopicsFrg();
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
        if (listView != null) {
            reload();
        }
    }

    @Override
    protected void onCreateHeader(LinearLayout header) {
        Button refresh = new Button(header.getContext());
        refresh.setText(R.string.p8_refresh);
        refresh.setOnClickListener(new TopicsFirstClickListener(this));
        Button guide = new Button(header.getContext());
        guide.setText(R.string.p8_topics);
        guide.setOnClickListener(new TopicsSecondClickListener(this));
        header.addView(refresh);
        header.addView(guide);
    }

    @Override
    protected void loadPage(int page, PageLoadCallback<Post> callback) {
        ServiceLocator.getInstance().getFeedService().loadTopicPosts(PAGE_SIZE, page, topicId, FEED_TYPES, callback);
    }

    /** Load the list again. */
    public final void onFirstClick(android.view.View view) {
        reload();
    }

    /** Pick the topics to follow. */
    public final void onSecondClick(android.view.View view) {
        AppNavigator.openTopicsGuideFromFragment(this, getContext());
    }
}
