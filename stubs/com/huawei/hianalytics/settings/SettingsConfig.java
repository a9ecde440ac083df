// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.settings.SettingsConfig (not served here): only the members this tree calls.
package com.huawei.hianalytics.settings;

public class SettingsConfig {
}
