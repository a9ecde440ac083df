// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.device.ConfigResult (not served here): only the members this tree calls.
package com.huawei.hianalytics.device;

public class ConfigResult {
}
