/*
 * Reports feed-item exposures for a TracerRecyclerView. Each visible range, whether it comes from
 * the view's tracer listener or from reportAll, is walked item by item, and each post is logged
 * once per post id. Ad info attached to an item is recorded as inventory and, after a successful
 * show, as shown. An ExposureSource supplies the items and blocks reporting while it is loading,
 * and attach and detach start and stop the range callbacks.
 */
package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.AdInfoBean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import vip.frendy.common.view.TracerRecyclerView;

public class AdExposureTracker {
    /**
     * Sentinel that reportAll passes as both bounds, meaning report from 0 up to the last
     * completely visible position.
     */
    public static int         UNSET_POSITION        = -100;
    private        List<String>      reportedKeys;      // 已上报的
    private        List<String>      pendingKeys;
    private        TracerRecyclerView  recyclerView;
    private        ExposureSource  source;
    private        List<String>      itemIds;
    private        List<String>      itemKeys;
    private        String            pageName;
    private        Long              sourceId;
    private        String            sourceName;
    private        Long              categoryId;
    private        String            categoryName;

    /** when set, the next report also logs the page event */
    private boolean enabled = true;

    /**
     * The collaborators are checked for null only when attaching or reporting, so a null here
     * leaves the tracker inactive without any error.
     */
    public AdExposureTracker(TracerRecyclerView recyclerView, ExposureSource source, List<String> itemIds, List<String> itemKeys, String pageName) {
        this.reportedKeys = new ArrayList<>();
        this.pendingKeys = new ArrayList<>();
        this.recyclerView = recyclerView;
        this.source = source;
        this.itemIds = itemIds;
        this.itemKeys = itemKeys;
        this.pageName = pageName;
    }


    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * If any collaborator is null, nothing is registered, and the matching check in reportRange
     * makes every other report call do nothing as well.
     */
    public void attach() {
        if (recyclerView == null  ||
                itemIds == null    ||
                source == null     ||
                itemKeys == null   ||
                pageName == null) {
            return;
        }
        recyclerView.setTracerListener3((int from, int to) ->
                reportRange(from, to));
    }

    /**
     * Posting defers reportAll to the view's message queue instead of running it on the caller's
     * stack; with no view, nothing happens.
     */
    public void refresh() {
        if (recyclerView != null){
            recyclerView.post(() -> {
                reportAll();
            });
        }
    }

    public void reportAll() {
        reportRange(UNSET_POSITION, UNSET_POSITION);
    }

    private void reportRange(int from, int to) {
        if (recyclerView == null  ||
                itemIds == null    ||
                source == null     ||
                itemKeys == null   ||
                pageName == null) {
            return;
        }

        // A negative position means no item is fully visible, and a loading source may be about to
        // change its list, so either case skips the whole call.
        int lastRealCompleteVisible = recyclerView.getLastRealCompleteVisibleItemPosition();
        if (source.isLoading() || lastRealCompleteVisible < 0) return;

        List listItems = source.getItems();

        // Example: with the sentinel and items 0 to 4 fully visible, the range becomes 0..4
        // inclusive.
        if(from == UNSET_POSITION && to == UNSET_POSITION) {
            to = recyclerView.getLastRealCompleteVisibleItemPosition();
            from = 0;
        }
        // The range is not clipped: if it ends past the list, for instance at 4 with only three
        // items, nothing at all is reported.
        if (listItems == null || listItems.size() <= to) {
            return;
        }
        // Clearing the flag first makes the page event fire only once, until setEnabled(true)
        // re-arms it.
        if (enabled) {
            enabled = false;
            StatsReporter2.logEventName(StringCrypto.decryptString(""));
            LogUtils2.info(StringCrypto.decryptString("") + itemKeys);
        }
        LogUtils2.info(StringCrypto.decryptString("") + itemKeys);

        for (int i = from; i <= to; i++) {
            Object item = listItems.get(i);
            StatsReporter2.ReportEvent event = StatsReporter2.ReportEvent.fromSource(item, pageName, itemIds, itemKeys, sourceId, sourceName, categoryId, categoryName, i);
            // Ad bookkeeping runs before the post-id checks, so ad items are recorded even when
            // they have no post id or were already reported.
            recordAdEvent(item);
            if (event.postId == null) {
                continue;
            }
            // Deduplication is per tracker and lasts until detach clears the list, so a post seen
            // again at another position is skipped.
            if (reportedKeys.contains(event.postId)) {
                continue;
            }
            reportedKeys.add(event.postId);

            StatsReporter2.logFeedTags(item, event.postId, pageName, itemIds, itemKeys);
            StatsReporter2.logPost(event);
        }
    }

    /**
     * Only FeedItem2 and Post items are handled; other types, and items without ad info, are
     * ignored.
     */
    private void recordAdEvent(Object object) {
        if (object == null) return;

        AdInfoBean adInfo = null;
        if (object instanceof FeedItem2) {
            adInfo = ((FeedItem2) object).getAdInfo();
        } else if (object instanceof Post) {
            adInfo = ((Post) object).getAdInfo();
        }

        if (adInfo == null) return;

        int adId = adInfo.getAdId();
        String commonId = adInfo.getEventId();
        boolean hasRecordAdInventory = adInfo.getHasRecordAdInventory();
        boolean hasRecordAdShown = adInfo.getHasRecordAdShown();
        boolean showSucceed = adInfo.getShowSucceed();

        // An ad is recorded only if it has a non-negative id and a non-empty event id.
        if (adId < 0 || TextUtils.isEmpty(commonId)) return;

        // The flags live on the ad bean itself, so each bean counts as inventory once and as shown
        // once, across scrolls and across trackers that share it.
        if (!hasRecordAdInventory) {
            AppContext.getAdTracker().recordRequest(adId, commonId);
            AnalyticsReporter.reportValue(adId);
            adInfo.setHasRecordAdInventory(true);
        }

        // If showSucceed only becomes true later, a later report records the show then.
        if (showSucceed && !hasRecordAdShown) {
            AppContext.getAdTracker().recordShow(adId, commonId, null);
            adInfo.setHasRecordAdShown(true);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * After a new attach, posts reported before detach are reported again, while the flags on the
     * ad beans stay set.
     */
    public void detach() {
        if (recyclerView != null) {
            recyclerView.setTracerListener3(null);
        }

        reportedKeys.clear();
    }

    /**
     * Supplies the items, indexed by adapter position, and a loading flag that suppresses
     * reporting.
     */
    public interface ExposureSource {
        public static int DEFAULT_LIMIT = 999;
        List getItems();
        boolean isLoading();
    }
}
