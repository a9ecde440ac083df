// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.d.a (not served here): only the members this tree calls.
package com.huawei.hianalytics.d;

public interface a {
}
