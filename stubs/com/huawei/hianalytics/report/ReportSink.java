// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.report.ReportSink: sends one compressed report payload; true when the server took it.
package com.huawei.hianalytics.report;

public interface ReportSink {

    boolean sendRequest(byte[] payload, String appId, String channel);
}
