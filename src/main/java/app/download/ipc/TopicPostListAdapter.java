/*
 * Shows a feed of posts in which ad slots are plain Post objects with view type 2, mixed into the
 * same posts list as real posts. Each time posts are set or appended, posts whose ids are in the
 * hidden list are dropped, and then, when ads are enabled, slots are inserted at positions given
 * by a ChunkedIterator built from adStart and adInterval. getItemViewType picks a holder from each
 * post's content type or view type, and updatePost keeps follow flags in step across posts by the
 * same user. The list also serves an ad exposure tracker through getItems and isLoading.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TopicPostListAdapter extends RecyclerView.Adapter implements AdExposureTracker.ExposureSource {

    /**
     * TYPE_DIVIDER is also the view type set on ad slot posts, so it must stay equal to the value
     * 2 checked in getItemViewType and removeDividers.
     */
    private static final int TYPE_SINGLE = 0x0;
    private static final int TYPE_MULTI = 0x1;
    private static final int TYPE_DIVIDER = 0x2;
    private static final int TYPE_SPECIAL = 0x3;

    /**
     * Null until the first non-empty setPosts or appendPosts; getItemCount returns 0 until then.
     */
    private ArrayList<Post> posts;
    private boolean showFollow;
    private int adStart = 2;
    private int adInterval = 3;

    private ArrayList<String> hiddenPostIds = new ArrayList<>();
    /**
     * Handed to every ad holder, so all of them share one map.
     */
    private HashMap<Integer, Boolean> expandedStates = new HashMap<>();
    private String topic;
    private ItemEventListener<Post> clickListener;
    private RequestManager requestManager;
    private boolean adEnabled;
    private ChunkedIterator adInserter;

    /**
     * Returns the live list, ad slots included.
     */
    @Override
    public List getItems() {
        return getPosts();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder<Post>) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public TopicPostListAdapter(RequestManager requestManager, ItemEventListener<Post> clickListener, boolean showFollow) {
        this.requestManager = requestManager;
        this.clickListener = clickListener;
        this.showFollow = showFollow;
        // Runs before any posts arrive, so the hidden-id list is in place when removeHiddenPosts
        // filters the first page.
        saveHiddenIds();

        // The inserter is built once, from the starting values of adStart and adInterval.
        adInserter = new ChunkedIterator(adStart, adInterval);
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    @NonNull
    public BaseViewHolder<Post> createHolder(@NonNull ViewGroup parent, int viewType) {

        // TYPE_MULTI has no branch of its own and gets the three-image holder at the end.
        if (viewType == TYPE_SINGLE) {
            View singleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ju, parent, false);
            return new DiscoverSingleImageHolder(requestManager, singleView, clickListener, showFollow);
        }
        if (viewType == TYPE_DIVIDER) {
            View singleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh, parent, false);
            return new FeedAdViewHolder(singleView, StringCrypto.decryptString(""), expandedStates);
        }
        if (viewType == TYPE_SPECIAL) {
            View singleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hx, parent, false);
            return new DiscussionHomeHolder(requestManager, singleView, clickListener);
        }
        View threeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jt, parent, false);
        return new DiscoverThreeImageHolder(requestManager, threeView, clickListener, showFollow);
    }

    public void bindItem(@NonNull BaseViewHolder<Post> holder, int position) {
        // getPost returns null past the end, and the holder is then bound with that null.
        holder.bindData(getPost(position));
    }

    @Override
    public int getItemCount() {
        if (posts == null) {
            return 0;
        } else {
            return posts.size();
        }
    }

    /**
     * Null or empty pages are ignored. The new posts are tagged with the page number before they
     * are added, then the whole list is filtered for hidden posts and given ad slots.
     */
    public void appendPosts(List<Post> posts, int pageNumber) {
        if (posts == null || posts.size() <= 0) {
            return;
        }
        if (this.posts == null) {
            this.posts = new ArrayList<>();
        }

        setPostPage(posts, pageNumber);
        this.posts.addAll(posts);
        removeHiddenPosts();
        notifyDataSetChanged();
    }

    /**
     * Replaces the content and tags the incoming posts as page 1. The tagging comes after
     * filtering, but the same objects are in the list, so the posts that were kept carry the page
     * too. Null or empty input is ignored, so clearing goes through clearPosts.
     */
    public void setPosts(List<Post> posts) {
        if (posts != null && posts.size() > 0) {
            if (this.posts == null) {
                this.posts = new ArrayList<>();
            }

            this.posts.clear();
            this.posts.addAll(posts);
            removeHiddenPosts();
            setPostPage(posts, 1);
            notifyDataSetChanged();

        }

    }

    public Post getPost(int postPosition) {
        // Only the upper bound is checked; callers must not pass a negative position or call this
        // before posts exist.
        if (postPosition < posts.size()) {
            return posts.get(postPosition);
        } else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Post post = getPost(position);
        if (post != null) {
            if (post.getContentType() == 1) {
                if (post.isMultiType()) {
                    return TYPE_MULTI;
                } else {
                    return TYPE_SINGLE;
                }
            } else if (post.getContentType() == 2) {
                return TYPE_SPECIAL;
            } else if (post.getViewType() == 2) {
                return TYPE_DIVIDER;
            }
        }
        return super.getItemViewType(position);
    }

    public ArrayList<Post> getPosts() {
        return posts;
    }


    /**
     * Reported to the tracker as loading whenever there is nothing to show.
     */
    @Override
    public boolean isLoading() {
        return posts == null || posts.isEmpty();
    }

    public void clearPosts() {
        if (posts != null) {
            posts.clear();
            notifyDataSetChanged();
        }

    }

    public void removePost(long id) {
        // Stops after the first match, since removing from the list inside a for-each loop and
        // then continuing would throw ConcurrentModificationException. An id of -1 is never
        // searched for. The list is refreshed even when nothing was removed, and any exception is
        // logged instead of thrown.
        try {
            if (posts != null && !posts.isEmpty() && id != -1) {
                for (Post post : posts) {
                    if (post.getPostId() == id) {
                        posts.remove(post);
                        break;
                    }
                }
            }
            notifyDataSetChanged();

        } catch (Exception e) {
            ErrorReporter2.logException(e);
        }
    }

    /**
     * Every position is checked, so one update can refresh the post itself and every other post by
     * the same author.
     */
    public void updatePost(Post post) {
        if (posts != null && posts.size() > 0) {
            for (int i = 0; i < posts.size(); i++) {
                Post originalPost = posts.get(i);
                mergePost(originalPost, post, i);
            }
        }
    }

    private void mergePost(Post originalPost, Post updatePost, int position) {

        // A matching post id copies the whole update in and rebinds the row. Otherwise a post by
        // the same user takes only the follow flag and is notified with a payload, so the holder
        // can apply a partial update.
        if (originalPost.getPostId() == updatePost.getPostId()) {
            originalPost.copyFrom(updatePost);
            notifyItemChanged(position);
        } else if (originalPost.getUserId() == updatePost.getUserId()) {
            originalPost.setFollow(updatePost.isFollow());
            notifyItemChanged(position, StringCrypto.decryptString(""));
        }
    }

    /**
     * Only the posts passed in are tagged; ad slots inserted later carry no page.
     */
    private void setPostPage(List<Post> posts, int pageNumber) {
        if (posts == null || posts.isEmpty()) {
            return;
        }

        for (Post post : posts) {
            post.page = pageNumber;
        }
    }

    public void saveHiddenIds() {
        CommaSeparatedStore.loadIds(hiddenPostIds);
    }

    /**
     * Takes effect only at the next insertion; updateAds applies it at once.
     */
    public void setAdEnabled(boolean enabled) {
        adEnabled = enabled;
    }

    /**
     * Hidden ids are held as strings, so each post id is turned into a string before the lookup.
     * The iterator's remove is used because removing through the list while iterating would throw.
     * Ad slots are inserted only after the filtering.
     */
    public void removeHiddenPosts() {
        if (posts != null && posts.size() > 0) {
            try {
                Iterator<Post> postIterator = posts.iterator();
                while (postIterator.hasNext()) {
                    Post post = postIterator.next();
                    if (post != null && hiddenPostIds.contains("" + post.getPostId())) {
                        postIterator.remove();
                    }
                }
                insertAds();
            } catch (ClassCastException e) {
                ErrorReporter2.logException(e);
            }
        }
    }

    private void removeDividers() {

        if (posts == null) {
            return;
        }

        // Works on a copy so the loop over posts is not disturbed by the removals; posts keeps its
        // identity and is refilled from the copy.
        List<Post> updatedPosts = new ArrayList<>();
        updatedPosts.addAll(posts);
        for (Post post : posts) {
            if (post.getViewType() == 2) {
                updatedPosts.remove(post);
            }
        }
        posts.clear();
        posts.addAll(updatedPosts);
    }

    private void insertAds() {

        if (posts == null) {
            return;
        }

        // Adds a divider placeholder at each position the inserter reports
        if (adEnabled && adInserter != null) {
            // Each slot is a new Post whose only field set here is its view type.
            adInserter.forEachStrided(posts, (index, i) -> {
                Post dividerPost = new Post();
                dividerPost.setViewType(TYPE_DIVIDER);
                posts.add(index, dividerPost);
            });
        }
    }

    /**
     * Removes every existing ad slot before inserting again, so calling this repeatedly never
     * stacks slots, and with ads disabled the list ends with none.
     */
    public void updateAds(boolean enabled) {
        setAdEnabled(enabled);
        removeDividers();
        insertAds();
        notifyDataSetChanged();
    }

}
