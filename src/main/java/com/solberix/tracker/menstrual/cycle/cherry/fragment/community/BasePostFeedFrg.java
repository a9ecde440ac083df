package com.solberix.tracker.menstrual.cycle.cherry.fragment.community;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import app.download.ipc.Post;
import app.download.ipc.ServiceLocator;
import app.download.ipc.StatusHolder;

/**
 * Base of the post feeds (hot, new, single list): adds what the feed shows besides the posts, its labels
 * and topics ({@link #feedInfo}), and tells when the feed comes into view.
 */
public class BasePostFeedFrg extends BaseFeedFrg {

    /** The feed's labels and topics (its tracking keys and values) and the source of its categories. */
    public class FeedInfo {
        public List<String> getLabels() {
            return getItems();
        }

        public List<String> getTopics() {
            return getValues();
        }

        public String getCategorySource() {
            return getSourcePage();
        }
    }

    protected final FeedInfo feedInfo = new FeedInfo();

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        onVisibleToUserChanged(visible);
    }

    /** The feed came into view (true) or left it. */
    protected void onVisibleToUserChanged(boolean arrived) {
    }

    /** The name the feed's statistics use. */
    protected String getPageTag() {
        return getScreenName();
    }

    /** The source the feed's logs name. */
    protected String getLogSource() {
        return getSourcePage();
    }

    /**
     * A row's like was toggled (the row has already changed the post): tells the server and the other
     * feeds (StatusHolder state 0, an updated post).
     */
    protected void handleLike(Post post, boolean force, int position) {
        if (post == null) {
            return;
        }
        if (post.isLike()) {
            ServiceLocator.getInstance().getPostModule().likePost(post.getPostId(), null);
        } else {
            ServiceLocator.getInstance().getPostModule().unlikePost(post.getPostId(), null);
        }
        EventBus.getDefault().post(new StatusHolder(0, post));
    }

    protected void onItemChecked(Post post, boolean force, int position) {
        handleLike(post, force, position);
    }

    /** A row was clicked: its post's detail. */
    protected void openPost(Post post, int position) {
        openPostDetail(post, position);
    }

    /** Opens the post's detail; the feeds open it with their own page and tracking. */
    public void openPostDetail(Post post, int position) {
    }
}
