/*
 * Adapter whose rows all share one view type, fixed at construction and returned for every
 * position. That type selects one of four holders, each receiving the RequestManager and the item
 * listener, and most also receive the ValueCallback. setItems and addItems ignore null or empty
 * lists and refresh the whole list otherwise, so an empty result never clears rows already shown.
 */
package app.download.ipc;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.List;

public class GenericListAdapter<T> extends RecyclerView.Adapter {
    public static int TYPE_TEXT = 2;
    public static int TYPE_ALT = 1;
    public static int TYPE_DEFAULT = 0;
    public static int TYPE_MEDIA = 3;
    private ItemActionListener<T> listener;
    private ArrayList<T> items = new ArrayList();
    private ValueCallback config;
    private RequestManager requestManager;
    /**
     * Must equal one of the four TYPE constants for createHolder to build a holder.
     */
    private int viewType = TYPE_DEFAULT;

    public GenericListAdapter(RequestManager requestManager, int viewType,ItemActionListener<T> listener, ValueCallback config) {
        this.requestManager = requestManager;
        this.viewType = viewType;
        this.listener = listener;
        this.config = config;
    }

    public void setItems(List<T> items) {
        // An empty or null list leaves the previous items displayed.
        if (items != null && items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void addItems(List<T> items) {
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public List<T> getItems() {
        return this.items != null ? this.items : new ArrayList();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    public BaseViewHolder<T> createHolder(ViewGroup viewGroup, int viewType) {
        View view;
        BaseViewHolder<T> baseViewHolder = null;
        // TYPE_DEFAULT and TYPE_ALT inflate the same layout but wrap it in different holders.
        if (viewType == TYPE_DEFAULT) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.i_, viewGroup, false);
            baseViewHolder = new FollowingViewHolder(requestManager, view, listener, config);
        } else if (viewType == TYPE_ALT) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.i_, viewGroup, false);
            baseViewHolder = new FollowingHolder(requestManager, view, listener, config);
        } else if (viewType == TYPE_TEXT) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ix, viewGroup, false);
            baseViewHolder = new FollowerHolder(requestManager, view, listener);
        } else if (viewType == TYPE_MEDIA) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.j0, viewGroup, false);
            baseViewHolder = new FollowUserHolder(requestManager, view, listener, config);
        }
        return baseViewHolder;
    }

    public void bindHolder(BaseViewHolder<T> baseViewHolder, int position) {
        // A position at or beyond the list size is skipped without binding.
        if (baseViewHolder != null && items != null && items.size() > position) {
            baseViewHolder.bindData(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    /**
     * True when no items are stored.
     */
    public boolean isEmpty() {
        return items == null || items.size() <= 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((BaseViewHolder<T>) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }
}
