package com.solberix.tracker.menstrual.cycle.cherry.fragment.community;

import java.util.List;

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
}
