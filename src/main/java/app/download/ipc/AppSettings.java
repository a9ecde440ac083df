/*
 * Every getter and setter reads or writes through the single PreferenceStore3 instance, so that
 * store is the state shared by all of them, keyed by strings resolved once when the class loads. A
 * few accessors derive values rather than just storing them: day counts become milliseconds, the
 * next date falls back to the saved calendar date plus the period length, and shouldShowOffer
 * combines two flags. readConfigInt and getLocaleId read a separate config store, preferring a
 * locally stored value and falling back to a default when parsing fails. The remaining members are
 * fixed int constants and small accessors for them.
 */
package app.download.ipc;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Static accessors for app settings kept in {@link PreferenceStore3}.
 * Setters that take a {@code withAct} flag also log the new value through
 * {@link EventTracker2} when the flag is set.
 */
public class AppSettings {
    /**
     * Each key is resolved once, during class initialization. A getter and its setter must share
     * the same key field, and clearCachedDates depends on KEY_YEAR, KEY_MONTH and KEY_PERIOD_INDEX
     * naming the stored date entries.
     */
    private static final String KEY_PERIOD_INDEX = StringCrypto.decryptString("");

    private static final String KEY_YEAR = StringCrypto.decryptString("");

    private static final String KEY_MONTH = StringCrypto.decryptString("");

    private static final String KEY_SHOW_TIP = StringCrypto.decryptString("");

    private static final String KEY_REMINDER_ON = StringCrypto.decryptString("");

    private static final String KEY_PIN_LOCK = StringCrypto.decryptString("");

    private static final String KEY_CYCLE_DAYS = StringCrypto.decryptString("");

    private static final String KEY_PERIOD_DAYS = StringCrypto.decryptString("");

    private static final String KEY_TRACK_SYMPTOMS = StringCrypto.decryptString("");

    private static final String KEY_SHOW_ADS = StringCrypto.decryptString("");

    private static final String KEY_SYNC_ENABLED = StringCrypto.decryptString("");

    private static final String KEY_DARK_MODE = StringCrypto.decryptString("");

    private static final String KEY_VIBRATE = StringCrypto.decryptString("");

    private static final String KEY_SOUND = StringCrypto.decryptString("");

    public static final String KEY_LAST_SYNC = StringCrypto.decryptString("");

    public static final String KEY_OFFER_SHOWN = StringCrypto.decryptString("");

    public static final String KEY_ONBOARDING_DONE = StringCrypto.decryptString("");

    public static final String KEY_NOTIF_SOUND = StringCrypto.decryptString("");

    private static final String KEY_LEGACY_FLAG = StringCrypto.decryptString("");

    public static final String KEY_CACHE_FLAG = StringCrypto.decryptString("");

    public static final String KEY_BACKUP_FLAG = StringCrypto.decryptString("");

    public static final String KEY_SESSION_ID = StringCrypto.decryptString("");

    public static final String KEY_UNIT = StringCrypto.decryptString("");

    public static final String KEY_THEME = StringCrypto.decryptString("");

    public static final String KEY_ACCENT = StringCrypto.decryptString("");

    public static final String KEY_LOCALE = StringCrypto.decryptString("");

    public static final String KEY_REMINDER_TIME = StringCrypto.decryptString("");

    private static final String KEY_NEXT_DATE = StringCrypto.decryptString("");

    public static final String KEY_ROUTE = StringCrypto.decryptString("");

    public static final String KEY_BANNER = StringCrypto.decryptString("");

    public static final String KEY_SCREEN = StringCrypto.decryptString("");

    public static final String KEY_FONT = StringCrypto.decryptString("");

    public static final String KEY_LAYOUT = StringCrypto.decryptString("");

    public static final String KEY_CACHE_ENABLED = StringCrypto.decryptString("");

    public static final String KEY_MARKER = StringCrypto.decryptString("");

    /**
     * Returned by getInvalidLevel as the "no value" marker, distinct from the 0 and 1 level
     * constants below.
     */
    public static final int INVALID_INT = -1;

    public static int retryCount = 2;

    public static int startLevel = 1;

    private AppSettings() {
    }

    public static boolean getPinLock() {
        // Returns false until a value has been stored.
        return PreferenceStore3.getInstance().getBoolean(KEY_PIN_LOCK, false);
    }

    public static void setPinLock(boolean pinLock) {
        PreferenceStore3.getInstance().putBoolean(KEY_PIN_LOCK, pinLock);
    }

    public static boolean getReminderOn() {
        // Defaults to true and also gates shouldShowOffer.
        return PreferenceStore3.getInstance().getBoolean(KEY_REMINDER_ON, true);
    }

    public static void setReminderOn(boolean reminderOn) {
        PreferenceStore3.getInstance().putBoolean(KEY_REMINDER_ON, reminderOn);
    }

    public static int getPeriodDays() {
        // Falls back to DAYS_DEFAULT (5) when nothing has been stored.
        return PreferenceStore3.getInstance().getInt(KEY_PERIOD_DAYS, DAYS_DEFAULT);
    }

    public static Long getPeriodDaysMillis() {
        // One day is subtracted, so the default of 5 days gives 4 * 86400000 = 345600000 ms. The
        // long literal keeps the product in long arithmetic, and a stored value of 0 gives
        // -86400000.
        return (AppSettings.getPeriodDays() - 1) * 86400000L;
    }

    public static void setPeriodDays(int periodDays, boolean withAct) {
        // The value is stored before the optional log call, so it persists whether or not withAct
        // is set.
        PreferenceStore3.getInstance().putInt(KEY_PERIOD_DAYS, periodDays);
        if (withAct) {
            EventTracker2.logEvent(StringCrypto.decryptString(""), String.valueOf(periodDays));
        }
    }

    public static int getCycleDays() {
        // Defaults to 28 days when unset.
        return PreferenceStore3.getInstance().getInt(KEY_CYCLE_DAYS, 28);
    }

    public static long getCycleDaysMillis() {
        // The default 28 days gives 28 * 86400000 = 2419200000 ms. That exceeds the int range, so
        // the long literal is needed to avoid overflow.
        return AppSettings.getCycleDays() * 86400000L;
    }

    public static void setCycleDays(int termDays, boolean withAct) {
        PreferenceStore3.getInstance().putInt(KEY_CYCLE_DAYS, termDays);
        if (withAct) {
            EventTracker2.logEvent(StringCrypto.decryptString(""), String.valueOf(termDays));
        }
    }

    public static int getYear() {
        // Falls back to a fixed year when no year is stored.
        return PreferenceStore3.getInstance().getInt(KEY_YEAR, 2022);
    }

    public static void clearCachedDates() {
        // Removing the three entries makes getYear, getMonth and getPeriodIndex return their
        // defaults again: the fixed year, 1 and 1.
        PreferenceStore3.getInstance().remove(KEY_YEAR);
        PreferenceStore3.getInstance().remove(KEY_MONTH);
        PreferenceStore3.getInstance().remove(KEY_PERIOD_INDEX);
    }

    public static void setYear(int year) {
        PreferenceStore3.getInstance().putInt(KEY_YEAR, year);
    }

    public static int getMonth() {
        return PreferenceStore3.getInstance().getInt(KEY_MONTH, 1);
    }

    public static int getPreviousMonth() {
        // Plain subtraction with no wrap-around: the default month 1 gives 0.
        return AppSettings.getMonth() - 1;
    }

    public static void setMonth(int month) {
        PreferenceStore3.getInstance().putInt(KEY_MONTH, month);
    }

    public static int getPeriodIndex() {
        return PreferenceStore3.getInstance().getInt(KEY_PERIOD_INDEX, 1);
    }

    public static Long getNextDate() {
        // The fallback argument is computed on every call, even when a stored value exists. With
        // the defaults it equals the saved calendar date plus 345600000 ms (4 days).
        return PreferenceStore3.getInstance().getLong(KEY_NEXT_DATE, PeriodCalendar.getSavedDateCalendar().getTimeInMillis() +
                AppSettings.getPeriodDaysMillis());
    }

    public static void setNextDate(Long nextDate) {
        PreferenceStore3.getInstance().putLong(KEY_NEXT_DATE, nextDate);
    }

    public static void setPeriodIndex(int periodIndex) {
        PreferenceStore3.getInstance().putInt(KEY_PERIOD_INDEX, periodIndex);
    }

    public static void setShowTip(boolean cycleTip) {
        PreferenceStore3.getInstance().putBoolean(KEY_SHOW_TIP, cycleTip);
    }

    public static boolean getShowTip() {
        return PreferenceStore3.getInstance().getBoolean(KEY_SHOW_TIP, false);
    }

    public static boolean getTrackSymptoms() {
        return PreferenceStore3.getInstance().getBoolean(KEY_TRACK_SYMPTOMS, true);
    }

    public static void setTrackSymptoms(boolean trackSymptoms, boolean withAct) {
        PreferenceStore3.getInstance().putBoolean(KEY_TRACK_SYMPTOMS, trackSymptoms);
        if (withAct) {
            // The logged value is one of two resolved strings, chosen by the new flag. The sound,
            // vibrate, ads and sync setters below follow the same store-then-log pattern.
            EventTracker2.logEvent(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(trackSymptoms
                            ? ""
                            : ""));
        }
    }

    public static boolean getShowAds() {
        return PreferenceStore3.getInstance().getBoolean(KEY_SHOW_ADS, true);
    }

    public static void setShowAds(boolean showAds, boolean withAct) {
        PreferenceStore3.getInstance().putBoolean(KEY_SHOW_ADS, showAds);
        if (withAct) {
            EventTracker2.logEvent(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(showAds
                            ? ""
                            : ""));
        }
    }

    public static boolean getSyncEnabled() {
        return PreferenceStore3.getInstance().getBoolean(KEY_SYNC_ENABLED, true);
    }

    public static void setSyncEnabled(boolean syncEnabled, boolean withAct) {
        PreferenceStore3.getInstance().putBoolean(KEY_SYNC_ENABLED, syncEnabled);
        if (withAct) {
            EventTracker2.logEvent(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(syncEnabled
                            ? ""
                            : ""));
        }
    }

    public static boolean getDarkMode() {
        return PreferenceStore3.getInstance().getBoolean(KEY_DARK_MODE, false);
    }

    public static void setDarkMode(boolean darkMode) {
        PreferenceStore3.getInstance().putBoolean(KEY_DARK_MODE, darkMode);
    }

    public static boolean getSound() {
        return PreferenceStore3.getInstance().getBoolean(KEY_SOUND, true);
    }

    public static void setSound(boolean sound, boolean withAct) {
        PreferenceStore3.getInstance().putBoolean(KEY_SOUND, sound);
        if (withAct) {
            EventTracker2.logEvent(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(sound
                            ? ""
                            : ""));
        }
    }

    public static boolean getVibrate() {
        return PreferenceStore3.getInstance().getBoolean(KEY_VIBRATE, true);
    }

    public static void setVibrate(boolean vibrate, boolean withAct) {
        PreferenceStore3.getInstance().putBoolean(KEY_VIBRATE, vibrate);
        if (withAct) {
            EventTracker2.logEvent(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(vibrate
                            ? ""
                            : ""));
        }
    }

    public static void setLastSync(long lastSync) {
        // The timestamp is recorded through CalendarDayUtils before it is written to the store.
        CalendarDayUtils.record(StringCrypto.decryptString(""), lastSync);
        PreferenceStore3.getInstance().putLong(KEY_LAST_SYNC, lastSync);
    }

    public static long getLastSync() {
        return PreferenceStore3.getInstance().getLong(KEY_LAST_SYNC, 0L);
    }

    public static boolean shouldShowOffer() {
        // The offer flag defaults to true, so until resetOffer runs this simply mirrors
        // getReminderOn.
        return AppSettings.getReminderOn() && PreferenceStore3.getInstance().getBoolean(KEY_OFFER_SHOWN, true);
    }

    public static void resetOffer() {
        // After this call, shouldShowOffer returns false whatever the reminder setting is.
        PreferenceStore3.getInstance().putBoolean(KEY_OFFER_SHOWN, false);
    }

    public static boolean getOnboardingDone() {
        return PreferenceStore3.getInstance().getBoolean(KEY_ONBOARDING_DONE, false);
    }

    public static void setOnboardingDone(boolean onboardingDone) {
        PreferenceStore3.getInstance().putBoolean(KEY_ONBOARDING_DONE, onboardingDone);
    }

    public static boolean getNotifSound() {
        return PreferenceStore3.getInstance().getBoolean(KEY_NOTIF_SOUND, true);
    }

    public static void setNotifSound(boolean notifSound) {
        PreferenceStore3.getInstance().putBoolean(KEY_NOTIF_SOUND, notifSound);
    }

    public static boolean getCacheEnabled() {
        return PreferenceStore3.getInstance().getBoolean(KEY_CACHE_ENABLED, false);
    }

    public static void setCacheEnabled(boolean cacheEnabled) {
        PreferenceStore3.getInstance().putBoolean(KEY_CACHE_ENABLED, cacheEnabled);
    }

    public static int[] getDefaultDurations() {
        // A new array is built on each call, so a caller that changes it does not affect later
        // callers.
        return new int[]{3, 1};
    }

    /**
     * Reads an integer value from the app config store, first passing
     * {@code deadKey} to the store when it is not empty.
     *
     * @param key        lookup key
     * @param deadKey    optional key handed to the store first, may be empty
     * @param defaultVal fallback used when the key is unknown or malformed
     * @return resolved int value
     */
    private static int readConfigInt(String key, String deadKey, int defaultVal) {
        // The deadKey fetch happens only for a non-empty deadKey, and always before the value is
        // read.
        if (!TextUtils.isEmpty(deadKey)) {
            AppContext.getConfig().fetch(deadKey);
        }
        // The default is passed as a string, so a missing key parses straight back to defaultVal.
        String value = AppContext.getConfig().getString(key, String.valueOf(defaultVal));
        int result = defaultVal;
        try {
            // A malformed or null value throws NumberFormatException, which is reported while
            // defaultVal is kept. For example, "abc" with a default of 0 returns 0.
            result = Integer.parseInt(value);
        } catch (NumberFormatException nfe) {
            ErrorReporter2.report(nfe);
        }
        return result;
    }

    /**
     * Returns the locally stored value when there is one, otherwise the
     * config store's value (zero by default).
     */
    public static int getLocaleId() {
        // A locally stored int takes precedence over the config store's value.
        if (AppPrefs.hasIntValue(StringCrypto.decryptString(""))) {
            return AppPrefs.getIntValue(StringCrypto.decryptString(""));
        }
        return readConfigInt(StringCrypto.decryptString(""), StringCrypto.decryptString(""), 0);
    }

    /** Returns one when the device language is English. */
    public static int getEnglishFlag() {
        // Compares the English language code with the device language: a match yields 1, anything
        // else LEVEL_ZERO (0).
        if (Locale.ENGLISH.getLanguage() != null && Locale.ENGLISH.getLanguage().equals(DeviceInfo5.getLanguage()))
            return 1;
        else
            return LEVEL_ZERO;
    }

    public static int getDefaultLevel() {
        // Resolves to 1, the same value getTopLevel returns through a different constant.
        return MODE_ONE_ALT;
    }

    public static int getInvalidLevel() {
        return INVALID_INT;
    }

    public static int getTopLevel() {
        return LEVEL_ONE;
    }

    /**
     * As a compile-time constant, this is inlined into getPeriodDays, so declaring it after that
     * method is harmless.
     */
    public static final int DAYS_DEFAULT = 5; //days of period by default

    /**
     * Several of these constants share a value but are separate names. Changing one, such as
     * LEVEL_ONE, does not change MODE_ONE_ALT or VALUE_ONE.
     */
    public static final int LEVEL_ONE = 1;

    public static final int LEVEL_FOUR = 4;

    public static final int LEVEL_TWO = 2;

    public static final int LEVEL_THREE = 3;

    public static final int LEVEL_ZERO = 0;

    public static final int VALUE_ONE = 1;

    public static final int ZERO_ALT = 0;

    public static final int CODE_TWO = 2;

    public static final int ZERO_MODE = 0;

    public static final int CODE_ZERO = 0;

    public static final int MODE_ONE = 1;

    public static final int MODE_ONE_ALT = 1;

    public static final boolean FLAG_DISABLED = false;
}
