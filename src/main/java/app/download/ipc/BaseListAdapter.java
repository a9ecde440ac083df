package app.download.ipc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

public abstract class BaseListAdapter<V> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<V> items;
    protected Context context;
    protected LayoutInflater inflater;
    ItemClickListener4<V> listener;
    private View.OnClickListener clickListener = new BaseListClickListener(this);

    public BaseListAdapter(Context context) {
        this(context, null);
    }

    public BaseListAdapter(Context context, List<V> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public void setItems(List<V> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<V> items) {
        if (items == null || items.isEmpty()) {// we do nothing in this case.
            return;
        }

        if (this.items != null) {
            this.items.addAll(items);
        } else {
            this.items = items;
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isBindEnabled()) {
            holder.itemView.setOnClickListener(clickListener);
            V value = getItem(position);
            holder.itemView.setTag(AppResources.Ids.key_first, value);
            holder.itemView.setTag(AppResources.Ids.key_second, position);
        }
    }

    public boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public V getItem(int i) {
        if (items == null || i < 0 || i >= items.size()) {
            return null;
        }
        return items.get(i);
    }

    public void setOnItemClickListener(ItemClickListener4<V> listener) {
        this.listener = listener;
    }

    protected boolean isBindEnabled() {
        return true;
    }
}
