package com.solberix.tracker.menstrual.cycle.cherry;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.download.ipc.AppContext;
import app.download.ipc.CalendarDay;
import app.download.ipc.CalendarDayUtils;
import app.download.ipc.DatabaseManager;
import app.download.ipc.PeriodRecord;
import app.download.ipc.PeriodWriter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the cycle jobs rest on: period records and day counts. */
@RunWith(RobolectricTestRunner.class)
public class CycleRulesTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.attach(app);
        CycleJobsTest.resetStores();
    }

    /** Rule: a new period lasts the set period length and a day inside it does not start another. */
    @Test
    public void periodStartsLastTheSetLengthAndAreNotDoubled() {
        CalendarDay start = new CalendarDay(2024, 1, 30);
        PeriodWriter.addDay(start);
        PeriodWriter.addDay(new CalendarDay(2024, 2, 2));
        List<PeriodRecord> records = DatabaseManager.getInstance().queryAllItems();
        assertEquals(1, records.size());
        PeriodRecord record = records.get(0);
        assertEquals(5, record.getPeriod());
        assertEquals(new CalendarDay(2024, 2, 3), record.getPeriodEnd());

        PeriodWriter.shiftRecord(record, new CalendarDay(2024, 2, 1));
        assertEquals(3, DatabaseManager.getInstance().queryAllItems().get(0).getPeriod());
        PeriodWriter.extendRecord(DatabaseManager.getInstance().queryAllItems().get(0), new CalendarDay(2024, 2, 6));
        assertEquals(8, DatabaseManager.getInstance().queryAllItems().get(0).getPeriod());

        PeriodWriter.removeDay(new CalendarDay(2024, 2, 4));
        assertTrue(DatabaseManager.getInstance().queryAllItems().isEmpty());
    }

    /** Rule: day counts run over month and year ends and ignore the time of day. */
    @Test
    public void dayCountsBetweenTimes() {
        long lateOnNewYearsEve = new CalendarDay(2023, 12, 31).getTimeInMillis() + 23 * 3600000L;
        long march1 = new CalendarDay(2024, 3, 1).getTimeInMillis();
        assertEquals(61, CalendarDayUtils.daysBetween(lateOnNewYearsEve, march1));
        assertEquals(-61, CalendarDayUtils.daysBetween(march1, lateOnNewYearsEve));
        assertEquals(new CalendarDay(2024, 3, 1), CalendarDayUtils.millisToDay(march1 + 3600000L));
        CalendarDay overflow = new CalendarDay(2024, 2, 30);
        assertEquals(new CalendarDay(2024, 3, 1), CalendarDayUtils.millisToDay(overflow.getTimeInMillis()));
    }
}
