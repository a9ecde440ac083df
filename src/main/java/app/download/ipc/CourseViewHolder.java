/*
 * Binds one course entry to its row (cover, name, audio count, play count and a selection icon)
 * and reports taps to a DataChangeListener. Outside selection mode a tap reports the item as
 * added, and a long press reports it removed and flips its selected flag; inside selection mode a
 * tap only flips the flag. The mode is read both while binding and on each tap, but the icons
 * reflect it only after the next bindData.
 */
package app.download.ipc;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solberix.tracker.menstrual.cycle.cherry.R;

/**
 * View holder for a course item with cover, name, audio count and selection state
 */
public class CourseViewHolder extends BaseViewHolder<DataItem> {

    private RequestManager requestManager;
    private DataChangeListener listener;
    private View rootView;
    private ImageView coverImage;
    private ImageView checkIcon;
    private ImageView videoIcon;
    private ImageView selectIcon;
    private TextView nameText;
    private TextView audioCountText;
    private TextView playTimesText;
    private View background;
    /**
     * Because taps read this directly, changing it between binds alters tap behaviour at once
     * while the icons still show the old mode.
     */
    private boolean selectionMode = false;

    public CourseViewHolder(View itemView, RequestManager requestManager, DataChangeListener listener) {
        super(itemView);
        this.requestManager = requestManager;
        this.listener = listener;
        this.rootView = itemView;

        coverImage = itemView.findViewById(R.id.ob);
        checkIcon = itemView.findViewById(R.id.oe);
        videoIcon = itemView.findViewById(R.id.od);
        selectIcon = itemView.findViewById(R.id.of);
        nameText = itemView.findViewById(R.id.a4o);
        audioCountText = itemView.findViewById(R.id.a7n);
        playTimesText = itemView.findViewById(R.id.a6_);
        background = itemView.findViewById(R.id.u5);
    }

    /**
     * Binds an item to the holder
     * @param item the item to be bound
     */
    @Override
    public void bindData(DataItem item) {
        bindItem(item);
    }

    /**
     * A null item leaves the row untouched, including any click listeners set by an earlier bind.
     */
    private void bindItem(DataItem item) {
        if (item == null) {
            return;
        }

        // select icon
        if (selectionMode) {
            selectIcon.setVisibility(View.VISIBLE);
            updateSelectIcon(item.isSelected());
        } else {
            selectIcon.setVisibility(View.GONE);
        }

        // The check icon shows only outside selection mode, the reverse of the select icon set
        // just above.
        checkIcon.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
        videoIcon.setVisibility(View.GONE);

        playTimesText.setVisibility(View.GONE);
        nameText.setText(item.getName());
        // Counts go in as format arguments to string resources through
        // TextFormatter.getStringSafe.
        audioCountText.setText(TextFormatter.getStringSafe(R.string.u4, new Object[]{item.getAudioNum()}));
        playTimesText.setText(TextFormatter.getStringSafe(R.string.qp, new Object[]{item.getPlayTimes()}));

        // Both callbacks return false, so the image library still puts the loaded bitmap or error
        // drawable into the view itself.
        ImageLoader.load(requestManager, item.getCoverUrl(), R.drawable.s9, coverImage,
                coverImage.getResources(), 0, 0.3459f, new RequestListener() {
            @Override
            public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                return handleException(e, (String) model, target, isFirstResource);
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                return handleResource((Bitmap) resource, (String) model, target, isFromMemoryCache, isFirstResource);
            }

            public boolean handleResource(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // The background colour is set only once a cover is ready; nothing here resets it
                // on failure or when the row is rebound.
                background.setBackgroundColor(Color.parseColor(StringCrypto.decryptString("RlMBU1YFUVAD")));
                return false;
            }

            public boolean handleException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }
        });

        // A new listener on every bind ties the tap to the item now bound, so a recycled row never
        // acts on its previous item.
        rootView.setOnClickListener(new CourseClickListener(this, item));

        // The long press is consumed only when it acted; in selection mode or without a listener
        // it returns false and the event falls through.
        rootView.setOnLongClickListener(view -> {
            if (!selectionMode && listener != null) {
                listener.onRemoved(item);
                toggleSelection(item);
                return true;
            }

            return false;
        });
    }

    /**
     * Reached from CourseClickListener once the click aspect proceeds; with no listener a tap does
     * nothing.
     */
    final void onItemClick(DataItem item, View view) {
        if (listener != null) {
            if (!selectionMode) {
                listener.onAdded(item);
            } else {
                toggleSelection(item);
            }
        }
    }

    /**
     * Flips the flag, redraws the icon and reports the new state by item id; it relies on listener
     * being set, which both callers check first.
     */
    private void toggleSelection(DataItem item) {
        if (item != null) {
            item.setSelected(!item.isSelected());
            updateSelectIcon(item.isSelected());
            listener.onPositionChanged(item.getId(), item.isSelected());
        }
    }

    private void updateSelectIcon(boolean selected) {
        if (selectIcon == null) {
            return;
        }

        selectIcon.setImageResource(selected ? R.drawable.q6 : R.drawable.q4);
    }

    /**
     * Stores the flag only; rows must be rebound for the icons to change.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }
}
