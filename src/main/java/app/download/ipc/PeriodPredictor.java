/*
 * Builds the day lists a calendar view highlights from the stored period records, the cycle and
 * period lengths in AppSettings, and the days the view currently shows. refresh() is the only
 * entry point. It takes an anchor day for periodStart from the newest record, or from the config
 * default when there is none. buildCycleDays, buildMenstrualDays and buildOvulationDays then
 * repeat fixed-length day ranges one cycle apart around the displayed span, using buildDayRange
 * and shiftDate. The three results go to CalendarDataStore and the view is redrawn, after which a
 * task posted to the store's handler rebuilds periodDays from every logged record.
 */
package app.download.ipc;

import com.solberix.tracker.menstrual.cycle.cherry.calendar.edit.BaseView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PeriodPredictor {
    /**
     * Shared by every instance and reset on each buildDayRange iteration; each day is copied into
     * a new CalendarDay before the next set, so no returned day refers to it.
     */
    private final static Calendar dayCalendar = Calendar.getInstance();
    /**
     * Scratch calendar used only by shiftDate, also static and overwritten on every call.
     */
    private final static Calendar offsetCalendar = Calendar.getInstance();
    /**
     * Supplies calendarConfig and calendarDays to each refresh and is redrawn after it.
     */
    private BaseView view;
    private Calendar today;
    /**
     * Anchor day the projections count from; refresh() may move it forward by dayOffset and by
     * today's cycle day before the builders read it.
     */
    private CalendarDay periodStart;
    private CalendarConfig cycleSettings;
    /**
     * The builders read element 0 to decide how far back to project, so this must hold at least
     * one day when refresh() runs.
     */
    private List<CalendarDay> displayDays;
    /**
     * Replaced by a new list on every refresh, unlike the menstrual, ovulation and recent lists,
     * which are cleared in place.
     */
    private List<CalendarDay> cycleDays;
    private List<CalendarDay> menstrualDays;
    private List<CalendarDay> ovulationDays;
    /**
     * Rebuilt only by the task refresh() posts, so it lags the other lists until that task runs.
     */
    private List<CalendarDay> periodDays;
    /**
     * Holds today and the days just before it, filled only when PeriodCalendar reports today
     * inside a period.
     */
    private List<CalendarDay> recentDays;
    /**
     * This is assigned only when the newest record runs longer than the configured period, and
     * each refresh resets it to zero first. Records starting after today are shifted by the value
     * from the current refresh.
     */
    int dayOffset = 0;
    /**
     * All lists but displayDays start empty, so the getters return empty lists rather than null
     * before the first refresh.
     */
    public PeriodPredictor(BaseView view) {
        this.view = view;
        cycleDays = new ArrayList<>();
        periodDays = new ArrayList<>();
        menstrualDays = new ArrayList<>();
        ovulationDays = new ArrayList<>();
        recentDays = new ArrayList<>();
    }

    public void refresh() {
        today = DateUtil.getTodayStart();
        periodStart = PeriodCalendar.getSavedDay();
        cycleSettings = view.calendarConfig;
        displayDays = view.calendarDays;

        // Clear before rebuilding the prediction sets
        cycleDays.clear();
        menstrualDays.clear();
        ovulationDays.clear();
        recentDays.clear();
        dayOffset = 0;

        // Newest first: index 0 is the latest record and higher indexes are older, an order the
        // pair loop below relies on.
        List<PeriodRecord> list = DatabaseManager.getInstance().queryNewestFirst();

        if (list.size() > 0) {
            // The anchor is rebuilt from the newest record's start fields; periodEnd is only used
            // to measure the record's length.
            CalendarDay periodEnd = new CalendarDay();
            periodStart = new CalendarDay();
            periodEnd.setYear(list.get(0).getPeriod_end_year());
            periodEnd.setMonth(list.get(0).getPeriod_end_month());
            periodEnd.setDay(list.get(0).getPeriod_end_day());
            periodStart.setYear(list.get(0).getPeriod_start_year());
            periodStart.setMonth(list.get(0).getPeriod_start_month());
            periodStart.setDay(list.get(0).getPeriod_start_day());

            Long startMillis = periodStart.getTimeInMillis();
            Long endMillis = periodEnd.getTimeInMillis();

            // With a period length of 5 the allowed span is 4. For a record from the 1st to the
            // 7th, if daysBetweenMillis returns 6, dayOffset becomes 2 and the anchor moves to the
            // 3rd, so a 5-day range from it ends on the 7th.
            if (CalendarDayUtils.daysBetweenMillis(startMillis, endMillis) > (AppSettings.getPeriodDays() - 1)) {
                dayOffset = CalendarDayUtils.daysBetweenMillis(startMillis, endMillis) - (AppSettings.getPeriodDays() - 1);
                periodStart.setDay(periodStart.getDay() + dayOffset);
            }

            // When today is at cycle day n > 0 inside a period, the anchor moves n days later and
            // recentDays gets n days ending today; buildDayRange subtracts the same n again for
            // cycle 0.
            if (PeriodCalendar.getCycleDayOf(Long.valueOf(today.getTimeInMillis())) > 0 && PeriodCalendar.isWithinPeriod()) {
                periodStart.setDay(periodStart.getDay() + PeriodCalendar.getCycleDayOf(Long.valueOf(today.getTimeInMillis())));
                addRecentDays(PeriodCalendar.getCycleDayOf(Long.valueOf(today.getTimeInMillis())));
            }

            if (list.size() >= 2) {
                // Walks consecutive pairs from oldest to newest: i is the older record and i - 1
                // the one that follows it.
                for (int i = list.size() - 1; i >= 1; i--) {

                    long periodEnd2 = list.get(i).getPeriod_end();
                    long periodStart2 = list.get(i - 1).getPeriod_start();

                    // Only gaps of more than 19, as unitsBetweenMillis counts them, between one
                    // record's end and the next record's start get back-filled projections.
                    if (CalendarDayUtils.unitsBetweenMillis(periodEnd2, periodStart2) > 19) {
                        CalendarDay periodStart2A = new CalendarDay();
                        periodStart2A.setYear(list.get(i - 1).getPeriod_start_year());
                        periodStart2A.setMonth(list.get(i - 1).getPeriod_start_month());
                        periodStart2A.setDay(list.get(i - 1).getPeriod_start_day());

                        // Only starts later than today get the same dayOffset shift the anchor
                        // received.
                        if (today.getTimeInMillis() < periodStart2A.getTimeInMillis()) {
                            periodStart2A.setDay(periodStart2A.getDay() + dayOffset);
                        }

                        // shiftDate adds cycle - 19 days and month -1 takes off a full cycle, so
                        // the ten days run from 19 to 10 days before the newer record's start. A
                        // start on the 30th gives the 11th to the 20th, and the ovulation day
                        // below lands 14 days before the start, on the 16th.
                        menstrualDays.addAll(buildDayRange(shiftDate(periodStart2A, 19), -1, 9));
                        ovulationDays.addAll(buildDayRange(shiftDate(periodStart2A, 14), -1, 0));
                    }
                }
            }

        } else {
            // With no records, dayOffset stays 0 and recentDays stays empty.
            periodStart = cycleSettings.getDefaultStartDay();
        }

        // The argument is the last index of each range, so a period length of 5 gives 5-day
        // ranges, 9 gives 10-day menstrual ranges and 0 a single ovulation day. The menstrual and
        // ovulation results are appended to the back-filled days from the pair loop rather than
        // replacing them.
        cycleDays = buildCycleDays(AppSettings.getPeriodDays() - 1);
        menstrualDays.addAll(buildMenstrualDays(9));
        ovulationDays.addAll(buildOvulationDays(0));

        // These three lists are published and drawn at once; periodDays follows later from the
        // posted task.
        CalendarDataStore.getInstance().setPeriodList(cycleDays);
        CalendarDataStore.getInstance().setFertileList(ovulationDays);
        CalendarDataStore.getInstance().setPredictedList(menstrualDays);

        view.invalidate();

        // Runs when the store's handler processes it and reads the displayDays field at that
        // moment, which a later refresh() may already have replaced.
        CalendarDataStore.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                // A fresh list replaces the old one, so getPeriodDays() returns the previous set
                // until this line runs.
                periodDays = new ArrayList<>();
                List<PeriodRecord> list = DatabaseManager.getInstance().queryAllItems();
                int size = list.size();
                if (size > 0) {
                    // Each displayed day is added at most once: the break stops at the first
                    // record whose inclusive start to end millis contain it, even when records
                    // overlap.
                    for (int i=0;i<displayDays.size(); i++) {
                        for (int j=0; j<list.size() && displayDays.size()>i && list.size()>j; j++) {
                            if (displayDays.get(i).getTimeInMillis() >= list.get(j).getPeriod_start() &&
                                    displayDays.get(i).getTimeInMillis() <= list.get(j).getPeriod_end()) {
                                periodDays.add(displayDays.get(i));
                                break;
                            }
                        }
                    }
                    // The redraw happens only when at least one record exists; with none,
                    // periodDays is simply left empty.
                    view.postInvalidate();
                }
            }

        });
    }

    /**
     * Adds count days ending today, newest first; count 3 gives today, the day before and the day
     * before that. Earlier days come from subtracting i from the day of month, so they are not
     * normalized here.
     */
    private void addRecentDays(int count) {
        if (count < 1 && recentDays == null) return;
        recentDays.add(CalendarDayUtils.toCalendarDay(today));
        for (int i = 1; i < count; i++) {
            CalendarDay temp = new CalendarDay();
            temp.setYear(today.get(Calendar.YEAR));
            temp.setMonth(today.get(Calendar.MONTH) + 1);
            temp.setDay(today.get(Calendar.DAY_OF_MONTH) - i);
            recentDays.add(temp);
        }
    }

    /**
     * Picks which cycles to project from monthOffset, the whole cycles between the anchor and the
     * first displayed day; with cycle 28, 70 units gives 70 / 28 = 2. Offset 0, or an anchor on or
     * after the first displayed day, gives cycles 0 to 2; offset 1 gives cycles 0 to 3; offset 2
     * or more gives offset - 2 through offset + 2.
     */
    private List<CalendarDay> buildCycleDays(int periodDays) {
        List<CalendarDay> result = new ArrayList<>();
        long periodStartMillis = periodStart.getTimeInMillis();
        long firstDisplayMillis = displayDays.get(0).getTimeInMillis();
        if (periodStartMillis < firstDisplayMillis) {
            int monthOffset = CalendarDayUtils.unitsBetweenMillis(periodStartMillis, firstDisplayMillis) / AppSettings.getCycleDays();
            CalendarDay temp = periodStart;
            List<PeriodRecord> list = DatabaseManager.getInstance().queryNewestFirst();
            if (monthOffset == 0) {
                List<CalendarDay> list0 = buildDayRange(temp, 0, periodDays);
                List<CalendarDay> list1 = buildDayRange(temp, 1, periodDays);
                List<CalendarDay> list2 = buildDayRange(temp, 2, periodDays);
                // Cycle 0 is kept only while the newest record ends after the current clock time,
                // not today's start, or when there are no records at all.
                if (list.size() > 0 && list.get(0).getPeriod_end() > System.currentTimeMillis()) {
                    result.addAll(list0);
                } else {
                    if (list.size() <= 0) {
                        result.addAll(list0);
                    }
                }
                result.addAll(list1);
                result.addAll(list2);
            } else if (monthOffset == 1) {
                List<CalendarDay> list0 = buildDayRange(temp, 0, periodDays);
                List<CalendarDay> list1 = buildDayRange(temp, 1, periodDays);
                List<CalendarDay> list2 = buildDayRange(temp, 2, periodDays);
                List<CalendarDay> list3 = buildDayRange(temp, 3, periodDays);
                result.addAll(list0);
                result.addAll(list1);
                result.addAll(list2);
                result.addAll(list3);
            } else {
                // With offset 2 this covers cycles 0 to 4; with offset 5 it covers cycles 3 to 7.
                List<CalendarDay> list0 = buildDayRange(temp, monthOffset - 2, periodDays);
                List<CalendarDay> list1 = buildDayRange(temp, monthOffset - 1, periodDays);
                List<CalendarDay> list2 = buildDayRange(temp, monthOffset, periodDays);
                List<CalendarDay> list3 = buildDayRange(temp, monthOffset + 1, periodDays);
                List<CalendarDay> list4 = buildDayRange(temp, monthOffset + 2, periodDays);
                result.addAll(list0);
                result.addAll(list1);
                result.addAll(list2);
                result.addAll(list3);
                result.addAll(list4);

            }
        } else {
            // The anchor is not before the first displayed day, so this follows the same rule as
            // offset 0.
            List<PeriodRecord> list = DatabaseManager.getInstance().queryNewestFirst();
            List<CalendarDay> list0 = buildDayRange(periodStart, 0, periodDays);
            List<CalendarDay> list1 = buildDayRange(periodStart, 1, periodDays);
            List<CalendarDay> list2 = buildDayRange(periodStart, 2, periodDays);
            if (list.size() > 0 && list.get(0).getPeriod_end() > System.currentTimeMillis()) {
                result.addAll(list0);
            } else {
                if (list.size() <= 0) {
                    result.addAll(list0);
                }
            }
            result.addAll(list1);
            result.addAll(list2);
        }
        return result;
    }

    /**
     * Returns an empty list unless cycle length minus period length is at least 19. Ranges are
     * anchored cycle - 19 days after periodStart: with cycle 28 and an anchor on March 1, the
     * first range covers March 10 to 19 when periodDays is 9. The offset cases match
     * buildCycleDays.
     */
    private List<CalendarDay> buildMenstrualDays(int periodDays) {
        List<CalendarDay> result = new ArrayList<>();
        List<PeriodRecord> list = DatabaseManager.getInstance().queryNewestFirst();
        if (AppSettings.getCycleDays() - AppSettings.getPeriodDays() >= 19) {

            long menstrualStartMillis = shiftDate(periodStart, 19).getTimeInMillis();
            long firstDisplayMillis = displayDays.get(0).getTimeInMillis();

            if (menstrualStartMillis < firstDisplayMillis) {

                int monthOffset = CalendarDayUtils.unitsBetweenMillis(menstrualStartMillis, firstDisplayMillis) / AppSettings.getCycleDays();
                CalendarDay temp = shiftDate(periodStart, 19);
                if (monthOffset == 0) {
                    List<CalendarDay> list0 = buildDayRange(temp, 0, periodDays);
                    List<CalendarDay> list1 = buildDayRange(temp, 1, periodDays);
                    List<CalendarDay> list2 = buildDayRange(temp, 2, periodDays);

                    // A range is kept only when the newest record ends before the range's first
                    // day, or when no record exists.
                    if (list.size() > 0 &&
                            list.get(0).getPeriod_end() < list0.get(0).getTimeInMillis()) {
                        result.addAll(list0);
                    } else {
                        if (list.size() <= 0) {
                            result.addAll(list0);
                        }
                    }

                    result.addAll(list1);
                    result.addAll(list2);
                } else if (monthOffset == 1) {
                    List<CalendarDay> list0 = buildDayRange(temp, 0, periodDays);
                    List<CalendarDay> list1 = buildDayRange(temp, 1, periodDays);
                    List<CalendarDay> list2 = buildDayRange(temp, 2, periodDays);
                    List<CalendarDay> list3 = buildDayRange(temp, 3, periodDays);

                    if (list.size() > 0 &&
                            list.get(0).getPeriod_end() < list0.get(0).getTimeInMillis()) {
                        result.addAll(list0);
                    } else {
                        if (list.size() <= 0) {
                            result.addAll(list0);
                        }
                    }

                    result.addAll(list1);
                    result.addAll(list2);
                    result.addAll(list3);
                } else {
                    // Here the three earliest ranges are each checked against the newest record,
                    // while cycles offset + 1 and offset + 2 are always added.
                    List<CalendarDay> list0 = buildDayRange(temp, monthOffset - 2, periodDays);
                    List<CalendarDay> list1 = buildDayRange(temp, monthOffset - 1, periodDays);
                    List<CalendarDay> list2 = buildDayRange(temp, monthOffset, periodDays);
                    List<CalendarDay> list3 = buildDayRange(temp, monthOffset + 1, periodDays);
                    List<CalendarDay> list4 = buildDayRange(temp, monthOffset + 2, periodDays);

                    if (list.size() > 0 &&
                            list.get(0).getPeriod_end() < list0.get(0).getTimeInMillis()) {
                        result.addAll(list0);
                    } else {
                        if (list.size() <= 0) {
                            result.addAll(list0);
                        }
                    }

                    if (list.size() > 0 &&
                            list.get(0).getPeriod_end() < list1.get(0).getTimeInMillis()) {
                        result.addAll(list1);
                    } else {
                        if (list.size() <= 0) {
                            result.addAll(list1);
                        }
                    }

                    if (list.size() > 0 &&
                            list.get(0).getPeriod_end() < list2.get(0).getTimeInMillis()) {
                        result.addAll(list2);
                    } else {
                        if (list.size() <= 0) {
                            result.addAll(list2);
                        }
                    }

                    result.addAll(list3);
                    result.addAll(list4);
                }
            } else {

                List<CalendarDay> list0 = buildDayRange(shiftDate(periodStart, 19), 0, periodDays);
                List<CalendarDay> list1 = buildDayRange(shiftDate(periodStart, 19), 1, periodDays);
                List<CalendarDay> list2 = buildDayRange(shiftDate(periodStart, 19), 2, periodDays);

                if (list.size() > 0 &&
                        list.get(0).getPeriod_end() < list0.get(0).getTimeInMillis()) {
                    result.addAll(list0);
                } else {
                    if (list.size() <= 0) {
                        result.addAll(list0);
                    }
                }

                result.addAll(list1);
                result.addAll(list2);
            }
        }
        return result;
    }

    /**
     * Same shape as buildMenstrualDays but anchored cycle - 14 days after periodStart, so cycle 28
     * and March 1 give March 15, a single day when periodDays is 0. Each conditional range also
     * needs unitsBetweenMillis from the newest record's end to its first day to be at least 6.
     */
    private List<CalendarDay> buildOvulationDays(int periodDays) {
        List<CalendarDay> result = new ArrayList<>();
        List<PeriodRecord> list = DatabaseManager.getInstance().queryNewestFirst();

        if (AppSettings.getCycleDays() - AppSettings.getPeriodDays() >= 19) {
            long temporaryMillis = shiftDate(periodStart, 14).getTimeInMillis();
            long firstDisplayMillis = displayDays.get(0).getTimeInMillis();
            if (temporaryMillis < firstDisplayMillis) {
                int monthOffset = CalendarDayUtils.unitsBetweenMillis(temporaryMillis, firstDisplayMillis) / AppSettings.getCycleDays();
                CalendarDay temp = shiftDate(periodStart, 14);
                if (monthOffset == 0) {
                    List<CalendarDay> list0 = buildDayRange(temp, 0, periodDays);
                    List<CalendarDay> list1 = buildDayRange(temp, 1, periodDays);
                    List<CalendarDay> list2 = buildDayRange(temp, 2, periodDays);

                    // Kept only if it starts after the newest record's end by at least 6 units, or
                    // if there are no records.
                    if (list.size() > 0 &&
                            list.get(0).getPeriod_end() < list0.get(0).getTimeInMillis() && CalendarDayUtils.unitsBetweenMillis(list.get(0).getPeriod_end(), list0.get(0).getTimeInMillis()) >= 6) {
                        result.addAll(list0);
                    } else {
                        if (list.size() <= 0) {
                            result.addAll(list0);
                        }
                    }

                    result.addAll(list1);
                    result.addAll(list2);
                } else if (monthOffset == 1) {
                    List<CalendarDay> list0 = buildDayRange(temp, 0, periodDays);
                    List<CalendarDay> list1 = buildDayRange(temp, 1, periodDays);
                    List<CalendarDay> list2 = buildDayRange(temp, 2, periodDays);
                    List<CalendarDay> list3 = buildDayRange(temp, 3, periodDays);

                    if (list.size() > 0 &&
                            list.get(0).getPeriod_end() < list0.get(0).getTimeInMillis() && CalendarDayUtils.unitsBetweenMillis(list.get(0).getPeriod_end(), list0.get(0).getTimeInMillis()) >= 6) {
                        result.addAll(list0);
                    } else {
                        if (list.size() <= 0) {
                            result.addAll(list0);
                        }
                    }

                    result.addAll(list1);
                    result.addAll(list2);
                    result.addAll(list3);
                } else {
                    List<CalendarDay> list0 = buildDayRange(temp, monthOffset - 2, periodDays);
                    List<CalendarDay> list1 = buildDayRange(temp, monthOffset - 1, periodDays);
                    List<CalendarDay> list2 = buildDayRange(temp, monthOffset, periodDays);
                    List<CalendarDay> list3 = buildDayRange(temp, monthOffset + 1, periodDays);
                    List<CalendarDay> list4 = buildDayRange(temp, monthOffset + 2, periodDays);

                    if (list.size() > 0 &&
                            list.get(0).getPeriod_end() < list0.get(0).getTimeInMillis() && CalendarDayUtils.unitsBetweenMillis(list.get(0).getPeriod_end(), list0.get(0).getTimeInMillis()) >= 6) {
                        result.addAll(list0);
                    } else {
                        if (list.size() <= 0) {
                            result.addAll(list0);
                        }
                    }

                    if (list.size() > 0 &&
                            list.get(0).getPeriod_end() < list1.get(0).getTimeInMillis() && CalendarDayUtils.unitsBetweenMillis(list.get(0).getPeriod_end(), list1.get(0).getTimeInMillis()) >= 6) {
                        result.addAll(list1);
                    } else {
                        if (list.size() <= 0) {
                            result.addAll(list1);
                        }
                    }

                    if (list.size() > 0 &&
                            list.get(0).getPeriod_end() < list2.get(0).getTimeInMillis() && CalendarDayUtils.unitsBetweenMillis(list.get(0).getPeriod_end(), list2.get(0).getTimeInMillis()) >= 6) {
                        result.addAll(list2);
                    } else {
                        if (list.size() <= 0) {
                            result.addAll(list2);
                        }
                    }

                    result.addAll(list3);
                    result.addAll(list4);
                }
            } else {
                List<CalendarDay> list0 = buildDayRange(shiftDate(periodStart, 14), 0, periodDays);
                List<CalendarDay> list1 = buildDayRange(shiftDate(periodStart, 14), 1, periodDays);
                List<CalendarDay> list2 = buildDayRange(shiftDate(periodStart, 14), 2, periodDays);

                if (list.size() > 0 &&
                        list.get(0).getPeriod_end() < list0.get(0).getTimeInMillis() && CalendarDayUtils.unitsBetweenMillis(list.get(0).getPeriod_end(), list0.get(0).getTimeInMillis()) >= 6) {
                    result.addAll(list0);
                } else {
                    if (list.size() <= 0) {
                        result.addAll(list0);
                    }
                }

                result.addAll(list1);
                result.addAll(list2);
            }
        }
        return result;
    }

    // Builds periodDays + 1 consecutive days starting "month" cycles after startDay.
    private List<CalendarDay> buildDayRange(CalendarDay startDay, int month, int periodDays) {
        // Example: start Jan 30, month 1, cycle 28 and periodDays 4 give Feb 27 to Mar 3 in a
        // non-leap year, because Calendar.add rolls over month ends.
        List<CalendarDay> result = new ArrayList<>();
        int cycleDays = AppSettings.getCycleDays();
        for (int i=0; i<=periodDays; i++) {
            // For cycle 0 while today is inside a period, the base moves back by today's cycle
            // day, undoing the forward shift refresh() put on periodStart; every other cycle keeps
            // that shift.
            if (month == 0 && PeriodCalendar.getCycleDayOf(Long.valueOf(today.getTimeInMillis())) > 0 && PeriodCalendar.isWithinPeriod()) {
                // CalendarDay months are 1-based and Calendar's are 0-based, hence the - 1 here
                // and the + 1 when reading back; a day of zero or below is rolled into the
                // previous month by the lenient Calendar.
                dayCalendar.set(startDay.getYear(), startDay.getMonth() - 1,
                        (startDay.getDay() - PeriodCalendar.getCycleDayOf(Long.valueOf(today.getTimeInMillis()))));
            } else {
                dayCalendar.set(startDay.getYear(), startDay.getMonth() - 1,
                        startDay.getDay());
            }

            // The base is set again on each iteration, so the full offset cycleDays * month + i is
            // applied from scratch; a negative month moves backward.
            dayCalendar.add(Calendar.DATE, cycleDays * month + i);
            CalendarDay temp = new CalendarDay();
            temp.setYear(dayCalendar.get(Calendar.YEAR));
            temp.setMonth(dayCalendar.get(Calendar.MONTH) + 1);
            temp.setDay(dayCalendar.get(Calendar.DAY_OF_MONTH));
            result.add(temp);
        }
        return result;
    }

    // Returns the day that lies (cycle length - daysMinus) days after the given day.
    private CalendarDay shiftDate(CalendarDay day, int daysMinus) {
        // Example: cycle 28 and daysMinus 19 from March 1 give March 10; a daysMinus larger than
        // the cycle moves the day backward.
        int cycleDays = AppSettings.getCycleDays();
        offsetCalendar.set(day.getYear(), day.getMonth() - 1, day.getDay());
        offsetCalendar.add(Calendar.DATE, (cycleDays - daysMinus));
        CalendarDay date = new CalendarDay();
        date.setYear(offsetCalendar.get(Calendar.YEAR));
        date.setMonth(offsetCalendar.get(Calendar.MONTH) + 1);
        date.setDay(offsetCalendar.get(Calendar.DAY_OF_MONTH));
        return date;
    }

    /**
     * Returns the live list, which the next refresh replaces with a new one.
     */
    public List<CalendarDay> getCycleDays() {
        return cycleDays;
    }

    /**
     * Returns the live list, which refresh() clears and refills in place.
     */
    public List<CalendarDay> getMenstrualDays() {
        return menstrualDays;
    }

    public List<CalendarDay> getOvulationDays() {
        return ovulationDays;
    }

    /**
     * Replaced when the handler task runs, so a reference kept from earlier still holds the older
     * set.
     */
    public List<CalendarDay> getPeriodDays() {
        return periodDays;
    }

    /**
     * Cleared on every refresh and left empty unless today falls inside a period.
     */
    public List<CalendarDay> getRecentDays() {
        return recentDays;
    }
}
