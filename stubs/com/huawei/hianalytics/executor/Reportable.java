// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.executor.Reportable (not served here): only the members this tree calls.
package com.huawei.hianalytics.executor;

public interface Reportable {
}
