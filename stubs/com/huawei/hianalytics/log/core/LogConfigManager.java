// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.core.LogConfigManager (not served here): only the members this tree calls.
package com.huawei.hianalytics.log.core;

public class LogConfigManager {
}
