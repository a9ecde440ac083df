// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.i.a (not served here): only the members this tree calls.
package com.huawei.hianalytics.i;

public interface a {
}
