/*
 * Shows and edits the pill reminder: its on/off switch, remind time, pill type, day of the current
 * pack cycle and message text. Two profile loads give a working copy (reminder) and a baseline
 * (originalReminder). The pickers, the switch and the results returned from the pill type and
 * message screens all edit the working copy, and onDestroy saves and reschedules only if it no
 * longer equals the baseline. The switch, the cycle picker and a changed pill type also save at
 * once and post EventBus events. Clicks pass through an AspectJ join point and ClickTrackAspect
 * before the static handleClick picks the action by view id.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.MeBaseItemView;

import java.util.Calendar;

import app.download.ipc.AppNavigator;
import app.download.ipc.AppPrefs;
import app.download.ipc.CalendarDayUtils;
import app.download.ipc.DateUtil;
import app.download.ipc.DayCountPickerDialog;
import app.download.ipc.EventBus;
import app.download.ipc.EventType;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.ClickTrackAspect;
import app.download.ipc.KeyValueReporter;
import app.download.ipc.LogTracker;
import app.download.ipc.NotificationHelper;
import app.download.ipc.PillReminderClickTask;
import app.download.ipc.PillReminderSettings;
import app.support.common.util.PillReminderSwitchListener;
import app.download.ipc.PromoTracker;
import app.download.ipc.ReminderScheduler;
import com.drarivel.gbmx_community.api.bean.DisclaimerBean;
import app.download.ipc.SetTimeBottomDialog;
import app.download.ipc.StatusBarConfig;
import app.download.ipc.StringCrypto;
import app.download.ipc.TextFormatter;
import app.download.ipc.ToastAnimator;

public class PillReminderAct extends BaseActivity implements View.OnClickListener {
    /**
     * Used as the request code when opening the pill type screen and also as the result code that
     * onActivityResult requires; PillTypeAct sets its result with the same value 1.
     */
    public static final int pillTypeRequestCode = 1;
    /**
     * Request code for the message editor; onActivityResult also requires the result code to equal
     * it.
     */
    public static final int remindTextRequestCode = 0;
    /**
     * Baseline loaded at creation. onDestroy compares against it, and a null or switched-off
     * baseline is what lets initDefaultReminder and the cycle picker fill first-time values.
     */
    private PillReminderSettings originalReminder;
    private PillReminderSettings reminder;
    private View reminderDetailsView;
    private MeBaseItemView remindTimeItem;
    private MeBaseItemView pillTypeItem;
    private MeBaseItemView cycleItem;
    private MeBaseItemView remindTextItem;
    private MeBaseItemView reminderSwitchItem;
    /**
     * Set by the most recent cycle pick: true only when the baseline was null or off and the
     * chosen day is above 1. onDestroy calls LogTracker.reportChange for it only when the open
     * state also changed.
     */
    private boolean cycleStartChanged = false;

    @Override
    protected BackMode getBackMode() {
        return BackMode.NORMAL_BACK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadReminders();
        initViews();
    }

    /**
     * Two separate profile calls; every edit goes to reminder, while originalReminder is only
     * read.
     */
    private void loadReminders() {
        originalReminder = AppPrefs.getProfile();
        reminder = AppPrefs.getProfile();
    }

    private void initViews() {
        setTitleRes(R.string.qh);
        StatusBarConfig.with(this)
                .darkStatusBarFont(true)
                .statusBarColor(R.color.hb)
                .apply();

        TextView complianceText = findViewById(R.id.a51);
        remindTimeItem = findViewById(R.id.a_j);
        pillTypeItem = findViewById(R.id.a_d);
        cycleItem = findViewById(R.id.a9t);
        remindTextItem = findViewById(R.id.a_9);
        reminderSwitchItem = findViewById(R.id.a_i);
        reminderDetailsView = findViewById(R.id.tt);

        remindTimeItem.setOnClickListener(this);
        pillTypeItem.setOnClickListener(this);
        cycleItem.setOnClickListener(this);
        remindTextItem.setOnClickListener(this);

        reminderSwitchItem.setCheckBoxOnCheckChangedListener(new PillReminderSwitchListener(this));

        // With no saved profile, the subtitles keep their layout defaults. A new, switched-off
        // settings object becomes the working copy, while originalReminder stays null.
        if (reminder != null) {
            if (!TextUtils.isEmpty(reminder.getRemindTime())) {
                remindTimeItem.setSubTitle(reminder.getRemindTime());
            }

            updatePillTypeSubtitle(reminder.getPillRemindType());

            // Day of the cycle counted from the saved start date. The +1 makes the start date
            // itself day 1, which matches the cycle picker: it sets the start to today minus (day
            // - 1), so picking day 5 stores a start four days back.
            int calculatedDay = CalendarDayUtils.daysBetweenMillis(
                    DateUtil.getTodayStart().getTimeInMillis(),
                    DateUtil.parseDate(reminder.getCycleStartDate()).getTimeInMillis()
            ) + 1;

            String cycleText;
            // Day 1 uses string pn and every other day uses po, each given the day number; the
            // cycle picker makes the same choice.
            if (calculatedDay == 1) {
                cycleText = TextFormatter.getStringSafe(R.string.pn, new Object[]{calculatedDay});
            } else {
                cycleText = TextFormatter.getStringSafe(R.string.po, new Object[]{calculatedDay});
            }
            cycleItem.setSubTitle(cycleText);

            // An empty saved message shows the wd string, which is also the default message that
            // initDefaultReminder stores.
            if (TextUtils.isEmpty(reminder.getRemindText())) {
                remindTextItem.setSubTitle(getString(R.string.wd));
            } else {
                remindTextItem.setSubTitle(reminder.getRemindText());
            }
        } else {
            reminder = new PillReminderSettings();
            reminder.setReminderOpen(false);
        }

        DisclaimerBean riskConfig = AppPrefs.getConfig();
        // The compliance line shows only for a non-null config that reports itself valid, filled
        // with its title and detail.
        if (riskConfig == null || !riskConfig.isValid()) {
            complianceText.setVisibility(View.GONE);
        } else {
            complianceText.setVisibility(View.VISIBLE);
            String formattedText = TextFormatter.formatSafe(
                    StringCrypto.decryptString(""),
                    new Object[]{riskConfig.title, riskConfig.detail}
            );
            complianceText.setText(formattedText);
        }

        KeyValueReporter.sendPair(StringCrypto.decryptString(""), pageId);
    }

    /**
     * Turning on shows the detail rows, fills defaults for a first-time reminder, schedules it and
     * asks for notification permission if notifications are off. Turning off hides the rows and
     * cancels scheduling. Both branches then save the profile and post PILL_REMINDER_STATE_CHANGE,
     * so the switch state is stored without waiting for onDestroy.
     */
    public final void onReminderSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (reminder == null) {
            return;
        }

        if (isChecked) {
            reminder.setReminderOpen(true);
            reminderDetailsView.setVisibility(View.VISIBLE);
            initDefaultReminder();
            KeyValueReporter.sendTriple(
                    StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""),
                    pageId
            );
            ReminderScheduler.getInstance().scheduleReminder();

            if (!NotificationHelper.isNotificationEnabled(this)) {
                AppNavigator.openNotificationPermissionDialog(this, 13);
            }
        } else {
            reminder.setReminderOpen(false);
            reminderDetailsView.setVisibility(View.GONE);
            ReminderScheduler.getInstance().cancelReminder();
            KeyValueReporter.sendTriple(
                    StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""),
                    pageId
            );
        }

        AppPrefs.saveProfile(reminder, true);
        EventBus.getInstance().post(EventType.PILL_REMINDER_STATE_CHANGE);
    }

    /**
     * Acts only when the baseline is null or was off, so a reminder that was already on keeps its
     * dates, time and text. Otherwise today becomes both the cycle start and the first record
     * date, type and user type become 1, sync time becomes now, and the subtitles are reset to
     * match.
     */
    private void initDefaultReminder() {
        if (originalReminder == null || !originalReminder.isReminderOpen()) {
            Calendar today = Calendar.getInstance();

            reminder.setCycleStartDate(DateUtil.formatCalendarDate(today));
            reminder.setFirstRecordDate(DateUtil.formatCalendarDate(today));
            reminder.setRemindText(getString(R.string.wd));
            reminder.setPillRemindType(1);
            reminder.setSyncTime(System.currentTimeMillis());
            reminder.setUserType(1);
            reminder.setRemindTime(StringCrypto.decryptString(""));

            updatePillTypeSubtitle(1);

            String cycleText = TextFormatter.getStringSafe(R.string.pn, new Object[]{1});
            cycleItem.setSubTitle(cycleText);

            remindTimeItem.setSubTitle(reminder.getRemindTime());
            remindTextItem.setSubTitle(getString(R.string.wd));
        }
    }

    /**
     * The dialog opens at the stored remind time. The chosen time is written only to the working
     * copy and its subtitle, and onDestroy saves it when the reminder differs from the baseline.
     */
    private void showTimePicker() {
        if (reminder == null) {
            return;
        }

        SetTimeBottomDialog timePicker = new SetTimeBottomDialog(
                this,
                R.style.es,
                reminder.getRemindTime()
        );

        timePicker.setCanceledOnTouchOutside(true);
        timePicker.setListener((hour, minute) -> {
            // Minutes under 10 take a separate prefix string before the digit; the hour is joined
            // as it is.
            String minuteStr = minute < 10 ?
                    StringCrypto.decryptString("") + minute : String.valueOf(minute);
            String timeValue = hour + StringCrypto.decryptString("") + minuteStr;

            reminder.setRemindTime(timeValue);
            remindTimeItem.setSubTitle(timeValue);

            // Picking a time turns the switch on if it was off.
            if (!reminderSwitchItem.isCheckBoxChecked()) {
                reminderSwitchItem.setCheckBoxChecked(true);
            }

            KeyValueReporter.sendTriple(
                    StringCrypto.decryptString(""),
                    timeValue,
                    pageId
            );
        });

        timePicker.show();
    }

    private void showCyclePicker() {
        if (reminder == null) {
            return;
        }

        // Same day-of-cycle count as in initViews, passed to the dialog along with the current
        // pill type.
        int currentDay = CalendarDayUtils.daysBetweenMillis(
                DateUtil.getTodayStart().getTimeInMillis(),
                DateUtil.parseDate(reminder.getCycleStartDate()).getTimeInMillis()
        ) + 1;

        DayCountPickerDialog cyclePicker = new DayCountPickerDialog(
                this,
                R.style.es,
                currentDay,
                reminder.getPillRemindType()
        );

        cyclePicker.setCanceledOnTouchOutside(true);
        cyclePicker.setListener(day -> {
            String dayText;
            if (day == 1) {
                dayText = TextFormatter.getStringSafe(R.string.pn, new Object[]{day});
            } else {
                dayText = TextFormatter.getStringSafe(R.string.po, new Object[]{day});
            }

            // Inverse of the day count: day 1 keeps today as the start, and day 3 moves the start
            // two days back.
            Calendar cycleStart = DateUtil.getTodayStart();
            cycleStart.add(Calendar.DATE, -day + 1);

            reminder.setCycleStartDate(DateUtil.formatCalendarDate(cycleStart));

            // The first record date moves back with the cycle start only for a first-time reminder
            // and a day past 1. Any later pick outside this case clears the flag again.
            if ((originalReminder == null || !originalReminder.isReminderOpen()) && day > 1) {
                reminder.setFirstRecordDate(DateUtil.formatCalendarDate(cycleStart));
                cycleStartChanged = true;
            } else {
                cycleStartChanged = false;
            }

            cycleItem.setSubTitle(dayText);
            // Unlike the time and message edits, a cycle pick is saved right away and announced as
            // PILL_TYPE_OR_PACK_CHANGE.
            AppPrefs.saveProfile(reminder, true);
            EventBus.getInstance().post(EventType.PILL_TYPE_OR_PACK_CHANGE);

            if (!reminderSwitchItem.isCheckBoxChecked()) {
                reminderSwitchItem.setCheckBoxChecked(true);
            }

            KeyValueReporter.sendTriple(
                    StringCrypto.decryptString(""),
                    String.valueOf(day),
                    pageId
            );
        });

        cyclePicker.show();
    }

    @Override
    public void onClick(View v) {
        // Wraps this call in a join point built from the static part made in initJoinPoints. It
        // hands the activity, view and join point to ClickTrackAspect through
        // PillReminderClickTask; the click action itself is in handleClick, which takes the same
        // three values.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] args = {this, v, joinPoint};
        aspect.onClick(new PillReminderClickTask(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b6;
    }

    /**
     * Types 1 to 3 each have their own subtitle string; any other value leaves the subtitle as it
     * was.
     */
    private void updatePillTypeSubtitle(int pillType) {
        switch (pillType) {
            case 1:
                pillTypeItem.setSubTitle(getString(R.string.qk));
                break;
            case 2:
                pillTypeItem.setSubTitle(getString(R.string.ql));
                break;
            case 3:
                pillTypeItem.setSubTitle(getString(R.string.qm));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A returned message replaces the working copy's text and turns the switch on. It is not
        // saved here, only in onDestroy.
        if (requestCode == remindTextRequestCode && resultCode == remindTextRequestCode && data != null) {
            String message = data.getStringExtra(StringCrypto.decryptString(""));
            if (message != null) {
                remindTextItem.setSubTitle(message);
                reminder.setRemindText(message);

                if (!reminderSwitchItem.isCheckBoxChecked()) {
                    reminderSwitchItem.setCheckBoxChecked(true);
                }

                PromoTracker.reportEvent(StringCrypto.decryptString(""));
            }
        } else if (requestCode == pillTypeRequestCode && resultCode == pillTypeRequestCode && data != null) {
            // -1 is the default when the extra is absent. A type equal to the current one is
            // ignored, so returning from the pill type screen without a change triggers no save,
            // event or report.
            int pillType = data.getIntExtra(StringCrypto.decryptString(""), -1);
            if (pillType != -1 && pillType != reminder.getPillRemindType()) {
                updatePillTypeSubtitle(pillType);
                reminder.setPillRemindType(pillType);
                AppPrefs.saveProfile(reminder, true);
                EventBus.getInstance().post(EventType.PILL_TYPE_OR_PACK_CHANGE);

                if (!reminderSwitchItem.isCheckBoxChecked()) {
                    reminderSwitchItem.setCheckBoxChecked(true);
                }

                KeyValueReporter.sendTriple(
                        StringCrypto.decryptString(""),
                        String.valueOf(pillType),
                        pageId
                );
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Any difference from the baseline saves the working copy, reschedules and shows the sk
        // toast. The sync event is posted only if there was no baseline or the open state changed,
        // for example when a saved-off reminder is turned on.
        if (!reminder.equals(originalReminder)) {
            AppPrefs.saveProfile(reminder, true);
            ReminderScheduler.getInstance().scheduleReminder();
            ToastAnimator.showToast(
                    this,
                    getString(R.string.sk),
                    false
            );

            if (originalReminder == null ||
                    originalReminder.isReminderOpen() != reminder.isReminderOpen()) {
                if (cycleStartChanged) {
                    LogTracker.reportChange();
                }
                EventBus.getInstance().post(EventType.SYNC_USER_PILL_BEAN);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The switch shows the saved state only while notifications are enabled; otherwise it is
        // shown off. The detail rows then follow whatever the switch shows.
        if (NotificationHelper.isNotificationEnabled(this) && reminder != null) {
            reminderSwitchItem.setCheckBoxChecked(reminder.isReminderOpen());
        } else {
            reminderSwitchItem.setCheckBoxChecked(false);
        }

        if (reminderSwitchItem.isCheckBoxChecked()) {
            reminderDetailsView.setVisibility(View.VISIBLE);
        } else {
            reminderDetailsView.setVisibility(View.GONE);
        }
    }

    // Static join point for onClick, handed to the click aspect
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static part for onClick once, when the class loads, and every onClick call reuses
     * it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("PillReminderAct.java", PillReminderAct.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.PillReminderAct", "android.view.View", "view", "", "void"), 201);
    }

    /**
     * Dispatches by view id to the four rows registered in initViews: a9t opens the cycle picker,
     * a_9 the message editor, a_d the pill type screen and a_j the time picker. Other ids do
     * nothing.
     */
    public static final void handleClick(PillReminderAct act, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (id != R.id.a9t) {
            if (id != R.id.a_9) {
                if (id != R.id.a_d) {
                    if (id == R.id.a_j) {
                        act.showTimePicker();
                    }
                } else {
                    AppNavigator.openPillTypeForResult(act, pillTypeRequestCode);
                }
            } else {
                AppNavigator.openEditMessageForResult(act, remindTextRequestCode);
            }
        } else {
            act.showCyclePicker();
        }
    }
}
