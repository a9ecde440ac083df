package app.download.ipc;

import android.content.Context;

/**
 * Tells whether the app holds a permission.
 */
public interface PermissionChecker {
    boolean hasPermission(Context context, String permission);
}
