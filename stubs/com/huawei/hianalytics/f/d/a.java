// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.f.d.a (not served here): only the members this tree calls.
package com.huawei.hianalytics.f.d;

public interface a {

    public static interface a_2 {
    }
}
