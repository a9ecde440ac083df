// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.config.ConfigManager (not served here): only the members this tree calls.
package com.huawei.hianalytics.config;

public class ConfigManager {
}
