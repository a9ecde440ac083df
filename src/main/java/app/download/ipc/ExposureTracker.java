/*
 * Reports which feed items a list has shown, sending each item id to PromoTracker at most once per
 * path until clear is called. trackExposure walks a given index range and sends full exposure
 * parameters. trackReport walks from the top down to the last visible row and sends show
 * parameters. The two paths keep separate id lists, so an item can be reported once by each. The
 * single shared instance also routes scroll ranges, either to the keyed listener registered for
 * the current page name or to one unkeyed range listener.
 */
package app.download.ipc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.frendy.common.view.TracerRecyclerView;

public class ExposureTracker {
    /**
     * Private so callers share the one instance from getInstance; the id lists then persist across
     * uses until clear.
     */
    private ExposureTracker() {
    }

    private static ExposureTracker instance;
    /**
     * Ids already sent through trackExposure, stored as strings: the post id from String.valueOf,
     * or a video doc id.
     */
    private List exposedIds = new ArrayList();
    /**
     * Ids already sent through trackReport, kept apart from exposedIds so each path deduplicates
     * on its own.
     */
    private List reportedIds = new ArrayList();
    private List seenIds = new ArrayList();
    private List seenKeys = new ArrayList();
    public static boolean enabled = false;
    private String pageName = StringCrypto.decryptString("");
    /**
     * One listener per page name; registering a second listener under the same name replaces the
     * first.
     */
    private Map<String,KeyedRangeListener> listeners = new HashMap<>();
    public void addListener(String pageName, KeyedRangeListener listener){
        listeners.put(pageName,listener);
    }
    public void removeListener(String pageName){
        listeners.remove(pageName);
    }
    public static ExposureTracker getInstance(){
        if (null == instance){
            instance = new ExposureTracker();
        }
        return instance;
    }
    /**
     * Forgets every reported id and keyed listener, but leaves pageName and rangeListener as they
     * are.
     */
    public void clear(){
        exposedIds.clear();
        reportedIds.clear();
        listeners.clear();
        seenIds.clear();
        seenKeys.clear();
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
    public void dispatchRange(int from,int to){
        // Only the listener keyed by the current pageName is called, so setPageName must run
        // first; with no match the range is dropped.
        if (listeners.containsKey(pageName) && listeners.get(pageName)!=null){
            listeners.get(pageName).onRange(from,to);
        }
    }

    // Passing NO_POSITION for both bounds tracks every completely visible item.
    public static int NO_POSITION=-100;

    /**
     * from and to are item indices, both inclusive, into the adapter's getItems3 list; only views
     * whose adapter is a PostFeedAdapter are tracked.
     */
    public void trackExposure(TracerRecyclerView rv, int from, int to) {
        if (rv==null||!(rv.getAdapter() instanceof PostFeedAdapter))return;
        PostFeedAdapter adapter = (PostFeedAdapter) rv.getAdapter();
        int lastItem = rv.getLastRealCompleteVisibleItemPosition();
        // Nothing is reported while the adapter is loading or when no item is completely visible,
        // shown by a negative position.
        if (adapter.isLoading() || lastItem < 0){
            return;
        }
        List items = adapter.getItems3();
        // With both bounds at NO_POSITION (-100), a last fully visible position of 5 gives the
        // range 0 through 5.
        if (from==NO_POSITION&&to==NO_POSITION){
            from = 0;
            to = rv.getLastRealCompleteVisibleItemPosition();
        }
        // to must be a valid index or the whole call is skipped; with 10 items, to = 10 returns
        // here, while to = 9 walks the range.
        if(items==null||items.size()<=to){
            return;
        }

		for (int i = from; i <= to; i++) {
			Object item = items.get(i);
			if (item instanceof Post) {
				Post post = (Post) item;
				String postId = String.valueOf(post.getPostId());
				String cp = post.getCp();
				// The id is recorded before reporting, so later scrolls over the same post send
				// nothing; items of view type 999 are never recorded or reported.
				if (exposedIds!=null&&(!exposedIds.contains(postId))&&post.getViewType()!=999){
					exposedIds.add(postId);
					String pageName2 = pageName;
					// Pinned posts, where getIsTop is 1, are reported under a separate page name
					// instead of the current one.
					if (post.getIsTop() == 1) {
						pageName2 = StringCrypto.decryptString("");
					}
					// The event name depends on whether the post came from cache.
					String eventName = StringCrypto.decryptString(post.isCache ? "" : "");
					String productId = StringCrypto.decryptString("");
					// Vote posts carry a different product id from other posts.
					if (post.isVote()){
						productId = StringCrypto.decryptString("");
					}
					PromoTracker.reportFullParams(pageName2, postId, eventName, cp,productId);
				}else {
					if (post.getViewType()==999){
						String.valueOf(i);
					}
				}
            } else if (item instanceof FeedItem2) {
				FeedItem2 feedAd = (FeedItem2) item;
				// The id comes from the wrapped post or else from the video's doc id; if the item
				// has neither, the id stays "", so only the first such item is ever reported.
				String postId = "";
				String cp = "";
				if (feedAd.isPost() && feedAd.post!=null) {
					postId = String.valueOf(feedAd.post.getPostId());
					cp = feedAd.post.getCp();
				} else if (feedAd.isVideo() && feedAd.video!=null) {
					postId = feedAd.video.getDocId();
					cp = feedAd.video.getCp();
				}
				if (exposedIds!=null&&(!exposedIds.contains(postId))&&feedAd.view_type!=999){
					exposedIds.add(postId);
					String eventName = StringCrypto.decryptString(feedAd.isCache ? "" : "");
					String pageName2 = pageName;
					if (feedAd.isPost() && feedAd.post != null && feedAd.post.getIsTop()==1) {
						pageName2 = StringCrypto.decryptString("");
					}
					String productId = StringCrypto.decryptString("");
					if (feedAd.post != null && feedAd.post.isVote()){
						productId = StringCrypto.decryptString("");
					}
					PromoTracker.reportFullParams(pageName2, String.valueOf(postId), eventName, cp,productId);
				}else {
					if (feedAd.view_type==999){
						String.valueOf(i);
					}
				}
            }
        }
    }

    /**
     * from and to are not used; the scan always starts at item 0 and ends at the last visible
     * position, which includes partly visible rows.
     */
    public void trackReport(TracerRecyclerView rv, int from, int to) {
        if (rv==null||!(rv.getAdapter() instanceof PostFeedAdapter))return;
        PostFeedAdapter adapter = (PostFeedAdapter) rv.getAdapter();
        if (adapter.isLoading()){
            return;
        }
        // With 20 items and a last visible position of 4, subList(0, 5) covers items 0 through 4;
        // if that position is not below the list size, the whole list is scanned.
        List items = rv.getLastVisibleItemPosition() < adapter.getItems3().size() ? adapter.getItems3().subList(0, rv.getLastVisibleItemPosition() + 1) : adapter.getItems3();

        for (Object item : items) {
            if (item instanceof Post) {
                Post post = (Post) item;
                String postId = String.valueOf(post.getPostId());
                String cp = post.getCp();
                // Same view type 999 rule as trackExposure, but checked against reportedIds.
                if (reportedIds!=null&&(!reportedIds.contains(postId))&&post.getViewType()!=999){
                    reportedIds.add(postId);
                    PromoTracker.reportShowParam(postId, cp);
                }
            } else if (item instanceof FeedItem2) {
                FeedItem2 feedAd = (FeedItem2) item;
                String postId = "";
                String cp = "";
                if (feedAd.isPost() && feedAd.post != null) {
                    postId = String.valueOf(feedAd.post.getPostId());
                    cp = feedAd.post.getCp();
                } else if (feedAd.isVideo() && feedAd.video != null) {
                    postId = feedAd.video.getDocId();
                    cp = feedAd.video.getCp();
                }

                if (reportedIds!=null&&(!reportedIds.contains(postId))&&feedAd.view_type!=999){
                    reportedIds.add(postId);
                    PromoTracker.reportShowParam(postId, cp);
                }
            }
        }
    }

    /**
     * A single listener kept apart from the keyed map; clear does not remove it.
     */
    private RangeListener rangeListener;
    public void setRangeListener(RangeListener rangeListener){
        this.rangeListener = rangeListener;
    }
    public void notifyRangeListener(int from,int to){
        if (rangeListener!=null){
            rangeListener.onRange(from,to);
        }
    }
    public interface RangeListener{
        void onRange(int from,int to);
    }
    public interface KeyedRangeListener{
        void onRange(int from,int to);
    }

}
