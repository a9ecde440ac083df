/*
 * Works out which days of a calendar grid to mark, using stored period records and the cycle and
 * period lengths from AppSettings. buildDays first picks an anchor day, delegate.today. It then
 * fills mainDays, periodDays and fertileDays with fixed-length blocks repeated one cycle apart
 * from that anchor, plus blocks projected back from earlier record starts. After that it redraws,
 * and on CalendarDataStore's background handler it rebuilds highlightedDays from the recorded
 * ranges. buildCycleDays and shiftDay do the date arithmetic on two shared static Calendar
 * objects, so they must not run concurrently.
 */
package app.download.ipc;

import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarMonthBuilder {
    /**
     * Taken from the host on each buildDays call. Its today field is the anchor every collect
     * method reads, so it must be set before they run.
     */
    private CalendarAttrs delegate;
    /**
     * Visible grid days from the host. The collect methods treat items.get(0) as the grid start,
     * so an empty list makes them throw.
     */
    private List<CalendarDate> items;
    private View view;
    private CalendarHost host;
    /**
     * Shared by every instance and by both static helpers. Each call resets the date before using
     * it, but two threads using it at once would overwrite each other's fields.
     */
    private static final Calendar loopCalendar = Calendar.getInstance();
    private static final Calendar shiftCalendar = Calendar.getInstance();

    /**
     * Reassigned to a fresh list and filled inside the task that buildDays posts.
     */
    private List<CalendarDate> highlightedDays = new ArrayList<>();
    /**
     * mainDays is replaced by a new list on every build, while the other lists are cleared and
     * refilled in place. A caller still holding an old mainDays reference therefore keeps the
     * previous days.
     */
    private List<CalendarDate> mainDays = new ArrayList<>();
    private List<CalendarDate> fertileDays = new ArrayList<>();
    private List<CalendarDate> periodDays = new ArrayList<>();


    public CalendarMonthBuilder(View view, CalendarHost host) {
        this.view = view;
        this.host = host;
    }


    /**
     * 设置日期
     */
    public void buildDays(final int performanceCycleLength) {
        // The lists are cleared and the host state is refreshed before an anchor is chosen,
        // because every collect method below reads both delegate and items.
        mainDays.clear();
        periodDays.clear();
        fertileDays.clear();

        delegate = host.getDelegate();
        items = host.getItems();

        // Records come newest first, so index 0 is the latest period; the 19-day checks below
        // measure from its end.
        List<PeriodRecord> tempList1 = DatabaseManager.getInstance().queryNewestFirst();
        // First case: the tip is off and today lies within a period. The anchor is today, and the
        // pending flag is raised before any projection.
        if (!AppSettings.getShowTip() && PeriodCalendar.isWithinPeriod()) {
            delegate.today = delegate.getCurrentDateCopy();

            PeriodCalendar.setPendingFlag(true);
            // maxIndex is inclusive in buildCycleDays, so getPeriodDays() - 1 makes each main
            // block exactly getPeriodDays() days long. The 9 and 0 below give ten-day and one-day
            // blocks.
            List<CalendarDate> tempMain = collectLeadingDays(AppSettings.getPeriodDays() - 1, performanceCycleLength);
            mainDays = tempMain;

            periodDays.addAll(collectOvulationDays(9, performanceCycleLength));
            fertileDays.addAll(collectFertileDays(0, performanceCycleLength));


            // When the latest record ended at least 19 days ago, one block is added in the
            // previous cycle. Example with 28-day cycles: shiftDay(today, 19) is today + 9, and
            // cycle -1 moves it back 28 days. periodDays therefore gains today - 19 through today
            // - 10, and the second call adds the single day today - 14.
            if (tempList1.size() > 0 && CalendarDayUtils.daysBetween(tempList1.get(0).getPeriod_end(), delegate.today.getDayIndex()) >= 19) {
                List<CalendarDate> cycleDays = buildCycleDays(shiftDay(delegate.today, 19), -1, 9);
                periodDays.addAll(cycleDays);

                List<CalendarDate> cycleDays2 = buildCycleDays(shiftDay(delegate.today, 14), -1, 0);
                fertileDays.addAll(cycleDays2);
            }

        } else if (PeriodCalendar.isWithinPeriod()) { //若 今天在经期
            // Same anchor as the first case, but the pending flag is not set and the latest-record
            // check uses a strict > 19.
            delegate.today = delegate.getCurrentDateCopy();

            if (tempList1.size() > 0) {
                if (CalendarDayUtils.daysBetween(tempList1.get(0).getPeriod_end(), delegate.today.getDayIndex()) > 19) {
                    List<CalendarDate> cycleDays = buildCycleDays(shiftDay(delegate.today, 19), -1, 9);
                    periodDays.addAll(cycleDays);

                    List<CalendarDate> cycleDays2 = buildCycleDays(shiftDay(delegate.today, 14), -1, 0);
                    fertileDays.addAll(cycleDays2);
                }

                if (tempList1.size() >= 2) {
                    // Walks adjacent record pairs from oldest to newest; i is the older record and
                    // i - 1 the newer. When the gap from the older end to the newer start exceeds
                    // 19, blocks are projected back from the newer start, just as from today
                    // above.
                    for (int i = tempList1.size() - 1; i >= 1; i--) {
                        long end = tempList1.get(i).getPeriod_end();
                        long start = tempList1.get(i - 1).getPeriod_start();

                        if (CalendarDayUtils.daysBetween(end, start
                        ) > 19) {
                            // Only year, month and day are set; shiftDay reads nothing else, so
                            // that is enough.
                            CalendarDate startDay = new CalendarDate();
                            startDay.setYear(tempList1.get(i - 1).getPeriod_start_year());
                            startDay.setMonth(tempList1.get(i - 1).getPeriod_start_month());
                            startDay.setDay(tempList1.get(i - 1).getPeriod_start_day());

                            List<CalendarDate> cycleDays = buildCycleDays(shiftDay(startDay, 19), -1, 9);
                            periodDays.addAll(cycleDays);
                            List<CalendarDate> cycleDays2 = buildCycleDays(shiftDay(startDay, 14), -1, 0);
                            fertileDays.addAll(cycleDays2);
                        }
                    }
                }
            }

            List<CalendarDate> tempMain = collectLeadingDays(AppSettings.getPeriodDays() - 1, performanceCycleLength);
            mainDays = tempMain;
            periodDays.addAll(collectOvulationDays(9, performanceCycleLength));
            fertileDays.addAll(collectFertileDays(0, performanceCycleLength));

        } else { // 正常情况
            // Outside a period, the anchor becomes the newest record's start date, so forward
            // blocks repeat from the last logged period. With no records, today's date is used
            // instead.
            if (tempList1.size() > 0) {
                CalendarDate startDay = new CalendarDate();
                startDay.setYear(tempList1.get(0).getPeriod_start_year());
                startDay.setMonth(tempList1.get(0).getPeriod_start_month());
                startDay.setDay(tempList1.get(0).getPeriod_start_day());
                // This date has no day index set; collectLeadingDays recomputes one from year,
                // month and day.
                delegate.today = startDay;

                if (tempList1.size() >= 2) {
                    for (int i = tempList1.size() - 1; i >= 1; i--) {
                        long end = tempList1.get(i).getPeriod_end();
                        long start = tempList1.get(i - 1).getPeriod_start();

                        if (CalendarDayUtils.daysBetween(end, start
                        ) > 19) {
                            CalendarDate startDay2 = new CalendarDate();
                            startDay2.setYear(tempList1.get(i - 1).getPeriod_start_year());
                            startDay2.setMonth(tempList1.get(i - 1).getPeriod_start_month());
                            startDay2.setDay(tempList1.get(i - 1).getPeriod_start_day());

                            List<CalendarDate> cycleDays = buildCycleDays(shiftDay(startDay2, 19), -1, 9);
                            periodDays.addAll(cycleDays);
                            List<CalendarDate> cycleDays2 = buildCycleDays(shiftDay(startDay2, 14), -1, 0);
                            fertileDays.addAll(cycleDays2);
                        }
                    }
                }


            } else {
                delegate.today = delegate.getCurrentDateCopy();
            }

            List<CalendarDate> tempMain = collectLeadingDays(AppSettings.getPeriodDays() - 1, performanceCycleLength);
            mainDays = tempMain;
            periodDays.addAll(collectOvulationDays(9, performanceCycleLength));
            fertileDays.addAll(collectFertileDays(0, performanceCycleLength));
        }

        // The three lists are already filled, so this synchronous redraw can show them before the
        // highlight pass finishes.
        view.invalidate();


        // The highlight pass runs on the shared background thread, which is why it calls
        // postInvalidate rather than invalidate.
        CalendarDataStore.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                highlightedDays = new ArrayList<>();

                List<PeriodRecord> tempList = DatabaseManager.getInstance().queryAllItems();
                if (tempList.size() > 0) {
                    // Each grid day is tested against every record's inclusive start-to-end range.
                    // The break stops at the first match, so a day covered by overlapping records
                    // is added only once. With no records, the new list stays empty and no redraw
                    // is requested.
                    for (int i = 0; i < items.size(); i++) {
                        for (int j = 0; j < tempList.size(); j++) {
                            if (items.get(i).getDayIndex() >= tempList.get(j).getPeriod_start() && items.get(i).getDayIndex() <= tempList.get(j).getPeriod_end()) {
                                highlightedDays.add(items.get(i));
                                break;
                            }
                        }
                    }
                    view.postInvalidate();
                }

            }
        });

    }


    /**
     * Returns main blocks of maxIndex + 1 days, each starting at delegate.today moved by whole
     * cycles. When the anchor falls before the first grid day, integer division counts the whole
     * cycles between them, and the set of cycles built is placed around that count.
     */
    private List<CalendarDate> collectLeadingDays(int maxIndex, int performanceCycleLength) {
        List<CalendarDate> days = new ArrayList<>();
        long startDate = CalendarDayUtils.toDayIndex(delegate.today.getYear(), delegate.today.getMonth(), delegate.today.getDay());

        if (startDate < items.get(0).getDayIndex()) {
            //相差周期
            int diffCycle = CalendarDayUtils.daysBetween(startDate, items.get(0).getDayIndex()) / AppSettings.getCycleDays();
            CalendarDate date = delegate.today;
            List<PeriodRecord> tempList1 = DatabaseManager.getInstance().queryNewestFirst();
            if (diffCycle == 0) {
                List<CalendarDate> cycleDays1 = buildCycleDays(date, 0, maxIndex);
                List<CalendarDate> cycleDays2 = buildCycleDays(date, 1, maxIndex);
                List<CalendarDate> cycleDays3 = buildCycleDays(date, 2, maxIndex);

                // Cycle 0, the block at the anchor itself, is kept only in three cases: today is
                // in a period, the newest record's end is later than System.currentTimeMillis(),
                // or there are no records. Cycles 1 and 2 are always kept.
                if (PeriodCalendar.isWithinPeriod()) {
                    days.addAll(cycleDays1);

                } else if (tempList1.size() > 0 && tempList1.get(0).getPeriod_end() > System.currentTimeMillis()) {
                    days.addAll(cycleDays1);

                } else if (tempList1.size() <= 0) {
                    days.addAll(cycleDays1);

                }
                days.addAll(cycleDays2);
                days.addAll(cycleDays3);

            } else if (diffCycle == 1) {
                // With a one-cycle gap, all four blocks (cycles 0 to 3) are kept without any
                // check.
                List<CalendarDate> cycleDays1 = buildCycleDays(date, 0, maxIndex);
                List<CalendarDate> cycleDays2 = buildCycleDays(date, 1, maxIndex);
                List<CalendarDate> cycleDays3 = buildCycleDays(date, 2, maxIndex);
                List<CalendarDate> cycleDays4 = buildCycleDays(date, 3, maxIndex);
                days.addAll(cycleDays1);
                days.addAll(cycleDays2);
                days.addAll(cycleDays3);
                days.addAll(cycleDays4);

            } else {
                // Five consecutive cycles centred on diffCycle. For a value of 2 they start at
                // cycle 0; larger values start later and skip cycles that lie wholly before the
                // grid.
                List<CalendarDate> cycleDays1 = buildCycleDays(date, diffCycle - 2, maxIndex);
                List<CalendarDate> cycleDays2 = buildCycleDays(date, diffCycle - 1, maxIndex);
                List<CalendarDate> cycleDays3 = buildCycleDays(date, diffCycle, maxIndex);
                List<CalendarDate> cycleDays4 = buildCycleDays(date, diffCycle + 1, maxIndex);
                List<CalendarDate> cycleDays5 = buildCycleDays(date, diffCycle + 2, maxIndex);
                days.addAll(cycleDays1);
                days.addAll(cycleDays2);
                days.addAll(cycleDays3);
                days.addAll(cycleDays4);
                days.addAll(cycleDays5);
            }

        } else {
            // The anchor is on or after the grid start, so cycles 0 to 2 are built, with the same
            // rule for cycle 0 as above.
            List<PeriodRecord> tempList1 = DatabaseManager.getInstance().queryNewestFirst();
            List<CalendarDate> cycleDays1 = buildCycleDays(delegate.today, 0, maxIndex);
            List<CalendarDate> cycleDays2 = buildCycleDays(delegate.today, 1, maxIndex);
            List<CalendarDate> cycleDays3 = buildCycleDays(delegate.today, 2, maxIndex);
            if (PeriodCalendar.isWithinPeriod()) {
                days.addAll(cycleDays1);

            } else if (tempList1.size() > 0 && tempList1.get(0).getPeriod_end() > System.currentTimeMillis()) {
                days.addAll(cycleDays1);

            } else if (tempList1.size() <= 0) {
                days.addAll(cycleDays1);

            }
            days.addAll(cycleDays2);
            days.addAll(cycleDays3);


        }

        return days;
    }

    /**
     * 排卵日
     */
    private List<CalendarDate> collectOvulationDays(int maxIndex, int performanceCycleLength) {
        // Returns an empty list unless cycle length minus period length is at least 19. Otherwise
        // blocks of maxIndex + 1 days start at shiftDay(today, 19), which is today + cycleDays -
        // 19. With 28-day cycles and a 5-day period, 23 passes the test, and blocks begin 9 days
        // after the anchor and repeat every 28 days.
        List<CalendarDate> days = new ArrayList<>();
        List<PeriodRecord> tempList1 = DatabaseManager.getInstance().queryNewestFirst();
        if (AppSettings.getCycleDays() - AppSettings.getPeriodDays() >= 19) {
            long startDate = CalendarDayUtils.toDayIndex(shiftDay(delegate.today, 19).getYear(), shiftDay(delegate.today, 19).getMonth(), shiftDay(delegate.today, 19).getDay());

            if (startDate < items.get(0).getDayIndex()) {
                //相差周期
                int diffCycle = CalendarDayUtils.daysBetween(startDate, items.get(0).getDayIndex()) / AppSettings.getCycleDays();
                CalendarDate date = shiftDay(delegate.today, 19);

                if (diffCycle == 0) {
                    List<CalendarDate> cycleDays1 = buildCycleDays(date, 0, maxIndex);
                    List<CalendarDate> cycleDays2 = buildCycleDays(date, 1, maxIndex);
                    List<CalendarDate> cycleDays3 = buildCycleDays(date, 2, maxIndex);
                    // The cycle-0 block is kept only when its first day is later than the newest
                    // record's end, or when there are no records.
                    if (tempList1.size() > 0 && tempList1.get(0).getPeriod_end() < cycleDays1.get(0).getDayIndex()) {
                        days.addAll(cycleDays1);

                    } else if (tempList1.size() <= 0) {
                        days.addAll(cycleDays1);

                    }
                    days.addAll(cycleDays2);
                    days.addAll(cycleDays3);

                } else if (diffCycle == 1) {
                    List<CalendarDate> cycleDays1 = buildCycleDays(date, 0, maxIndex);
                    List<CalendarDate> cycleDays2 = buildCycleDays(date, 1, maxIndex);
                    List<CalendarDate> cycleDays3 = buildCycleDays(date, 2, maxIndex);
                    List<CalendarDate> cycleDays4 = buildCycleDays(date, 3, maxIndex);
                    if (tempList1.size() > 0 && tempList1.get(0).getPeriod_end() < cycleDays1.get(0).getDayIndex()) {
                        days.addAll(cycleDays1);

                    } else if (tempList1.size() <= 0) {
                        days.addAll(cycleDays1);

                    }
                    days.addAll(cycleDays2);
                    days.addAll(cycleDays3);
                    days.addAll(cycleDays4);

                } else {
                    // For larger gaps, the same after-the-latest-end check is applied separately
                    // to each of the first three blocks; the last two are always kept.
                    List<CalendarDate> cycleDays1 = buildCycleDays(date, diffCycle - 2, maxIndex);
                    List<CalendarDate> cycleDays2 = buildCycleDays(date, diffCycle - 1, maxIndex);
                    List<CalendarDate> cycleDays3 = buildCycleDays(date, diffCycle, maxIndex);
                    List<CalendarDate> cycleDays4 = buildCycleDays(date, diffCycle + 1, maxIndex);
                    List<CalendarDate> cycleDays5 = buildCycleDays(date, diffCycle + 2, maxIndex);
                    if (tempList1.size() > 0 && tempList1.get(0).getPeriod_end() < cycleDays1.get(0).getDayIndex()) {
                        days.addAll(cycleDays1);

                    } else if (tempList1.size() <= 0) {
                        days.addAll(cycleDays1);

                    }

                    if (tempList1.size() > 0 && tempList1.get(0).getPeriod_end() < cycleDays2.get(0).getDayIndex()
                            ) {
                        days.addAll(cycleDays2);

                    } else if (tempList1.size() <= 0) {
                        days.addAll(cycleDays2);

                    }

                    if (tempList1.size() > 0 && tempList1.get(0).getPeriod_end() < cycleDays3.get(0).getDayIndex()
                            ) {
                        days.addAll(cycleDays3);

                    } else if (tempList1.size() <= 0) {
                        days.addAll(cycleDays3);

                    }
                    days.addAll(cycleDays4);
                    days.addAll(cycleDays5);
                }

            } else {
                // Anchor on or after the grid start: cycles 0 to 2 are built, and only cycle 0 is
                // checked.
                List<CalendarDate> cycleDays1 = buildCycleDays(shiftDay(delegate.today, 19), 0, maxIndex);
                List<CalendarDate> cycleDays2 = buildCycleDays(shiftDay(delegate.today, 19), 1, maxIndex);
                List<CalendarDate> cycleDays3 = buildCycleDays(shiftDay(delegate.today, 19), 2, maxIndex);
                if (tempList1.size() > 0 && tempList1.get(0).getPeriod_end() < cycleDays1.get(0).getDayIndex()) {
                    days.addAll(cycleDays1);

                } else if (tempList1.size() <= 0) {
                    days.addAll(cycleDays1);

                }
                days.addAll(cycleDays2);
                days.addAll(cycleDays3);
            }
        }

        return days;
    }

    /**
     * 自然受孕期
     */
    private List<CalendarDate> collectFertileDays(int maxIndex, int performanceCycleLength) {
        // Same structure as collectOvulationDays, but anchored at shiftDay(today, 14), which is
        // today + cycleDays - 14. Because buildDays passes maxIndex 0, each block is a single day;
        // with 28-day cycles that day is 14 days after the anchor and then every 28 days.
        List<CalendarDate> days = new ArrayList<>();
        List<PeriodRecord> tempList1 = DatabaseManager.getInstance().queryNewestFirst();
        if (AppSettings.getCycleDays() - AppSettings.getPeriodDays() >= 19) {
            long startDate = CalendarDayUtils.toDayIndex(shiftDay(delegate.today, 14).getYear(), shiftDay(delegate.today, 14).getMonth(), shiftDay(delegate.today, 14).getDay());

            if (startDate < items.get(0).getDayIndex()) {
                //相差周期
                int diffCycle = CalendarDayUtils.daysBetween(startDate, items.get(0).getDayIndex()) / AppSettings.getCycleDays();
                CalendarDate date = shiftDay(delegate.today, 14);
                if (diffCycle == 0) {
                    List<CalendarDate> cycleDays1 = buildCycleDays(date, 0, maxIndex);
                    List<CalendarDate> cycleDays2 = buildCycleDays(date, 1, maxIndex);
                    List<CalendarDate> cycleDays3 = buildCycleDays(date, 2, maxIndex);
                    if (tempList1.size() > 0 && tempList1.get(0).getPeriod_end() < cycleDays1.get(0).getDayIndex()) {
                        // Besides starting after the newest record's end, the block must also be
                        // at least 6 days past it. If daysBetween reports 4 the block is dropped;
                        // 6 keeps it.
                        if (CalendarDayUtils.daysBetween(tempList1.get(0).getPeriod_end(), cycleDays1.get(0).getDayIndex()) >= 6) {
                            days.addAll(cycleDays1);
                        }

                    } else if (tempList1.size() <= 0) {
                        days.addAll(cycleDays1);

                    }
                    days.addAll(cycleDays2);
                    days.addAll(cycleDays3);

                } else if (diffCycle == 1) {
                    List<CalendarDate> cycleDays1 = buildCycleDays(date, 0, maxIndex);
                    List<CalendarDate> cycleDays2 = buildCycleDays(date, 1, maxIndex);
                    List<CalendarDate> cycleDays3 = buildCycleDays(date, 2, maxIndex);
                    List<CalendarDate> cycleDays4 = buildCycleDays(date, 3, maxIndex);
                    if (tempList1.size() > 0 && tempList1.get(0).getPeriod_end() < cycleDays1.get(0).getDayIndex()) {
                        if (CalendarDayUtils.daysBetween(tempList1.get(0).getPeriod_end(), cycleDays1.get(0).getDayIndex()) >= 6) {
                            days.addAll(cycleDays1);
                        }

                    } else if (tempList1.size() <= 0) {
                        days.addAll(cycleDays1);

                    }

                    days.addAll(cycleDays2);
                    days.addAll(cycleDays3);
                    days.addAll(cycleDays4);

                } else {
                    List<CalendarDate> cycleDays1 = buildCycleDays(date, diffCycle - 2, maxIndex);
                    List<CalendarDate> cycleDays2 = buildCycleDays(date, diffCycle - 1, maxIndex);
                    List<CalendarDate> cycleDays3 = buildCycleDays(date, diffCycle, maxIndex);
                    List<CalendarDate> cycleDays4 = buildCycleDays(date, diffCycle + 1, maxIndex);
                    List<CalendarDate> cycleDays5 = buildCycleDays(date, diffCycle + 2, maxIndex);

                    // Each of the first three blocks must pass both the after-end check and a
                    // 6-day check; the last two blocks are always kept.
                    if (tempList1.size() > 0 && tempList1.get(0).getPeriod_end() < cycleDays1.get(0).getDayIndex()) {
                        if (CalendarDayUtils.daysBetween(tempList1.get(0).getPeriod_end(), cycleDays1.get(0).getDayIndex()) >= 6) {
                            days.addAll(cycleDays1);
                        }

                    } else if (tempList1.size() <= 0) {
                        days.addAll(cycleDays1);

                    }

                    if (tempList1.size() > 0 && tempList1.get(0).getPeriod_end() < cycleDays2.get(0).getDayIndex()
                            ) {
                        if (CalendarDayUtils.daysBetween(tempList1.get(0).getPeriod_end(), cycleDays1.get(0).getDayIndex()) >= 6) {
                            days.addAll(cycleDays2);
                        }

                    } else if (tempList1.size() <= 0) {
                        days.addAll(cycleDays2);
                    }

                    if (tempList1.size() > 0 && tempList1.get(0).getPeriod_end() < cycleDays3.get(0).getDayIndex()
                            ) {
                        if (CalendarDayUtils.daysBetween(tempList1.get(0).getPeriod_end(), cycleDays1.get(0).getDayIndex()) >= 6) {
                            days.addAll(cycleDays3);
                        }

                    } else if (tempList1.size() <= 0) {
                        days.addAll(cycleDays3);
                    }

                    days.addAll(cycleDays4);
                    days.addAll(cycleDays5);
                }

            } else {
                // Anchor on or after the grid start: cycles 0 to 2 are built, and only the single
                // cycle-0 day is checked.
                List<CalendarDate> cycleDays1 = buildCycleDays(shiftDay(delegate.today, 14), 0, maxIndex);
                List<CalendarDate> cycleDays2 = buildCycleDays(shiftDay(delegate.today, 14), 1, maxIndex);
                List<CalendarDate> cycleDays3 = buildCycleDays(shiftDay(delegate.today, 14), 2, maxIndex);
                if (tempList1.size() > 0 && tempList1.get(0).getPeriod_end() < cycleDays1.get(0).getDayIndex()) {
                    if (CalendarDayUtils.daysBetween(tempList1.get(0).getPeriod_end(), cycleDays1.get(0).getDayIndex()) >= 6) {
                        days.addAll(cycleDays1);
                    }

                } else if (tempList1.size() <= 0) {
                    days.addAll(cycleDays1);

                }
                days.addAll(cycleDays2);
                days.addAll(cycleDays3);
            }
        }

        return days;
    }


    /**
     * Lists are returned directly, not copied, and change on the next buildDays call.
     */
    public List<CalendarDate> getMainDays() {
        return mainDays;
    }

    public List<CalendarDate> getPeriodDays() {
        return periodDays;
    }

    public List<CalendarDate> getFertileDays() {
        return fertileDays;
    }

    /**
     * Returns whatever list the latest posted highlight task assigned; before any task has run,
     * this is the initial empty list.
     */
    public List<CalendarDate> getHighlightedDays() {
        return highlightedDays;
    }

    /**
     * Returns cycleLength + 1 consecutive dates, starting cycleNum whole cycles from clickDate. A
     * negative cycleNum goes back in time, and a negative cycleLength gives an empty list. Example
     * with 28-day cycles: Jan 30 with cycleNum 1 and cycleLength 2 gives Feb 27, Feb 28 and Mar 1
     * in a non-leap year.
     */
    public static List<CalendarDate> buildCycleDays(CalendarDate clickDate, final int cycleNum, int cycleLength) {
        List<CalendarDate> cycleDays = new ArrayList<>();
        int daysPerCycle = AppSettings.getCycleDays();

        for (int i = 0; i <= cycleLength; i++) {
            // Calendar months are zero-based, hence month - 1 here and + 1 when reading back. The
            // date is reset on every pass, and add() rolls over month and year ends.
            loopCalendar.set(clickDate.getYear(), clickDate.getMonth() - 1, clickDate.getDay());
            loopCalendar.add(Calendar.DAY_OF_MONTH, daysPerCycle * cycleNum + i);
            CalendarDate date = new CalendarDate();
            date.setYear(loopCalendar.get(Calendar.YEAR));
            date.setMonth(loopCalendar.get(Calendar.MONTH) + 1);
            date.setDay(loopCalendar.get(Calendar.DAY_OF_MONTH));
            date.setDayIndex(CalendarDayUtils.toDayIndex(loopCalendar.get(Calendar.YEAR), loopCalendar.get(Calendar.MONTH) + 1, loopCalendar.get(Calendar.DAY_OF_MONTH)));
            cycleDays.add(date);
        }

        return cycleDays;
    }


    /**
     * Returns a new date cycleDays - diff days after clickDate. With 28-day cycles, diff 19 moves
     * 9 days ahead and diff 14 moves 14 days ahead; a diff larger than the cycle length moves
     * backwards.
     */
    public static CalendarDate shiftDay(CalendarDate clickDate, int diff) {

        int days = AppSettings.getCycleDays() - diff;

        shiftCalendar.set(clickDate.getYear(), clickDate.getMonth() - 1, clickDate.getDay());
        shiftCalendar.add(Calendar.DAY_OF_MONTH, days);
        CalendarDate date = new CalendarDate();
        date.setYear(shiftCalendar.get(Calendar.YEAR));
        date.setMonth(shiftCalendar.get(Calendar.MONTH) + 1);
        date.setDay(shiftCalendar.get(Calendar.DAY_OF_MONTH));
        date.setDayIndex(CalendarDayUtils.toDayIndex(shiftCalendar.get(Calendar.YEAR), shiftCalendar.get(Calendar.MONTH) + 1, shiftCalendar.get(Calendar.DAY_OF_MONTH)));

        return date;
    }


}
