/*
 * Checks whether the app may post notifications, opens the system notification or app-details
 * settings screens, and decides when to ask the user to turn notifications on. showReminder goes
 * on only while MainActivity is alive, an Application is available, notifications are off and
 * AppPrefs.isPromoFlag() is true; it then either counts distinct reminder types or waits a week
 * past the last-seen time before calling AppNavigator.openNotificationPermissionDialog. shownIds
 * is static state shared by every call in the process until clearShownIds empties it.
 */
package app.download.ipc;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MainActivity;

import java.util.ArrayList;

public class NotificationHelper {
    public static final int NOTIFY_TYPE_1 = 1;
    public static final int NOTIFY_TYPE_2 = 2;
    public static final int NOTIFY_TYPE_3 = 3;
    public static final int NOTIFY_TYPE_4 = 4;
    public static final int NOTIFY_TYPE_5 = 5;
    public static final int NOTIFY_TYPE_10 = 10;
    public static final int NOTIFY_TYPE_11 = 11;
    public static final int NOTIFY_TYPE_12 = 12;
    public static final int NOTIFY_TYPE_13 = 13;

    /**
     * Reminder types already counted in smart mode; contains and add work on each NOTIFY_TYPE
     * value as a boxed Integer.
     */
    private static ArrayList<Integer> shownIds = new ArrayList<>();

    public static boolean isNotificationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void openNotificationSettings(Context context) {
        if (context == null) {
            return;
        }
        
        try {
            // Below API 26 the code falls back to the app-details screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent intent = new Intent(StringCrypto.decryptString(""));
                // NEW_TASK is required because the context may not be an Activity, and starting an
                // activity from a non-Activity context without it throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                
                intent.putExtra(StringCrypto.decryptString(""), 
                               context.getPackageName());
                intent.putExtra(StringCrypto.decryptString(""), 
                               context.getApplicationInfo().uid);
                
                context.startActivity(intent);
            } else {
                openAppSettings(context);
            }
        } catch (Exception e) {
            // Failures such as no activity handling the intent are reported instead of thrown.
            PromoTracker.reportError(
                StringCrypto.decryptString(""),
                StringCrypto.decryptString("") + e.getMessage()
            );
        }
    }

    public static void openAppSettings(Context context) {
        if (context == null) {
            return;
        }
        
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(StringCrypto.decryptString(""));
        
        Uri uri = Uri.fromParts(
            StringCrypto.decryptString(""),
            context.getPackageName(), 
            null
        );
        intent.setData(uri);
        // This path has no catch of its own, so a failure to start the activity reaches the caller
        // unless it came through openNotificationSettings.
        context.startActivity(intent);
    }

    public static void showReminder(int notifyType) {
        if (!MainActivity.isAlive) {
            return;
        }
        
        Application app = AppContext.getApplication();
        if (app == null) {
            return;
        }
        
        if (isNotificationEnabled(app) || !AppPrefs.isPromoFlag()) {
            return;
        }

        if (AppPrefs.shouldUseSmartMode()) {
            if (shownIds != null) {
                // Each type is counted at most once until clearShownIds runs; a repeat returns
                // before the count is read.
                if (shownIds.contains(notifyType)) {
                    return;
                }
                shownIds.add(notifyType);
                AppPrefs.incrementRetryCount();
            }

            int retryCount = AppPrefs.getRetryCount();
            // The dialog opens only when the stored retry count is a multiple of 3: counts of 3
            // and 6 open it, while 4 and 5 do not.
            if (retryCount % 3 == 0) {
                AppNavigator.openNotificationPermissionDialog(app, notifyType);
            }
        } else {
            long lastShown = System.currentTimeMillis() - AppPrefs.getLastSeenTime();
            // 7 * 24 * 60 * 60 * 1000 is 604,800,000 ms, one week; the dialog opens only when
            // strictly more than that has passed since AppPrefs.getLastSeenTime(), and this method
            // does not update that time itself.
            if (lastShown > 7 * 24 * 60 * 60 * 1000L) {
                AppNavigator.openNotificationPermissionDialog(app, notifyType);
            }
        }
    }

    public static void clearShownIds() {
        if (shownIds != null) {
            shownIds.clear();
        }
    }
}
