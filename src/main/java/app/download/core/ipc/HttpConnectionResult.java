package app.download.core.ipc;

import java.io.IOException;
import java.io.InputStream;

/**
 * An open download connection: its body, headers and status; end() closes it.
 */
public interface HttpConnectionResult {
    InputStream getInputStream() throws IOException;

    String getResponseHeaderField(String key);

    int getResponseCode() throws IOException;

    void cancel();

    void end();
}
