/*
 * Drives a screen that shows a month calendar together with the selected day's cycle tip, period
 * and sex toggles, and an editable list of daily health records, and it saves that record whenever
 * the user changes it. The shared calendar field holds the selected day: calendar callbacks update
 * it, showDate and refreshDay redraw the header and the lower panel from it, and saveRecord writes
 * the edited views back to RecordRepository. It compares against currentRecord, which holds the
 * last record synced for that day. EventBus events, visibility changes and the save button's
 * progress animation all feed back into refreshDay or saveRecord, and onCreate/onDestroy register
 * and unregister the EventBus subscription as a pair.
 */
package com.solberix.tracker.menstrual.cycle.cherry.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.calendar.edit.EditCalendarLayout;
import com.solberix.tracker.menstrual.cycle.cherry.calendar.edit.EditCalendarNestedScrollView;
import com.solberix.tracker.menstrual.cycle.cherry.calendar.edit.EditCalendarView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.ChangeableTextView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.CherryLv1Button;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.DrinkWaterView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.HomeHeadView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.MeasureTemperatureView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.RecordHealthViewNew;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.SleepDurationView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.download.ipc.AdConfigProvider;
import app.download.ipc.AppContext;
import app.download.ipc.AppNavigator;
import app.download.ipc.AppPrefs;
import app.download.ipc.AppSettings;
import org.aspectj.lang.JoinPoint;
import app.download.ipc.CalendarDay;
import app.download.ipc.ClickTrackAspect;
import app.download.ipc.ContentGroup;
import app.download.ipc.DailyRecord;
import app.download.ipc.DateUtil;
import app.download.ipc.DensityUtils;
import app.download.ipc.DensityUtils2;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.EventReporter5;
import app.download.ipc.EventReporter6;
import app.download.ipc.EventType;
import app.download.ipc.GuideRecordManager;
import com.drarivel.gbmx_community.api.bean.HabitsBean;
import app.download.ipc.IntervalThrottle;
import org.aspectj.runtime.reflect.Factory;
import android.support.annotation.Keep;
import org.greenrobot.eventbus.EventBus;
import app.download.ipc.NotificationHelper;
import app.download.ipc.OnGroupsLoadedListener;
import app.download.ipc.PeriodButtonClickListener;
import app.download.ipc.PeriodCalendar;
import app.download.ipc.PeriodCalendarClickListener;
import app.download.ipc.PeriodCalendarFrgClosure;
import app.download.ipc.PeriodCalendarTapListener;
import app.download.ipc.PeriodEventUploader;
import app.download.ipc.PillReminderSettings;
import app.download.ipc.RecordRepository;
import app.download.ipc.SectionAdapter;
import app.download.ipc.SexButtonClickListener;
import app.download.ipc.SleepDurationDialog;
import app.download.ipc.StatusBarConfig;
import app.download.ipc.StringCrypto;
import app.download.ipc.TargetedEventReporter;
import app.download.ipc.TemperatureDialog;
import app.download.ipc.TextFormatter;
import app.download.ipc.ThemeResolver;
import app.download.ipc.ThreadUtil;
import app.download.ipc.UpdateEvent;
import app.download.ipc.ViewUtils;
import org.greenrobot.eventbus.Subscribe;

/**
 * 经期日历界面
 */
@Keep
public class PeriodCalendarFrg extends BaseMainFrg
        implements View.OnClickListener, EditCalendarLayout.CalendarViewChangeListener, EditCalendarView.OnMonthChangeListener,
        EditCalendarView.OnDateSelectedListener, OnGroupsLoadedListener {

    public static final String TAG = "PeriodCalendarFrg";
    private View rootView;
    private View mainView;
    /**
     * 导航栏标题（年 + 月份）
     */
    private TextView dateText;
    /**
     * 用户备注
     */
    private EditText notesEdit;
    /**
     * 无数据时的提示文字
     */
    private TextView statusText;
    /**
     * 备注
     */
    private String notes;
    /**
     * 月份名称
     */
    private String[] monthNames;
    /**
     * 周期状态描述
     */
    private TextView tipsTextView;
    /**
     * 周期状态副标题
     */
    private TextView tipSubtitle;
    /**
     * 周期状态图片
     */
    private ImageView guideImg;
    /**
     * 经期TAB View
     */
    private View tabsView;
    /**
     * 经期按钮
     */
    private ChangeableTextView btnPeriod;
    /**
     * 同房按钮
     */
    private ChangeableTextView btnSex;
    private View periodView;
    private View cycleView;
    /**
     * 无数据 View
     */
    private View futureView;
    /**
     * 保存动画的进度层
     */
    private View progressView;
    /**
     * 保存动画的进度条
     */
    private ProgressBar progressBar;
    /**
     * 保存动画的提示文字
     */
    private TextView progressText;
    /**
     * Owns the daily-record groups and hosts the water, sleep, temperature and health views as
     * header and footer rows; saveRecord and isRecordEmpty read its items back when deciding what
     * to store.
     */
    private SectionAdapter<ContentGroup> adapter;
    private RecyclerView recyclerView;
    /**
     * 主页经期日历
     */
    private EditCalendarView calendarView;
    /**
     * 正在显示的日期（年/月/日）
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Recreated in every onCreateView pass because onDestroy clears it and removes its callbacks;
     * onVisibilityChanged uses it only to post or cancel refreshRunnable.
     */
    private Handler handler;
    public static final long DELAY_MS = 1000L;
    /**
     * Shared by both toggle buttons, so a tap on either one inside the throttle interval blocks a
     * quick second tap on the other as well.
     */
    private IntervalThrottle throttle = new IntervalThrottle(500);
    /**
     * 当前日期已保存的记录
     */
    private DailyRecord currentRecord;

    protected ThemeResolver dataHelper;
    /**
     * True only between onEditOpened and onEditClosed; refreshDay and saveRecord show the bottom
     * bar or restyle the save button only while it is set.
     */
    private boolean editVisible = false;
    /**
     * 回到今天的View
     */
    private View backToTodayView;
    /**
     * 滚动时显示的悬浮条
     */
    private View floatingView;
    private EditCalendarLayout calendarLayout;
    private EditCalendarNestedScrollView scrollView;
    /**
     * 保存按钮
     */
    private CherryLv1Button saveButton;
    /**
     * 底部面板
     */
    private FrameLayout bottomBar;
    /**
     * Guards playGuideAnimation against starting a second run; it is cleared in the delayed step
     * after the animation ends, or on cancel.
     */
    private boolean animating = false;
    /**
     * 目前饮水
     */
    private DrinkWaterView waterView;
    /**
     * 睡眠时间
     */
    private SleepDurationView sleepView;
    /**
     * 记录健康
     */
    private RecordHealthViewNew healthView;
    /**
     * 测量体温
     */
    private MeasureTemperatureView temperatureView;
    /**
     * 睡眠时长对话框
     */
    private SleepDurationDialog sleepDialog;
    /**
     * 体温对话框
     */
    private TemperatureDialog temperatureDialog;
    private View guideTextView;
    private View headerView;
    /**
     * 月历父控件
     */
    private DoubleCalendarFrg parentCalendar;

    /**
     * Takes no arguments; all state is built later in onCreate and onCreateView.
     */
    public static PeriodCalendarFrg newInstance() {
        return new PeriodCalendarFrg();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataHelper = new ThemeResolver(getContext());
        // Subscribes both onMessageEvent methods; onDestroy unregisters, so this fragment stays
        // registered for its whole lifetime, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // When the fragment's view is rebuilt, the cached rootView is reused and has to be
        // detached from its old parent first, or adding it to the new container would fail because
        // a view can have only one parent.
        if (null != rootView) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            // onDestroy sets handler to null, so it is rebuilt here before the early return; the
            // view binding is skipped because it is already done.
            handler = new Handler();
            return rootView;
        }

        // Picks one of two layouts: fc only when a profile exists, its reminder is open and its
        // pill remind type is non-zero; fd in every other case, including a null profile.
        PillReminderSettings reminderSettings = AppPrefs.getProfile();
        if (reminderSettings != null && reminderSettings.isReminderOpen() && reminderSettings.getPillRemindType() != 0) {
            rootView = inflater.inflate(R.layout.fc, null);
        } else {
            rootView = inflater.inflate(R.layout.fd, null);
        }

        // Month names must load before bindViews, because bindViews ends in showDate, which
        // indexes this array.
        loadMonthNames();
        bindViews();
        handler = new Handler();
        return rootView;
    }

    /**
     * 加载月份信息
     */
    private void loadMonthNames() {
        monthNames = getResources().getStringArray(R.array.c);
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        // Binds views by id in one pass; the optional R.id.uo view is padded by the status-bar
        // height only when the chosen layout contains it.
        periodView = rootView.findViewById(R.id.uc);
        backToTodayView = rootView.findViewById(R.id.a36);
        dateText = (TextView) rootView.findViewById(R.id.a4s);
        notesEdit = (EditText) rootView.findViewById(R.id.ip);
        tipSubtitle = (TextView) rootView.findViewById(R.id.a6y);
        tipsTextView = (TextView) rootView.findViewById(R.id.a75);
        guideImg = (ImageView) rootView.findViewById(R.id.q6);
        guideTextView = rootView.findViewById(R.id.b2);
        cycleView = rootView.findViewById(R.id.yo);
        futureView = rootView.findViewById(R.id.yn);
        statusText = (TextView) rootView.findViewById(R.id.a7d);
        tabsView = rootView.findViewById(R.id.a1i);
        btnPeriod = (ChangeableTextView) rootView.findViewById(R.id.a7r);
        btnSex = (ChangeableTextView) rootView.findViewById(R.id.a57);
        floatingView = rootView.findViewById(R.id.a06);
        scrollView = (EditCalendarNestedScrollView) rootView.findViewById(R.id.a03);
        calendarLayout = (EditCalendarLayout) rootView.findViewById(R.id.ey);
        calendarLayout.setCalendarViewChangeListener(this);
        saveButton = (CherryLv1Button) rootView.findViewById(R.id.cx);
        saveButton.setOnClickListener(this);
        bottomBar = (FrameLayout) rootView.findViewById(R.id.kd);
        progressView = rootView.findViewById(R.id.a_o);
        progressBar = (ProgressBar) rootView.findViewById(R.id.a3g);
        progressText = (TextView) rootView.findViewById(R.id.x0);
        headerView = rootView.findViewById(R.id.gq);
        if (null != rootView.findViewById(R.id.uo)) {
            int height = StatusBarConfig.getStatusBarHeight(this);
            rootView.findViewById(R.id.uo).setPadding(0, height, 0, 0);
        }
        // The listener objects hold this fragment; the tracked lambda methods below forward the
        // taps to onPeriodButtonClick and onSexButtonClick.
        btnPeriod.setOnClickListener(new PeriodButtonClickListener(this));
        btnSex.setOnClickListener(new SexButtonClickListener(this));
        // The hint is cleared while the field has focus and comes back when it loses focus.
        notesEdit.setOnFocusChangeListener((v, hasFocus) ->
                notesEdit.setHint(hasFocus ? "" : PeriodCalendarFrg.this.getString(R.string.z4)));
        // Each keystroke updates notes and then calls saveRecord, so a note is stored one
        // character at a time; saveRecord writes only when hasUnsavedChanges reports a difference.
        notesEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the text into the notes field before afterTextChanged runs, because
                // saveRecord reads notes rather than the EditText.
                if (notesEdit.getText() != null) {
                    notes = notesEdit.getText().toString();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                saveRecord();
            }
        });
        rootView.findViewById(R.id.m5).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.a36).setOnClickListener(this);   //今天的点击事件
        rootView.findViewById(R.id.m5).setOnClickListener(this);
        rootView.findViewById(R.id.pp).setOnClickListener(this);
        rootView.findViewById(R.id.q0).setOnClickListener(this);
        rootView.findViewById(R.id.a41).setOnClickListener(this);

        // Order matters: the calendar and the adapter with its header views must exist before
        // showDate runs refreshDay, which fills them.
        initCalendarView();
        initRecyclerView();
        showDate(calendar);

        // parentCalendar is set only when this fragment sits inside DoubleCalendarFrg; otherwise
        // it stays null and later code falls back to this fragment's own headerView.
        if (getParentFragment() instanceof DoubleCalendarFrg) {
            parentCalendar = (DoubleCalendarFrg) getParentFragment();
            if (null != calendar) {
                parentCalendar.updateTitle(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            }
        }

        // Shows floatingView once the page scrolls away from the top, pinned just below the
        // calendar, and hides it again only when scrollY returns to exactly 0.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (null == calendarLayout || null == calendarView || null == floatingView) {
                return;
            }
            // The margin is computed only on the scroll that first shows the bar, not on every
            // scroll event while it stays visible.
            if (scrollY > 0 && floatingView.getVisibility() != View.VISIBLE) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatingView.getLayoutParams();
                // The status-bar height is subtracted only when the padded R.id.uo view exists,
                // matching the padding added in bindViews.
                int tipsHeight = rootView.findViewById(R.id.uo) != null ? StatusBarConfig.getStatusBarHeight(this) : 0;
                // For example, a calendar 900 px tall at layout Y 120 with a 72 px status bar
                // gives a top margin of 900 + 120 - 72 = 948.
                int floatMarginTop = (int) (calendarView.getHeight() + calendarLayout.getY() - tipsHeight);
                layoutParams.topMargin = floatMarginTop;
                floatingView.setLayoutParams(layoutParams);
                floatingView.setVisibility(View.VISIBLE);
            } else if (scrollY == 0) {
                floatingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 切换所选日期的经期标记
     */
    public final void onPeriodButtonClick(View view) {
        // Taps that arrive before the shared throttle interval has passed are dropped without any
        // feedback.
        if (!throttle.isIntervalElapsed()) {
            return;
        }
        // Passes the shared calendar field, so the toggle applies to whichever day is currently
        // selected.
        PeriodCalendar.onCalendarDateSelected(getContext(), calendar);
    }

    /**
     * 所选日期作为经期的结束日（或修改经期结束日）
     */
    public final void onSexButtonClick(View view) {
        if (!throttle.isIntervalElapsed()) {
            return;
        }
        // Uses the same throttle and the same selected day as onPeriodButtonClick, but calls
        // onCalendarDateChanged instead.
        PeriodCalendar.onCalendarDateChanged(getContext(), calendar);
    }

    /** The tracked lambda listeners' clicks: the period button, then the sex button. */
    public final void onCalendarLambdaZeroClick(View view) {
        onPeriodButtonClick(view);
    }

    public final void onCalendarLambdaOneClick(View view) {
        onSexButtonClick(view);
    }

    /**
     * 向前移动月份
     */
    public void moveToNextMonth() {
        // Returns quietly when the view is gone, so outer callers can call this at any time.
        if (!isViewValid()) {
            return;
        }
        // Paging happens in EditCalendarView, which reports the new month back through
        // onMonthChange.
        if (null != calendarView) {
            calendarView.showNextMonth(true);
        }
    }

    /**
     * 向后移动月份
     */
    public void moveToPrevMonth() {
        if (!isViewValid()) {
            return;
        }
        if (null != calendarView) {
            calendarView.showPreviousMonth(true);
        }
    }

    /**
     * 回到今天
     */
    public void resetToToday() {
        if (!isViewValid()) {
            return;
        }
        if (null != calendarView) {
            calendarView.backToToday();
            TargetedEventReporter.reportTargetedEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
    }

    @Override
    protected String getPageName() {
        return StringCrypto.decryptString("");
    }

    /**
     * 更新日历备注和经期信息
     */
    private void refreshDay(Calendar calendar) {
        // Does nothing once the view is no longer valid, which keeps late event or visibility
        // callbacks from touching views that have been detached.
        if (!isViewValid()) {
            return;
        }
        //如果经期为空，显示无数据界面
        if (AppSettings.getReminderOn()) {
            // When AppSettings.getReminderOn() is true, the whole panel switches to the no-data
            // state, and the tabs, cycle tip and record list are not refreshed at all.
            tabsView.setVisibility(View.GONE);
            guideTextView.setVisibility(View.VISIBLE);
            cycleView.setVisibility(View.GONE);
            futureView.setVisibility(View.VISIBLE);
            statusText.setText(getString(R.string.ax));
            guideImg.setImageResource(R.drawable.po);
            tipsTextView.setText(R.string.r1);
            tipSubtitle.setVisibility(View.GONE);
        } else {
            //经期不为空，比较时间,日历信息在经期最后时间之前
            if (calendar.getTimeInMillis() < PeriodCalendar.getLatestPeriodStart()) {
                // Days before the latest period start get the generic tip with no subtitle; later
                // days take their tip from updateCycleTip.
                guideImg.setImageResource(R.drawable.po);
                tipsTextView.setText(R.string.r1);
                tipSubtitle.setVisibility(View.GONE);
            } else {
                // The subtitle is made visible before updateCycleTip, because some phase cases in
                // that method hide it again.
                tipSubtitle.setVisibility(View.VISIBLE);
                updateCycleTip(calendar.getTimeInMillis());
            }
            guideTextView.setVisibility(View.GONE);
            // Tabs are refreshed for past and future days alike; updateTabs itself hides them for
            // future days.
            updateTabs(calendar);
            // The comparison uses the start of today, so any time later than today's midnight
            // counts as a future day and shows the no-information view.
            long nowZero = DateUtil.getTodayStart().getTimeInMillis();
            //操作日期超过今天,显示无信息
            if (calendar.getTimeInMillis() > nowZero) {
                // Future days also hide the bottom bar, even when the editor is open.
                cycleView.setVisibility(View.GONE);
                futureView.setVisibility(View.VISIBLE);
                statusText.setText(getString(R.string.ch));
                bottomBar.setVisibility(View.GONE);
            } else {
                futureView.setVisibility(View.GONE);
                cycleView.setVisibility(View.VISIBLE);
                // The bottom bar is shown only while the editor is open; when the editor is
                // closed, this branch leaves its visibility unchanged.
                if (editVisible) {
                    bottomBar.setVisibility(View.VISIBLE);
                }
                if (periodView != null) {
                    // periodView starts visible and is hidden again only if a matching record
                    // comes back from syncRecord below.
                    periodView.setVisibility(View.VISIBLE);
                }
                if (null != adapter) {
                    List<ContentGroup> groups = GuideRecordManager.getInstance().getDisplayItems(calendar);
                    // The groups are copied into a new list so that removing items does not change
                    // the list returned by getDisplayItems.
                    List<ContentGroup> displayItems = new ArrayList<>(groups);

                    //设置值为 0 时为紧凑模式
                    boolean compact = AppPrefs.getRecordMode() == 0;
                    if (!compact) {
                        // Outside compact mode, the groups with id 8 and 9 are left out of the
                        // displayed list.
                        Iterator<ContentGroup> iterator = displayItems.iterator();
                        while (iterator.hasNext()) {
                            ContentGroup contentGroup = iterator.next();
                            //非紧凑模式下移除 id 为 8、9 的分组
                            if (contentGroup.getId() == 8L ||
                                    contentGroup.getId() == 9L) {
                                iterator.remove();
                            }
                        }
                    }
                    // Compact mode is set before the items so the adapter builds the new rows in
                    // the right mode.
                    adapter.setCompact(compact);
                    adapter.setItems(displayItems);
                }
                //同步所选日期的记录，只处理与所选日期同一天的数据
                RecordRepository.syncRecord(calendar, record -> {
                    // The callback checks view validity again because the fragment may have been
                    // destroyed while the record was loading.
                    if (!isViewValid()) {
                        return;
                    }
                    // Every caller passes the shared calendar field, so a record for a day the
                    // user has already left fails the date check and is ignored.
                    if (adapter != null && record != null && DateUtil.isDateStringEqual(record.getDay(), calendar)) {
                        // currentRecord is set before the views and the note field are filled, so
                        // any saveRecord fired by those updates compares against this day's
                        // record, not the previous one.
                        currentRecord = record;
                        //血压和心率都有记录时显示
                        if (null != record.getHabits() && null != record.getHabits().bloodPressure
                                && null != record.getHabits().heartRate) {
                            // The footer is shown when both blood pressure and heart rate are
                            // recorded; when either one is missing, it is shown only if the
                            // selected day is today.
                            adapter.setFooterVisible(true);
                        } else {
                            //如果当前日期不是今天,则不显示
                            if (!DateUtil.isTodayCalendar(this.calendar)) {
                                adapter.setFooterVisible(false);
                            } else {
                                adapter.setFooterVisible(true);
                            }
                        }
                        //设置饮用量 饮用水数据，从对象的习惯
                        if (waterView != null) {
                            // The habit values come from the record's habits through
                            // RecordRepository getters, and each view is updated only if it has
                            // been created.
                            waterView.setCups(RecordRepository.getDrinkWater(record.getHabits()), calendar);
                        }
                        //设置睡眠时间
                        if (sleepView != null) {
                            sleepView.setHoursAndMinutes(RecordRepository.getSleepHour(record.getHabits()),
                                    RecordRepository.getSleepMinute(record.getHabits()));
                        }
                        //设置体温
                        if (temperatureView != null) {
                            temperatureView.setTemperature(RecordRepository.getTemperature(record.getHabits()),
                                    RecordRepository.isCentigrade(record.getHabits()));
                        }
                        if (healthView != null) {
                            healthView.setHabitBean(this.calendar, record.getHabits());
                        }

                        // Restores the saved group selections for this day into the adapter's
                        // items.
                        adapter.applyConfigs(record.getConfigsStr(), calendar, false);

                        // An empty note clears the text and restores the hint; setting the text
                        // also fires the TextWatcher and so calls saveRecord.
                        if (!TextUtils.isEmpty(record.getNotes())) {
                            notesEdit.setText(record.getNotes());
                        } else {
                            notesEdit.setHint(getString(R.string.z4));
                            notesEdit.setText("");
                        }
                        // notes is assigned again after setText, so it matches the record even
                        // when the note is null.
                        notes = record.getNotes();
                        // A matching record hides periodView; days with no matching record keep it
                        // visible.
                        if (periodView != null) {
                            periodView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    /**
     * 绑定月历
     */
    private void initCalendarView() {
        calendarView = (EditCalendarView) rootView.findViewById(R.id.ez);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnDateSelectedListener(this);
        // Reporting is posted to the view's message queue so it runs after the calendar view is
        // attached, and it is skipped if the view has been torn down by then.
        calendarView.post(() -> {
            if (!isViewValid()) {
                return;
            }
            PeriodEventUploader.getInstance().reportCycleEvents();
        });
    }

    /**
     * 初始化 RV (下方的列表 UI)
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView = (RecyclerView) rootView.findViewById(R.id.sv);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the outer EditCalendarNestedScrollView handles all
        // scrolling of the list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // All the custom rows are created here and attached as adapter headers or footers before
        // the adapter is set on the list.
        adapter = new SectionAdapter<>(getRequestManager(), SectionAdapter.TYPE_CALENDAR, StringCrypto.decryptString(""), this);
        //饮用水
        waterView = new DrinkWaterView(getContext());
        // Any change in the water count is saved at once through saveRecord.
        waterView.setChangedListener(cups -> saveRecord());
        waterView.setSource(StringCrypto.decryptString(""));
        adapter.setHeaderView(waterView);
        sleepView = new SleepDurationView(getContext());
        // The sleep and temperature edit taps go through listener objects that call
        // onSleepEditClick and onTemperatureEditClick on this fragment.
        sleepView.setOnEditClickListener(new PeriodCalendarClickListener(this));
        adapter.setSecondaryHeaderView(sleepView);
        //记录健康
        healthView = new RecordHealthViewNew(getContext());
        healthView.setSource(StringCrypto.decryptString(""));
        adapter.setFooterView(healthView);
        //测量体温
        temperatureView = new MeasureTemperatureView(getContext());
        temperatureView.setOnEditClickListener(new PeriodCalendarTapListener(this));
        adapter.setTertiaryHeaderView(temperatureView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Opens the dialog with the values currently shown, which may be unsaved edits rather than the
     * stored record.
     */
    public final void onSleepEditClick(View view) {
        showSleepDialog(sleepView.getHours(), sleepView.getMinutes());
    }

    public final void onTemperatureEditClick(View view) {
        showTemperatureDialog(temperatureView.getTemperature(), temperatureView.isCentigrade());
    }

    /**
     * 显示指定时间
     */
    private void showDate(Calendar selectedDate) {
        // Updates the header title, the back-to-today button and the parent's bottom bar, then
        // refreshes the day panel, in that order.
        if (null == selectedDate || dateText == null) {
            return;
        }
        // The title lookup is wrapped in try/catch, so a month index outside monthNames is
        // reported instead of crashing the screen.
        try {
            // Calendar.MONTH counts from 0, so March gives 2 and selects monthNames[2] without any
            // offset.
            if (null != calendarView && null != monthNames) {
                dateText.setText(selectedDate.get(Calendar.YEAR) + StringCrypto.decryptString("") +
                        monthNames[selectedDate.get(Calendar.MONTH)]);
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }

        // The back-to-today button is hidden only when the selected day is today; the parent's
        // bottom bar follows the opposite rule.
        backToTodayView.setVisibility(DateUtil.isTodayCalendar(selectedDate) ? View.GONE : View.VISIBLE);
        if (parentCalendar != null) {
            parentCalendar.setBottomBarVisible(DateUtil.isTodayCalendar(selectedDate));
        }
        refreshDay(selectedDate);
    }

    /**
     * 显示睡眠时长对话框
     */
    private void showSleepDialog(int hours, int minutes) {
        // The dialog needs a context, so nothing happens once the fragment is detached.
        if (getContext() == null) {
            return;
        }
        // The dialog is built once and reused; later calls only reset its values, and its callback
        // always reads the current sleepDialog and sleepView fields.
        if (sleepDialog == null) {
            sleepDialog = new SleepDurationDialog(getContext(), hours, minutes, (newHours, newMinutes) -> {
                if (sleepView != null) {
                    sleepView.setHoursAndMinutes(newHours, newMinutes);
                }
                saveRecord();
                if (sleepDialog != null && sleepDialog.isShowing()) {
                    sleepDialog.dismiss();
                }
            });
        } else {
            // Reuses the dialog with fresh values so it never shows numbers from an earlier visit.
            sleepDialog.setDuration(hours, minutes);
        }
        sleepDialog.show();
    }

    /**
     * 显示体温对话框
     */
    private void showTemperatureDialog(float temperature, boolean centigrade) {
        // Works like showSleepDialog: the dialog is built lazily, reused afterwards, and its
        // confirm callback updates the view, saves, then dismisses.
        if (getContext() == null) {
            return;
        }
        if (temperatureDialog == null) {
            temperatureDialog = new TemperatureDialog(getContext(), temperature, centigrade, (newTemperature, newCentigrade) -> {
                if (temperatureView != null) {
                    temperatureView.setTemperature(newTemperature, newCentigrade);
                }
                saveRecord();
                if (temperatureDialog != null && temperatureDialog.isShowing()) {
                    temperatureDialog.dismiss();
                }
            });
        } else {
            temperatureDialog.setTemperature(temperature, centigrade);
        }
        temperatureDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Builds an AspectJ join point from the static part made in initPointcuts and hands it to
        // ClickTrackAspect's around advice, with this fragment, the clicked view and the join
        // point as closure state.
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, v, clickJoinPoint};
        // handleClick takes the same three values packed into this state and holds the actual
        // per-view click logic.
        aspect.aroundClick(new PeriodCalendarFrgClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * 发送分析点击事件并打开记录分析
     */
    private void openRecordAnalysis() {
        // Needs a live activity to start the next screen; otherwise nothing is posted or opened.
        if (!isActivityValid()) {
            return;
        }
        // The event is posted before navigating, so subscribers learn of the tap even though this
        // fragment does not handle it.
        EventBus.getDefault().post(EventType.RECORD_ANALYZE_CLICK);
        AppNavigator.openInsightReportForDate(getActivity(), calendar, StringCrypto.decryptString(""));
    }

    private void showRatingPrompt() {
        // Asks AdConfigProvider for slot 1 with a listener that ignores every callback.
        AdConfigProvider.AdLoadCallback.loadAd(1, true, new AdConfigProvider.AdLoadListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdClosed() {

            }
        }, true);
    }

    @Override
    public void onGroupsLoaded(ContentGroup group) {
        // A changed group is saved first, and then the editor closes if it is open.
        saveRecord();
        if (null != calendarLayout) {
            if (calendarLayout.isEditOpened()) {
                calendarLayout.closeEdit();
            }
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // Hiding saves pending edits and drops any refreshRunnable still waiting, so no redraw
        // runs while the fragment is hidden.
        if (!isVisible) {
            saveRecord();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        } else {
            // Showing rebuilds the day panel, since records or cycle data may have changed while
            // the fragment was hidden.
            refreshDay(calendar);
            //回到今天按钮可见时延迟刷新日历
            if (handler != null && backToTodayView != null) {
                // A visible back-to-today button means a day other than today is shown, and only
                // then is a calendar redraw scheduled 300 ms later.
                if (backToTodayView.getVisibility() == View.VISIBLE) {
                    handler.postDelayed(refreshRunnable, 300L);
                }
            }
            if (this.parentCalendar != null) {
                if (calendar != null) {
                    parentCalendar.updateTitle(calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1);
                }
            }
            // The launchedMain flag is read once and cleared, so the first branch runs only on the
            // first visible pass after it was set.
            if (HomeHeadView.launchedMain) {
                HomeHeadView.launchedMain = false;
                EventReporter6.reportEventWithParams(StringCrypto.decryptString(""), null, StringCrypto.decryptString(""));
            } else {
                EventReporter6.reportEventWithParams(StringCrypto.decryptString(""), null, StringCrypto.decryptString(""));
            }
            // Every visible pass also requests ad slot 1.
            AdConfigProvider.AdLoadCallback.request(1, true);
        }
    }

    //刷新信息
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The delayed redraw checks again that the fragment is visible, because it may have
            // been hidden during the 300 ms wait.
            if (calendarView != null && isFragmentVisible()) {
                calendarView.redraw(true);
            }
        }
    };

    /**
     * 月切换回调（由EditCalendarView触发）
     *
     * @param year  年
     * @param month 月
     */
    @Override
    public void onMonthChange(int year, int month, boolean isHeaderClick) {
        // Unlike showDate, month here counts from 1: month 3 reads monthNames[2].
        if (dateText != null && monthNames != null) {
            String monthName = monthNames[month - 1];
            dateText.setText(year + StringCrypto.decryptString("") + monthName);
            // The button shows whenever the month differs from the current month, compared as
            // getCurrentMonth() + 1; in the current month it hides only when the clicked day is
            // today.
            if (null != backToTodayView && null != calendarView) {
                //不是当前月时显示回到今天
                if (month != DateUtil.getCurrentMonth() + 1) {
                    backToTodayView.setVisibility(View.VISIBLE);
                } else {
                    //如果当前点击的日历不为空，且是今天则隐藏，否则显示
                    CalendarDay currentClickedCalendar = calendarView.getCurrentClickedCalendar();
                    if (null != currentClickedCalendar && DateUtils.isToday(currentClickedCalendar.getTimeInMillis())) {
                        backToTodayView.setVisibility(View.GONE);
                    } else {
                        backToTodayView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        //更新父控件的日历标题
        if (parentCalendar != null) {
            // The parent title gets the same 1-based month as this callback.
            parentCalendar.updateTitle(year, month);
        }
        TargetedEventReporter.reportTargetedEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    }

    /**
     * 日期选择回调（由EditCalendarView触发）
     */
    @Override
    public boolean onDateSelected(CalendarDay date, boolean isClick, boolean isOutOfDate) {
        // Changes the shared calendar in place, so the buttons, saveRecord and later refreshes all
        // see the new day.
        if (calendar != null) {
            //设置 Calendar 的时间戳
            calendar.setTimeInMillis(date.getTimeInMillis());
            // showDate ends in refreshDay, which loads the new day's record and replaces
            // currentRecord.
            showDate(calendar);
        }
        //清除备注输入框焦点
        if (notesEdit != null) {
            // Clearing focus brings back the note hint for the new day.
            notesEdit.clearFocus();
        }
        TargetedEventReporter.reportTargetedEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        // Always returns true, whether or not the date changed.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateEvent event) {
        // Reads the event type but takes no further action.
        if (null != event) {
            event.getType().ordinal();
        }
    }

    /**
     * 保存当前记录
     */
    private void saveRecord() {
        // Nothing is written without a calendar, an adapter and a detected change;
        // hasUnsavedChanges returns false whenever currentRecord is null.
        if (calendar != null && adapter != null) {
            if (hasUnsavedChanges()) {
                // This flag is true only when record mode is 0, and it decides whether the
                // temperature is stored and reported at all.
                boolean isCentigrade = (AppPrefs.getRecordMode() == 0);
                // Views that are missing pass -1 for water and sleep, and temperature becomes 0.0f
                // unless the flag is set; heart rate and blood pressure are copied from
                // currentRecord because this screen does not edit them.
                HabitsBean habits = RecordRepository.createHabits(waterView != null ? waterView.getCups() : -1, sleepView != null ? sleepView
                                .getHours() : -1,
                        sleepView != null ? sleepView.getMinutes() : -1, isCentigrade && temperatureView != null ? temperatureView
                                .getTemperature() : 0.0f,
                        temperatureView != null && temperatureView.isCentigrade(), RecordRepository.getHeartRate(
                                currentRecord.getHabits()), RecordRepository.getBloodPress(currentRecord.getHabits(), true),
                        RecordRepository.getBloodPress(currentRecord.getHabits(), false));
                // Builds the record from the selected day, the new habits, the current notes and
                // the adapter's group items.
                DailyRecord dailyRecord = RecordRepository.getRecord(calendar, habits, notes, adapter.getItems());
                RecordRepository.saveRecord(dailyRecord, null);
                // The saved day's time is stored through AppPrefs on every write.
                AppPrefs.recordLastPurchaseTime(calendar.getTimeInMillis());
                // A reminder is shown only when the saved record actually contains recorded data.
                if (RecordRepository.hasRecorded(dailyRecord)) {
                    AppPrefs.incrementLoginAttempts();
                    NotificationHelper.showReminder(11);
                }

                //上报变化并更新缓存的习惯数据
                HabitsBean oldHabits = currentRecord.getHabits();
                //如果饮用水不等于现在的值
                if (waterView != null && !RecordRepository.habitEqual(RecordRepository.getDrinkWater(oldHabits), waterView.getCups())) {
                    // Reports water against 8 cups: more than 8, fewer than 8, and exactly 8 each
                    // use their own value, so 10 cups takes the first branch.
                    String value;
                    // The cached habits are then patched with the new count, so the next
                    // hasUnsavedChanges sees no difference for water.
                    if (waterView.getCups() > 8) {
                        value = StringCrypto.decryptString("");
                    } else if (waterView.getCups() < 8) {
                        value = StringCrypto.decryptString("");
                    } else {
                        value = StringCrypto.decryptString("");
                    }
                    EventReporter5.reportByStatus(StringCrypto.decryptString(""), 1000L, value);
                    if (null != oldHabits) {
                        oldHabits.drinkWater = waterView.getCups();
                    }
                }
                //如果旧的睡眠时间不相等
                if (sleepView != null && (!RecordRepository.habitEqual(RecordRepository.getSleepHour(oldHabits), sleepView.getHours()) ||
                        !RecordRepository.habitEqual(RecordRepository.getSleepMinute(oldHabits), sleepView.getMinutes()))) {
                    // The new sleep time is reported in minutes: 7 h 30 min gives 7 * 60 + 30 =
                    // 450.
                    int newHour = sleepView.getHours();
                    int newMinute = sleepView.getMinutes();
                    String value = String.valueOf(newHour * 60 + newMinute);
                    EventReporter5.reportByStatus(StringCrypto.decryptString(""), 1001L, value);
                    // The cached sleep duration is patched only when it already exists; if it is
                    // null, it stays null.
                    if (null != oldHabits && oldHabits.sleepDuration != null) {
                        oldHabits.sleepDuration.hour = newHour;
                        oldHabits.sleepDuration.minute = newMinute;
                    }
                }
                //更新温度变化
                if (isCentigrade && temperatureView != null && RecordRepository.getTemperature(oldHabits) != temperatureView
                        .getTemperature()) {
                    // The report is sent only under the same mode-0 condition used when building
                    // the habits.
                    EventReporter5.reportByStatus(StringCrypto.decryptString("")
                            , 1002L
                            , EventReporter5.describeTemperature(temperatureView.getTemperature(),
                                    temperatureView.isCentigrade()));
                    // The unit string follows the view's centigrade flag, so the cached habits
                    // match what was just saved.
                    if (null != oldHabits && oldHabits.temperature != null) {
                        oldHabits.temperature.value = temperatureView.getTemperature();
                        oldHabits.temperature.unit = getString(temperatureView.isCentigrade() ? R.string.w3 :
                                R.string.w5);
                    }
                }

                //备注与已保存的记录不同时上报
                if (!TextUtils.isEmpty(notes)) {
                    // Notes are reported when they differ from the saved note; clearing a saved
                    // note reports an empty string.
                    if (!notes.equals(currentRecord.getNotes()))
                        EventReporter5.reportByStatus(StringCrypto.decryptString(""), 9999L, notes);
                } else if (!TextUtils.isEmpty(currentRecord.getNotes())) {
                    EventReporter5.reportByStatus(StringCrypto.decryptString(""), 9999L, "");
                }
            }
        }
        // Runs even when nothing was saved, so the save button's faded state always follows the
        // current edits.
        if (editVisible) {
            // An empty record fades the button to 0.3 alpha, but the listener stays attached;
            // handleClick itself checks for an empty record.
            saveButton.setAlpha(isRecordEmpty() ? 0.3f : 1.0f);
            saveButton.setOnClickListener(this);
        }
    }

    /**
     * Reports the record as non-empty when any of these is set: a water count, a sleep time, a
     * heart rate or a recorded group; with no currentRecord it always reports empty.
     */
    private boolean isRecordEmpty() {
        if (currentRecord != null) {
            // Reads the views, so unsaved edits count toward making the record non-empty.
            if (waterView != null && waterView.getCups() > 0) {
                return false;
            }
            if (sleepView != null && (sleepView.getHours() > 0 || sleepView.getMinutes() > 0)) {
                return false;
            }
            if (RecordRepository.getHeartRate(currentRecord.getHabits()) > 0) {
                return false;
            }
            if (null != adapter && RecordRepository.hasRecorded(adapter.getItems())) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Compares the on-screen values with currentRecord and returns true at the first difference;
     * with no currentRecord it returns false, which blocks every save.
     */
    private boolean hasUnsavedChanges() {
        if (currentRecord != null) {
            // A note counts as changed if it was empty and now has text, or was non-empty and now
            // differs; going from null to an empty string is not a change.
            if ((TextUtils.isEmpty(currentRecord.getNotes()) && !TextUtils.isEmpty(notes)) ||
                    (!TextUtils.isEmpty(currentRecord.getNotes()) && !TextUtils.equals(currentRecord.getNotes(), notes))) {
                return true;
            }
            // Water is compared only when either side is above 0, so a stored 0 and a shown 0
            // never count as a change.
            if (null != waterView && (RecordRepository.getDrinkWater(currentRecord.getHabits()) > 0 || waterView.getCups() > 0)) {
                if (RecordRepository.getDrinkWater(currentRecord.getHabits()) != waterView.getCups()) {
                    return true;
                }
            }
            if (null != sleepView) {
                if (RecordRepository.getSleepHour(currentRecord.getHabits()) != sleepView.getHours() ||
                        RecordRepository.getSleepMinute(currentRecord.getHabits()) != sleepView.getMinutes()) {
                    return true;
                }
            }
            // A change in either the value or the unit of the temperature marks the record as
            // changed.
            if ((temperatureView != null && RecordRepository.getTemperature(currentRecord.getHabits()) != temperatureView
                    .getTemperature()) || RecordRepository.isCentigrade(currentRecord.getHabits()) != temperatureView.isCentigrade()) {
                return true;
            }
            // The group selections are compared through RecordRepository.equal against the saved
            // config string.
            if (null != adapter && !RecordRepository.equal(currentRecord.getConfigsStr(), adapter.getItems())) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public void onEditOpened() {
        // The flag is set even for future days, so refreshDay can show the bar later once a past
        // day is selected.
        editVisible = true;
        // Future days never get the bottom bar while the editor is open.
        if (!DateUtil.isFutureDay(this.calendar)) {
            bottomBar.setVisibility(View.VISIBLE);
            saveButton.setAlpha(isRecordEmpty() ? 0.3f : 1.0f);
            saveButton.setOnClickListener(this);
        }
    }

    @Override
    public void onEditClosed() {
        // Hides the bar at once, whatever day is selected.
        editVisible = false;
        bottomBar.setVisibility(View.GONE);
    }

    private void playGuideAnimation() {
        // A second save tap during the run is ignored, so only one animation plays at a time.
        if (animating) {
            return;
        }
        if (progressView != null && progressBar != null) {
            animating = true;
            // The bar runs from 15 to 100 over 2000 ms; the update listener pushes each value into
            // progressBar.
            ValueAnimator animator = ValueAnimator.ofInt(15, 100).setDuration(2000L);
            animator.addUpdateListener(anim -> progressBar.setProgress((Integer) anim.getAnimatedValue()));
            animator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                    // On start, the progress layer is shown, and the parent's footer (or this
                    // fragment's own header) is hidden while it plays.
                    progressView.setVisibility(View.VISIBLE);
                    if (parentCalendar != null) {
                        parentCalendar.setFooterVisible(false);
                    } else {
                        headerView.setVisibility(View.INVISIBLE);
                    }
                    // Called after progressView is made visible, so adjustGuideMargin moves the
                    // floating bar down by 40 dp.
                    adjustGuideMargin();
                    progressText.setText(R.string.wj);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The end steps touch views and resources, so they are skipped once the view
                    // is gone, and animating then stays true.
                    if (!isViewValid()) {
                        return;
                    }
                    // A done icon and the finished text replace the progress text before the two
                    // delayed steps run.
                    Drawable drawable = ContextCompat.getDrawable(AppContext.get(), R.mipmap.s);
                    progressText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    progressText.setCompoundDrawablePadding(DensityUtils2.dpToPx(8.0f));
                    progressText.setText(getString(R.string.d));
                    // 600 ms after the end, the guard is cleared, the analysis screen opens and
                    // the rating prompt is requested.
                    progressText.postDelayed(() -> {
                        if (!isViewValid()) {
                            return;
                        }
                        animating = false;
                        openRecordAnalysis();
                        showRatingPrompt();
                    }, 600L);
                    // After DELAY_MS (1000 ms), the header or footer comes back and the progress
                    // layer hides; progressView must be GONE before adjustGuideMargin so it moves
                    // the bar back up by 40 dp.
                    ThreadUtil.runOnMainThreadDelayed(() -> {
                        if (parentCalendar != null) {
                            parentCalendar.setFooterVisible(true);
                        } else {
                            headerView.setVisibility(View.VISIBLE);
                        }
                        progressView.setVisibility(View.GONE);
                        adjustGuideMargin();
                    }, DELAY_MS);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // On cancel, the header is restored and the guard is cleared, without the
                    // delayed steps from onAnimationEnd.
                    headerView.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                    progressText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    animating = false;
                }
            });
            animator.start();
        }
    }

    private void adjustGuideMargin() {
        // The shift applies only inside DoubleCalendarFrg, the same case in which the header is
        // swapped for the parent's footer.
        if (parentCalendar == null || progressView == null || floatingView == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatingView.getLayoutParams();
        //如果进度层可见则下移40，否则上移40
        if (progressView.getVisibility() == View.VISIBLE) {
            // Each call adds or subtracts exactly 40 dp depending on progressView, so calls must
            // come in show/hide pairs to return the bar to its first margin.
            layoutParams.topMargin += DensityUtils.toPx(40.0f);
        } else {
            layoutParams.topMargin -= DensityUtils.toPx(40.0f);
        }
        floatingView.setLayoutParams(layoutParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventType eventType) {
        // The four cycle-changing events reload the calendar's marks and then refresh the day
        // panel; a health-data change only refreshes the panel.
        switch (eventType) {
            case CYCLE_LENGTH_UPDATE:   //经期长度更新
            case START_END_UPDATE:      //开始、结束日期
            case SHOW_PERIOD_GUIDE_SUCCESS:
            case SHOW_PERIOD_GUIDE_ROLLBACK:
                // Reloading comes before refreshDay so the calendar and the panel show the same
                // data.
                if (null != calendarView) {
                    calendarView.reloadData();
                }
                refreshDay(calendar);
                break;
            case ON_HEALTH_DATA_CHANGE:
                refreshDay(calendar);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // This unregisters the EventBus subscription made in onCreate, releases the theme helper,
        // and drops pending handler callbacks such as refreshRunnable.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != dataHelper) {
            dataHelper.release();
            dataHelper = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (null != healthView) {
            // Stops the health view's animation so it does not keep running after the fragment is
            // destroyed.
            healthView.stopAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != calendarView) {
            // Refreshes which cell counts as today each time the fragment resumes.
            calendarView.refreshToday();
        }
    }

    @Override
    public String getScreenName() {
        return StringCrypto.decryptString("");
    }

    /**
     * 月历头部显示内容
     *
     * @param date 所选日期
     */
    private void updateTabs(Calendar date) {
        // Future days hide the tabs entirely; past days and today set both toggle states from the
        // day type.
        if (!isViewValid()) {
            return;
        }
        if (DateUtil.isFutureDay(date)) {
            tabsView.setVisibility(View.GONE);
        } else {
            tabsView.setVisibility(View.VISIBLE);
            Integer value = PeriodCalendar.getDayType(date);
            // Day type 2 selects both buttons, 0 selects only the period button, 1 selects only
            // the sex button, and any other value clears both.
            if (value == 2) {
                btnPeriod.setSelected(true);
                btnSex.setSelected(true);
            } else if (value == 0) {
                btnPeriod.setSelected(true);
                btnSex.setSelected(false);
            } else if (value == 1) {
                btnPeriod.setSelected(false);
                btnSex.setSelected(true);
            } else {
                btnPeriod.setSelected(false);
                btnSex.setSelected(false);
            }

        }
    }

    /**
     * Fills the tip title, subtitle and image from the phase at the given time; a dayIndex below 1
     * leaves the previous tip on screen.
     */
    private void updateCycleTip(long date) {
        PeriodCalendar.PhaseInfo phaseInfo = PeriodCalendar.getPhaseInfo(date);
        if (phaseInfo.dayIndex < 1) {
            return;
        }
        switch (phaseInfo.phaseType) {
            case 0:
                String text;
                // Day 1 uses R.string.a after the number and any other day uses R.string.b; for
                // example, dayIndex 3 gives q3 + " 3 " + b.
                if (phaseInfo.dayIndex == 1) {
                    text = getString(R.string.q3) + " " + phaseInfo.dayIndex + " " + getString(R.string.a);
                    tipSubtitle.setText(text);
                } else {
                    text = getString(R.string.q3) + " " + phaseInfo.dayIndex + " " + getString(R.string.b);
                    tipSubtitle.setText(text);
                }
                text = TextFormatter.getStringSafe(R.string.r3, getString(R.string.r4));
                tipsTextView.setText(text);
                guideImg.setImageResource(R.drawable.pi);
                break;
            // This phase keeps the subtitle visible and sets it to a fixed string instead of a day
            // count.
            case 1:
                text = TextFormatter.getStringSafe(R.string.r3, getString(R.string.r4));
                tipsTextView.setText(text);
                guideImg.setImageResource(R.drawable.pl);
                tipSubtitle.setText(getString(R.string.x_));
                break;
            // Phases 2 and 5 share one image and hide the subtitle.
            case 2:
            case 5:
                text = TextFormatter.getStringSafe(R.string.r3, getString(R.string.r4));
                tipsTextView.setText(text);
                guideImg.setImageResource(R.drawable.pm);
                tipSubtitle.setVisibility(View.GONE);
                break;
            // This phase fills the r3 format with a value from StringCrypto instead of
            // R.string.r4.
            case 3:
                text = TextFormatter.getStringSafe(R.string.r3, StringCrypto.decryptString(""));
                tipsTextView.setText(text);
                guideImg.setImageResource(R.drawable.pk);
                tipSubtitle.setText(R.string.pq);
                break;
            case 4:
                // For phase 4, the tip text is chosen from a string array by day, one entry per
                // day.
                String[] pmsArr = getResources().getStringArray(R.array.d);
                // Days past the end of the array are clamped to its last entry: with 5 entries,
                // dayIndex 7 gives 6 >= 5, so dayIndex becomes 5 and index 4 is used; this also
                // changes phaseInfo.dayIndex itself.
                if (phaseInfo.dayIndex - 1 >= pmsArr.length) {
                    phaseInfo.dayIndex = pmsArr.length;
                }
                text = TextFormatter.getStringSafe(R.string.r3, pmsArr[phaseInfo.dayIndex - 1]);
                tipsTextView.setText(text);
                guideImg.setImageResource(R.drawable.ph);
                tipSubtitle.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * Filled once in the static block and read by onClick each time it builds a join point.
     */
    private static JoinPoint.StaticPart joinPoint = null;


    static {
        // Runs when the class loads, so joinPoint is ready before any onClick call.
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("PeriodCalendarFrg.java", PeriodCalendarFrg.class);
        // Describes the public void onClick(View view) method of this class as a method-execution
        // join point.
        joinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.fragment.PeriodCalendarFrg",
                        "android.view.View", "view", "", "void"),
                675);
    }

    /**
     * Static because it receives the fragment as self; it routes the click by view id, and ids
     * with no branch do nothing.
     */
    public static final void handleClick(PeriodCalendarFrg self, View v, JoinPoint joinPoint) {
        // Same effect as resetToToday, but without that method's view-validity check.
        if (v.getId() == R.id.a36) {//返回今日点击事件
            if (null != self.calendarView) {
                self.calendarView.backToToday();
                TargetedEventReporter.reportTargetedEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        } else if (v.getId() == R.id.m5) {
            AppNavigator.openBeginnerGuide(self.getActivity());
            TargetedEventReporter.reportTargetedEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } else if (v.getId() == R.id.pp) {//经期日历月份往后
            if (null != self.calendarView) {
                // The record is saved before paging, so edits to the selected day are stored
                // before the month changes.
                self.saveRecord();
                self.calendarView.showNextMonth(true);
            }
        } else if (v.getId() == R.id.q0) {//经期日历月份往前
            if (null != self.calendarView) {
                self.saveRecord();
                self.calendarView.showPreviousMonth(true);
            }
        } else if (v.getId() == R.id.a41) {
            AppNavigator.openFullScreenGuide((Context) self.getActivity(), StringCrypto.decryptString(""));
        } else if (v.getId() == R.id.cx) {  //保存按钮
            // Only a non-empty record turns off cloud sync, hides mainView and plays the save
            // animation; an empty one is just reported.
            if (!self.isRecordEmpty()) {
                AppPrefs.setCloudSyncEnabled(false);
                ViewUtils.hideViews(self.mainView);
                self.playGuideAnimation();
                EventReporter5.reportField(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            } else {
                EventReporter5.reportField(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        }
    }
}
