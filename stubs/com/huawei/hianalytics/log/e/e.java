// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.e.e (not served here): only the members this tree calls.
package com.huawei.hianalytics.log.e;

public interface e {
}
