// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.common.SettingsConfig: the same settings as com.huawei.hianalytics.config.SettingsConfig.
package com.huawei.hianalytics.common;

public class SettingsConfig extends com.huawei.hianalytics.config.SettingsConfig {
}
