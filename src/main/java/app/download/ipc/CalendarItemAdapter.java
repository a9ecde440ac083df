/*
 * Supplies a RecyclerView with one flat list built from three sections: an optional header row,
 * content rows made from ListItem questions or GuideItem records, and footer rows. Each section is
 * kept in its own ItemModel list. Every method that changes a section then rebuilds visibleItems
 * as header, then content, then footer. The RecyclerView reads counts, view types and bound models
 * only from visibleItems. The viewType stored in each ItemModel decides, in createItemHolder,
 * which layout is inflated and which holder class is built. Binding then hands that holder the
 * ItemModel at the same position.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarItemAdapter extends RecyclerView.Adapter {
    /**
     * View types stored in ItemModel.viewType and returned by getItemViewType. createItemHolder
     * gives HEADER, ADD, PLACEHOLDER, SUMMARY, PROVIDER and SPECIAL_ITEM their own holders, and
     * sends ITEM and any other value to HabitCardHolder.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_PLACEHOLDER = 2;
    public static final int TYPE_SUMMARY = 3;
    public static final int TYPE_PROVIDER = 4;
    public static final int TYPE_ADD = 5;
    public static final int TYPE_SPECIAL_ITEM = 6;

    /**
     * The header holder uses this view as-is instead of inflating a layout. setHeaderView adds the
     * header row only when this is non-null.
     */
    private View headerView;
    private List<ItemModel> headerItems = new ArrayList<>();
    private List<ItemModel> contentItems = new ArrayList<>();
    private List<ItemModel> footerItems = new ArrayList<>();
    /**
     * Holds headerItems, contentItems and footerItems joined in that order, rebuilt by
     * rebuildVisibleItems. A change to one section reaches the screen only after that rebuild.
     */
    private List<ItemModel> visibleItems = new ArrayList<>();
    /**
     * Handed to AdCardHolder when a TYPE_PROVIDER holder is created. A non-null value also adds
     * the provider row to the footer.
     */
    private AdItem footerProvider;
    private RequestManager glide;
    /**
     * Given, together with calendar, to each HabitHolder and HabitCardHolder at creation. Holders
     * built before a later setDecorator or setCalendar keep the references they were given.
     */
    private DailyRecord dayDecorator;

    private Calendar calendar;
    private HealthResultFooterHolder.FooterListener addListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder from createItemHolder is a BaseViewHolder, so this cast holds.
        bindItemHolder((BaseViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Starts with the two default footer rows, TYPE_PLACEHOLDER then TYPE_SUMMARY, and no provider
     * row.
     */
    public CalendarItemAdapter(RequestManager glide, Calendar c) {
        this.glide = glide;
        this.calendar = c;
        rebuildFooterItems(false);
    }

    /**
     * Builds no footer rows, so until setFooterProvider or showAddItem runs the list holds only
     * header and content rows. The listener goes to the TYPE_ADD holder.
     */
    public CalendarItemAdapter(RequestManager glide, HealthResultFooterHolder.FooterListener setupListener) {
        this.glide = glide;
        this.calendar = DateUtil.getTodayStart();
        this.addListener = setupListener;
    }

    /**
     * Returns the live list. Edits made through it show only after rebuildVisibleItems and a
     * notify.
     */
    public List<ItemModel> getContentItems() {
        return contentItems;
    }

    public void setQuestions(List<ListItem> questions) {
        // A null or empty list returns early and leaves the current rows in place instead of
        // clearing them.
        if(questions == null || questions.size() <= 0) {
            return;
        }
        contentItems.clear();
        addQuestions(questions);
    }

    public void addQuestions(List<ListItem> questions) {
        if (questions == null || questions.size() <= 0) {
            return;
        }

        for (ListItem question : questions) {
            ItemModel itemModel = new ItemModel();
            // A qid of 1003 or 1004 gives TYPE_SPECIAL_ITEM (HabitHolder, layout jb). Any other
            // qid, say 42, gives TYPE_ITEM (HabitCardHolder, layout jc).
            if (question.getQid() != 1003L && question.getQid() != 1004L){
                itemModel.viewType = TYPE_ITEM;
            }else{
                itemModel.viewType = TYPE_SPECIAL_ITEM;
            }
            itemModel.question = question;
            contentItems.add(itemModel);
        }
        // Rebuilds before notifying, so getItemCount and getItemViewType already see the new rows.
        rebuildVisibleItems();
        notifyDataSetChanged();
    }

    public void setRecords(List<GuideItem> records) {
        // Same rule as setQuestions: null or empty input is ignored rather than clearing the
        // content.
        if(records == null || records.size() <= 0) {
            return;
        }
        contentItems.clear();
        addRecords(records);
    }

    public void addRecords(List<GuideItem> records) {
        if (records == null || records.size() <= 0) {
            return;
        }

        for (GuideItem record : records) {
            ItemModel itemModel = new ItemModel();
            // Records always get TYPE_ITEM and carry guideItem, leaving question null.
            itemModel.viewType = TYPE_ITEM;
            itemModel.guideItem = record;
            contentItems.add(itemModel);
        }
        rebuildVisibleItems();
        notifyDataSetChanged();
    }

    @NonNull
    public BaseViewHolder<ItemModel> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == TYPE_HEADER) {
            HeaderViewHolder<ItemModel> headerHolder = new HeaderViewHolder<>(headerView);
            return headerHolder;
        } else if(viewType == TYPE_ADD) {
            View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ib, parent, false);
            HealthResultFooterHolder<ItemModel> footerHolder = new HealthResultFooterHolder<>(footerView, addListener);
            return footerHolder;
        } else if (viewType == TYPE_PLACEHOLDER) {
            View infoTipView = LayoutInflater.from(parent.getContext()).inflate(R.layout.j_, parent, false);
            InfoTipHolder<ItemModel> placeHolder2 = new InfoTipHolder<>(infoTipView);
            return placeHolder2;
        } else if(viewType == TYPE_SUMMARY) {
            View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.np, parent, false);
            LoadingHolder<ItemModel> loadingHolder = new LoadingHolder<>(loadingView);
            return loadingHolder;
        } else if(viewType == TYPE_PROVIDER) {
            View adView= LayoutInflater.from(parent.getContext()).inflate(R.layout.ic, parent, false);
            AdCardHolder<ItemModel> adHolder = new AdCardHolder<>(footerProvider, adView);
            return adHolder;
        } else if(viewType == TYPE_SPECIAL_ITEM) {
            View questionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jb, parent, false);
            HabitHolder<ItemModel> questionHolder = new HabitHolder<>(glide, questionView, calendar, dayDecorator);
            return questionHolder;
        } else {
            View questionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jc, parent, false);
            HabitCardHolder<ItemModel> questionHolder = new HabitCardHolder<>(glide, questionView, calendar, dayDecorator);
            return questionHolder;
        }
    }

    /**
     * Binds the model at the same index of visibleItems. getVisibleItem returns null for an index
     * outside the list.
     */
    public void bindItemHolder(@NonNull BaseViewHolder<ItemModel> holder, int position) {
        if (contentItems == null) {
            return;
        }
        holder.bindData(getVisibleItem(position));
    }

    public ItemModel getVisibleItem(int pos) {
        if(pos < 0 || pos >= visibleItems.size()) {
            return null;
        }

        return visibleItems.get(pos);
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads visibleItems directly, so position must lie in 0 to getItemCount() - 1.
        return visibleItems.get(position).viewType;
    }

    public void setFooterProvider(AdItem bean) {
        footerProvider = bean;
        // Null removes the provider row. In either case the footer goes back to its default rows,
        // which replaces a TYPE_ADD footer left by showAddItem.
        rebuildFooterItems(footerProvider != null);
        notifyDataSetChanged();
    }

    public AdItem getFooterProvider() {
        return footerProvider;
    }

    /**
     * Footer order is the provider row (only when addProvider is true), then the placeholder, then
     * the summary. It rebuilds visibleItems but leaves notifying to its caller.
     */
    private void rebuildFooterItems(boolean addProvider) {
        footerItems.clear();
        if(addProvider) {
            ItemModel adItem = new ItemModel();
            adItem.viewType = TYPE_PROVIDER;
            footerItems.add(adItem);
        }
        ItemModel tipItem = new ItemModel();
        tipItem.viewType = TYPE_PLACEHOLDER;
        footerItems.add(tipItem);
        ItemModel footerItem = new ItemModel();
        footerItem.viewType = TYPE_SUMMARY;
        footerItems.add(footerItem);
        rebuildVisibleItems();
    }

    public void setHeaderView(View v) {
        headerView = v;
        headerItems.clear();
        // A non-null view yields exactly one TYPE_HEADER row at position 0. Null yields none.
        if(v != null) {
            ItemModel headerModel = new ItemModel();
            headerModel.viewType = TYPE_HEADER;
            headerItems.add(headerModel);
        }
        rebuildVisibleItems();
        notifyDataSetChanged();
    }

    public void setCalendar(Calendar calendar) {
        // Nothing is rebuilt or notified here; only holders created after this call receive the
        // new Calendar.
        this.calendar = calendar;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setDecorator(DailyRecord decorator) {
        this.dayDecorator = decorator;
    }

    public List<ItemModel> getVisibleItems() {
        return visibleItems;
    }

    /**
     * Example: with a header, two questions and a provider, the list becomes HEADER, ITEM, ITEM,
     * PROVIDER, PLACEHOLDER, SUMMARY, so positions 3 to 5 are footers.
     */
    public void rebuildVisibleItems() {
        visibleItems.clear();
        visibleItems.addAll(headerItems);
        visibleItems.addAll(contentItems);
        visibleItems.addAll(footerItems);
    }

    /**
     * Replaces all footer rows, including any provider row, with a single TYPE_ADD row. It
     * rebuilds visibleItems without calling notifyDataSetChanged, so the RecyclerView shows the
     * change only after a later notify.
     */
    public void showAddItem() {
        footerItems.clear();
        ItemModel footerItem = new ItemModel();
        footerItem.viewType = TYPE_ADD;
        footerItems.add(footerItem);
        rebuildVisibleItems();
    }

    /**
     * One row of the flat list. viewType picks the holder, and at most one of guideItem or
     * question is set, only on content rows.
     */
    public static class ItemModel {
        public int viewType;
        public GuideItem guideItem;
        public ListItem question;
    }
}
