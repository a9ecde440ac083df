/*
 * RecyclerView adapter for a video feed that keeps its own list of items and builds a
 * VideoDetailHolder or a VideoAdHolder for each row. getItemViewType chooses the type from each
 * VideoInfo, and onCreateViewHolder inflates the matching layout through createItemHolder.
 * onBindViewHolder passes the item at that position to the holder's bindData.
 */
package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.VideoInfo;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class VideoFeedAdapter<T> extends RecyclerView.Adapter {

    /**
     * Compared with VideoInfo.getViewType() and with the viewType passed to createItemHolder.
     */
    public static int TYPE_VIDEO = 0;
    public static int TYPE_AD = 1;

    private RequestManager glide;
    private ArrayList<T> items;
    /**
     * Type for every row that is not an ad VideoInfo. A value other than TYPE_VIDEO or TYPE_AD
     * makes createItemHolder return null.
     */
    private int defaultViewType = TYPE_VIDEO;
    private ItemCallback<T> listener;

    public VideoFeedAdapter(RequestManager glide, int defaultViewType, ItemCallback<T> listener) {
        this.items = new ArrayList<>();
        this.glide = glide;
        this.defaultViewType = defaultViewType;
        this.listener = listener;
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public boolean isEmpty() {
        return items == null || items.size() <= 0;
    }

    public void setItems(List<T> list) {
        // A null or empty list is ignored, so this cannot clear the feed. Otherwise the list is
        // replaced and every row is redrawn.
        if (list == null || list.size() <= 0) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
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
            items = new ArrayList<>();
        }
        // For example, with 5 items and 3 appended, rows 5 to 7 are reported as inserted.
        int position = items.size();
        int add = list.size();
        items.addAll(list);
        notifyItemRangeInserted(position, add);
    }

    public void insertItem(int position, T item) {
        if (item == null || items == null) {
            return;
        }
        // Only an existing index is accepted, so this cannot append. With 4 items, positions 0 to
        // 3 insert and 4 is refused.
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.add(position, item);
        notifyItemInserted(position);
    }

    public ItemHolder<T> createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_VIDEO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_detail, parent, false);
            return new VideoDetailHolder<>(glide, view, listener);
        } else if (viewType == TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_ad, parent, false);
            return new VideoAdHolder<>(view, listener);
        }
        return null;
    }

    public void bindHolder(ItemHolder<T> holder, int position) {
        if (holder == null || items == null) {
            return;
        }
        // Positions past the end are skipped without binding.
        if (items.size() <= position) {
            return;
        }
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only a VideoInfo that reports TYPE_AD becomes an ad row. Null and non-VideoInfo entries
        // use defaultViewType.
        Object object = getItemAt(position);
        if (object instanceof VideoInfo) {
            int type = ((VideoInfo) object).getViewType();
            if (type == TYPE_AD) {
                return TYPE_AD;
            }
        }
        return defaultViewType;
    }

    private Object getItemAt(int position) {
        // Returns null past the end or for a null entry. The position must not be negative, since
        // items.get would throw.
        if (items == null || items.size() <= position || items.get(position) == null) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder from createItemHolder is an ItemHolder, which makes this cast hold.
        bindHolder((ItemHolder<T>) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
