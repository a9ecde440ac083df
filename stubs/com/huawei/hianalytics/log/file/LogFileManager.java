// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.file.LogFileManager: lists the files of a log directory (the tree's log.f.a_2).
package com.huawei.hianalytics.log.file;

import java.io.File;

final class LogFileManager {

    private LogFileManager() {
    }

    static File[] listFiles2(String directory) {
        return com.huawei.hianalytics.log.f.a_2.a(directory);
    }
}
