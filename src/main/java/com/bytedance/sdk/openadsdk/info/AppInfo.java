/*
 * Static accessors, without state, that forward to other SDK helpers for the app name, the app
 * version, a version name and the user agent, plus three fixed tag strings.
 */
package com.bytedance.sdk.openadsdk.info;

import android.content.Context;

import com.bytedance.sdk.openadsdk.common.AppUtils;
import com.bytedance.sdk.openadsdk.common.NetworkUtils2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.DeviceIdProvider;

import app.download.ipc.StringCrypto;

public class AppInfo {
    public static String getTagA() {
        return StringCrypto.decryptString("");
    }

    public static String getTagB() {
        return StringCrypto.decryptString("");
    }

    public static String getTagC() {
        return StringCrypto.decryptString("");
    }

    /**
     * Returns AppUtils.getVersionName() as its result.
     */
    public static String getDeviceInfo() {
        return AppUtils.getVersionName();
    }

    public static String getAppName() {
        return AdSdkManager.getInstance().getAppName();
    }

    public static String getAppVersion() {
        // Reads the version through the context held by AppContextHolder rather than a passed-in
        // context.
        return NetworkUtils2.getAppVersion(AppContextHolder.getContext());
    }

    public static String getUserAgent(Context context) {
        return DeviceIdProvider.getUserAgent(context);
    }
}
