/*
 * Shows a list of one item kind, chosen once by the view type passed to the constructor, with an
 * optional loading row after the data. getItemViewType returns that fixed type for every data
 * position, and VIEW_TYPE_LOADING for the last position when the footer is on.
 * createItemViewHolder maps each type to its layout and holder, and every item holder shares the
 * select listener.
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

public class TypedListAdapter<T> extends RecyclerView.Adapter {
    /**
     * Passed only to TopicCardHolder rows.
     */
    private boolean showLabels;
        public static final int VIEW_TYPE_TOPIC = 1;
    public static final int VIEW_TYPE_TOPIC_VIEW = 2;
    public static final int VIEW_TYPE_TOPIC_CARD = 3;
    public static final int VIEW_TYPE_LOADING = 6;
        private ArrayList<T> items = new ArrayList<>();
    private RequestManager glideManager;
    private ItemSelectListener2<T> callbacks;
    /**
     * Fixed view type for every data row; of the row types, only 1, 2 or 3 yield a holder.
     */
    private int itemViewType;
    private Boolean hasFooter = false;
    public TypedListAdapter (RequestManager g, int viewType, ItemSelectListener2<T> c, boolean showLabels) {
        this.glideManager = g;
        this.itemViewType = viewType;
        this.callbacks = c;
        this.showLabels = showLabels;
    }

    /**
     * Sends no notification; the footer row shows or hides at the next data-change notify.
     */
    public void setHasFooter(Boolean value) {
        this.hasFooter = value;
    }

    /**
     * Returns the live backing list.
     */
    public ArrayList<T> getItems() {
        return items;
    }

    /**
     * Null or empty input is ignored, so the old items stay.
     */
    public void setItems(List<T> items) {
        if (items != null && items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);

            notifyDataSetChanged();
        }
    }

    public void appendItems(List<T> items) {
        if (items != null && items.size() > 0) {
            this.items.addAll(items);

            notifyDataSetChanged();
        }
    }

    /**
     * Types 1, 2, 3 and 6 each inflate their own layout; any other value returns null.
     */
    public BaseViewHolder<T> createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TOPIC_CARD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jl, parent, false);
            return new TopicCardHolder<>(this.glideManager, view, this.callbacks, this.showLabels);
        }

        if (viewType == VIEW_TYPE_TOPIC) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jm, parent, false);
            return new TopicHolder<>(view, this.callbacks);
        }

        if (viewType == VIEW_TYPE_TOPIC_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jn, parent, false);
            return new TopicViewHolder<>(view, this.callbacks);
        }

        if (viewType == VIEW_TYPE_LOADING) {
            View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.no, parent, false);
            return new LoadingHolder<>(loadingView);
        }

        return null;
    }

            @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return createItemViewHolder(parent, viewType);
    }

        public void bindItemViewHolder(BaseViewHolder<T> viewHolder, int position) {
                if (this.items == null) {
                        return;
                    }
                if (viewHolder != null) {
                        // The footer position binds with null, since getItemAt finds no item
                        // there.
                        viewHolder.bindData(getItemAt(position));
                    }
            }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemViewHolder((BaseViewHolder<T>)viewHolder, position);
            }


        /**
         * Returns null for any position outside the data, including the footer.
         */
        public T getItemAt(int position) {
        if (this.items != null && position >= 0 && position < items.size()) {
                        return this.items.get(position);
                    }
                return null;
            }

        @Override
        public int getItemCount() {
                int dataItems = getDataSize();
                // The footer is added only when there is data: five items give 6 rows, with
                // position 5 as the loading row, and no items give 0.
                if (dataItems > 0 && hasFooter) return dataItems + 1;

                return dataItems;
            }

        public int getDataSize() {
        return this.items == null ? 0 : items.size();
    }

    @Override
        public int getItemViewType(int position) {
        if (hasFooter && position == getItemCount() - 1) {
            return VIEW_TYPE_LOADING;
        }

        return itemViewType;
            }
}
