/*
 * Resolves per-app identifiers, first from a value already held for the appId and appKey and then,
 * when that is empty, from device data cached in DeviceStorage. The class is abstract and has only
 * static methods, so it is used without instances. IdManager calls it and supplies the application
 * context.
 */
package com.huawei.hianalytics.config;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hianalytics.common.ConfigHelper;
import com.huawei.hianalytics.common.ConfigStore;
import com.huawei.hianalytics.common.SettingsConfig;
import com.huawei.hianalytics.data.DeviceStorage;
import com.huawei.hianalytics.data.StorageManager;
import com.huawei.hianalytics.device.DeviceInfoUtil;
import com.huawei.hianalytics.h.Logger;
import com.huawei.hianalytics.util.StringUtils;

import app.download.ipc.StringCrypto;

public abstract class IdentityCache {
    public static String getCachedUdid(String appId, String appKey) {
        return ConfigStore.getUdid(appId, appKey);
    }

    public static boolean isEnabled(String appId, String appKey) {
        return ConfigStore.isEnabled(appId, appKey);
    }

    public static String getAnonymousId(Context appContext, String appId, String appKey) {
        // A non-empty secure id from ConfigHelper for this app wins; otherwise the device-wide
        // value is loaded.
        if (!TextUtils.isEmpty(ConfigHelper.getSecureId(appId, appKey))) {
            return ConfigHelper.getSecureId(appId, appKey);
        }
        Logger.info(StringCrypto.decryptString(""),
                StringCrypto.decryptString(""));
        return loadAndCacheAnonymousId(appContext, appId, appKey);
    }

    public static String getSerial(Context appContext, String appId, String appKey) {
        // appKey must not be null, since equals is called on it. Four accepted keys all lead to
        // the same lookup; any other key is logged and yields an empty string.
        if (appKey.equals(StringCrypto.decryptString(""))) {
            return getOrFetchUdid(appContext, appId, appKey);
        }
        if (appKey.equals(StringCrypto.decryptString(""))) {
            return getOrFetchUdid(appContext, appId, appKey);
        }
        if (appKey.equals(StringCrypto.decryptString(""))) {
            return getOrFetchUdid(appContext, appId, appKey);
        }
        if (appKey.equals(StringCrypto.decryptString(""))) {
            return getOrFetchUdid(appContext, appId, appKey);
        }
        Logger.warn(StringCrypto.decryptString(""),
                StringCrypto.decryptString("") + appKey);
        return "";
    }

    public static String getCachedValue(String appId, String appKey) {
        return ConfigStore.getCachedValue(appId, appKey);
    }

    /**
     * Writes straight to the shared DeviceStorage without any check.
     */
    public static void setStoredInt(int value) {
        StorageManager.getInstance().getDeviceStorage().setStoredInt(value);
    }

    public static void setStoredString(String value) {
        StorageManager.getInstance().getDeviceStorage().setStoredString(value);
    }

    private static String getOrFetchUdid(Context appContext, String appId, String appKey) {
        // A per-app value from ConfigStore takes precedence over the device-wide one.
        if (!TextUtils.isEmpty(ConfigStore.getMetaDataValue(appId, appKey))) {
            return ConfigStore.getMetaDataValue(appId, appKey);
        }
        DeviceStorage deviceStorage = StorageManager.getInstance().getDeviceStorage();
        // The manifest is read only while the stored value is empty. A rejected value is stored as
        // empty, so the manifest is read again on every later call.
        if (TextUtils.isEmpty(deviceStorage.getMetaDataValue())) {
            String metaDataUdid = DeviceInfoUtil.getMetaDataValue(appContext);
            // The value is kept only if StringUtils.isValid accepts it with a limit of 256, the
            // same number DeviceInfoUtil.getMetaDataValue uses as its length cap.
            if (StringUtils.isValid(StringCrypto.decryptString(""), metaDataUdid, 256)) {
                deviceStorage.setMetaDataValue(metaDataUdid);
            } else {
                deviceStorage.setMetaDataValue("");
            }
        }
        return deviceStorage.getMetaDataValue();
    }

    private static String loadAndCacheAnonymousId(Context context, String appId, String appKey) {
        // When this switch is off, nothing is read or stored and the result is empty.
        if (ConfigHelper.isSecureIdEnabled(appId, appKey)) {
            if (TextUtils.isEmpty(SettingsConfig.getSecureId())) {
                // The id is written through DeviceStorage, and the return value is then read back
                // through SettingsConfig.
                String id = DeviceInfoUtil.getSecureSettingId(context);
                StorageManager.getInstance().getDeviceStorage().setSecureId(id);
            }
            return SettingsConfig.getSecureId();
        }
        return "";
    }

}
