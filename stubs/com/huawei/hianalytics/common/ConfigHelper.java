// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.common.ConfigHelper (not served here): only the members this tree calls.
package com.huawei.hianalytics.common;

public class ConfigHelper {
}
