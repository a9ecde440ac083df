/*
 * Handles runtime permission requests and checks for the download library through the
 * CacheProvider interface. requestPermissions reports granted at once in two cases: an app
 * targeting below SDK 23 on Android M or later, or an empty permission list. Otherwise it
 * delegates to PermissionDelegate, mapping a plain finish to onGranted and a finish with a message
 * to onDenied. hasPermission falls back to the application-wide context when none is given.
 * Results reach the caller through the delegate's callback, not through
 * onRequestPermissionsResult.
 */
package com.bytedance.sdk.openadsdk.downloadnew.support;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bytedance.sdk.openadsdk.common.PermissionDelegate;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.permission.PermissionChecker;

import java.lang.ref.WeakReference;

import app.download.ipc.AppOpener;
import app.download.ipc.CacheProvider;
import app.download.core.ipc.PermissionResultListener;

public class PermissionRequester implements CacheProvider {

    private final WeakReference<Context> contextRef;

    public PermissionRequester(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public void requestPermissions(
            @NonNull final Activity activity,
            @NonNull final String[] permissions,
            final PermissionResultListener callback) {

        // Apps targeting below API 23 have no runtime permissions to request.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // On M and later, an app targeting below 23 gets its permissions at install, so
            // granted is reported without asking. Devices below M skip this check and go on to the
            // request path.
            if (AppOpener.getTargetSdkVersion((Context) activity) < 23) {
                if (callback != null) {
                    callback.onGranted();
                }
                return;
            }
        }

        // A null or empty array counts as granted.
        if (permissions == null || permissions.length <= 0) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }

        // The request key is this object's hashCode plus each permission's hashCode, summed in a
        // long. For example, 100 + 5 + 7 gives "112". Permission order does not change the key,
        // and each entry is dereferenced, so entries must be non-null.
        long hashCode = hashCode();
        for (String perm : permissions) {
            hashCode += perm.hashCode();
        }

        PermissionDelegate.requestPermission(
                String.valueOf(hashCode),
                permissions,
                new PermissionDelegate.PermissionCallback() {
                    // A finish without a message is treated as all permissions granted.
                    @Override
                    public void onFinished() {
                        if (callback != null) {
                            callback.onGranted();
                        }
                    }

                    @Override
                    public void onFinishedWithMessage(String message) {
                        if (callback != null) {
                            callback.onDenied(message);
                        }
                    }
                });
    }

    @Override
    public boolean hasPermission(@Nullable Context context, @NonNull String permission) {
        // A null context is replaced with the context held by AppContextHolder before checking.
        if (context == null) {
            context = AppContextHolder.getContext();
        }
        return PermissionChecker.getInstance().hasPermission(context, permission);
    }

    /**
     * Intentionally empty, because outcomes arrive through the PermissionDelegate callback.
     */
    @Override
    public void onRequestPermissionsResult(
            @NonNull Activity activity,
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {}
}
