// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.f.c: merges the log files of a folder into one file of another.
package com.huawei.hianalytics.log.f;

public interface c {

    boolean a(String sourceDir, String fileName, String targetDir);
}
