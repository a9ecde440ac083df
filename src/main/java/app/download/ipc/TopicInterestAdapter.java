/*
 * Shows a list of interest topics that the user toggles on and off, and keeps the chosen topic ids
 * in a set that outlives each data load. setItems copies the topics and, when nothing is chosen
 * yet, preselects the first six. Binding shows a check mark for ids in the set. A tap goes through
 * HolderClickListener to onItemClicked, which flips both the mark and the set. While
 * selectionLocked is true, taps do nothing.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.support.v4.util.ArraySet;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.drarivel.gbmx_community.api.bean.TopicsInterestBean;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.List;

public class TopicInterestAdapter  extends RecyclerView.Adapter {

    private List<TopicsInterestBean> items = new ArrayList<>();

    /**
     * Live set handed out by getSelectedIds; setItems does not clear it, so ids from an earlier
     * load stay selected.
     */
    private ArraySet<Long> selectedIds = new ArraySet<>();

    public boolean selectionLocked = false;

    private RequestManager glideManager;

    public TopicInterestAdapter(RequestManager glide) {
        glideManager = glide;
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        View checkMark;
        ImageView imageView;
        View itemView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameView = itemView.findViewById(R.id.a6j);
            imageView = (ImageView)itemView.findViewById(R.id.rj);
            checkMark = itemView.findViewById(R.id.qz);
        }

        void bind(@NonNull TopicsInterestBean item) {
            nameView.setText(item.name);
            checkMark.setVisibility(selectedIds.contains(Long.valueOf(item.id)) ? View.VISIBLE : View.GONE);
            // The tag carries the bound topic, so onItemClicked can find it from the clicked view.
            itemView.setTag(item);
            itemView.setOnClickListener(new HolderClickListener(this));

            ImageLoader.RoundImage.load(glideManager, item.headerPictureUrl, imageView, imageView.getResources(), 60.0F, 0, 0, 8.0F);
        }

        final void onItemClicked(View view) {
            if (selectionLocked) {
                return;
            }
            if (view.getTag() instanceof TopicsInterestBean) {
                TopicsInterestBean pitem = (TopicsInterestBean)view.getTag();
                // The mark is flipped in place without a rebind; bind had set it from the same set
                // that is toggled next.
                checkMark.setVisibility(checkMark.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                if (selectedIds.contains(pitem.id)) {
                    selectedIds.remove(pitem.id);
                } else {
                    selectedIds.add(pitem.id);
                }

                // Sets the bean's clicked flag on every toggle, whether the topic is being
                // selected or deselected.
                pitem.clicked = true;

                PromoTracker.trackEvent(StringCrypto.decryptString(""));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.js, viewGroup, false));
    }

    public void setItems(List<TopicsInterestBean> items) {
        if (items == null) {
            return;
        }

        this.items.clear();
        this.items.addAll(items);

        selectDefaults();

        notifyDataSetChanged();
    }

    // Preselects the first six items when nothing is selected yet
    private void selectDefaults() {
        // A selection left from an earlier load blocks the defaults.
        if (!selectedIds.isEmpty()) {
            return;
        }

        // Ten topics give the ids of the first six; four topics give all four.
        for (int index = 0; index < 6; index++) {
            if (index < items.size()) {
                selectedIds.add(items.get(index).id);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder parentHolder, int i) {
        // Holders of any other type are skipped.
        ItemHolder holder = (ItemHolder)(parentHolder instanceof ItemHolder ? parentHolder : null);
        if (holder == null) {
            return;
        }

        if (items.size() > i) {
            holder.bind(items.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public ArraySet<Long> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<TopicsInterestBean> getItems() {
        return items;
    }
}
