// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.e.b (not served here): only the members this tree calls.
package com.huawei.hianalytics.log.e;

public class b {
}
