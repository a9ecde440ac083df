/*
 * Acts as a process-wide entry point for the identifiers and settings values the SDK reports about
 * the app and device. A single instance, created lazily under a class lock, holds the application
 * context set by init, which must run before methods that read that context. Package name, version
 * name, udid and MCC/MNC lookups check a cache first and, when it is empty, read from the device
 * and store the result. Per-app lookups delegate to IdentityCache, and config objects come from
 * the two nested BaseConfig subclasses.
 */
package com.huawei.hianalytics.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.huawei.hianalytics.common.ConfigHelper;
import com.huawei.hianalytics.common.SdkConfig;
import com.huawei.hianalytics.common.SettingsConfig;
import com.huawei.hianalytics.data.StorageManager;
import com.huawei.hianalytics.device.ConfigResult;
import com.huawei.hianalytics.device.DeviceInfoUtil;
import com.huawei.hianalytics.log.storage.DeviceInfo;
import com.huawei.hianalytics.util.StringNormalizer;

public class IdManager {
    /**
     * Created once by getInstance and then shared by every caller.
     */
    private static IdManager instance;

    /**
     * Holds the application context rather than the caller's context. It stays null until init
     * runs, so calls made earlier pass null on to the helpers.
     */
    private Context appContext;

    public static IdManager getInstance() {
        // Locking on the class for every call keeps two threads from each creating an instance.
        synchronized (IdManager.class) {
            if (instance == null) {
                instance = new IdManager();
            }
            return instance;
        }
    }

    public void init(Context context) {
        // Only the first init takes effect, and contexts passed to later calls are ignored.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * Builds a new DefaultConfig on each call, so the result follows the current SdkConfig
     * settings.
     */
    public ConfigResult createDefaultConfig() {
        return new DefaultConfig().build(appContext);
    }

    /**
     * A new ConfigImpl on each call ties the result to the given appId and appKey through
     * ConfigHelper.
     */
    public ConfigResult buildConfig(String appId, String appKey) {
        return new ConfigImpl(appId, appKey).build(appContext);
    }

    public Pair<String, String> getOrCreateIdPair(String appId, String appKey) {
        // When this switch is off, storage is neither read nor written and a pair of two empty
        // strings is returned.
        if (ConfigHelper.isMccMncEnabled(appId, appKey)) {
            String mcc = StorageManager.getInstance().getDeviceStorage().getMcc();
            String mnc = StorageManager.getInstance().getDeviceStorage().getMnc();
            // The cache is used only when both parts are present. If either part is empty, both
            // are fetched again.
            if (!TextUtils.isEmpty(mcc) && !TextUtils.isEmpty(mnc)) {
                return new Pair<>(mcc, mnc);
            }
            // Whatever the device returns is stored, empty strings included, so an empty read is
            // retried on the next call.
            Pair<String, String> ids = DeviceInfoUtil.getMccMnc(appContext);
            StorageManager.getInstance().getDeviceStorage().setMcc(ids.first);
            StorageManager.getInstance().getDeviceStorage().setMnc(ids.second);
            return ids;
        }
        return new Pair<>("", "");
    }

    public String getDefaultAppKey() {
        // Builds a whole DefaultConfig only to read its secondary id.
        return createDefaultConfig().getSecondaryId();
    }

    public String getCachedUdid(String appId, String appKey) {
        return IdentityCache.getCachedUdid(appId, appKey);
    }

    public String getUdid() {
        // An empty cached udid counts as missing, so an empty device result is fetched again on
        // each call.
        String udid = SettingsConfig.getUdid();
        if (TextUtils.isEmpty(udid)) {
            udid = DeviceInfo.getUdid(appContext);
            SettingsConfig.setUdid(udid);
        }
        return udid;
    }

    public String getCachedAnonymousId(String appId, String appKey) {
        return IdentityCache.getAnonymousId(appContext, appId, appKey);
    }

    public String getPackageNameValue() {
        String packageNameCache = SettingsConfig.getPackageName();
        if (TextUtils.isEmpty(packageNameCache)) {
            // Needs init to have set appContext.
            packageNameCache = appContext.getPackageName();
            SettingsConfig.setPackageName(packageNameCache);
        }
        return packageNameCache;
    }

    public String getCachedSerial(String appId, String appKey) {
        return IdentityCache.getSerial(appContext, appId, appKey);
    }

    public String getVersionNameValue() {
        String versionNameCache = SettingsConfig.getVersionName();
        if (TextUtils.isEmpty(versionNameCache)) {
            versionNameCache = DeviceInfoUtil.getVersionName(appContext);
            SettingsConfig.setVersionName(versionNameCache);
        }
        return versionNameCache;
    }

    public String getCachedValue(String appId, String appKey) {
        return IdentityCache.getCachedValue(appId, appKey);
    }

    public boolean isEnabled(String appId, String appKey) {
        return IdentityCache.isEnabled(appId, appKey);
    }

    /**
     * Reads its switches and ids from ConfigHelper for one appId and appKey, and normalizes values
     * through StringNormalizer.
     */
    static class ConfigImpl extends BaseConfig {
        String appId;
        String appKey;

        public ConfigImpl(String appId, String appKey) {
            this.appId = appId;
            this.appKey = appKey;
        }

        // Combines the three collection switches into the bits 4, 2 and 1.
        @Override
        public int getCollectFlags() {
            int i = 0;
            int noCollect = 0;
            // noCollect keeps the last bit that was set, but each bit is ORed into i before
            // noCollect can change. For example, with high and low on and mid off the steps give
            // 4, then 4, then 4 | 1 = 5.
            if (ConfigHelper.isCollectionFlagHigh(appId, appKey)) {
                noCollect = 4;
            }
            i |= noCollect;
            if (ConfigHelper.isCollectionFlagMid(appId, appKey)) {
                noCollect = 2;
            }
            i |= noCollect;
            if (ConfigHelper.isCollectionFlagLow(appId, appKey)) {
                noCollect = 1;
            }
            return i | noCollect;
        }

        @Override
        public String normalize(String value) {
            return StringNormalizer.normalize(value);
        }

        @Override
        public String getPrimaryId() {
            return ConfigHelper.getPrimaryId(appId, appKey);
        }

        @Override
        public String getSecondaryId() {
            return ConfigHelper.getSecondaryId(appId, appKey);
        }

        @Override
        public String getTertiaryId() {
            return ConfigHelper.getTertiaryId(appId, appKey);
        }

    }

    /**
     * Reads all of its switches and ids from the global SdkConfig, with no per-app lookup.
     */
    static class DefaultConfig extends BaseConfig {
        private DefaultConfig() {
        }

        // Combines the three collection switches into the bits 4, 2 and 1.
        @Override
        public int getCollectFlags() {
            int i = 0;
            int noCollect = 0;
            if (SdkConfig.isCollectionFlagHigh()) {
                noCollect = 4;
            }
            i |= noCollect;
            if (SdkConfig.isCollectionFlagMid()) {
                noCollect = 2;
            }
            i |= noCollect;
            if (SdkConfig.isCollectionFlagLow()) {
                noCollect = 1;
            }
            return i | noCollect;
        }

        @Override
        public String normalize(String value) {
            // Returns the value unchanged, unlike ConfigImpl.
            return value;
        }

        @Override
        public String getPrimaryId() {
            return SdkConfig.getPrimaryId();
        }

        @Override
        public String getSecondaryId() {
            return SdkConfig.getSecondaryId();
        }

        @Override
        public String getTertiaryId() {
            return SdkConfig.getTertiaryId();
        }

    }
}
