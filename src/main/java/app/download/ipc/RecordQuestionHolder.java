/*
 * View holder for one record question. It shows the group's title, lays its options out in a
 * horizontal list backed by a SectionAdapter, and shows a tips icon that can open a guide dialog.
 * The holder is itself the adapter's selection listener. onItemSelected applies single or multi
 * selection rules to the adapter's items, reports the group to the OnGroupsLoadedListener and logs
 * the choice through EventReporter5. bindQuestion must run before selections are handled, since it
 * creates the adapter and sets the group and the multi-select flag.
 */
package app.download.ipc;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.R;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RecordQuestionHolder<T> extends BaseViewHolder<T> implements GuideItemSelectListener {
    private Context context;
    private RequestManager requestManager;
    private TextView title;
    private RecyclerView recyclerView;
    private ImageView tipsIcon;
    private ContentGroup question;
    private Calendar calendar;
    private SectionAdapter<GuideItem> adapter;
    private OnGroupsLoadedListener listener;
    /**
     * Copied from the bound group in bindQuestion; it decides which branch of onItemSelected
     * applies.
     */
    private boolean multiSelected = false;
    /**
     * Both dialogs are created on first use and reused for later taps.
     */
    private GuideDialog cervicalMucusGuide;
    private GuideDialog ovulationGuide;
    private int mode;

    private String trackingSource;

    public RecordQuestionHolder(RequestManager requestManager, View itemView, String trackingSource, Calendar calendar, OnGroupsLoadedListener listener) {
        this(requestManager, itemView, SectionAdapter.TYPE_CALENDAR, trackingSource, calendar, listener);
    }

    public RecordQuestionHolder(RequestManager requestManager, View itemView, int mode, String trackingSource, Calendar calendar, OnGroupsLoadedListener listener) {
        super(itemView);
        this.calendar = calendar;
        this.requestManager = requestManager;
        context = itemView.getContext();
        this.listener = listener;
        title = itemView.findViewById(R.id.title);
        recyclerView = itemView.findViewById(com.solberix.tracker.menstrual.cycle.cherry.R.id.y6);
        tipsIcon = itemView.findViewById(com.solberix.tracker.menstrual.cycle.cherry.R.id.rd);
        this.mode = mode;
        this.trackingSource = trackingSource;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // Only the first child gets a left inset, 16dp in calendar mode and 18dp otherwise; other
        // items keep the default offsets.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.left = DensityUtils.dpToPx(mode == SectionAdapter.TYPE_CALENDAR ? 16.0F : 18.0F);
                }
            }
        });
        RecyclerViewUtils.setScrollMode(recyclerView, 1);
    }

    @Override
    public void bindData(T data) {
        if (data instanceof ContentGroup) {
            bindQuestion((ContentGroup) data);
        }
    }

    private void bindQuestion(ContentGroup question) {
        if (context == null) {
            return;
        }
        this.question = question;
        // A title id of -1 means there is no string resource, so the English title is shown
        // instead.
        if (question.getTitleId() != -1) {
            title.setText(question.getTitleId());
        } else {
            title.setText(question.getTitleEnglish());
        }

        // Calendar mode gives the adapter TYPE_SPECIAL and any other mode TYPE_LOADING. A fresh
        // adapter is created on every bind.
        if (mode == SectionAdapter.TYPE_CALENDAR) {
            adapter = new SectionAdapter<>(requestManager, SectionAdapter.TYPE_SPECIAL, this.trackingSource, this);
        } else {
            adapter = new SectionAdapter<>(requestManager, SectionAdapter.TYPE_LOADING, this.trackingSource, this);
        }
        adapter.setItems(question.getItems());

        recyclerView.setAdapter(adapter);
        tipsIcon.setVisibility(question.isHasTips() ? View.VISIBLE : View.GONE);

        tipsIcon.setOnClickListener(new RecordQuestionClickListener(this, question));

        // Turning off change animations keeps the notifyItemChanged calls in onItemSelected from
        // cross-fading the options.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        multiSelected = question.isMultiSelected();
    }

    
    /**
     * Only group ids 8 (ovulation) and 9 (cervical mucus) have a guide dialog; taps for any other
     * id do nothing.
     */
    final void onGuideClick(ContentGroup question, View view) {
        if (question.getId() == 8L) {
            if (ovulationGuide == null) {
                ovulationGuide = new GuideDialog(context, GuideDialog.GuideType.GUIDE_TYPE_OVULATION);
            }
            ovulationGuide.show();

        } else if (question.getId() == 9L) {
            if (cervicalMucusGuide == null) {
                cervicalMucusGuide = new GuideDialog(context, GuideDialog.GuideType.GUIDE_TYPE_CERVICAL_MUCUS);
            }

            cervicalMucusGuide.show();
        }
    }

    
    @Override
    public void onItemSelected(GuideItem item, int position) {
        // Before the first bind there is no adapter, so the method returns without notifying the
        // listener or logging.
        if (adapter == null) {
            return;
        }

        ArrayList<GuideItem> items = adapter.getItems();
        if (items != null && items.size() > 0) {
            // Single choice: every item whose id differs from the chosen one is cleared to state
            // 0, and the chosen item keeps the state the adapter gave it. The whole list then
            // redraws.
            if (!multiSelected) {
                for (GuideItem item4 : items) {
                    if (item4.getId() != item.getId()) {
                        item4.setState(0);
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                // Multi choice: collect the items flagged as mutual options together with their
                // positions, so they can be cleared and redrawn one by one.
                List<GuideItem> mutualOptions = new ArrayList<>();
                List<Integer> mutualOptionPositions = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    GuideItem item4 = items.get(i);
                    if (item4 != null && item4.isMutualOption()) {
                        if (mutualOptions == null || mutualOptionPositions == null) {
                            continue;
                        }
                        mutualOptions.add(item4);
                        mutualOptionPositions.add(i);
                    }
                }

                if (mutualOptions != null && mutualOptions.size() > 0 && mutualOptionPositions != null && mutualOptionPositions.size() > 0) {

                    Boolean isMutualCancle = false;
                    // Picking a mutual option clears every other item. For example, with options A
                    // (mutual), B and C, choosing A resets B and C and redraws the list.
                    for (GuideItem itemMutualOption : mutualOptions) {
                        if (item.getId() == itemMutualOption.getId()) {
                            for (GuideItem item4 : items) {
                                if (item4.getId() != item.getId()) {
                                    item4.setState(0);

                                }
                            }
                            adapter.notifyDataSetChanged();
                            isMutualCancle = true;
                        }
                    }
                    // Picking an ordinary item clears only the mutual options. For example,
                    // choosing C resets A, then positions 0 and 2 are redrawn.
                    if (!isMutualCancle) {
                        for (GuideItem itemMutualOption : mutualOptions) {
                            itemMutualOption.setState(0);
                        }

                        for (Integer mutualPosition : mutualOptionPositions) {
                            adapter.notifyItemChanged(mutualPosition);
                        }
                        adapter.notifyItemChanged(position);
                    }
                } else {
                    // With no mutual options, only the chosen position is redrawn and other
                    // selections stay.
                    adapter.notifyItemChanged(position);
                }

            }
        }

        // Runs after the state changes so the listener sees the updated group.
        if (question != null && listener != null) {
            listener.onGroupsLoaded(question);
        }

        if (question != null && item != null) {
            EventReporter5.reportByStatus(trackingSource, question.getId(), item.getNameEnglish());
        }
    }
}
