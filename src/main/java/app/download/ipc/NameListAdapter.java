/*
 * Lists topic names as plain text rows, one per TopicInfo, and replaces the whole list on each
 * setNames call.
 */
package app.download.ipc;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.List;

public class NameListAdapter extends RecyclerView.Adapter {

    /**
     * Holds the single text view of a name row, looked up once when the row is created.
     */
    class NameHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        NameHolder(View v) {
            super(v);
            nameView = (TextView)v.findViewById(R.id.a8i);
        }
    }

    /**
     * Only assigned here, so the null checks on it always pass; setNames copies into this list
     * rather than replacing it.
     */
    private List<TopicInfo> names = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindNameHolder((NameHolder)holder, position);
    }


    public NameHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new NameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.je, parent, false));
    }

    /**
     * Positions beyond the list are skipped, which leaves the row's previous text in place.
     */
    public void bindNameHolder(NameHolder holder, int position) {
        if (holder == null || names == null ||  names.size() <= position) {
            return;
        }
        holder.nameView.setText(names.get(position).name);
    }

    @Override
    public int getItemCount() {
        return names == null ? 0 : names.size();
    }

    /**
     * A null list leaves the names unchanged but still notifies, which rebinds the current rows.
     */
    public void setNames(List<TopicInfo> list) {
        if (this.names != null && list != null) {
            this.names.clear();
            this.names.addAll(list);
        }

        notifyDataSetChanged();
    }
}
