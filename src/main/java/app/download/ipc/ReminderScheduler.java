/*
 * Schedules one daily reminder alarm from the stored PillReminderSettings. isReminderEnabled gates
 * scheduling, and computeReminderTime picks the next time the configured hour and minute come
 * round. scheduleReminder and cancelReminder each build the PendingIntent from the same action
 * call, so cancelling targets the alarm that scheduling set.
 */
package app.download.ipc;

import android.app.PendingIntent;

import java.util.Calendar;

public class ReminderScheduler {
    /**
     * Created on the first getInstance call; the private constructor keeps other classes from
     * making more.
     */
    private static ReminderScheduler instance;

    public static ReminderScheduler getInstance() {
        if (instance == null) {
            instance = new ReminderScheduler();
        }
        return instance;
    }

    private ReminderScheduler() {
    }

    public void refresh() {
        scheduleReminder();
    }

    /**
     * Returns 0 when reminders are off, no profile exists or any step throws.
     */
    private long computeReminderTime() {
        long triggerTime = 0;
        try {
            if (isReminderEnabled()) {
                PillReminderSettings config = AppPrefs.getProfile();
                if (config != null) {

                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, config.getSetTimeHours());
                    calendar.set(Calendar.MINUTE, config.getSetTimeMinutes());
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    // Example: with 08:30 set, a call at 21:00 gives 08:30 tomorrow and a call at
                    // 07:00 gives 08:30 today. Seconds and milliseconds are zeroed first, so the
                    // comparison uses the whole minute.
                    if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    }

                    triggerTime = calendar.getTimeInMillis();

                }
            }
        } catch (Exception e) {
            ErrorReporter2.logError(e);
        }
        return triggerTime;
    }

    public void scheduleReminder() {
        if (!isReminderEnabled()) {
            return;
        }

        NotificationScheduler.logEventWithMessage(
            StringCrypto.decryptString(""),
            StringCrypto.decryptString(""),
            StringCrypto.decryptString("")
        );

        String action = StringCrypto.decryptString("");

        PendingIntent pendingIntent = NotificationScheduler.buildPendingIntent(
                AppContext.getContext(), action
        );

        // The trigger is used as computed, including 0 if the calculation failed.
        long trigger = computeReminderTime();

        AlarmHelper.setAlarm(
                AppContext.getContext(),
                trigger,
                pendingIntent
        );

    }

    public void cancelReminder() {
        String action = StringCrypto.decryptString("");

        PendingIntent pendingIntent = NotificationScheduler.buildPendingIntent(
                AppContext.getContext(), action
        );

        AlarmHelper.cancelAlarm(
                AppContext.getContext(),
                pendingIntent
        );
    }

    public boolean isReminderEnabled() {
        PillReminderSettings config = AppPrefs.getProfile();
        if (config == null) {
            return false;
        }
        // Both the reminder switch and a non-zero pill remind type are required.
        return config.isReminderOpen() && config.getPillRemindType() != 0;
    }
}
