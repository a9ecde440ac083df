package com.solberix.tracker.menstrual.cycle.cherry;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

import app.download.ipc.AppContext;
import app.download.ipc.AppSettings;
import app.download.ipc.DatabaseManager;
import app.download.ipc.DateUtil;
import app.download.ipc.PeriodCalendar;
import app.download.ipc.PeriodRecord;

import static org.junit.Assert.assertEquals;

/** The cycle rules, reached through PeriodCalendar as the calendar tab's head view calls it. */
@RunWith(RobolectricTestRunner.class)
public class CycleRulesTest {

    private static Calendar daysAgo(int days) {
        Calendar day = DateUtil.getTodayStart();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day;
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.attach(app);
        CycleJobsTest.resetStores();
    }

    /**
     * Rule: ending the period records it from its kept start to the day told. (Starting a period,
     * {@code updatePeriodStart}, and picking a day on the calendar also ask for the day's phase, whose query binds
     * its time to a hidden where-clause, which this host's SQLite rejects.)
     */
    @Test
    public void endingThePeriodRecordsItFromItsStartToTheDayTold() {
        Calendar start = daysAgo(3);
        AppSettings.setLastSync(start.getTimeInMillis());

        PeriodCalendar.recordPeriodRange(daysAgo(1));

        List<PeriodRecord> records = DatabaseManager.getInstance().queryAllItems();
        assertEquals(1, records.size());
        assertEquals(start.getTimeInMillis(), records.get(0).getPeriod_start());
        assertEquals(daysAgo(1).getTimeInMillis(), records.get(0).getPeriod_end());
        assertEquals(3, records.get(0).getPeriod());
    }
}
