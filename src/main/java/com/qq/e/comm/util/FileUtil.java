/*
 * Copies streams into files and moves files, creating parent directories when needed and reporting
 * success as a boolean instead of throwing. copyTo does the work, and renameTo falls back on it
 * when a direct rename fails. The tryClose overloads swallow close errors so that cleanup never
 * replaces the result. Download file names come from hashing the URL with Md5Util.
 */
package com.qq.e.comm.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.download.ipc.StringCrypto;

public class FileUtil {
    /**
     * Null arguments return false before anything is opened; otherwise both streams are closed in
     * the finally block, so the caller's input stream is always consumed and closed.
     */
    public static boolean copyTo(InputStream inputStream, File destFile) {
        if (inputStream == null || destFile == null) {
            return false;
        }
        FileOutputStream fos = null;
        boolean copied = false;
        try {
            // If the parent directory is missing and cannot be created, nothing is written and
            // false is returned.
            if (destFile.getParentFile().exists() || destFile.getParentFile().mkdirs()) {
                fos = new FileOutputStream(destFile);
                byte[] buffer = new byte[4096];
                // Copies in 4096-byte chunks until read returns 0 or -1 at end of stream.
                while (true) {
                    int len = inputStream.read(buffer);
                    if (len <= 0) {
                        break;
                    }
                    fos.write(buffer, 0, len);
                }
                copied = true;
            }
            return copied;
        } catch (Throwable th) {
            GDTLogger.e(String.format(StringCrypto.decryptString(""), destFile.getAbsolutePath()), th);
            return false;
        } finally {
            tryClose(inputStream);
            tryClose(fos);
        }
    }

    public static String getFileName(String url) {
        return Md5Util.encode(url);
    }

    /**
     * Same hash as getFileName plus a constant suffix, so the temporary and final names for one
     * URL share a prefix.
     */
    public static String getTempFileName(String url) {
        return Md5Util.encode(url) + StringCrypto.decryptString("");
    }

    public static boolean renameTo(File fromFile, File toFile) {
        if (fromFile == null || toFile == null || !fromFile.exists()) {
            return false;
        }
        // File.renameTo can fail, for example across file systems, so the content is copied to the
        // target instead.
        if (!fromFile.renameTo(toFile)) {
            try {
                return copyTo(new FileInputStream(fromFile), toFile);
            } catch (FileNotFoundException e) {
                return false;
            }
        }
        return true;
    }

    public static void tryClose(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
            }
        }
    }

    public static void tryClose(OutputStream outoutStream) {
        if (outoutStream != null) {
            try {
                outoutStream.close();
            } catch (Exception e) {
            }
        }
    }
}
