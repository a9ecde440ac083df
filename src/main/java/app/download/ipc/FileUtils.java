/*
 * Static file helpers for the event cache and other callers. They append a line, read a whole file
 * or its first line, write text, copy files and streams, and trim a file to its last bytes.
 * appendLine, readFile and copyStream pass I/O errors on to the caller. copyFile, readFirstLine
 * and writeText drop them, and keepTail reports them as false.
 */
package app.download.ipc;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;

public class FileUtils {
    private static final int BUFFER_SIZE = 1024 * 4;

    /**
     * Opens the file in append mode and adds a newline, so each call adds exactly one line. A null
     * file or empty text writes nothing. Bytes use the platform default charset.
     */
    static void appendLine(File file, String raw) throws IOException {
        if (file == null || TextUtils.isEmpty(raw))
            return;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file, true);
            raw += '\n';
            out.write(raw.getBytes());
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    static void deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) return;
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Joins the lines without any separator, so a payload that was split over lines comes back as
     * one string. Returns null for an empty path.
     */
    static String readFile(String filePath) throws FileNotFoundException, IOException {
        if (TextUtils.isEmpty(filePath))
            return null;
        File file = new File(filePath);
        BufferedReader reader = new BufferedReader(new FileReader(file));
        String line;
        StringBuilder builder = new StringBuilder();
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }
        CacheUtils.closeQuietly(reader);
        return builder.toString();
    }


    static boolean exists(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        return fileExists(new File(filePath));
    }

    static boolean fileExists(File file) {
        return file != null && file.exists();
    }


    /**
     * Copies the last size bytes into a side file named by a decrypted suffix, copies that back
     * over the source, then deletes the side file. For a 10,000-byte file and a size of 4,096,
     * reading starts at offset 5,904. When size is at least the file length nothing is copied and
     * the result is still true. It returns false for a missing file or an I/O error.
     */
    static boolean keepTail(String filePath, long size) {
        if (!exists(filePath)) {
            return false;
        }
        String cachePath = filePath + StringCrypto.decryptString("");
        boolean result = true;
        File source = new File(filePath);
        File cache = new File(cachePath);

        try {
            RandomAccessFile access = new RandomAccessFile(filePath, StringCrypto.decryptString(""));
            FileOutputStream out = new FileOutputStream(cachePath);

            long fileSize = access.length();
            if (size < fileSize) {
                long pos = fileSize - size;
                access.seek(pos);
                byte[] buf = new byte[1024 * 4];
                int len;
                while ((len = access.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                out.close();
                access.close();
                // copyFile opens dest without append, so the source is replaced by its tail rather
                // than extended.
                copyFile(cache, source);
            }
        } catch (IOException e) {
            result = false;
        } finally {
            deleteFile(cache);
        }
        return result;
    }

    /**
     * Does nothing when src is missing. Every I/O error is dropped, so a failed copy can leave
     * dest empty or partly written with no signal to the caller.
     */
    static void copyFile(File src, File dest) {
        if (!src.exists()) {
            return;
        }
        if (!dest.exists()) {
            try {
                dest.createNewFile();
            } catch (IOException e) {
            }
        }
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(src);
            fos = new FileOutputStream(dest);
            copyStream(fis, fos);

        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            if (fis != null) try {
                fis.close();
            } catch (IOException e) {
            }
            if (fos != null) try {
                fos.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Copies until read returns 0 or -1, then flushes os. Neither stream is closed; the caller
     * owns both.
     */
    static void copyStream(InputStream is, OutputStream os) throws IOException {
        byte[] buf = new byte[BUFFER_SIZE];
        int len;
        while ((len = is.read(buf)) > 0) {
            os.write(buf, 0, len);
        }
        os.flush();
    }

    static void deleteFile(File file) {
        if (file == null) return;
        if (file.exists()) {
            file.delete();
        }
    }


    /**
     * Returns null when the path does not exist, is not a regular file, cannot be read, or holds
     * an empty file.
     */
    public static String readFirstLine(String filePath) {
        File file = new File(filePath);

        if (!file.exists()) {
            return null;
        }
        if (!file.isFile()) {
            return null;
        }

        FileReader ins = null;
        BufferedReader reader = null;
        try {
            ins = new FileReader(file);
            reader = new BufferedReader(ins);
            return reader.readLine();
        } catch (IOException e) {
            return null;
        } finally {

            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }

            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Replaces the file's contents using the default charset. Errors are dropped, so callers
     * cannot tell whether the text was written.
     */
    public static void writeText(String filePath, String content) {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath)));
            writer.write(content);
        } catch (IOException e) {
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
