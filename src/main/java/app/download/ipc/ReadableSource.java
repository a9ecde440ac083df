/*
 * Readable resource contract: read an int, resolve a name, then close.
 */
package app.download.ipc;

import java.io.IOException;

public interface ReadableSource {
    int read() throws IOException;
    String resolve(String name);
    void close();
}
