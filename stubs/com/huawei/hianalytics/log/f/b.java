// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.f.b (not served here): only the members this tree calls.
package com.huawei.hianalytics.log.f;

public class b {
}
