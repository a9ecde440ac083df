/*
 * Builds four cycle events from the stored period and fertile-day lists and uploads them as one
 * JSON string. reportCycleEvents reads the phase for the start of today and fills the cycle
 * event's value. Where the phase gives them, it also fills the dates of the period start, period
 * end and ovulation events. Later steps fill any date still empty from the next period date, the
 * period list and the fertile list. The list is serialised with JsonUtil, logged and passed to
 * sendEvents, which hands it to the camera module's uploadCycleEvents.
 */
package app.download.ipc;

import android.text.TextUtils;

import com.drarivel.gbmx_community.net.http.RequestFailException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PeriodEventUploader {
    /**
     * Created on the first getInstance call; reportCycleEvents also reaches sendEvents through it.
     */
    private static PeriodEventUploader instance = null;

    /**
     * Starting value of the cycle event. The phase switch replaces it for phase types 0 to 5, so
     * it is kept only for any other phase type.
     */
    private static final String defaultEventValue = StringCrypto.decryptString("");

    /**
     * Starting value for the start, end and ovulation events, and the cycle value chosen for phase
     * 1.
     */
    private static final String emptyValue = StringCrypto.decryptString("");

    /**
     * The remaining constants are the cycle values chosen per phase: lateValue for 2, ongoingValue
     * for 3 and for the same-day case of 4, overdueValue and otherValue for 4, endValue for 5 and
     * startValue for 0.
     */
    private static final String lateValue = StringCrypto.decryptString("");

    private static final String overdueValue = StringCrypto.decryptString("");

    private static final String ongoingValue = StringCrypto.decryptString("");

    private static final String otherValue = StringCrypto.decryptString("");

    private static final String endValue = StringCrypto.decryptString("");

    private static final String startValue = StringCrypto.decryptString("");


    /**
     * The unlocked test skips the lock once the instance exists. The second test, under the lock,
     * stops two threads that both saw null from creating two instances.
     */
    public static PeriodEventUploader getInstance() {
        if (instance == null) {
            synchronized (PeriodEventUploader.class) {
                if (instance == null) {
                    instance = new PeriodEventUploader();
                }
            }
        }

        return instance;
    }


    /**
     * send cycle event
     */
    public void sendEvents(String list) {
        // Both callbacks are empty, so success or failure of the upload changes nothing here.
        ServiceLocator.getInstance().getCameraModule().uploadCycleEvents(list, new ResultCallback5<FeedResult2>() {
            @Override
            public void onSuccess(FeedResult2 result) {
            }

            @Override
            public void onFailure(RequestFailException e) {
            }
        });
    }

    /**
     * report cycle events
     */
    public void reportCycleEvents() {
        // Reporting stops when the reminder setting is on and runs only while it is off.
        if (AppSettings.getReminderOn()) {
            return;
        }

        List<CalendarDay> periodList = CalendarDataStore.getInstance().getPeriodList();

        List<CalendarDay> fertileList = CalendarDataStore.getInstance().getFertileList();

        // Both lists must be non-null and non-empty; the period-end fallback below calls
        // periodList.get(0), which would throw on an empty list.
        if (periodList == null || fertileList == null || periodList.size() <= 0 || fertileList.size() <= 0) {
            return;
        }

        try {
            List<PeriodEvent> periodEvents = new ArrayList<>();

            // Phase and day index are taken for the start of today, not the current instant.
            PeriodCalendar.PhaseInfo phaseInfo = PeriodCalendar.getPhaseInfo(DateUtil.getTodayStart().getTimeInMillis());

            // The cycle event is keyed by today's date. The other three events use their dates as
            // keys, which start unset and are filled below.
            PeriodEvent cycleEvent = new PeriodEvent();
            cycleEvent.setEvent_type(StringCrypto.decryptString(""));
            cycleEvent.setEvent_key(DateUtils2.formatDate(System.currentTimeMillis(), StringCrypto.decryptString("")));
            cycleEvent.setEvent_value(defaultEventValue);
            PeriodEvent periodStartEvent = new PeriodEvent();
            periodStartEvent.setEvent_type(StringCrypto.decryptString(""));
            periodStartEvent.setEvent_value(emptyValue);
            PeriodEvent periodEndEvent = new PeriodEvent();
            periodEndEvent.setEvent_type(StringCrypto.decryptString(""));
            periodEndEvent.setEvent_value(emptyValue);
            PeriodEvent ovulationEvent = new PeriodEvent();
            ovulationEvent.setEvent_type(StringCrypto.decryptString(""));
            ovulationEvent.setEvent_value(emptyValue);

            // Set to 1 only when phase 1 decides today is the period's last day; that value blocks
            // the later period-end fallback.
            int periodEndIsToday;
            switch (phaseInfo.phaseType) {
                case 0: {
                    cycleEvent.setEvent_value(startValue);
                    // Period start is tomorrow and period end is tomorrow plus periodDays minus 1.
                    // With 5 period days and today the 10th, start is the 11th and end the 15th.
                    // The ovulation date is moved forward by the cycle-day value returned for now.
                    int ovulationOffset = PeriodCalendar.getCycleDayOf(Long.valueOf(System.currentTimeMillis()));
                    // This local Calendar named instance hides the static singleton field inside
                    // this block.
                    Calendar instance = Calendar.getInstance();
                    instance.add(Calendar.DAY_OF_YEAR, 1);
                    periodStartEvent.setEvent_key(DateUtils2.formatDate(instance.getTimeInMillis(), StringCrypto.decryptString("")));
                    instance.add(Calendar.DAY_OF_YEAR, AppSettings.getPeriodDays() - 1);
                    periodEndEvent.setEvent_key(DateUtils2.formatDate(instance.getTimeInMillis(), StringCrypto.decryptString("")));
                    Calendar calendar = PeriodCalendar.getOvulationDate();
                    calendar.add(Calendar.DAY_OF_YEAR, ovulationOffset);
                    ovulationEvent.setEvent_key(DateUtils2.formatDate(calendar.getTimeInMillis(), StringCrypto.decryptString("")));
                    periodEndIsToday = 0;
                    break;
                }
                case 1:
                    cycleEvent.setEvent_value(emptyValue);
                    // On day index 1 of the period, today is the start date.
                    if (1 == phaseInfo.dayIndex) {
                        periodStartEvent.setEvent_key(DateUtils2.formatDate(System.currentTimeMillis(), StringCrypto.decryptString("")));
                    }
                    // Today becomes the end date when its day type is 1 or its day index equals
                    // the configured period length. With 5 period days, day index 5 makes today
                    // the end.
                    if (PeriodCalendar.getDayType(Calendar.getInstance()) != 1 && phaseInfo.dayIndex != AppSettings.getPeriodDays()) {
                        periodEndIsToday = 0;
                        break;
                    }
                    periodEndEvent.setEvent_key(DateUtils2.formatDate(System.currentTimeMillis(), StringCrypto.decryptString("")));
                    periodEndIsToday = 1;
                    break;
                case 2:
                    cycleEvent.setEvent_value(lateValue);
                    periodEndIsToday = 0;
                    break;
                case 3:
                    cycleEvent.setEvent_value(ongoingValue);
                    ovulationEvent.setEvent_key(DateUtils2.formatDate(System.currentTimeMillis(), StringCrypto.decryptString("")));
                    periodEndIsToday = 0;
                    break;
                case 4: {
                    Calendar calendar = PeriodCalendar.getOvulationDate();
                    Calendar instance = Calendar.getInstance();
                    // Dates are compared as formatted strings, so only the calendar day matters,
                    // not the time of day.
                    if (TextUtils.equals(DateUtils2.formatDate(calendar.getTimeInMillis(), StringCrypto.decryptString("")),
                            DateUtils2.formatDate(instance.getTimeInMillis(), StringCrypto.decryptString("")))) {
                        cycleEvent.setEvent_value(ongoingValue);
                        ovulationEvent.setEvent_key(DateUtils2.formatDate(System.currentTimeMillis(), StringCrypto.decryptString("")));
                        periodEndIsToday = 0;
                        break;
                    }
                    // An ovulation date later than now gives overdueValue; an earlier one gives
                    // otherValue.
                    if (calendar.after(instance)) {
                        cycleEvent.setEvent_value(overdueValue);
                        periodEndIsToday = 0;
                        break;
                    }
                    cycleEvent.setEvent_value(otherValue);
                    periodEndIsToday = 0;
                    break;
                }
                case 5:
                    cycleEvent.setEvent_value(endValue);
                    periodEndIsToday = 0;
                    break;
                default:
                    periodEndIsToday = 0;
                    break;
            }

            Calendar today = DateUtil.getTodayStart();
            Calendar nextPeriodStart = PeriodCalendar.getNextPeriodDate();
            // If the start date is still unset and the next period date is today or earlier, the
            // first period-list day in the following month is used. Otherwise the next period date
            // itself is used.
            if (TextUtils.isEmpty(periodStartEvent.getEvent_key())) {
                if (!nextPeriodStart.after(today)) {
                    // 1-based month of the following month
                    int targetMonth = (today.get(Calendar.MONTH) + 1) % 12 + 1;
                    // With today in December, MONTH is 11, so targetMonth is 12 % 12 + 1 = 1 and
                    // January entries match. If no entry matches, the key stays empty.
                    for (CalendarDay day : periodList) {
                        if (day.getMonth() == targetMonth) {
                            periodStartEvent.setEvent_key(DateUtils2.formatDate(day.getTimeInMillis(), StringCrypto.decryptString("")));
                            break;
                        }
                    }
                } else {
                    periodStartEvent.setEvent_key(DateUtils2.formatDate(nextPeriodStart.getTimeInMillis(), StringCrypto.decryptString("")));
                }
            }

            int startAfterEnd;
            // startAfterEnd is 1 only when both keys exist, both parse to non-null calendars, and
            // the start falls after the end.
            if (!TextUtils.isEmpty(periodEndEvent.getEvent_key()) && !TextUtils.isEmpty(periodStartEvent.getEvent_key())) {
                Calendar startCalendar = DateUtils2.parseDate(periodStartEvent.getEvent_key(), StringCrypto.decryptString(""));
                Calendar endCalendar = DateUtils2.parseDate(periodEndEvent.getEvent_key(), StringCrypto.decryptString(""));
                if (endCalendar != null && startCalendar != null && startCalendar.after(endCalendar)) {
                    startAfterEnd = 1;
                } else {
                    startAfterEnd = 0;
                }
            } else {
                startAfterEnd = 0;
            }

            // The end date is rebuilt when today is not the end and the end is either missing or
            // earlier than the start.
            if (periodEndIsToday == 0 && (TextUtils.isEmpty(periodEndEvent.getEvent_key()) || startAfterEnd != 0)) {
                int count = 0;
                // Counts up to periodDays entries that share the month of the first period-list
                // entry and keeps the last one counted. With days 3 to 8 of one month and 5 period
                // days, day 7 becomes the end. The first entry always matches its own month, so
                // lastDay stays null only when periodDays is zero or less.
                int month = periodList.get(0).getMonth();
                CalendarDay lastDay = null;
                int periodLength = AppSettings.getPeriodDays();
                for (CalendarDay day : periodList) {
                    if (day.getMonth() == month && count < periodLength) {
                        count++;
                        lastDay = day;
                    }
                }
                if (lastDay != null) {
                    periodEndEvent.setEvent_key(DateUtils2.formatDate(lastDay.getTimeInMillis(), StringCrypto.decryptString("")));
                } else {
                    // nextPeriodStart is changed here, after its last read above, to the last day
                    // of a period periodDays long.
                    nextPeriodStart.add(Calendar.DAY_OF_YEAR, AppSettings.getPeriodDays());
                    nextPeriodStart.add(Calendar.DAY_OF_YEAR, -1);
                    periodEndEvent.setEvent_key(DateUtils2.formatDate(nextPeriodStart.getTimeInMillis(), StringCrypto.decryptString("")));
                }
            }

            if (TextUtils.isEmpty(ovulationEvent.getEvent_key())) {
                // Takes the first fertile-list day at or after today's start, so list order
                // decides which day is used. If there is no such day, the ovulation key stays
                // unset.
                for (CalendarDay day : fertileList) {
                    if (day.getTimeInMillis() >= today.getTimeInMillis()) {
                        ovulationEvent.setEvent_key(DateUtils2.formatDate(day.getTimeInMillis(), StringCrypto.decryptString("")));
                        break;
                    }
                }
            }

            // Events go into the JSON in a fixed order: cycle, ovulation, period start, period
            // end.
            periodEvents.add(cycleEvent);
            periodEvents.add(ovulationEvent);
            periodEvents.add(periodStartEvent);
            periodEvents.add(periodEndEvent);
            String eventsStr = JsonUtil.toJson(periodEvents);
            LogUtil.logInfo(StringCrypto.decryptString(""), StringCrypto.decryptString("") + eventsStr);
            getInstance().sendEvents(eventsStr);
        } catch (Exception e) {
            // Any exception while building or serialising skips the upload and is passed to
            // ErrorReporter2.
            ErrorReporter2.report(e);
        }
    }
}
