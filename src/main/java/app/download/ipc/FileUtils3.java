package app.download.ipc;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Small file helpers: reading a file, the app's cache files, names for display.
 */
public final class FileUtils3 {
    private FileUtils3() {
    }

    /** The file's bytes, or null when it cannot be read. */
    public static byte[] readBytes(String path) {
        if (path == null) {
            return null;
        }
        try {
            return readAll(new FileInputStream(path));
        } catch (IOException e) {
            ErrorReporter2.report(e);
            return null;
        }
    }

    /** The stream's bytes to its end; the stream is closed. */
    static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
                // nothing more to do
            }
        }
    }

    /** The path of a file of that name in the app's cache directory. */
    public static String getFilePath(String name) {
        Context context = AppContext.getContext();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(dir, name == null ? "" : name).getAbsolutePath();
    }

    /** Deletes a file (never a directory). */
    public static boolean delete(File file) {
        return file != null && file.isFile() && file.delete();
    }

    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }

    public static String displayName(Object item) {
        if (item instanceof File) {
            return ((File) item).getName();
        }
        return item == null ? "" : getFileName(item.toString());
    }
}
