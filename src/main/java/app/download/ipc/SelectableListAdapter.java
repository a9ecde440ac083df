/*
 * Shows a generic list where adapter position 0 always uses a header layout and later positions
 * use an item layout, both bound by DiscussionCommentHolder2. Items are replaced or appended with
 * full redraws. The OnItemActionListener is handed to each holder when the holder is created.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @param <T> 数据集的类型
 */
public class SelectableListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>>{
    /**
     * Public, static and not final; both values drive getItemViewType and createItemHolder, so
     * they have to stay distinct.
     */
    public static int VIEW_TYPE_ITEM = 10;
    public static int VIEW_TYPE_HEADER = 11;

    private int defaultViewType = VIEW_TYPE_ITEM;
    private RequestManager glide;
    private ArrayList<T> items = new ArrayList<>();

    /**
     * Holders capture this at creation, so setListener has to be called before rows are created
     * for them to receive it.
     */
    private OnItemActionListener listener;

    public SelectableListAdapter(RequestManager glideRequestManager) {
        glide = glideRequestManager;
    }

    /**
     * Null or empty input is ignored, so this never empties the list.
     */
    public void setItems(List<T> list) {
        if (list == null || list.size() <= 0) {
            return;
        }

        if (items == null) {
            items = new ArrayList<T>();
        }

        items.clear();
        items.addAll(list);

        notifyDataSetChanged();
    }

    public void appendItems(List<T> list) {
        if (list == null || list.size() <= 0) {
            return;
        }

        if (items == null) {
            items = new ArrayList<T>();
        }

        items.addAll(list);

        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return items == null || items.size() <= 0;
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public BaseViewHolder<T> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jd, parent, false);
            return (BaseViewHolder<T>) new DiscussionCommentHolder2(glide, listener, itemView);
        }

        else if (viewType == VIEW_TYPE_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.h7, parent, false);
            return (BaseViewHolder<T>) new DiscussionCommentHolder2(glide, listener, itemView);
        }

        return null;
    }

    public void bindItemHolder(BaseViewHolder<T> holder, int position) {
        if (holder != null && items != null && items.size() > position) {
            holder.bindData(items.get(position));
        }
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        bindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position, so whatever item is stored first is always shown with
        // the header layout.
        switch (position){
            case 0:return VIEW_TYPE_HEADER;
            default:return VIEW_TYPE_ITEM;
        }
    }

    /**
     * Returns null for positions at or past the end instead of throwing.
     */
    @Nullable
    public T getItemAt(int position) {
        if (items.size() > position) {
            return items.get(position);
        } else {
            return null;
        }
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public interface OnItemActionListener {
        void onItemClick(@NonNull Comment item, int position);
        void onItemLongClick(@NonNull Comment item, int position);
        void onItemCheckChanged(@NonNull Comment item, int position, boolean selected);
    }
}
