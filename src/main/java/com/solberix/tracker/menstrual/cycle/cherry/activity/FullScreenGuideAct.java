/*
 * Runs the full-screen onboarding guide as one activity that swaps one guide fragment at a time
 * into its container and keeps the step number in currentStep. Fragments call back through the
 * StateHolder methods. dispatchStateWithData moves forward with the user's answer, addState moves
 * forward with default values, removeState moves backward (also reached from the back key), and
 * setState skips the rest of the guide and closes. dispatchState is the one place that changes the
 * visible page: a lower step than the current one pops a single back-stack entry, and any other
 * step pushes a new fragment. Choosing the first period date writes it and its predicted repeats,
 * and stepping back past that page undoes them through the remembered date.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.FrameLayout;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.BaseGuideFrg;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideBirthdayFrg;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideCalendarFrg;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideCalendarPeriodFrg;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideConceiveFrg;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideContraceptionFrg;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideCycleFrg;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideModeFrg;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuidePeriodFrg;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideRecordFrg;

import java.util.Calendar;

import app.download.ipc.AppPrefs;
import app.download.ipc.AppSettings;
import app.download.ipc.CalendarDay;
import app.download.ipc.CalendarDayUtils;
import app.download.ipc.DailyRecord;
import app.download.ipc.DateUtil;
import app.download.ipc.EventBus;
import app.download.ipc.EventType;
import app.download.ipc.IntervalThrottle;
import app.download.ipc.LabelHolder;
import app.download.ipc.LabeledEventReporter;
import app.download.ipc.NotificationScheduler;
import app.download.ipc.PeriodCalendar;
import app.download.ipc.PeriodWriter;
import app.download.ipc.PillReminderSettings;
import app.download.ipc.PromoTracker;
import app.download.ipc.RecordRepository;
import app.download.id.ipc.RefreshEvent;
import app.download.ipc.StateHolder;
import app.download.ipc.StatusBarConfig;
import app.download.ipc.StringCrypto;

/**
 * 全屏引导，根据引导进度同步展示相应的引导
 */
public class FullScreenGuideAct extends BaseActivity implements StateHolder {

    /**
     * Intent extra key naming the screen that opened the guide; its value is read into sourceFrom
     * and attached to the reported events.
     */
    public static final String EXTRA_SOURCE = StringCrypto.decryptString("");
    /**
     * Source value that onDestroy compares with the launch extra to decide whether a calendar
     * refresh is posted.
     */
    public static final String SOURCE_TAG = StringCrypto.decryptString("");

    /**
     * Back-stack entry names, one per guide page, passed to addToBackStack when that page is
     * pushed.
     */
    public static final String STACK_MODE = StringCrypto.decryptString("");
    public static final String STACK_PERIOD = StringCrypto.decryptString("");
    public static final String STACK_CYCLE = StringCrypto.decryptString("");
    public static final String STACK_CALENDAR = StringCrypto.decryptString("");
    public static final String STACK_RECORD = StringCrypto.decryptString("");
    //conceive
    public static final String STACK_CONCEIVE = StringCrypto.decryptString("");
    public static final String STACK_CALENDAR_PERIOD = StringCrypto.decryptString("");
    //contraception
    public static final String STACK_CONTRACEPTION = StringCrypto.decryptString("");
    //birthday
    public static final String STACK_BIRTHDAY = StringCrypto.decryptString("");


    /**
     * Fragment host found in onCreate; dispatchState does nothing while it is null.
     */
    private FrameLayout containerLayout;
    /**
     * First period start chosen at step 5, kept so rollbackPeriod can undo what recordPeriodStart
     * wrote; null when nothing is pending.
     */
    private CalendarDay pendingPeriodDate;

    /**
     * 周期时长，用来给周期引导页面返回使用
     */
    private int cycleLength;
    //全流程完成标志
    private boolean completed = false;

    //指定用户触发的来源
    private String sourceFrom = StringCrypto.decryptString("");

    //用户选择的用户类型
    private int userType = -1;

    /**
     * Date string received at step 8, empty until then and exposed through getSelectedDate.
     */
    private String selectedDate = "";
    /**
     * Compared with selectedDate at step 8; a match reports an empty extra instead of a year.
     */
    private String defaultDate = StringCrypto.decryptString("");

    /**
     * Throttle for step 9 saves: while its interval has not elapsed, a repeated save request is
     * ignored.
     */
    protected IntervalThrottle saveGuard = new IntervalThrottle();

    //引导步骤：1 模式，2 备孕，3 经期，4 周期，5 日历，6 日历经期，7 避孕，8 生日，9 记录
    @StateFlag
    private int currentStep = 1;


    @Override
    protected PageType getPageType() {
        return PageType.MAIN_PAGE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        containerLayout = (FrameLayout) findViewById(R.id.s7);
        if (getIntent() != null) {
            // getStringExtra yields null when the extra is absent, so sourceFrom can be null; it
            // is only passed on to reporters and fragments.
            this.sourceFrom = getIntent().getStringExtra(EXTRA_SOURCE);
        }
        // A display mode of -1 starts at the mode page. Any other value commits the mode page
        // first and then opens the period page on top of it, so going back from the period page
        // pops down to the mode page.
        if (AppPrefs.getDisplayMode() == -1) {
            dispatchState(1);
        } else {
            FragmentManager manager = getSupportFragmentManager();
            if (manager == null) {
                return;
            }
            manager.beginTransaction()
                    .replace(R.id.s7, new GuideModeFrg())
                    .addToBackStack(STACK_MODE)
                    .commitAllowingStateLoss();
            // currentStep is still 1 here, so dispatchState(3) takes the forward branch and pushes
            // a second back-stack entry above the mode page.
            dispatchState(3);
        }
        StatusBarConfig.with(this).setTranslucent(true).setStatusBarColor(R.color.gx).apply();

    }

    /**
     * Shows the page for the given step and reports it. Moving to a lower step pops only one
     * back-stack entry, so it relies on the wanted page lying directly below; for example, going
     * from 5 to 4 reveals the cycle page that was pushed before the calendar page. An equal or
     * higher step creates a fresh fragment and pushes it under its stack tag.
     */
    @Override
    public void dispatchState(@StateFlag int state) {
        if (containerLayout == null) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        if (manager == null) {
            return;
        }
        // Compared before currentStep is overwritten; calling with the current step counts as
        // forward and pushes the same page again.
        boolean back = currentStep > state;
        currentStep = state;
        if (back) {
            manager.popBackStack();
        } else {
            FragmentTransaction ft = manager.beginTransaction();
            BaseGuideFrg guideFrg = null;
            String tag = null;
            switch (state) {
                case 3:
                    guideFrg = new GuidePeriodFrg();
                    tag = STACK_PERIOD;
                    break;
                case 1:
                    guideFrg = new GuideModeFrg();
                    tag = STACK_MODE;
                    break;
                case 4:
                    // The cycle page receives the value stored by step 3 with data, or 0 if that
                    // step was passed by addState instead.
                    guideFrg = GuideCycleFrg.newInstance(cycleLength);
                    tag = STACK_CYCLE;
                    break;
                case 5:
                    guideFrg = new GuideCalendarFrg();
                    tag = STACK_CALENDAR;
                    break;
                case 9:
                    guideFrg = GuideRecordFrg.newInstance(sourceFrom);
                    tag = STACK_RECORD;
                    break;
                case 2:
                    guideFrg = GuideConceiveFrg.newInstance();
                    tag = STACK_CONCEIVE;
                    break;
                case 6:
                    guideFrg = GuideCalendarPeriodFrg.newInstance();
                    tag = STACK_CALENDAR_PERIOD;
                    break;
                case 7:
                    guideFrg = GuideContraceptionFrg.newInstance();
                    tag = STACK_CONTRACEPTION;

                    break;
                case 8:
                    guideFrg = GuideBirthdayFrg.newInstance();
                    tag = STACK_BIRTHDAY;
                    break;
                default:
                    break;
            }
            ft.replace(R.id.s7, guideFrg).addToBackStack(tag)
                    .commitAllowingStateLoss();
        }
        // Reporting runs in both directions, so a page shown again by stepping back is reported
        // again.
        switch (state) {
            case 3:
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                break;
            case 1:
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                break;
            case 4:
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                break;
            case 5:
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                break;
            case 6:
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                break;
            case 9:
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                break;
            case 2:
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                break;
            case 7:
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                break;
            case 8:
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), STACK_BIRTHDAY, sourceFrom);
                break;
            default:
                break;
        }
    }

    /**
     * 跳过引导
     */
    @Override
    public void setState(@StateFlag int state) {
        // Every listed step posts SHOW_GUIDE_SKIP and reports the skip before the activity
        // finishes. Step 1 also posts SKIP_ADD_PERIOD, and step 9 also schedules the notification
        // alarms. An unlisted step finishes without posting anything.
        switch (state) {
            case 1:
                EventBus.getInstance().post(EventType.SKIP_ADD_PERIOD);
                EventBus.getInstance().post(EventType.SHOW_GUIDE_SKIP);
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                break;
            case 3:
                EventBus.getInstance().post(EventType.SHOW_GUIDE_SKIP);
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                break;
            case 4:
                EventBus.getInstance().post(EventType.SHOW_GUIDE_SKIP);
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                break;
            case 5:
                EventBus.getInstance().post(EventType.SHOW_GUIDE_SKIP);
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                break;
            case 2:
                EventBus.getInstance().post(EventType.SHOW_GUIDE_SKIP);
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                break;
            case 6:
                EventBus.getInstance().post(EventType.SHOW_GUIDE_SKIP);
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                break;
            case 7:
                EventBus.getInstance().post(EventType.SHOW_GUIDE_SKIP);
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                break;
            case 8:
                EventBus.getInstance().post(EventType.SHOW_GUIDE_SKIP);
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), STACK_BIRTHDAY, sourceFrom);
                break;
            case 9:
                EventBus.getInstance().post(EventType.SHOW_GUIDE_SKIP);
                NotificationScheduler.initAlarms(getApplicationContext());
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                break;
            default:
                break;
        }
        finish();
    }

    /**
     * Advances with default answers. Step 3 stores a 5-day period and opens step 4, and step 4
     * stores a 28-day cycle and opens step 5. Any other step, including 1, does nothing.
     */
    @Override
    public void addState(int state) {
        switch (state) {
            case 1:
                break;
            case 3:
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                AppSettings.setPeriodDays(5, true);
                dispatchState(4);
                break;
            case 4:
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                AppSettings.setCycleDays(28, true);
                dispatchState(5);
                break;
            default:
                break;
        }
    }

    /**
     * Back handling per step, also used by onBackPressed. Each step names its predecessor: 3 and 2
     * return to 1, 4 to 3, 5 to 4, 7 to 6 and 9 to 8. Steps 6 and 8 first undo the recorded period
     * through rollbackPeriod, which then lands on 5. Step 1 closes the guide.
     */
    @Override
    public void removeState(int state) {
        switch (state) {
            case 1:
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                finish();
                break;
            case 3:
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                dispatchState(1);
                break;
            case 4:
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                dispatchState(3);
                break;
            case 5:
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                dispatchState(4);
                break;
            case 2:
                dispatchState(1);
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                break;
            case 6:
                rollbackPeriod(true);
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                break;
            case 7:
                dispatchState(6);
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                break;
            case 8:
                // From step 8 the single pop in dispatchState(5) removes the GuideBirthdayFrg page
                // pushed by recordPeriodStart, which reveals the calendar page again.
                rollbackPeriod(false);
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), STACK_BIRTHDAY, sourceFrom);
                break;
            case 9:
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                dispatchState(8);
                break;
            default:
                break;
        }
    }

    /**
     * Forward path carrying the user's answer for a step. The answer's runtime type is checked,
     * and a wrong type leaves the page unchanged for steps 1 to 5, 7 and 8. Step 6 ignores its
     * data, and step 9 closes whether or not a record was supplied.
     */
    @Override
    public void dispatchStateWithData(int step, Object data) {
        switch (step) {
            case 1:
                if (data instanceof Integer) {
                    // The profile is saved with the chosen user type and its reminder switched
                    // off.
                    PillReminderSettings settings = new PillReminderSettings();
                    settings.setUserType((int) data);
                    settings.setReminderOpen(false);
                    AppPrefs.saveProfile(settings, true);
                    // userType changes only for 0 or 1; any other integer keeps the previous
                    // value, which stays -1 if no choice was made before.
                    int type = (int) data;
                    if (type == 1) {
                        userType = 1;
                        LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                    } else if (type == 0) {
                        userType = 0;
                        LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                    }
                    dispatchState(3);
                }
                break;
            case 2:
                // Step 2 always moves on to the period page; the integer only selects which label
                // is reported, and values other than 1 to 3 report a null label.
                if (data instanceof Integer) {
                    dispatchState(3);
                    String label = null;
                    switch ((int) data){
                        case 1:
                            label = StringCrypto.decryptString("");
                            break;
                        case 2:
                            label = StringCrypto.decryptString("");
                            break;
                        case 3:
                            label = StringCrypto.decryptString("");
                            break;
                        default:
                            break;
                    }
                    LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), label, sourceFrom);
                }
                break;
            case 3:
                if (data instanceof Integer) {
                    // The value is saved as the period length and also kept in cycleLength, which
                    // the step 4 page receives when it is created.
                    cycleLength = (int) data;
                    AppSettings.setPeriodDays(cycleLength, true);
                    LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), cycleLength + "",
                            sourceFrom);
                    dispatchState(4);
                }
                break;
            case 4:
                if (data instanceof Integer) {
                    int cycleDays = (int) data;
                    AppSettings.setCycleDays(cycleDays, true);
                    LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), cycleDays + "",
                            sourceFrom);
                    dispatchState(5);
                }
                break;
            case 5:
                //进入首次记录月经流程
                if (data instanceof CalendarDay) {
                    CalendarDay temp = ((CalendarDay) data);
                    // The reported label depends on whether the chosen day is today;
                    // recordPeriodStart then finishes the step by opening step 8.
                    LabeledEventReporter.reportLabeledEvent(
                            StringCrypto.decryptString(""),
                            StringCrypto.decryptString(DateUtils.isToday(temp.getTimeInMillis()) ? "" : ""),
                            sourceFrom);
                    recordPeriodStart(temp);
                }
                break;
            case 6:
                // Only userType 0 skips step 7; 1 and the unset -1 both go to step 7.
                if (userType == 0){
                    dispatchState(8);
                }else {
                    dispatchState(7);
                }
                LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), null, sourceFrom);
                break;
            case 7:
                if (data instanceof String) {
                    dispatchState(8);
                    LabeledEventReporter.reportLabeledEvent(StringCrypto.decryptString(""), (String) data, sourceFrom);
                }
                break;
            case 8:
                if (data instanceof String) {
                    selectedDate = (String) data;
                    EventBus.getInstance().post(new LabelHolder(sourceFrom));
                    PromoTracker.reportKeyValue(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                    // finish only schedules closing, so the reporting below still runs.
                    finish();
                    // When the date matches defaultDate an empty extra is reported; otherwise the
                    // string is parsed and only its year is reported.
                    if (selectedDate.equals(defaultDate)){
                        LabeledEventReporter.reportEventWithExtras(StringCrypto.decryptString(""), sourceFrom, "");
                    }else {
                        Calendar temCa = DateUtil.parseDate(selectedDate);
                        LabeledEventReporter.reportEventWithExtras(StringCrypto.decryptString(""), sourceFrom, temCa.get(Calendar.YEAR) + "");
                    }
                }
                break;
            case 9:
                // A request that arrives before the throttle interval has passed returns without
                // saving or closing.
                if (saveGuard != null && !saveGuard.isIntervalElapsed()) {
                    return;
                }
                if (data instanceof DailyRecord) {
                    DailyRecord log = (DailyRecord) data;
                    RecordRepository.saveRecord(log, null);
                    AppPrefs.recordLastPurchaseTime(DateUtil.getTodayStart().getTimeInMillis());
                }
                // Alarms, the source event and closing happen even when data is not a DailyRecord.
                NotificationScheduler.initAlarms(getApplicationContext());
                EventBus.getInstance().post(new LabelHolder(sourceFrom));
                PromoTracker.reportKeyValue(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sourceFrom);
                finish();
                break;
            default:
                break;
        }
    }



    /**
     * 记录首次月经开始时间
     * 逻辑：记录本次选择的日期为月经开始日，预测后续日期为月经开始日，直到当前时间
     *
     * @param dateStr 用户选择的第一次月经开始日期
     */
    private void recordPeriodStart(CalendarDay dateStr) {
        // Remembered so rollbackPeriod can recompute and remove the same days.
        pendingPeriodDate = dateStr;
        AppSettings.setReminderOn(false);
        PeriodWriter.addDay(dateStr);
        PeriodCalendar.savePeriodDay(dateStr);
        AppSettings.setLastSync(dateStr.getTimeInMillis());
        //记录推测下次月经流程
        long beginTime = dateStr.getTimeInMillis();
        long today = DateUtil.getTodayStart().getTimeInMillis();
        // If the chosen period has not ended by the start of today, only that start is written,
        // and the sound and onboarding flags are changed only in this branch. Otherwise predicted
        // starts are added one cycle apart for as long as each predicted period would end before
        // today.
        if (beginTime + AppSettings.getPeriodDaysMillis() >= today) {
            AppSettings.setNotifSound(false);
            AppSettings.setOnboardingDone(true);
        } else {
            long current = beginTime + AppSettings.getCycleDaysMillis();
            long next = beginTime + AppSettings.getCycleDaysMillis() + AppSettings.getPeriodDaysMillis();
            Calendar calenadar = Calendar.getInstance();
            // With a 5-day period, a 28-day cycle and a start 60 days ago: current is 32 days ago
            // and next is 27 days ago, so the start 32 days ago is added. Then current is 4 days
            // ago and next is 1 day ahead, which ends the loop without adding it. Each pass moves
            // forward only if the cycle length is positive.
            while (next < today) {
                calenadar.setTimeInMillis(current);
                PeriodWriter.addDay(CalendarDayUtils.fromCalendar(calenadar));
                PeriodCalendar.savePeriodDay(CalendarDayUtils.fromCalendar(calenadar));
                current += AppSettings.getCycleDaysMillis();
                next += AppSettings.getCycleDaysMillis();
            }
        }
        EventBus.getInstance().post(EventType.SHOW_PERIOD_GUIDE_SUCCESS);
        // Goes from step 5 straight to step 8, so steps 6 and 7 are not shown on this path.
        dispatchState(8);
    }

    /**
     * Reverses recordPeriodStart when a pending date exists, then always returns to step 5. It
     * recomputes the predicted starts from the period and cycle lengths current at call time. It
     * therefore removes the same days only if those settings have not changed since recording.
     * Saved period days are cleared as a whole rather than one by one.
     */
    private void rollbackPeriod(boolean isBack){
        if (pendingPeriodDate != null) {
            AppSettings.setReminderOn(true);
            PeriodWriter.removeDay(pendingPeriodDate);
            PeriodCalendar.clearSavedDates();
            AppSettings.setLastSync(0L);
            //记录推测下次月经流程
            long beginTime = pendingPeriodDate.getTimeInMillis();
            long today = DateUtil.getTodayStart().getTimeInMillis();
            if (beginTime + AppSettings.getPeriodDaysMillis() >= today) {
                AppSettings.setNotifSound(true);
                AppSettings.setOnboardingDone(false);
            } else {
                long current = beginTime + AppSettings.getCycleDaysMillis();
                long next = beginTime + AppSettings.getCycleDaysMillis() + AppSettings.getPeriodDaysMillis();
                Calendar calenadar = Calendar.getInstance();
                while (next < today) {
                    calenadar.setTimeInMillis(current);
                    PeriodWriter.removeDay(CalendarDayUtils.fromCalendar(calenadar));
                    current += AppSettings.getCycleDaysMillis();
                    next += AppSettings.getCycleDaysMillis();
                }
            }
            EventBus.getInstance()
                    .post(EventType.SHOW_PERIOD_GUIDE_ROLLBACK);
            // Cleared so that a second rollback only returns to step 5.
            pendingPeriodDate = null;
        }
        dispatchState(5);
    }

    @Override
    public void onBackPressed() {
        // The back key goes through removeState instead of the default back-stack pop, so the step
        // counter and the shown page move together; super is not called.
        removeState(currentStep);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When the launch source extra equals SOURCE_TAG, a calendar refresh is posted as the
        // guide is destroyed.
        if (!completed) {
            // 判断是哪个页面唤起的
            if (getIntent() != null && TextUtils.equals(SOURCE_TAG, getIntent().getStringExtra(EXTRA_SOURCE))) {
                EventBus.getInstance().post(new RefreshEvent(RefreshEvent.Scope.calendar));
            }
        }
    }

    @Override
    public int getMode(){
        // Returns the user type chosen at step 1, or -1 before any choice.
        return userType;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    @Override
    public int getCurrentState() {
        // Returns 4 regardless of currentStep.
        return 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.an;
    }

}
