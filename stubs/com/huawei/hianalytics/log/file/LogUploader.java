// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.file.LogUploader: puts log files to the upload targets. No log server is reached here: nothing is sent and the answer is a failure (-1).
package com.huawei.hianalytics.log.file;

import org.json.JSONArray;

final class LogUploader {

    private LogUploader() {
    }

    static int uploadFiles(JSONArray uploads) {
        return -1;
    }
}
