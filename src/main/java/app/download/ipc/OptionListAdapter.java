/*
 * Displays the visible GuideItem options of one ContentGroup and keeps each item's selection in
 * its state, where a value above 0 means selected. setCategory loads the options from
 * GuideRecordManager, and bound rows show the selection. A click goes through
 * GuideRecordClickListener2 to the OnOptionSelectedListener along with the current category.
 * updateSelection changes states by id under single-select or multi-select rules and redraws every
 * row.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.List;

public class OptionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ContentGroup category;

    private List<GuideItem> options;
    private OnOptionSelectedListener listener;
    private boolean multiSelect;

    public OptionListAdapter(boolean multiSelect, OnOptionSelectedListener listener) {
        super();
        this.multiSelect = multiSelect;
        this.listener = listener;
    }

    /**
     * Does not notify the adapter, so the caller has to refresh afterwards. A null category keeps
     * the previous options list.
     */
    public void setCategory(ContentGroup category) {
        this.category = category;
        if (category != null) {
            options = GuideRecordManager.getInstance().getVisibleItems(category);
        }
    }

    public ContentGroup getCategory() {
        return category;
    }

    /**
     * True when any option has a state above 0; false when there are no options.
     */
    public boolean hasSelectedOption() {
        if (options != null) {
            for (GuideItem option : options) {
                if (option.getState() > 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Every row uses SelectedOptionHolder, which is why onBindViewHolder can cast to OptionHolder.
     */
    public OptionHolder createOptionHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ia, parent, false);
        return new SelectedOptionHolder(view);
    }

    public void bindOptionHolder(OptionHolder holder, int position) {
        if (options == null || position < 0 || position >= options.size()) {
            return;
        }

        holder.bind(options.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createOptionHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindOptionHolder((OptionHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return options != null ? options.size() : 0;
    }

    /**
     * With select false, only the matching item is cleared. With select true: single-select sets
     * that id to 1 and every other item to 0, and multi-select with resetOthers does the same.
     * Multi-select without resetOthers clears only the items marked as mutual options and leaves
     * other selections in place.
     */
    public void updateSelection(long id, boolean select, boolean resetOthers) {
        if (options == null) {
            return;
        }

        for (GuideItem item : options) {
            if (item.getId() == id) {
                item.setState(select ? 1 : 0);
            } else if (select) {
                if (multiSelect) {
                    // 如果选中图标，重置其它图标
                    if (resetOthers) {
                        item.setState(0);
                    } else if (item.isMutualOption()) {
                        // 重置相反的几个图标
                        item.setState(0);
                    }
                } else {
                    // 不允许多选，全部置为false
                    item.setState(0);
                }
            }
        }

        notifyDataSetChanged();
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(ContentGroup category, GuideItem option);
    }

    class OptionHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView iconView;

        OptionHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.a3q);
            iconView = itemView.findViewById(R.id.nk);
        }

        void bind(GuideItem option) {
            if (option == null) {
                return;
            }

            setIcon(option);
            titleView.setText(option.getNameId());

            // Set on every bind so a recycled holder never keeps an earlier row's selection.
            itemView.setSelected(option.getState() > 0);
            itemView.setOnClickListener(new GuideRecordClickListener2(this, option));
        }

        /**
         * Reports the adapter's category as it stands at click time, so a later setCategory
         * changes what gets reported.
         */
        final void onItemClicked(GuideItem item, View view) {

            if (listener != null) {
                listener.onOptionSelected(category, item);
            }
        }

        protected void setIcon(GuideItem option) {
            iconView.setImageResource(option.getIconId());
        }
    }

    class SelectedOptionHolder extends OptionHolder {
        private ImageView selectedIconView;

        SelectedOptionHolder(View itemView) {
            super(itemView);

            selectedIconView = itemView.findViewById(R.id.qy);
        }

        @Override
        void bind(GuideItem option) {
            if (option == null) {
                return;
            }

            super.bind(option);

            boolean selected = option.getState() > 0;
            // Selected icons get 6 horizontal and 0 vertical padding, unselected ones 11 and 5,
            // each value passed through DensityUtils.dipToPixels.
            int iconPadding = DensityUtils.dipToPixels(selected ? 6 : 11);
            int iconPaddingTop = DensityUtils.dipToPixels(selected ? 0 : 5);
            iconView.setPadding(iconPadding, iconPaddingTop, iconPadding, iconPaddingTop);

            if (titleView.getResources() != null) {
                int textColor = 0;
                if (selected) {
                    textColor = titleView.getResources().getColor(R.color.gp);
                } else {
                    textColor = titleView.getResources().getColor(R.color.dh);
                }
                titleView.setTextColor(textColor);
            }

            selectedIconView.setVisibility(selected ? View.VISIBLE : View.GONE);
        }

        @Override
        protected void setIcon(GuideItem option) {
            // Uses the big icon variant; super.bind reaches this override through setIcon.
            iconView.setImageResource(option.getIconBigId());
        }
    }
}
