// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.file.FileReportBuilder: the ReportBuilder of log file uploads.
package com.huawei.hianalytics.log.file;

public class FileReportBuilder extends ReportBuilder {
}
