/*
 * Deletes log files from app-private storage. clearCache removes the whole log base directory
 * under the files dir through deleteRecursively, which deletes depth-first. deleteExpiredFiles
 * prunes one directory: names with either of two suffixes are kept or removed by the date embedded
 * in the name, and every other file is removed at once.
 */
package com.huawei.hianalytics.log.storage;

import android.content.Context;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.download.ipc.StringCrypto;
import com.huawei.hianalytics.log.config.LogConstants;
import com.huawei.hianalytics.h.Logger;
import com.huawei.hianalytics.util.FileUtil;

public class LogFileCleaner {
    /**
     * Synchronized on the class so that two clears do not walk the same tree at the same time; a
     * null context does nothing.
     */
    public static synchronized void clearCache(Context appContext) {
        if (appContext != null) {
            Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            String baseDir = appContext.getFilesDir().getPath();
            // LogConstants.Paths.baseDir starts with a separator, so appending it to the files
            // path gives an absolute path.
            deleteRecursively(new File(baseDir + LogConstants.Paths.baseDir));
        }
    }

    public static void deleteFile(File file) {
        FileUtil.deleteFile(file);
    }

    public static void deleteExpiredFiles(String filePath) {
        File[] files = new File(filePath).listFiles();
        if (files != null) {
            for (File item : files) {
                String fileName = item.getName();
                // Files with either constant suffix are judged by age, except one fixed name,
                // which this method skips. Files without those suffixes are deleted without
                // checking any date.
                if (fileName.endsWith(StringCrypto.decryptString("")) || fileName.endsWith(StringCrypto.decryptString(""))) {
                    if (fileName.equals(StringCrypto.decryptString(""))) {
                        continue;
                    }
                    // The name is cut at the last suffix marker and split by a separator, and the
                    // last piece is parsed as the date. For example, a piece that parses to eight
                    // days ago is deleted, while one from six days ago is kept.
                    fileName = fileName.substring(0, fileName.lastIndexOf(StringCrypto.decryptString("")));
                    String[] spLogName = fileName.split(StringCrypto.decryptString(""));
                    long fileTime = parseTimestamp(spLogName[spLogName.length - 1].trim());
                    // The limit 604800000 ms equals 7 × 86400000 ms. A name that fails to parse
                    // gives time 0, so it counts as expired and is deleted.
                    long currentTime = System.currentTimeMillis();
                    // files older than seven days are removed
                    if (currentTime - fileTime >= 604800000 && item.delete()) {
                        Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    }
                } else if (item.delete()) {
                    Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + fileName);
                }
            }
        }
    }

    /**
     * Returns 0 on a parse failure or a null date; the pattern comes from a constant and is read
     * with the device's default locale.
     */
    private static long parseTimestamp(String time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringCrypto.decryptString(""), Locale.getDefault());
        try {
            Date date = dateFormat.parse(time);
            if (null == date) {
                return 0;
            }
            return date.getTime();
        } catch (ParseException unused) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return 0;
        }
    }

    /**
     * Recursively delete {@code dirOrFile} and everything in it.
     */
    public static void deleteRecursively(File dirOrFile) {
        // A null argument is a no-op.
        if (null == dirOrFile) {
            return;
        }
        // A missing path returns silently. Children are deleted before their directory, because a
        // non-empty directory cannot be deleted. A null child listing leads straight to a delete
        // attempt.
        if (dirOrFile.exists()) {
            if (dirOrFile.isFile()) {
                if (dirOrFile.delete()) {
                    return;
                }
            } else if (dirOrFile.isDirectory()) {
                String[] children = dirOrFile.list();
                if (null == children) {
                    if (dirOrFile.delete()) {
                        return;
                    }
                } else {
                    for (String child : children) {
                        deleteRecursively(new File(dirOrFile, child));
                    }
                    if (dirOrFile.delete()) {
                        return;
                    }
                }
            } else {
                // A path that exists but is neither a file nor a directory is left in place
                // without a warning.
                return;
            }
            // Reached only when a delete call returned false.
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
    }
}
