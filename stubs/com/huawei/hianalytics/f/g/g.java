// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.f.g.g (not served here): only the members this tree calls.
package com.huawei.hianalytics.f.g;

public class g {
}
