/*
 * Checks a runtime permission and whether notifications are enabled for a context, and opens the
 * system notification settings for this app. The settings intent is chosen by API level; if
 * launching it throws, a generic settings action is tried instead. A null context or activity
 * gives false or does nothing, and the enabled check and settings call also log the null.
 */
package app.download.ipc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

public class NotificationUtils {

    private static final String logTag = "";

    public static boolean hasPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        // A null context returns false above rather than reaching checkSelfPermission.
        boolean hasPermission = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        return hasPermission;
    }

    public static boolean areNotificationsEnabled(Context context) {

        if (context == null) {
            Log.e(logTag, StringCrypto.decryptString(""));
            return false;
        }

        NotificationManagerCompat notification = NotificationManagerCompat.from(context);
        return notification.areNotificationsEnabled();
    }

    public static void openNotificationSettings(Activity activity, int requestCode) {
        if (activity == null) {
            Log.e(logTag, StringCrypto.decryptString(""));
            return;
        }

        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // API above N_MR1 (26 and up) sends only the package extra, 21 through 25 also sends
            // the uid, and older versions use an action with a category and a package URI as data.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                intent.setAction(StringCrypto.decryptString(""));
                intent.putExtra(StringCrypto.decryptString(""), activity.getPackageName());

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(StringCrypto.decryptString(""));
                intent.putExtra(StringCrypto.decryptString(""), activity.getPackageName());
                intent.putExtra(StringCrypto.decryptString(""), activity.getApplicationInfo().uid);
            } else {
                intent.setAction(StringCrypto.decryptString(""));
                intent.addCategory(StringCrypto.decryptString(""));
                intent.setData(Uri.parse(StringCrypto.decryptString("") + activity.getPackageName()));
            }
            // The result returns to the activity under requestCode.
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // Any failure, including no activity for the chosen intent, falls back to a single
            // action that is launched only if something resolves it; the error is reported either
            // way.
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(StringCrypto.decryptString(""));
            if (intent.resolveActivity(activity.getPackageManager()) != null)
                activity.startActivityForResult(intent, requestCode);
            ErrorReporter2.report(e);
        }
    }
}
