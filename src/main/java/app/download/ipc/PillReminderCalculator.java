/*
 * Computes the day lists a calendar BaseView draws: pill-reminder days from the saved profile, and
 * period and fertile days from stored records. refresh reads the view's config and visible days,
 * then picks a start offset and period from the remind type and builds pillDays. It collects
 * records for 35 days from the first visible day and invalidates the view so it redraws. The
 * getters return the internal lists themselves; period and fertile lists are cleared and refilled
 * in place on each refresh.
 */
package app.download.ipc;

import com.solberix.tracker.menstrual.cycle.cherry.calendar.edit.BaseView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PillReminderCalculator {
	private CalendarConfig settings;
	private List<CalendarDay> recordedDates;
	private BaseView view;

	public PillReminderCalculator(BaseView view) {
		this.view = view;
	}

	private CalendarDay pillStartDate;
	private int cycleLength;
	/**
	 * One static calendar shared by all instances; buildDays resets it with set() before computing
	 * each day.
	 */
	private static final Calendar calendar = Calendar.getInstance();

	private List<CalendarDay> pillDays = new ArrayList<>();
	private List<CalendarDay> fertileDays = new ArrayList<>();
	private List<CalendarDay> periodDays = new ArrayList<>();

	private Calendar firstRecordCalendar = Calendar.getInstance();

	public void refresh() {
		settings = view.calendarConfig;
		recordedDates = view.calendarDays;

		PillReminderSettings config = AppPrefs.getProfile();
		// Without a saved profile no list changes and the view is not invalidated.
		if (config == null) {
			return;
		}
		Calendar startCalendar = DateUtil.toCalendar(config.getCycleStartDate());
		firstRecordCalendar = DateUtil.toCalendar(config.getFirstRecordDate());

		// Type 1 starts 21 days after the cycle start with a 28-day period and a 7-day window
		// (alertRange 6 gives days 0 to 6); type 2 starts at day 24, 28-day period, 4-day window;
		// type 3 starts at day 84, 91-day period, 7-day window; any other type keeps the previous
		// pillStartDate, cycleLength and pillDays.
		if (config.getPillRemindType() == 1) {
			startCalendar.add(Calendar.DATE, 21);
			pillStartDate = CalendarDayUtils.fromCalendar(startCalendar);
			cycleLength = 28;
			// buildPillDays reads pillStartDate and cycleLength, so both are set before it is
			// called.
			pillDays = buildPillDays(6);
		} else if (config.getPillRemindType() == 2) {
			startCalendar.add(Calendar.DATE, 24);
			pillStartDate = CalendarDayUtils.fromCalendar(startCalendar);
			cycleLength = 28;
			pillDays = buildPillDays(3);
		} else if (config.getPillRemindType() == 3) {
			startCalendar.add(Calendar.DATE, 84);
			pillStartDate = CalendarDayUtils.fromCalendar(startCalendar);
			cycleLength = 91;
			pillDays = buildPillDays(6);
		}
		collectDaysFromRecords();

		view.invalidate();
	}

	private void collectDaysFromRecords() {
		Calendar startCalendar = Calendar.getInstance();
		// Needs at least one visible day, since an empty list throws on get(0); the query spans
		// the first visible day to 35 days later.
		startCalendar.setTimeInMillis(recordedDates.get(0).getTimeInMillis());
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(startCalendar.getTimeInMillis());
		calendar.add(Calendar.DATE, 35);
		List<PillRecord> recordList = LogTracker.queryRecords(
				startCalendar.getTimeInMillis(),
				calendar.getTimeInMillis()
		);
		// Records of type 0 become period days and type 1 fertile days; other types are skipped.
		periodDays.clear();
		fertileDays.clear();
		for (int i = 0, n = recordList.size(); i < n; i++) {
			if (recordList.get(i).type == 0) {
				long time = recordList.get(i).time;
				periodDays.add(CalendarDayUtils.fromCalendar(DateUtil.toCalendar(time)));
			} else if (recordList.get(i).type == 1) {
				long time = recordList.get(i).time;
				fertileDays.add(CalendarDayUtils.fromCalendar(DateUtil.toCalendar(time)));
			}
		}
	}

	/**
	 * Returns alertRangeDays + 1 consecutive days beginning cycle periods after startDay, using
	 * the cycleLength field; e.g. cycleLength 28, cycle 2, alertRangeDays 3 gives offsets 56, 57,
	 * 58 and 59 days.
	 */
	private List<CalendarDay> buildDays(CalendarDay startDay, int cycle, int alertRangeDays) {
		List<CalendarDay> list = new ArrayList<>();
		int interval = cycleLength;

		for (int i = 0; i <= alertRangeDays; i++) {
			// CalendarDay months run 1 to 12 and Calendar's 0 to 11, hence -1 here and +1 below;
			// resetting the date each pass keeps offsets from adding up.
			calendar.set(startDay.getYear(), startDay.getMonth() - 1, startDay.getDay());
			int offsetDays = interval * cycle + i;
			calendar.add(Calendar.DATE, offsetDays);
			CalendarDay day = new CalendarDay();
			day.setYear(calendar.get(Calendar.YEAR));
			day.setMonth(calendar.get(Calendar.MONTH) + 1);
			day.setDay(calendar.get(Calendar.DAY_OF_MONTH));
			list.add(day);
		}
		return list;
	}


	/**
	 * Chooses which periods to list so the reminders reach the visible range. Example: cycleLength
	 * 28 and a start 70 days before the first visible day give cyclesPassed 2 and periods 0 to 4;
	 * 30 days gives 1 and periods 0 to 3; 10 days, or a start on or after that day, gives periods
	 * 0 to 2.
	 */
	private List<CalendarDay> buildPillDays(int alertRange) {
		List<CalendarDay> result = new ArrayList<>();
		CalendarDay startDay = pillStartDate;
		long startTimeInMillis = startDay.getTimeInMillis();
		if (startTimeInMillis < recordedDates.get(0).getTimeInMillis()) {
			int delta = CalendarDayUtils.daysBetween(
					startTimeInMillis,
					recordedDates.get(0).getTimeInMillis()
			);
			int cyclesPassed = delta / cycleLength;
			if (cyclesPassed == 0) {
				List<CalendarDay> cycle0 = buildDays(startDay, 0, alertRange);
				List<CalendarDay> cycle1 = buildDays(startDay, 1, alertRange);
				List<CalendarDay> cycle2 = buildDays(startDay, 2, alertRange);

				result.addAll(cycle0);
				result.addAll(cycle1);
				result.addAll(cycle2);
			} else if (cyclesPassed == 1) {
				List<CalendarDay> cycle0 = buildDays(startDay, 0, alertRange);
				List<CalendarDay> cycle1 = buildDays(startDay, 1, alertRange);
				List<CalendarDay> cycle2 = buildDays(startDay, 2, alertRange);
				List<CalendarDay> cycle3 = buildDays(startDay, 3, alertRange);

				result.addAll(cycle0);
				result.addAll(cycle1);
				result.addAll(cycle2);
				result.addAll(cycle3);

			} else {
				// For cyclesPassed 2 or more the five periods centre on cyclesPassed, so the
				// smallest index, cyclesPassed - 2, is never negative.
				int baseCycle = cyclesPassed;
				List<CalendarDay> cycle0 = buildDays(startDay, baseCycle - 2, alertRange);
				List<CalendarDay> cycle1 = buildDays(startDay, baseCycle - 1, alertRange);
				List<CalendarDay> cycle2 = buildDays(startDay, baseCycle, alertRange);
				List<CalendarDay> cycle3 = buildDays(startDay, baseCycle + 1, alertRange);
				List<CalendarDay> cycle4 = buildDays(startDay, baseCycle + 2, alertRange);

				result.addAll(cycle0);
				result.addAll(cycle1);
				result.addAll(cycle2);
				result.addAll(cycle3);
				result.addAll(cycle4);

			}

		} else {
			List<CalendarDay> cycle0 = buildDays(pillStartDate, 0, alertRange);
			List<CalendarDay> cycle1 = buildDays(pillStartDate, 1, alertRange);
			List<CalendarDay> cycle2 = buildDays(pillStartDate, 2, alertRange);

			result.addAll(cycle0);
			result.addAll(cycle1);
			result.addAll(cycle2);
		}
		return result;
	}

	public List<CalendarDay> getPillDays() {
		return pillDays;
	}

	public List<CalendarDay> getFertileDays() {
		return fertileDays;
	}

	public List<CalendarDay> getPeriodDays() {
		return periodDays;
	}

	/**
	 * Reflects the first record date from the last refresh that found a profile; before that it is
	 * the time this object was created.
	 */
	public long getFirstRecordTime() {
		return firstRecordCalendar.getTimeInMillis();
	}


}
