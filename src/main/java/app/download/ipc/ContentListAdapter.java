/*
 * Shows a list of Comment items, each bound by a CommentHolder that also receives its position and
 * the total count. Replace and append operations both redraw the whole list.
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

public class ContentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_CONTENT = 0;

    private RequestManager glide;
    private ArrayList<Comment> items = new ArrayList<>();
    /**
     * Assigned only here, so getItemViewType always returns the content type and every row gets a
     * CommentHolder.
     */
    private int viewType = VIEW_TYPE_CONTENT;

    /**
     * Holders read this when they are created, so setListener has to come before the rows are
     * first laid out for those holders to get it.
     */
    private ItemClickListener4<Comment> listener;

    public ContentListAdapter(RequestManager glideRequestManager) {
        glide = glideRequestManager;
    }

    public void setListener(ItemClickListener4<Comment> listener) {
        this.listener = listener;
    }

    /**
     * A null or empty list is ignored, so the current items stay in place rather than being
     * cleared.
     */
    public void setItems(List<Comment> list) {
        if (list == null || list.size() <= 0) {
            return;
        }

        if (items == null) {
            items = new ArrayList<Comment>();
        }

        items.clear();
        items.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items; null or empty input changes nothing.
     */
    public void appendItems(List<Comment> list) {
        if (list == null || list.size() <= 0) {
            return;
        }

        if (items == null) {
            items = new ArrayList<Comment>();
        }

        items.addAll(list);

        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CONTENT) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.i9, parent, false);
            return new CommentHolder(glide, itemView, listener);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentHolder) {
            ((CommentHolder) holder).bind(items.get(position),position,getItemCount());
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * Returns the live backing list, not a copy, so any change made through it needs a notify call
     * to show.
     */
    public List<Comment> getItems(){
        return items;
    }

    public void removeItemAt(int position) {
        super.notifyItemRemoved(position);
        notifyDataSetChanged();
    }
}
