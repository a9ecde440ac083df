// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.global.GlobalConstants (not served here): only the members this tree calls.
package com.huawei.hianalytics.global;

public class GlobalConstants {
}
