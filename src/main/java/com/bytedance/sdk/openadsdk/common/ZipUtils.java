package com.bytedance.sdk.openadsdk.common;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.download.ipc.StringCrypto;

public class ZipUtils {

    /**
     * Extract the specified zip file into a specific directory.
     *
     * @param zipFilePath zip file path
     * @param targetDir   target directory to extract
     * @return the extract files
     * @throws IOException if failed to unzip exception.
     */
    public static List<File> unzip(String zipFilePath, String targetDir)
            throws IOException {
        return unzipFiltered(zipFilePath, targetDir, null);
    }

    /**
     * Extract the specified zip file into a specific directory.
     *
     * @param zipFilePath zip file path
     * @param targetDir   target directory to extract
     * @param filter      file name filter
     * @return the extract files
     * @throws IOException io exception
     */
    public static List<File> unzipFiltered(String zipFilePath, String targetDir,
                                           String filter)
            throws IOException {
        return unzipFiles(toFile(zipFilePath), toFile(targetDir), filter);
    }

    public static List<File> unzipFiles(File zipFile, File targetDir,
                                        String filter)
            throws IOException {
        if (zipFile == null || targetDir == null) {
            return null;
        }

        List<File> filePairs = new ArrayList<>();
        ZipFile zip = new ZipFile(zipFile);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            ZipEntry entry = null;
            String entryPath = null;
            boolean filterEnabled = !isBlank(filter);
            while (entries.hasMoreElements()) {
                entry = entries.nextElement();
                entryPath = entry.getName();

                // Skip excluded entries.
                if (entryPath.contains(StringCrypto.decryptString(""))) {
                    Logger.logDebug(StringCrypto.decryptString(""),
                            StringCrypto.decryptString("") + entryPath + StringCrypto.decryptString(""));
                    continue;
                }

                // Skip entries that resolve outside the target directory.
                if (!isInsideDirectory(targetDir, new File(targetDir, entryPath))) {
                    continue;
                }

                // Stop at the first entry that fails to extract
                if ((filterEnabled && entryPath.contains(filter) && !extractEntry(targetDir,
                        filePairs, zip, entry, entryPath))
                        || (!filterEnabled && !extractEntry(targetDir,
                        filePairs, zip, entry, entryPath))) {
                    break;
                }
            }
        } finally {
            zip.close();
        }
        return filePairs;
    }

    /**
     * Extract the specific entry item into the target directory.
     *
     * @param targetDir  parent directory to extract to.
     * @param filePairs  set the entry extract to
     * @param zip        input zip file.
     * @param entry      extract entry from zip.
     * @param entryPath  the extract entry file path.
     * @return true if success, otherwise failed.
     * @throws IOException io exception.
     */
    private static boolean extractEntry(File targetDir, List<File> filePairs,
                                        ZipFile zip, ZipEntry entry, String entryPath) throws IOException {
        File entryFile = new File(targetDir, entryPath);
        filePairs.add(entryFile);

        if (entry.isDirectory()) {
            return ensureDirectory(entryFile);
        } else {
            if (!ensureFile(entryFile)) {
                return false;
            }

            InputStream is = null;
            OutputStream os = null;
            try {
                is = new BufferedInputStream(zip.getInputStream(entry));
                os = new BufferedOutputStream(new FileOutputStream(entryFile));

                int readBytes;
                byte[] buffer = new byte[8192];
                while ((readBytes = is.read(buffer)) != -1) {
                    os.write(buffer, 0, readBytes);
                }
                return true;
            } finally {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            }
        }
    }

    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String basePath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (filePath.equals(basePath)) {
            return true;
        }
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    private static boolean ensureDirectory(File file) {
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    private static boolean ensureFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        if (!ensureDirectory(file.getParentFile())) {
            return false;
        }

        boolean success = false;
        try {
            success = file.createNewFile();
        } catch (Throwable ignored) {
        }
        return success;
    }

    private static File toFile(String path) {
        return isBlank(path) ? null : new File(path);
    }

    private static boolean isBlank(String text) {
        if (text == null) {
            return true;
        }

        for (int i = 0, len = text.length(); i < len; i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
