/*
 * Trims a cache directory by file count. When the list holds more than maxCount files, it deletes
 * files in list order until fileCount is at most minCount. The size total is kept up to date but
 * neither check reads it.
 */
package com.bytedance.sdk.openadsdk.cache;

import com.bytedance.sdk.openadsdk.common.Logger;

import java.io.File;
import java.util.List;

import app.download.ipc.StringCrypto;

public class FileCountCache extends FileCacheTrimmer {
    private int maxCount = 15;
    private int minCount = 3;

    /**
     * Only maxCount is checked. If minCount is 0 or below, the loop deletes every file it can.
     * With maxCount 15, minCount 3 and 16 files, it deletes in order until the count reaches 3,
     * which takes 13 successful deletions.
     */
    public FileCountCache(int maxCount, int minCount) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException(StringCrypto.decryptString(""));
        }
        this.maxCount = maxCount;
        this.minCount = minCount;
    }

    @Override
    protected boolean isWithinLimit(long totalSize, int fileCount) {
        return fileCount <= maxCount;
    }

    @Override
    protected boolean isWithinTrimTarget(File file, long totalSize, int fileCount) {
        return fileCount <= minCount;
    }

    @Override
    protected void trim(List<File> files) {
        long totalSize = totalSize(files);
        int fileCount = files.size();
        boolean isWithinLimit = isWithinLimit(totalSize, fileCount);
        if (!isWithinLimit) {
            for (File file : files) {
                long fileSize = file.length();
                if (file.delete()) {
                    fileCount--;
                    Logger.debug(StringCrypto.decryptString(""),
                            StringCrypto.decryptString("") + file +
                                    StringCrypto.decryptString(""));
                    totalSize -= fileSize;
                } else {
                    Logger.debug(StringCrypto.decryptString(""),
                            StringCrypto.decryptString("") + file +
                                    StringCrypto.decryptString(""));
                }
                // Checked after every file, including one that failed to delete; a failed delete
                // does not lower fileCount, so the loop just moves on to the next file.
                if (isWithinTrimTarget(file, totalSize, fileCount)) {
                    break;
                }
            }
        }
    }
}
