/*
 * Measures how long each list item stays in a tracking zone around a fixed screen y coordinate,
 * and logs that time through StatsReporter2 once the item leaves the visible rows. Each time the
 * list comes to rest, reportVisibleItems walks the visible rows. It stamps the moment an item
 * first enters the zone and keeps its report event. It then reports and forgets each stamped item
 * no longer among the visible rows. flushVisibleItems reports all stamped items at once and clears
 * the stamps. The zone test uses whatever direction setScrollDirection last stored.
 */
package app.download.ipc;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import vip.frendy.common.view.TracerRecyclerView;

/**
 * 可见item追踪器，会对滚动位置的子view进行上报
 */
public class VisibleItemTracker {

    /**
     * Item id to the wall-clock millisecond it first entered the zone; one entry per item until it
     * is reported.
     */
    private HashMap<String, Long> visibleSince = new HashMap<>();

    /**
     * Item id to the event built when it entered the zone; neither reporting nor flushing removes
     * it, and re-entry overwrites it.
     */
    private HashMap<String, StatsReporter2.ReportEvent> itemData = new HashMap<>();
    /**
     * Sign picks the zone test: positive checks the top edge above triggerY, negative the bottom
     * edge below it, and zero puts nothing in the zone.
     */
    private int scrollDirection = 0;
    private List<String> itemIds;
    private List<String> typeNames;
    private Long userId;
    private String listType;
    private String eventName;
    private String eventId;
    private Long sessionId;
    /**
     * Screen y coordinate in pixels, compared against getLocationOnScreen results.
     */
    private int triggerY;

    public VisibleItemTracker(List<String> itemIds, List<String> typeNames, String listType, int top) {
        this.itemIds = itemIds;
        this.typeNames = typeNames;
        this.listType = listType;
        triggerY = top;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Stamps the current time under the decimal string of the given value; that key has no
     * itemData entry, so reporting skips it until a flush clears it.
     */
    public void recordVisibleAt(long time) {
        long currentTime = System.currentTimeMillis();
        visibleSince.put(String.valueOf(time), currentTime);
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Report only once the list has stopped scrolling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            reportVisibleItems(recyclerView);
        }
    }

    public void setScrollDirection(int scrollDirection) {
        this.scrollDirection = scrollDirection;
    }

    private void reportVisibleItems(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        try {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            // Only a TracerRecyclerView with a LinearLayoutManager is tracked; anything else makes
            // the pass do nothing.
            if (recyclerView instanceof TracerRecyclerView) {
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                    int firstVisible = llm.findFirstVisibleItemPosition();
                    int lastVisible = llm.findLastVisibleItemPosition();
                    // Set up a list of visible item ids to unset those that are not visible
                    // when we stop scrolling.
                    List<String> visibleIds = new ArrayList<>();
                    // Row i maps to adapter index firstVisible + i and to child view i; e.g. first
                    // 3, last 5 checks indexes 3, 4 and 5.
                    for (int i = 0; i <= lastVisible - firstVisible; i++) {
                        // A null adapter, item list or item ends the whole pass before any
                        // departed items are reported.
                        if (recyclerView.getAdapter() == null) {
                            return;
                        }
                        // The adapter must be a PostFeedAdapter; any other type throws and lands
                        // in the catch below.
                        ArrayList<?> items = ((PostFeedAdapter) recyclerView.getAdapter()).getItems3();
                        if (items == null) {
                            return;
                        }
                        Object item = items.get(i + firstVisible);
                        if (item == null) {
                            return;
                        }
                        View view = recyclerView.getChildAt(i);
                        int index = i + firstVisible;
                        StatsReporter2.ReportEvent event = StatsReporter2.ReportEvent.fromSource(item, listType, itemIds, typeNames, userId, eventName, sessionId, eventId, index);
                        String itemId = event.postId;
                        if (isInTrackArea(view)) {
                            long visibleTime = System.currentTimeMillis();
                            // Only the first entry is stamped, so later idle states while the item
                            // stays visible keep its original start time.
                            if (itemId != null && (visibleSince.isEmpty() || !visibleSince.containsKey(itemId))) {
                                visibleSince.put(itemId, visibleTime);
                                itemData.put(itemId, event);
                            }
                        }
                        // Added whether or not the view is in the zone, so an item that has left
                        // the zone but is still on screen keeps timing.
                        visibleIds.add(itemId);
                    }
                    Iterator<Map.Entry<String, Long>> iterator = visibleSince.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Long> next = iterator.next();
                        String v = next.getKey();
                        if (!visibleIds.contains(v)) {
                            Long rv = visibleSince.get(v);
                            if (rv == null) {
                                continue;
                            }
                            // Time runs from first entry into the zone to this idle state; entered
                            // at 10000 and now 13500 gives 3500 ms.
                            long visTime = System.currentTimeMillis() - rv;
                            StatsReporter2.ReportEvent event = itemData.get(v);
                            if (event == null) {
                                continue;
                            }
                            StatsReporter2.logPostAt(event, visTime);
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException while walking the map.
                            iterator.remove();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the pass is reported here and does not propagate to the scroll
            // callback.
            ErrorReporter2.report(e);
        }
    }

    private boolean isInTrackArea(View view) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int top = location[1];
        int bottom = location[1] + view.getHeight();
        // With triggerY 500, a view spanning 400 to 700 counts for either direction; one spanning
        // 550 to 800 counts only when the direction is negative.
        return (top < triggerY && scrollDirection > 0) || (bottom > triggerY && scrollDirection < 0);
    }

    public void reset() {

    }

    /**
     * Reports every stamped item with its elapsed time, whether visible or not; stamps with no
     * stored event are skipped and then discarded.
     */
    public void flushVisibleItems() {
        for (Iterator<String> iterator = visibleSince.keySet().iterator(); iterator.hasNext(); ) {
            String v = iterator.next();
            Long rv = visibleSince.get(v);
            if (rv == null) {
                continue;
            }
            long visTime = System.currentTimeMillis() - rv;
            StatsReporter2.ReportEvent event = itemData.get(v);
            if (event == null) {
                continue;
            }
            StatsReporter2.logPostAt(event, visTime);
        }

        // Clear the visible items so we can track them again next time they appear
        visibleSince.clear();
    }
}
