/*
 * List of DataItem rows where each item supplies its own view type. Type 0 uses a header view
 * supplied from outside when one is set; every other row inflates the course layout with the
 * RequestManager and the change listener. The selection-mode flag is pushed into each holder as it
 * is bound, and switching the mode clears the selected flag on every item. setItems and addItems
 * ignore null or empty lists.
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
import java.util.List;

public class SelectableAdapter extends RecyclerView.Adapter {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    private ArrayList<DataItem> items = new ArrayList();
    private DataChangeListener clickListener;
    /**
     * Used as the header row's view as given, so it must be set before RecyclerView creates the
     * header holder.
     */
    private View headerView = null;
    private boolean selectionMode = false;
    private RequestManager requestManager;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((CourseViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    public SelectableAdapter(RequestManager requestManager, DataChangeListener clickListener) {
        this.clickListener = clickListener;
        this.requestManager = requestManager;
    }

    @NonNull
    public CourseViewHolder createHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        CourseViewHolder viewHolder;
        // With no header view set, type 0 falls through to the last branch and gets an ordinary
        // item row.
        if (viewType == TYPE_HEADER && headerView != null) {
            view = headerView;
            viewHolder = new CourseViewHolder(view, null, null);
        } else if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hu, viewGroup, false);
            viewHolder = new CourseViewHolder(view, requestManager, clickListener);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hu, viewGroup, false);
            viewHolder = new CourseViewHolder(view, requestManager, clickListener);
        }
        return viewHolder;
    }

    public void bindHolder(@NonNull CourseViewHolder courseViewHolder, int position) {
        // Position 0 is never bound, so that row keeps only what its holder was built with, for
        // example the header view.
        if (items != null && items.size() > position && position > 0) {
            courseViewHolder.setSelectionMode(selectionMode);
            courseViewHolder.bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry falls back to the base adapter's type, which is 0, the header type.
        if (items.get(position) != null) {
            return items.get(position).getViewType();
        }
        return super.getItemViewType(position);
    }

    public void setSelectionMode(boolean selection) {
        // Clears every item's selected flag but does not notify RecyclerView, so rows already
        // shown update only when they are bound again.
        this.selectionMode = selection;
        deselectAll();
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setItems(List<DataItem> items) {
        // An empty or null list leaves the previous items displayed.
        if (items != null && items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void addItems(List<DataItem> items) {
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    /**
     * Returns the adapter's own backing list; changes made through it do not notify RecyclerView.
     */
    public List<DataItem> getItems() {
        return items;
    }

    private void deselectAll() {
        if (items != null) {
            for (DataItem dataItem: items) {
                dataItem.setSelected(false);
            }
        }
    }
}
