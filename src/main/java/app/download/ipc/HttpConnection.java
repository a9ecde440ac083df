package app.download.ipc;

import app.download.core.ipc.HttpConnectionResult;

import java.io.IOException;

/**
 * An open download connection: body, headers and status; end() closes it. As an HttpSource, read() is the
 * response code and resolve() a header.
 */
public interface HttpConnection extends HttpSource, HttpConnectionResult {

    @Override
    default int read() throws IOException {
        return getResponseCode();
    }

    @Override
    default String resolve(String name) {
        return getResponseHeaderField(name);
    }

    @Override
    default void close() {
        end();
    }

    @Override
    default void release() {
        end();
    }
}
