// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.hub.ReportListener (not served here): only the members this tree calls.
package com.huawei.hianalytics.hub;

public interface ReportListener {
}
