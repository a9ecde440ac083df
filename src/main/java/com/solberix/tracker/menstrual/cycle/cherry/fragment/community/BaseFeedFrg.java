package com.solberix.tracker.menstrual.cycle.cherry.fragment.community;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.BaseMainFrg;

import java.util.List;

import app.download.ipc.LoginManager;
import app.download.ipc.StatsReporter2;

/**
 * Base of the community's feed fragments: the page's source for the statistics, its tracking keys and
 * values (the StringListStore of BaseFragment, handed over in the arguments), and the checks a feed runs
 * before it loads or updates.
 */
public class BaseFeedFrg extends BaseMainFrg {

    /** Where the feed was opened from. */
    protected String sourcePage = "";
    /** The topic (or tab) the feed shows, for the statistics. */
    protected String sourceTopic = "";

    /** Sets the feed's source, page and topic for the statistics. */
    public void initPageInfo(String source, String page, String topic) {
        sourcePage = source == null ? "" : source;
        sourceTopic = topic == null ? "" : topic;
        if (!TextUtils.isEmpty(page)) {
            setItems(page);
        }
    }

    public String getSourcePage() {
        return sourcePage;
    }

    public String getSourceTag() {
        return sourcePage;
    }

    public String getSourceName() {
        return sourcePage;
    }

    public String getPageSource() {
        return sourcePage;
    }

    // ---- the tracking keys and values (BaseFragment's StringListStore) under the names the feeds use

    public void setTrackKeys(String[] keys) {
        setItems(keys);
    }

    public void setTabTitles(String[] titles) {
        setItems(titles);
    }

    public List<String> getTrackPage() {
        return getItems();
    }

    public List<String> getTrackTab() {
        return getValues();
    }

    public List<String> getTags() {
        return getItems();
    }

    public List<String> getPicInfos() {
        return getValues();
    }

    public List<String> getSource() {
        return getItems();
    }

    public List<String> getSubSource() {
        return getValues();
    }

    public List<String> getLabelList() {
        return getItems();
    }

    public List<String> getTopicList() {
        return getValues();
    }

    public List<String> getEventValues() {
        return getItems();
    }

    public List<String> getEventExtras() {
        return getValues();
    }

    /** The statistics event of an item shown at {@code position}. */
    public StatsReporter2.ReportEvent buildReportEvent(Object data, int position) {
        return StatsReporter2.ReportEvent.fromSource(data, getSourceTag(), getItems(), getValues(), null, null,
                null, null, position);
    }

    public StatsReporter2.ReportEvent buildReportParams(Object data, int position) {
        return buildReportEvent(data, position);
    }

    /** The statistics of a post (or feed item) shown at {@code position}. */
    protected StatsReporter2.ReportEvent buildPostParams(Object data, int position) {
        return buildReportEvent(data, position);
    }

    // ---- image loading for the feed's adapters

    public RequestManager getHostContext() {
        return getRequestManager();
    }

    public RequestManager getItemList() {
        return getRequestManager();
    }

    public RequestManager getFeedContext() {
        return getRequestManager();
    }

    public RequestManager getPresenterOrNull() {
        return isActiveFragment() ? getRequestManager() : null;
    }

    // ---- the checks before a load or an update

    /** The fragment is active and its view exists. */
    public boolean isViewAlive() {
        return isViewValid();
    }

    public boolean isViewActive() {
        return isViewValid();
    }

    public boolean isViewReady() {
        return isViewValid();
    }

    public boolean isPageActive() {
        return isViewValid();
    }

    public boolean isActive() {
        return isViewValid();
    }

    /** The feed is in view. */
    public boolean isPageVisible() {
        return isViewValid() && isUserVisible();
    }

    /** The feed has been shown once, so its data is wanted. */
    public boolean isDataReady() {
        return isVisibleLoaded();
    }

    /** The topic's feed is shown (a topic was given). */
    public boolean getTopicVisible() {
        return isViewValid();
    }

    /** The user is logged in. */
    public boolean isAccountReady() {
        return LoginManager.getInstance().isLoggedIn();
    }

    /** Updates are held while the feed is not in a live activity. */
    public boolean isBlockedState() {
        return !isActivityValid();
    }

    protected void setViewVisible(View view, boolean visible) {
        setViewVisibility(view, visible);
    }
}
