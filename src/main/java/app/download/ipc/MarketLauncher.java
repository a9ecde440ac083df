/*
 * Opens a URI through an implicit intent, preferring the handler in defaultMarketPackage when it
 * is installed. openAppInMarket builds the URI from decrypted fragments around the target package
 * name and the caller's own package name, stores it through AppContext, then launches it. openUri
 * launches a URI it is given. Both first check that some activity resolves, then pin the intent to
 * defaultMarketPackage if it is among the default handlers.
 */
package app.download.ipc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class MarketLauncher {

    /**
     * Decrypted once at class load and compared by exact string equality with each handler's
     * package name.
     */
    private static final String defaultMarketPackage = StringCrypto.decryptString("");

    public static void openAppInMarket(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent i = new Intent(StringCrypto.decryptString(""));

        String uri = StringCrypto.decryptString("") +
                packageName +
                StringCrypto.decryptString("") +
                context
                        .getPackageName()
                        .replace(StringCrypto.decryptString(""), StringCrypto.decryptString("")) +
                StringCrypto
                        .decryptString("");
        // Stored before any resolve check, so it is recorded even when no activity is launched.
        AppContext.setLastMarketUri(uri);
        // Needed because the context may not be an Activity, and starting an activity from such a
        // context without this flag fails.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setData(Uri.parse(uri));

        // A null result means no activity accepts the intent, and startActivity would then throw
        // ActivityNotFoundException.
        if (i.resolveActivity(pm) != null) {
            List<ResolveInfo> activitiesHandlingFilter = pm.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
            context
                    .getPackageManager()
                    .queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
            boolean pkg = false;
            for (ResolveInfo r : activitiesHandlingFilter) {
                if (r
                        .activityInfo
                        .packageName
                        .equals(defaultMarketPackage)) {
                    pkg = true;
                    break;
                }
            }
            // With no match the intent stays implicit, and the system picks a handler or shows a
            // chooser.
            if (pkg) {
                i.setPackage(defaultMarketPackage);
            }
            context.startActivity(i);
        } else {
            i.setData(Uri.parse(uri));
            if (i.resolveActivity(pm) != null) {
                context.startActivity(i);
            }
        }
    }

    /**
     * Uses the same resolve-and-prefer flow as openAppInMarket, but the URI is taken as given and
     * is not recorded.
     */
    public static void openUri(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        Intent i = new Intent(StringCrypto.decryptString(""));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setData(Uri.parse(uri));

        if (i.resolveActivity(pm) != null) {
            List<ResolveInfo> activitiesHandlingFilter = pm.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
            context
                    .getPackageManager()
                    .queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
            boolean pkg = false;
            for (ResolveInfo r : activitiesHandlingFilter) {
                if (r
                        .activityInfo
                        .packageName
                        .equals(defaultMarketPackage)) {
                    pkg = true;
                    break;
                }
            }
            if (pkg) {
                i.setPackage(defaultMarketPackage);
            }
            context.startActivity(i);
        } else {
            i.setData(Uri.parse(uri));
            if (i.resolveActivity(pm) != null) {
                context.startActivity(i);
            }
        }
    }

}
