// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.settings.SettingsConfig: the same settings as com.huawei.hianalytics.config.SettingsConfig.
package com.huawei.hianalytics.settings;

public class SettingsConfig extends com.huawei.hianalytics.config.SettingsConfig {
}
