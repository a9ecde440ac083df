/*
 * Shows a guide step with two four-column option grids, chosen by today's cycle phase, and on
 * submit hands a record for today to the host callback. onViewCreated binds the views and calls
 * setupAdapters. setupAdapters looks up today's phase, picks the content group for each grid and
 * keeps the full group list in groups. Each grid's click listener toggles the tapped option in its
 * own adapter and moves it to the end of selectedOptions. onSubmitClick is gated by the throttle,
 * builds the record from groups only when either adapter has a selection, logs the options in
 * state 1 and reports result type 9.
 */
package com.solberix.tracker.menstrual.cycle.cherry.fragment.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.download.ipc.ActionButton;
import app.download.ipc.ContentGroup;
import app.download.ipc.DailyRecord;
import app.download.ipc.GuideItem;
import app.download.ipc.GuideRecordClickListener;
import app.download.ipc.GuideRecordManager;
import app.download.ipc.IntervalThrottle;
import app.download.ipc.DateUtil;
import app.download.ipc.LabeledEventReporter;
import app.download.ipc.LogUtils2;
import app.download.ipc.OptionListAdapter;
import app.download.ipc.PeriodCalendar;
import app.download.ipc.RecordRepository;
import app.download.ipc.StringCrypto;

public class GuideRecordFrg extends BaseGuideFrg {

    private OptionListAdapter firstAdapter;
    private OptionListAdapter secondAdapter;

    private TextView firstTitle;
    private TextView secondTitle;
    private TextView hintText;
    private RecyclerView firstList;
    private RecyclerView secondList;

    /**
     * Options in the order of their latest tap. A repeat tap moves an option to the end instead of
     * adding it twice, and deselected options are not removed, which is why onSubmitClick filters
     * on state 1.
     */
    private ArrayList<GuideItem> selectedOptions = new ArrayList<>();

    /**
     * Built with 2000; onSubmitClick goes ahead only when isIntervalElapsed returns true, so rapid
     * repeat taps on the button are filtered here.
     */
    private IntervalThrottle throttle = new IntervalThrottle(2000);

    /**
     * Every group returned for today, not just the two shown; onSubmitClick passes this whole list
     * to RecordRepository.getRecord and treats null (setupAdapters never ran) as no record.
     */
    private List<ContentGroup> groups;

    public static GuideRecordFrg newInstance(String recordType) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCrypto.decryptString(""), recordType);

        GuideRecordFrg frg = new GuideRecordFrg();
        frg.setArguments(bundle);

        return frg;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fq, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 初始化视图组件
        ActionButton actionButton = view.findViewById(R.id.ee);
        firstList = view.findViewById(R.id.yk);
        secondList = view.findViewById(R.id.yl);
        firstTitle = view.findViewById(R.id.a7f);
        secondTitle = view.findViewById(R.id.a7g);
        hintText = view.findViewById(R.id.a87);

        // 设置提示文本
        hintText.setText(R.string.av);

        // 设置按钮文字
        actionButton.setText(R.string.nm);

        // 配置RecyclerView布局管理器
        firstList.setLayoutManager(new GridLayoutManager(getContext(), 4, OrientationHelper.VERTICAL, false));
        secondList.setLayoutManager(new GridLayoutManager(getContext(), 4, OrientationHelper.VERTICAL, false));

        // 初始化适配器
        setupAdapters();

        // 设置按钮点击事件
        actionButton.setOnClickListener(new GuideRecordClickListener(this));
    }
    
    /**
     * Does nothing without a callback or while the throttle says the interval has not elapsed. The
     * record is null when either adapter was never created, when neither adapter has a selection,
     * or when groups is null. Otherwise it is built for the start of today from all groups.
     * Example: if no group with id 2 or 3 was found, secondAdapter stays null and the callback
     * always gets a null record.
     */
    public final void onSubmitClick(View v) {
        if (null != callback && throttle.isIntervalElapsed()) {
            // 构建最终记录
            DailyRecord optRecord = (null == firstAdapter || null == secondAdapter) ? null :
                    (firstAdapter.hasSelectedOption() || secondAdapter.hasSelectedOption()) ?
                            (null == groups ? null : RecordRepository.getRecord(DateUtil.getTodayStart(), null, null, groups))
                            : null;

            // 记录所有选中选项的使用事件
            for (GuideItem option : selectedOptions) {
                // selectedOptions also keeps options that were tapped off again, so only entries
                // with state 1 are logged and reported, each under its English name together with
                // argumentValue.
                if (option.getState() == 1) {
                    LogUtils2.info(StringCrypto.decryptString(""), (StringCrypto.decryptString("")) + option.getNameEnglish());

                    LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), option.getNameEnglish(), argumentValue);
                }
            }

            // 通知结果回调
            callback.onResult(9, optRecord);
        }
    }

    @Override
    protected int getRecordType() {
        // Same type value that onSubmitClick passes to callback.onResult.
        return 9;
    }
    
    @Override
    protected int getStepIndex() {
        return 5;
    }

    private void setupAdapters() {
        // 根据当前日期所处阶段确定显示类别
        Calendar calendar = DateUtil.getTodayStart();
        int phaseType = PeriodCalendar.getPhaseInfo(calendar.getTimeInMillis()).phaseType;

        int firstCategory;
        int secondCategory;

        // Phases 2 to 5 pair category 1 with category 2; any other phase value, including
        // unexpected ones, pairs category 1 with category 3. Example: phaseType 4 shows groups 1
        // and 2, phaseType 1 shows groups 1 and 3.
        switch (phaseType) {
            case 2:
            case 3:
            case 4:
            case 5:
                firstCategory = 1;
                secondCategory = 2;
                break;
            default:
                firstCategory = 1;
                secondCategory = 3;
                break;
        }

        // 根据类别设置第二个类别的标题
        int secondCategoryTitleResId;
        // Given the switch above, secondCategory is 2 or 3, giving R.string.jj or R.string.jk as
        // the second grid's title.
        switch (secondCategory) {
            case 1:
                secondCategoryTitleResId = R.string.ji;
                break;
            case 2:
                secondCategoryTitleResId = R.string.jj;
                break;
            default:
                secondCategoryTitleResId = R.string.jk;
                break;
        }

        groups = GuideRecordManager.getInstance().getDisplayItems(calendar);
        ContentGroup firstGroup = null;
        ContentGroup secondGroup = null;
        // Groups are matched by id; if two groups share an id the last one wins, and groups with
        // other ids are ignored. A category with no match leaves its grid with no title and no
        // adapter.
        for (ContentGroup group : groups) {
            if (group.getId() == firstCategory) {
                firstGroup = group;
            } else if (group.getId() == secondCategory) {
                secondGroup = group;
            }
        }

        // 设置第一个列表
        if (null != firstGroup) {
            firstTitle.setText(R.string.ji);
            // The lambda reads the firstAdapter field, which is set before any click can arrive.
            // Passing state == 0 as the new flag flips the tapped option, and isMutualOption is
            // forwarded to updateSelection unchanged.
            firstAdapter = new OptionListAdapter(firstGroup.isMultiSelected(), (category, option) -> {
                // 更新第一个适配器中该选项的选中状态
                firstAdapter.updateSelection(option.getId(),
                        option.getState() == 0, option.isMutualOption());
                moveOptionToEnd(category, option);
            });
            firstAdapter.setCategory(firstGroup);
            firstList.setAdapter(firstAdapter);
        }

        // 设置第二个列表
        if (null != secondGroup) {
            secondTitle.setText(secondCategoryTitleResId);
            // Same toggle-then-reorder flow as the first grid, but it updates secondAdapter.
            secondAdapter = new OptionListAdapter(secondGroup.isMultiSelected(), (category, option) -> {
                // 更新第二个适配器中该选项的选中状态
                secondAdapter.updateSelection(option.getId(),
                        option.getState() == 0, option.isMutualOption());
                moveOptionToEnd(category, option);
            });
            secondAdapter.setCategory(secondGroup);
            secondList.setAdapter(secondAdapter);
        }
    }

    /**
     * Remove then add keeps a single entry per option with the latest tap last; a null category
     * skips the update entirely.
     */
    private void moveOptionToEnd(ContentGroup category, GuideItem option) {
        if (null != category) {
            selectedOptions.remove(option);
            selectedOptions.add(option);
        }
    }
}
