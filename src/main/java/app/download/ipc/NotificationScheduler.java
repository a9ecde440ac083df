/*
 * Schedules the period-start, period-end and ovulation alarms, posts the reminder, morning and
 * close notifications, and reports analytics events about both. Each alarm is a broadcast
 * PendingIntent told apart only by its action string. Trigger times are placed at 21:00 on a date
 * taken from the period calendar and moved forward one cycle length at a time until they lie in
 * the future. The schedule methods store each trigger time in AppPrefs, and logCycleStatus later
 * reads it back to report whether more than three hours have passed since it. Notification text
 * comes from the remote text bundle when it has entries for the action, and from built-in string
 * resources otherwise.
 */
package app.download.ipc;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MainActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class NotificationScheduler {
    /**
     * Action strings used as Intent actions in buildPendingIntent; getNotificationTexts,
     * getTypeText and pickContent also compare against them to choose text, so each must stay
     * distinct for the alarms to stay separate.
     */
    public static final String ACTION_PERIOD_START = StringDecoder.decryptString("");
    public static final String ACTION_PERIOD_END = StringDecoder.decryptString("");
    public static final String ACTION_OVULATION = StringDecoder.decryptString("");
    public static final String ACTION_REPORT = StringDecoder.decryptString("");
    private static final String PLACEHOLDER_TEXT = StringDecoder.decryptString("");
    public static final String KEY_TEXT = StringDecoder.decryptString("");
    public static final String KEY_TYPE = StringDecoder.decryptString("");
    public static final String ACTION_DAILY_REMIND = StringDecoder.decryptString("");
    public static final String ACTION_NOON = StringDecoder.decryptString("");
    public static final String KEY_VALUE = StringDecoder.decryptString("");
    public static final String KEY_CHANNEL = StringDecoder.decryptString("");
    public static final String KEY_SOURCE = StringDecoder.decryptString("");
    public static final String KEY_EXTRA = StringDecoder.decryptString("");
    public static final String ACTION_REMIND_INTENT = StringDecoder.decryptString("");
    public static final String ACTION_NOTIFY_MORNING = StringDecoder.decryptString("");
    public static final String ACTION_NOTIFY_CLOSE = StringDecoder.decryptString("");
    /**
     * Channel ids, each passed as both the id and the visible name when a NotificationChannel is
     * created on Android 8.0 and later.
     */
    private static final String CHANNEL_PERIOD = StringDecoder.decryptString("");
    private static final String CHANNEL_REMIND = StringDecoder.decryptString("");
    private static final String CHANNEL_NOTICE = StringDecoder.decryptString("");
    private static final String CHANNEL_OVULATION = StringDecoder.decryptString("");
    /**
     * Notification ids decide which posted notification replaces another: several constants share
     * 2000, and the reminder and morning notifications both post under NOTIFY_ID 2003, so one
     * replaces the other.
     */
    private static final int NOTIFY_ID_PERIOD_END = 2002;
    private static final int NOTIFY_ID_OVULATION = 2001;
    private static final int NOTIFY_ID_STARTS = 2000;
    private static final int NOTIFY_ID_REPORT = 2000;
    private static final int CLEAR_NOTIFY_ID = 2005;
    private static final int NOTIFY_ID = 2003;
    private static final int NOTIFY_ID_DAILY = 2000;
    /**
     * Request code for the notification tap intents; they still differ from each other because
     * each uses its own action.
     */
    private static final int REQUEST_CODE = 1100;
    /**
     * 0x3E8 is 1000, and buildPendingIntent uses it for every alarm, so only the action keeps two
     * alarms apart.
     */
    private static final int BROADCAST_REQUEST_CODE  = 0x3E8;
    private static final int CANCEL_ID_PERIOD = 2000;
    /**
     * 0x15 is 21, so scheduled alarms fire at 21:00 in the device time zone.
     */
    private static final int START_HOUR = 0x15;
    private static final int START_MINUTE = 0;
    private static final int BASE_OFFSET = 0;
    private static final int MINUTE_OFFSET = 0;
    /**
     * Used by isElapsed: 60 * 60 * 3 * 1000 = 10,800,000 ms.
     */
    private static long THRESHOLD_MILLIS  = 60 * 60 * 3 * 1000; /* 3 小时 */
    /**
     * While this is true, the schedule methods take the branch that resolves notification text and
     * honours the splash refresh interval.
     */
    private static boolean enabled = true;
    private static final int DAY_START_HOUR = 0x15;
    private static final int START_HOUR2 = 0x15;

    private static final String KEY_ID = StringDecoder.decryptString("");
    public static final String KEY_MESSAGE = StringDecoder.decryptString("");
    private static final String KEY_OTHER = StringDecoder.decryptString("");
    private static final String KEY_UNUSED = StringDecoder.decryptString("");
    private static final String KEY_PAYLOAD = StringDecoder.decryptString("");

    /**
     * Loaded once when the class initialises; pickContent returns null while it is null, which
     * sends getNotificationTexts to its built-in strings.
     */
    private static ReminderTexts textBundle = ReminderTexts.loadDefaultResources();

    /**
     * Only clears the three cycle alarms and logs; nothing is scheduled again here, so callers
     * must call the schedule methods afterwards.
     */
    public static void initAlarms(Context context) {
        cancelAll(context);
        LogUtils2.info(StringDecoder.decryptString(""));
    }

    /**
     * Returns three entries in this order: headline, message, and an identifier that the schedule
     * methods log as texts[2]. The remote content is used only when isSpecialRegion matches; in
     * every other language the bundle is ignored and resource strings are used even when content
     * was found.
     */
    private static String[] getNotificationTexts(Context context, String alarmActionType) {
        String[] result = new String[3];
        NotificationContent content = pickContent(context, alarmActionType);

        // No bundle entry for this action: an event records the miss, and ovulation or any unknown
        // action takes the last branch.
        if (content == null) {
            Map<String, String> eventData = new HashMap<>();
            eventData.put(StringDecoder.decryptString(""), StringDecoder.decryptString(""));
            eventData.put(StringDecoder.decryptString(""), alarmActionType);
            PromoTracker.trackEvent(StringDecoder.decryptString(""), eventData);
            String defaultMessage;
            if (alarmActionType.equals(ACTION_PERIOD_START)) {
                defaultMessage = context.getString(R.string.ov);
                result[0] = defaultMessage;
                result[1] = context.getString(R.string.oh);
                result[2] = StringDecoder.decryptString("");
            } else if (alarmActionType.equals(ACTION_PERIOD_END)) {
                defaultMessage = context.getString(R.string.or);
                result[0] = defaultMessage;
                result[1] = context.getString(R.string.od);
                result[2] = StringDecoder.decryptString("");
            } else {
                result[0] = context.getString(R.string.om);
                result[1] = context.getString(R.string.o_);
                result[2] = StringDecoder.decryptString("");
            }
            return result;
        }

        String headline;
        String message;
        String code;
        // The resource pairs in these branches match the tp == 1 pairs in getTypeText.
        if (isSpecialRegion()) {
            headline = content.title;
            message = content.summary;
            code = content.push_id;
        } else {
            if (alarmActionType.equals(ACTION_PERIOD_START)) {
                headline = context.getString(R.string.os);
                message = context.getString(R.string.oe);
                code = StringDecoder.decryptString("");
            } else if (alarmActionType.equals(ACTION_PERIOD_END)) {
                headline = context.getString(R.string.oo);
                message = context.getString(R.string.oa);
                code = StringDecoder.decryptString("");
            } else {
                headline = context.getString(R.string.oi);
                message = context.getString(R.string.o7);
                code = StringDecoder.decryptString("");
            }
        }

        result[0] = headline;
        result[1] = message;
        result[2] = code;
        return result;
    }

    public static void logReminderEvent(Context context, String actionType) {
        LogUtils2.info(StringDecoder.decryptString(""));
    }

    /**
     * Sends one tracking event carrying the type, the current time, the message, and an elapsed
     * flag computed from the trigger time that the matching schedule method stored.
     */
    public static void logCycleStatus(String type, String message) {
        Map<String, String> properties = new HashMap<>();
        properties.put(StringDecoder.decryptString(""), type);
        properties.put(StringDecoder.decryptString(""), DateUtils2.formatNow());
        properties.put(KEY_MESSAGE, message);

        long lastTimestamp;
        int elapsedStatus = -1;

        // Each type reads the time stored by its own schedule method: start uses the request time,
        // end uses the download time, ovulation uses the report time. A stored value of 0 means
        // nothing was scheduled, so the flag stays -1.
        if (ACTION_PERIOD_START.equals(type)) {
            lastTimestamp = AppPrefs.getLastRequestTime();
            if (lastTimestamp != 0) {
                elapsedStatus = isElapsed(lastTimestamp) ? 1 : 0;
            }
        } else if (ACTION_PERIOD_END.equals(type)) {
            lastTimestamp = AppPrefs.getLastDownloadTime();
            if (lastTimestamp != 0) {
                elapsedStatus = isElapsed(lastTimestamp) ? 1 : 0;
            }
        } else if (ACTION_OVULATION.equals(type)) {
            lastTimestamp = AppPrefs.getLastReportTime();
            if (lastTimestamp != 0) {
                elapsedStatus = isElapsed(lastTimestamp) ? 1 : 0;
            }
        }

        // -1 covers both an unknown type and a missing stored time, and either way an empty value
        // is sent. Example: trigger stored at 21:00 and logged at 23:30 gives 2.5 h, so "0";
        // logged at 00:30 gives 3.5 h, so "1".
        if (elapsedStatus != -1) {
            properties.put(StringDecoder.decryptString(""), "" + elapsedStatus);
        } else {
            properties.put(StringDecoder.decryptString(""), "");
        }

        PromoTracker.trackEvent(StringDecoder.decryptString(""), properties);
    }

    /**
     * True only when more than three hours have passed; a timestamp in the future gives a negative
     * difference and therefore false.
     */
    public static boolean isElapsed(long timestamp) {
        return System.currentTimeMillis() - timestamp > THRESHOLD_MILLIS;
    }

    /**
     * Cancels only id 2000, which is also the value of the report, daily and cancel-period ids.
     */
    public static void cancelPeriodNotification(Context context) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        manager.cancel(NOTIFY_ID_STARTS);
    }

    /**
     * The first branch fetches text, picks a trigger time, stores it with setLastRequestTime, sets
     * the alarm and logs texts[2]. The later path does the same without text and without the
     * splash override.
     */
    public static void schedulePeriodAlarm(Context context) {
        if (enabled && context != null) {
            String[] texts = getNotificationTexts(context, NotificationScheduler.ACTION_PERIOD_START);

            if (texts == null) {
                return;
            }

            // When the splash has been shown, the cycle-based time is replaced by now plus the
            // refresh interval. The 1000L keeps the arithmetic in long: for example, 600 s gives a
            // trigger 600,000 ms from now.
            long nextPeriodMillis = nextStartMillis();
            if (AppPrefs.isSplashShown()) {
                nextPeriodMillis = System.currentTimeMillis() + AppPrefs.getRefreshInterval() * 1000L;
            }
            if (AppContext.isDebug()) {
                final SimpleDateFormat sdf1 = new SimpleDateFormat(StringDecoder.decryptString(""));
                AppContext.logDebug(StringDecoder.decryptString("") + sdf1.format(nextPeriodMillis));
            }

            // Must use the same timestamp passed to setAlarm, because logCycleStatus measures
            // elapsed time from this stored value.
            AppPrefs.setLastRequestTime(nextPeriodMillis);
            AlarmHelper.setAlarm(context, nextPeriodMillis, buildPendingIntent(context, ACTION_PERIOD_START));
            logEventWithMessage(StringDecoder.decryptString(""), StringDecoder.decryptString(""), texts[2]);
            return;
        }



        // Runs when enabled is false or context is null; buildPendingIntent reads the package name
        // from context.
        PendingIntent pendingIntent = buildPendingIntent(context, ACTION_PERIOD_START);
        long triggerTime = nextStartMillis();
        AppPrefs.setLastRequestTime(triggerTime);
        AlarmHelper.setAlarm(context, triggerTime, pendingIntent);
        if (AppContext.isDebug()) {
            final SimpleDateFormat sdf1 = new SimpleDateFormat(StringDecoder.decryptString(""));
            AppContext.logDebug(StringDecoder.decryptString("") + sdf1.format(nextStartMillis()));
        }
        logEventWithMessage(StringDecoder.decryptString(""), StringDecoder.decryptString(""), null);
    }
    /**
     * The tag becomes the event name and the action goes into the parameters; a null message
     * leaves the KEY_MESSAGE entry out rather than sending null.
     */
    public static void logEventWithMessage(String action, String tag, String message) {
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decryptString(""), action);
        params.put(StringDecoder.decryptString(""), DateUtils2.formatNow());
        if (message != null) {
            params.put(KEY_MESSAGE, message);
        }
        PromoTracker.trackEvent(tag, params);
    }

    /**
     * Same flow as schedulePeriodAlarm, but for the last period day, stored through
     * setLastDownloadTime.
     */
    public static void scheduleEndAlarm(Context context) {
        if (enabled && context != null) {
            String[] texts = getNotificationTexts(context, NotificationScheduler.ACTION_PERIOD_END);

            if (texts == null) {
                return;
            }

            // The splash override applies here too, so in that mode all three alarms can be set to
            // the same instant.
            long nextPeriodMillis = nextEndMillis();
            if (AppPrefs.isSplashShown()) {
                nextPeriodMillis = System.currentTimeMillis() + AppPrefs.getRefreshInterval() * 1000L;
            }
            if (AppContext.isDebug()) {
                final SimpleDateFormat sdf1 = new SimpleDateFormat(StringDecoder.decryptString(""));
                AppContext.logDebug(StringDecoder.decryptString("") + sdf1.format(nextPeriodMillis));
            }

            AppPrefs.setLastDownloadTime(nextPeriodMillis);
            AlarmHelper.setAlarm(context, nextPeriodMillis, buildPendingIntent(context, ACTION_PERIOD_END));
            logEventWithMessage(StringDecoder.decryptString(""), StringDecoder.decryptString(""), texts[2]);
            return;
        }


        PendingIntent pendingIntent = buildPendingIntent(context, NotificationScheduler.ACTION_PERIOD_END);
        long triggerTime = nextEndMillis();
        AppPrefs.setLastDownloadTime(triggerTime);
        AlarmHelper.setAlarm(context, triggerTime, pendingIntent);
        if (AppContext.isDebug()) {
            final SimpleDateFormat sdf1 = new SimpleDateFormat(StringDecoder.decryptString(""));
            AppContext.logDebug(StringDecoder.decryptString("") + sdf1.format(nextEndMillis()));
        }
        logEventWithMessage(StringDecoder.decryptString(""), StringDecoder.decryptString(""), null);
    }

    /**
     * Same flow again for the day before ovulation, stored through setLastReportTime, which
     * logCycleStatus reads for ACTION_OVULATION.
     */
    public static void scheduleOvulationAlarm(Context context) {
        if (enabled && context != null) {
            String[] texts = getNotificationTexts(context, NotificationScheduler.ACTION_OVULATION);

            if (texts == null) {
                return;
            }

            // Computed by nextOvulationMillis unless the splash override replaces it.
            long nextPeriodMillis = nextOvulationMillis();
            if (AppPrefs.isSplashShown()) {
                nextPeriodMillis = System.currentTimeMillis() + AppPrefs.getRefreshInterval() * 1000L;
            }
            if (AppContext.isDebug()) {
                final SimpleDateFormat sdf1 = new SimpleDateFormat(StringDecoder.decryptString(""));
                AppContext.logDebug(StringDecoder.decryptString("") + sdf1.format(nextPeriodMillis));
            }

            AppPrefs.setLastReportTime(nextPeriodMillis);
            AlarmHelper.setAlarm(context, nextPeriodMillis, buildPendingIntent(context, ACTION_OVULATION));
            logEventWithMessage(StringDecoder.decryptString(""), StringDecoder.decryptString(""), texts[2]);
            return;
        }



        PendingIntent pendingIntent = buildPendingIntent(context, NotificationScheduler.ACTION_OVULATION);
        long triggerTime = nextOvulationMillis();
        AppPrefs.setLastReportTime(triggerTime);
        AlarmHelper.setAlarm(context, triggerTime, pendingIntent);
        if (AppContext.isDebug()) {
            final SimpleDateFormat sdf1 = new SimpleDateFormat(StringDecoder.decryptString(""));
            AppContext.logDebug(StringDecoder.decryptString("") + sdf1.format(nextOvulationMillis()));
        }
        logEventWithMessage(StringDecoder.decryptString(""), StringDecoder.decryptString(""), null);
    }

    /**
     * Hour and minute are set, but seconds and milliseconds keep whatever the returned Calendar
     * held.
     */
    public static long nextStartMillis() {
        // 取得下一个开始日期
        Calendar calendar = PeriodCalendar.getNextPeriodDate();
        // The alarm fires the evening before the predicted start date.
        calendar.add(Calendar.DATE, -1);
        calendar.set(Calendar.HOUR_OF_DAY, DAY_START_HOUR);
        calendar.set(Calendar.MINUTE, START_MINUTE);


        Calendar cal = Calendar.getInstance();

        // Moves forward whole cycles until the time is no longer before now. Example: next period
        // on the 10th and a 28-day cycle gives the 9th at 21:00; checked on the 9th at 22:00, it
        // moves to 21:00 28 days later. The loop needs a positive cycle length to end.
        while (cal.after(calendar)) {
            final int cycleDays = AppSettings.getCycleDays();
            calendar.add(Calendar.DATE, cycleDays);
        }

        return calendar.getTimeInMillis();
    }

    /**
     * Targets the last day of the period rather than the day after it.
     */
    public static long nextEndMillis() {
        final Calendar nextCycleAlignedDay = CalendarDayUtils.toCalendar(PeriodCalendar.getCycleAlignedDay());
        // Adds periodDays - 1 days: an aligned day on the 1st with a 5-day period gives the 5th at
        // 21:00.
        nextCycleAlignedDay.add(Calendar.DATE, AppSettings.getPeriodDays() - 1);

        nextCycleAlignedDay.set(Calendar.HOUR_OF_DAY, DAY_START_HOUR);
        nextCycleAlignedDay.set(Calendar.MINUTE, START_MINUTE);

        Calendar cal = Calendar.getInstance();

        while (cal.after(nextCycleAlignedDay)) {
            final int cycleDays = AppSettings.getCycleDays();
            nextCycleAlignedDay.add(Calendar.DATE, cycleDays);
        }

        return nextCycleAlignedDay.getTimeInMillis();
    }

    /**
     * Same roll-forward as nextStartMillis, anchored on the ovulation date and START_HOUR2.
     */
    public static long nextOvulationMillis() {

        Calendar calendar = PeriodCalendar.getOvulationDate();

        // Set for the evening before ovulation.
        calendar.add(Calendar.DATE, -1);
        calendar.set(Calendar.HOUR_OF_DAY, START_HOUR2);
        calendar.set(Calendar.MINUTE, START_MINUTE);


        Calendar cal = Calendar.getInstance();
        while (cal.after(calendar)) {
            final int cycleDays = AppSettings.getCycleDays();
            calendar.add(Calendar.DATE, cycleDays);
        }

        return calendar.getTimeInMillis();
    }

    /**
     * Rebuilding a PendingIntent with the same action and request code matches the one already
     * scheduled, so that alarm can be cancelled without keeping a reference. The daily and noon
     * alarms are not touched.
     */
    public static void cancelAll(Context context) {
        AlarmHelper.cancelAlarm(context, buildPendingIntent(context, ACTION_PERIOD_START));
        AlarmHelper.cancelAlarm(context, buildPendingIntent(context, ACTION_PERIOD_END));
        AlarmHelper.cancelAlarm(context, buildPendingIntent(context, ACTION_OVULATION));
    }

    /**
     * FLAG_UPDATE_CURRENT reuses a matching PendingIntent. Because the request code is fixed, two
     * calls with the same action return the same alarm target, so scheduling again replaces the
     * earlier alarm instead of adding a second one.
     */
    public static PendingIntent buildPendingIntent(@NonNull Context context, String alarmActionType) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction(alarmActionType);
        return PendingIntent.getBroadcast(context, BROADCAST_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT
        );
    }

    /**
     * Returns 0 to 2 at random only for the three language codes tested here; every other language
     * gets 1.
     */
    private static int pickRandomIndex() {
        int generatedNumber = new Random().nextInt(3);
        String currentLang = LocaleDeviceInfo.getLanguage();
        boolean isSpecialRegion = StringDecoder.decryptString("").equals(currentLang) || StringDecoder.decryptString("").equals(currentLang) || StringDecoder.decryptString("").equals(currentLang);

        if (!isSpecialRegion) {
            generatedNumber = 1;
        }

        return generatedNumber;
    }

    /**
     * Same three-language test as pickRandomIndex; it decides in getNotificationTexts whether
     * remote content is shown.
     */
    private static boolean isSpecialRegion() {
        String currentLang = LocaleDeviceInfo.getLanguage();
        return StringDecoder.decryptString("").equals(currentLang)
                || StringDecoder.decryptString("").equals(currentLang)
                || StringDecoder.decryptString("").equals(currentLang);
    }

    /**
     * Returns an empty string for a null context; otherwise it adds a prefix to contentText, using
     * the female2 resource plus the name when the logged-in user has a non-empty name, and female1
     * otherwise.
     */
    private static String buildTitle(Context context, String contentText) {
        if (context == null) {
            return "";
        }
        UserSession user = LoginManager.getInstance().getUser();
        UserInfo info = null;
        if (user != null) {
            info = user.getDetailUserInfo();
        }

        String female1 = context.getString(R.string.fh);
        String female2 = context.getString(R.string.fg);



        // A missing session, missing details or an empty name all lead to the generic prefix.
        if (info != null && !TextUtils.isEmpty(info.getName())) {
            contentText = StringDecoder.decryptString("") + female2 + " " + info.getName() + StringDecoder.decryptString("") + contentText;
        }else{
            contentText = StringDecoder.decryptString("") + female1 + StringDecoder.decryptString("") + contentText;
        }


        return contentText;
    }

    /**
     * Chooses a resource by status, then by tp (1, 2, or any other value), then by is1, which
     * picks the first or second string of the pair. An empty or unrecognised status gives "".
     */
    private static String getTypeText(Context context, String status, int tp, boolean is1) {
        if (context == null) {
            return "";
        } else if (!TextUtils.isEmpty(status)) {
            String abbrev = "";
            if (status.equals(ACTION_PERIOD_START)) {
                if (tp == 1) {
                    abbrev = is1 ? context.getString(R.string.os) : context.getString(R.string.oe);
                } else if (tp == 2) {
                    abbrev = is1 ? context.getString(R.string.ot) : context.getString(R.string.of);
                } else {
                    abbrev = is1 ? context.getString(R.string.ou) : context.getString(R.string.og);
                }
            } else if (status.equals(ACTION_PERIOD_END)) {
                if (tp == 1) {
                    abbrev = is1 ? context.getString(R.string.oo) : context.getString(R.string.oa);
                } else if (tp == 2) {
                    abbrev = is1 ? context.getString(R.string.op) : context.getString(R.string.ob);
                } else {
                    abbrev = is1 ? context.getString(R.string.oq) : context.getString(R.string.oc);
                }
            } else if (status.equals(ACTION_OVULATION)) {
                if (tp == 1) {
                    abbrev = is1 ? context.getString(R.string.oi) : context.getString(R.string.o7);
                } else if (tp == 2) {
                    abbrev = is1 ? context.getString(R.string.oj) : context.getString(R.string.o8);
                } else {
                    abbrev = is1 ? context.getString(R.string.ol) : context.getString(R.string.o9);
                }
            }
            return abbrev;
        }
        return "";
    }

    /**
     * Reads two extras and checks the first against four values. Three of them log the tap and may
     * open the main screen; the KEY_TEXT match only logs. The result is true only when
     * MainActivity was started.
     */
    public static boolean handleNotificationClick(Bundle bundle, Context context) {
        if (bundle == null || context == null) {
            return false;
        }
        String text = bundle.getString(StringDecoder.decryptString(""));
        String target = bundle.getString(StringDecoder.decryptString(""));
        // A missing first extra skips all handling and returns false; the second extra is passed
        // only as the logged message and may be null.
        if (text != null) {
            if (text.equals(StringDecoder.decryptString(""))) {
                logEventWithMessage(StringDecoder.decryptString(""), StringDecoder.decryptString(""), target);
                return openMainIfNeeded(context);
            } else if (text.equals(StringDecoder.decryptString(""))) {
                logEventWithMessage(StringDecoder.decryptString(""), StringDecoder.decryptString(""), target);
                return openMainIfNeeded(context);
            } else if (text.equals(StringDecoder.decryptString(""))) {
                logEventWithMessage(StringDecoder.decryptString(""), StringDecoder.decryptString(""), target);
                return openMainIfNeeded(context);
            } else if (text.equals(KEY_TEXT)) {
                logEventWithMessage(StringDecoder.decryptString(""), StringDecoder.decryptString(""), target);
            }
        }

        return false;
    }

    /**
     * Opens the main screen on a fixed tab only when the stored locale id is 2; otherwise nothing
     * is started and false is returned.
     */
    private static boolean openMainIfNeeded(Context context) {
        int localeId = AppSettings.getLocaleId();
        if (2 == localeId) {
            MainActivity.startWithTab(context, StringDecoder.decryptString(""), false);
            return true;
        }
        return false;
    }

    /**
     * Returns null for a null context, an empty action, or a missing bundle. Two language codes
     * get their own bundle, and every other language falls back to the English set.
     */
    private static NotificationContent pickContent(Context context, String alarmActionType) {
        if (context == null || TextUtils.isEmpty(alarmActionType) || textBundle == null) {
            return null;
        }
        Random random = new Random();
        String languageCode = LocaleDeviceInfo.getLanguage();
        LanguageConfig langSettings = null;
        if (languageCode.equals(StringDecoder.decryptString(""))) {
            langSettings = textBundle.es;
        } else if (languageCode.equals(StringDecoder.decryptString(""))) {
            langSettings = textBundle.pt;
        } else {
            langSettings = textBundle.en;
        }
        if (langSettings == null) {
            return null;
        }
        int typeIndex;
        // ACTION_REPORT maps to index 3, which checks only the report list; unknown actions get -1
        // and return null.
        if (alarmActionType.equals(ACTION_PERIOD_START)) {
            typeIndex = 0;
        } else if (alarmActionType.equals(ACTION_PERIOD_END)) {
            typeIndex = 1;
        } else if (alarmActionType.equals(ACTION_OVULATION)) {
            typeIndex = 2;
        } else if (alarmActionType.equals(ACTION_REPORT)) {
            typeIndex = 3;
        } else {
            typeIndex = -1;
        }
        // An empty list falls through to the next content type.
        switch (typeIndex) {
            // Example: for period start with an empty period_start list and three period_end
            // items, one of those period_end items is returned at random.
            case 0:
                if (langSettings.period_start != null && !langSettings.period_start.isEmpty()) {
                    return langSettings.period_start.get(random.nextInt(langSettings.period_start.size()));
                }
            case 1:
                if (langSettings.period_end != null && !langSettings.period_end.isEmpty()) {
                    return langSettings.period_end.get(random.nextInt(langSettings.period_end.size()));
                }
            case 2:
                if (langSettings.ovulation != null && !langSettings.ovulation.isEmpty()) {
                    return langSettings.ovulation.get(random.nextInt(langSettings.ovulation.size()));
                }
            case 3:
                if (langSettings.report != null && !langSettings.report.isEmpty()) {
                    return langSettings.report.get(random.nextInt(langSettings.report.size()));
                }
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Posts nothing when the reminder scheduler reports reminders are off. After posting, it asks
     * that scheduler for the next reminder, so each shown reminder sets up the following one.
     */
    public static void showRemindNotification(Context context) {
        if (context == null || context.getResources() == null) {
            return;
        }
        if (!ReminderScheduler.getInstance().isReminderEnabled()) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(NotificationScheduler.ACTION_REMIND_INTENT);
        intent.setPackage(context.getPackageName());
        // 推送通道
        String channelId = NotificationScheduler.CHANNEL_REMIND;
        // The tap intent is a broadcast with ACTION_REMIND_INTENT that is limited to this package.
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The service is looked up by name and cast; a null result skips channel creation and
        // posting but still leads to the reminder being rescheduled.
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(StringDecoder.decryptString(""));
        // android 8.0以上需要设置对应的channel id
        //创建NotificationChannel
        NotificationCompat.Builder notification;
        // Creating a channel that already exists with the same id is accepted by the platform, so
        // doing this on every post is harmless; below 8.0 the channel id is carried but not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
            notification = new NotificationCompat.Builder(context, channelId);
        } else {
            notification = new NotificationCompat.Builder(context, channelId);
        }

        // The custom layout shows the profile's remind text, or a default string when it is null,
        // plus the remind time when present; with no profile the layout keeps its own default
        // text.
        PillReminderSettings pillSettings = AppPrefs.getProfile();
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.kq);
        if (pillSettings != null) {
            contentView.setTextViewText(R.id.a87, pillSettings.getRemindText() != null ? pillSettings.getRemindText() : context.getString(R.string.wd));
            if (pillSettings.getRemindTime() != null) {
                contentView.setTextViewText(R.id.a85, pillSettings.getRemindTime());
            }
        }

        // From API 16 the same view is used for both collapsed and expanded forms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification.setCustomBigContentView(contentView);
            notification.setCustomContentView(contentView);
        } else {
            notification.setCustomContentView(contentView);
        }

        notification.setSmallIcon(R.mipmap.u)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true) // 设置自动取消
                .build();

        // The tracking event is sent only when the notification is actually posted.
        if (mNotificationManager != null) {
            logCycleStatus(StringDecoder.decryptString(""), StringDecoder.decryptString(""));
            mNotificationManager.notify(NotificationScheduler.NOTIFY_ID, notification.build());
        }


        ReminderScheduler.getInstance().scheduleReminder();

    }

    /**
     * Concatenates both lists, skipping a null one, and sorts newest first by createTime. Example:
     * times 5 and 9 plus 7 give 9, 7, 5. Collections.sort is stable, so equal times keep their
     * input order, and the lists passed in are not changed.
     */
    public static List<NotificationItem> mergeSortedRecords(List<NotificationItem> list1, List<NotificationItem> list2) {
        List<NotificationItem> rst = new ArrayList<>();
        if (list1 != null) {
            rst.addAll(list1);
        }
        if (list2 != null) {
            rst.addAll(list2);
        }

        Collections.sort(rst, (o1, o2) -> {
            if (o2.createTime < o1.createTime) {
                return -1;
            } else if (o2.createTime == o1.createTime) {
                return 0;
            } else {
                return 1;
            }
        });
        return rst;
    }

    /**
     * Posts only when the VIP flag is set and the user allows notifications. It uses NOTIFY_ID
     * 2003, so it replaces a showing reminder notification.
     */
    public static void showMorningNotification(Context context) {
        if (context == null || context.getResources() == null) {
            return;
        }
        if (!AppPrefs.isVipFlag()) {
            return;
        }
        if (!NotificationHelper.isNotificationEnabled(context)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(NotificationScheduler.ACTION_NOTIFY_MORNING);
        intent.setPackage(context.getPackageName());
        // 推送通道
        String channelId = NotificationScheduler.CHANNEL_NOTICE;
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(StringDecoder.decryptString(""));
        // android 8.0以上需要设置对应的channel id
        //创建NotificationChannel
        NotificationCompat.Builder mNotifyBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
            mNotifyBuilder = new NotificationCompat.Builder(context, channelId);
        } else {
            mNotifyBuilder = new NotificationCompat.Builder(context, channelId);
        }

        mNotifyBuilder.setSmallIcon(R.mipmap.u)
                .setContentIntent(pendingIntent)
                .setContentTitle(context.getString(R.string.o6))
                .setContentText(context.getString(R.string.o5))
                .setAutoCancel(true) // 设置自动取消
                .build();

        if (mNotificationManager != null) {
            logCycleStatus(StringDecoder.decryptString(""), StringDecoder.decryptString(""));
            mNotificationManager.notify(NotificationScheduler.NOTIFY_ID, mNotifyBuilder.build());
        }


    }

    /**
     * Requires a stored notify flag and enabled notifications. It posts under id 2005, so it never
     * replaces the other notifications here, and then always sets the noon alarm.
     */
    public static void showCloseNotification(Context context) {
        if (context == null || context.getResources() == null) {
            return;
        }
        if (!AppPrefs.isNotifyFlag(StringDecoder.decryptString(""))) {
            return;
        }
        if (!NotificationHelper.isNotificationEnabled(context)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(NotificationScheduler.ACTION_NOTIFY_CLOSE);
        intent.setPackage(context.getPackageName());
        // 推送通道
        String channelId = NotificationScheduler.CHANNEL_OVULATION;
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(StringDecoder.decryptString(""));
        // android 8.0以上需要设置对应的channel id
        //创建NotificationChannel
        NotificationCompat.Builder mNotifyBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
            mNotifyBuilder = new NotificationCompat.Builder(context, channelId);
        } else {
            mNotifyBuilder = new NotificationCompat.Builder(context, channelId);
        }


        mNotifyBuilder.setSmallIcon(R.mipmap.u)
                .setContentIntent(pendingIntent)
                .setContentTitle(context.getString(R.string.o4))
                .setContentText(context.getString(R.string.o3))
                .setAutoCancel(true) // 设置自动取消
                .build();

        if (mNotificationManager != null) {
            mNotificationManager.notify(NotificationScheduler.CLEAR_NOTIFY_ID, mNotifyBuilder.build());
        }

        // Runs even when no manager was available to post.
        scheduleNoonReminder();
    }

    /**
     * 在下一个 17:30 触发每日提醒
     */
    public static void scheduleEveningReminder() {
        // Logs before scheduling, uses the application context from AppContext, and rebuilds the
        // ACTION_DAILY_REMIND target so a repeat call replaces the pending alarm.
        logEventWithMessage(StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""));

        PendingIntent pi = buildPendingIntent(AppContext.getContext(), ACTION_DAILY_REMIND);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 17);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The move to tomorrow happens only when the time is strictly earlier than now: at 18:00
        // the alarm goes to tomorrow's 17:30, while exactly 17:30:00.000 stays today.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.DATE, 1);
        }
        AlarmHelper.setAlarm(AppContext.getContext(), calendar.getTimeInMillis(), pi);
    }

    /**
     * 在下一个 12:00 触发提醒
     */
    public static void scheduleNoonReminder() {


        // Uses the ACTION_NOON target, so calling again replaces rather than duplicates the
        // pending alarm.
        PendingIntent pi = buildPendingIntent(AppContext.getContext(), ACTION_NOON);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // At 12:05 the alarm moves to tomorrow's noon; before noon it stays today.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.DATE, 1);
        }
        AlarmHelper.setAlarm(AppContext.getContext(), calendar.getTimeInMillis(), pi);
    }

    /**
     * Works for any action previously scheduled through buildPendingIntent, since the rebuilt
     * intent matches on action and the fixed request code.
     */
    public static void cancelAlarmFor(String action) {
        PendingIntent startAlarmIntent = buildPendingIntent(AppContext.getContext(), action);
        AlarmHelper.cancelAlarm(AppContext.getContext(), startAlarmIntent);
    }

    /**
     * SOURCE retention means the annotation is dropped at compile time and cannot be seen through
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Marker {}
}
