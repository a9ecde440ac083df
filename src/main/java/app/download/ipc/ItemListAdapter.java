/*
 * Shows a generic list as tiles or cards, as set by the view kind given to the constructor, and
 * can interleave ad placeholder rows. After setItems or addItems store data, insertAds asks a
 * ChunkedIterator for indices and puts PlaceholderItem rows into the same list, so adapter
 * positions include the ads. getItemViewType then sends PlaceholderItem rows to their own view
 * type and all other rows to the default holder. Ad holders share the expandedStates map and
 * capture the query when they are created.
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
import java.util.List;

/**
 * @param <T> 数据集的类型
 */
public class ItemListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    /**
     * Left at the default of 0. These type values are public, static and not final, so changing
     * them at runtime changes which holder createItemHolder builds.
     */
    public static int VIEW_TYPE_TILE;
    public static int VIEW_TYPE_CARD = 1;
    public static int VIEW_TYPE_AD = 2;

    /**
     * Passed together with 2 to the ChunkedIterator, which decides where ads are placed.
     */
    private static int GRID_COLUMNS = 5;
    private static int GRID_ROWS = 6;

    private int defaultViewType = VIEW_TYPE_TILE;
    private RequestManager glide;
    private ArrayList<T> items = new ArrayList<>();
    private String query = "";
    private boolean bannerEnabled = true;
    private ChunkedIterator gridLayout;
    // 记录广告各个位置是闭合还是展开的
    private HashMap<Integer, Boolean> expandedStates = new HashMap<>();

    private SelectionListener<T> callback;

    public ItemListAdapter(RequestManager glideRequestManager, int viewKind, SelectionListener<T> selectionListener) {
        glide = glideRequestManager;
        defaultViewType = viewKind;
        callback = selectionListener;
        gridLayout = new ChunkedIterator(GRID_COLUMNS, GRID_ROWS, 2);
    }

    /**
     * A null query is ignored. FeedAdViewHolder receives the query string when it is created, so a
     * later call only reaches holders created after it.
     */
    public void setQuery(String q) {
        if (q != null) {
            query = q;
        }
    }

    public void setBannerEnabled(boolean enabled) {
        bannerEnabled = enabled;
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public boolean isEmpty() {
        return items == null || items.size() <= 0;
    }

    /**
     * Replacing the data also clears the ad expansion states and resets the iterator, so ad
     * positions are worked out afresh. A null or empty list changes nothing.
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

        if (expandedStates != null) {
            expandedStates.clear();
        }
        if (gridLayout != null) {
            gridLayout.reset();
        }

        insertAds();
        notifyDataSetChanged();
    }

    public void addItems(List<T> list) {
        if (list == null || list.size() <= 0) {
            return;
        }

        if (items == null) {
            items = new ArrayList<T>();
        }
        // Sizes are taken before and after, so the notified range includes any inserted ads. For
        // example, 10 rows plus 5 items and 1 ad give 16, and 6 rows are reported as inserted at
        // 10. The iterator is not reset here, so ad placement carries on from earlier calls.
        int beforeCount = items.size();
        items.addAll(list);

        // 添加广告的数据
        insertAds();
        int afterCount = items.size();

        int newItemCount = afterCount - beforeCount;
        if (newItemCount > 0) {
            notifyItemRangeInserted(beforeCount, newItemCount);
        }
    }

    private void insertAds() {
        if (items == null || items.size() <= 0) {
            return;
        }

        if (gridLayout != null && bannerEnabled) {
            gridLayout.forEachStrided(items, (valueIndex, valueCount) -> {
                PlaceholderItem bannerItem = new PlaceholderItem();
                bannerItem.setViewType(VIEW_TYPE_AD);
                // The placeholder goes into the list of T through an unchecked cast, so items can
                // hold PlaceholderItem objects alongside T values.
                items.add(valueIndex, (T) bannerItem);
            });
        }
    }

    public BaseViewHolder<T> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TILE) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.is, parent, false);
            return (BaseViewHolder<T>) new VideoPlayerHolder(glide, itemView, callback);
        }

        if (viewType == VIEW_TYPE_CARD) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.it, parent, false);
            return (BaseViewHolder<T>) new VideoItemHolder(glide, itemView, callback);
        }

        if (viewType == VIEW_TYPE_AD) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hg, parent, false);
            // Every ad holder receives the same expandedStates map, which setItems clears.
            return (BaseViewHolder<T>) new FeedAdViewHolder(itemView, query, expandedStates);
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
        Object obj = getItemAt(position);

        if (obj instanceof PlaceholderItem) {
            PlaceholderItem bannerItem = (PlaceholderItem) obj;
            // A placeholder whose view type is -1 is shown with the default holder instead of the
            // ad holder.
            if (bannerItem.getViewType() == -1) {
                return defaultViewType;
            } else {
                return bannerItem.getViewType();
            }
        } else {
            return defaultViewType;
        }
    }

    private Object getItemAt(int index) {
        return items != null && index < items.size() ? items.get(index) : null;
    }
}
