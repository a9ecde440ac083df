package app.download.ipc;

import android.support.annotation.NonNull;

/**
 * A runtime-permission request being put together: the permissions, what runs when they are granted
 * or denied, and start.
 */
public interface PermissionRequestBuilder {
    @NonNull
    PermissionRequestBuilder permission(String... permissions);

    @NonNull
    PermissionRequestBuilder permissionGroups(String[]... groups);

    @NonNull
    PermissionRequestBuilder rationale(PermissionRationale listener);

    @NonNull
    PermissionRequestBuilder onGranted(PermissionAction listener);

    @NonNull
    PermissionRequestBuilder onDenied(PermissionAction listener);

    void start();
}
