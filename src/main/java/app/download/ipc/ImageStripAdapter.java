/*
 * Shows a strip of image thumbnails loaded with Glide from URLs, plus a trailing add slot while
 * fewer than eight URLs are set. Each cell's ImageView carries its adapter position as a tag. A
 * tap reads that tag back and reports, through SelectionListener, either the tapped URL or, for
 * the add slot, a request to add.
 */
package app.download.ipc;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.List;

public class ImageStripAdapter extends RecyclerView.Adapter {

    private ArrayList<String> imageUrls;
    private SelectionListener selectionListener;

    public interface SelectionListener {
        /**
         * isAdd is true with a null URL for the add slot, and false with the URL for an image
         * cell.
         */
        void onItemSelected(boolean isAdd, String imageUrl);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * A null list is ignored and keeps the current URLs; an empty list clears them and leaves only
     * the add slot.
     */
    public void setImageUrls(List<String> imageUrls) {
        if (imageUrls == null) {
            return;
        }

        if (this.imageUrls == null) {
            this.imageUrls = new ArrayList<>();
        }

        this.imageUrls.clear();
        this.imageUrls.addAll(imageUrls);

        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ImageHolder)holder, position);
    }


    public ImageHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.kp, parent, false));
    }

    public void bindItemViewHolder(ImageHolder holder, int position) {
        // Positions past the URLs get the placeholder drawable; with three URLs, position 3 is the
        // add slot.
        if (imageUrls != null && position < imageUrls.size()) {
            holder.image.setTag(null);
            Glide.with(holder.image.getContext())
                    .load(imageUrls.get(position))
                    .into(holder.image);
            holder.image.setTag(position);
        } else {
            holder.image.setImageResource(com.solberix.tracker.menstrual.cycle.cherry.R.drawable.sh);
            holder.image.setTag(position);
        }
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.q8);
            image.setOnClickListener(this::onImageClicked);
        }

        final void onImageClicked(View v) {
            if (ImageStripAdapter.this.selectionListener != null) {
                // Taps on a cell whose tag holds no position are dropped.
                if (!(v.getTag() instanceof Integer)) {
                    return;
                }

                int position = (Integer)v.getTag();
                // With no URL list at all, the only cell is the add slot, so the tap reports an
                // add.
                if (ImageStripAdapter.this.imageUrls == null) {
                    ImageStripAdapter.this.selectionListener.onItemSelected(true, null);
                } else {
                    ImageStripAdapter.this.selectionListener.onItemSelected(position == ImageStripAdapter.this.imageUrls.size(),
                        position < ImageStripAdapter.this.imageUrls.size() ?
                                ImageStripAdapter.this.imageUrls.get(position) : null);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Cell count: no URLs set gives 1, three URLs give 4, and eight or more give exactly the
        // URL count with no add slot.
        return imageUrls == null ? 1 : imageUrls.size() < 8 ? imageUrls.size() + 1 : imageUrls.size ();
    }
}
