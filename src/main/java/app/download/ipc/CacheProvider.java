package app.download.ipc;

import android.app.Activity;
import android.content.Context;

import app.download.core.ipc.PermissionResultListener;

/**
 * Checks and requests the runtime permissions an ad app download needs, for the download library.
 */
public interface CacheProvider {
    void requestPermissions(Activity activity, String[] permissions, PermissionResultListener callback);

    boolean hasPermission(Context context, String permission);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
