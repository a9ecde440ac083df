package app.download.ipc;

import java.io.IOException;
import java.io.InputStream;

/**
 * An open GET connection of a download: the response code (read()) and headers (resolve()) of
 * ReadableSource, plus the body; release() closes it.
 */
public interface HttpSource extends ReadableSource {
    InputStream getInputStream() throws IOException;

    void cancel();

    void release();
}
