/*
 * Preview list where each ItemHolder chooses its own row type through itemType. Type 1 gets an
 * image holder wired to the RequestManager and the comment listener, type 2 gets a text holder,
 * and any other value gets a detail holder with a different layout. Each batch passed to addItems
 * or setItems is cut to its first three entries, so setItems leaves at most three rows, while
 * repeated addItems calls can add more.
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

public class PreviewListAdapter extends RecyclerView.Adapter {
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;
    private List<ItemHolder> items = new ArrayList<>();
    private RequestManager requestManager;
    private MixedCommentAdapter.CommentAdapterListener listener;

    public PreviewListAdapter(RequestManager requestManager, MixedCommentAdapter.CommentAdapterListener listener) {
        this.requestManager = requestManager;
        this.listener = listener;
    }

    @NonNull
    public BaseViewHolder<ItemHolder> createHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        BaseViewHolder baseViewHolder;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == TYPE_PRIMARY) {
            // TYPE_PRIMARY and TYPE_SECONDARY share one layout and differ only in the holder
            // wrapped around it.
            view = inflater.inflate(R.layout.ie, viewGroup, false);
            baseViewHolder = new ImageItemHolder(view, requestManager, listener);
        } else if (viewType == TYPE_SECONDARY) {
            view = inflater.inflate(R.layout.ie, viewGroup, false);
            baseViewHolder = new TextItemHolder(view);
        } else {
            // Any itemType other than 1 or 2 ends up here.
            view = inflater.inflate(R.layout.i2, viewGroup, false);
            baseViewHolder = new DetailViewHolder(view);
        }
        return baseViewHolder;
    }

    public void bindHolder(@NonNull BaseViewHolder<ItemHolder> holder, int position) {
        // A position beyond the list is skipped without binding.
        if (position < items.size()) {
            holder.bindData(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ItemHolder> items) {
        this.items.clear();
        // Reuses addItems, so the three-entry cap applies here too; a null list fails at the size
        // check in addItems.
        addItems(items);
    }

    public void addItems(List<ItemHolder> items) {
        if (items.size() > 3) {
            // The sublist is only a view of the caller's list, and addAll copies its entries. For
            // example, 5 incoming entries add only the first 3.
            items = items.subList(0, 3);
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type is read straight from the item, so a position must be within the list.
        return items.get(position).itemType;
    }

    @Override
    public void onBindViewHolder (@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((BaseViewHolder<ItemHolder>)viewHolder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }
}
