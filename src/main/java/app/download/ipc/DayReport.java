/*
 * Caches per-day RecordReportBean results in a local ORM table, one row per day key, storing the
 * whole bean as JSON together with a selected flag. loadForDate serves a cached report only when
 * every config has been recorded at least once; otherwise it asks the report API through
 * ServiceLocator. Both fetchReport and prefetchReport fill in a randomly chosen health text and
 * image before saving, and both keep any existing selected flag. Every date-based method builds
 * its key with a SimpleDateFormat on the same StringCrypto pattern argument, so rows written by
 * one method are found by the others.
 */
package app.download.ipc;

import android.content.Context;
import android.text.TextUtils;

import com.drarivel.gbmx_community.api.bean.RecordReportBean;
import com.drarivel.gbmx_community.api.bean.RecordReportConfigBean;
import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.google.gson.Gson;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

@Table("c_record_report")
public class DayReport {
    /**
     * Shared Gson instance, used both to write reportJson and to read it back in getReport.
     */
    private static Gson gson = new Gson();
    /**
     * Each summary list holds four entries, and randomSummary picks one by a random index from 0
     * to 3. This list serves levels 0 and 1.
     */
    private static ArrayList<String> summaryTitles = new ArrayList<String>() {
        {
            add(StringCrypto.decryptString(""));
            add(StringCrypto.decryptString(""));
            add(StringCrypto.decryptString(""));
            add(StringCrypto.decryptString(""));
        }
    };

    /**
     * Used for levels 2 and 3.
     */
    private static ArrayList<String> summaryTexts = new ArrayList<String>() {
        {
            add(StringCrypto.decryptString(""));
            add(StringCrypto.decryptString(""));
            add(StringCrypto.decryptString(""));
            add(StringCrypto.decryptString(""));
        }
    };

    /**
     * Used for every other level, including values above 3 and negative values.
     */
    private static ArrayList<String> summaryHints = new ArrayList<String>() {
        {
            add(StringCrypto.decryptString(""));
            add(StringCrypto.decryptString(""));
            add(StringCrypto.decryptString(""));
            add(StringCrypto.decryptString(""));
        }
    };

    /**
     * One of six lists of four string resource ids, one list per level 0–5; randomTitle picks the
     * list by level and an entry by a random index from 0 to 3. resolveResId repeats the same ids
     * in the same order for its fallback path, so the two must be changed together.
     */
    private static ArrayList<Integer> stage0ResIds = new ArrayList<Integer>() {
        {
            add(R.string.su);
            add(R.string.sv);
            add(R.string.sw);
            add(R.string.sx);
        }
    };

    private static ArrayList<Integer> stage1ResIds = new ArrayList<Integer>() {
        {
            add(R.string.sy);
            add(R.string.sz);
            add(R.string.t0);
            add(R.string.t1);
        }
    };

    private static ArrayList<Integer> stage2ResIds = new ArrayList<Integer>() {
        {
            add(R.string.t2);
            add(R.string.t3);
            add(R.string.t4);
            add(R.string.t5);
        }
    };

    private static ArrayList<Integer> stage3ResIds = new ArrayList<Integer>() {
        {
            add(R.string.t6);
            add(R.string.t7);
            add(R.string.t8);
            add(R.string.t9);
        }
    };

    private static ArrayList<Integer> stage4ResIds = new ArrayList<Integer>() {
        {
            add(R.string.t_);
            add(R.string.ta);
            add(R.string.tb);
            add(R.string.tc);
        }
    };

    private static ArrayList<Integer> stage5ResIds = new ArrayList<Integer>() {
        {
            add(R.string.td);
            add(R.string.te);
            add(R.string.tf);
            add(R.string.tg);
        }
    };

    /**
     * 根据日期加载报告，先查询本地，如果本地没有，或本地信息不完整，则从服务端请求
     */
    public static void loadForDate(Calendar dateTime, String uaData, OnQueryResultListener callback) {
        // A null date ends the call without invoking the callback.
        if (dateTime == null) {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat(StringCrypto.decryptString(""), Locale.getDefault());
        String key = format.format(dateTime.getTimeInMillis());
        // The lookup uses AppContext's context. If that context is null, findReport returns null
        // and the method goes straight to the network.
        DayReport report = findReport(AppContext.getContext(), key);
        if (report != null) {
            RecordReportBean status = report.getReport();
            // A complete cached report is delivered only when a callback exists. With a null
            // callback the code still falls through to a fetch, which refreshes the stored row.
            if (isComplete(status) && callback != null) {
                callback.onQueryResult(status);
                return;
            }
            fetchReport(key, uaData, callback);
        } else {
            fetchReport(key, uaData, callback);
        }
    }

    /**
     * An empty config list counts as complete because the loop never runs. For example, times of
     * 2, 1 and 0 return false at the third entry.
     */
    private static boolean isComplete(RecordReportBean status) {
        if (status == null || status.getConfigs() == null) {
            return false;
        }
        List<RecordReportConfigBean> configs = new ArrayList<>();
        configs.addAll(status.getConfigs());
        for (int i = 0; i < configs.size(); i++) {
            if (configs.get(i).getTimes() < 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * On success the callback receives the bean before it is stored, and a null bean is passed
     * through without saving anything. On failure the callback gets null and the stored row is
     * left untouched.
     */
    private static void fetchReport(String key, String uaData, OnQueryResultListener callback) {
        ServiceLocator.getInstance().getReportApi().requestReport(key, uaData, new ResultCallback5<RecordReportBean>() {
            @Override
            public void onSuccess(RecordReportBean status) {
                if (callback != null) {
                    // The health texts are set before the DayReport is built, so the saved JSON
                    // carries the same random choice the callback saw.
                    if (status != null && status.getKeyWords() != null) {
                        status.setHealthDesc(randomTitle(status.getKeyWords().getLevel()));
                        status.setHealthImage(randomSummary(status.getKeyWords().getLevel()));
                    }
                    callback.onQueryResult(status);
                }
                if (status != null) {
                    DayReport dayReport = new DayReport(status);
                    // The constructor never sets selected, so a new row would otherwise reset it
                    // to false. Copying it from the old row keeps a user's mark across refreshes.
                    DayReport oldReport = findReport(AppContext.getContext(), key);
                    if (oldReport != null) {
                        dayReport.selected = oldReport.selected;
                    }
                    // The row is saved under status.getDay() as its primary key, not under the
                    // requested key; it lands on the requested day only when the two match.
                    saveReport(AppContext.getContext(), dayReport);
                }
            }

            @Override
            public void onFailure(RequestFailException exception) {
                if (callback != null) {
                    callback.onQueryResult(null);
                }
            }
        });
    }

    /**
     * 预请求加载日报
     */
    public static void prefetchReport(final String key) {
        // Same save path as fetchReport, but with no caller to notify; a failed request is ignored
        // and nothing is written.
        ServiceLocator.getInstance().getReportApi().requestReport(key, StringCrypto.decryptString(""), new ResultCallback5<RecordReportBean>() {
            @Override
            public void onSuccess(RecordReportBean status) {
                if (status != null) {
                    if (status.getKeyWords() != null) {
                        status.setHealthDesc(randomTitle(status.getKeyWords().getLevel()));
                        status.setHealthImage(randomSummary(status.getKeyWords().getLevel()));
                    }
                    DayReport dayReport = new DayReport(status);
                    DayReport oldReport = findReport(AppContext.getContext(), key);
                    if (oldReport != null) {
                        dayReport.selected = oldReport.selected;
                    }
                    saveReport(AppContext.getContext(), dayReport);
                }
            }

            @Override
            public void onFailure(RequestFailException exception) {

            }
        });
    }

    /**
     * 标记日历某一天
     */
    public static void markDay(Context context, Calendar dateTime, boolean selected) {
        // Only updates an existing row. For a day with no stored report nothing is written, so the
        // mark is not kept.
        SimpleDateFormat format = new SimpleDateFormat(StringCrypto.decryptString(""), Locale.getDefault());
        String key = format.format(dateTime.getTimeInMillis());
        DayReport report = findReport(context, key);
        if (report != null) {
            report.selected = selected;
            saveReport(context, report);
        }
    }

    /**
     * 判断某一天是否被选中
     */
    public static boolean isDayMarked(Context context, Calendar dateTime) {
        // A day without a stored row reads as unmarked.
        SimpleDateFormat format = new SimpleDateFormat(StringCrypto.decryptString(""), Locale.getDefault());
        String key = format.format(dateTime.getTimeInMillis());
        DayReport report = findReport(context, key);
        if (report != null) {
            return report.selected;
        }
        return false;
    }

    /**
     * 判断365天内是否有已保存但未被选中的日子
     */
    public static boolean hasUnmarkedWithinYear(Context context, Calendar dateTime) {
        // Walks up to 365 day offsets from dateTime through DateUtil.getDaysAgoFrom and stops at
        // the first stored row whose selected flag is false. Days without rows are skipped.
        for (int i = 0; i < 365; i++) {
            Calendar cal = DateUtil.getDaysAgoFrom(dateTime.getTimeInMillis(), i);
            SimpleDateFormat format = new SimpleDateFormat(StringCrypto.decryptString(""), Locale.getDefault());
            String key = format.format(cal.getTimeInMillis());
            DayReport report = findReport(context, key);
            if (report != null && !report.selected) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same 365 offsets as hasUnmarkedWithinYear, sets selected on every stored row among
     * them and saves each one; days without rows get no row.
     */
    public static void markNextYear(Context context, Calendar dateTime) {
        for (int i = 0; i < 365; i++) {
            Calendar cal = DateUtil.getDaysAgoFrom(dateTime.getTimeInMillis(), i);
            SimpleDateFormat format = new SimpleDateFormat(StringCrypto.decryptString(""), Locale.getDefault());
            String key = format.format(cal.getTimeInMillis());
            DayReport report = findReport(context, key);
            if (report != null) {
                report.selected = true;
                saveReport(context, report);
            }
        }
    }

    /**
     * 保存记录
     */
    private static void saveReport(Context context, DayReport report) {
        // A null context makes this a no-op, and ORM errors are reported instead of thrown.
        if (context != null) {
            try {
                AppDatabase.getOrm(context).save(report);
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
        }
    }

    /**
     * Unlike findReport, this method does not catch query errors; a null context gives an empty
     * list.
     */
    private static ArrayList<DayReport> loadAllReports(Context context) {
        if (context != null) {
            return AppDatabase.getOrm(context).query(new QueryBuilder(DayReport.class));
        }
        return new ArrayList<>();
    }

    /**
     * Looks up a row by its day-string primary key. Both a missing row and a query error return
     * null.
     */
    private static DayReport findReport(Context context, String key) {
        if (context != null) {
            try {
                return AppDatabase.getOrm(context).queryById(key, DayReport.class);
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
        }
        return null;
    }

    private static void deleteAllReports(Context context) {
        if (context != null) {
            AppDatabase.getOrm(context).deleteAll(DayReport.class);
        }
    }

    /**
     * Deletes rows one at a time; a null context or a null or empty list does nothing.
     */
    private static void deleteReports(Context context, ArrayList<DayReport> reports) {
        if (context == null || reports == null || reports.isEmpty()) {
            return;
        }
        for (DayReport report : reports) {
            AppDatabase.getOrm(context).delete(report);
        }
    }

    /**
     * The key is assigned by the code rather than generated; the constructor takes it from the
     * bean's day.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String day;
    private String reportJson; //完整报告的json字符串
    private boolean selected; //该日是否被选中

    /**
     * A null bean leaves both day and reportJson null.
     */
    private DayReport(RecordReportBean report) {
        if (report == null) {
            return;
        }
        this.day = report.getDay();
        reportJson = gson.toJson(report);
    }

    /**
     * Malformed JSON is swallowed and, like an empty string, yields null, which loadForDate treats
     * as incomplete.
     */
    private RecordReportBean getReport() {
        if (!TextUtils.isEmpty(reportJson)) {
            try {
                return gson.fromJson(reportJson, RecordReportBean.class);
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Draws an index from 0 to 3 and passes it to AppContext.record before choosing. Levels 0–4
     * each map to their own list, and any other value, such as 7 or -1, falls through to
     * stage5ResIds.
     */
    private static String randomTitle(int level) {
        Random random = new Random();
        int index = random.nextInt(4);
        AppContext.record(StringCrypto.decryptString("") + index);
        if (level == 0) {
            return getResourceText(stage0ResIds, index, 0);
        } else if (level == 1) {
            return getResourceText(stage1ResIds, index, 1);
        } else if (level == 2) {
            return getResourceText(stage2ResIds, index, 2);
        } else if (level == 3) {
            return getResourceText(stage3ResIds, index, 3);
        } else if (level == 4) {
            return getResourceText(stage4ResIds, index, 4);
        } else {
            return getResourceText(stage5ResIds, index, 5);
        }
    }

    /**
     * Passes the index to AppContext.record first. For example, level 3 with index 2 returns the
     * third entry of summaryTexts.
     */
    private static String randomSummary(int level) {
        Random random = new Random();
        int index = random.nextInt(4);
        AppContext.record(StringCrypto.decryptString("") + index);
        if (level == 0 || level == 1) {
            return getRandomText(summaryTitles, index);
        } else if (level == 2 || level == 3) {
            return getRandomText(summaryTexts, index);
        } else {
            return getRandomText(summaryHints, index);
        }
    }

    /**
     * With four entries, an index of 7 becomes 3 and -2 becomes 0. A null list gives 0, and an
     * empty list gives -1.
     */
    private static int clampIndex(ArrayList list, int index) {
        if (list == null) {
            return 0;
        }
        if (index < 0) {
            index = 0;
        }
        if (index >= list.size()) {
            index = list.size() - 1;
        }
        return index;
    }

    /**
     * Returns "" when the list is null or too short for the index. If reading the resource throws,
     * the failure is tracked, the app_name string is read as a probe, and the same id is fetched
     * again through resolveResId by stage and index. If that also throws, "" is returned.
     */
    private static String getResourceText(ArrayList<Integer> resIds, int index, int stage) {
        if (resIds != null && resIds.size() > index) {
            try {
                index = clampIndex(resIds, index);
                int id = resIds.get(index);
                return AppContext.getContext().getResources().getString(id);
            } catch (Exception ae) {
                try {
                    PromoTracker.track(StringCrypto.decryptString(""), StringCrypto.decryptString("") + AppContext.getContext().getPackageName()
                            + StringCrypto.decryptString("") + ae.getMessage());
                    try {
                        AppContext.getContext().getResources().getString(daltedex.bbase.daemon.R.string.app_name);
                    } catch (Exception aee) {
                        PromoTracker.track(StringCrypto.decryptString(""), StringCrypto.decryptString("") + aee.getMessage());
                    }
                    index = clampIndex(resIds, index);
                    int id = resolveResId(stage, index);
                    return AppContext.getContext().getResources().getString(id);
                } catch (Exception e) {
                    PromoTracker.track(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.getMessage());
                }
            }
            return "";
        }
        return "";
    }

    /**
     * Returns "" when the list is null or the index is past its end; otherwise it returns the
     * chosen entry prefixed with a StringCrypto value.
     */
    private static String getRandomText(ArrayList<String> texts, int index) {
        if (texts != null && texts.size() > index) {
            index = clampIndex(texts, index);
            return StringCrypto.decryptString("") + texts.get(index);
        }
        return "";
    }

    /**
     * Requires a non-null, non-empty config list and non-null keywords; unlike isComplete, it does
     * not check each config's times.
     */
    public static boolean hasCompleteData(RecordReportBean report) {
        return (report != null && report.getConfigs() != null
                && report.getConfigs().isEmpty() == false && report.getKeyWords() != null);
    }

    /**
     * Mirrors the six stage lists position by position; for example, stage 2 with index 1 gives
     * R.string.t3. An index outside 0–3 gives the group's first id, and a stage above 4 or below 0
     * uses the last group.
     */
    private static int resolveResId(int stage, int index) {
        if (stage == 0) {
            switch (index) {
                case 0:
                    return R.string.su;
                case 1:
                    return R.string.sv;
                case 2:
                    return R.string.sw;
                case 3:
                    return R.string.sx;
                default:
                    return R.string.su;
            }
        } else if (stage == 1) {
            switch (index) {
                case 0:
                    return R.string.sy;
                case 1:
                    return R.string.sz;
                case 2:
                    return R.string.t0;
                case 3:
                    return R.string.t1;
                default:
                    return R.string.sy;
            }
        } else if (stage == 2) {
            switch (index) {
                case 0:
                    return R.string.t2;
                case 1:
                    return R.string.t3;
                case 2:
                    return R.string.t4;
                case 3:
                    return R.string.t5;
                default:
                    return R.string.t2;
            }
        } else if (stage == 3) {
            switch (index) {
                case 0:
                    return R.string.t6;
                case 1:
                    return R.string.t7;
                case 2:
                    return R.string.t8;
                case 3:
                    return R.string.t9;
                default:
                    return R.string.t6;
            }
        } else if (stage == 4) {
            switch (index) {
                case 0:
                    return R.string.t_;
                case 1:
                    return R.string.ta;
                case 2:
                    return R.string.tb;
                case 3:
                    return R.string.tc;
                default:
                    return R.string.t_;
            }
        } else {
            switch (index) {
                case 0:
                    return R.string.td;
                case 1:
                    return R.string.te;
                case 2:
                    return R.string.tf;
                case 3:
                    return R.string.tg;
                default:
                    return R.string.td;
            }
        }
    }

}
