// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.core.config.KeyConfig (not served here): only the members this tree calls.
package com.huawei.hianalytics.core.config;

public class KeyConfig {
}
