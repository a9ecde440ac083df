/*
 * Backs a RecyclerView list with an optional header row followed by data rows; each data row is a
 * MessageViewHolder, and the header reuses a supplied view. Data arrives by replace, append or
 * clear. The pending-comment path keeps a separate comment list, weaves its entries into incoming
 * pages by creation time, and flushPending then adds whatever is left. Position-to-index mapping
 * subtracts one for the header, and binding and item lookup go through it.
 */
package app.download.ipc;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.List;

public class HeaderListAdapter<T> extends RecyclerView.Adapter {
    public static final String KEY_1 = StringCrypto.decryptString("");
        public static final String KEY_2 = StringCrypto.decryptString("");
        public static final String KEY_3 = StringCrypto.decryptString("");
        public static final String KEY_4 = StringCrypto.decryptString("");
        public static final String KEY_5 = StringCrypto.decryptString("");
        public static final String KEY_6 = StringCrypto.decryptString("");
        public static final String KEY_7 = StringCrypto.decryptString("");
        public static final String KEY_8 = StringCrypto.decryptString("");
        public static final String KEY_9 = StringCrypto.decryptString("");
                public static final int VIEW_TYPE_HEADER = 0;
        public static final int VIEW_TYPE_ITEM = 1;
        public static final int VIEW_TYPE_2 = 2;
                                        public static final int VIEW_TYPE_3 = 3;
                public static final int VIEW_TYPE_4 = 4;
                public static final int VIEW_TYPE_5 = 5;
                public static final int VIEW_TYPE_6 = 6;
                public static final int VIEW_TYPE_7 = 7;
                public static final int VIEW_TYPE_8 = 8;
                public static final int VIEW_TYPE_9 = 9;
                        /**
                         * Same instance that getItems returns, so a caller's changes to it alter
                         * the rows without a notify.
                         */
                        private List<T> items = new ArrayList<>();
    /**
     * After setItemsWithPending this is the caller's own comment list, so the removals and clears
     * below act on that list too.
     */
    private List<CommentBean> pendingItems = new ArrayList<>();
        /**
         * Set by setItemsWithPending and never set back to false in this class, so from then on
         * appendItems merges pending comments into each page.
         */
        private boolean pendingMode = false;
                private RequestManager glideManager;
                private IndexedActionListener callbacks;
        private View headerView;

    public HeaderListAdapter (RequestManager g, IndexedActionListener c) {
        this.glideManager = g;
        this.callbacks = c;
    }

    public List<T> getItems() {
        return items != null ? items : new ArrayList<>();
    }

    /**
     * Null or empty input is ignored and the old rows stay; clearItems is what empties the list.
     */
    public void setItems(List<T> items) {
        if (items != null && items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);

            notifyDataSetChanged();
        }
    }

    /**
     * Given items, the pending comments are woven into them by time. Given only comments, those
     * comments become the rows and the pending list is then emptied, so flushPending adds nothing.
     * With both empty nothing changes, not even pendingMode.
     */
    public void setItemsWithPending(List<T> items, List<CommentBean> commentList) {
        if (items != null && items.size() > 0) {
            this.items.clear();
            pendingMode = true;
            pendingItems = commentList;

            mergePending(items);

            notifyDataSetChanged();
            return;
        }

        if (commentList != null && commentList.size() > 0) {
            this.items.clear();
            pendingMode = true;
            pendingItems = commentList;

            for (CommentBean comment : commentList) {
                this.items.add((T)comment);
            }

            notifyDataSetChanged();

            this.pendingItems.clear();

            return;
        }
    }

    public void appendItems(List<T> items) {
        if (items != null && items.size() > 0) {
            if (pendingMode) {
                mergePending(items);
            } else {
                this.items.addAll(items);
            }

            notifyDataSetChanged();
        }
    }

    public boolean isEmpty() {
        return items == null || items.size() <= 0;
    }

    /**
     * Appends every leftover pending comment in list order, then empties the pending list so a
     * repeat call adds nothing.
     */
    public void flushPending() {
        if (pendingMode && this.pendingItems != null && this.pendingItems.size() > 0) {
            for (CommentBean comment : this.pendingItems) {
                items.add((T)comment);
            }

            notifyDataSetChanged();
            this.pendingItems.clear();
        }
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    // Inserts pending comments ahead of newer items, ordered by creation time
    private void mergePending(List<T> newItems) {
        // Before each new item, the head of the pending list goes in first if the new item is
        // older than it. Example: pending [9] and new [10, 4] give 10, 9, 4. The continue retries
        // the same new item against the next pending head. Pending comments not placed stay in the
        // list for flushPending or the next page.
        int indexNew = 0;
        while (indexNew < newItems.size()) {
            CommentBean pending = null;
            if (this.pendingItems != null && this.pendingItems.size() > 0) {
                pending = this.pendingItems.get(0);
            }
            if (newItems.get(indexNew) instanceof CommentBean) {
                if (pending != null && ((CommentBean)newItems.get(indexNew)).getCreateTime() < pending.getCreateTime()) {
                    this.items.add((T)pending);
                    if (this.pendingItems != null) {
                        this.pendingItems.remove(pending);
                    }
                    continue;
                } else {
                    this.items.add(newItems.get(indexNew));
                    indexNew++;
                }
            }
        }
    }

    /**
     * View type 0 wraps the supplied header view; any other type inflates a message row that
     * shares the Glide manager and callbacks.
     */
    public BaseViewHolder<T> createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new PlaceholderViewHolder(this.headerView);
        }
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.j7, parent, false);
        return new MessageViewHolder<>(this.glideManager, view, this.callbacks);
            }

        public void bindItemViewHolder(BaseViewHolder<T> viewHolder, int position) {
                // Only message rows are bound. The divider shows on every data row but the last:
                // with a header and three items, positions 1 and 2 get one and position 3 does
                // not.
                if (viewHolder instanceof MessageViewHolder) {
            viewHolder.bindData(getItemAt(position));
            ((MessageViewHolder)viewHolder).setDividerVisible(toDataIndex(position) < getDataSize() - 1);
        }
            }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
            }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemViewHolder((BaseViewHolder)viewHolder, position);
            }

    private T getItemAt(int position) {
        int dataIndex = toDataIndex(position);
        if (dataIndex < getDataSize() && dataIndex >= 0) {
            return items.get(dataIndex);
        }

        return null;
    }

    /**
     * With a header, a position p above 0 maps to index p - 1, so position 3 gives index 2;
     * otherwise the position is the index.
     */
    private int toDataIndex(int position) {
        if (this.headerView != null) {
            return position > 0 ? position - 1 : position;
        }
        return position;
    }

    private int getDataSize() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        int additional = this.headerView == null ? 0 : 1;
        return items != null ? additional + items.size() : additional;
            }

    @Override
    public int getItemViewType (int position) {
        if (position == 0 && headerView != null) {
            return VIEW_TYPE_HEADER;
        }

                return VIEW_TYPE_ITEM;
            }

    /**
     * Sends no notification; the header row and its view type take effect at the next notify from
     * a data method.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }
}
