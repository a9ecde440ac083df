/*
 * Static helpers for a chunked file downloader: hex encoding and hashing, choosing a file name,
 * creating, copying, moving, deleting and checking download files, building request headers,
 * grouping segment entries into trees, process and network checks, and turning any throwable into
 * a coded exception of type a. Most file helpers read folder and name pairs from a c instance and
 * report failure by throwing a with a numeric code. copyFileSafely routes unexpected errors
 * through throwDownloadError, which ends in a throw on every path. The only shared mutable state
 * is three static fields: two regex patterns compiled on first use by extractMatchGroup, and the
 * process name cached by getProcessName.
 */
package app.download.ipc;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.b;
import com.ss.android.socialbase.downloader.segment.c;
import com.ss.android.socialbase.downloader.segment.e;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLHandshakeException;

public class ChunkUtils {

    /**
     * Passed as the log tag by buildHeaderList.
     */
    private static final String EMPTY_STRING;
    /**
     * Lookup table for toHexRange: the index is a 4-bit value from 0 to 15 and the entry is its
     * lowercase hex character.
     */
    private static final char[] HEX_DIGITS;
    /**
     * Compiled on first use inside extractMatchGroup, and only consulted after primaryPattern
     * finds no match.
     */
    private static Pattern fallbackPattern;
    /**
     * Filled by getProcessName and returned directly on later calls while it is non-empty; a null
     * result from the fallback is stored too, so the next call looks the name up again.
     */
    private static String cachedProcessName;
    private static Pattern primaryPattern;

    static {
        EMPTY_STRING = "";
        HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    }

    public static String toHex(byte[] src) {
        if (src == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        // Delegates over the whole array, so the result is always twice src.length characters
        // long; an empty array gives an empty string.
        return toHexRange(src, 0, src.length);
    }

    public static String toHexRange(byte[] src, int srcOffset, int length) {
        if (src == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        // Rejects a range that starts before the array or runs past its end, for example offset 2
        // with length 4 on a 5-byte array.
        if (srcOffset < 0 || srcOffset + length > src.length) {
            throw new IndexOutOfBoundsException();
        }

        char[] dst = new char[length * 2];

        int dstIndex = 0;
        int i = 0;
        while (i < length) {
            // Masking with 0xff turns the signed byte into 0 to 255, so a byte such as (byte) 0xAF
            // becomes 175 rather than -81 and cannot index outside HEX_DIGITS.
            int next = src[i + srcOffset] & 0xff;

            // High nibble first, then low nibble: 175 >> 4 is 10, giving 'a', and 175 & 0xf is 15,
            // giving 'f', so the byte is written as "af".
            dst[dstIndex++] = HEX_DIGITS[next >> 4];
            dst[dstIndex++] = HEX_DIGITS[next & 0xf];

            i++;
        }

        return new String(dst, 0, dst.length);
    }

    /**
     * Returns -1 when the source is null, when the resolved value is empty and when it does not
     * parse as a long; this is the same value isUnknownLength tests for, so an unreadable value is
     * treated like an unknown length.
     */
    public static long readLongValue(ReadableSource on) {
        if (on == null) {
            return -1l;
        }
        String stringValue = on.resolve(StringDecoder.decode(""));
        long value = -1l;
        if (!TextUtils.isEmpty(stringValue)) {
            try {
                value = Long.parseLong(stringValue);
            } catch (NumberFormatException e) {
                value = -1l;
            }
        }
        return value;
    }

    /**
     * Returns capture group 1 of the first pattern that finds a match, trying primaryPattern
     * before fallbackPattern; any exception while compiling or matching is swallowed and gives
     * null, the same result as no match.
     */
    private static String extractMatchGroup(String input) {
        if (input == null) {
            return null;
        } else
        try {
            if (primaryPattern == null) {
                primaryPattern = Pattern.compile(StringDecoder.decode(""));
            }
            Matcher primaryMatcher = primaryPattern.matcher(input);
            if (primaryMatcher.find()) {
                return primaryMatcher.group(1);
            }
            if (fallbackPattern == null) {
                fallbackPattern = Pattern.compile(StringDecoder.decode(""));
            }
            Matcher fallbackMatcher = fallbackPattern.matcher(input);
            if (fallbackMatcher.find()) {
                return fallbackMatcher.group(1);
            }
        } catch (Exception e) {
            // no match available
        }
        return null;
    }

    public static String pickFileName(ReadableSource contentDisposition, String url) {
        // The matched name is reduced to its last path segment before use; when nothing usable
        // remains, the hex digest of the url is used as the name instead, and that is null when
        // the url is null or empty.
        String matchGroup = toBaseName(extractMatchGroup(contentDisposition.resolve(StringDecoder.decode(""))));
        if (TextUtils.isEmpty(matchGroup)) {
            return computeDigest(url);
        }
        return matchGroup;
    }

    private static String toBaseName(String name) {
        if (name == null) {
            return null;
        }
        // Either separator counts, so "dl/sub\\x.apk" keeps only "x.apk"; with no separator the
        // index is -1 and the whole name is kept.
        int separator = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String baseName = name.substring(separator + 1);
        // A name ending in a separator, such as "dl/", leaves an empty segment; that case, "." and
        // "..", and any NUL character all give null, so the caller falls back to the digest name.
        if (baseName.isEmpty() || ".".equals(baseName) || "..".equals(baseName)
                || baseName.indexOf('\0') >= 0) {
            return null;
        }
        return baseName;
    }

    public static DownloadFile createFileHandle(String directory, String fileName)
            throws a {
        // Check order sets the error code: empty folder or name gives 1021, an existing directory
        // at the target path gives 1035, a folder path taken by a non-directory gives 1031, a
        // failed mkdirs gives 1030 and an IOException while creating gives 1036.
        if (TextUtils.isEmpty(directory) || TextUtils.isEmpty(fileName)) {
            throw new a(1021, new IOException(StringDecoder.decode("")));
        }
        File targetFile = new File(directory, fileName);
        if (targetFile.exists() && targetFile.isDirectory()) {
            String format = StringDecoder.decode("");
            Object[] args = { directory, Boolean.valueOf(targetFile.isDirectory()) };
            throw new a(1035, new IOException(String.format(format, args)));
        }
        // An existing regular file is reused as it is; only a missing file leads to creating the
        // folder and an empty file.
        if (!targetFile.exists()) {
            try {
                File parentDir = new File(directory);
                if (!parentDir.exists() || !parentDir.isDirectory()) {
                    // A plain file sitting where the folder should be is deleted before the error
                    // is thrown, so a later attempt can create the folder.
                    if (parentDir.exists()) {
                        parentDir.delete();
                        throw new a(1031, StringDecoder.decode(""));
                    }
                    if (!parentDir.mkdirs()) {
                        throw new a(1030, StringDecoder.decode(""));
                    }
                }
                targetFile.createNewFile();
            } catch (IOException ioe) {
                throw new a(1036, ioe);
            }
        }
        return new DownloadFile(targetFile);
    }

    /**
     * Entries whose cce() is true become roots keyed by ccb(); every other entry is linked to the
     * root whose ccb() equals its cco(). Input order does not matter: a child seen before its root
     * waits in childrenByParent. For example, [child with cco 3, root with ccb 3] first parks the
     * child, then the root links it and receives the parked list.
     */
    public static List<b> buildTaskTree(List<b> list) {
        SparseArray<b> rootsByIndex = new SparseArray<>();
        SparseArray<List<b>> childrenByParent = new SparseArray<>();
        for (b chunk : list) {
            if (chunk == null) {
                continue;
            }
            if (chunk.cce()) {
                // A second root with the same ccb() replaces the first one in the map, so only the
                // later root reaches the result.
                rootsByIndex.put(chunk.ccb(), chunk);
                List<b> orphans = childrenByParent.get(chunk.ccb());
                if (orphans != null) {
                    for (b orphan : orphans) {
                        orphan.ccc(chunk);
                    }
                    chunk.ccc(orphans);
                }
            } else {
                b parent = rootsByIndex.get(chunk.cco());
                if (parent != null) {
                    List<b> children = parent.ccd();
                    if (children == null) {
                        children = new ArrayList<>();
                        parent.ccc(children);
                    }
                    chunk.ccc(parent);
                    children.add(chunk);
                } else {
                    // parent not seen yet: keep the chunk until its root shows up
                    List<b> orphans = childrenByParent.get(chunk.cco());
                    if (orphans == null) {
                        orphans = new ArrayList<>();
                        childrenByParent.put(chunk.cco(), orphans);
                    }
                    orphans.add(chunk);
                }
            }
        }
        // SparseArray keeps its keys in ascending order, so roots are returned sorted by ccb()
        // rather than in input order.
        List<b> result = new ArrayList<>();
        for (int i = 0; i < rootsByIndex.size(); i++) {
            result.add(rootsByIndex.get(rootsByIndex.keyAt(i)));
        }
        // With no roots at all the input list itself is returned unchanged, so a flat list without
        // parent entries passes through as it is.
        if (result.isEmpty()) {
            return list;
        }
        return result;
    }

    /**
     * Null when either part is empty; otherwise folder, the platform separator and fileName are
     * passed in that order to the decoded format.
     */
    public static String joinPath(String folder, String fileName) {
        if (TextUtils.isEmpty(folder) || TextUtils.isEmpty(fileName)) {
            return null;
        } else {
            return String.format(StringDecoder.decode(""), folder, File.separator, fileName);
        }
    }

    public static String pickNonEmpty(String preferred, String fallback) {
        // Returns fallback whenever it is non-empty and preferred only when fallback is empty;
        // null when both are empty.
        if (TextUtils.isEmpty(preferred) && TextUtils.isEmpty(fallback)) {
            return null;
        }
        if (!TextUtils.isEmpty(fallback)) {
            return fallback;
        }
        return preferred;
    }

    public static String wrapIfNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String format = StringDecoder.decode("");
        return String.format(format, value);
    }

    /**
     * Adds ccy() of each entry into a long; an empty list gives 0.
     */
    public static long sumTaskSize(List<b> chunks) {
        long totalSize = 0l;
        for (b chunk : chunks) {
            totalSize += chunk.ccy();
        }
        return totalSize;
    }

    /**
     * Removes two files, the one at cct()/ccr() and the one at cca()/cck(); any pair with an empty
     * part is skipped by deleteFile, and a failed delete is not reported.
     */
    public static void deleteTaskFiles(c info) {
        if (info == null) {
            return;
        }
        String targetFolder = info.cct();
        String targetFileName = info.ccr();
        deleteFile(targetFolder, targetFileName);
        String tempFolder = info.cca();
        String tempFileName = info.cck();
        deleteFile(tempFolder, tempFileName);
    }

    public static void deleteFile(String folder, String fileName) {
        if (TextUtils.isEmpty(folder) || TextUtils.isEmpty(fileName)) {
            return;
        }
        File file = new File(folder, fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        if (context != null && !TextUtils.isEmpty(permission)) {
            // 0 is PackageManager.PERMISSION_GRANTED, so this is true only for a granted
            // permission; a null context or empty permission gives false without any check.
            return context.checkCallingOrSelfPermission(permission) == 0;
        }
        return false;
    }

    public static boolean isTaskFileComplete(c info) {
        // Passes col() as the flag and coo() as the expected hash to isCompletedFile.
        return isCompletedFile(info, info.col(), info.coo());
    }

    public static boolean isCompletedFile(c info, boolean skipHashCheck,
            String expectedHash) {
        // The result is false whenever the flag is true, or the folder or name is empty, before
        // the file system is touched.
        if (skipHashCheck
                || TextUtils.isEmpty(info.cct())
                || TextUtils.isEmpty(info.ccr())) {
            return false;
        }
        try {
            File targetFile = new File(info.cct(), info.ccr());
            if (!targetFile.exists()) {
                return false;
            }
            String targetFolder = info.cct();
            String targetFileName = info.ccr();
            // When expectedHash is empty, checkFileStatus returns VALID without hashing, so any
            // existing file counts as complete.
            FileCheckResult checkResult = checkFileStatus(targetFolder, targetFileName, expectedHash);
            if (checkResult == FileCheckResult.VALID) {
                return true;
            }
            return false;
        } catch (OutOfMemoryError e) {
            ErrorReporter2.report(e);
            return false;
        }
    }

    public static FileCheckResult checkFileStatus(String folder, String fileName,
            String expectedHash) {
        // The empty-hash case returns VALID before the existence check, so without an expected
        // hash even a missing file passes. With a hash, the comparison is an exact, case-sensitive
        // string match.
        if (TextUtils.isEmpty(expectedHash)) {
            return FileCheckResult.VALID;
        }
        File file = new File(folder, fileName);
        if (!file.exists()) {
            return FileCheckResult.FILE_MISSING;
        }
        String actualHash = AppOpener.computeFileDigest(file);
        if (TextUtils.isEmpty(actualHash)) {
            return FileCheckResult.HASH_EMPTY;
        } else if (!actualHash.equals(expectedHash)) {
            return FileCheckResult.HASH_MISMATCH;
        }
        return FileCheckResult.VALID;
    }

    public static long getAvailableSpaceBytes(String path) throws a {
        try {
            StatFs statFs = new StatFs(path);
            // getAvailableBytes is only available from API 18; older releases multiply free blocks
            // by block size, and the cast to long comes first so the product cannot overflow int.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? statFs.getAvailableBytes()
                    : (long) statFs.getAvailableBlocks() * statFs.getBlockSize();
        } catch (IllegalArgumentException e) {
            // An invalid or inaccessible path yields code 1050; every other failure, including
            // errors, yields 1052.
            throw new a(1050, e);
        } catch (Throwable e) {
            throw new a(1052, e);
        }
    }

    public static void moveTempFileToTarget(c info) throws a {
        if (info == null) {
            return;
        }
        // The temporary file lives at cca()/cck() and the final file at cct()/ccr().
        File tempFile = new File(info.cca(), info.cck());
        File targetFile = new File(info.cct(), info.ccr());
        // Any existing final file must be removed first, because a rename onto an existing file
        // may fail; a failed delete is reported as 1037 before any move is attempted.
        if (targetFile.exists() && !targetFile.delete()) {
            throw new a(1037, StringDecoder.decode(""));
        }
        if (!moveFile(tempFile, targetFile)) {
            throw new a(1038,
                    String.format(StringDecoder.decode(""),
                    info.cca(), info.cck(), info.cct(), info.ccr()));
        }
    }

    public static void renameToTargetFile(c info, String fileName) throws a {
        // Nothing happens when there is no info, no name, or the name already equals the final
        // name, so repeated calls with the same name are no-ops.
        if (info == null || TextUtils.isEmpty(fileName) || fileName.equals(info.ccr())) {
            return;
        }
        // Both files are in the same folder cct(); only the name changes, from fileName to ccr().
        // A failed move is reported as 1001, unlike the 1038 used by moveTempFileToTarget.
        File sourceFile = new File(info.cct(), fileName);
        File targetFile = new File(info.cct(), info.ccr());
        if (targetFile.exists() && !targetFile.delete()) {
            throw new a(1037, StringDecoder.decode(""));
        }
        if (!moveFile(sourceFile, targetFile)) {
            throw new a(1001,
                    String.format(StringDecoder.decode(""),
                    info.cct(), fileName, info.cct(), info.ccr()));
        }
    }

    public static boolean isFileMissing(int errorCode, String folder, String fileName) {
        // True only for error code -3 combined with a missing file; an empty folder or name also
        // counts as missing, because fileExists returns false for it.
        return errorCode == -3 && !fileExists(folder, fileName);
    }

    public static boolean copyFile(File src, File dest) throws a {
        return copyFileSafely(src, dest, true);
    }

    public static boolean copyFileSafely(File src, File dest, boolean copyModDate)
            throws a {
        // Stays false, and nothing is copied, when either file is null, the source is missing or a
        // directory, or both paths resolve to the same canonical file; the canonical check stops a
        // file being copied onto itself.
        boolean copied = false;
        try {
            if (src != null
                    && dest != null
                    && src.exists()
                    && !src.isDirectory()
                    && !src.getCanonicalPath().equals(dest.getCanonicalPath())) {
                File parentDir = dest.getParentFile();
                // mkdirs returns false when the folder already exists, so isDirectory is checked
                // as well; only a folder that still isn't there gives code 1053.
                if (parentDir != null
                        && !parentDir.mkdirs()
                        && !parentDir.isDirectory()) {
                    throw new a(1053, StringDecoder.decode("") + parentDir + StringDecoder.decode(""));
                }
                // A destination is used when absent, when writable, or when it can be deleted;
                // otherwise an IOException is thrown, which the catch below turns into a coded
                // exception.
                if (!dest.exists() || dest.canWrite() || dest.delete()) {
                    copyFileChannels(src, dest, copyModDate);
                    copied = true;
                } else {
                    throw new IOException(StringDecoder.decode("") + dest + StringDecoder.decode(""));
                }
            }
        } catch (a de) {
            throw de;
        } catch (Throwable e) {
            throwDownloadError(e, StringDecoder.decode(""));
        }
        return copied;
    }

    @TargetApi(19)
    private static void copyFileChannels(File src, File dest, boolean copyModDate)
            throws IOException {
        if (dest.exists() && dest.isDirectory()) {
            throw new IOException(StringDecoder.decode("") + dest + StringDecoder.decode(""));
        }
        try (FileInputStream sin = new FileInputStream(src);
                FileChannel cin = sin.getChannel();
                FileOutputStream sout = new FileOutputStream(dest);
                FileChannel cout = sout.getChannel()) {
            long size = cin.size();
            long position = 0;
            while (position < size) {
                long remaining = size - position;
                // transfer at most 30 MiB per call
                long maxCount = remaining > 30720 * 1024l ? 30720 * 1024l : remaining;
                long count = cout.transferFrom(cin, position, maxCount);
                // A transfer of zero bytes ends the loop instead of spinning; the length check
                // after the copy then catches a copy that stopped short.
                if (count == 0) {
                    break;
                }
                position += count;
            }
        }
        long sslen = src.length();
        long len = dest.length();
        // Compares the file lengths on disk after the streams are closed, so a partial copy is
        // reported as an IOException naming both files and both lengths.
        if (sslen != len) {
            throw new IOException(StringDecoder.decode("") + src
                    + StringDecoder.decode("") + dest + StringDecoder.decode("") + sslen
                    + StringDecoder.decode("") + len);
        }
        if (copyModDate) {
            long lastModified = src.lastModified();
            dest.setLastModified(lastModified);
        }
    }

    public static boolean moveFile(File src, File dest) throws a {
        // Renaming is tried first; when it fails, for example across file systems, the file is
        // copied and the source deleted. An exception of type a thrown by the copy propagates
        // before the delete runs.
        boolean result = src.renameTo(dest);
        if (!result) {
            // rename failed (e.g. across file systems): copy, then remove the source
            result = copyFile(src, dest);
            try {
                src.delete();
            } catch (Throwable e) {
                ErrorReporter2.report(e);
            }
        }
        return result;
    }

    public static boolean fileExists(String folder, String fileName) {
        if (!TextUtils.isEmpty(folder) && !TextUtils.isEmpty(fileName)) {
            return new File(folder, fileName).exists();
        }
        return false;
    }

    /**
     * Uses requestUrl as the optional header value and ccu() and cch() of the entry as start and
     * end.
     */
    public static List<e> buildRequestHeaders(List<e> existingHeaders,
            String requestUrl, b chunk) {
        return buildHeaderList(existingHeaders, requestUrl, chunk.ccu(), chunk.cch());
    }

    public static List<e> buildHeaderList(List<e> originalHeaders,
            String headerValue, long start, long end) {
        // Always builds a new list, so originalHeaders is never modified; null entries in it are
        // dropped.
        List<e> headers = new ArrayList<>();
        if (originalHeaders != null && originalHeaders.size() > 0) {
            for (e header : originalHeaders) {
                if (header != null) {
                    headers.add(header);
                }
            }
        }
        if (!TextUtils.isEmpty(headerValue)) {
            e httpHeader = new e(StringDecoder.decode(""), headerValue);
            headers.add(httpHeader);
        }
        headers.add(new e(StringDecoder.decode(""), StringDecoder.decode("")));
        Logger2.logDebug(EMPTY_STRING, StringDecoder.decode("") + start + StringDecoder.decode("") + end);
        String rangeValue;
        // end 0 selects the start-only format, so start 1024 with end 2047 formats "1024" and
        // "2047", while start 1024 with end 0 formats only "1024".
        if (end != 0) {
            rangeValue = String.format(StringDecoder.decode(""), String.valueOf(start), String.valueOf(end));
        } else {
            rangeValue = String.format(StringDecoder.decode(""), String.valueOf(start));
        }
        headers.add(new e(StringDecoder.decode(""), rangeValue));
        return headers;
    }

    public static boolean isSuccessResponse(int statusCode) {
        // 200 OK and 206 Partial Content count as success.
        if (statusCode == 206 || statusCode == 200) {
            return true;
        }
        return false;
    }

    public static boolean isPartialSuccess(int statusCode) {
        // True for HTTP 206 and for the plain value 1.
        if (statusCode == 206 || statusCode == 1) {
            return true;
        }
        return false;
    }

    public static boolean isOkResponse(int statusCode) {
        // True for HTTP 200 and 201 and for the plain value 0.
        if (statusCode == 200 || statusCode == 201 || statusCode == 0) {
            return true;
        }
        return false;
    }

    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isAvailable()) {
                return false;
            }
            // 1 is ConnectivityManager.TYPE_WIFI; any lookup failure or missing or unavailable
            // network gives false.
            return 1 == networkInfo.getType();
        } catch (Exception e) {
            return false;
        }
    }

    public static long getMaxFileSize() {
        // 2048 * 1024 * 1024 is 2,147,483,648 bytes (2 GiB); the long literal is needed because
        // the same product in int arithmetic overflows to a negative number.
        return 2048L * 1024 * 1024;
    }

    public static boolean isUnknownLength(long length) {
        return length == -1;
    }

    public static String computeDigest(String input) {
        try {
            // Null or empty input gives null; an unknown algorithm or charset is caught by the
            // catch below and also gives null.
            if (input == null || input.length() == 0) {
                return null;
            }
            String algorithm = StringDecoder.decode("");
            MessageDigest md = MessageDigest.getInstance(algorithm);
            String charsetName = StringDecoder.decode("");
            md.update(input.getBytes(charsetName));
            byte[] digest = md.digest();
            // The hex string is twice the digest length.
            return toHex(digest);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean shouldUseMultiThread(long fileSize, long maxThreads) {
        // Both limits must be exceeded: fileSize above 65,536 bytes and maxThreads above 500.
        return fileSize > 64l * 1024 && maxThreads > 500l;
    }

    public static String getProcessName(Context context) {
        String cachedName = cachedProcessName;
        if (!TextUtils.isEmpty(cachedName)) {
            return cachedName;
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                // If getRunningAppProcesses returns null, iterating it throws; that lands in the
                // catch, is reported, and the lookup falls back to reading by pid.
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == pid) {
                        if (Logger2.isDebugEnabled()) {
                            Logger2.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + process.processName);
                        }
                        cachedProcessName = process.processName;
                        return cachedProcessName;
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
        // Reached when no running process matches the pid or the lookup failed.
        cachedProcessName = readCmdlineProcessName();
        return cachedProcessName;
    }

    private static String readCmdlineProcessName() {
        BufferedReader reader = null;
        String processName;
        try {
            int pid = android.os.Process.myPid();
            reader =
                    new BufferedReader(
                            new InputStreamReader(
                                    new FileInputStream(StringDecoder.decode("") + pid + StringDecoder.decode("")),
                                    StringDecoder.decode("")));
            StringBuilder sb = new StringBuilder();
            while (true) {
                // Reading stops at end of stream (-1) and also at the first NUL character (0), so
                // only the text before the first NUL becomes the name.
                int read = reader.read();
                if (read <= 0) {
                    break;
                }
                sb.append((char) read);
            }
            if (Logger2.isDebugEnabled()) {
                Logger2.logDebug(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + sb.toString());
            }
            processName = sb.toString();
        } catch (Throwable e) {
            // On any failure the reader is closed here and null is returned; the success path
            // closes it separately below, so both paths release the file.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e2) {
                }
            }
            return null;
        }
        if (reader != null) {
            try {
                reader.close();
            } catch (Exception e) {
            }
        }
        return processName;
    }

    public static boolean isMainProcess() {
        String name = getProcessName(DownloadManager2.getAppContext());
        // True only when the name equals the package name and does not contain the decoded marker.
        return name != null
                && (!name.contains(StringDecoder.decode("")))
                && name.equals(DownloadManager2.getAppContext().getPackageName());
    }

    public static boolean isDownloaderEnabled() {
        // Conditions are checked in order and short-circuit, so getStore(true) is only called when
        // this is not the download process and the manager is started.
        return !isDownloadProcess()
                && DownloadManager2.isStarted()
                && StoreProvider.getStore(true).isIdle();
    }

    public static boolean isDownloadProcess() {
        String name = getProcessName(DownloadManager2.getAppContext());
        // Matches only the package name followed by the decoded suffix.
        return name != null
                && name.equals(DownloadManager2.getAppContext().getPackageName() + StringDecoder.decode(""));
    }

    public static boolean isCurrentProcess(String targetName) {
        if (TextUtils.isEmpty(targetName)) {
            // An empty target is treated as matching any process.
            return true;
        }
        String currentName = getProcessName(DownloadManager2.getAppContext());
        return currentName != null && currentName.equals(targetName);
    }

    public static boolean isMainThread() {
        Looper mainLooper = Looper.getMainLooper();
        Looper currentLooper = Looper.myLooper();
        // A thread without a Looper gets null from myLooper and is never reported as the main
        // thread.
        return mainLooper == currentLooper;
    }

    public static String escapeControlChars(String input) {
        StringBuilder builder = new StringBuilder();
        int length = input.length();
        for (int i = 0; i < length; i++) {
            char ch = input.charAt(i);
            // Codes 0 to 31 and 127 or above are written through the decoded format with their
            // numeric value; every other character is copied as it is.
            if (ch <= 31 || ch >= 127) {
                // non-printable or non-ASCII characters are written as formatted codes
                String format = StringDecoder.decode("");
                Object[] args = new Object[1];
                args[0] = Integer.valueOf(ch);
                builder.append(String.format(format, args));
            } else {
                builder.append(ch);
            }
        }
        String result = builder.toString();
        return result;
    }

    public static boolean isTimeoutError(Throwable error) {
        if (error == null) {
            return false;
        }
        // Each classifier below matches decoded marker text inside the throwable's toString(), so
        // class name and message both count.
        String errorMessage = throwableToString(error);
        if (error instanceof SocketTimeoutException) {
            return true;
        }
        if (TextUtils.isEmpty(errorMessage)) {
            return false;
        }
        if (errorMessage.contains(StringDecoder.decode(""))) {
            return true;
        }
        if (errorMessage.contains(StringDecoder.decode(""))) {
            return true;
        }
        return false;
    }

    public static boolean isForbiddenError(Throwable error) {
        if (error == null) {
            return false;
        }
        String errorMessage = throwableToString(error);
        // For this exception type a status of 403 from c() is enough; otherwise marker text in its
        // string decides, and the general marker check below applies to all throwables.
        if (error instanceof com.ss.android.socialbase.downloader.d.c) {
            com.ss.android.socialbase.downloader.d.c httpError = (com.ss.android.socialbase.downloader.d.c) error;
            if (httpError != null && httpError.c() == 403) {
                return true;
            }
            if (!TextUtils.isEmpty(errorMessage)
                    && errorMessage.contains(StringDecoder.decode(""))) {
                return true;
            }
        }
        if (TextUtils.isEmpty(errorMessage)) {
            return false;
        } else if (errorMessage.contains(StringDecoder.decode(""))) {
            return true;
        }
        return false;
    }

    public static boolean isStorageError(Throwable error) {
        if (error == null) {
            return false;
        }
        String errorMessage = throwableToString(error);
        if (TextUtils.isEmpty(errorMessage)) {
            return false;
        }
        if (errorMessage.contains(StringDecoder.decode(""))) {
            return true;
        }
        return false;
    }

    public static boolean isConnectionResetError(Throwable error) {
        if (error == null) {
            return false;
        }
        String errorMessage = throwableToString(error);
        if (TextUtils.isEmpty(errorMessage)) {
            return false;
        }
        if (errorMessage.contains(StringDecoder.decode(""))) {
            return true;
        }
        return false;
    }

    public static boolean isRetryableError(Throwable error) {
        if (error == null) {
            return false;
        }
        String errorMessage = throwableToString(error);
        if (TextUtils.isEmpty(errorMessage)) {
            return false;
        }
        // True when the string contains either of the two markers.
        if (!errorMessage.contains(StringDecoder.decode(""))) {
            if (!errorMessage.contains(StringDecoder.decode(""))) {
                return false;
            }
            return true;
        }
        return true;
    }

    public static boolean isPreconditionFailed(Throwable error) {
        if (error == null) {
            return false;
        }
        String errorMessage = throwableToString(error);
        if (TextUtils.isEmpty(errorMessage)) {
            return false;
        }
        if (errorMessage.contains(StringDecoder.decode(""))) {
            return true;
        }
        return false;
    }

    public static boolean isRangeMessageError(Throwable error) {
        if (error == null) {
            return false;
        }
        String errorMessage = throwableToString(error);
        if (TextUtils.isEmpty(errorMessage)) {
            return false;
        }
        if (errorMessage.contains(StringDecoder.decode(""))) {
            return true;
        }
        return false;
    }

    public static boolean isSpaceExhausted(a error) {
        // Matches only error code 1051; null gives false.
        return error != null
                && error.a() == 1051;
    }

    public static boolean isRangeNotSatisfiable(a error) {
        // True for status 412 or 416 when the error is a com.ss.android.socialbase.downloader.d.c;
        // any other instance gives false.
        if (error instanceof com.ss.android.socialbase.downloader.d.c) {
            com.ss.android.socialbase.downloader.d.c httpError = (com.ss.android.socialbase.downloader.d.c) error;
            if (httpError.c() == 412 || httpError.c() == 416) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a throwable to the matching download error and throws it.
     */
    public static void throwDownloadError(Throwable throwable, String message)
            throws a {
        // The message is normalized to "", so buildErrorMessage never sees null from here.
        if (TextUtils.isEmpty(message)) {
            message = "";
        }
        // An existing exception of type a is rethrown as the same instance, with its text replaced
        // by the message, a decoded separator and its previous text from b().
        if (throwable instanceof a) {
            a downloadEx = (a) throwable;
            String errorMessage = message + StringDecoder.decode("") + downloadEx.b();
            downloadEx.a(errorMessage);
            throw downloadEx;
        }
        // Order matters because the checks overlap: SSLHandshakeException and
        // SocketTimeoutException are both IOExceptions, yet they get 1011 and 1048 instead of the
        // generic IOException codes, and the first matching check decides.
        if (throwable instanceof SSLHandshakeException) {
            throw new a(
                    1011,
                    buildErrorMessage(throwable, message));
        }
        if (isTimeoutError(throwable)) {
            throw new a(
                    1048,
                    buildErrorMessage(throwable, message));
        }
        if (isPreconditionFailed(throwable)) {
            // Marker-matched 412 and 416 failures get code 1004 and keep the HTTP status, so
            // isRangeNotSatisfiable can later recognize them.
            throw new com.ss.android.socialbase.downloader.d.c(
                    1004,
                    412,
                    buildErrorMessage(throwable, message));
        }
        if (isRangeMessageError(throwable)) {
            throw new com.ss.android.socialbase.downloader.d.c(
                    1004,
                    416,
                    buildErrorMessage(throwable, message));
        }
        if (isForbiddenError(throwable)) {
            throw new a(
                    1047,
                    buildErrorMessage(throwable, message));
        }
        if (isStorageError(throwable)) {
            throw new a(
                    1049,
                    buildErrorMessage(throwable, message));
        }
        if (isConnectionResetError(throwable)) {
            throw new a(
                    1041,
                    buildErrorMessage(throwable, message));
        }
        // Remaining IOExceptions get 1006 when the interruption marker matches and 1023 otherwise;
        // all other throwables end as 1000.
        if (throwable instanceof IOException) {
            if (isInterruptedError(throwable)) {
                throw new a(
                        1006,
                        buildErrorMessage(throwable, message));
            }
            throw new a(
                    1023,
                    buildErrorMessage(throwable, message));
        }
        throw new a(
                1000,
                buildErrorMessage(throwable, message));
    }

    private static boolean isInterruptedError(Throwable error) {
        if (error == null) {
            return false;
        }
        String errorMessage = throwableToString(error);
        if (TextUtils.isEmpty(errorMessage)) {
            return false;
        }
        if (errorMessage.contains(StringDecoder.decode(""))) {
            return true;
        }
        return false;
    }

    private static String buildErrorMessage(Throwable error, String message) {
        if (message == null) {
            // Without a message only the throwable text is used; otherwise the message, a decoded
            // separator and the throwable text are joined.
            return throwableToString(error);
        }
        return message + StringDecoder.decode("") + throwableToString(error);
    }

    public static String throwableToString(Throwable error) {
        String result = "";
        if (error == null) {
            return result;
        } else
        try {
            // toString() can be overridden and may itself throw; that failure is reported and a
            // decoded fallback text is returned instead.
            return error.toString();
        } catch (Throwable t) {
            ErrorReporter2.report(t);
            return StringDecoder.decode("");
        }
    }

    /**
     * Makes a header value safe to send: characters outside printable ASCII are percent-encoded (UTF-8).
     */
    public static String encodeHeaderValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            // Keeps 0x20 to 0x7E; any other char is encoded on its own, so 'é' (U+00E9) becomes
            // "%C3%A9".
            if (ch > 0x1f && ch < 0x7f) {
                builder.append(ch);
            } else {
                try {
                    builder.append(java.net.URLEncoder.encode(String.valueOf(ch), "UTF-8"));
                } catch (Exception e) {
                    // If encoding fails, the original value is returned unchanged rather than a
                    // partly encoded one.
                    return value;
                }
            }
        }
        return builder.toString();
    }

    /** the downloader runs in this process only (no independent download process is set up) */
    public static boolean isSingleProcessMode() {
        // The exact negation of isMultiProcessSupported, so the two never agree.
        return !isMultiProcessSupported();
    }

    /** the independent download process is set up (the config asked for it) */
    public static boolean isMultiProcessSupported() {
        // Reads the started state of DownloadManager2.
        return DownloadManager2.isStarted();
    }
}
