/*
 * Holds settings for the Bugly-based upgrade flow: automatic check and download switches, retry
 * and timing values, a storage directory, UI and notification options, and three Bugly listener
 * objects. Builder creates one UpgradeConfig up front, writes each setting straight into it, and
 * returns that same object from build. Fields start with defaults: checks, downloads, toasts,
 * notifications and hotfix on, forced upgrade off, timeout 3000, counters and ids 0, and the
 * directory, activity list and listeners null. Fields are private with only getters, so values
 * change only through the Builder holding the instance.
 */
package app.download.ipc;

import android.app.Activity;

import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import java.io.File;
import java.util.List;

/**
 * desc:  升级配置类
 */
public class UpgradeConfig {
    /**
     * 自动检查更新开关
     */
    private boolean autoCheck = true;

    /**
     * 自动下载更新开关
     */
    private boolean autoDownload = true;

    /**
     * 延迟时间
     */
    private long delayMillis = 0;

    /**
     * 超时时间
     */
    private long timeoutMillis = 3000;

    /**
     * 最大重试次数
     */
    private int maxRetries = 0;

    /**
     * 重试间隔
     */
    private int retryInterval = 0;

    /**
     * 版本号
     */
    private int versionCode = 0;

    /**
     * 存储目录
     */
    private File storageDir;

    /**
     * 是否显示提示
     */
    private boolean showToast = true;

    /**
     * Activity 列表
     */
    private List<Class<? extends Activity>> activities;

    /**
     * 升级样式
     */
    private int upgradeStyle = 0;

    /**
     * 图标资源ID
     */
    private int iconResId = 0;

    /**
     * 是否显示notification
     */
    private boolean showNotification = true;

    /**
     * 是否强制更新
     */
    private boolean forceUpgrade = false;

    /**
     * 是否开启热更新功能
     * 默认开启
     */
    private boolean enableHotfix = true;

    /**
     * 更新UI事件回调接口
     */
    private UILifecycleListener<UpgradeInfo> uiListener;

    /**
     * 更新事件监听器
     */
    private UpgradeListener upgradeListener;

    /**
     * 升级状态监听器
     */
    private UpgradeStateListener stateListener;

    /**
     * 是否是自动检查
     *
     * @return 自动检查
     */
    public boolean isAutoCheck() {
        // Defaults to true, like autoDownload, showToast, showNotification and enableHotfix.
        return autoCheck;
    }

    public boolean isAutoDownload() {
        return autoDownload;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public long getTimeoutMillis() {
        // Defaults to 3000 unless setTimeoutMillis changed it.
        return timeoutMillis;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public int getRetryInterval() {
        return retryInterval;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public File getStorageDir() {
        // Null unless setStorageDir was called.
        return storageDir;
    }

    public boolean isShowToast() {
        return showToast;
    }

    public List<Class<? extends Activity>> getActivities() {
        // Returns the very list passed to setActivities, not a copy, so later changes to that list
        // show here; null if never set.
        return activities;
    }

    public int getUpgradeStyle() {
        return upgradeStyle;
    }

    public int getIconResId() {
        return iconResId;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    /**
     * Defaults to false, the only boolean switch here that starts off.
     */
    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    public boolean isEnableHotfix() {
        return enableHotfix;
    }

    public UILifecycleListener<UpgradeInfo> getUiListener() {
        // getUiListener, getUpgradeListener and getStateListener each return null unless the
        // matching Builder setter was called.
        return uiListener;
    }

    public UpgradeListener getUpgradeListener() {
        return upgradeListener;
    }

    public UpgradeStateListener getStateListener() {
        return stateListener;
    }

    public static final class Builder {

        private UpgradeConfig config;

        /**
         * Private, so create is the only way to get a Builder; each Builder starts from a fresh
         * UpgradeConfig carrying the defaults.
         */
        private Builder() {
            config = new UpgradeConfig();
        }

        public static Builder create() {
            return new Builder();
        }

        public Builder setAutoCheck(boolean autoCheck) {
            // Every setter writes into the same config and returns this, so calls chain in any
            // order and a later call for the same field overwrites an earlier one.
            config.autoCheck = autoCheck;
            return this;
        }

        public Builder setAutoDownload(boolean autoDownload) {
            config.autoDownload = autoDownload;
            return this;
        }

        public Builder setDelayMillis(long delayMillis) {
            config.delayMillis = delayMillis;
            return this;
        }

        public Builder setTimeoutMillis(long timeoutMillis) {
            config.timeoutMillis = timeoutMillis;
            return this;
        }

        public Builder setMaxRetries(int maxRetries) {
            config.maxRetries = maxRetries;
            return this;
        }

        public Builder setRetryInterval(int retryInterval) {
            config.retryInterval = retryInterval;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            config.versionCode = versionCode;
            return this;
        }

        public Builder setStorageDir(File storageDir) {
            config.storageDir = storageDir;
            return this;
        }

        public Builder setShowToast(boolean showToast) {
            config.showToast = showToast;
            return this;
        }

        public Builder setActivities(List<Class<? extends Activity>> activities) {
            config.activities = activities;
            return this;
        }

        public Builder setUpgradeStyle(int upgradeStyle) {
            config.upgradeStyle = upgradeStyle;
            return this;
        }

        public Builder setIconResId(int iconResId) {
            config.iconResId = iconResId;
            return this;
        }

        public Builder setShowNotification(boolean showNotification) {
            config.showNotification = showNotification;
            return this;
        }

        public Builder setForceUpgrade(boolean forceUpgrade) {
            config.forceUpgrade = forceUpgrade;
            return this;
        }

        public Builder setEnableHotfix(boolean enableHotfix) {
            config.enableHotfix = enableHotfix;
            return this;
        }

        public Builder setUiListener(UILifecycleListener<UpgradeInfo> uiListener) {
            config.uiListener = uiListener;
            return this;
        }

        public Builder setUpgradeListener(UpgradeListener upgradeListener) {
            config.upgradeListener = upgradeListener;
            return this;
        }

        public Builder setStateListener(UpgradeStateListener stateListener) {
            config.stateListener = stateListener;
            return this;
        }

        /**
         * Returns the Builder's own instance rather than a copy. Calling a setter after build
         * changes the config already returned, and a second build returns the same object.
         */
        public UpgradeConfig build() {
            return config;
        }
    }

}
