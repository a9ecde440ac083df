/*
 * Trims a cache directory by total byte size. When the summed length of the files reaches maxSize,
 * it deletes files in list order until the total falls below half of maxSize. Only successful
 * deletions lower the running total. findFile is overridden to always return null, so the base
 * class's name lookup does not apply here.
 */
package com.bytedance.sdk.openadsdk.cache;

import com.bytedance.sdk.openadsdk.common.Logger;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.download.ipc.StringCrypto;

public class FileSizeCache extends FileCacheTrimmer {
    /**
     * 最大缓存80M
     */
    protected long maxSize = 80 * 1024 * 1024;

    @Override
    protected boolean isWithinLimit(long totalSize, int fileCount) {
        // Strict less-than, so a total of exactly maxSize counts as over the limit and triggers
        // trimming.
        return totalSize < maxSize;
    }

    /**
     * Stops once the total is below maxSize / 2, which is 41,943,040 bytes at the default.
     * Example: ten 9 MiB files total 90 MiB, so six deletions bring it to 36 MiB, below 40 MiB.
     */
    @Override
    protected boolean isWithinTrimTarget(File file, long totalSize, int fileCount) {
        //缓存大小修剪到最大值一半
        return totalSize < maxSize / 2L;
    }

    @Override
    public void trim(List<File> files) {
        long totalSize = totalSize(files);
        Logger.debug(StringCrypto.decryptString(""),
                StringCrypto.decryptString("") +
                        (totalSize / 1024L / 1024L) +
                        StringCrypto.decryptString(""));
        int fileCount = files.size();
        boolean isWithinLimit = isWithinLimit(totalSize, fileCount);
        if (isWithinLimit) {
            Logger.debug(StringCrypto.decryptString(""),
                    StringCrypto.decryptString("") + isWithinLimit);
        } else {
            Logger.debug(StringCrypto.decryptString(""),
                    StringCrypto.decryptString("") + isWithinLimit);
        }
        // isWithinLimit is computed once and never updated, so once trimming starts, only the
        // target check or the end of the list stops it.
        for (File file : files) {
            if (!isWithinLimit) {
                Logger.debug(StringCrypto.decryptString(""),
                        StringCrypto.decryptString(""));
                long fileSize = file.length();
                if (file.delete()) {
                    fileCount--;
                    // Size and count drop only on a successful delete; a failed delete is logged
                    // and leaves both unchanged.
                    totalSize -= fileSize;
                    Logger.debug(StringCrypto.decryptString(""),
                            StringCrypto.decryptString("") +
                                    (totalSize / 1024L / 1024L) +
                                    StringCrypto.decryptString(""));
                } else {
                    Logger.error(StringCrypto.decryptString(""),
                            StringCrypto.decryptString("") + file +
                                    StringCrypto.decryptString(""));
                }
                boolean isWithinTarget = isWithinTrimTarget(file, totalSize, fileCount);
                if (isWithinTarget) {
                    Logger.debug(StringCrypto.decryptString(""),
                            StringCrypto.decryptString("") +
                                    (totalSize / 1024L / 1024L) +
                                    StringCrypto.decryptString("") +
                                    (maxSize / 1024L / 1024L) +
                                    StringCrypto.decryptString("") + isWithinTarget);
                    break;
                }
            }
        }
    }

    @Override
    public File findFile(String cacheKey, File cacheDir) throws IOException {
        return null;
    }
}
