/*
 * Shows a list of Tag objects, each in a FeedTagView created in code. A tap on a tag is reported
 * to the ItemEventListener together with the owner id last set through setOwnerId.
 */
package app.download.ipc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solberix.tracker.menstrual.cycle.cherry.widget.view.FeedTagView;

import java.util.List;

public class FeedTagAdapter extends RecyclerView.Adapter {
    /**
     * Null until setItems runs; getItemCount treats null as zero rows.
     */
    private List<Tag> items;
    private long ownerId;
    private ItemEventListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTagHolder((FeedTagHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTagHolder(parent, viewType);
    }

    public FeedTagAdapter(ItemEventListener listener) {
        this.listener = listener;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public FeedTagHolder createTagHolder(ViewGroup parent, int viewType) {
        FeedTagView view = new FeedTagView(parent.getContext());
        return new FeedTagHolder(view);
    }

    public void bindTagHolder(FeedTagHolder holder, int position) {
        // A null list or an out-of-range position leaves the holder unbound.
        if (items != null && position >= 0 && position < items.size()) {
            holder.bindTag(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setItems(List<Tag> items) {
        // Keeps the caller's list itself, so later edits to it show after the next notify.
        this.items = items;
        notifyDataSetChanged();
    }

    class FeedTagHolder extends RecyclerView.ViewHolder {
        public FeedTagHolder(View view) {
            super(view);
        }

        /**
         * Runs on every bind. It fixes the height at 24 dp converted to pixels and the text size
         * at 14, and replaces the click listener so it points at the tag now shown.
         */
        void bindTag(Tag tag) {
            if(itemView instanceof FeedTagView) {
                FeedTagView tagView = (FeedTagView) itemView;
                tagView.setTagBean(tag);
                tagView.setHeight(DensityUtils.dpToPx(24.0F));
                tagView.setTextSize(14.0F);
                itemView.setOnClickListener(new TagClickListener(this, tag));
            }
        }

        final void onTagClick(Tag tag, View v) {
            // ownerId is read when the click happens, so a setOwnerId after binding still applies.
            // A null tag or listener drops the click.
            if (tag != null && listener != null) {
                listener.onTimeChanged(ownerId, tag);
            }
        }
    }
}
