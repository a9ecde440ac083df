// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.f.g.f (not served here): only the members this tree calls.
package com.huawei.hianalytics.f.g;

public interface f {
}
