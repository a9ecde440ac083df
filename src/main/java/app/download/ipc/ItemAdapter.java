package app.download.ipc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The topics of the topic picker ({@link ItemPickerDialog}): one text row per topic; a click hands the
 * topic and its position to the selection listener.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {

    /** Told which topic was picked. */
    public interface SelectionListener {
        void onSelected(TopicInfo topic, int index);
    }

    /** What a row's click reports (through {@link PositionClickListener}). */
    public interface Callback {
        void onItemClick(TopicInfo topic, int position, View view);
    }

    private final Context context;
    private final List<TopicInfo> items = new ArrayList<>();
    private SelectionListener selectionListener;
    private final Callback callback = new Callback() {
        @Override
        public void onItemClick(TopicInfo topic, int position, View view) {
            if (selectionListener != null) {
                selectionListener.onSelected(topic, position);
            }
        }
    };

    public ItemAdapter(Context context) {
        this.context = context;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setItems(List<TopicInfo> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        int padding = DisplayUtil.dpToPx(context, 12.0F);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(textView);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        TopicInfo topic = items.get(position);
        holder.titleView.setText(topic.name);
        holder.itemView.setOnClickListener(new PositionClickListener(callback, topic, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView titleView;

        ItemHolder(TextView itemView) {
            super(itemView);
            this.titleView = itemView;
        }
    }
}
