/*
 * Shows a month calendar for logging pill status per day and keeps a pair of start/stop toggle
 * buttons in step with the record stored for the selected date. Date taps from the calendar view
 * update the shared selectedDate, which flows through updateDateTitle and updateForDate into
 * updateButtonStates. Tapping start or stop writes a status through LogTracker and pushes a
 * matching selection back into the calendar. The view tree is built once and reused, bus events
 * reload the first-record date and refresh the calendar, and header clicks pass through an aspect
 * before handleClick dispatches on the view id.
 */
package com.solberix.tracker.menstrual.cycle.cherry.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarivel.base.fragment.BaseFragment;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.calendar.edit.EditCalendarLayout;
import com.solberix.tracker.menstrual.cycle.cherry.calendar.edit.EditCalendarView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.ChangeableTextView;

import java.util.Calendar;

import org.greenrobot.eventbus.ThreadMode;

import app.download.ipc.AppNavigator;
import app.download.ipc.AppPrefs;
import app.download.ipc.ClickTrackAspect;
import app.download.ipc.CalendarDay;
import app.download.ipc.CalendarSelection;
import app.download.ipc.DateUtil;
import app.download.ipc.DensityUtils;
import app.download.ipc.DisplayUtil;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.EventType;
import app.download.ipc.KeyValueReporter;
import app.download.ipc.LogTracker;
import app.download.ipc.PeriodEventUploader;
import app.download.ipc.PillCalendarClickListener;
import app.download.ipc.PillCalendarFrgClosure;
import app.download.ipc.PillCalendarTapListener;
import app.download.ipc.PillReminderSettings;
import app.download.ipc.StringCrypto;
import app.download.ipc.PillRecord;
import app.download.ipc.TargetedEventReporter;
import app.download.ipc.ThemeResolver;
import app.download.ipc.ViewUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.support.annotation.Keep;

/**
 * Listens to its own header views, to month paging and to date taps from the EditCalendarView.
 * When the parent fragment is a DoubleCalendarFrg, it also pushes year/month titles and bottom-bar
 * visibility up to it.
 */
@Keep
public class PillCalendarFrg extends BaseFragment implements View.OnClickListener,
        EditCalendarView.OnMonthChangeListener, EditCalendarView.OnDateSelectedListener {

    /**
     * Status codes passed to LogTracker.logStatus and compared against PillRecord.status.
     * STATUS_NONE is never written here, only read.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_START = 1;
    public static final int STATUS_STOP = 2;

    private View rootView;
    private TextView titleText;
    private EditCalendarView calendarView;
    private View inRangeView;
    private ChangeableTextView startButton;
    private ChangeableTextView stopButton;
    private View futureHintView;
    private View notTodayView;
    private EditCalendarLayout calendarLayout;

    // Store selected date
    private Calendar selectedDate = DateUtil.getTodayStart();

    // First record date
    private Calendar firstRecordDate = Calendar.getInstance();

    /**
     * Stays null unless the parent fragment is a DoubleCalendarFrg, so every use of it checks for
     * null first.
     */
    private DoubleCalendarFrg doubleCalendarParent;

    private String[] monthNames;

    /**
     * Midnight of the day the fragment was constructed. updateButtonStates compares against this
     * fixed value, while updateForDate asks DateUtil for a fresh start of today.
     */
    private Calendar today = DateUtil.getTodayStart();

    protected ThemeResolver pillHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here and released in onDestroy, which also nulls it, so it lives exactly as long
        // as the fragment.
        pillHelper = new ThemeResolver(this.getContext());
        // Registration is paired with unregister in onDestroy; onMessageEvent receives bus events
        // only between those two calls.
        EventBus.getDefault().register(this);
    }

    public static PillCalendarFrg resetState() {
        PillCalendarFrg calendarFragment = new PillCalendarFrg();
        return calendarFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflated tree is kept in rootView and reused when the view is recreated, so binding
        // and setup run only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fz, null);

            // This must run before bindViews. bindViews ends by calling updateDateTitle, which
            // reads monthNames and compares against firstRecordDate.
            loadMonthNames();
            bindViews();
            setupExtra();
        }

        // A reused rootView may still be attached to the container from a previous pass. A view
        // can have only one parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    private void setupExtra() {
    }

    private void bindViews() {
        notTodayView = rootView.findViewById(R.id.a36);
        titleText = rootView.findViewById(R.id.a4s);
        calendarView = rootView.findViewById(R.id.ez);
        startButton = rootView.findViewById(R.id.a7z);
        stopButton = rootView.findViewById(R.id.a6h);
        futureHintView = rootView.findViewById(R.id.t8);
        inRangeView = rootView.findViewById(R.id.zd);

        // The view m5 is forced visible here whatever the layout declares.
        rootView.findViewById(R.id.m5).setVisibility(View.VISIBLE);

        rootView.findViewById(R.id.a36).setOnClickListener(this);
        rootView.findViewById(R.id.m5).setOnClickListener(this);
        rootView.findViewById(R.id.pp).setOnClickListener(this);
        rootView.findViewById(R.id.q0).setOnClickListener(this);
        rootView.findViewById(R.id.qr).setOnClickListener(this);

        calendarLayout = rootView.findViewById(R.id.ey);

        // Start and stop get their own listener objects rather than this fragment. They are kept
        // off the id-based dispatch in handleClick.
        startButton.setOnClickListener(new PillCalendarTapListener(this));

        stopButton.setOnClickListener(new PillCalendarClickListener(this));

        setupCalendarListeners();

        // This first call runs before doubleCalendarParent is assigned below, so it skips the
        // parent's bottom-bar update.
        updateDateTitle(selectedDate);

        if (getParentFragment() instanceof DoubleCalendarFrg) {
            doubleCalendarParent = (DoubleCalendarFrg) getParentFragment();
            if (selectedDate != null) {
                doubleCalendarParent.updateTitle(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) + 1);
            }
        }

        // The top margin is derived from screen width. For a 1080 px wide screen, 1080 * 21 / 36 =
        // 630 px, minus exceptHeight. If exceptHeight is 700 px, the result is -70, which the
        // check below clamps to 0. The multiply comes first so integer division does not truncate
        // the ratio early.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) calendarLayout.getLayoutParams();
        int exceptHeight = ViewUtils.getSystemDimenPx(getResources()) + (int) getResources().getDimension(R.dimen.c5) +
                (int) getResources().getDimension(R.dimen.c7) + DensityUtils.dipToPx(100.0F);
        lp.topMargin = DisplayUtil.getScreenWidth(getContext()) * 21 / 36 - exceptHeight;
        if (lp.topMargin < 0) {
            lp.topMargin = 0;
        }
        calendarLayout.setLayoutParams(lp);
    }

    /**
     * Returns early if start is already selected, so repeated taps do not log the same status
     * twice. It then logs STATUS_START for the selected date, flips the buttons and marks the date
     * as a start in the calendar.
     */
    public final void onStartClick(View v) {
        if (startButton.isSelected()) {
            return;
        }
        LogTracker.logStatus(DateUtil.formatCalendarDate(selectedDate), STATUS_START, true, null);
        startButton.setSelected(true);
        stopButton.setSelected(false);

        CalendarSelection selection = new CalendarSelection(selectedDate, true);
        calendarView.setSelection(selection);
        calendarView.refresh();

        // Makes the now-selected start button unclickable and frees stop.
        updateClickable();

        KeyValueReporter.sendTriple(StringCrypto.decryptString(""), StringCrypto.decryptString(""),StringCrypto.decryptString(""));
    }

    /**
     * Mirror of onStartClick. It logs STATUS_STOP and passes false to CalendarSelection.
     */
    public final void onStopClick(View v) {
        if (stopButton.isSelected()) {
            return;
        }
        LogTracker.logStatus(DateUtil.formatCalendarDate(selectedDate), STATUS_STOP, true, null);
        stopButton.setSelected(true);
        startButton.setSelected(false);

        CalendarSelection selection = new CalendarSelection(selectedDate, false);
        calendarView.setSelection(selection);
        calendarView.refresh();

        updateClickable();

        KeyValueReporter.sendTriple(StringCrypto.decryptString(""), StringCrypto.decryptString(""),StringCrypto.decryptString(""));
    }

    /**
     * Derives the toggle state from the stored record for selectedDate. A STATUS_NONE record and a
     * missing record are handled alike. Before today, stop is selected and STATUS_STOP is written
     * back. On or after today, neither button is selected.
     */
    private void updateButtonStates() {
        String date = DateUtil.formatCalendarDate(selectedDate);
        PillRecord bean = LogTracker.findTagItem(date);

        if (bean != null) {
            if (bean.status == STATUS_NONE) {
                if (this.selectedDate.getTimeInMillis() < today.getTimeInMillis()) {
                    startButton.setSelected(false);
                    stopButton.setSelected(true);
                    // This persists the default, so the past date now carries a STOP record.
                    LogTracker.logStatus(bean.day, STATUS_STOP, true, null);
                } else {
                    startButton.setSelected(false);
                    stopButton.setSelected(false);
                }
            } else if (bean.status == STATUS_START) {
                startButton.setSelected(true);
                stopButton.setSelected(false);
            } else if (bean.status == STATUS_STOP) {
                startButton.setSelected(false);
                stopButton.setSelected(true);
            }
        } else {
            if (this.selectedDate.getTimeInMillis() < today.getTimeInMillis()) {
                startButton.setSelected(false);
                stopButton.setSelected(true);
                LogTracker.logStatus(date, STATUS_STOP, true, null);
            } else {
                startButton.setSelected(false);
                stopButton.setSelected(false);
            }
        }

        updateClickable();
    }

    /**
     * A selected button is made unclickable, so the only tap still possible switches to the other
     * status.
     */
    private void updateClickable() {
        if (stopButton.isSelected()) {
            stopButton.setClickable(false);
        } else {
            stopButton.setClickable(true);
        }

        if (startButton.isSelected()) {
            startButton.setClickable(false);
        } else {
            startButton.setClickable(true);
        }
    }

    /**
     * Also loads the first-record date, so both inputs of updateDateTitle are ready together.
     */
    private void loadMonthNames() {
        monthNames = getResources().getStringArray(R.array.c);

        loadFirstRecordDate();
    }

    /**
     * Does nothing if the calendar or titleText is null. An exception while building the title is
     * only reported, so the visibility updates and updateForDate still run.
     */
    private void updateDateTitle(Calendar calendar) {
        if (calendar != null && titleText != null) {
            try {
                if (calendarView != null && monthNames != null) {
                    titleText.setText(calendar.get(Calendar.YEAR) + StringCrypto.decryptString("") + monthNames[calendar.get(Calendar.MONTH)]);
                }
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
            // The "not today" control is shown for any date other than today. The parent's bottom
            // bar shows only on today.
            notTodayView.setVisibility(DateUtil.isTodayCalendar(calendar) ? View.GONE : View.VISIBLE);
            if (doubleCalendarParent != null) {
                doubleCalendarParent.setBottomBarVisible(DateUtil.isTodayCalendar(calendar));
            }

            updateForDate(calendar);
        }
    }

    /**
     * Three ranges decide the UI. Dates before firstRecordDate hide both panels. Dates after
     * today's start show only the future hint. Anything in between shows the in-range panel and
     * refreshes the buttons.
     */
    private void updateForDate(Calendar calendar) {

        if (calendar.getTimeInMillis() < firstRecordDate.getTimeInMillis()) {
            inRangeView.setVisibility(View.GONE);
            futureHintView.setVisibility(View.GONE);
        } else if (calendar.getTimeInMillis() > DateUtil.getTodayStart().getTimeInMillis()) {
            inRangeView.setVisibility(View.GONE);
            futureHintView.setVisibility(View.VISIBLE);
        } else {
            // Visibility is switched only when the in-range panel is hidden. updateButtonStates
            // runs on every in-range date.
            if (inRangeView.getVisibility() != View.VISIBLE) {
                inRangeView.setVisibility(View.VISIBLE);
                futureHintView.setVisibility(View.GONE);
            }
            updateButtonStates();
        }
    }

    /**
     * Without a profile or stored date, firstRecordDate keeps its earlier value. At first that is
     * the moment the fragment was constructed.
     */
    private void loadFirstRecordDate() {
        PillReminderSettings profile = AppPrefs.getProfile();
        if (profile != null && profile.getFirstRecordDate() != null) {
            firstRecordDate = DateUtil.parseDate(profile.getFirstRecordDate());
        }
    }

    private void setupCalendarListeners() {
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnDateSelectedListener(this);

        // Posted so it runs after the calendar view is attached. The active check skips it if the
        // fragment is no longer active by then.
        calendarView.post(() -> {
            if (!isActiveFragment()) {
                return;
            }
            PeriodEventUploader.getInstance().reportCycleEvents();
        });
    }

    /**
     * month is 1-based here: it indexes monthNames[month - 1] and is compared with
     * getCurrentMonth() + 1. For March (3), monthNames[2] is used.
     */
    @Override
    public void onMonthChange(int year, int month, boolean isByUser) {
        if (titleText != null && monthNames != null) {
            String monthName = monthNames[month - 1];

            titleText.setText(year + StringCrypto.decryptString("") + monthName);

            if (notTodayView != null && calendarView != null) {
                // In the current month, the "not today" control hides only when the clicked day is
                // today. In any other month it shows.
                if (month != DateUtil.getCurrentMonth() + 1) {
                    notTodayView.setVisibility(View.VISIBLE);
                } else {
                    CalendarDay date = calendarView.getCurrentClickedCalendar();
                    if (date != null && DateUtils.isToday(date.getTimeInMillis())) {
                        notTodayView.setVisibility(View.GONE);
                    } else {
                        notTodayView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        if (doubleCalendarParent != null) {
            doubleCalendarParent.updateTitle(year, month);
        }

        TargetedEventReporter.reportTargetedEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    }

    /**
     * selectedDate is updated in place rather than replaced, so the calendar passed to
     * updateDateTitle is the same shared instance. Returning true tells the calendar view that the
     * tap was handled.
     */
    @Override
    public boolean onDateSelected(CalendarDay date, boolean selected, boolean doubleClick) {
        if (selectedDate != null) {
            selectedDate.setTimeInMillis(date.getTimeInMillis());
            updateDateTitle(selectedDate);
        }

        TargetedEventReporter.reportTargetedEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (calendarView != null) {
            // Reloads calendar data each time the fragment resumes, picking up records changed
            // elsewhere.
            calendarView.reloadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (pillHelper != null) {
            pillHelper.release();
            pillHelper = null;
        }
    }

    /**
     * MAIN thread mode ensures the calendar refresh below runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventType eventType) {
        switch (eventType) {
            case PILL_TYPE_OR_PACK_CHANGE:
            case SYNC_USER_PILL_BEAN:
                // Pill type or pack changes and user sync can move the first-record date. These
                // cases reload it and then fall through to the refresh shared with server record
                // data.
                loadFirstRecordDate();
                // falls through to refresh the calendar
            case GET_SERVER_PILL_RECORD_DATA:
                if (calendarView != null) {
                    calendarView.refresh();
                }
                break;
            default:
                break;
        }
    }

    /**
     * When the page becomes visible, the calendar jumps back to today. The parent's title is then
     * set from selectedDate, which may differ from today.
     */
    @Override
    protected void onUserVisibilityChanged(boolean visible) {
        super.onUserVisibilityChanged(visible);
        if (visible && calendarView != null) {
            calendarView.backToToday();

            if (doubleCalendarParent != null && selectedDate != null) {
                doubleCalendarParent.updateTitle(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) + 1);
            }
        }
    }

    /**
     * Pages the calendar forward one month, only while the fragment is active and the calendar
     * exists.
     */
    public void initJoinPoints() {
        if (!isActiveFragment()) {
            return;
        }
        if (calendarView != null) {
            calendarView.showNextMonth(true);
        }
    }

    public void goToPreviousMonth() {
        if (!isActiveFragment()) {
            return;
        }
        if (calendarView != null) {
            calendarView.showPreviousMonth(true);
        }
    }

    public void goToToday() {
        if (!isActiveFragment()) {
            return;
        }
        if (calendarView != null) {
            calendarView.backToToday();
            TargetedEventReporter.reportTargetedEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
    }

    // AspectJ click-tracking join point for onClick
    private static JoinPoint.StaticPart onClickJoinPoint;

    private static void initJoinPoints2() {
        Factory factory = new Factory("PillCalendarFrg.java", PillCalendarFrg.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.PillCalendarFrg", "android.view.View", "view", "", "void"), 330);
    }

    @Override
    public void onClick(View view) {
        // Each click builds a join point from the static part and this view. The fragment, view
        // and join point are packed in the order handleClick takes them, then passed to
        // ClickTrackAspect wrapped in a closure.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] args = {this, view, joinPoint};
        aspect.onClick(new PillCalendarFrgClosure(args).linkClosureAndJoinPoint(69648));
    }

    static {
        initJoinPoints2();
    }

    /**
     * Static, so it reaches fields through the fragment argument. It dispatches on the view id,
     * and ids not listed fall through with no effect.
     */
    public static final void handleClick(PillCalendarFrg fragment, View v, JoinPoint joinPoint) {
        // Same action as goToToday but without its isActiveFragment check.
        if (v.getId() == R.id.a36) {
            if (fragment.calendarView != null) {
                fragment.calendarView.backToToday();
                TargetedEventReporter.reportTargetedEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        } else if (v.getId() == R.id.m5) {
            AppNavigator.openBeginnerGuide(fragment.getActivity());
            TargetedEventReporter.reportTargetedEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } else if (v.getId() == R.id.pp) {
            if (fragment.calendarView != null) {
                fragment.calendarView.showNextMonth(true);
            }
        } else if (v.getId() == R.id.q0) {
            if (fragment.calendarView != null) {
                fragment.calendarView.showPreviousMonth(true);
            }
        } else if (v.getId() == R.id.qr) {
            // Opens the pill reminder screen with a decrypted string as its second argument.
            AppNavigator.openPillReminder(fragment.getActivity(), StringCrypto.decryptString(""));
        }
    }
}
