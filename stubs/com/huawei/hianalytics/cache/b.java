// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.cache.b (not served here): only the members this tree calls.
package com.huawei.hianalytics.cache;

public interface b {
}
