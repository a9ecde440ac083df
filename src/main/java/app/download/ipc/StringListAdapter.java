/*
 * Shows each string of a list in its own TitleViewHolder row.
 */
package app.download.ipc;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.List;

/**
 * This simple listAdapter class displays a prepared list.
 */
public class StringListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Holds the caller's list itself rather than a copy, so a change to it needs a notify call on
     * this adapter.
     */
    private List<String> names;

    public StringListAdapter(Context context, List<String> listItems){
        this.context = context;
        names = listItems;
    }

    public TitleViewHolder createNameHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dc, parent, false);
        return new TitleViewHolder(itemView);
    }

    /**
     * Binds nothing for a null holder, a null list or a position past the end.
     */
    public void bindNameHolder(TitleViewHolder holder, int position) {
        if (holder != null && names != null && names.size() > position) {
            holder.bindTitle(names.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createNameHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindNameHolder((TitleViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return names != null ? names.size() : 0;
    }

}
