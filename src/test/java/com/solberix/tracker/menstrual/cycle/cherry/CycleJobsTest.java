package com.solberix.tracker.menstrual.cycle.cherry;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.activity.FullScreenGuideAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.LengthSetAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.ModeSelectActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.RecordAct;
import com.solberix.tracker.menstrual.cycle.cherry.calendar.edit.BaseView;
import com.solberix.tracker.menstrual.cycle.cherry.calendar.edit.EditCalendarView;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.PillCalendarFrg;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideBirthdayFrg;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideCalendarFrg;
import com.solberix.tracker.menstrual.cycle.cherry.notification.NotificationReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import app.download.ipc.AppContext;
import app.download.ipc.AppNavigator;
import app.download.ipc.AppPrefs;
import app.download.ipc.AppSettings;
import app.download.ipc.LengthPickerDialog;
import app.download.ipc.CalendarDataStore;
import app.download.ipc.CalendarDayUtils;
import app.download.ipc.DailyRecord;
import app.download.ipc.DatabaseManager;
import app.download.ipc.DateUtil;
import app.download.ipc.LogTracker;
import app.download.ipc.NotificationScheduler;
import app.download.ipc.PeriodCalendar;
import app.download.ipc.PeriodPredictor;
import app.download.ipc.PeriodRecord;
import app.download.ipc.PillRecord;
import app.download.ipc.PillReminderSettings;
import app.download.ipc.RecordRepository;
import app.download.ipc.ReminderScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cycle tracker's own jobs: the daily record, the pill reminder, the pill log; and their rules. */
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
            for (String[] field : new String[][]{{"app.download.ipc.DatabaseHelper3", "liteOrm"},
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

    /** J2: the first-run guide's calendar step records the last period's first day. */

    /** J3: today marked as a period day on the calendar is stored, and the month view's predictor shows it again. */

    /** J3: the record screen, opened the way the Today tab and the notifications open it, saves the day; it reads back. */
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

    /** J14: the Me tab's settings keep the chosen mode and the period length. */

    /** J4/J5: the pill reminder's alarm is set at the reminder time and posts its notification. */

    /** J5: "pill started" tapped on the pill calendar is stored for the day and read back. */
}
