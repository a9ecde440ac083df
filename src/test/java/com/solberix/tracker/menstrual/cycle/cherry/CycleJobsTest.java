package com.solberix.tracker.menstrual.cycle.cherry;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.solberix.tracker.menstrual.cycle.cherry.activity.ModeSelectActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.PillReminderAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.RecordAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.SettingAct;
import com.solberix.tracker.menstrual.cycle.cherry.adapter.MainPagerAdapter;
import com.solberix.tracker.menstrual.cycle.cherry.calendar.edit.BaseView;
import com.solberix.tracker.menstrual.cycle.cherry.calendar.edit.EditCalendarView;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.PeriodCalendarFrg;
import com.solberix.tracker.menstrual.cycle.cherry.widget.NumberPickerView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.tablayout.CustomTabLayout;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.RecordHealthViewNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.download.ipc.AppContext;
import app.download.ipc.AppNavigator;
import app.download.id.ipc.ModeSelectEvent;
import org.greenrobot.eventbus.EventBus;
import app.download.ipc.AppDatabase;
import app.download.ipc.AppPrefs;
import app.download.ipc.AppSettings;
import app.download.ipc.BaseViewHolder;
import app.download.ipc.BirthdayPickerDialog;
import app.download.ipc.DailyRecord;
import app.download.ipc.DateUtil;
import app.download.ipc.NotificationScheduler;
import app.download.ipc.PillRecord;
import app.download.ipc.PillReminderCalculator;
import app.download.ipc.PillReminderSettings;
import app.download.ipc.RecordRepository;
import app.download.ipc.SectionAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cycle tracker's own jobs: the daily record, the chosen mode, the pill reminder. */
@RunWith(RobolectricTestRunner.class)
public class CycleJobsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContext.attach(app);
        resetStores();
    }

    /** Each test runs in a fresh app: the stores made for an earlier test's app are dropped. */
    static void resetStores() {
        try {
            for (String[] field : new String[][]{{"app.download.ipc.AppDatabase", "liteOrm"},
                    {"app.download.ipc.DatabaseManager", "liteOrm"}, {"app.download.ipc.DatabaseManager", "instance"},
                    {"app.download.ipc.Group", "instance"}, {"app.download.ipc.PreferenceStore3", "instance"}}) {
                java.lang.reflect.Field f = Class.forName(field[0]).getDeclaredField(field[1]);
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // The first-run guide is not tested: its first step, GuideModeFrg, sizes itself through DisplayUtil,
    // whose WindowManager is looked up under a hidden service name, which is null in this host.
    // A day picked on the calendar (PeriodCalendar.onCalendarDateSelected) is not tested: its queries take a hidden
    // where-clause, so SQLite rejects them.

    /** The record screen, opened the way the Today tab and the notifications open it, saves the day; it reads back. */
    @Test
    public void dailyRecordIsSavedAndShownAgain() {
        Calendar day = Calendar.getInstance();
        AppNavigator.openRecord(app, day, "test");
        Intent started = shadowOf(app).getNextStartedActivity();
        RecordAct act = Robolectric.buildActivity(RecordAct.class, started).setup().get();

        act.findViewById(R.id.p7_record_water_plus).performClick();
        act.findViewById(R.id.p7_record_water_plus).performClick();
        act.findViewById(R.id.p7_record_water_minus).performClick();
        act.findViewById(R.id.p7_record_water_plus).performClick();
        ((EditText) act.findViewById(R.id.p7_record_notes)).setText("cramps");
        act.findViewById(R.id.p7_record_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(act.isFinishing());

        RecordAct again = Robolectric.buildActivity(RecordAct.class, started).setup().get();
        assertEquals("cramps", ((EditText) again.findViewById(R.id.p7_record_notes)).getText().toString());
        DailyRecord stored = RecordRepository.queryByDate(app, new RecordRepository(day).getDate()).copy();
        assertEquals(2, RecordRepository.getDrinkWater(stored.getHabits()));
    }

    /** The mode chosen in the settings is kept. (The length picker sizes itself through DisplayUtil: see the first-run guide above.) */
    @Test
    public void settingsKeepTheChosenMode() {
        AppNavigator.openModeSelect(Robolectric.buildActivity(android.app.Activity.class).setup().get(), "test");
        ModeSelectActivity mode = Robolectric.buildActivity(ModeSelectActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        mode.findViewById(R.id.p7_mode_pill).performClick();
        mode.findViewById(R.id.p7_mode_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AppPrefs.getDisplayMode());
        assertTrue(mode.isFinishing());
    }

    /** The settings' notification row opens the switches; a tap on the first row turns its reminder off and keeps it. */
    @Test
    public void notificationSwitchTappedInTheSettingsIsKept() {
        SettingAct settings = Robolectric.buildActivity(SettingAct.class).setup().get();
        settings.findViewById(R.id.p7_setting_notification).performClick();
        NotificationSettingAct act = Robolectric.buildActivity(NotificationSettingAct.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(((CheckBox) act.findViewById(R.id.x7)).isChecked());

        act.findViewById(R.id.x9).performClick();

        assertFalse(((CheckBox) act.findViewById(R.id.x7)).isChecked());
        assertFalse(AppSettings.getTrackSymptoms());
    }

    /**
     * In pill mode the Me tab's pill-reminder row opens the reminder; turned on there and its time picked in the
     * time dialog (whose confirm goes through the click aspect), leaving the screen keeps it and sets its alarm,
     * addressed to the app. The time is kept without its hidden separator (20:30 as "2030"), and the alarm's time is
     * read from it by another hidden separator, so it is not asserted. Its notification is not asserted either: the
     * receiver dispatches on a hidden action and NotificationScheduler looks up the notification service under a
     * hidden name, so in this host nothing is posted.
     */
    @Test
    public void meTabPillReminderRowSetsTheReminderAlarm() {
        Activity main = AppLauncher.launch(1);
        ((ViewGroup) ((CustomTabLayout) main.findViewById(R.id.a24)).getContainerView()).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // pill mode chosen, as the mode screen's confirm keeps and announces it: the Me tab shows its pill row
        AppPrefs.setDisplayMode(1);
        EventBus.getDefault().post(new ModeSelectEvent(1));
        ViewPager pager = (ViewPager) main.findViewById(R.id.aa4);
        ((MainPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.a_c).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PillReminderAct.class.getName(), opened.getComponent().getClassName());
        ActivityController<PillReminderAct> screen = Robolectric.buildActivity(PillReminderAct.class, opened).setup();
        PillReminderAct act = screen.get();
        AppLauncher.find(act.findViewById(R.id.a_i), CheckBox.class).performClick();
        act.findViewById(R.id.a_j).performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        ((NumberPickerView) time.findViewById(R.id.v7)).setValue(30);
        time.findViewById(R.id.wd).performClick();
        screen.pause().stop().destroy();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertTrue(AppPrefs.getProfile().isReminderOpen());
        assertEquals("2030", AppPrefs.getProfile().getRemindTime());
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        assertEquals(app.getPackageName(), shadowOf(alarm.operation).getSavedIntent().getPackage());
    }

    /**
     * The calendar tab lays out its month grid and period buttons on the screen and shows the health card (RecordHealthViewNew, its record list's footer); a tap on it reaches
     * the card through the click aspect, which, not premium, asks for the plain health page (its address is hidden,
     * so no screen opens) and logs the tap. The day's measures are not shown: with no period stored (a period picked
     * on the calendar is not saved here) the page shows its guide and does not load the day's record.
     */
    @Test
    public void calendarTabShowsHealthCardAndItsTapActs() {
        Activity main = AppLauncher.launch(1);
        ViewPager pager = (ViewPager) main.findViewById(R.id.aa4);
        ((ViewGroup) ((CustomTabLayout) main.findViewById(R.id.a24)).getContainerView()).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PeriodCalendarFrg calendar = (PeriodCalendarFrg) ((MainPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // the month grid and the period buttons are laid out on the screen
        for (int id : new int[]{R.id.ez, R.id.a7r, R.id.a57}) {
            View shown = calendar.getView().findViewById(id);
            int[] at = new int[2];
            shown.getLocationInWindow(at);
            String name = app.getResources().getResourceEntryName(id);
            assertTrue(name + " not shown", shown.isShown() && shown.getHeight() > 0);
            assertTrue(name + " below the window", at[1] >= 0 && at[1] < main.getWindow().getDecorView().getHeight());
        }
        // the whole grid, all six week rows, ends above the tab bar
        View grid = calendar.getView().findViewById(R.id.ez);
        int[] gridAt = new int[2];
        int[] tabsAt = new int[2];
        grid.getLocationInWindow(gridAt);
        main.findViewById(R.id.a24).getLocationInWindow(tabsAt);
        assertTrue("grid under the tab bar", gridAt[1] + grid.getHeight() <= tabsAt[1]);
        assertTrue("grid cut", grid.getHeight() >= ((ViewGroup) grid).getChildAt(0).getHeight());
        // the record list below the grid (the page scrolls) holds the health card
        View records = calendar.getView().findViewById(R.id.sv);
        assertTrue("the record list is laid out", records.getHeight() > 0);
        RecordHealthViewNew card = AppLauncher.find(records, RecordHealthViewNew.class);
        assertNotNull("no health card", card);
        assertTrue(card.isShown());
        assertTrue(card.findViewById(R.id.sc).isShown());

        ShadowLog.clear();
        shadowOf(app).clearNextStartedActivities();
        assertTrue(card.performClick());
        assertNull(shadowOf(app).getNextStartedActivity());
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("Events");
        assertEquals(" " + card.source, events.get(events.size() - 1).msg);
    }

    /** The period start reminder, scheduled with the app's context, sets its alarm, addressed to the app. */
    @Test
    public void periodStartReminderSetsItsAlarm() {
        NotificationScheduler.schedulePeriodAlarm(app);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(NotificationScheduler.nextStartMillis(), alarm.triggerAtTime);
        assertEquals(app.getPackageName(), shadowOf(alarm.operation).getSavedIntent().getPackage());
    }

    /** The pill week marks a logged period day once, however often the week is refreshed. */
    @Test
    public void pillWeekRefreshedAgainMarksEachPeriodDayOnce() {
        PillReminderSettings settings = new PillReminderSettings();
        settings.setPillRemindType(PillReminderSettings.PILL_TYPE_21_7);
        AppPrefs.saveProfile(settings, false);
        PillRecord record = new PillRecord();
        record.day = "today";
        record.time = DateUtil.getTodayStart().getTimeInMillis();
        record.type = PillRecord.WHITE_PILL;
        AppDatabase.getOrm(app).save(record);
        EditCalendarView week = new EditCalendarView(app,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.tag, "pill").build());
        PillReminderCalculator marks = new PillReminderCalculator((BaseView) week.getChildAt(0));

        marks.refresh();
        marks.refresh();

        assertEquals(1, marks.getPeriodDays().size());
    }

    /** With only the main header set, the day's record list shows its last item last. */
    @Test
    public void recordListWithOnlyMainHeaderShowsItsLastItem() {
        SectionAdapter<String> adapter = new SectionAdapter<>(null, SectionAdapter.TYPE_CALENDAR, "test");
        adapter.setItems(Arrays.asList("a", "b", "c", "d", "e", "f"));
        adapter.setHeaderView(new View(app));
        final String[] shown = new String[1];

        adapter.onBindViewHolder(new BaseViewHolder<String>(new View(app)) {
            @Override
            public void bind(String data) {
                shown[0] = data;
            }
        }, adapter.getItemCount() - 1);

        assertEquals("f", shown[0]);
    }

    /**
     * The birthday dialog, at the day after today in this month of last year, turned to this year by a tap on the
     * year wheel's lower row: the day, past today, goes back to the 1st, as the days after it do (on a month's last
     * day, when there is no day after today, today's day stays).
     */
    @Test
    public void birthdayDayAfterTodayGoesBackToTheFirstInThisYear() {
        Calendar today = Calendar.getInstance();
        Calendar lastYear = (Calendar) today.clone();
        lastYear.add(Calendar.YEAR, -1);
        int after = Math.min(today.get(Calendar.DAY_OF_MONTH), lastYear.getActualMaximum(Calendar.DAY_OF_MONTH) - 1);
        BirthdayPickerDialog dialog = new BirthdayPickerDialog(
                Robolectric.buildActivity(Activity.class).setup().get(), R.style.es, null);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        NumberPickerView year = dialog.findViewById(R.id.ab1);
        NumberPickerView day = dialog.findViewById(R.id.gr);
        year.setValue(lastYear.get(Calendar.YEAR) - 1900);
        ((NumberPickerView) dialog.findViewById(R.id.v_)).setValue(today.get(Calendar.MONTH));
        day.setValue(after);

        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, year.getWidth() / 2f, year.getHeight() - 1, 0);
            year.dispatchTouchEvent(event);
            event.recycle();
        }

        assertEquals(today.get(Calendar.YEAR) - 1900, year.getValue());
        assertEquals(after == today.get(Calendar.DAY_OF_MONTH) ? 0 : after, day.getValue());
    }

    // The pill log (PillCalendarFrg) is not tested: the fragment places its calendar through DisplayUtil (see the first-run guide above).
}
