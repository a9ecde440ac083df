/*
 * Keeps the app's persisted settings, one-time flags, counters, cached JSON and day-based
 * timestamps, mostly as static getter/setter pairs that read or write one key of the shared store
 * returned by Group.getInstance(). Most key names come from StringCrypto.decryptString when the
 * class is initialized; a few are plain literals, and some methods take caller-supplied keys or
 * build keys by appending an id, type, suffix or language to a prefix. Every read passes a default
 * to Group.get, so an unset key yields that default rather than failing. Several timestamp helpers
 * turn stored milliseconds into a Calendar and ask DateUtil whether it falls on today or on the
 * same day as another instant. Richer objects are stored as JSON text through Gson, JsonUtils or
 * JsonUtils3.
 */
package app.download.ipc;

import android.text.TextUtils;

import com.drarivel.gbmx_community.api.bean.DisclaimerBean;
import com.drarivel.gbmx_community.api.bean.TopicsInterestBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * All members are static and there is no instance state, so the Group store is the only state
 * callers share through this class.
 */
public class AppPrefs {

    /**
     * Key for the notifications switch; isNotificationsEnabled passes true as the default, so a
     * fresh install reports notifications on until false is stored.
     */
    public static final String notificationsEnabled = StringCrypto.decryptString("");

    public static void setNotificationsEnabled(boolean value) {
        Group.getInstance().put(notificationsEnabled, value);
    }
    public static boolean isNotificationsEnabled() {
        // Defaults to true, as isSoundEnabled does for the sound switch.
        return Group.getInstance().get(notificationsEnabled, true);
    }

    public static final String soundEnabled = StringCrypto.decryptString("");

    public static void setSoundEnabled(boolean value) {
        Group.getInstance().put(soundEnabled, value);
    }
    public static boolean isSoundEnabled() {
        return Group.getInstance().get(soundEnabled, true);
    }
    public static final String dialogCount = StringCrypto.decryptString("");

    public static void setDialogCount(int val) {
        Group.getInstance().put(dialogCount, val);
    }

    public static int getDialogCount() {
        // Passes 0 as the default, so a count that was never written reads as zero.
        return Group.getInstance().get(dialogCount, 0);
    }


    public static final String launchCount = StringCrypto.decryptString("");

    /**
     * Increment the count of launch.
     */
    public static void incrementLaunchCount() {
        // Reads through getLaunchCount, so the first call on a fresh install stores 0 + 1 = 1. The
        // read and the write are two separate store calls.
        Group.getInstance().put(launchCount, getLaunchCount() + 1);
    }

    public static Integer getLaunchCount() {

        return Group.getInstance().get(launchCount, 0);
    }

    public static final String premiumFlag = StringCrypto.decryptString("");


    public static Boolean getPremiumFlag() {
        // Passes false as the default, so premium reads as off until setPremiumFlag stores a
        // value.
        return Group.getInstance().get(premiumFlag, false);
    }

    public static void setPremiumFlag(Boolean entitlementActive) {
        // Stores the boxed Boolean exactly as given.
        Group.getInstance().put(premiumFlag, entitlementActive);
    }

public static final String autoRenewFlag = StringCrypto.decryptString("");


    public static Boolean getAutoRenewFlag() {
        return Group.getInstance().get(autoRenewFlag, false);
    }

    public static void setAutoRenewFlag(Boolean entitlementActive) {
        Group.getInstance().put(autoRenewFlag, entitlementActive);
    }

    public static final String lastSyncTime = StringCrypto.decryptString("");


    public static void setLastSyncTime(Long value) {
        Group.getInstance().put(lastSyncTime, value);
    }

    public static Long getLastSyncTime() {
        // The default is one day (86,400,000 ms) before DateUtil's start of today. When today
        // starts at T, an unset sync time reads as T − 86,400,000, normally the start of
        // yesterday, so anything comparing against it sees the last sync as yesterday.
        return Group.getInstance().get(lastSyncTime, Long.valueOf(DateUtil.getTodayStart().getTimeInMillis() - 86400000L));
    }

    public static final String lastCheckTime = StringCrypto.decryptString("");


    public static void setLastCheckTime(Long value) {
        Group.getInstance().put(lastCheckTime, value);
    }

    public static Long getLastCheckTime() {
        // Uses the same start-of-yesterday default as getLastSyncTime, recomputed from the clock
        // on every call.
        return Group.getInstance().get(lastCheckTime, Long.valueOf(DateUtil.getTodayStart().getTimeInMillis() - 86400000L));
    }

    public static final String lastUpdateTime = StringCrypto.decryptString("");


    public static void setLastUpdateTime(Long value) {
        Group.getInstance().put(lastUpdateTime, value);
    }

    public static Long getLastUpdateTime() {
        // Same start-of-yesterday default, computed from DateUtil.getTodayStart at the moment of
        // the call.
        return Group.getInstance().get(lastUpdateTime, Long.valueOf(DateUtil.getTodayStart().getTimeInMillis() - 86400000L));
    }

    public static final String lastSettleTime = StringCrypto.decryptString("");


    public static void setLastSettleTime(Long value) {
        Group.getInstance().put(lastSettleTime, value);
    }

    public static Long getLastSettleTime() {
        // Same start-of-yesterday default as the other last-time getters.
        return Group.getInstance().get(lastSettleTime, Long.valueOf(DateUtil.getTodayStart().getTimeInMillis() - 86400000L));
    }
    public static final String introShown = StringCrypto.decryptString("");


    public static boolean isIntroShown() {
        // Unlike most flags here this reads true when never written. resetIntroShown is the only
        // method in this class that stores false under this key.
        return Group.getInstance().get(introShown, true);
    }
    public static void resetIntroShown() {
        Group.getInstance().put(introShown, false);
    }
    public static final String rateShown = StringCrypto.decryptString("");


    public static boolean isRateShown() {
        // Defaults to false until markRateShown has stored a value.
        return Group.getInstance().get(rateShown, false);
    }

    public static void markRateShown(boolean value) {
        Group.getInstance().put(rateShown, true);
    }
    public static final String versionCode = StringCrypto.decryptString("");
    public static final String installTime = StringCrypto.decryptString("");
    public static final String lastOpenTime = StringCrypto.decryptString("");


    public static int getVersionCode() {
        // Returns 0 when no version code was stored, so any real version compares as newer than an
        // unset one.
        return Group.getInstance().get(versionCode, 0);
    }

    public static void setVersionCode(int version) {
        Group.getInstance().put(versionCode, version);
    }


    public static long getInstallTime() {
        // Until setInstallTime has run, the default is System.currentTimeMillis() evaluated at
        // each call, so repeated reads on a fresh install return different, current values.
        return Group.getInstance().get(installTime, Long.valueOf(System.currentTimeMillis()));
    }

    public static void setInstallTime(long time) {
        Group.getInstance().put(installTime, Long.valueOf(time));
    }


    public static long getLastOpenTime() {
        // Returns 0 when no open time has been stored.
        return Group.getInstance().get(lastOpenTime, Long.valueOf(0L));
    }

    public static void setLastOpenTime(long time) {
        Group.getInstance().put(lastOpenTime, Long.valueOf(time));
    }
    public static final String tutorialShown = StringCrypto.decryptString("");

    public static void setTutorialShown(boolean flag) {
        Group.getInstance().put(tutorialShown, flag);
    }

    public static boolean isTutorialShown() {
        // Defaults to true, like isGuideShown and isDailyFlag, so these read as set until a caller
        // explicitly stores false.
        return Group.getInstance().get(tutorialShown, true);
    }
    public static final String guideShown = StringCrypto.decryptString("");

    public static void setGuideShown(boolean flag) {
        Group.getInstance().put(guideShown, flag);
    }

    public static boolean isGuideShown() {
        return Group.getInstance().get(guideShown, true);
    }
    public static final String dailyFlag = StringCrypto.decryptString("");

    public static void setDailyFlag(boolean flag) {
        Group.getInstance().put(dailyFlag, flag);
    }
    public static boolean isDailyFlag() {
        return Group.getInstance().get(dailyFlag, true);
    }
    public static final String userToken = StringCrypto.decryptString("");

    public static void setUserToken(String token) {
        // Stores the token text as given under the user token key.
        Group.getInstance().put(userToken, token);
    }

    public static String getUserToken() {
        return Group.getInstance().get(userToken, StringCrypto.decryptString(""));
    }
    public static final String userName = StringCrypto.decryptString("");

    public static void setUserName(String name) {
        Group.getInstance().put(userName, name);
    }

    public static String getUserName() {
        return Group.getInstance().get(userName, StringCrypto.decryptString(""));
    }

    public static final String debugMode = StringCrypto.decryptString("");

    public static void setDebugMode(boolean flag) {
        Group.getInstance().put(debugMode, flag);
    }
    public static boolean isDebugMode() {
        // Defaults to false, so debug mode is off unless setDebugMode(true) was stored.
        return Group.getInstance().get(debugMode, false);
    }
    public static final String logEnabled = StringCrypto.decryptString("");

    public static void setLogEnabled(boolean flag) {
        Group.getInstance().put(logEnabled, flag);
    }
    public static final String dayTimePrefix = StringCrypto.decryptString("");


    public static void setDayTime(int dayId, long time) {
        Group.getInstance().put(weekTimePrefix + dayId, Long.valueOf(time));
    }

    public static long getDayTime(int dayId) {
        return Group.getInstance().get(weekTimePrefix + dayId, Long.valueOf(1483200000000L));
    }

    public static boolean isDayTimeToday(int dayId) {
        // Goes through getDayTime, so it uses the same key and the same fixed default timestamp.
        // DateUtil.isTodayCalendar then decides whether that instant falls on the current day.
        long stamp = getDayTime(dayId);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(stamp);
        return DateUtil.isTodayCalendar(cal);
    }

    public static final String dayStampMarker = StringCrypto.decryptString("");

    public static final String dailyCounterMarker = StringCrypto.decryptString("");

    public static final String sessionCountMarker = StringCrypto.decryptString("");

    public static final String sessionResetMarker = StringCrypto.decryptString("");

    public static final String weekTimePrefix = StringCrypto.decryptString("");


    public static void setWeekTime(int weekId, long time) {
        Group.getInstance().put(monthTimePrefix + weekId, Long.valueOf(time));
    }

    public static long getWeekTime(int weekId) {
        return Group.getInstance().get(monthTimePrefix + weekId, Long.valueOf(1483200000000L));
    }

    public static boolean isWeekTimeToday(int weekId) {
        // Same shape as isDayTimeToday, but the stamp comes from getWeekTime for the given week
        // id.
        long time = getWeekTime(weekId);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return DateUtil.isTodayCalendar(cal);
    }

    public static final String monthTimePrefix = StringCrypto.decryptString("");

    public static final String sessionCount = StringCrypto.decryptString("");

    public static int getSessionCount() {
        // Returns 0 when the session counter was never written or was just reset.
        return Group.getInstance().get(sessionCount, 0);
    }

    /**
     * Increment the count of run.
     */
    public static void incrementSessionCount() {
        // Starts from getSessionCount, so a never-written counter becomes 1 on the first call.
        int count = getSessionCount();
        Group.getInstance().put(sessionCount, count + 1);
    }

    public static void resetSessionCount() {
        // Writes 0 rather than removing the key, which getSessionCount reads the same as never
        // written.
        Group.getInstance().put(sessionCount, 0);
    }

    public static final String weekStampMarker = StringCrypto.decryptString("");


    public static void setMonthTime(int monthId, long time) {
        Group.getInstance().put(weekStampMarker + monthId, Long.valueOf(time));
    }

    public static boolean isMonthTimeToday(int monthId) {
        // Reads the stamp directly instead of through a getter, with the same fixed default
        // timestamp that the other day checks pass.
        long stamp = Group.getInstance().get(weekStampMarker + monthId, Long.valueOf(1483200000000L));
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(stamp);
        return DateUtil.isTodayCalendar(cal);
    }

    public static final String recordList = StringCrypto.decryptString("");


    public static void addRecord(String spec, String counts, String goal) {
        // Records are kept as one concatenated string. Each entry is spec, counts and goal joined
        // by separator strings and closed by a terminator string, and entries are appended in call
        // order.
        String records = Group.getInstance().get(recordList, "");
        String txt = spec + StringCrypto.decryptString("") + counts + StringCrypto.decryptString("") + goal + StringCrypto.decryptString("");
        // The duplicate check is a substring search over the whole stored text. Adding the same
        // spec, counts and goal twice leaves a single entry, and the second call only logs the
        // entry through AppContext.log.
        if (!records.contains(txt)) {
            String newVal = records + txt;
            Group.getInstance().put(recordList, newVal);
        } else {
            AppContext.log(StringCrypto.decryptString("") + txt);
        }
    }

    public static void removeRecord(String spec, String counts, String goal) {
        String records = Group.getInstance().get(recordList, "");
        String newVal;
        // The guard tests only that spec occurs somewhere in the text. The replace then removes
        // every occurrence of the full spec-counts-goal entry, and leaves the text unchanged when
        // that exact entry is absent.
        if (!TextUtils.isEmpty(records) && records.contains(spec)) {
            newVal = records.replace(spec + StringCrypto.decryptString("") + counts + StringCrypto.decryptString("") + goal + StringCrypto.decryptString(""), "");
        } else {
            newVal = records;
        }
        // Written back on every path, including when nothing was removed.
        Group.getInstance().put(recordList, newVal);
    }

    public static String[] getRecordList() {
        String records = Group.getInstance().get(recordList, "");
        // Splits the concatenated text on a separator string. An unset or empty list yields null
        // rather than an empty array, so callers must check for null.
        return !TextUtils.isEmpty(records) ? records.split(StringCrypto.decryptString("")) : null;
    }
    public static final String vipFlag = StringCrypto.decryptString("");

    public static void setVipFlag(boolean flag) {
        Group.getInstance().put(vipFlag, flag);
    }
    public static boolean isVipFlag() {
        // Defaults to false, so VIP reads as off until setVipFlag(true) has been stored.
        return Group.getInstance().get(vipFlag, false);
    }
    public static final String bannerShown = StringCrypto.decryptString("");

    public static void setBannerShown(boolean flag) {
        Group.getInstance().put(bannerShown, flag);
    }
    public static boolean isBannerShown() {
        return Group.getInstance().get(bannerShown, false);
    }
    public static final String splashShown = StringCrypto.decryptString("");

    public static void setSplashShown(boolean flag) {
        Group.getInstance().put(splashShown, flag);
    }

    public static boolean isSplashShown() {
        return Group.getInstance().get(splashShown, false);
    }

    public static final String refreshInterval = StringCrypto.decryptString("");

    public static void setRefreshInterval(long interval) {
        Group.getInstance().put(refreshInterval, Long.valueOf(interval));
    }

    public static long getRefreshInterval() {
        // Returns 120 when no interval has been stored.
        return Group.getInstance().get(refreshInterval, Long.valueOf(120L));
    }

    public static final String lastAccount = StringCrypto.decryptString("");


    public static void setLastAccount(String value) {
        Group.getInstance().put(lastAccount, value);
    }

    public static String getLastAccount() {
        // Returns an empty string when no account has been stored.
        return Group.getInstance().get(lastAccount, "");
    }

    public static final String lastPurchaseTime = StringCrypto.decryptString("");

    public static final String offlineFlag = StringCrypto.decryptString("");

    public static boolean isOfflineFlag() {
        return Group.getInstance().get(offlineFlag, false);
    }

    public static void setOfflineFlag(boolean value) {
        Group.getInstance().put(offlineFlag, value);
    }

    public static final String preloadFlag = StringCrypto.decryptString("");

    public static boolean isPreloadFlag() {
        return Group.getInstance().get(preloadFlag, false);
    }

    public static void setPreloadFlag(boolean value) {
        Group.getInstance().put(preloadFlag, value);
    }
    public static final String localeTag = StringCrypto.decryptString("");

    public static void setLocaleTag(String tag) {
        Group.getInstance().put(localeTag, tag);
    }
    public static String getLocaleTag() {
        return Group.getInstance().get(localeTag, "");
    }


    public static void recordLastPurchaseTime(long currentTime) {

        // When no purchase time was stored, the fixed default timestamp is used as the previous
        // stamp.
        long lastTime = Group.getInstance().get(lastPurchaseTime, Long.valueOf(1483200000000L));
        Calendar lastCal = Calendar.getInstance();
        lastCal.setTimeInMillis(lastTime);

        Calendar curCal = Calendar.getInstance();
        curCal.setTimeInMillis(currentTime);


        // The stored time changes only when DateUtil.isAfterDay(last, current) holds. Otherwise
        // the earlier stamp is kept.
        if (DateUtil.isAfterDay(lastCal, curCal)) {
            Group.getInstance().put(lastPurchaseTime, Long.valueOf(currentTime));
        }
    }
    public static boolean isPurchasedToday() {

        // Compares DateUtil's current calendar with the stored purchase stamp through
        // DateUtil.isSameDay.
        Calendar curCal = DateUtil.getCurrentCalendar();

        long lastTime = Group.getInstance().get(lastPurchaseTime, Long.valueOf(1483200000000L));
        Calendar lastCal = Calendar.getInstance();
        lastCal.setTimeInMillis(lastTime);

        return DateUtil.isSameDay(curCal, lastCal);
    }

    // --------------------- date time function

    public static void setTimestamp(String entityId, long timestamp) {
        // The entity id is used as the key with no prefix, so it shares one namespace with all
        // other keys in the store. getCounter appends a suffix, so a timestamp and a counter for
        // the same id do not overwrite each other.
        Group.getInstance().put(entityId, Long.valueOf(timestamp));
    }

    public static boolean isTimestampToday(String entityId) {

        // An id with no stored stamp falls back to the fixed default timestamp before the today
        // check.
        long stamp = Group.getInstance().get(entityId, Long.valueOf(1483200000000L));
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(stamp);

        return DateUtil.isTodayCalendar(cal);
    }

    public static int getCounter(String entityId) {
        // Counter key is the entity id plus a fixed suffix. It reads 0 when the counter was never
        // incremented or was reset.
        return Group.getInstance().get(entityId + StringCrypto.decryptString(""), 0);
    }

    public static void incrementCounter(String entityId) {
        int oldval = getCounter(entityId);
        // Two store calls, read then write: a counter at 3 becomes 4.
        Group.getInstance().put(entityId + StringCrypto.decryptString(""), oldval + 1);
    }

    public static void resetCounter(String entityId) {
        Group.getInstance().put(entityId + StringCrypto.decryptString(""), 0);
    }

    public static final String openFlag = StringCrypto.decryptString("");
    public static final String secondOpenFlag = StringCrypto.decryptString("");

    public static boolean getOpenFlag(boolean first) {
        // The boolean picks one of two independent keys: true reads openFlag, false reads
        // secondOpenFlag, and both default to false.
        if (first) {
            return Group.getInstance().get(openFlag, false);
        } else {
            return Group.getInstance().get(secondOpenFlag, false);
        }
    }

    public static void setOpenFlag(boolean first) {
        // Only ever writes true, so neither flag can be cleared through this method.
        if (first) {
            Group.getInstance().put(openFlag, true);
        } else {
            Group.getInstance().put(secondOpenFlag, true);
        }
    }

    public static final String remoteConfig = StringCrypto.decryptString("");

    public static void setRemoteConfig(String config) {
        Group.getInstance().put(remoteConfig, config);
    }
    public static String getRemoteConfig() {
        // Returns an empty string when no remote config text has been stored. The text is returned
        // without parsing.
        return Group.getInstance().get(remoteConfig, "");
    }

    public static final String deviceKey = StringCrypto.decryptString("");

    public static String getDeviceKey() {
        // When no key was stored, the current device model from SystemInfoUtil is returned
        // instead. The default argument is evaluated on every call.
        return Group.getInstance().get(deviceKey, SystemInfoUtil.getDeviceModel());
    }

    public static void setDeviceKey(String key) {
        Group.getInstance().put(deviceKey, key);
    }


    public static final String notifyFlag = StringCrypto.decryptString("");

    public static void setNotifyFlag(boolean flag) {
        Group.getInstance().put(notifyFlag, flag);
    }
    public static boolean isNotifyFlag() {
        // Global switch, on by default. It is stored under a different key from the per-kind
        // values read by the overload below.
        return Group.getInstance().get(notifyFlag, true);
    }

    /** Whether notifications of the given kind are on (on unless switched off). */
    public static boolean isNotifyFlag(String type) {
        // Each kind's key is notifyFlag with the type appended, so every kind defaults to true on
        // its own, independent of the global switch.
        return Group.getInstance().get(notifyFlag + type, true);
    }

    /**
     * A format pattern that receives the date text from DateUtil.formatMillis. If it held no
     * placeholder, String.format would ignore the argument and every day would map to the same
     * key.
     */
    public static final String dailyKeyFormat = StringCrypto.decryptString("");

    public static boolean isDailyRecorded(long time) {

        // Builds one key per calendar day by formatting the date text of time into dailyKeyFormat,
        // then checks that the stored millis fall on the same day as time. An unset day yields 0,
        // which only matches a time on the epoch's own day.
        long lastTime = Group.getInstance().get(String.format(dailyKeyFormat,DateUtil.formatMillis(time)), Long.valueOf(0L));
        return DateUtil.isSameDayMillis(time, lastTime);
    }

    public static void markDailyRecorded(long timeInMillis) {
        // Stores the full millis under that day's key, so a later isDailyRecorded with another
        // time on the same day finds it.
        Group.getInstance().put(String.format(dailyKeyFormat,DateUtil.formatMillis(timeInMillis)), Long.valueOf(timeInMillis));
    }


    public static final String loginAttempts = StringCrypto.decryptString("");

    public static void incrementLoginAttempts() {
        // The counter stops rising once it exceeds 1. From 0 one call stores 1, a second stores 2,
        // and any further call returns at this check, so the stored value is at most 2.
        if (getLoginAttempts() > 1) {
            return;
        }
        Group.getInstance().put(loginAttempts, getLoginAttempts() + 1);
    }
    private static int getLoginAttempts() {

        // Private so that callers go through incrementLoginAttempts and isSingleLoginAttempt,
        // which keep the count within 0 to 2.
        return Group.getInstance().get(loginAttempts, 0);
    }
    public static boolean isSingleLoginAttempt() {
        // True only while the stored count is exactly 1, that is, after one incrementLoginAttempts
        // from zero. A second call moves it to 2, and no method here lowers it again.
        return getLoginAttempts() == 1;
    }

    public static final String lastActiveTime = StringCrypto.decryptString("");

    public static void setLastActiveStartOfDay() {
        long tomorrowStart = DateUtil.getTomorrowStart().getTimeInMillis();
        Group.getInstance().put(lastActiveTime, Long.valueOf(tomorrowStart));
    }

    public static void setLastActiveNow() {
        long todayStart = DateUtil.getTodayStart().getTimeInMillis();
        Group.getInstance().put(lastActiveTime, Long.valueOf(todayStart));
    }

    public static long getLastActiveTime() {
        long todayStart = DateUtil.getTodayStart().getTimeInMillis();
        // Default is DateUtil's start of today, recomputed on each call, so an unset value always
        // reads as the start of the current day.
        return Group.getInstance().get(lastActiveTime, Long.valueOf(todayStart));
    }

    public static final String onboardingDone = StringCrypto.decryptString("");

    public static boolean isOnboardingDone() {
        return Group.getInstance().get(onboardingDone, false); // 默认 false
    }

    public static void completeOnboarding() {
        // The done flag is written first. The offline flag is then turned on only if the preload
        // flag is false; when preload is true, the offline flag keeps whatever value it had.
        Group.getInstance().put(onboardingDone, true);
        if (!isPreloadFlag()) {
            setOfflineFlag(true);
        }
    }

    private static final String reserveFlag = StringCrypto.decryptString("");

    private static final String backupFlag = StringCrypto.decryptString("");

    private static final String promoFlag = StringCrypto.decryptString("");

    private static final String lastSeenTime = StringCrypto.decryptString("");


    public static long getLastSeenTime() {
        // Returns 0 when nothing has been stored under this key.
        return Group.getInstance().get(lastSeenTime, Long.valueOf(0L));
    }

    public static void setLastSeenTime(long value) {
         Group.getInstance().put(lastSeenTime, Long.valueOf(value));
    }

    public static boolean isPromoFlag() {

        // Defaults to true until resetPromoFlag stores false.
        return Group.getInstance().get(promoFlag, true);
    }

    public static void resetPromoFlag() {
        Group.getInstance().put(promoFlag, false);
    }

    private static final String failCount = StringCrypto.decryptString("");

    private static int getFailCount() {
        return Group.getInstance().get(failCount, 0);
    }
    public static void incrementFailCount() {
        // Pre-increment stores the new count. The first call saves 1 and changes nothing else; the
        // second saves 2 and clears the promo flag; every later call writes false again.
        int count = getFailCount();
        Group.getInstance().put(AppPrefs.failCount, ++count);
        if (count >= 2) {
            resetPromoFlag();
        }
    }
    private static final String retryCount = StringCrypto.decryptString("");

    public static int getRetryCount() {
        // Returns 0 until incrementRetryCount has run, and again after resetRetryCount.
        return Group.getInstance().get(AppPrefs.retryCount, 0);
    }

    public static void resetRetryCount() {
        Group.getInstance().put(AppPrefs.retryCount, 0);
    }

    public static void incrementRetryCount() {
        // The pre-increment means the new value is stored: a count of 0 is saved as 1.
        int count = getRetryCount();
        Group.getInstance().put(AppPrefs.retryCount, ++count);
    }
    private static final String reviewFlag = StringCrypto.decryptString("");

    public static void setReviewFlag(boolean flag) {
        Group.getInstance().put(reviewFlag, flag);
    }

    /**
     * A plain literal key, unlike most keys in this class.
     */
    private static final String smartModeFlag = "smart_notification_prompt";

    /** Whether the notification-permission prompt follows the retry count rather than the weekly pause. */
    public static boolean shouldUseSmartMode() {
        // Defaults to false when nothing is stored under the literal key.
        return Group.getInstance().get(smartModeFlag, false);
    }

    public static boolean isReviewFlag() {
        return Group.getInstance().get(reviewFlag, false);
    }

    private static final String lastRequestTime = StringCrypto.decryptString("");

    public static void setLastRequestTime(long time) {
        Group.getInstance().put(AppPrefs.lastRequestTime, Long.valueOf(time));
    }

    public static long getLastRequestTime() {
        // Returns 0 when no request time was stored, so a difference from the current time is then
        // the full clock value.
        return Group.getInstance().get(AppPrefs.lastRequestTime, Long.valueOf(0L));
    }

    private static final String lastDownloadTime = StringCrypto.decryptString("");
    public static void setLastDownloadTime(long time) {
        Group.getInstance().put(AppPrefs.lastDownloadTime, Long.valueOf(time));
    }

    public static long getLastDownloadTime() {
        return Group.getInstance().get(AppPrefs.lastDownloadTime, Long.valueOf(0L));
    }
    private static final String lastReportTime = StringCrypto.decryptString("");

    public static long getLastReportTime() {
        return Group.getInstance().get(AppPrefs.lastReportTime, Long.valueOf(0L));
    }
    public static void setLastReportTime(long time) {
        Group.getInstance().put(AppPrefs.lastReportTime, Long.valueOf(time));
    }

    private static final String keyedTimePrefix = StringCrypto.decryptString("");


    public static long getKeyedTime(String groupCode) {
        // Each group code gets its own timestamp key, the prefix followed by the code, and reads 0
        // when none was stored.
        return Group.getInstance().get(keyedTimePrefix + groupCode, Long.valueOf(0L));
    }

    public static void setKeyedTime(String groupCode, long lastReportTime) {
        Group.getInstance().put(keyedTimePrefix + groupCode, Long.valueOf(lastReportTime));
    }

    public static final String syncEnabled = StringCrypto.decryptString("");

    public static void setSyncEnabled(boolean flag) {
        Group.getInstance().put(syncEnabled, flag);
    }

    public static boolean isSyncEnabled() {
        // Defaults to true, so sync reads as on until setSyncEnabled(false) is stored.
        return Group.getInstance().get(syncEnabled, true);
    }
    public static final String displayMode = StringCrypto.decryptString("");

    public static void setDisplayMode(int value) {
        Group.getInstance().put(displayMode, value);
    }

    /**
     * Another literal key, read by getRecordMode with 0 as its default.
     */
    private static final String recordModeKey = "record_temperature_mode";

    /** The temperature unit of the records: 0 Celsius, 1 Fahrenheit. */
    public static int getRecordMode() {
        return Group.getInstance().get(recordModeKey, 0);
    }

    public static int getDisplayMode() {

        // Returns -1 when unset, which lets callers tell an unchosen mode apart from a stored 0.
        return Group.getInstance().get(displayMode, -1);
    }

    public static final String wifiOnlyFlag = StringCrypto.decryptString("");

    public static boolean isWifiOnlyFlag() {
        // Defaults to false, so the Wi-Fi-only restriction is off until it is stored.
        return Group.getInstance().get(wifiOnlyFlag, false);
    }

    public static void setWifiOnlyFlag(boolean value) {
        Group.getInstance().put(wifiOnlyFlag, value);
    }

    public static final String lastMessage = StringCrypto.decryptString("");

    public static String getLastMessage() {
        // Returns an empty string when no message has been stored.
        return Group.getInstance().get(lastMessage, "");
    }

    public static void setLastMessage(String message) {
        Group.getInstance().put(lastMessage, message);
    }

    public static String getStringValue(String key) {
        // The caller's key is used verbatim, so it reads whatever is stored under that exact name,
        // including keys this class also manages. It returns an empty string when unset.
        return Group.getInstance().get(key, "");
    }

    public static void setStringValue(String key, String value) {
        Group.getInstance().put(key, value);
    }

    public static final String pendingFlag = StringCrypto.decryptString("");
    /**
     * pushEnabled is declared further down. That works because static methods run only after all
     * of the class's static field initializers have finished.
     */
    public static boolean isPushEnabled() {
        return Group.getInstance().get(pushEnabled, true);
    }

    public static void setPushEnabled(boolean enabled) {
        Group.getInstance().put(pushEnabled, enabled);
        // Every call, for either value, also stores false for the report flag.
        setReportEnabled(false);
    }

    public static final String pushEnabled = StringCrypto.decryptString("");

    public static final String reportEnabled = StringCrypto.decryptString("");

    public static boolean isReportEnabled() {
        // Defaults to true until setReportEnabled or setPushEnabled writes to it.
        return Group.getInstance().get(reportEnabled, true);
    }

    public static void setReportEnabled(boolean enabled) {
        Group.getInstance().put(reportEnabled, enabled);
    }

    public static final String cloudSyncEnabled = StringCrypto.decryptString("");


    public static boolean isCloudSyncEnabled() {
        // Defaults to true, so cloud sync reads as on for a fresh install.
        return Group.getInstance().get(cloudSyncEnabled, true);
    }
    public static void setCloudSyncEnabled(boolean value) {
        Group.getInstance().put(cloudSyncEnabled, value);
    }

    public static boolean hasIntValue(String name) {
        // Uses -1 as the absent marker, so a stored -1 is reported as missing: after
        // setIntValue(k, -1), hasIntValue(k) gives false.
        return getIntValue(name) != -1;
    }

    public static int getIntValue(String name) {
        // Caller-supplied key used as is, with -1 as the default that hasIntValue relies on.
        return Group.getInstance().get(name, -1);
    }

    public static void setIntValue(String name, int value) {
        Group.getInstance().put(name, value);
    }

    public static final String configJson = StringCrypto.decryptString("");


    public static DisclaimerBean getConfig() {

        String configStr = Group.getInstance().get(configJson, "");
        // An unset or empty value returns null without invoking Gson.
        if (TextUtils.isEmpty(configStr)) {
            return null;
        }
        try {
            // A new Gson instance is built per call. Any parse failure is passed to ErrorReporter2
            // and turned into null, so callers see the same null as for an unset value.
            return new Gson().fromJson(configStr, DisclaimerBean.class);
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return null;
        }
    }


    public static void setConfig(DisclaimerBean config) {

        if (null == config) {
            // Clearing stores a null String under the config key. The other branch stores Gson's
            // JSON text for the bean.
            Group.getInstance().put(configJson, (String) null);
        } else {
            Group.getInstance().put(configJson, new Gson().toJson(config));
        }
    }

    public static final String channelName = StringCrypto.decryptString("");

    public static void saveProfile(PillReminderSettings bean, boolean updateTime) {

        try {
            if (bean == null) {
                // A null bean stores an empty string, which getProfile reads back as null.
                Group.getInstance().put(profileJson, "");
            } else {
                if (updateTime) {
                    // Stamps the caller's own bean with the current time before serializing, so
                    // both the saved JSON and the caller's object carry the new sync time.
                    bean.setSyncTime(System.currentTimeMillis());
                }
                // If JsonUtils.toJson throws IOException, the put below is skipped, so nothing is
                // written and the error goes to ErrorReporter2.
                String val = JsonUtils.toJson(bean);
                Group.getInstance().put(profileJson, val);
                if (updateTime) {
                    // The tracking event carries the serialized JSON and is sent only for
                    // time-stamped saves.
                    EventTracker2.track(StringCrypto.decryptString(""), val);
                }
            }
        } catch (IOException e) {
            ErrorReporter2.report(e);
        }
    }

    public static final String profileJson = StringCrypto.decryptString("");


    public static PillReminderSettings getProfile() {

        String configStr = Group.getInstance().get(profileJson, "");
        // Empty text, including the empty string that saveProfile writes for a null bean, maps to
        // null.
        if (TextUtils.isEmpty(configStr)) {
            return null;
        }
        try {
            // A parse failure returns null without calling ErrorReporter2, unlike getConfig.
            return JsonUtils.fromJson(configStr, PillReminderSettings.class);
        } catch (Exception e) {

            return null;
        }
    }

    public static final String payload = StringCrypto.decryptString("");

    public static String getChannelName() {

        // Returns an empty string when no channel name was stored.
        return Group.getInstance().get(channelName, "");
    }

    public static void setChannelName(String val) {
        Group.getInstance().put(channelName, val);
    }

    public static boolean isGuidanceShown() {
        // Defaults to false, and markGuidanceShown only ever stores true.
        return Group.getInstance().get(guidanceShown, false);
    }

    public static void markGuidanceShown() {
        Group.getInstance().put(guidanceShown, true);
    }
    public static final String guidanceShown = StringCrypto.decryptString("");



    private static final String hintFlag = StringCrypto.decryptString("");

    public static boolean isHintFlag() {
        // Defaults to true, and clearHintFlag is the only writer here, storing false.
        return Group.getInstance().get(hintFlag, true);
    }

    public static void clearHintFlag() {
        Group.getInstance().put(hintFlag, false);
    }
    public static void setPendingList(List<TopicsInterestBean> messageList) {

        try {
            // The list is copied into an ArrayList before Gson serializes it. A null list makes
            // that constructor throw a NullPointerException, which the catch reports to
            // ErrorReporter2 instead of propagating.
            Group.getInstance().put(pendingListJson, new Gson().toJson(new ArrayList<>(messageList)));
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }
    private static final String pendingListJson = StringCrypto.decryptString("");


    private static final String lastPopupTime = StringCrypto.decryptString("");

    public static String getPendingListJson() {
        // Passes null as the default, so an unset list comes back as null rather than empty text.
        // The JSON is returned unparsed.
        return Group.getInstance().get(pendingListJson, (String) null);
    }

    public static boolean isSendDue() {
        long prev = Group.getInstance().get(lastSendTime, Long.valueOf(0L));
        return DateUtil.isSameDayMillis(System.currentTimeMillis(), prev);
    }
    public static void setLastSendTime(long showTime) {
        Group.getInstance().put(lastSendTime, Long.valueOf(showTime));
    }
    private static final String lastSendTime = StringCrypto.decryptString("");

    private static final String lastShowTime = StringCrypto.decryptString("");


    private static final String lastCancelTime = StringCrypto.decryptString("");

    public static long getLastShowTime() {
        // Returns 0 when no show time has been stored.
        return Group.getInstance().get(lastShowTime, Long.valueOf(0L));
    }

    public static void setLastShowTime(long time) {
        Group.getInstance().put(lastShowTime, Long.valueOf(time));
    }

    private static final String popupFlag = StringCrypto.decryptString("");

    public static long getLastCancelTime() {
        return Group.getInstance().get(lastCancelTime, Long.valueOf(0L));
    }

    public static void setLastCancelTime(long time) {
        Group.getInstance().put(lastCancelTime, Long.valueOf(time));
    }

    public static boolean isPopupFlag() {

        // Defaults to true, and clearPopupFlag stores false.
        return Group.getInstance().get(popupFlag, true);
    }

    public static void clearPopupFlag() {
        Group.getInstance().put(popupFlag, false);
    }

    public static long getLastPopupTime() {
        // Returns 0 when no popup time has been stored.
        return Group.getInstance().get(lastPopupTime, Long.valueOf(0L));
    }

    public static void setLastPopupTime(long time) {
        Group.getInstance().put(AppPrefs.lastPopupTime, Long.valueOf(time));
    }

    public static void setCoachFlag(boolean flag) {
        Group.getInstance().put(coachFlag, flag);
    }

    // 默认 true
    public static boolean isCoachFlag() {
        return Group.getInstance().get(coachFlag, true);
    }

    public static boolean isOnboardFlag() {
        // Defaults to true, the same shape as isCoachFlag above.
        return Group.getInstance().get(onboardFlag, true);
    }

    public static void setOnboardFlag(boolean flag) {
        Group.getInstance().put(onboardFlag, flag);
    }

    public static boolean isBetaFlag() {
        // Defaults to false, so the beta flag is off until setBetaFlag(true) is stored.
        return Group.getInstance().get(betaFlag, false);
    }

    public static void setBetaFlag(boolean flag) {
        Group.getInstance().put(betaFlag, flag);
    }


    private static final String coachFlag = StringCrypto.decryptString("");


    private static final String onboardFlag = StringCrypto.decryptString("");

    private static final String betaFlag = StringCrypto.decryptString("");

    public static void setSuffixedFlag(String groupCode) {
        // The key is the group code, a separator and SystemInfoUtil's normalized language. The
        // flag is therefore tracked per language, and after the language changes the same code
        // reads a different key.
        Group.getInstance().put(groupCode + StringCrypto.decryptString("") + SystemInfoUtil.getNormalizedLanguage(), true);
    }

    public static boolean isSuffixedFlagSet(String groupCode) {
        // Reads the key for the current language, so a flag set under another language reads false
        // here.
        return Group.getInstance().get(groupCode + StringCrypto.decryptString("") + SystemInfoUtil.getNormalizedLanguage(),
                false);
    }

    private static final String cachedFlag = StringCrypto.decryptString("");

    public static void setCachedFlag(boolean flag) {
        Group.getInstance().put(cachedFlag, flag);
    }

    public static boolean isCachedFlag() {
        // Defaults to false until setCachedFlag(true) has been stored.
        return Group.getInstance().get(cachedFlag, false);
    }

    private static final String lastExitTime = StringCrypto.decryptString("");

    public static void setLastExitTime(long time) {
        Group.getInstance().put(AppPrefs.lastExitTime, Long.valueOf(time));
    }

    private static final String validFlag = StringCrypto.decryptString("");

    private static final String idSetJson = StringCrypto.decryptString("");

    public static void addIds(List<Long> ids) {

        Set<Long> cacheList = null;

        String currentValue = Group.getInstance().get(idSetJson, (String) null);
        if (currentValue != null) {
            // Parses the stored JSON as a Set<Long> through a Gson TypeToken. The raw cast is
            // unchecked, so the elements are not verified at this point.
            cacheList = (Set<Long>) JsonUtils3.shared.parseOrNullType(currentValue, new TypeToken<Set<Long>>() {}.getType());
        }

        // Covers both an unset key and a null parse result by starting from an empty HashSet.
        if (cacheList == null) {
            cacheList = new HashSet<>();
        }
        // Set union: a stored {1, 2} plus ids [2, 3] is written back as {1, 2, 3}. ids must not be
        // null, since addAll with a null collection throws NullPointerException.
        cacheList.addAll(ids);

        String newValue = JsonUtils3.shared.toJson(cacheList);
        Group.getInstance().put(AppPrefs.idSetJson, newValue);

    }

    public static Set<Long> getIdSet() {

        String currentValue = Group.getInstance().get(idSetJson, (String) null);
        // Returns null when nothing was ever stored, rather than an empty set.
        if (currentValue == null) {
            return null;
        }
        return (Set<Long>) JsonUtils3.shared.parseOrNullType(currentValue, new TypeToken<Set<Long>>() {}.getType());
    }

    private static final String introFlag = StringCrypto.decryptString("");

    public static void setPayload(String payload, boolean sync) {

        // A null or empty payload is ignored entirely, so this setter cannot clear a stored
        // payload.
        if (!TextUtils.isEmpty(payload)) {

            Group.getInstance().put(AppPrefs.payload, payload);
            if (sync) {
                // The event name is the payload key itself, and the event is sent only when sync
                // is true.
                EventTracker2.track(AppPrefs.payload, payload);
            }
        }
    }

    public static String getPayload() {

        // Returns an empty string when no payload was stored.
        return Group.getInstance().get(payload, "");
    }
    public static void setRewardFlag(boolean flag) {
        Group.getInstance().put(rewardFlag, flag);
    }

    public static boolean isRewardFlag() {
        // Defaults to false until setRewardFlag(true) has been stored.
        return Group.getInstance().get(rewardFlag, false);
    }

    private static final String rewardFlag = StringCrypto.decryptString("");

    public static void clearIntroFlag() {
        Group.getInstance().put(introFlag, false);
    }

    public static boolean isIntroFlag() {
        // Defaults to true and is cleared only through clearIntroFlag.
        return Group.getInstance().get(introFlag, true);
    }

    private static final String keyedFlagPrefix = StringCrypto.decryptString("");

    public static boolean isKeyedFlagSet(long registerType) {
        // The key is the prefix followed by the decimal text of the long: 7 gives prefix + "7".
        // Each id is its own flag and defaults to false.
        return Group.getInstance().get(keyedFlagPrefix + registerType, false);
    }

    public static void setKeyedFlag(long registerType) {
        // Only ever writes true, so a keyed flag cannot be cleared through this class.
        Group.getInstance().put(keyedFlagPrefix + registerType, true);
    }

    private static final String privacyAccepted = StringCrypto.decryptString("");

    public static boolean isPrivacyAccepted() {
        // Defaults to false, so privacy reads as not accepted until setPrivacyAccepted(true) is
        // stored.
        return Group.getInstance().get(privacyAccepted, false);
    }

    public static void setPrivacyAccepted(boolean flag) {
        Group.getInstance().put(privacyAccepted, flag);
    }

    private static final String baseUrl = StringCrypto.decryptString("");

    public static String getBaseUrl() {
        // Returns the field's own value rather than reading the store, so the result is fixed once
        // the class is initialized.
        return baseUrl;
    }

    private static final String inviteShown = StringCrypto.decryptString("");

    public static boolean isInviteShown() {
        // Defaults to false, and markInviteShown only ever stores true.
        return Group.getInstance().get(inviteShown, false);
    }

    public static void markInviteShown() {
        Group.getInstance().put(inviteShown, true);
    }

    private static final String ratingPrompted = StringCrypto.decryptString("");

    public static boolean isRatingPrompted() {
        // Defaults to false, and markRatingPrompted only ever stores true.
        return Group.getInstance().get(ratingPrompted, false);
    }

    public static void markRatingPrompted() {
        Group.getInstance().put(ratingPrompted, true);
    }

    private static final String updateAvailable = StringCrypto.decryptString("");

    public static boolean isUpdateAvailable() {
        // Defaults to false until setUpdateAvailable stores a value.
        return Group.getInstance().get(updateAvailable, false);
    }

    public static void setUpdateAvailable(boolean flag) {
        Group.getInstance().put(updateAvailable, flag);
    }

    private static final String volumeLevel = StringCrypto.decryptString("");
    public static Float getVolumeLevel() {
        // Returns 0f when no level was stored. The result is a boxed Float.
        return Group.getInstance().get(volumeLevel, 0f);
    }
    public static void setVolumeLevel(Float value) {
         Group.getInstance().put(volumeLevel, value);
    }

    private static final String trialFlag = StringCrypto.decryptString("");

    public static boolean isTrialFlag() {

        // Defaults to false until setTrialFlag stores a value.
        return Group.getInstance().get(AppPrefs.trialFlag, false);
    }

    public static void setTrialFlag(boolean value) {
        Group.getInstance().put(trialFlag, value);
    }

    private static final String featureKeyPrefix = StringCrypto.decryptString("");

    /**
     * The one feature key whose change also schedules or cancels a reminder in setFeatureEnabled.
     */
    public static final String serviceKey = StringCrypto.decryptString("");

    public static boolean isFeatureEnabled(String settingKey) {
        // Each feature lives under featureKeyPrefix plus the setting key and reads false until
        // enabled.
        boolean enabled = Group.getInstance().get(featureKeyPrefix + settingKey, false);
        return enabled;
    }

    public static void setFeatureEnabled(String key, boolean enabled) {
        Group.getInstance().put(featureKeyPrefix + key, enabled);

        // The flag is stored before this check. serviceKey.equals(key) is false for a null key,
        // which then just skips the scheduling branch.
        if (serviceKey.equals(key)) {
            if (enabled) {
                // Turning the service feature on schedules the noon reminder through
                // NotificationScheduler; turning it off cancels an alarm through
                // NotificationScheduler.cancelAlarmFor.
                NotificationScheduler.scheduleNoonReminder();
            } else {
                NotificationScheduler.cancelAlarmFor(StringCrypto.decryptString(""));
            }
        }
    }

    public static final String requestParams = "request_params";

    /** The extra parameters saved for the interest list request (a JSON text), or null when none were saved. */
    public static String getRequestParams() {
        String value = Group.getInstance().get(requestParams, "");
        // An empty stored string also maps to null, the same as a key that was never written.
        return TextUtils.isEmpty(value) ? null : value;
    }
}
