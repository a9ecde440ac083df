package app.download.ipc;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers: a path for a new file under the app's files folder, a file's description for the logs,
 * and a plain copy.
 */
public final class FileUtils2 {

    private FileUtils2() {
    }

    /** The absolute path of {@code name} under the app's files folder; its parent folders are made. */
    public static String createFilePath(String name) {
        File base = AppContext.getAppContext().getFilesDir();
        File file = new File(base, name == null ? "" : name);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /** The file's path, whether it exists, and its length in bytes. */
    public static String getFileInfo(File file) {
        if (file == null) {
            return "null";
        }
        return file.getAbsolutePath() + " exists=" + file.exists() + " length=" + file.length();
    }

    /** Copies {@code from} over {@code to}; a failure is reported and leaves {@code to} as far as it got. */
    public static boolean copyFile(File from, File to) {
        if (from == null || to == null || !from.isFile()) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            ErrorReporter2.report(e);
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
