package app.download.core.ipc;

/**
 * Told whether the permissions a download asked for were granted.
 */
public interface PermissionResultListener {
    void onGranted();

    void onDenied(String permission);
}
