/*
 * Feeds a RecyclerView grid of Photo thumbnails, with an optional header view at the top and
 * footer view at the bottom, and tracks which photos the user has picked. dispatchItemClick reads
 * the Photo and index from view tags set in onBindViewHolder, calls toggleSelection and then the
 * ItemClickListener4. toggleSelection updates selectedItems, notifies the SelectionListener and
 * redraws, and onBindViewHolder reads selectedItems to draw the badges. maxSelectCount switches
 * between single-choice mode (1) and a numbered multi-choice mode with a cap.
 */
package app.download.ipc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarivel.gbmx_community.ui.base.view.SquareImageView;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.photo.SelectLibPictureFragment;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType; the header and footer types are used only while
     * the matching view is set.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;
    public static final int VIEW_TYPE_FOOTER = 2;

    private LayoutInflater inflater;
    private List<Photo> items;
    private Context context;
    private View headerView = null;
    private View footerView = null;

    /**
     * Selection in the order the photos were picked; a photo's badge number is its index here plus
     * one.
     */
    private ArrayList<Photo> selectedItems = new ArrayList<>();
    private SelectionListener selectListener;

    ItemClickListener4<Photo> itemClickListener;

    public interface SelectionListener {
        void onSelected(String path);

        void onDeselected(String path);
    }

    /**
     * Cap on selectedItems; a value of 1 switches to single-choice mode, where a new pick replaces
     * the old one and no count badge is shown.
     */
    int maxSelectCount = 8;

    private View.OnClickListener itemClickHandler = new PhotoGridClickListener(this);
    private View.OnClickListener checkClickHandler = new PhotoCheckClickListener(this);

    public PhotoGridAdapter(Context context) {
        this(context, null);
    }

    /**
     * Field initializers run first, so maxSelectCount is still 8 here and updateItems cannot
     * auto-select or notify; this matters because context and inflater are not yet set.
     */
    public PhotoGridAdapter(Context context, List<Photo> items) {
        updateItems(items, false);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<Photo> items) {
        updateItems(items, true);
    }

    /**
     * Replaces the list without clearing selectedItems; in single-choice mode the first photo is
     * selected automatically, and that step calls notifyDataSetChanged even when notifyNow is
     * false.
     */
    public void updateItems(List<Photo> items, boolean notifyNow) {
        this.items = items;
        if (this.maxSelectCount == 1 && items != null && !items.isEmpty()) {
            toggleSelection(items.get(0));
        }
        if (notifyNow) {
            notifyDataSetChanged();
        }
    }

    public List<Photo> getItems() {
        return this.items;
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, a footer and 5 photos, getItemCount is 7: position 0 is the header, 6 is
        // the footer and 1 to 5 are photos.
        if (position == 0 && headerView != null) {
            return VIEW_TYPE_HEADER;
        }
        if (position == getItemCount() - 1 && footerView != null) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_ITEM;

    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER && headerView != null) {
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        if (viewType == VIEW_TYPE_FOOTER && footerView != null) {
            return new RecyclerView.ViewHolder(footerView) {
            };
        }
        if (viewType == VIEW_TYPE_ITEM) {
            View view = inflater.inflate(R.layout.iz, parent, false);
            return new PhotoViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (position == 0 && headerView != null) {
            return;
        }

        if (position == getItemCount() - 1 && footerView != null) {
            return;
        }

        // Skip the header so the position indexes the item list
        if (headerView != null) {
            position -= 1;
        }

        // Click handling reads the photo and the header-adjusted index back from these tags, so
        // the cell and its badge both carry the same pair.
        if (holder instanceof PhotoViewHolder) {
            holder.itemView.setOnClickListener(itemClickHandler);
            Photo item = items.get(position);
            holder.itemView.setTag(R.id.rs, item);
            holder.itemView.setTag(R.id.rt, position);

            ((PhotoViewHolder) holder).selectBadge.setOnClickListener(checkClickHandler);
            ((PhotoViewHolder) holder).selectBadge.setTag(R.id.rs, item);
            ((PhotoViewHolder) holder).selectBadge.setTag(R.id.rt, position);
            // When the placeholder policy says so, every cell shows one shared drawable, loaded
            // once on first use, instead of loading the photo through Glide.
            if (placeholderPolicy != null && placeholderPolicy.usePlaceholder()) {
                if (placeholderDrawable == null) {
                    placeholderDrawable = context.getResources().getDrawable(R.drawable.de);
                }
                ((PhotoViewHolder) holder).thumbnail.setImageDrawable(placeholderDrawable);
            } else {
                Glide.with(context).load(item.getPath()).into(((PhotoViewHolder) holder).thumbnail);
            }
            if (isSelected(item)) {
                // Single-choice mode shows only a check background; multi-choice mode shows a
                // numbered badge, so the third photo picked shows 3.
                if (maxSelectCount == 1) {
                    ((PhotoViewHolder) holder).selectBadge.setBackgroundResource(R.drawable.s2);
                } else {
                    ((PhotoViewHolder) holder).selectBadge.setBackgroundResource(R.drawable.nz);
                    ((PhotoViewHolder) holder).selectBadge.setText(String.valueOf(selectedItems.indexOf(item) + 1));
                }
            } else {
                if (maxSelectCount == 1) {
                    ((PhotoViewHolder) holder).selectBadge.setBackgroundResource(0);
                } else {
                    ((PhotoViewHolder) holder).selectBadge.setBackgroundResource(R.drawable.nx);
                    ((PhotoViewHolder) holder).selectBadge.setText("");
                }
            }

            // In multi-choice mode the overlay marks the cell whose index equals
            // SelectLibPictureFragment.currentPosition, compared after the header adjustment; in
            // single-choice mode it marks the selected photo.
            if (maxSelectCount != 1) {
                holder.itemView.findViewById(R.id.a_e).setVisibility(SelectLibPictureFragment.currentPosition == position ? View.VISIBLE : View.GONE);
            } else {
                if (isSelected(item)) {
                    holder.itemView.findViewById(R.id.a_e).setVisibility(View.VISIBLE);
                } else {
                    holder.itemView.findViewById(R.id.a_e).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows, so the header and footer stay hidden too until items are set.
        if (items == null) {
            return 0;
        }
        int ret = items.size();
        if (headerView != null) {
            ret++;
        }
        if (footerView != null) {
            ret++;
        }
        return ret;
    }

    public void setItemClickListener(ItemClickListener4<Photo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A missing or wrongly typed tag gives a null photo, which toggleSelection ignores, or an
     * index of -1; the listener is still called after the selection step.
     */
    final void dispatchItemClick(View v) {
        Photo photo = null;
        Object tag = v.getTag(R.id.rs);
        if (tag instanceof Photo) {
            photo = (Photo) tag;
        }
        int position = -1;
        tag = v.getTag(R.id.rt);
        if (tag instanceof Integer) {
            position = (int) tag;
        }

        this.toggleSelection(photo);

        if (itemClickListener != null) {
            itemClickListener.onItemClick(photo, position);
        }
    }

    public interface PlaceholderPolicy {
        /**
         * @return whether should use placeholder instead of loading image
         */
        boolean usePlaceholder();
    }

    private PlaceholderPolicy placeholderPolicy;

    public void setPlaceholderPolicy(PlaceholderPolicy placeholderPolicy) {
        this.placeholderPolicy = placeholderPolicy;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Every attached row, the header and footer included, takes a single column in a staggered
        // grid.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams sglp = (StaggeredGridLayoutManager.LayoutParams) lp;
            sglp.setFullSpan(false);
        }
    }

    public void setSelectListener(SelectionListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Single-choice mode always replaces the selection and reports onSelected, even for the photo
     * already selected; multi-choice mode toggles by path.
     */
    void toggleSelection(Photo item) {
        if (item == null) {
            return;
        }
        if (maxSelectCount == 1) {
            selectedItems.clear();
            selectedItems.add(item);
            if (selectListener != null) {
                selectListener.onSelected(item.getPath());
            }
        } else {
            if (isSelected(item)) {
                selectedItems.remove(item);
                if (selectListener != null) {
                    selectListener.onDeselected(item.getPath());
                }
            } else {
                // Example: with maxSelectCount 8 and 8 photos picked, a ninth pick adds nothing,
                // shows the lg message formatted with "8", and returns before redrawing.
                if (selectedItems.size() < maxSelectCount) {
                    selectedItems.add(item);
                    if (selectListener != null) {
                        selectListener.onSelected(item.getPath());
                    }
                } else {
                    try {
                        // Reached only when maxSelectCount is 0 or less, since 1 is handled above;
                        // the fixed lf message is shown instead.
                        if (maxSelectCount <= 1) {
                            ToastAnimator.showToastRes(AppContext.getContext(), R.string.lf, false);
                        } else {
                            String str = AppContext.getContext().getString(R.string.lg);
                            str = TextFormatter.formatSafe(str, new Object[]{String.valueOf(maxSelectCount)});
                            ToastAnimator.showToast(AppContext.getContext(), str, false);
                        }
                    } catch (Exception e) {
                        // A failure while showing the toast is reported instead of thrown, so the
                        // click still completes.
                        ErrorReporter2.report(e);
                    }
                    return;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Matches by path string, not identity; a photo with an empty or null path never counts as
     * selected.
     */
    private boolean isSelected(Photo item) {
        if (item != null) {
            for (Photo selected : selectedItems) {
                if (!TextUtils.isEmpty(item.getPath())
                        && item.getPath().equals(selected.getPath())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lets callers check selection by path alone; an empty or null path gives false.
     */
    public boolean isPathSelected(String path) {
        if (!TextUtils.isEmpty(path)) {
            for (Photo selectedItem : selectedItems) {
                if (path.equals(selectedItem.getPath())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the live list, so changes made by the caller alter the adapter's selection without a
     * redraw.
     */
    public ArrayList<Photo> getSelectedItems() {
        return selectedItems;
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    private Drawable placeholderDrawable;

    /**
     * Holds the square thumbnail and the badge TextView that shows selection state and order.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        SquareImageView thumbnail;
        TextView selectBadge;

        PhotoViewHolder(View view) {
            super(view);
            thumbnail = (SquareImageView) view.findViewById(R.id.q8);

            selectBadge = (TextView) view.findViewById(R.id.a70);
        }
    }

    /**
     * Takes effect on the next bind and toggle; selections already above a lowered cap are kept.
     */
    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    /**
     * Does not call notifyDataSetChanged, so the badges keep their old state until the next
     * refresh.
     */
    public void clearSelection() {
        this.selectedItems.clear();
    }

}
