package app.download.ipc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 简单的adapter
 */
public abstract class BaseRecyclerAdapter<V, D extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<D> {

    protected List<V> items;

    protected Context context;

    protected LayoutInflater inflater;

    private View.OnClickListener itemClickListener = new AdapterItemClickListener(this);

    ItemClickListener4<V> listener;

    public BaseRecyclerAdapter(Context context) {
        this(context, null);
    }

    public BaseRecyclerAdapter(Context context, List<V> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public void setItems(List<V> items) {
        setItems(items, true);
    }

    public void setItems(List<V> items, boolean notify) {
        this.items = items;
        if (notify)
            notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(D holder, int position) {
        holder.itemView.setOnClickListener(itemClickListener);
        V item = getItem(position);
        holder.itemView.setTag(AppResources.ViewIds.key_first, item);
        holder.itemView.setTag(AppResources.ViewIds.key_second, position);
    }

    @Override
    public D onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public V getItem(int position) {
        return items == null || position >= items.size() ? null : items.get(position);
    }

    public void setOnItemClickListener(ItemClickListener4<V> listener) {
        this.listener = listener;
    }
}
