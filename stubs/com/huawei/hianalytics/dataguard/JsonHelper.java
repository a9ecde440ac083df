// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.dataguard.JsonHelper (not served here): only the members this tree calls.
package com.huawei.hianalytics.dataguard;

public class JsonHelper {
}
