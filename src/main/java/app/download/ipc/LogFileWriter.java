/*
 * Debug-only dumping of messages into the external cache directory, with a cap on how many dump
 * files are kept. Both writers return at once unless the static enabled flag, which starts false,
 * and debug logging are both on. writeLogEntry writes one file per timestamp and then calls
 * pruneOldFiles, which deletes the oldest files once the count passes 500. appendTimestamp appends
 * lines to one fixed file. fileCount and cachedFiles are shared static state, changed under the
 * class lock.
 */
package app.download.ipc;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.regex.Pattern;

public class LogFileWriter {

    private static boolean enabled = false;

    public static void writeLogEntry(Context context, long timestamp, String message) {
        if(!enabled)
            return;
        if (!Logger.isDebugEnabled())
            return;

        if (context == null || timestamp <= 0 || message == null || message.length() <= 0)
            return;
        // The message must contain the marker at an index above 0, so a message that starts with
        // the marker is skipped too.
        if(message.indexOf(StringCrypto.decryptString("")) <= 0)
            return;

        FileOutputStream fos = null;
        try {
            File dir = context.getExternalCacheDir();
            // The file is named from the timestamp, so a second entry with the same timestamp
            // overwrites the first.
            File file = new File(dir, StringCrypto.decryptString("") + timestamp + StringCrypto.decryptString(""));
            fos = new FileOutputStream(file);
            fos.write(message.getBytes());
            fos.close();

            synchronized (LogFileWriter.class) {
                // The count is only advanced once it has been initialised; -1 means it is unknown
                // and makes pruneOldFiles rescan the directory.
                if(fileCount >= 0)
                    fileCount++;
            }
        } catch (Throwable t) {
        } finally {
            closeQuietly(fos);
        }

        // Pruning runs even when the write failed, because the failure is swallowed above.
        pruneOldFiles(context);
        // -1 is logged when no deletion list is held.
        int count = cachedFiles !=null? cachedFiles.size() : -1;
        Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + fileCount + StringCrypto.decryptString("") + count);
    }

    public static void appendTimestamp(Context context, long timestamp) {
        if(!enabled)
            return;
        if (!Logger.isDebugEnabled())
            return;

        if (context == null || timestamp <= 0)
            return;
        OutputStream fos = null;
        try {
            File dir = context.getExternalCacheDir();
            File file = new File(dir, StringCrypto.decryptString(""));
            fos = new FileOutputStream(file, true);
            // Appends the timestamp digits followed directly by Date.toString, with no separator
            // between them.
            fos.write((timestamp + new Date().toString() + "\n").getBytes());
        } catch (Throwable t) {
        } finally {
            closeQuietly(fos);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (Throwable t) {
        }
    }

    /**
     * -1 means not yet counted. cachedFiles holds up to 100 files, in FileAgeComparator order,
     * that are waiting to be deleted.
     */
    private static int fileCount = -1;
    private static LinkedList<File> cachedFiles = null;

    /**
     * For example, with 520 matching files, init sets the count to 520 and caches the first 100.
     * The loop then deletes 20 files, bringing the count to 500, and keeps the other 80 for later
     * calls. At exactly 500 the method goes on but deletes nothing.
     */
    private static synchronized void pruneOldFiles(Context c) {
        try {
            if (fileCount < 0)
                initFileCache(c);

            if (fileCount < 500) // There is no need to prune files
                return;

            if (cachedFiles == null) {
                initFileCache(c);
            }
            if (cachedFiles == null)
                return;

            while (fileCount > 500 && cachedFiles.size() > 0) {
                File file = cachedFiles.removeFirst();
                // The result of delete is not checked; the count drops whether or not the file
                // went away.
                file.delete();
                fileCount--;
            }

            if (fileCount < 0)
                fileCount = -1; // Retry

            if (cachedFiles.isEmpty())
                cachedFiles = null; // Remove reference

        } catch (Throwable t) {
            ErrorReporter2.logError(t);
        }
    }

    /**
     * Called only from pruneOldFiles, under the class lock. When no file matches, listLogFiles
     * gives null and reading its length throws; pruneOldFiles catches and logs that.
     */
    private static void initFileCache(Context c) {
        File dir = c.getExternalCacheDir();
        File[] files = listLogFiles(dir);
        fileCount = files.length;
        if (files.length < 500) // There is no need to prune files
            return;
        cachedFiles = new LinkedList<File>();
        int max = files.length > 100 ? 100 : files.length;
        cachedFiles.addAll(Arrays.asList(files).subList(0, max));
    }

    /**
     * Returns null when nothing matches; otherwise returns the matches sorted with
     * FileAgeComparator.
     */
    private static File[] listLogFiles(File directory) {
        Pattern pattern = Pattern.compile(StringCrypto.decryptString(""));
        PatternFileFilter pff = new PatternFileFilter(pattern);
        File[] files = directory.listFiles(pff);
        if (files == null || files.length <= 0)
            return null;
        Arrays.sort(files, new FileAgeComparator());
        return files;
    }
}
