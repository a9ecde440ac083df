/*
 * Keeps a log directory within limits on file count and total size. The three-argument a creates
 * or opens a named log file and lists the directory. When the listed count passes maxFile plus the
 * entries bearing one reserved name, it sorts the files oldest first with the nested comparator
 * and hands them to the pruning a(File[], int). The two-argument a(String, int) instead enforces a
 * byte budget, deleting old files and rescanning by calling itself.
 */
package com.huawei.hianalytics.log.f;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import app.download.ipc.StringCrypto;

public final class a_2 {
    /**
     * 创建日志文件（如果需要，则删除最旧的文件）
     *
     * @param path    文件根目录
     * @param fileKey log文件key名称
     */
    public static File a(String path, String fileKey, int maxFile) {
        // Counts directory entries whose name equals one reserved name; each one raises the
        // pruning threshold, so their presence alone does not trigger pruning.
        int count = 0;
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(fileKey)) {
            com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return null;
        }
        // The file is created only if absent; a failed creation is logged and the same File object
        // is still returned, so the caller may get a path that does not exist.
        File logFile = new File(path, fileKey);
        try {
            if (logFile.createNewFile()) {
                com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        } catch (IOException e) {
            com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
        File[] files = a(path);
        int numFiles = com.huawei.hianalytics.log.e.f.b(files);
        boolean createLogFileFlag = false;
        for (File logFileTemp : files) {
            if (logFileTemp.getName().equals(StringCrypto.decryptString(""))) {
                count++;
                createLogFileFlag = true;
            }
        }
        // Example: maxFile 3 and one reserved entry give a threshold of 4, so pruning starts once
        // numFiles is 5 or more.
        if (numFiles > maxFile + count) {
            if (!createLogFileFlag) {
                Arrays.sort(files, new a());
            } else {
                // The reserved entries are filtered out before sorting, so the pruner cannot
                // delete them and they take none of the maxFile kept places.
                files = a(files);
                Arrays.sort(files, new a());
            }
            a(files, maxFile);
        }
        return logFile;
    }

    /**
     * 控制给定路径中的文件数量
     *
     * @param path     文件根目录
     * @param maxSpace 文件最大边界
     */
    public static void a(String path, int maxSpace) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File root = new File(path);
        File[] files = root.listFiles();
        if (files == null) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return;
        }
        // 如果文件数量小于最大文件数量，检查是否过大
        if (files.length <= maxSpace) {
            Arrays.sort(files, new a());
            long sumLength = 0;
            for (File file : files) {
                // The threshold is 1.8874368E6 bytes, which is 1.8 × 1024 × 1024. A single file
                // over it is deleted on its own, and the running total restarts from zero.
                if (file.length() > 1.8874368E6 && file.delete()) {
                    com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    sumLength = 0;
                } else {
                    sumLength += file.length();
                    // Sizes are summed oldest first. Once the total reaches the threshold,
                    // files[0] (the oldest) is deleted only when e.f.a(files) returns false, and
                    // then the method calls itself to relist and re-check. Example: sizes
                    // 1,000,000, 500,000 and 400,000 reach 1,900,000 at the third file and trigger
                    // this.
                    if (sumLength >= 1.8874368E6) {
                        if (com.huawei.hianalytics.log.e.f.a(files)) {
                            com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                        } else if (files[0].delete()) {
                            com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                        }
                        a(path, maxSpace);
                    }
                }
            }
            return;
        }
        // A directory with more entries than maxSpace skips the size check and is passed to e.a.a
        // instead, so maxSpace acts here as an entry count.
        com.huawei.hianalytics.log.e.a.a(new File(path));
        com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    }

    /**
     * 文件是否属于小文件
     *
     * @param file 输入的要检查的文件
     * @return true 如果不大于阈值
     */
    public static boolean a(File file) {
        // 204800 bytes is 200 × 1024; a file of exactly that size still counts as small.
        return file.length() <= 204800;
    }

    /**
     * 删除最旧的文件
     *
     * @param files  要删除的文件对象列表
     * @param number 文件数量低于此数量的文件不被删除
     * @return 如果删除文件成功，则为true，否则为false
     */
    public static boolean a(File[] files, int number) {
        // Deletion starts at index 0, so callers pass files sorted oldest first, as a(String,
        // String, int) does.
        if (files == null || files.length < number) {
            com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return false;
        }
        int passOverNum = 0;
        boolean result = true;
        for (int i = 0; i < files.length; i++) {
            // The deletion window covers the first length - number entries. Each skipped file
            // whose name contains the marker widens the window by one, so the count of deleted
            // files stays length - number. Example: six files, number 3 and a marker name at index
            // 1 delete indices 0, 2 and 3 and keep 1, 4 and 5.
            if (i < files.length - number + passOverNum) {
                if (files[i].getName().contains(StringCrypto.decryptString(""))) {
                    passOverNum += 1;
                } else {
                    if (!files[i].delete()) {
                        com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                        // A failed deletion makes the result false but does not stop the loop.
                        result = false;
                    } else {
                        com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    }
                }
            }
            // From the iteration where five files have been skipped onward, every iteration also
            // tries to delete files[0] and logs the outcome.
            if (passOverNum >= 5) {
                if (!files[0].delete()) {
                    com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    result = false;
                } else {
                    com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                }
            }
        }
        return result;
    }

    /**
     * 获取文件数组
     */
    public static File[] a(String root) {
        File rootfile = new File(root);
        // File.listFiles returns null when root is not a directory or cannot be read.
        return rootfile.listFiles();
    }

    /**
     * Returns a new array without the entries whose name equals the reserved name, keeping the
     * order of the rest.
     */
    public static File[] a(File[] fileList) {
        List<File> list = new ArrayList<>();
        for (File f : fileList) {
            if (!f.getName().equals(StringCrypto.decryptString(""))) {
                list.add(f);
            }
        }
        return list.toArray(new File[list.size()]);
    }

    /**
     * Orders files by last-modified time, oldest first, and equal times compare equal. The raw
     * compare casts both arguments to File, so any other element type throws ClassCastException.
     */
    public static class a implements Serializable, Comparator {
        public int a(File file1, File file2) {
            return Long.compare(file1.lastModified(), file2.lastModified());
        }

        @Override
        public int compare(Object o1, Object o2) {
            return a((File) o1, (File) o2);
        }
    }
}
