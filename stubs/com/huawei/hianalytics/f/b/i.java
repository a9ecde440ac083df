// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.f.b.i (not served here): only the members this tree calls.
package com.huawei.hianalytics.f.b;

public class i {
}
