/*
 * Adapter over one list of items whose holder type is fixed by layoutType, chosen at construction.
 * In the calendar layout it also places optional extra views (a footer, a secondary header, a
 * header and, in compact mode, a tertiary header) at fixed adapter positions, and getItemCount,
 * getItemViewType and toItemIndex must agree on where they sit. applyConfigs marks guide items as
 * chosen or not from stored configs for a tag and refreshes the list. The calendar shared with
 * calendar holders is updated in place, not replaced.
 */
package app.download.ipc;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressWarnings("unused")
public class SectionAdapter<T> extends RecyclerView.Adapter {

    /**
     * Public view-type values. Outside the calendar layout, layoutType itself is returned as the
     * view type of every row, so it must be one of these for createHolder to build a holder.
     */
    public static int TYPE_RESERVED_FIVE_ALT = 0x9;
    public static int TYPE_LOADING = 0x0;
    public static int TYPE_CARD = 0x1;
    public static int TYPE_HEADER = 0x2;
    public static int TYPE_CONTENT = 0x3;
    public static int TYPE_BANNER = 0x4;
    public static int TYPE_CALENDAR = 0x5;
    public static int TYPE_SPECIAL = 0x6;
    public static int TYPE_SECONDARY_HEADER = 0x7;
    public static int TYPE_TERTIARY_HEADER = 0x8;

    /**
     * Private values reused as fixed row positions by the position getters below.
     */
    private static final int TYPE_PLACEHOLDER = 0x0;
    private static final int TYPE_RESERVED_FIVE = 0x5;
    private static final int TYPE_FOOTER = TYPE_RESERVED_FIVE;
    private static final int TYPE_RESERVED_FOUR = 0x4;

    /**
     * Chooses both the holder built for content rows and whether the extra header and footer views
     * are placed.
     */
    private int layoutType = TYPE_CALENDAR;

    private ArrayList<T> items = new ArrayList<>();

    private RequestManager requestManager;
    private GuideItemSelectListener itemListener = null;
    private OnGuideItemListener cardListener = null;
    private OnGroupsLoadedListener calendarListener = null;

    private String tag;
    private View headerView;
    private View secondaryHeaderView;
    private View tertiaryHeaderView;
    private View footerView;

    /**
     * Passed by reference to each calendar holder at creation; applyConfigs copies new times into
     * it, so holders already created see the change.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Compact mode moves the secondary header and header further down and enables the tertiary
     * header at position 5.
     */
    private boolean compact;

    /**
     * Only changes the footer's size in updateFooter; the footer row still counts in getItemCount.
     */
    private boolean footerVisible = true;

    /**
     * Every holder createHolder builds is a BaseViewHolder, so the cast holds for all of them.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder<T>) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Each constructor sets at most one of the listeners; the others stay null and are passed as
     * null to the holders that use them.
     */
    public SectionAdapter(RequestManager requestManager, int layoutType, String tag) {
        this.requestManager = requestManager;
        this.layoutType = layoutType;
        this.tag = tag;
    }

    public SectionAdapter(RequestManager requestManager, int layoutType, String tag, GuideItemSelectListener listener) {
        this.requestManager = requestManager;
        this.layoutType = layoutType;
        this.tag = tag;
        this.itemListener = listener;
    }

    public SectionAdapter(RequestManager requestManager, int layoutType, String tag, OnGroupsLoadedListener listener) {
        this.requestManager = requestManager;
        this.layoutType = layoutType;
        this.tag = tag;
        this.calendarListener = listener;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public ArrayList<T> getItems() {
        return items;
    }

    /**
     * Null or empty input is ignored, so this cannot be used to clear the list.
     */
    public void setItems(List<T> items) {
        if (items == null || items.size() <= 0) return;

        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends without checking for duplicates; null or empty input is ignored.
     */
    public void addItems(List<T> items) {
        if (items == null || items.size() <= 0) return;

        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Does nothing while the list is empty. Group states are only touched in the calendar layout,
     * and configs are looked up by the tag argument, not by the tag field given to holders.
     */
    public void applyConfigs(String tag, Calendar calendar, boolean force) {
        if (items == null || items.size() <= 0) return;

        // Copies the time into the existing Calendar instead of replacing it, because calendar
        // holders keep a reference to this same object.
        if (this.calendar != null) {
            this.calendar.setTimeInMillis(calendar.getTimeInMillis());
        }

        if (layoutType == TYPE_CALENDAR) {
            List<GuideConfig> configList = RecordRepository.getConfigs(tag);
            // With no stored configs, every item in every group is reset to state 0 before the
            // list is redrawn.
            if (configList == null || configList.size() <= 0) {
                for (T o : items) {
                    if (o instanceof ContentGroup) {
                        ContentGroup group = (ContentGroup) o;
                        for (GuideItem item : group.getItems()) {
                            item.setState(0);
                        }
                    }
                }
                notifyDataSetChanged();
                if (force) {
                    EventReporter6.reportEventWithParams(StringCrypto.decryptString(""),
                            StringCrypto.decryptString(""), null);
                }
                return;
            }

            if (force) {
                EventReporter6.reportEventWithParams(StringCrypto.decryptString(""),
                        StringCrypto.decryptString(""), null);
            }

            // For each config, the group whose id equals the config's qid gets state 1 on items
            // whose ids are in its rid list and 0 on the rest. Groups with no matching config keep
            // their previous states.
            for (GuideConfig config : configList) {
                for (T o : items) {
                    if (o instanceof ContentGroup) {
                        ContentGroup group = (ContentGroup) o;
                        if (group.getId() == config.getQid()) {
                            for (GuideItem item : group.getItems()) {
                                if (config.getRid().contains(item.getId())) {
                                    item.setState(1);
                                } else {
                                    item.setState(0);
                                }
                            }
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }
    }


    /**
     * Content types inflate a new layout per call, while the three header types and the footer
     * wrap the single View instance set on the adapter. Returns null for any view type not listed
     * here.
     */
    @SuppressWarnings("unchecked")
    public BaseViewHolder<T> createHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_LOADING) {
            View singleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.j5, parent, false);
            return new SelectableItemHolder<>(requestManager, singleView, itemListener);
        } else if (viewType == TYPE_CARD) {
            View threeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.j2, parent, false);
            return new CupsHolder<>(requestManager, threeView, cardListener);
        } else if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder<>(headerView);
        } else if (viewType == TYPE_SECONDARY_HEADER) {
            // Gives the shared header view RecyclerView layout params before it is attached as a
            // row.
            secondaryHeaderView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new HeaderViewHolder<>(secondaryHeaderView);
        } else if (viewType == TYPE_TERTIARY_HEADER) {
            tertiaryHeaderView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new HeaderViewHolder<>(tertiaryHeaderView);
        } else if (viewType == TYPE_CONTENT) {
            View threeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.j3, parent, false);
            return new QuestionHolder<>(requestManager, threeView, cardListener);
        } else if (viewType == TYPE_BANNER) {
            View threeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.j1, parent, false);
            return new IconTextHolder<>(requestManager, threeView, cardListener);
        } else if (viewType == TYPE_CALENDAR) {
            View threeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.j4, parent, false);
            return new RecordQuestionHolder<>(requestManager, threeView, TYPE_CALENDAR, tag, calendar, calendarListener);
        } else if (viewType == TYPE_SPECIAL) {
            View singleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.j6, parent, false);
            return new SelectableItemHolder<>(requestManager, singleView, TYPE_SPECIAL, itemListener);
        } else if (viewType == TYPE_RESERVED_FIVE_ALT) {
            footerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new HeaderViewHolder<>(footerView);
        }
        return null;
    }

    /**
     * Binding is skipped when the mapped index is past the end of items. The footer row, at
     * getFooterPos, also has its size refreshed from footerVisible.
     */
    public void bindItem(BaseViewHolder<T> holder, int position) {
        if (holder != null && items != null && items.size() > toItemIndex(position)) {
            holder.bindData(items.get(toItemIndex(position)));
        }
        if (position == getFooterPos()) {
            updateFooter();
        }
    }

    /**
     * Hides the footer by giving it zero width and height; its row stays in the list.
     */
    private void updateFooter() {
        if (footerView == null) return;
        if (footerVisible) {
            footerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        } else {
            footerView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
    }

    @Override
    public int getItemCount() {
        // Outside the calendar layout there is one row per item. In it, each extra view that is
        // set adds one row, and the tertiary header counts only in compact mode, matching
        // getItemViewType.
        if (items != null) {
            if (layoutType == TYPE_CALENDAR) {
                int num = 0;
                if (headerView != null) {
                    num += 1;
                }
                if (secondaryHeaderView != null) {
                    num += 1;
                }
                if (compact && tertiaryHeaderView != null) {
                    num += 1;
                }
                if (footerView != null) {
                    num += 1;
                }
                return items.size() + num;
            } else {
                return items.size();
            }
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in a fixed order. An extra view only claims its position once it has been
        // set; otherwise that position falls through to the content type.
        if (layoutType == TYPE_CALENDAR) {
            if (position == getSecondaryHeaderPos() && secondaryHeaderView != null) {
                return TYPE_SECONDARY_HEADER;
            } else if (position == getHeaderPos() && headerView != null) {
                return TYPE_HEADER;
            } else if (compact && position == getTertiaryHeaderPos() && tertiaryHeaderView != null) {
                return TYPE_TERTIARY_HEADER;
            } else if (position == getFooterPos() && footerView != null) {
                return TYPE_RESERVED_FIVE_ALT;
            }
        }
        return layoutType;
    }

    // Maps an adapter position to an index in items, skipping the extra views before it
    private int toItemIndex(int position) {
        // Not compact, with every view set: the footer is at 0, the secondary header at 4 and the
        // header at 5, so positions 1 to 3 give indexes 0 to 2 and position 6 gives 3.
        if (layoutType == TYPE_CALENDAR) {
            int num = 0;
            if (position > getHeaderPos() && headerView != null) {
                num += 1;
            }
            if (position > getSecondaryHeaderPos() && secondaryHeaderView != null) {
                num += 1;
            }
            if (compact && position > getTertiaryHeaderPos() && tertiaryHeaderView != null) {
                num += 1;
            }
            if (position > getFooterPos() && footerView != null) {
                num += 1;
            }
            return position - num;
        } else {
            return position;
        }
    }

    /**
     * Position 0 whether compact or not, so the footer row comes first in the list.
     */
    private int getFooterPos() {
        return compact ? TYPE_PLACEHOLDER : TYPE_PLACEHOLDER;
    }

    /**
     * Positions 4 and 5 for the secondary header and header when not compact, 7 and 8 when
     * compact. The tertiary position is only consulted when compact is true, so its 99999 is never
     * used.
     */
    private int getSecondaryHeaderPos() {
        return compact ? 7 : TYPE_RESERVED_FOUR;
    }

    private int getHeaderPos() {
        return compact ? 8 : TYPE_RESERVED_FIVE;
    }

    private int getTertiaryHeaderPos() {
        return compact ? TYPE_RESERVED_FIVE : 99999;
    }

    /**
     * Each view setter refreshes the whole list, since adding or removing an extra view shifts
     * every later row.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public void setSecondaryHeaderView(View secondaryHeaderView) {
        this.secondaryHeaderView = secondaryHeaderView;
        notifyDataSetChanged();
    }

    public void setTertiaryHeaderView(View tertiaryHeaderView) {
        this.tertiaryHeaderView = tertiaryHeaderView;
        notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    /**
     * Refreshes so the footer row is rebound and updateFooter applies the new size.
     */
    public void setFooterVisible(boolean visible) {
        this.footerVisible = visible;
        notifyDataSetChanged();
    }

    /**
     * Used by card, content and banner holders created after this call; holders already created
     * keep the listener they were given.
     */
    public void setCardListener(OnGuideItemListener listener) {
        this.cardListener = listener;
    }
}
