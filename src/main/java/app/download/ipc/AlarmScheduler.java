/*
 * Schedules SyncService to be started through a repeating AlarmManager alarm, and can also start
 * it at once. Both paths build the same kind of explicit intent, limited to the app's own package
 * and carrying an action string from StringCrypto. Neither path lets failures escape: they are
 * logged through ErrorLogger.
 */
package app.download.ipc;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.ads.SyncService;

public class AlarmScheduler {

    private static final String alarmLogTag = StringCrypto.decryptString("");

    AlarmScheduler() {}

    public static void scheduleAlarm(Context context) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(StringCrypto.decryptString(""));
        if (alarmManager == null) {
            ErrorLogger.warn(alarmLogTag, StringCrypto.decryptString(""));
            return;
        }
        Intent intent = new Intent(context, SyncService.class);
        intent.setAction(StringCrypto.decryptString(""));
        intent.setPackage(context.getPackageName());
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls resolve to the same
        // PendingIntent, so AlarmManager replaces the earlier alarm instead of adding another.
        PendingIntent pendingIntent =
                PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        try {
            ErrorLogger.info(alarmLogTag, StringCrypto.decryptString(""));
            // RTC does not wake the device. If called at time T, the alarm fires at T + 900000 ms,
            // then at T + 4500000 ms, and hourly after that.
            alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_FIFTEEN_MINUTES, AlarmManager.INTERVAL_HOUR, pendingIntent);
        } catch (SecurityException e) {
            ErrorLogger.logException(e);
        } catch (NoSuchMethodError e) {
            ErrorLogger.error(alarmLogTag, e.getMessage());
        } catch (IllegalStateException e) {
            ErrorLogger.error(alarmLogTag, e.getMessage());
        } catch (Exception e) {
            ErrorLogger.error(alarmLogTag, e.getMessage());
        }
    }

    static void startService(Context context) {

        Intent intent = new Intent(context, SyncService.class);
        intent.setAction(StringCrypto.decryptString(""));
        intent.setPackage(context.getPackageName());
        try {
            ServiceStarter2.getInstance().startService(context, SyncService.class, intent);
        } catch (IllegalStateException e) {
            ErrorLogger.logException(e);
        } catch (SecurityException e) {
            ErrorLogger.logException(e);
        }
    }
}
