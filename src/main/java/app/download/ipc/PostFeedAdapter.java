/*
 * Drives a RecyclerView feed whose data items are either Post objects or FeedItem2 wrappers, with
 * an optional header view at adapter position 0 that shifts every data index by one. Data enters
 * through replaceItems, replaceItemsWithReset or appendItems. Each of these filters the incoming
 * list, removes hidden posts, strips the placeholder entries (view type 999) and inserts them
 * again at positions chosen by the spacing helper, then rebuilds the set of followed authors.
 * getItemViewType maps each entry to a view type, createHolderForType inflates the matching
 * holder, and bindHolder passes it the item, or the Post inside a FeedItem2. Most list operations
 * decide the list's kind from its first element alone and cast the remaining elements to that
 * kind.
 */
package app.download.ipc;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.eldedor.android.mediation.api.ICustomMaterialView;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.activity.CategoryDetailAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.CommunityDetailAct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PostFeedAdapter<T> extends RecyclerView.Adapter implements PictureFeedViewHolder.PageSelectListener, AdExposureTracker.ExposureSource {
    /**
     * View type codes produced by getItemViewType and matched in createHolderForType; placeholders
     * use the bare value 999 and the fallback type uses 21, neither of which is named here.
     */
    public static final int TYPE_TEXT_POST = 7, TYPE_PICTURE_POST = 8, TYPE_ARTICLE = 11, TYPE_LINK_POST = 10, TYPE_PHOTO_POST = 9;
    public static final int TYPE_BANNER = 5;
    public static final int TYPE_RECOMMEND = 14, TYPE_SUGGESTION = 15, TYPE_VIDEO_FEED = 17, TYPE_AUTOPLAY_FEED = 18, TYPE_POLL = 19;
    /**
     * These four are not final, so createHolderForType and the view type lookups compare against
     * whatever values they hold at the time of the call.
     */
    public static int TYPE_STORY = 23, TYPE_INSERT_LIST = 22, TYPE_GRID_ITEM = 25, TYPE_MEDIA_CARD = 26;
    public static final int TYPE_HEADER = 6;
    public static final int TYPE_TOPIC_HEADER = 13, TYPE_TOPIC_LIST = 20;

    /**
     * Computed once, when the class is loaded.
     */
    public static final String DECODED_KEY = StringCrypto.decryptString("");
    /**
     * Backing list of data items and placeholders. Indices here are data indices, which are one
     * less than adapter positions while headerView is set.
     */
    private ArrayList<T> items = new ArrayList<T>();
    /**
     * Post ids kept as strings; removeHiddenAndRefresh compares them against "" + postId, so ids
     * must be stored in their plain decimal form to match.
     */
    private ArrayList<String> hiddenPostIds = new ArrayList<>();
    private RequestManager glideManager;
    private Context context;
    private ItemEventListener<T> actionHandler;
    private View headerView;
    /**
     * Chooses the indices where insertPlaceholders adds placeholder items; setKeywordAndSpan
     * updates its span and spacing.
     */
    private ChunkedIterator spacingDecoration;
    private IndexedCallback itemListener;
    private String sourceName;
    /**
     * viewTypeForFeed returns defaultViewType for FeedItem2 entries that are not posts. The first
     * time it does so while the value is TYPE_RECOMMEND, it replaces the value with
     * fallbackViewType for good.
     */
    private int defaultViewType = TYPE_RECOMMEND, fallbackViewType = 21;
    /**
     * -1 means no forced layout. Any other value makes viewTypeForPost return it for most posts,
     * and TYPE_POLL also turns on removeHiddenPolls.
     */
    private int forcedViewType = -1;
    /**
     * Picks filterEmptyThumbnails instead of filterEmptyContent for incoming lists.
     */
    private boolean isFilterMode = false;
    /**
     * Handed to each FeedAdViewHolder when it is created, so a change only reaches holders created
     * afterwards.
     */
    private String keyword = "";
    private int spanCount = 3, gridSpacing = 7;
    /**
     * When false, insertPlaceholders adds nothing, so the list carries no 999 entries after the
     * next refresh.
     */
    private boolean showInserts = true;
    /**
     * Shared by reference with every FeedAdViewHolder and with callers of getExpandedStates; a
     * full replacement of the data clears it.
     */
    private HashMap<Integer, Boolean> expandedStates = new HashMap<>();
    /**
     * Collects every PictureFeedViewHolder and CommentFeedViewHolder created here, so
     * pauseTrackedHolders can call bindHelpIcon on each one.
     */
    private ArrayList<PictureFeedViewHolder> trackedHolders = new ArrayList<>();
    /**
     * Author ids of followed posts in items. bindHolder reads it to set PostViewHolder.isExpanded.
     */
    private Set<Long> followedUserIds = new HashSet<>();
    /**
     * Set when a FeedAdViewHolder is bound at data index 0, and cleared after the holder at
     * adapter position 1 in a CommunityDetailAct has been given hideFirstItems.
     */
    private boolean pendingFirstHint = false;
    private List<String> labelList;
    /**
     * Passed to every AntiOutItemHolder. Nothing in this class adds to it.
     */
    private ArrayList<String> tagNames = new ArrayList<String>();
    private List<String> topicList;
    private StringCallback2 logger;
    /**
     * When true, bindHolder sets isExpanded to true on every PostViewHolder, whatever
     * followedUserIds says.
     */
    private boolean showAvatar = true;

    /**
     * Builds the spacing helper from the default span of 3 and spacing of 7, and loads the hidden
     * ids before any data arrives, so the first load already drops hidden posts.
     */
    public PostFeedAdapter(Context context, RequestManager glideManager, ItemEventListener actionHandler, StringCallback2 logger) {
        this.context = context;
        this.glideManager = glideManager;
        this.actionHandler = actionHandler;
        this.logger = logger;
        spacingDecoration = new ChunkedIterator(spanCount, gridSpacing, 6);
        resetHiddenIds();
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public void setTopicList(List<String> list) {
        this.topicList = list;
    }

    /**
     * Only stores the values. They take effect at the next data load and the next view type
     * lookup, and existing rows are not refreshed.
     */
    public void setLayoutMode(int type, boolean filterMode) {
        forcedViewType = type;
        isFilterMode = filterMode;
    }

    public void setItemListener(IndexedCallback listener) {
        itemListener = listener;
    }

    public void setSourceName(String name) {
        sourceName = name;
    }

    public void setDefaultViewType(int type) {
        defaultViewType = type;
    }

    public void setKeyword(String keyword) {
        if (keyword != null) this.keyword = keyword;
    }

    /**
     * Span and spacing are stored only while the spacing helper exists. The new range shapes
     * placeholder positions from the next insertPlaceholders call onward.
     */
    public void setKeywordAndSpan(String keyword, int spanCount, int spacing) {
        if (keyword != null) this.keyword = keyword;
        if (spacingDecoration != null) {
            this.spanCount = spanCount;
            this.gridSpacing = spacing;
            spacingDecoration.setRange(spanCount, spacing);
        }
    }

    public void setShowInserts(boolean show) {
        showInserts = show;
    }

    /**
     * Loads the stored hidden ids into the existing list. Currently shown items are only affected
     * at the next removeHiddenAndRefresh.
     */
    public void resetHiddenIds() {
        CommaSeparatedStore.loadIds(hiddenPostIds);
    }

    /**
     * Returns the live backing list, placeholders included, not a copy.
     */
    @Override
    public List getItems() {
        return getItems3();
    }

    public ArrayList<T> getItems3() {
        return items;
    }

    /**
     * Builds a shallow copy and drops placeholder entries (view type 999) from it. Removing
     * entries from the result leaves the adapter untouched, but the elements are the same objects.
     */
    public ArrayList<T> getVisibleItems() {
        ArrayList<T> visible = new ArrayList<T>();
        if (items != null) visible.addAll(items);
        Iterator<T> it = visible.iterator();
        while (it.hasNext()) {
            T item = it.next();
            if (item instanceof Post) {
                if (((Post) item).getViewType() == 999) {
                    it.remove();
                }
            } else if (item instanceof FeedItem2) {
                if (((FeedItem2) item).view_type == 999) {
                    it.remove();
                }
            }
        }
        return visible;
    }

    /**
     * True whenever no data items are held, for example before the first successful load.
     */
    @Override
    public boolean isLoading() {
        return items == null || items.size() <= 0;
    }

    /**
     * Null or empty input returns early and leaves the current contents as they are. The filters
     * and poll removal run on the caller's list in place, so the caller's list loses those entries
     * too.
     */
    public void replaceItems(List<T> newItems) {
        if (newItems == null || newItems.size() <= 0) return;
        if (items == null) items = new ArrayList<T>();
        if (isFilterMode) {
            filterEmptyThumbnails(newItems);
        } else {
            filterEmptyContent(newItems);
        }
        onListChanged(newItems);
        // Only removes anything when forcedViewType is TYPE_POLL.
        removeHiddenPolls(newItems);

        items.clear();
        items.addAll(newItems);
        // Expansion flags are keyed by position, so they are cleared along with the old rows.
        if (expandedStates != null) expandedStates.clear();
        if (spacingDecoration != null) spacingDecoration.reset();
        // Removes hidden posts, then strips placeholders and places them again for the new list.
        removeHiddenAndRefresh();
        // Runs after the placeholders are added, so they are stamped with page 0 as well.
        stampPage(items, 0);
        rebuildFollowedIds();
        notifyDataSetChanged();
    }

    /**
     * Does the same as replaceItems, but also puts the post kept in ArticleSession at the top.
     * sortByDate is passed on as forceInsert, so true overwrites the first item instead of pushing
     * the list down.
     */
    public void replaceItemsWithReset(List<T> newItems, boolean sortByDate) {
        if (newItems == null || newItems.size() <= 0) return;
        if (items == null) items = new ArrayList<T>();
        if (isFilterMode) {
            filterEmptyThumbnails(newItems);
        } else {
            filterEmptyContent(newItems);
        }
        onListChanged(newItems);
        removeHiddenPolls(newItems);

        items.clear();
        items.addAll(newItems);
        if (expandedStates != null) expandedStates.clear();
        if (spacingDecoration != null) spacingDecoration.reset();
        // Notification is turned off here because notifyDataSetChanged follows once the list is
        // complete.
        prependLatestPost(sortByDate, false);
        removeHiddenAndRefresh();
        // Stamps the filtered input list rather than items, so the prepended post and the
        // placeholders keep their existing page value.
        stampPage(newItems, 0);
        rebuildFollowedIds();
        notifyDataSetChanged();
    }

    /**
     * Writes the page number into each Post or FeedItem2. Elements of any other type are skipped,
     * and a null or empty list does nothing.
     */
    private void stampPage(List<T> list, int page) {
        if (list == null || list.isEmpty()) return;
        for (T item : list) {
            if (item instanceof Post) ((Post) item).page = page;
            else if (item instanceof FeedItem2) ((FeedItem2) item).page = page;
        }
    }

    /**
     * Removes posts whose poll has at least one option but is not marked showOnHomepage. Posts
     * with no poll, or a poll with no options, stay.
     */
    private void removeHiddenPolls(List<T> list) {
        if (forcedViewType != TYPE_POLL) return;
        Iterator<T> it = list.iterator();
        while (it.hasNext()) {
            T item = it.next();
            if (item instanceof Post) {
                Post post = (Post) item;
                if (post.getPoll() != null && post.getPoll().options != null && !post.getPoll().options.isEmpty() && !post.getPoll().showOnHomepage) {
                    it.remove();
                }
            } else if (item instanceof FeedItem2) {
                FeedItem2 feed = (FeedItem2) item;
                if (feed.post != null && feed.post.getPoll() != null && feed.post.getPoll().options != null && !feed.post.getPoll().options.isEmpty() && !feed.post.getPoll().showOnHomepage) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Filters, de-duplicates and stamps only the new page, then re-places placeholders over the
     * whole list and notifies the range after the old end. Without a header: 10 items, 4 survive
     * de-duplication, and re-placing yields 15 entries, so 5 inserts are reported at index 10.
     * When items is empty, removeDuplicates returns an empty list, so the first page has to come
     * through replaceItems.
     */
    public void appendItems(List<T> newItems, int page) {
        if (newItems == null || newItems.size() <= 0) return;
        if (items == null) items = new ArrayList<T>();
        if (isFilterMode) {
            filterEmptyThumbnails(newItems);
        } else {
            filterEmptyContent(newItems);
        }
        List<T> deduped = removeDuplicates(newItems);
        int oldCount = items.size();
        // Old end in adapter positions, which includes the header row when there is one.
        int oldTotal = headerView != null ? oldCount + 1 : oldCount;
        onListChanged(deduped);
        removeHiddenPolls(deduped);
        stampPage(deduped, page);
        items.addAll(deduped);
        removeHiddenAndRefresh();
        int newTotal = items.size();
        int inserted = newTotal - oldTotal;
        rebuildFollowedIds();
        if (inserted > 0) notifyItemRangeInserted(oldTotal, inserted);
    }

    /**
     * Takes an adapter position and removes the header offset before indexing items.
     */
    public void removeItemAt(int position) {
        position = toDataIndex(position);
        if (items == null || items.size() <= position) return;
        items.remove(position);
        rebuildFollowedIds();
        notifyDataSetChanged();
    }

    /**
     * Wraps the user id and follow flag in a bare Post and sends it through bindData, which
     * updates the follow flag on every item by that user and removes them from followedUserIds
     * when isFollowed is false.
     */
    public void updateFollowState(long userId, boolean isFollowed) {
        if (items == null || items.size() <= 0) return;
        Post fakePost = new Post();
        fakePost.setUserId(userId);
        fakePost.setFollow(isFollowed);
        bindData((T) fakePost);
    }

    /**
     * Only Post arguments are handled. An unfollow removes the user from followedUserIds right
     * away, while a follow only reaches the set at the next rebuildFollowedIds. Each item is
     * checked with its adapter position, meaning its index plus one when a header is present.
     */
    public void bindData(T data) {
        if (items == null || items.size() <= 0) return;
        if (data instanceof Post) {
            Post post = (Post) data;
            if (!post.isFollow()) {
                followedUserIds.remove(post.getUserId());
            }
            for (int i = 0; i < items.size(); i++) {
                applyFollowChange(items.get(i), post, headerView == null ? i : i + 1);
            }
        }
    }

    /**
     * An empty list returns before the clear, so the set keeps its previous ids until items holds
     * data again.
     */
    private void rebuildFollowedIds() {
        if (items == null || items.isEmpty()) return;
        followedUserIds.clear();
        for (T item : items) {
            if (item instanceof Post) {
                Post post = (Post) item;
                if (post.isFollow()) followedUserIds.add(post.getUserId());
            } else if (item instanceof FeedItem2 && ((FeedItem2) item).isPost() && ((FeedItem2) item).post != null) {
                if (((FeedItem2) item).post.isFollow())
                    followedUserIds.add(((FeedItem2) item).post.getUserId());
            }
        }
    }

    /**
     * The kind comes from the first element. Posts with content type 0 need a thumbnail URL, posts
     * with content type 1 need a media cover picture URL, and other content types stay. Among
     * FeedItem2 entries, only wrapped posts are checked. If the list mixes kinds, the cast throws
     * part way, the error is reported, and the list keeps whatever filtering was already done.
     */
    private void filterEmptyThumbnails(List<T> list) {
        if (list == null || list.size() <= 0) return;
        int kind = detectItemKind(list);
        try {
            if (kind == 1) {
                Iterator<T> it = list.iterator();
                while (it.hasNext()) {
                    Post post = (Post) it.next();
                    if (post != null) {
                        if (post.getContentType() == 0) {
                            if (TextUtils.isEmpty(post.getThumailUrl()))
                                it.remove();
                        } else if (post.getContentType() == 1) {
                            if (post.mediaData == null || post.mediaData.cover == null || TextUtils.isEmpty(post.mediaData.cover.picture_url))
                                it.remove();
                        }
                    }
                }
            } else if (kind == 2) {
                Iterator<T> it = list.iterator();
                while (it.hasNext()) {
                    FeedItem2 feed = (FeedItem2) it.next();
                    if (feed != null) {
                        if (feed.isPost() && feed.post != null) {
                            if (TextUtils.isEmpty(feed.post.getThumailUrl()))
                                it.remove();
                        }
                    }
                }
            }
        } catch (ClassCastException e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * Insert-list entries are dropped when they have no children. Other posts are dropped only
     * when they have no thumbnail and their text is blank by isBlankText.
     */
    private void filterEmptyContent(List<T> list) {
        if (list == null || list.size() <= 0) return;
        int kind = detectItemKind(list);
        try {
            if (kind == 1) {
                Iterator<T> it = list.iterator();
                while (it.hasNext()) {
                    Post post = (Post) it.next();
                    if (post != null) {
                        if (post.isInsertList()) {
                            if (post.insertList == null || post.insertList.isEmpty()) {
                                it.remove();
                            }
                        } else {
                            if (TextUtils.isEmpty(post.getThumailUrl()) && isBlankText(post.getText()))
                                it.remove();
                        }
                    }
                }
            } else if (kind == 2) {
                Iterator<T> it = list.iterator();
                while (it.hasNext()) {
                    FeedItem2 feed = (FeedItem2) it.next();
                    if (feed != null) {
                        if (feed.isInsertList()) {
                            if (feed.insert_list == null || feed.insert_list.isEmpty()) {
                                it.remove();
                            }
                        } else if (feed.isPost() && feed.post != null) {
                            if (TextUtils.isEmpty(feed.post.getThumailUrl()) && isBlankText(feed.post.getText()))
                                it.remove();
                        }
                    }
                }
            }
        } catch (ClassCastException e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * Keeps an incoming entry when its id is not already in items, or when it is an insert list.
     * An id of -1 counts as present, so entries without a resolvable id are dropped unless they
     * are insert lists.
     */
    private List<T> removeDuplicates(List<T> list) {
        List<T> newList = new ArrayList<T>();
        if (items == null || items.isEmpty()) return newList;
        // Overwritten for each Post or FeedItem2. An element of any other type reuses the value
        // from the previous element.
        boolean isNotInsert = true;
        for (T data : list) {
            long itemId = -1;
            if (data instanceof Post) {
                Post post = (Post) data;
                isNotInsert = !post.isInsertList();
                itemId = post.getPostId();
            } else if (data instanceof FeedItem2) {
                FeedItem2 feed = (FeedItem2) data;
                isNotInsert = !feed.isInsertList();
                if (feed.isPost() && feed.post != null) {
                    itemId = feed.post.getPostId();
                } else if (feed.isVideo()) {
                    // A video whose doc id does not parse as a long keeps the id 1, so it is
                    // dropped once any held video or post also has id 1.
                    itemId = 1;
                    try {
                        itemId = Long.valueOf(feed.video.getDocId());
                    } catch (Exception e) {
                    }
                }
            }
            if (!containsPostId(itemId) || !isNotInsert)
                newList.add(data);
        }
        return newList;
    }

    /**
     * Linear scan over items, matching post ids and numeric video doc ids. The id -1 returns true
     * right away, which marks it as a duplicate.
     */
    private boolean containsPostId(long postId) {
        if (postId != -1) {
            for (T data : items) {
                if (data instanceof Post) {
                    if (postId == ((Post) data).getPostId()) {
                        return true;
                    }
                } else if (data instanceof FeedItem2) {
                    if (((FeedItem2) data).isPost() && ((FeedItem2) data).post != null) {
                        if (postId == ((FeedItem2) data).post.getPostId()) {
                            return true;
                        }
                    }
                    if (((FeedItem2) data).isVideo() && ((FeedItem2) data).video != null) {
                        try {
                            if (postId == Long.valueOf(((FeedItem2) data).video.getDocId())) {
                                return true;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Removes items whose post id is in hiddenPostIds, then strips every placeholder and places
     * them again, so their positions are recomputed for the current list. It sends no notification
     * of its own.
     */
    public void removeHiddenAndRefresh() {
        if (items != null && items.size() > 0) {
            int kind = detectItemKind(items);
            try {
                if (kind == 1) {
                    Iterator<T> iterator = items.iterator();
                    while (iterator.hasNext()) {
                        Post post = (Post) iterator.next();
                        if (post != null && hiddenPostIds.contains("" + post.getPostId())) {
                            iterator.remove();
                        }
                    }
                } else if (kind == 2) {
                    Iterator<T> iterator = items.iterator();
                    while (iterator.hasNext()) {
                        FeedItem2 feed = (FeedItem2) iterator.next();
                        if (feed != null && feed.isPost() && feed.post != null && hiddenPostIds.contains("" + feed.post.getPostId())) {
                            iterator.remove();
                        }
                    }
                }
            } catch (ClassCastException e) {
                ErrorReporter2.report(e);
            }
            removeMarkedItems();
            insertPlaceholders(kind);
        }
    }

    // Adds placeholder items (view type 999) at the positions chosen by the spacing helper
    private void insertPlaceholders(int kind) {
        if (items == null || items.size() <= 0) return;
        if (spacingDecoration != null && showInserts) {
            // Reset so the stride starts at the front of the list each time. The callback inserts
            // into items at the position the helper gives. A kind of -1 adds nothing.
            spacingDecoration.reset();
            spacingDecoration.forEachStrided(items, (position, offset) -> {
                if (kind == 1) {
                    Post fillerPost = new Post();
                    fillerPost.setPostId(-1);
                    fillerPost.setViewType(999);
                    items.add(position, (T) fillerPost);
                } else if (kind == 2) {
                    FeedItem2 fillerFeed = new FeedItem2();
                    fillerFeed.view_type = 999;
                    items.add(position, (T) fillerFeed);
                }
            });
        }
    }

    /**
     * Checks an insert list's children first, then the item itself. A matching post id merges best
     * comments and topics (and the poll, at top level only), copies the changed post in and
     * rebinds fully. A matching user id only updates the follow flag and rebinds with a payload
     * that bindHolderPartial routes to updateFollowState.
     */
    private void applyFollowChange(T item, Post changedPost, int position) {
        if (item instanceof Post) {
            Post post = (Post) item;
            if (post.isInsertList() && post.insertList != null) {
                for (Post p : post.insertList) {
                    if (p.getPostId() == changedPost.getPostId()) {
                        // Merging before copyFrom means that when changedPost has no best comments
                        // or topics, it first takes the item's own, so the copy carries them
                        // across.
                        mergeBestComments(p, changedPost);
                        mergeTopics(p, changedPost);
                        p.copyFrom(changedPost);
                        notifyItemChanged(position);
                    } else if (p.getUserId() == changedPost.getUserId()) {
                        p.setFollow(changedPost.isFollow());
                        notifyItemChanged(position, StringCrypto.decryptString(""));
                    }
                }
            }
            if (post.getPostId() == changedPost.getPostId()) {
                mergeBestComments(post, changedPost);
                mergeTopics(post, changedPost);
                mergePoll(post, changedPost);
                post.copyFrom(changedPost);
                notifyItemChanged(position);
            } else if (post.getUserId() == changedPost.getUserId()) {
                post.setFollow(changedPost.isFollow());
                notifyItemChanged(position, StringCrypto.decryptString(""));
            }
        } else if (item instanceof FeedItem2) {
            FeedItem2 feed = (FeedItem2) item;
            if (feed.isInsertList() && feed.insert_list != null) {
                for (FeedItem2 fi : feed.insert_list) {
                    if (fi.isPost() && fi.post != null) {
                        Post post = fi.post;
                        if (post.getPostId() == changedPost.getPostId()) {
                            mergeBestComments(post, changedPost);
                            mergeTopics(post, changedPost);
                            post.copyFrom(changedPost);
                            notifyItemChanged(position);
                        } else if (post.getUserId() == changedPost.getUserId()) {
                            post.setFollow(changedPost.isFollow());
                            notifyItemChanged(position, StringCrypto.decryptString(""));
                        }
                    }
                }
            }
            if (feed.isPost() && feed.post != null) {
                if (feed.post.getPostId() == changedPost.getPostId()) {
                    mergeBestComments(feed.post, changedPost);
                    mergeTopics(feed.post, changedPost);
                    feed.post.copyFrom(changedPost);
                    notifyItemChanged(position);
                } else if (feed.post.getUserId() == changedPost.getUserId()) {
                    feed.post.setFollow(changedPost.isFollow());
                    // This branch, unlike the others, notifies without a payload, so the row is
                    // fully rebound.
                    notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * If the source has comments and the target has none, the target takes the source's list;
     * otherwise the source takes the target's, even a null one. Example: target [c1] and source
     * [c2] leave both holding the same [c1] list.
     */
    private void mergeBestComments(Post target, Post source) {
        if (target == null || source == null) return;
        if (source.getBestComments() != null && source.getBestComments().size() > 0 && (target.getBestComments() == null || target.getBestComments().size() <= 0)) {
            target.setBestComments(source.getBestComments());
        } else {
            source.setBestComments(target.getBestComments());
        }
    }

    /**
     * Same rule as mergeBestComments, applied to topics, and both posts end up sharing one list
     * object.
     */
    private void mergeTopics(Post target, Post source) {
        if (target == null || source == null) return;
        if (source.getTopics() != null && source.getTopics().size() > 0 && (target.getTopics() == null || target.getTopics().size() <= 0)) {
            target.setTopics(source.getTopics());
        } else {
            source.setTopics(target.getTopics());
        }
    }

    /**
     * Replaces the target's poll with the source's unconditionally, null included.
     */
    private void mergePoll(Post target, Post source) {
        if (target == null || source == null) return;
        target.setPoll(source.getPoll());
    }

    /**
     * Takes the session singleton and releases it before the null check, so each session is used
     * at most once. The session getters are copied into the post's setters as the code pairs them,
     * and the label check decides whether article media is attached. Whether a Post or a FeedItem2
     * wrapper is inserted depends on the kind of the current list, and an empty list of unknown
     * kind receives nothing.
     */
    public void prependLatestPost(boolean forceInsert, boolean forceNofity) {
        ArticleSession session = ArticleSession.getInstance();
        ArticleSession.release();
        if (session == null) return;
        FeedItem2 feedItem = new FeedItem2();
        Post post = new Post();
        post.setPostId(session.getCreatedAt());
        post.setPictureUrl(session.getThumbnailUrl());
        post.setPictureWidth(session.getPageIndex());
        post.setPictureHeight(session.getPageSize());
        post.setText(session.getTitle());
        post.setName(session.getDescription());
        post.setTopics(session.getItems());
        post.setUserId(session.getProgress());
        post.setUserPictureUrl(session.getShareTitle());
        post.setBio(session.getShareText());
        post.activityIds = session.getReminderIds();
        if (StringCrypto.decryptString("").equals(session.getLabel())) {
            post.mediaData = session.getArticle();
            post.mediaType = StringCrypto.decryptString("");
            if (TextUtils.isEmpty(post.getPictureUrl()) && session.getArticle() != null && session.getArticle().thumbnail_url != null)
                post.setPictureUrl(session.getArticle().thumbnail_url.picture_url);
        }
        // A ready session gets privacy level 2.
        if (session.isReady()) post.setPrivacyLevel(2);
        feedItem.feeds_type = StringCrypto.decryptString("");
        feedItem.post = post;
        if (items == null) items = new ArrayList<T>();
        int kind = detectItemKind(items);
        if (kind == 1) {
            // forceInsert overwrites the first item only when one exists; otherwise the post is
            // added at index 0.
            if (forceInsert && items.size() > 0) {
                items.set(0, (T) post);
            } else {
                items.add(0, (T) post);
            }
            if (forceNofity) notifyDataSetChanged();
        } else if (kind == 2) {
            if (forceInsert && items.size() > 0) {
                items.set(0, (T) feedItem);
            } else {
                items.add(0, (T) feedItem);
            }
            if (forceNofity) notifyDataSetChanged();
        }
    }

    /**
     * Called from outside; does the same as onPageSelected.
     */
    public void pauseVideos() {
        pauseTrackedHolders();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolderForType(parent, viewType);
    }

    /**
     * Reaches every holder ever created for the two video feed types, whether or not it is
     * attached at the moment.
     */
    private void pauseTrackedHolders() {
        if (trackedHolders.size() > 0) {
            for (PictureFeedViewHolder holder : trackedHolders) {
                holder.bindHelpIcon();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder<T>) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        bindHolderPartial((BaseViewHolder<T>) holder, position, payloads);
    }

    /**
     * Inflates a layout and builds the holder for each view type. TYPE_HEADER becomes the header
     * only while headerView is set; otherwise, like any unmatched type, it falls through to a
     * text-post holder. fallbackViewType is compared at call time, so it also matches the value
     * defaultViewType is rewritten to.
     */
    public BaseViewHolder<T> createHolderForType(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER && headerView != null) {
            return new PlaceholderViewHolder(headerView);
        } else if (viewType == TYPE_TEXT_POST) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hn, parent, false);
            return new PostViewHolder(glideManager, itemView, actionHandler, sourceName);
        } else if (viewType == TYPE_PICTURE_POST) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hq, parent, false);
            return new ProfilePhotoHolder(glideManager, itemView, actionHandler, sourceName);
        } else if (viewType == TYPE_PHOTO_POST) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hp, parent, false);
            return new PhotoHolder(glideManager, itemView, actionHandler, sourceName);
        } else if (viewType == TYPE_LINK_POST) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hk, parent, false);
            return new WhiteCommunityAnswerHolder(glideManager, itemView, actionHandler, sourceName);
        } else if (viewType == TYPE_POLL) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.h_, parent, false);
            return new CoverImageHolder<>(glideManager, itemView, true, actionHandler);
        } else if (viewType == 999) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hi, parent, false);
            return new FeedAdViewHolder(itemView, keyword, expandedStates);
        } else if (viewType == TYPE_TOPIC_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh, parent, false);
            return new FeedAdViewHolder(itemView, keyword, expandedStates);
        } else if (viewType == TYPE_RECOMMEND) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.it, parent, false);
            return new VideoItemHolder<>(glideManager, itemView, false, itemListener);
        } else if (viewType == fallbackViewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.it, parent, false);
            return new VideoItemHolder<>(glideManager, itemView, true, itemListener);
        } else if (viewType == TYPE_SUGGESTION) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.is, parent, false);
            return new VideoPlayerHolder<>(glideManager, itemView, itemListener);
        } else if (viewType == TYPE_TOPIC_LIST) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hb, parent, false);
            return new MediaCoverViewHolder<>(glideManager, itemView, true, actionHandler);
        } else if (viewType == TYPE_GRID_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hd, parent, false);
            return new PollCoverHolder<>(glideManager, itemView, true, actionHandler);
        } else if (viewType == TYPE_VIDEO_FEED) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hr, parent, false);
            PictureFeedViewHolder holder = new PictureFeedViewHolder(glideManager, itemView, actionHandler, this, sourceName, labelList, topicList);
            // Registered so page changes and pauseVideos can reach it later.
            trackedHolders.add(holder);
            return holder;
        } else if (viewType == TYPE_AUTOPLAY_FEED) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.iv, parent, false);
            CommentFeedViewHolder holder = new CommentFeedViewHolder(glideManager, itemView, actionHandler, this, sourceName, labelList, topicList);
            trackedHolders.add(holder);
            return holder;
        } else if (viewType == TYPE_INSERT_LIST) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.i7, parent, false);
            return new PicListHolder(glideManager, itemView, actionHandler, labelList, topicList);
        } else if (viewType == TYPE_STORY) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.i6, parent, false);
            return new AntiOutItemHolder(glideManager, itemView, actionHandler, tagNames, labelList, topicList);
        } else if (viewType == TYPE_MEDIA_CARD) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jq, parent, false);
            return new TopicDetailHolder<>(glideManager, itemView, actionHandler, sourceName);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hn, parent, false);
        return new PostViewHolder(glideManager, itemView, actionHandler, sourceName);
    }

    /**
     * Looks up data through the holder's layout position rather than the position argument, then
     * unwraps a post-type FeedItem2 to its Post. The header row returns at once. For
     * PostViewHolder, the followed-user flag is applied first and may then be forced true by
     * showAvatar.
     */
    public void bindHolder(BaseViewHolder<T> holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) return;
        int dataPosition = getDataPosition(holder);
        if (holder == null || items == null || items.size() <= dataPosition) return;
        Object postData = items.get(dataPosition);
        if (postData instanceof FeedItem2) {
            FeedItem2 feed = (FeedItem2) postData;
            if (feed.isPost()) postData = feed.post;
        }
        if (holder instanceof PostViewHolder) {
            PostViewHolder postHolder = (PostViewHolder) holder;
            postHolder.isExpanded = postData instanceof Post && followedUserIds.contains(((Post) postData).getUserId());
            // In the two detail activities the first row hides its leading parts. The row at
            // position 1 does the same once, after a placeholder has been bound at data index 0 in
            // a CommunityDetailAct.
            if (position == 0 && (context instanceof CommunityDetailAct || context instanceof CategoryDetailAct)) {
                postHolder.hideFirstItems = true;
            } else if (position == 1 && pendingFirstHint && (context instanceof CommunityDetailAct)) {
                postHolder.hideFirstItems = true;
                pendingFirstHint = false;
            } else {
                postHolder.hideFirstItems = false;
            }
            if (showAvatar) postHolder.isExpanded = true;
        }
        if (holder instanceof FeedAdViewHolder) {
            ((FeedAdViewHolder) holder).bind(postData, dataPosition);
            // Placeholder holders get the untyped data and the data index, and binding one at
            // index 0 arms the hint for the next row.
            if (dataPosition == 0) pendingFirstHint = true;
        } else {
            holder.bindData((T) postData);
        }
    }

    /**
     * With no payloads this falls back to a full bind. Otherwise each payload is turned into a
     * string, and only the single recognised value triggers updateFollowState on a PostViewHolder;
     * any other payload leaves the row as it is. The item is passed unwrapped, so a FeedItem2
     * reaches the holder as the wrapper itself.
     */
    public void bindHolderPartial(@NonNull BaseViewHolder<T> holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            bindHolder(holder, position);
        } else {
            T data = items.get(toDataIndex(position));
            Iterator<Object> iterator = payloads.iterator();
            while (iterator.hasNext()) {
                String payload = String.valueOf(iterator.next());
                int code = -1;
                // The hash switch narrows the match before the exact equals check.
                switch (payload.hashCode()) {
                    case -1268958287:
                        if (payload.equals(StringCrypto.decryptString(""))) code = 0;
                }
                switch (code) {
                    case 0:
                        if (holder instanceof PostViewHolder)
                            ((PostViewHolder) holder).updateFollowState(data);
                        break;
                }
            }
        }
    }

    /**
     * Uses the holder's current layout position, minus the header offset when there is one.
     */
    private int getDataPosition(BaseViewHolder holder) {
        int position = holder.getLayoutPosition();
        return toDataIndex(position);
    }

    public HashMap<Integer, Boolean> getExpandedStates() {
        return expandedStates;
    }

    /**
     * With a header, adapter position 3 maps to data index 2 and position 0 (the header) to -1.
     */
    private int toDataIndex(int positions) {
        if (headerView != null) positions--;
        return positions;
    }

    /**
     * Inverse of toDataIndex: data index 2 becomes adapter position 3 when a header is set.
     */
    public int toAdapterPosition(int position) {
        if (headerView != null) position++;
        return position;
    }

    /**
     * Returns 0 when there is no data, even with a header set, so the header is only shown
     * alongside data.
     */
    @Override
    public int getItemCount() {
        if (items == null || items.size() <= 0) return 0;
        return headerView == null ? items.size() : items.size() + 1;
    }

    /**
     * Returns null for indices past the end of items.
     */
    public Object getItemAt(int position) {
        position = toDataIndex(position);
        if (items == null || position >= items.size()) return null;
        return items.get(position);
    }

    /**
     * Position 0 is the header when there is one. Posts and FeedItem2 entries go through their own
     * rules, and any other object is shown as a text post.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && headerView != null) return TYPE_HEADER;
        Object result = getItemAt(position);
        if (result instanceof Post) return viewTypeForPost((Post) result);
        else if (result instanceof FeedItem2) return viewTypeForFeed((FeedItem2) result);
        return TYPE_TEXT_POST;
    }

    /**
     * Wrapped posts use the post rules. After that come insert lists, then a forced story layout,
     * then placeholders. Anything else gets defaultViewType, which is switched from TYPE_RECOMMEND
     * to fallbackViewType, so those rows get the VideoItemHolder created with true.
     */
    private int viewTypeForFeed(FeedItem2 feed) {
        if (feed.isPost()) return viewTypeForPost(feed.post);
        else if (feed.isInsertList()) return TYPE_INSERT_LIST;
        if (forcedViewType == TYPE_STORY) return TYPE_STORY;
        else if (feed.view_type == 999) return 999;
        if (defaultViewType == TYPE_RECOMMEND) defaultViewType = fallbackViewType;
        return defaultViewType;
    }

    /**
     * With a forced layout: placeholders become TYPE_TOPIC_HEADER, story stays story, a poll
     * layout with a poll that has options becomes TYPE_GRID_ITEM, the matching media type becomes
     * TYPE_TOPIC_LIST, and anything else gets the forced type. Without one, the order is
     * placeholder, media type, insert list, then best comments and thumbnail. Example: a post with
     * a thumbnail and no best comments gets TYPE_PICTURE_POST.
     */
    public int viewTypeForPost(Post post) {
        String url = post.getThumailUrl();
        if (forcedViewType != -1) {
            if (post.getViewType() == 999) return TYPE_TOPIC_HEADER;
            if (forcedViewType == TYPE_STORY) return TYPE_STORY;
            else if (isPollType(forcedViewType) && hasPoll(post)) return TYPE_GRID_ITEM;
            else if (StringCrypto.decryptString("").equals(post.mediaType)) return TYPE_TOPIC_LIST;
            return forcedViewType;
        }
        if (post.getViewType() == 999) return 999;
        else if (StringCrypto.decryptString("").equals(post.mediaType)) {
            if (hasBestComments(post)) return TYPE_AUTOPLAY_FEED;
            return TYPE_VIDEO_FEED;
        } else if (post.isInsertList()) return TYPE_INSERT_LIST;
        if (hasBestComments(post) && !TextUtils.isEmpty(url)) return TYPE_PHOTO_POST;
        else if (hasBestComments(post)) return TYPE_LINK_POST;
        else if (!TextUtils.isEmpty(url)) return TYPE_PICTURE_POST;
        return TYPE_TEXT_POST;
    }

    /**
     * Toggles showInserts, removes every placeholder, and places them again only if showing, so
     * false leaves the list without placeholders. A full refresh follows.
     */
    public void setFilteredAndRefresh(boolean show) {
        if (items == null) return;
        int kind = detectItemKind(items);
        setShowInserts(show);
        removeMarkedItems();
        insertPlaceholders(kind);
        notifyDataSetChanged();
    }

    /**
     * Builds the result in a copy because removing from items while iterating over it would throw.
     * The copy drops entries by equals, one per placeholder, and items is then refilled in place,
     * keeping the same list instance.
     */
    private void removeMarkedItems() {
        if (items == null) return;
        ArrayList<T> filtered = new ArrayList<T>();
        filtered.addAll(items);
        Iterator<T> it = items.iterator();
        while (it.hasNext()) {
            T item = it.next();
            if (item instanceof Post) {
                if (((Post) item).getViewType() == 999)
                    filtered.remove(item);
            } else if (item instanceof FeedItem2) {
                if (((FeedItem2) item).view_type == 999)
                    filtered.remove(item);
            }
        }
        items.clear();
        items.addAll(filtered);
    }

    /**
     * Only stores the view, without notifying, but every adapter position and data index shifts by
     * one from the next layout onward.
     */
    public void setHeaderView(View header) {
        headerView = header;
    }

    public View getHeaderView() {
        return headerView;
    }

    private boolean hasBestComments(Post post) {
        List<Comment> bestComments = post.getBestComments();
        return bestComments != null && bestComments.size() > 0;
    }

    /**
     * Returns 1 for Post, 2 for FeedItem2, and -1 for an empty list or any other first element;
     * the elements after the first are not checked.
     */
    private int detectItemKind(List<T> list) {
        if (list == null || list.size() <= 0) return -1;
        int kind = -1;
        if (list.get(0) instanceof FeedItem2) {
            kind = 2;
        } else if (list.get(0) instanceof Post) {
            kind = 1;
        }
        return kind;
    }

    /**
     * Removes every Post with this id and every placeholder, hands the remaining list to
     * FeedListCache, then re-places placeholders and refreshes. A FeedItem2 placeholder is only
     * removed when it does not wrap a post. An id of -1 is ignored, and any exception is
     * swallowed, leaving the list as it was at that point.
     */
    public void removePostById(long id) {
        try {
            if (items != null && !items.isEmpty() && id != -1) {
                ArrayList<T> filtered = new ArrayList<T>();
                filtered.addAll(items);
                Iterator<T> it = items.iterator();
                while (it.hasNext()) {
                    T item = it.next();
                    if (item instanceof Post) {
                        if (((Post) item).getPostId() == id || ((Post) item).getViewType() == 999)
                            filtered.remove(item);
                    } else if (item instanceof FeedItem2) {
                        if (((FeedItem2) item).isPost() && ((FeedItem2) item).post != null) {
                            if (((FeedItem2) item).post.getPostId() == id)
                                filtered.remove(item);
                        } else if (((FeedItem2) item).view_type == 999) {
                            filtered.remove(item);
                        }
                    }
                }
                items.clear();
                items.addAll(filtered);
                FeedListCache.getInstance().onListUpdated(items, 1, 20, StringCrypto.decryptString(""));
                removeHiddenAndRefresh();
                notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Removes every occurrence of the FillerText sequence and every plain space, then checks for
     * emptiness; tabs and newlines are not removed. Example: "  " is blank, while "\n" is not. A
     * null text counts as blank.
     */
    private Boolean isBlankText(String text) {
        if (text == null) return true;
        return TextUtils.isEmpty(text.replace(FillerText.sequence(), "").replace(" ", ""));
    }

    /**
     * Hides the view with that id inside the material view's root and gives it a click listener
     * that holds this adapter. A null view or root does nothing.
     */
    private void hideCloseButton(ICustomMaterialView customMaterialView) {
        if (customMaterialView == null || customMaterialView.getRootView() == null)
            return;
        View closeBtn = customMaterialView.getRootView().findViewById(R.id.o3);
        if (closeBtn != null) {
            closeBtn.setVisibility(View.GONE);
            closeBtn.setOnClickListener(new CommunityClickListener2(this));
        }
    }

    /**
     * Reads the last account from AppPrefs, logs it at error level and forwards it to logger when
     * one is set.
     */
    final void logDebugInfo(View view) {
        String connStatus = AppPrefs.getLastAccount();
        Log.e(StringCrypto.decryptString(""), connStatus);
        if (logger != null) logger.onStringReceived(connStatus);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        attachHolder((BaseViewHolder<T>) holder);
    }

    public void setShowAvatar(boolean show) {
        showAvatar = show;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        detachHolder((BaseViewHolder<T>) holder);
    }

    /**
     * Changes the comment count of only the first item whose post id matches, then does a full
     * refresh even when nothing matched. FeedItem2 entries are checked through their post,
     * whatever their type.
     */
    public void updateCommentCount(long postId, boolean increase) {
        ArrayList<T> postList = getItems3();
        if (postList == null) return;
        for (T obj : postList) {
            if (obj instanceof Post) {
                Post post = (Post) obj;
                if (postId == post.getPostId()) {
                    post.commentCountIncrease(increase);
                } else {
                    continue;
                }
            } else if (obj instanceof FeedItem2) {
                Post post = ((FeedItem2) obj).post;
                if (post == null || post.getPostId() != postId) continue;
                post.commentCountIncrease(increase);
            } else {
                continue;
            }
            break;
        }
        notifyDataSetChanged();
    }

    /**
     * Only posts with content type 0 are updated. For each match, the first best comment is
     * replaced by the new one (example: [a, b] becomes [new, b], and an empty list becomes [new]),
     * followed by a full refresh per match.
     */
    public void addBestComment(Comment newComment) {
        if (items == null || newComment == null) return;
        Iterator<T> iterator = items.iterator();
        while (iterator.hasNext()) {
            T item = iterator.next();
            Post post = null;
            if (item instanceof FeedItem2) {
                FeedItem2 feed = (FeedItem2) item;
                if (feed.isPost()) post = ((FeedItem2) item).post;
            } else if (item instanceof Post) {
                post = (Post) item;
            }
            if (post == null || post.getContentType() != 0)
                continue;
            if (post.getPostId() == newComment.getPostId()) {
                List<Comment> comments = post.getBestComments();
                if (comments == null) {
                    comments = new ArrayList<Comment>();
                    post.setBestComments(comments);
                }
                if (comments.size() > 0)
                    comments.remove(0);
                comments.add(0, newComment);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Any page change in a picture holder pauses every tracked holder.
     */
    @Override
    public void onPageSelected(int position) {
        pauseTrackedHolders();
    }

    private boolean hasPoll(Post post) {
        return post != null && post.getPoll() != null && post.getPoll().options != null && !post.getPoll().options.isEmpty();
    }

    /**
     * Returns the live set, so changes made by callers also affect bindHolder.
     */
    public Set<Long> getFollowedUserIds() {
        return followedUserIds;
    }

    /**
     * Calls the base hook, then the holder's own onAttach. UserCard holders are registered with
     * LikeTracker.LikeRecorder while attached, and detachHolder unregisters them.
     */
    public void attachHolder(@NonNull BaseViewHolder<T> holder) {
        super.onViewAttachedToWindow(holder);
        holder.onAttach();
        if (holder instanceof UserCard) {
            LikeTracker.LikeRecorder.register((UserCard) holder);
        }
    }

    /**
     * Mirror of attachHolder: calls the base hook and onDetach, and unregisters UserCard holders
     * from LikeTracker.LikeRecorder.
     */
    public void detachHolder(@NonNull BaseViewHolder<T> holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetach();
        if (holder instanceof UserCard) {
            LikeTracker.LikeRecorder.unregister((UserCard) holder);
        }
    }

    private boolean isPollType(int type) {
        return type == TYPE_POLL;
    }

    /**
     * Called on each incoming list before poll removal; its body is empty, so those calls have no
     * effect.
     */
    private void onListChanged(List<T> list) {
    }
}
