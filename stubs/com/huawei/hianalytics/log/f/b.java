// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.f.b: the tree's log.file.LogArchiveProcessor as a log.f.c (merge).
package com.huawei.hianalytics.log.f;

import com.huawei.hianalytics.log.file.LogArchiveProcessor;

public class b extends LogArchiveProcessor implements c {

    @Override
    public boolean a(String sourceDir, String fileName, String targetDir) {
        return mergeFilesInto(sourceDir, fileName, targetDir);
    }
}
