// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.report.Transport: the way a report payload goes to the server (ReportSink).
package com.huawei.hianalytics.report;

public interface Transport extends ReportSink {

    String encryptPayload(String payload);
}
