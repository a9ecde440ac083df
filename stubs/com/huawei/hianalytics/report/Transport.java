// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.report.Transport (not served here): only the members this tree calls.
package com.huawei.hianalytics.report;

public interface Transport {
}
