package app.download.ipc;

import com.ss.android.socialbase.downloader.exception.a;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The file a download writes into, opened for random access so each chunk writes at its own offset.
 */
public class DownloadFile {
    private final File file;
    private final RandomAccessFile randomAccessFile;

    public DownloadFile(File file) throws a {
        this.file = file;
        try {
            this.randomAccessFile = new RandomAccessFile(file, "rw");
        } catch (IOException e) {
            throw new a(1039, e);
        }
    }

    public File getFile() {
        return file;
    }

    /** makes the file the given length, so the space is taken before writing */
    public void preallocate(long length) throws IOException {
        if (length > 0 && randomAccessFile.length() < length) {
            randomAccessFile.setLength(length);
        }
    }

    public void seek(long offset) throws IOException {
        randomAccessFile.seek(offset);
    }

    public void write(byte[] buffer, int offset, int length) throws IOException {
        randomAccessFile.write(buffer, offset, length);
    }

    public void sync() throws IOException {
        randomAccessFile.getFD().sync();
    }

    public void close() throws IOException {
        randomAccessFile.close();
    }
}
