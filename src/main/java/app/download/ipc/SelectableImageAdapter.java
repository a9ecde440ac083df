/*
 * RecyclerView adapter for a grid of Photo items, with an optional header and footer and a
 * selection list capped by selectionLimit. A header shifts item positions by one, and getItemCount
 * adds one row for each extra view. Each bound row and its label carry the Photo and its index as
 * tags and share one PhotoGrid2ClickListener, whose click returns through onItemClick to
 * toggleSelection. toggleSelection updates the selection, notifies the SelectionListener and
 * redraws; binding then shows a single-select marker or the 1-based order number.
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

import java.util.ArrayList;
import java.util.List;

public class SelectableImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    private Context context;
    private LayoutInflater inflater;

    /**
     * bean数据
     */
    private List<Photo> items;

    /**
     * 类型-头
     */
    private View headerView = null;
    /**
     * 类型-底
     */
    private View footerView = null;

    /**
     * Order matters: a photo's index plus one is the number drawn on its label. Membership is
     * tested by path, not by identity.
     */
    private ArrayList<Photo> selected = new ArrayList<>();
    /**
     * Defaults to 8 through this initializer, so the constructor's single-select branch never
     * fires. A value of 1 switches to single-select mode.
     */
    private int selectionLimit = 8;

    private SelectionListener selectionListener;
    private SelectionChecker selectionChecker;
    private Drawable placeholder;

    public SelectableImageAdapter(Context context, List<Photo> list) {
        setItemsWithRefresh(list, false);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public SelectableImageAdapter(Context context) {
        this(context, null);
    }

    public void setItems(List<Photo> items) {
        setItemsWithRefresh(items, true);
    }

    /**
     * In single-select mode a non-empty list preselects its first photo. toggleSelection then
     * redraws on its own, so observers are notified in that case even when refresh is false.
     */
    public void setItemsWithRefresh(List<Photo> items, boolean refresh) {
        this.items = items;
        if (selectionLimit == 1 && items != null && !items.isEmpty()) {
            toggleSelection(items.get(0));
        }
        if (refresh) {
            notifyDataSetChanged();
        }
    }

    public List<Photo> getItems() {
        return this.items;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with a header, a footer and 3 photos: getItemCount is 5, position 0 is
        // TYPE_HEADER, position 4 is TYPE_FOOTER, and positions 1 to 3 are TYPE_ITEM.
        if (position == 0 && headerView != null) return TYPE_HEADER;
        if (position == getItemCount() - 1 && footerView != null) return TYPE_FOOTER;
        return TYPE_ITEM;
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
        if (viewType == TYPE_HEADER && headerView != null) {
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        if (viewType == TYPE_FOOTER && footerView != null) {
            return new RecyclerView.ViewHolder(footerView) {
            };
        }
        if (viewType == TYPE_ITEM) {
            return new ImageViewHolder(inflater.inflate(R.layout.iz, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows need no binding. For the other rows, the header shift below turns
        // an adapter position into an index into items; for example, position 2 with a header
        // reads items.get(1).
        if (position == 0 && headerView != null) return;
        if (position == getItemCount() - 1 && footerView != null) return;

        if (headerView != null) {
            position--;
        }

        if (holder instanceof ImageViewHolder) {
            // The root view and the label get the same listener and the same Photo and index tags,
            // so a tap on either toggles the same photo. The index tag is the data index, not the
            // adapter position.
            holder.itemView.setOnClickListener(itemClickListener);
            Photo photo = items.get(position);
            holder.itemView.setTag(R.id.rs, photo);
            holder.itemView.setTag(R.id.rt, position);
            ImageViewHolder images = (ImageViewHolder) holder;
            images.label.setOnClickListener(itemClickListener);
            images.label.setTag(R.id.rs, photo);
            images.label.setTag(R.id.rt, position);
            // While the checker reports enabled, every cell shows one placeholder drawable, loaded
            // on first need and then reused. Otherwise Glide loads the photo's path.
            if (selectionChecker != null && selectionChecker.isEnabled()) {
                if (placeholder == null)
                    placeholder = context.getResources().getDrawable(R.drawable.de);
                images.photo.setImageDrawable(placeholder);
            } else {
                Glide.with(context).load(photo.getPath()).into(images.photo);
            }
            // Single-select marks a photo only by its background. Multi-select writes the 1-based
            // order; for example, with selected [a, b] the label for b reads 2.
            if (isSelected(photo)) {
                if (selectionLimit == 1) {
                    images.label.setBackgroundResource(R.drawable.s2);
                } else {
                    images.label.setBackgroundResource(R.drawable.nz);
                    images.label.setText(String.valueOf(selected.indexOf(photo) + 1));
                }
            } else {
                if (selectionLimit == 1) {
                    images.label.setBackgroundResource(0);
                } else {
                    images.label.setBackgroundResource(R.drawable.nx);
                    images.label.setText("");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        int itemCount = items.size();
        if (headerView != null) itemCount += 1;
        if (footerView != null) itemCount += 1;
        return itemCount;
    }

    public void setSelectionChecker(SelectionChecker selectionChecker) {
        this.selectionChecker = selectionChecker;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(false);
        }
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Null photos are ignored. Every path that changes the selection ends with
     * notifyDataSetChanged, while the over-limit path returns before it.
     */
    private void toggleSelection(Photo photo) {
        if (photo == null) return;
        if (selectionLimit == 1) {
            // Single-select replaces the whole list, so tapping the current photo keeps it
            // selected and fires onSelected again.
            selected.clear();
            selected.add(photo);
            if (selectionListener != null) {
                selectionListener.onSelected(photo.getPath());
            }
        } else {
            if (isSelected(photo)) {
                selected.remove(photo);
                if (selectionListener != null) {
                    selectionListener.onDeselected(photo.getPath());
                }
            } else {
                // Example with limit 3 and three photos selected: a fourth tap shows the
                // R.string.lg message filled with "3" and leaves the selection as it was.
                if (selected.size() >= selectionLimit) {
                    try {
                        // Reached only for limits of 0 or below, since a limit of 1 took the
                        // branch above. For example, limit 0 rejects the first tap with the
                        // R.string.lf message.
                        if (selectionLimit <= 1) {
                            ToastAnimator.showToastRes(AppContext.getAppContext(), R.string.lf, false);
                        } else {
                            ToastAnimator.showToast(AppContext.getAppContext(),
                                    TextFormatter.formatSafe(AppContext.getAppContext().getString(R.string.lg), String.valueOf(selectionLimit)),
                                    false);
                        }
                    } catch (Exception e) {
                        ErrorReporter2.report(e);
                    }
                    return;
                } else {
                    selected.add(photo);
                    if (selectionListener != null) {
                        selectionListener.onSelected(photo.getPath());
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    private boolean isSelected(Photo photo) {
        if (photo == null) return false;
        for (Photo p : selected) {
            // A photo with a null or empty path never counts as selected.
            if (!TextUtils.isEmpty(photo.getPath()) && photo.getPath().equals(p.getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same path test, for callers that hold only a string; null or empty input returns false.
     */
    public boolean isPathSelected(String path) {
        if (TextUtils.isEmpty(path)) return false;
        for (Photo p : selected) {
            if (path.equals(p.getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the adapter's own list, so changes made by the caller alter the selection directly.
     */
    public ArrayList<Photo> getSelected() {
        return selected;
    }

    public int getSelectedCount() {
        return selected.size();
    }

    public void setSelectionLimit(int selectionLimit) {
        this.selectionLimit = selectionLimit;
    }

    public int getSelectionLimit() {
        return selectionLimit;
    }

    /**
     * Does not notify observers; labels keep the old state until rows are bound again.
     */
    public void clearSelected() {
        selected.clear();
    }

    /**
     * A view without a Photo tag passes null, which toggleSelection ignores. The index tag plays
     * no part in the result.
     */
    final void onItemClick(View view) {
        Object tagItem = view.getTag(R.id.rs);
        Photo photo = null;
        if (tagItem instanceof Photo) {
            photo = (Photo) tagItem;
        }
        Object pos = view.getTag(R.id.rt);
        if (pos instanceof Integer) {
            int p = (Integer) pos;
        }
        toggleSelection(photo);
    }

    /**
     * Field initializers run before the constructor body, so this shared listener exists before
     * any row is bound.
     */
    private View.OnClickListener itemClickListener = new PhotoGrid2ClickListener(this);

    public interface SelectionListener {
        void onSelected(String path);

        void onDeselected(String path);
    }

    public interface SelectionChecker {
        boolean isEnabled();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        SquareImageView photo;
        TextView label;

        ImageViewHolder(View itemView) {
            super(itemView);
            photo = (SquareImageView) itemView.findViewById(R.id.q8);
            label = (TextView) itemView.findViewById(R.id.a70);
        }
    }
}
