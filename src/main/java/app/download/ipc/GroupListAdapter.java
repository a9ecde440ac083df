/*
 * Shows two sections in one RecyclerView: a header, then the groups the user has joined (or a
 * single empty-state row when there are none), then a second header followed by recommended
 * groups. Each row maps back to its list through position arithmetic centred on getRecommendStart,
 * so getItemCount, getItemViewType and getItem must agree on it. Follow buttons toggle ids in
 * selectedIds, which setData seeds from the joined list together with initialIds. hasChanges
 * compares the two sets so a caller can tell whether the user's choices differ from what was
 * loaded. The inner ItemHolder reads the adapter's lists and sets directly.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.util.ArraySet;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.RequestManager;
import com.drarivel.gbmx_community.api.bean.TopicsInterestBean;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder; any value
     * other than header or empty inflates an item row.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_EMPTY = 2;

    /**
     * Both lists belong to the adapter and are refilled in place by setData, so the list objects
     * themselves are never replaced.
     */
    private List<TopicsInterestBean> joinedGroups = new ArrayList<>();
    private List<TopicsInterestBean> recommendedGroups = new ArrayList<>();
    /**
     * selectedIds tracks the current follow choices and changes as buttons are tapped; initialIds
     * keeps the joined ids as loaded and is only rewritten by refreshIds.
     */
    private ArraySet<Long> selectedIds = new ArraySet<>();
    private ArraySet<Long> initialIds = new ArraySet<>();

    private RequestManager requestManager;
    private SelectionListener listener;

    public GroupListAdapter(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Resets both id sets to exactly the joined groups' ids, so right after setData hasChanges
     * reports false. Duplicate ids in the joined list collapse to one entry in each set.
     */
    private void refreshIds() {
        selectedIds.clear();
        initialIds.clear();

        for (TopicsInterestBean item : joinedGroups) {
            selectedIds.add(item.id);
            initialIds.add(item.id);
        }
    }

    /**
     * A null recommended list makes the whole call a no-op and leaves the old data on screen. A
     * null joined list with a non-null recommended list is treated as no joined groups. Both lists
     * are copied into the adapter's own lists before the id sets are rebuilt and the view is
     * refreshed.
     */
    public void setData(List<TopicsInterestBean> joinedList, List<TopicsInterestBean> recommendList) {
        if (recommendList != null) {
            joinedGroups.clear();
            if (joinedList != null) {
                joinedGroups.addAll(joinedList);
            }
            recommendedGroups.clear();
            recommendedGroups.addAll(recommendList);
            refreshIds();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case TYPE_HEADER:
                viewHolder = new HeaderHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jv, viewGroup, false));
                break;
            case TYPE_ITEM:
            // default shares the item branch, so an unknown view type still gets an ItemHolder.
            default:
                viewHolder = new ItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jp, viewGroup, false));
                break;
            case TYPE_EMPTY:
                viewHolder = new EmptyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jr, viewGroup, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Empty rows carry no data and need no binding. An item row is flagged as joined when it
        // sits before the second header; with three joined groups that is every position below 4.
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).setTitle(getTitleRes(position));
        } else if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(getItem(position), position < getRecommendStart());
        }
    }

    /**
     * Position 0 and getRecommendStart() are headers and return null here. With 3 joined and 4
     * recommended groups, positions 1 to 3 go to the joined list and positions 5 to 8 to the
     * recommended list.
     */
    private TopicsInterestBean getItem(int position) {
        TopicsInterestBean item = null;
        if (position > getJoinedStart() && position < getRecommendStart()) {
            item = getJoinedItem(position);
        } else if (position > getRecommendStart()) {
            item = getRecommendedItem(position);
        }
        return item;
    }

    private TopicsInterestBean getJoinedItem(int position) {
        // Subtracts the leading header row, so position 1 is index 0. The bounds check returns
        // null for the empty-state row, where position 1 has no joined group behind it.
        final int index = position - 1;

        TopicsInterestBean item = null;
        if (index >= 0 && index < joinedGroups.size()) {
            item = joinedGroups.get(index);
        }
        return item;

    }

    private TopicsInterestBean getRecommendedItem(int position) {
        // Subtracts the rows up to and including the second header: with 3 joined groups that
        // header is at 4, so position 5 gives index 0. Only the upper bound is checked; getItem
        // passes only positions past the header, so the index is never negative.
        final int index = position - getRecommendStart() - 1;

        TopicsInterestBean item = null;
        if (index < recommendedGroups.size()) {
            item = recommendedGroups.get(index);
        }

        return item;
    }

    @Override
    public int getItemViewType(int position) {
        // The empty check comes after the header check. With no joined groups getRecommendStart is
        // 2, so position 1 is the only row that can be the empty state.
        int type = TYPE_ITEM;

        if (position == 0 || position == getRecommendStart()) {
            type = TYPE_HEADER;
        } else if (position == 1 && joinedGroups.isEmpty()) {
            type = TYPE_EMPTY;
        }

        return type;
    }

    @Override
    public int getItemCount() {
        // Two header rows, plus either the joined groups or one empty-state row, plus the
        // recommended groups: 3 joined and 4 recommended give 9 rows, and 0 joined and 4
        // recommended give 7.
        return (joinedGroups.isEmpty() ? 1 : joinedGroups.size()) + recommendedGroups.size() + 2;
    }

    private int getJoinedStart() {
        return 0;
    }

    private int getRecommendStart() {
        // Position of the second header, after the first header and either the joined rows or the
        // single empty row, so it is never below 2.
        return (joinedGroups.isEmpty() ? 2 : (joinedGroups.size() + 1));
    }

    /**
     * Sets hold no duplicates, so adding an id that is already selected, or removing one that is
     * not, changes nothing.
     */
    private void updateSelection(long id, boolean selected) {
        if (!selected) {
            selectedIds.remove(id);
        } else {
            selectedIds.add(id);
        }
    }

    /**
     * Returns the adapter's own set, not a copy; changes made through it are seen by hasChanges
     * and by the next bind.
     */
    public ArraySet<Long> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Different sizes mean a change at once. With equal sizes, every selected id being in
     * initialIds means the sets are equal, so one missing id is enough to report a change.
     */
    public boolean hasChanges() {
        if (selectedIds.size() != initialIds.size()) {
            return true;
        } else {
            for (Long id : selectedIds) {
                if (!initialIds.contains(id)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Linear scan over the joined list, used to hide the follow button on recommended rows whose
     * group is already joined.
     */
    private boolean isJoined(long id) {
        for (TopicsInterestBean item : joinedGroups) {
            if (item.id == id) {
                return true;
            }
        }

        return false;
    }

    @StringRes
    private int getTitleRes(int position) {
        // Position 0 is the joined section header; the only other header row is at
        // getRecommendStart, which gets the second title.
        if (position == 0) {
            return R.string.mq;
        }
        return R.string.b0;
    }

    /**
     * Notified after each follow toggle so the host can react, for example by checking hasChanges
     * or reading getSelectedIds.
     */
    public interface SelectionListener {
        void onSelectionChanged();

    }

    class HeaderHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        HeaderHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.a87);
        }

        void setTitle(@StringRes int res) {
            titleView.setText(res);
        }
    }

    class EmptyHolder extends RecyclerView.ViewHolder {

        EmptyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Inner class, so it reads the adapter's selectedIds, lists, listener and requestManager
     * directly.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        private View container;
        private TextView titleView;
        private TextView subscribeView;
        private TextView actionView;
        private ImageView coverView;
        private LottieAnimationView badgeView;
        private View dividerView;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.zn);
            titleView = itemView.findViewById(R.id.a6j);
            subscribeView = itemView.findViewById(R.id.a50);
            actionView = itemView.findViewById(R.id.a5a);
            coverView = itemView.findViewById(R.id.rj);
            badgeView = itemView.findViewById(R.id.rb);
            badgeView.setImageAssetsFolder(StringCrypto.decryptString(""));
            dividerView = itemView.findViewById(R.id.a9u);
        }

        /**
         * A null item, which getItem returns for out-of-range positions, leaves the recycled views
         * as they were.
         */
        void bind(TopicsInterestBean item, boolean isJoined) {
            if (item != null) {
                titleView.setText(item.name);
                subscribeView.setText(formatSubscribeCount(item.subscribeTotal));
                // The button's selected state mirrors selectedIds, so a recycled row shows the
                // current choice and not the previous row's.
                actionView.setSelected(selectedIds.contains(item.id));
                updateActionText();
                // The tag carries the item to onFollowClick, which reads it back from the clicked
                // view.
                actionView.setTag(item);
                actionView.setOnClickListener(v -> onFollowClick(isJoined, v));

                // Rows in the joined section always show the button; in the recommended section it
                // is hidden for groups the user has already joined, so one group is not offered
                // twice.
                if (isJoined || !GroupListAdapter.this.isJoined(item.id)) {
                    actionView.setVisibility(View.VISIBLE);
                } else {
                    actionView.setVisibility(View.GONE);
                }

                container.setTag(item);
                container.setOnClickListener(new FlagClickListener(ItemHolder.this, isJoined));
                ImageLoader.INSTANCE.loadImage(requestManager, item.headerPictureUrl, coverView, itemView.getResources(),
                        36f, 0, 0, 4f, ImageLoader.ScaleType.CENTER_CROP);

                // Hides the divider under the last joined row (the one just before the second
                // header) and under the last row of the list.
                if (getAdapterPosition() == getRecommendStart() - 1 || getAdapterPosition() == getItemCount() - 1) {
                    dividerView.setVisibility(View.GONE);
                } else {
                    dividerView.setVisibility(View.VISIBLE);
                }

                // Hot takes priority over new when an item is both. Rows with neither stop any
                // running animation and hide the badge, so a recycled row does not keep another
                // item's badge. Showing a badge also logs an event each time the row is bound.
                if (item.isHot()) {
                    badgeView.playAnimation();
                    badgeView.setVisibility(View.VISIBLE);
                    badgeView.setAnimation(StringCrypto.decryptString(""));
                    Map<String, String> params = new HashMap<>();
                    params.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    PromoTracker.logEvent(StringCrypto.decryptString(""), params);
                } else if (item.isNew()) {
                    badgeView.playAnimation();
                    badgeView.setVisibility(View.VISIBLE);
                    badgeView.setAnimation(StringCrypto.decryptString(""));
                    Map<String, String> params = new HashMap<>();
                    params.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    PromoTracker.logEvent(StringCrypto.decryptString(""), params);
                } else {
                    badgeView.cancelAnimation();
                    badgeView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Toggles the button and refreshes its text, and when a listener is set records the new
         * state in selectedIds before notifying it. The logged position is the item's index within
         * its own section's list, or -1 if it is not found there.
         */
        final void onFollowClick(boolean isJoined, View view) {
            if (view.getTag() instanceof TopicsInterestBean) {
                TopicsInterestBean item = (TopicsInterestBean) view.getTag();
                actionView.setSelected(!actionView.isSelected());
                updateActionText();
                if (listener != null) {
                    updateSelection(item.id, actionView.isSelected());
                    listener.onSelectionChanged();
                }

                int pos = (isJoined ? joinedGroups.indexOf(item) : recommendedGroups.indexOf(item));
                EventLogger2.logSettings(actionView.isSelected(), isJoined, pos, item.id, item.name, item.isNew());
            }
        }

        /**
         * Only logs the click with the item's index in its section list; it changes no selection.
         */
        final void onItemClick(boolean isJoined, View v) {
            if (v.getTag() instanceof TopicsInterestBean) {
                TopicsInterestBean item = (TopicsInterestBean) v.getTag();

                int pos = (isJoined ? joinedGroups.indexOf(item) : recommendedGroups.indexOf(item));
                EventLogger2.logToggle(isJoined, pos, item.id, item.name);
            }
        }

        String formatSubscribeCount(int count) {
            return TextFormatter.getPluralSafe(R.plurals.g, count, new Object[]{count});
        }

        /**
         * The text follows the button's selected state, so this must run after every setSelected
         * on the button.
         */
        void updateActionText() {
            if (actionView != null) {
                actionView.setText(actionView.isSelected() ? R.string.ia : R.string.i7);
            }
        }
    }
}
