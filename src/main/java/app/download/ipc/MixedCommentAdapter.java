package app.download.ipc;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's page: a top row (the user's header), then either one status row (loading, failed, empty) or
 * the user's posts, two to a row.
 */
public class MixedCommentAdapter extends RecyclerView.Adapter implements AdExposureTracker.ExposureSource {
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_LOADING = 3;
    public static final int TYPE_FAIL = 4;
    public static final int TYPE_POST = 5;
    public static final int TYPE_EMPTY = 8;

    private final CommentAdapterListener listener;
    private final RequestManager requestManager;
    private final ItemEventListener<ItemHolder> itemListener;
    private final boolean horizontal;

    private ItemHolder topItem;
    private final List<ItemHolder> bodyItems = new ArrayList<>();
    private final List<ItemHolder> items = new ArrayList<>();
    private boolean loading;

    public MixedCommentAdapter(CommentAdapterListener listener, RequestManager requestManager,
                               ItemEventListener<ItemHolder> itemListener, boolean horizontal) {
        this.listener = listener;
        this.requestManager = requestManager;
        this.itemListener = itemListener;
        this.horizontal = horizontal;
    }

    /** Post rows take half the width; 5, 6, 7 and 9 are the post kinds. */
    public static boolean isPostLikeType(int itemType) {
        return itemType == 5 || itemType == 6 || itemType == 7 || itemType == 9;
    }

    public void setTopItem(ItemHolder holder) {
        topItem = holder;
        rebuild();
    }

    /** Shows the loading row in place of the posts. */
    public void showEndOfList() {
        loading = true;
        bodyItems.clear();
        bodyItems.add(new ItemHolder(TYPE_LOADING, null));
        rebuild();
    }

    public void showLoadingFail() {
        loading = false;
        bodyItems.clear();
        bodyItems.add(new ItemHolder(TYPE_FAIL, null));
        rebuild();
    }

    public void setPostList(List<Post> posts) {
        loading = false;
        bodyItems.clear();
        addPosts(posts);
        if (bodyItems.isEmpty()) {
            bodyItems.add(new ItemHolder(TYPE_EMPTY, null));
        }
        rebuild();
    }

    public void appendPostList(List<Post> posts) {
        loading = false;
        if (posts == null || posts.isEmpty()) {
            return;
        }
        if (bodyItems.size() == 1 && !isPostLikeType(bodyItems.get(0).itemType)) {
            bodyItems.clear();
        }
        addPosts(posts);
        rebuild();
    }

    private void addPosts(List<Post> posts) {
        if (posts == null) {
            return;
        }
        for (Post post : posts) {
            if (post != null) {
                bodyItems.add(new ItemHolder(TYPE_POST, post));
            }
        }
    }

    private void rebuild() {
        items.clear();
        if (topItem != null) {
            items.add(topItem);
        }
        items.addAll(bodyItems);
        notifyDataSetChanged();
    }

    @Override
    public List<ItemHolder> getItems() {
        return items;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).itemType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.i2, parent, false);
            return new MeHeadHasLoginHolder(view, listener, requestManager);
        } else if (isPostLikeType(viewType)) {
            View view = inflater.inflate(R.layout.hn, parent, false);
            return new BaseCommunity2RowHolder<ItemHolder>(requestManager, view, horizontal, itemListener);
        } else if (viewType == TYPE_LOADING) {
            View view = inflater.inflate(R.layout.i2, parent, false);
            return new LoadingHolder<ItemHolder>(view);
        } else if (viewType == TYPE_FAIL) {
            View view = inflater.inflate(R.layout.i2, parent, false);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDeleteClick();
                }
            });
            return new DetailViewHolder(view);
        }
        View view = inflater.inflate(R.layout.i2, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < items.size()) {
            ((BaseViewHolder<ItemHolder>) holder).bindData(items.get(position));
        }
    }

    /**
     * What the rows of a user or "me" page report back to their screen.
     */
    public interface CommentAdapterListener {
        void onEmptyAction();

        void onHeaderClickStub();

        /** The header was tapped; on a user page, its follower count. */
        void onHeaderClick();

        /** The following count was tapped. */
        void onLoginClick();

        /** The like count was tapped. */
        void onLoadMoreClick();

        /** The failed row was tapped: load again. */
        void onDeleteClick();

        void onVoteClick();

        void onReplyClick();

        void onShareClick();

        void onPostAction(PostData data, Object extra);

        void onCommentSelected(DataItem item);

        void onFollowStateChanged(boolean followed);
    }
}
