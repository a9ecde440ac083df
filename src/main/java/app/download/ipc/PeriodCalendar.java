/*
 * Computes a menstrual-cycle phase for any calendar day from stored period records and the cycle
 * and period lengths in AppSettings, and applies user edits that add, remove, extend or move
 * period records. getPhaseInfo is the core: it takes the nearest record on each side of the target
 * time, fills gaps by stepping whole cycles, then places the day in period, fertile, ovulation or
 * later windows. The edit handlers write through PeriodWriter. They then call refreshPeriodState
 * to copy the newest record into AppSettings and persistPeriodHistory to export all records, and
 * post START_END_UPDATE on EventBus. Shared state lives in AppSettings (saved day, LastSync start,
 * NextDate end, a flag pair that is always set together) plus the static bNeedSchedual flag.
 */
package app.download.ipc;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public class PeriodCalendar {

    /**
     * Every query in this class goes through this one DatabaseManager instance, obtained when the
     * class is loaded.
     */
    private static DatabaseManager periodRepository = DatabaseManager.getInstance();

    /**
     * Codes are compared only by number, so names with equal values are interchangeable: MODE_NONE
     * and MODE_PERIOD are both 0, MODE_PREDICTED and MODE_FERTILE are both 2, MODE_UNKNOWN and
     * MODE_SAFE are both 3, and MODE_PERIOD_PREDICTED and MODE_SAFE_PRE are both 1.
     */
    public static final int MODE_NONE = 0; //不显示
    public static final int MODE_PREDICTED = 2;//标记预测
    public static final int MODE_UNKNOWN = 3;//标记其他
    public static final int MODE_PERIOD = 0;//标记经期
    public static final int MODE_FERTILE = 2;//标记易孕期
    public static final int MODE_OVULATION = 4;//标记排卵日
    public static final int MODE_PERIOD_PREDICTED = 1;//预测经期
    public static final int MODE_SAFE_PRE = 1;// 相对安全期
    public static final int MODE_SAFE = 3;//绝对安全期
    public static final int MODE_LATE = 5;//经期延后

    private final static String LOG_TAG = "";

    private static final int MAX_PERIOD_DAYS = 5;

    /**
     * showPeriodConfirmDialog sets this flag to true. The next persistPeriodHistory call then
     * skips its showReminder(10) and clears the flag, because the dialog's onOk shows the reminder
     * itself.
     */
    private static boolean bNeedSchedual = false;

    public PeriodCalendar() {
    }

    /**
     * Starts from today's start and overwrites only year, month and day with the stored values, so
     * the time fields stay those of today's start.
     */
    public static Calendar getSavedDateCalendar() {
        Calendar calendar = DateUtil.getTodayStart();
        calendar.set(AppSettings.getYear(), AppSettings.getPreviousMonth(), AppSettings.getPeriodIndex());
        return calendar;
    }

    public static CalendarDay getSavedDay() {
        return CalendarDayUtils.calendarToDay(getSavedDateCalendar());
    }

    /**
     * Moves the saved period start forward by whole cycles to the latest cycle start that is not
     * after today. The long division floors: saved day 40 days ago with a 28-day cycle gives 40/28
     * = 1, so the result is 12 days ago. A saved day in the future is clamped to today.
     * getCycleDays() must be positive, or the division throws ArithmeticException.
     */
    public static CalendarDay getCycleAlignedDay() {
        CalendarDay savedDay = getSavedDay();
        long cycleDayMs = AppSettings.getCycleDays() * 86400000L;
        long dayMs = savedDay.getTimeInMillis();
        long nowMs = DateUtil.getTodayStart().getTimeInMillis();
        if (dayMs <= nowMs) {
            // The offset is a whole number of cycles, so the aligned day keeps the same position
            // within the cycle as the saved day.
            dayMs += cycleDayMs * ((nowMs - dayMs) / cycleDayMs);
        } else {
            dayMs = nowMs;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dayMs);
        return CalendarDayUtils.calendarToDay(calendar);
    }

    /**
     * Returns true once at least getCycleDays() days have passed since an anchor day. The anchor
     * is the saved start when the stored span (NextDate minus start) fits within
     * getPeriodDaysMillis(). Otherwise it is NextDate minus (periodDays - 1) days. Example with
     * periods of 5 days: start day 0 and recorded end day 7 put the anchor on day 3, so with a
     * 28-day cycle the result is true from day 31.
     */
    public static boolean isWithinPeriod() {
        Calendar calendar = getSavedDateCalendar();
        int delta = CalendarDayUtils.daysDiff(calendar.getTimeInMillis(), System.currentTimeMillis());
        if (AppSettings.getNextDate() - calendar.getTimeInMillis() <= AppSettings.getPeriodDaysMillis()) {
            return delta >= AppSettings.getCycleDays();
        }
        // lastDate is an offset from the saved start, so start + lastDate equals NextDate minus
        // (periodDays - 1) days.
        Long lastDate = AppSettings.getNextDate() - calendar.getTimeInMillis() - ((AppSettings.getPeriodDays() - 1) * 86400000L);
        return CalendarDayUtils.daysDiff(calendar.getTimeInMillis() + lastDate, System.currentTimeMillis()) >= AppSettings.getCycleDays();
    }

    public static Calendar getNextPeriodDate() {
        // Predicted next start is one full cycle after the aligned cycle start, for example
        // aligned day + 28.
        Calendar calendar = CalendarDayUtils.dayToCalendar(getCycleAlignedDay());
        calendar.add(Calendar.DAY_OF_MONTH, AppSettings.getCycleDays());
        return calendar;
    }

    public static Calendar getOvulationDate() {
        // Places ovulation 14 days before the next predicted start, so a 28-day cycle gives
        // aligned day + 14.
        Calendar calendar = CalendarDayUtils.dayToCalendar(getCycleAlignedDay());
        calendar.add(Calendar.DAY_OF_MONTH, AppSettings.getCycleDays() - 14);
        return calendar;
    }

    public static int getTodayPhase() {
        try {
            // Any exception from the phase computation is logged and turned into -1, a value no
            // phase code uses.
            return getPhaseInfo(DateUtil.getTodayStart().getTimeInMillis()).phaseType;
        } catch (Exception error) {
            ErrorReporter2.logError(error);
            return -1;
        }
    }

    /**
     * Returns a PhaseInfo whose phaseType is one of the raw codes 0 to 5. All durations are
     * counted in 86400000 ms days, and nNextDate and nDate2 are the cycle and period lengths in
     * days. In some states it edits the newest record and calls itself again, as described at the
     * shift branch below.
     */
    public static PhaseInfo getPhaseInfo(long targetMillis) {
        int nNextDate = AppSettings.getCycleDays();
        int nDate2 = AppSettings.getPeriodDays();
        Long todayMillis = DateUtil.getTodayStart().getTimeInMillis();

        List<PeriodRecord> _lastRecordList = periodRepository.queryByTimeDesc(targetMillis);
        // preRecord is the first element of queryByTimeDesc(target) and curRecord the first of
        // queryAfterAsc(target). Either is null when its list is null or empty.
        PeriodRecord preRecord = _lastRecordList != null && _lastRecordList.size() > 0? _lastRecordList.get(0):null;
        List<PeriodRecord> _lastPeriodList = periodRepository.queryAfterAsc(targetMillis);
        PeriodRecord curRecord = _lastPeriodList != null && _lastPeriodList.size() > 0? _lastPeriodList.get(0):null;
        long curPeriod_end;
        long curPeriod_start;
        //预测下一次月经开始时间
        long nextPeriod_start;
        //下一条记录的开始时间
        long nextRecord_start;
        // Set only when no record exists on either side, so that today becomes a default period
        // start.
        boolean bFakeRecord = false;
        // With records on both sides, the later record's start bounds this cycle, and the
        // predicted next start defaults to one cycle after the earlier record's start.
        if(preRecord!=null&&curRecord!=null){
            nextRecord_start = curRecord.getPeriod_start();
            curPeriod_start = preRecord.getPeriod_start();
            curPeriod_end = preRecord.getPeriod_end();
            // From two cycles after the earlier start onward, the later record is dropped, and the
            // branch for the "earlier record only" case extrapolates forward instead. With a
            // 28-day cycle, a target 60 days after the earlier start is past 56 days, so the later
            // record is dropped.
            if(targetMillis < curPeriod_start + nNextDate * 2 * 86400000L){
                nextPeriod_start = curPeriod_start + nNextDate * 86400000L;
            }else{
                //超过两个周期时不再使用下一条记录
                nextPeriod_start = targetMillis;
                curRecord = null;
                nextRecord_start = 0;
            }
        }else{
            // When at least one side is missing, these values are only placeholders: each of the
            // three null combinations has its own branch below that recomputes start, end and next
            // start.
            curPeriod_start = targetMillis;
            curPeriod_end = curPeriod_start;
            nextPeriod_start = curPeriod_end;
            nextRecord_start = 0;
        }
        if(preRecord==null&&curRecord!=null){
            //前方向月经周期拟补
            curPeriod_start = curRecord.getPeriod_start();
            // Steps back whole cycles until the start is at or before the target. Record start day
            // 100, cycle 28 and target day 50 give 100, 72, 44, so the period is days 44 to 48
            // (with 5 period days) and the next start is day 72. The loop ends only if the cycle
            // length is positive.
            while (curPeriod_start > targetMillis){
                //周期往前推
                curPeriod_start -= nNextDate * 86400000L;
            }
            nextPeriod_start = curPeriod_start + nNextDate * 86400000L;
            curPeriod_end = curPeriod_start + (nDate2 - 1) * 86400000L;
        }else if(preRecord!=null&&curRecord==null){
            //后方向月经周期拟补
            curPeriod_start = preRecord.getPeriod_start();
            curPeriod_end = preRecord.getPeriod_end();
            long cycleMillis = nNextDate * 86400000L;
            nextPeriod_start = curPeriod_start + cycleMillis;
            // A recorded period longer than the allowed length moves the next start later by the
            // excess. For example, a span 2 days over the allowed length moves the next start 2
            // days later.
            if( curPeriod_end - curPeriod_start >  AppSettings.getPeriodDaysMillis())
                //实际经期大于允许经期
                nextPeriod_start += curPeriod_end - curPeriod_start - AppSettings.getPeriodDaysMillis();

            // When the target is at or past the predicted start, a full cycle has passed and the
            // threshold is reached, the next start moves to tomorrow, so days up to today stay in
            // the current cycle.
            if(targetMillis >= nextPeriod_start
                    &&isWithinPeriod()
                    &&isPastThreshold(todayMillis)){
                nextPeriod_start = todayMillis + 86400000L;
            }
            // Moves the earlier record to today, reloads the AppSettings state, and computes
            // again. refreshPeriodState leaves either the flag pair or NextDate such that this
            // test is false on the repeated call, so this branch is entered at most once per call.
            if(isPastAlertThreshold(todayMillis)&& AppSettings.getNextDate() < todayMillis){
                //更新月经周期
                PeriodWriter.shiftRecord(preRecord, CalendarDayUtils.today());
                refreshPeriodState(false);
                EventBus.getDefault().post(EventType.START_END_UPDATE);
                return getPhaseInfo(targetMillis);
            }
            //往后拟补经期
            if (targetMillis >= nextPeriod_start) {
                while (targetMillis >= nextPeriod_start){
                    nextPeriod_start += cycleMillis;
                }
                curPeriod_start = nextPeriod_start - cycleMillis;
                curPeriod_end = curPeriod_start + (nDate2 - 1) * 86400000L;
            }
        }else if(preRecord==null&&curRecord==null){
            //都为空 设置默认模式
            curPeriod_start = DateUtil.getTodayStart().getTimeInMillis();
            nextPeriod_start = curPeriod_start + nNextDate * 86400000L;
            curPeriod_end = curPeriod_start +  ( nDate2 - 1) * 86400000L;
            bFakeRecord = true;
        }
        //判断当前日历返回状态
        if (bFakeRecord && DateUtil.isSameDayMillis(curPeriod_start, targetMillis)) {
            return new PhaseInfo(1, 0/**MODE_PERIOD**/, 0, 0);
        }else if(targetMillis <= todayMillis && isWithinPeriod()){
            //推算当前应该为第几天
            int pregday  = getCycleDayOf(targetMillis);
            if(pregday > 0 && !isPastAlertThreshold(todayMillis))
                return new PhaseInfo(pregday, 0/**MODE_PERIOD**/, 0, 0);
        }
        // The cycle boundary is the later record's start when one is used, else the predicted next
        // start.
        long preDay  = nextRecord_start!=0? nextRecord_start : nextPeriod_start;
        // nCycleDays is the distance from the period end to that boundary. It decides below
        // whether there is room for the fertile and ovulation windows.
        int nCycleDays = CalendarDayUtils.daysDiff(curPeriod_end, preDay);
        // Windows are counted back from the boundary: ovulationDay is the boundary minus 19 days,
        // the midpoint is the boundary minus 14, and the later window ends at the boundary minus
        // 9. With period end day 4 and boundary day 28: period days 0 to 4 give code 1, days 5 to
        // 8 give code 2, day 14 gives code 3, days 9 to 18 other than 14 give code 4, and days 19
        // on give code 5.
        if( nCycleDays >= 19 ){
            long preOvulationDayEnd = curPeriod_end + 86400000L;
            long ovulationDay = preDay - 19 * 86400000L;
            long ovulationDayMid = ovulationDay + 5 * 86400000L;
            long postOvulationDayEnd = ovulationDayMid + 5 * 86400000L;
            if(targetMillis >= curPeriod_start && targetMillis<= curPeriod_end ){
                //月经期
                int dayDiff = CalendarDayUtils.daysDiff(curPeriod_start, targetMillis);
                // dayIndex is 1-based within the period, so the first period day reports 1.
                return new PhaseInfo(dayDiff + 1, 1/**MODE_PERIOD_PREDICTED**/, 0, nCycleDays);
            }else if(targetMillis >= preOvulationDayEnd && targetMillis < ovulationDay){
                // dayIndex counts down to ovulationDay, and altDayIndex is the distance to the
                // midpoint.
                return new PhaseInfo(CalendarDayUtils.daysDiff(targetMillis, ovulationDay), 2/**MODE_FERTILE**/, CalendarDayUtils.daysDiff(targetMillis, ovulationDayMid), nCycleDays);
            }else if(targetMillis == ovulationDayMid){
                //排卵日
                int day = 9 - CalendarDayUtils.daysDiff(ovulationDay, targetMillis);
                return new PhaseInfo(day + 1, 3, 0, nCycleDays);
            }else if(targetMillis >= ovulationDay && targetMillis< postOvulationDayEnd){
                // dayIndex is 10 minus the offset from ovulationDay, so across the window it runs
                // from 10 on ovulationDay down to 1 on its last day. The distance is measured to
                // the midpoint before it and to the boundary after it.
                int nPrevnum = 9 - CalendarDayUtils.daysDiff(ovulationDay, targetMillis);
                int distanceDay = targetMillis < ovulationDayMid ? CalendarDayUtils.daysDiff(targetMillis, ovulationDayMid): CalendarDayUtils.daysDiff(targetMillis, preDay);
                return new PhaseInfo(nPrevnum + 1, 4, distanceDay, nCycleDays);
            }
            int nextcylceday = CalendarDayUtils.daysDiff(targetMillis, preDay);
            // A distance of a full cycle or more is reduced by one cycle length.
            nextcylceday = nextcylceday >= nNextDate ? nextcylceday - nNextDate : nextcylceday;
            //排卵日后安全期
            return new PhaseInfo(nextcylceday,5, nextcylceday,nCycleDays);
        }else if(targetMillis <= curPeriod_end ){
            int dayDiff = CalendarDayUtils.daysDiff(curPeriod_start, targetMillis);
            return new PhaseInfo(dayDiff + 1, 1/**MODE_PERIOD_PREDICTED**/, 0, nCycleDays);
        }else{
            int cylcedays = CalendarDayUtils.daysDiff(targetMillis, preDay);
            return new PhaseInfo(cylcedays, 5, cylcedays, nCycleDays);
        }
    }

    @NonNull
    private static SpannableString buildHighlightedText(int index, Resources resources) {
        String[] array = resources.getStringArray(R.array.d);
        String description = array[index];
        String format = TextFormatter.getStringSafe(R.string.r5, new Object[]{description});
        SpannableString result = new SpannableString(format);
        int start = format.indexOf(description);
        int end = start + description.length();
        ForegroundColorSpan span = new ForegroundColorSpan(resources.getColor(R.color.e0));
        result.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return result;
    }

    public static boolean isPastThreshold(long millis) {
            // The threshold applies only while the flag pair is in the recordable state
            // (onboarding not done, or sound on). In the other state this always returns false.
            if (!AppSettings.getOnboardingDone() || AppSettings.getNotifSound()) {
                // The threshold is the saved start plus (cycle length - 5) days, pushed later by
                // any excess of the recorded period span.
                long threshold = PeriodCalendar.computeNextCycleMillis();
                Log.d(LOG_TAG, String.format(StringDecoder.decode(""), String.valueOf(millis), threshold));
                return millis >= threshold;
            } else return false;
    }

    /**
     * Records `day` as a period start. If the day before it equals the stored NextDate, the record
     * matching that end date is shifted to start on `day` instead of adding a new one.
     */
    public static void updatePeriodStart(long day) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(day);
        Calendar yesterdayCalendar = DateUtil.getYesterdayFrom(day);

        Calendar pendingCalendar = Calendar.getInstance();
        pendingCalendar.setTimeInMillis(AppSettings.getNextDate());
        final CalendarDay today = CalendarDayUtils.calendarToDay(startCalendar);
        //如果起始经期与期望日期相同将上一次周期调整为当前周期
        if(DateUtil.isSameDay(yesterdayCalendar,pendingCalendar)){
            CalendarDay startday = CalendarDayUtils.calendarToDay(pendingCalendar);
            List<PeriodRecord> lastPeriodList = periodRepository.queryDateMatches(startday);
            if(lastPeriodList!=null&&lastPeriodList.size() > 0)
                PeriodWriter.shiftRecord(lastPeriodList.get(0), today);
        }else{
            // A brand-new start is added and saved, then the past cycles up to today are filled
            // in.
            PeriodWriter.addDay(today);
            savePeriodDay(today);

            long currentStart = today.getTimeInMillis();
            long currentTime = DateUtil.getTodayStart().getTimeInMillis();
            long millis1 = currentStart + AppSettings.getCycleDaysMillis();
            long millis2 = currentStart + AppSettings.getCycleDaysMillis() + AppSettings.getPeriodDaysMillis();
            //历史月经数据处理
            Calendar calendar = Calendar.getInstance();
            // Adds one predicted start per elapsed cycle while that whole predicted period lies
            // before today. With `day` 70 days ago, a 28-day cycle and a 5-day period, starts are
            // added 42 and 14 days ago. The next candidate, 14 days ahead, stops the loop. Each
            // pass also sets the flag pair to the recordable state.
            while (millis2 < currentTime) {
                calendar.setTimeInMillis(millis1);
                PeriodWriter.addDay(CalendarDayUtils.calendarToDay(calendar));
                savePeriodDay(CalendarDayUtils.calendarToDay(calendar));
                millis1 += AppSettings.getCycleDaysMillis();
                millis2 += AppSettings.getCycleDaysMillis();
                AppSettings.setOnboardingDone(false);
                AppSettings.setNotifSound(true);
            }
            NotificationScheduler.initAlarms(AppContext.getContext());
        }
        // refreshPeriodState below replaces LastSync and NextDate with the newest record's values
        // whenever a record exists.
        AppSettings.setLastSync(day);
        persistPeriodHistory();
        refreshPeriodState(false);
        EventBus.getDefault().post(EventType.START_END_UPDATE);
    }

    public static Calendar getLastPeriodCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(AppSettings.getLastSync());
        return calendar;
    }

    /**
     * This applies only in the non-recordable state (onboarding done and sound off). The threshold
     * is the earlier of LastSync plus the period length and NextDate. For example, start day 0,
     * period 5 days and NextDate day 3 give a threshold of day 3.
     */
    public static boolean isPastAlertThreshold(long param) {
        if (AppSettings.getOnboardingDone() && !AppSettings.getNotifSound()) {
            long ts = AppSettings.getLastSync() + AppSettings.getPeriodDaysMillis();
            if(AppSettings.getNextDate() < ts)
                ts = AppSettings.getNextDate();
            Log.d(LOG_TAG, String.format(StringDecoder.decode(""), String.valueOf(param),ts));
            return param >= ts;
        }
        return false;
    }

    public static void savePeriodDay(CalendarDay calendarDay)
    {
        CalendarDayUtils.logDay(StringDecoder.decode(""),calendarDay);
        // A null day falls back to today's start, which is how refreshPeriodState resets the saved
        // day when no record exists.
        if(calendarDay == null)
        {
            calendarDay = CalendarDayUtils.calendarToDay(DateUtil.getTodayStart());
        }
        AppSettings.setYear(calendarDay.getYear());
        AppSettings.setMonth(calendarDay.getMonth());
        AppSettings.setPeriodIndex(calendarDay.getDay());
    }

    public static void clearSavedDates() {
        AppSettings.clearCachedDates();
    }

    /**
     * Performs the same steps as savePeriodDay. recordPeriodRange uses it.
     */
    private static void savePeriodDayInternal(CalendarDay calendarDay)
    {
        CalendarDayUtils.logDay(StringDecoder.decode(""),calendarDay);
        if(calendarDay == null)
        {
            calendarDay = CalendarDayUtils.calendarToDay(DateUtil.getTodayStart());
        }
        AppSettings.setYear(calendarDay.getYear());
        AppSettings.setMonth(calendarDay.getMonth());
        AppSettings.setPeriodIndex(calendarDay.getDay());
    }

    public static void setPendingFlag(boolean flag)
    {
        AppSettings.setShowTip(flag);
    }

    public static CalendarDay getShiftedDay(CalendarDay calendarDay)
    {
        return addOffsetDay(calendarDay.getTimeInMillis());
    }

    /**
     * Moves a time forward by the configured period length and returns it as a day.
     */
    public static CalendarDay addOffsetDay(long time)
    {
        return CalendarDayUtils.calendarToDay(CalendarDayUtils.millisToCalendar(time + AppSettings.getPeriodDaysMillis()));
    }

    /**
     * Gives the saved start plus (cycle - 5) days. It moves later by the amount the stored span
     * exceeds the period length. For example, a 28-day cycle gives day 23, or day 25 when the span
     * is 2 days over.
     */
    private static long computeNextCycleMillis() {
        int cycleDays = AppSettings.getCycleDays();
        long currentStart = PeriodCalendar.getSavedDateCalendar().getTimeInMillis();
        long nextCycleStart = AppSettings.getNextDate();
        long threshold = currentStart + (cycleDays - 5) * 86400000L;
        long delta = nextCycleStart - currentStart;
        if (delta > AppSettings.getPeriodDaysMillis()) {
            threshold += Long.valueOf(delta - AppSettings.getPeriodDaysMillis());
        }
        return threshold;
    }

    /**
     * Replaces the single day at the last period start (LastSync) with a range running to endDate.
     * The start is saved as the saved day and endDate becomes NextDate. refreshPeriodState is not
     * called, so the flag pair is left as it was.
     */
    public static void recordPeriodRange(Calendar endDate) {
        Calendar lastPeriodCalendar = PeriodCalendar.getLastPeriodCalendar();
        CalendarDayUtils.logCalendar(StringDecoder.decode(""),lastPeriodCalendar);
        CalendarDayUtils.logCalendar(StringDecoder.decode(""),endDate);
        PeriodWriter.removeDay(CalendarDayUtils.calendarToDay(lastPeriodCalendar));
        PeriodWriter.writeRange(CalendarDayUtils.calendarToDay(lastPeriodCalendar), CalendarDayUtils.calendarToDay(endDate));
        savePeriodDayInternal(CalendarDayUtils.calendarToDay(lastPeriodCalendar));
        AppSettings.setNextDate(endDate.getTimeInMillis());
        Log.d(LOG_TAG, StringDecoder.decode(""));
        persistPeriodHistory();
        EventBus.getDefault().post(EventType.START_END_UPDATE);
    }

    /**
     * Counts days late, using the same anchor rule as isWithinPeriod except that the long-span
     * anchor subtracts the full period length. The result is dayGap(anchor, target) - cycle + 1,
     * so it becomes positive only after a full cycle from the anchor. For example, anchor day 0,
     * cycle 28 and a gap of 30 give 3.
     */
    public static int getCycleDayOf(Long targetMillis) {
        Calendar calendar = PeriodCalendar.getSavedDateCalendar();
        int dayDiff = CalendarDayUtils.dayGap(calendar.getTimeInMillis(), targetMillis);
        if(AppSettings.getNextDate() - calendar.getTimeInMillis() <= AppSettings.getPeriodDaysMillis()){
            return dayDiff - AppSettings.getCycleDays() + 1;
        }
        Long lastDate = AppSettings.getNextDate() - calendar.getTimeInMillis() - (AppSettings.getPeriodDaysMillis());
        return CalendarDayUtils.dayGap(calendar.getTimeInMillis() + lastDate, targetMillis) - AppSettings.getCycleDays() + 1;
    }

    /**
     * Fills the current period out to its full configured length, as long as today is still inside
     * it.
     */
    public static void extendCurrentPeriod() {
        Long todayStart = DateUtil.getTodayStart().getTimeInMillis();
        List<PeriodRecord> nearbyRecord = periodRepository.queryByTimeDesc(todayStart);
        PeriodRecord nearbyRecord_ = nearbyRecord != null && nearbyRecord.size() >0 ?nearbyRecord.get(0):null;
        if(nearbyRecord_ !=null){
            final Long start = nearbyRecord_.getPeriod_start();
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(start);
            CalendarDay startD = CalendarDayUtils.calendarToDay(startCalendar);
            long diff = nearbyRecord_.getPeriod_end() - start;
            // A record whose span already equals the period length is left unchanged.
            if(diff == AppSettings.getPeriodDaysMillis())
                return;
            else if(todayStart >=  start ) {
                //仅在经期范围内进行记录操作
                if (CalendarDayUtils.dayGap(start, todayStart) <= AppSettings.getPeriodDays() - 1) {
                    // The list element is the same object as nearbyRecord_, and the end is set in
                    // memory before writeDay persists the start day.
                    nearbyRecord.get(0).setPeriod_end(start + (AppSettings.getPeriodDays() - 1) * 86400000L);
                    PeriodWriter.writeDay(startD);
                    persistPeriodHistory();
                    EventBus.getDefault().post(EventType.START_END_UPDATE);
                }
            }
        }
    }

    /**
     * Returns the start of the first element of queryOldestFirst, or today's start when there are
     * no records. onCalendarDateSelected uses it as the lower bound for editing predicted days.
     */
    public static long getLatestPeriodStart() {
        List<PeriodRecord> nearbyRecord = periodRepository.queryOldestFirst();
        PeriodRecord nearbyRecord_ = nearbyRecord !=null && nearbyRecord.size() >0 ?nearbyRecord.get(0):null;
        if(nearbyRecord_!=null){
            return nearbyRecord.get(0).getPeriod_start();
        }
        return DateUtil.getTodayStart().getTimeInMillis();
    }

    /**
     * Reloads the saved day, LastSync and NextDate from the first element of queryNewestFirst. It
     * also sets the flag pair: an end before today is recordable. An end of today is recordable
     * only when `diff` is true, and anything else is not recordable.
     */
    public static void refreshPeriodState(boolean diff) {
            List<PeriodRecord> _lastPeriodList = periodRepository.queryNewestFirst();
            PeriodRecord lastRecord = _lastPeriodList != null && _lastPeriodList.size() > 0 ? _lastPeriodList.get(0):null;
            if(lastRecord!=null){
                savePeriodDay(lastRecord.getPeriodStart());
                //周期的开始时间
                AppSettings.setLastSync(lastRecord.getPeriod_start());
                //周期的结束时间（不固定的结束时间）
                AppSettings.setNextDate(lastRecord.getPeriod_end());
                // The flags are set before getDayType runs. This matters because getDayType goes
                // through getPhaseInfo, whose shift branch reads them.
                if(AppSettings.getNextDate() < DateUtil.getTodayStart().getTimeInMillis()) {
                    //显示按钮可记录
                    AppSettings.setOnboardingDone(false);
                    AppSettings.setNotifSound(true);
                }else if(DateUtils.isToday(AppSettings.getNextDate())&&diff){
                    //显示按钮可记录
                    AppSettings.setOnboardingDone(false);
                    AppSettings.setNotifSound(true);
                }else{
                    //设置不可记录按钮
                    AppSettings.setOnboardingDone(true);
                    AppSettings.setNotifSound(false);
                }
                if(getDayType(DateUtil.getTodayStart())==PeriodCalendar.MODE_UNKNOWN)
                    //设置最后录入时间
                    AppPrefs.setLastActiveNow();
            }else{
                //设置最后录入时间
                AppPrefs.setLastActiveNow();
                //没有经期记录标记
                AppSettings.setOnboardingDone(false);
                AppSettings.setNotifSound(true);
                // With no records, the saved day becomes today and the state is recordable.
                savePeriodDay((CalendarDay) null);
            }
    }

    /**
     * Exports the record list only when at least one record exists, and the reminder follows the
     * bNeedSchedual rule. The flag is cleared after each export, so the skip lasts for only one
     * call.
     */
    public static void persistPeriodHistory() {
        List<PeriodRecord> _lastPeriodList = periodRepository.queryOldestFirst();
        PeriodRecord lastRecord = _lastPeriodList != null && _lastPeriodList.size() >0 ? _lastPeriodList.get(0):null;
        if(lastRecord != null) {
            writePeriodsJson(_lastPeriodList);
            if(!bNeedSchedual) {
                NotificationHelper.showReminder(10);
            }
            bNeedSchedual = false;
        }
    }

    public static void writePeriodsJson(List<PeriodRecord> lastPeriodList) {
        try {
            JSONArray jsonArray = new JSONArray();
            for (PeriodRecord periodRecord:lastPeriodList ) {
                // Only records whose start and end years are after 1970 and whose start and end
                // times are positive are exported. Each exported record becomes one JSON object
                // holding its period, cycle, and start and end year, month and day.
                if (periodRecord.getPeriod_start_year() > 1970&&periodRecord.getPeriod_end_year()>1970&&
                      periodRecord.getPeriod_start()>0&&periodRecord.getPeriod_end()>0) {
                    JSONObject periodJson = new JSONObject();
                    periodJson.put(StringDecoder.decode(""), periodRecord.getPeriod());
                    periodJson.put(StringDecoder.decode(""), periodRecord.getCycle());
                    periodJson.put(StringDecoder.decode(""), periodRecord.getPeriod_start_year());
                    periodJson.put(StringDecoder.decode(""), periodRecord.getPeriod_start_month());
                    periodJson.put(StringDecoder.decode(""), periodRecord.getPeriod_start_day());
                    periodJson.put(StringDecoder.decode(""), periodRecord.getPeriod_end_year());
                    periodJson.put(StringDecoder.decode(""), periodRecord.getPeriod_end_month());
                    periodJson.put(StringDecoder.decode(""), periodRecord.getPeriod_end_day());
                    jsonArray.put(periodJson);
                }
            }
            // The whole array is sent as one string. If a JSONException occurs, it is logged and
            // nothing is sent.
            EventTracker2.track(StringDecoder.decode(""), jsonArray.toString());
        } catch (JSONException e) {
            ErrorReporter2.logError(e);
        }

    }


    /**
     * 获取日历天数的状态类型
     **/
    public static int getDayType(Calendar calendarDate) {
        // A null date counts as MODE_UNKNOWN. Only days that getPhaseInfo marks with code 1 are
        // examined further: any other phase returns MODE_UNKNOWN.
        if(calendarDate==null){
            return PeriodCalendar.MODE_UNKNOWN;
        }else{
            CalendarDay date = CalendarDayUtils.calendarToDay(calendarDate);
            if(PeriodCalendar.getPhaseInfo(date.getTimeInMillis()).phaseType == PeriodCalendar.MODE_PERIOD_PREDICTED){
                // When both queryByDate and queryDateMatches find entries, the day is MODE_PERIOD
                // only if it is today and the state is non-recordable. Otherwise it is
                // MODE_FERTILE.
                if(periodRepository.queryByDate(date) !=null && periodRepository.queryByDate(date).size() > 0
                        && periodRepository.queryDateMatches(date).size() > 0){
                    if(AppSettings.getOnboardingDone() && !AppSettings.getNotifSound()&&DateUtil.isTodayCalendar(calendarDate)){
                        return PeriodCalendar.MODE_PERIOD;
                    }else{
                        return PeriodCalendar.MODE_FERTILE;
                    }
                }else if(periodRepository.queryByDate(date) !=null && periodRepository.queryByDate(date).size() > 0){
                    return PeriodCalendar.MODE_PERIOD;
                }else if(periodRepository.queryDateMatches(date) !=null && periodRepository.queryDateMatches(date).size() > 0){
                    if(AppSettings.getOnboardingDone() && !AppSettings.getNotifSound()&&DateUtil.isTodayCalendar(calendarDate)){
                        //当日显示为未知
                        return PeriodCalendar.MODE_UNKNOWN;
                    }else
                    return PeriodCalendar.MODE_PERIOD_PREDICTED;
                }else{
                    return PeriodCalendar.MODE_UNKNOWN;
                }
            }else{
                return PeriodCalendar.MODE_UNKNOWN;
            }
        }
    }

    /**
     * Toggles a tapped day. A day already of type 0 or 2 is removed. Otherwise the change depends
     * on whether the day is a predicted period day, whether it follows one, whether a record lies
     * within periodDays days after it, and whether any record exists.
     */
    public static void onCalendarDateSelected(Context c,Calendar calendarDate) {
        if (calendarDate == null || c == null) {
            return;
        }
        CalendarDay date = CalendarDayUtils.calendarToDay(calendarDate);
        boolean delete_day = false;
        boolean inptoday = false;
        if(PeriodCalendar.getDayType(calendarDate)!=PeriodCalendar.MODE_PERIOD && PeriodCalendar.getDayType(calendarDate)!=PeriodCalendar.MODE_FERTILE ) {
            // A predicted period day at or after the first-listed record's start adjusts the
            // nearest earlier record. If it is that record's end, a confirm dialog is shown that
            // would extend it. Otherwise the record is extended directly.
            if(PeriodCalendar.getPhaseInfo(calendarDate.getTimeInMillis()).phaseType == PeriodCalendar.MODE_PERIOD_PREDICTED&&date.getTimeInMillis()>=PeriodCalendar.getLatestPeriodStart()) {
                //预测日期修改
                List<PeriodRecord> nearcyPeriodList = periodRepository.queryByTimeDesc(calendarDate.getTimeInMillis());
                //修订最后一次经期记录
                if(nearcyPeriodList!=null&&nearcyPeriodList.size() > 0) {
                    if(DateUtil.isSameDayMillis(calendarDate.getTimeInMillis(),nearcyPeriodList.get(0).getPeriod_end())) {
                        PeriodCalendar.showPeriodConfirmDialog(c, nearcyPeriodList.get(0), date,true, null);
                    }else {
                        PeriodWriter.extendRecord(nearcyPeriodList.get(0), date);
                    }
                }
            }else{
                // A day right after a predicted or type-2 day moves the nearest earlier record. If
                // another record matches the date, the move goes to that record's end, and the
                // matched record is removed when the user confirms.
                if(PeriodCalendar.getDayType(DateUtil.getYesterdayFrom(calendarDate.getTimeInMillis()))==PeriodCalendar.MODE_PERIOD_PREDICTED ||  PeriodCalendar.getDayType(DateUtil.getYesterdayFrom(calendarDate.getTimeInMillis()))==PeriodCalendar.MODE_FERTILE){
                    List<PeriodRecord> nearcyPeriodList = periodRepository.queryByTimeDesc(calendarDate.getTimeInMillis());
                    if(nearcyPeriodList!=null&&nearcyPeriodList.size() > 0){
                        List<PeriodRecord> queryByDate_end = periodRepository.queryByDate(CalendarDayUtils.millisToDay(Long.valueOf(date.getTimeInMillis())));
                        PeriodRecord queryByDate_end_ = queryByDate_end != null && queryByDate_end.size() > 0 ? queryByDate_end.get(0) : null;
                        if (queryByDate_end_!=null) {
                            PeriodCalendar.showPeriodConfirmDialog(c, nearcyPeriodList.get(0), queryByDate_end_.getPeriodEnd(),false, queryByDate_end_);
                        } else {
                            PeriodCalendar.showPeriodConfirmDialog(c, nearcyPeriodList.get(0), date,false, null);
                        }
                    }
                }else{
                    // The range covers [date, date + periodDays days), so tapping up to periodDays
                    // days before a recorded start offers to extend that record.
                    List<PeriodRecord> queryByDate = periodRepository.queryRange(date.getTimeInMillis(),(date.getTimeInMillis()+(AppSettings.getPeriodDays()*86400000L)));
                    if (queryByDate!=null&&queryByDate.size()>0) {
                        //在记录的范围中需要进行修改
                        PeriodCalendar.showPeriodConfirmDialog(c, queryByDate.get(0), date, true,null);
                    } else {
                        List<PeriodRecord> allRecords = periodRepository.queryOldestFirst();
                        if (allRecords != null && allRecords.size() > 0) {
                            // With existing records the day is just added. inptoday is true when
                            // the day plus one period length is today.
                            PeriodWriter.addDay(date);
                            inptoday = DateUtils.isToday(PeriodCalendar.getShiftedDay(date).getTimeInMillis());
                        }else{
                            // For the first record ever, past cycles up to today are filled in the
                            // same way as in updatePeriodStart, but without changing the flag
                            // pair. The last filled start remains the saved day.
                            PeriodWriter.addDay(date);
                            //周期日期计算
                            savePeriodDay(date);
                            long currentStart = date.getTimeInMillis();
                            long currentTime = DateUtil.getTodayStart().getTimeInMillis();
                            long millis1 = currentStart + AppSettings.getCycleDaysMillis();
                            long millis2 = currentStart + AppSettings.getCycleDaysMillis() + AppSettings.getPeriodDaysMillis();
                            //历史月经数据处理
                            Calendar calendar = Calendar.getInstance();
                            while (millis2 < currentTime) {
                                calendar.setTimeInMillis(millis1);
                                PeriodWriter.addDay(CalendarDayUtils.calendarToDay(calendar));
                                savePeriodDay(CalendarDayUtils.calendarToDay(calendar));
                                millis1 += AppSettings.getCycleDaysMillis();
                                millis2 += AppSettings.getCycleDaysMillis();
                            }
                            inptoday = DateUtils.isToday(PeriodCalendar.getShiftedDay(date).getTimeInMillis());
                        }
                    }
                }
            }
        }else{
            //日期已经在记录中就删除
            delete_day = true;
            PeriodWriter.removeDay(date);
        }

        // Tapping today stamps the start of day when adding, and the current time when deleting.
        if(DateUtil.isTodayCalendar(calendarDate) && delete_day == false){
            //设置最后录入时间
            AppPrefs.setLastActiveStartOfDay();
        }else if (DateUtil.isTodayCalendar(calendarDate) && delete_day == true){
            //设置最后录入时间
            AppPrefs.setLastActiveNow();
        }
        // In the non-recordable state the refresh always uses false. Otherwise it uses true unless
        // the added period would end today.
        if (AppSettings.getOnboardingDone() && (!AppSettings.getNotifSound())){
            refreshPeriodState(false);
        }else{
            if(inptoday) {
                refreshPeriodState(false);
            }else{
                refreshPeriodState(true);
            }
        }
        persistPeriodHistory();
        EventBus.getDefault().post(EventType.START_END_UPDATE);
    }

    /**
     * Moves a period start to the chosen date. A toast is shown when no record lies at or before
     * the date, or when the move would land on a predicted or type-2 day where that is not
     * allowed.
     */
    public static void onCalendarDateChanged(Context c, Calendar calendarDate) {
        if (calendarDate == null || c == null) {
            return;
        }
        CalendarDay date = CalendarDayUtils.calendarToDay(calendarDate);
        List<PeriodRecord> nearcyPeriodList = periodRepository.queryByTimeDesc(calendarDate.getTimeInMillis());
        List<PeriodRecord> nearcy_return = periodRepository.queryNewestFirst();
        if (nearcyPeriodList != null && nearcyPeriodList.size() > 0 && nearcy_return != null && nearcy_return.size() > 0) {
            //经期数据库中当前筛选的数据记录列表大小和全部记录数据相同
            if(nearcyPeriodList.size() == nearcy_return.size()) {
                if (PeriodCalendar.getDayType(calendarDate) == PeriodCalendar.MODE_PERIOD_PREDICTED || PeriodCalendar.getDayType(calendarDate) == PeriodCalendar.MODE_FERTILE) {
                    // The newest record moves to today only while its cycle has not yet ended and
                    // the chosen date is not today itself.
                    if(nearcy_return.get(0).getPeriodStart().getTimeInMillis() + AppSettings.getCycleDaysMillis() > DateUtil.getTodayStart().getTimeInMillis()&&!DateUtil.isTodayCalendar(calendarDate)) {
                        PeriodWriter.shiftRecord(nearcy_return.get(0), CalendarDayUtils.today());
                    }else{
                        ToastAnimator.showToast(c, c.getString(R.string.tr), false);
                    }
                } else {
                    if (DateUtil.isSameDayMillis(calendarDate.getTimeInMillis(),nearcyPeriodList.get(0).getPeriod_start())) {
                        PeriodCalendar.showPeriodConfirmDialog(c, nearcyPeriodList.get(0), date, false, null);
                    } else {
                        PeriodWriter.shiftRecord(nearcyPeriodList.get(0), date);
                    }
                }
            //经期数据库中当前筛选的数据记录列表大小小于全部记录数据大小
            }else {
                if (PeriodCalendar.getDayType(calendarDate) == PeriodCalendar.MODE_PERIOD_PREDICTED || PeriodCalendar.getDayType(calendarDate) == PeriodCalendar.MODE_FERTILE) {
                    ToastAnimator.showToast(c, c.getString(R.string.tr), false);
                } else {
                    // When a record matches the chosen date, the nearest earlier record is offered
                    // a move to that record's end, or to today if its end is still after today.
                    // The matched record is removed when the user confirms.
                    List<PeriodRecord> queryByDate = periodRepository.queryByDate(CalendarDayUtils.millisToDay(Long.valueOf(date.getTimeInMillis())));
                    PeriodRecord queryByDate_ =  queryByDate != null && queryByDate.size() > 0?queryByDate.get(0):null;
                    if (queryByDate_ !=null) {
                        if (queryByDate_.getPeriod_end() > CalendarDayUtils.today().getTimeInMillis()) {
                            PeriodCalendar.showPeriodConfirmDialog(c, nearcyPeriodList.get(0), CalendarDayUtils.today(), false, queryByDate_);
                        } else {
                            PeriodCalendar.showPeriodConfirmDialog(c, nearcyPeriodList.get(0), queryByDate_.getPeriodEnd(), false, queryByDate_);
                        }
                    } else {
                        if (DateUtil.isSameDayMillis(calendarDate.getTimeInMillis(),nearcyPeriodList.get(0).getPeriod_start())) {
                            PeriodCalendar.showPeriodConfirmDialog(c, nearcyPeriodList.get(0), date, false, null);
                        } else {
                            PeriodWriter.shiftRecord(nearcyPeriodList.get(0), date);
                        }
                    }
                }
            }
        }else{
            ToastAnimator.showToast(c, c.getString(R.string.gl), false);
        }

        //设置最后录入时间
        if(DateUtil.isTodayCalendar(calendarDate) ){
            AppPrefs.setLastActiveStartOfDay();
            refreshPeriodState(true);
        }else {
            refreshPeriodState(false);
        }
        persistPeriodHistory();
        EventBus.getDefault().post(EventType.START_END_UPDATE);
    }

    /**
     * Does nothing if the context, the record or the date is null. setSummary receives 0 when
     * extending and 1 when shifting.
     */
    public static void showPeriodConfirmDialog(Context c,final PeriodRecord nearcy_return_,final CalendarDay date, final boolean extendPeriod, final PeriodRecord queryByDate_) {
        if (c == null||nearcy_return_ == null||date == null) {
            return;
        }
        final PeriodDayChangeDialog dialog = new PeriodDayChangeDialog(c);
        dialog.setListener(new PeriodDayChangeDialog.ActionListener() {
            @Override
            public void onOk() {
                if (extendPeriod) {
                    PeriodWriter.extendRecord(nearcy_return_, date);
                } else {
                    PeriodWriter.shiftRecord(nearcy_return_, date);
                }
                // The record the edit is merged into is removed by its start day, after the main
                // record has been updated.
                if (queryByDate_ != null) {
                    PeriodWriter.removeDay(queryByDate_.getPeriodStart());
                }
                // Only a shift to today refreshes with true. onOk shows the reminder itself
                // because bNeedSchedual suppressed the one from persistPeriodHistory.
                if(DateUtils.isToday(date.getTimeInMillis()) && extendPeriod == false ){
                    refreshPeriodState(true);
                }else{
                    refreshPeriodState(false);
                }
                EventBus.getDefault().post(EventType.START_END_UPDATE);
                NotificationHelper.showReminder(10);
                if (dialog != null) {
                    dialog.cancel();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setSummary(extendPeriod ? 0 : 1, date);
        dialog.show();
        // The flag is set after show(), so the caller's next persistPeriodHistory skips its
        // reminder.
        bNeedSchedual = true;
    }

    /**
     * True when today's phase code is 1.
     */
    public static boolean isPeriodToday() {
        CalendarDay today = CalendarDayUtils.calendarToDay(Calendar.getInstance());
        PeriodCalendar.PhaseInfo preCalcuate = PeriodCalendar.getPhaseInfo(today.getTimeInMillis());
        return preCalcuate != null && preCalcuate.phaseType == PeriodCalendar.MODE_PERIOD_PREDICTED;
    }

    public static String formatDayValueWithUnit(Calendar date) {
        // A factor value of 0 gives an empty string. A positive volume level scales the value
        // before it is formatted, and otherwise the raw float is used.
        float day = PeriodCalendar.getDayFactorValue(date);
        float factor = AppPrefs.getVolumeLevel();
        if (day == 0) {
            return "";
        } else if (factor > 0) {
            day *= factor;
            return TextFormatter.formatSafe(StringDecoder.decode(""), new Object[]{day, StringDecoder.decode("")});
        } else {
            return day + StringDecoder.decode("");
        }
    }

    public static String formatDayValue(Calendar date) {
        // Uses the same zero and scaling rules as formatDayValueWithUnit, without the unit.
        float day = PeriodCalendar.getDayFactorValue(date);
        float factor = AppPrefs.getVolumeLevel();
        if (day == 0) {
            return "";
        } else if (factor > 0) {
            day *= factor;
            return TextFormatter.formatSafe(StringDecoder.decode(""), new Object[]{day});
        } else {
            return String.valueOf(day);
        }
    }

    /**
     * Picks a string by phase code and dayIndex, then parses it as a float. Null dates, dayIndex
     * below 1 and parse failures all give 0, and parse failures are also logged.
     */
    public static float getDayFactorValue(Calendar calendarDay) {
        if (calendarDay == null)
            return 0;
        PeriodCalendar.PhaseInfo daysInfo = PeriodCalendar.getPhaseInfo(calendarDay.getTimeInMillis());
        if (daysInfo.dayIndex < 1)
            return 0;
        String day = "";
        switch (daysInfo.phaseType) {
            case MODE_PERIOD:
            case MODE_PERIOD_PREDICTED: {
                day = StringDecoder.decode("");
                break;
            }
            case MODE_FERTILE: {
                String[] dayType = AppContext.getContext().getResources().getStringArray(R.array.e);
                // Only a 5-entry array is used, and dayIndex values above 5 are clamped to its
                // last entry.
                if (daysInfo.dayIndex > 0 && dayType.length == 5) {
                    if (daysInfo.dayIndex > dayType.length) {
                        day = dayType[dayType.length - 1];
                    } else {
                        day = dayType[daysInfo.dayIndex - 1];
                    }
                }
                break;
            }
            case MODE_UNKNOWN: {
                day = StringDecoder.decode("");
                break;
            }
            case MODE_OVULATION:
                String[] ovlutionArray = AppContext.getContext().getResources().getStringArray(R.array.d);
                // getPhaseInfo's code 4 gives dayIndex 1 to 10, so the entry used is dayIndex - 1.
                day = ovlutionArray[daysInfo.dayIndex - 1];
                break;
            case MODE_LATE:
                //排卵后安全期
                String[] ovulutionAfterArray = AppContext.getContext().getResources().getStringArray(R.array.f);
                // Only a 14-entry array is used. When cycleLength - 1 is below 19, the index is
                // shifted to dayIndex + 14 - cycleLength. For example, cycleLength 15 and dayIndex
                // 3 give index 2, values of 0 or less use the first entry, and 14 or more give no
                // value.
                if(ovulutionAfterArray.length == 14
                        && daysInfo.dayIndex>0 ) {
                    if((daysInfo.cycleLength - 1) < 19) {
                        int intdaynew = daysInfo.dayIndex + ovulutionAfterArray.length - daysInfo.cycleLength;
                        if (intdaynew >= ovulutionAfterArray.length) {
                            break;
                        } else {
                            if(intdaynew>0)
                                day = ovulutionAfterArray[intdaynew];
                            else
                                day = ovulutionAfterArray[0];
                        }
                    }else{
                        // For longer cycles, dayIndex 1 to 14 maps directly to dayIndex - 1, and
                        // larger values give no value.
                        if(daysInfo.dayIndex>ovulutionAfterArray.length){
                            break;
                        }else
                            day = ovulutionAfterArray[daysInfo.dayIndex - 1];
                    }
                }
                break;
            default: {
                break;
                }
        }
        if (!TextUtils.isEmpty(day)) {
            day = day.replace(StringDecoder.decode(""), "");
        }
        try {
            return Float.valueOf(day);
        } catch (Exception error) {
            ErrorReporter2.logError(error);
            return 0;
        }
    }

    /**
     * Only getPhaseInfo creates PhaseInfo objects. dayIndex is the count within the phase, and
     * phaseType is the raw code 0 to 5. altDayIndex is the secondary distance (0 for period days),
     * and cycleLength is the distance from the period end to the boundary (0 for the default and
     * late cases).
     */
    public static class PhaseInfo {
        public int dayIndex;
        public int phaseType;
        public int altDayIndex;
        public int cycleLength;

        private PhaseInfo(int dayIndex, int phaseType, int altDayIndex, int cycleLength) {
            this.dayIndex = dayIndex;
            this.phaseType = phaseType;
            this.altDayIndex = altDayIndex;
            this.cycleLength = cycleLength;
        }
    }
}
