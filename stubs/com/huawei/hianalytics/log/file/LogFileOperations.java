// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.file.LogFileOperations (not served here): only the members this tree calls.
package com.huawei.hianalytics.log.file;

public interface LogFileOperations {
}
