// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.file.LogFileOperations: what the log module does with its files (unzip, encrypt, upload, merge).
package com.huawei.hianalytics.log.file;

import android.content.Context;

import java.security.Key;

public interface LogFileOperations {

    void unzip(String targetPath, String zipPath);

    void encryptFile(String sourcePath, String targetPath, Key key);

    boolean uploadLogs(String filePath, String fileName, Context context);

    boolean mergeFilesInto(String sourceDir, String fileName, String targetDir);
}
