// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.f.e.b (not served here): only the members this tree calls.
package com.huawei.hianalytics.f.e;

public class b {
}
