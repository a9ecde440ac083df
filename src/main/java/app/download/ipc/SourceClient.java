package app.download.ipc;

import com.ss.android.socialbase.downloader.segment.e;

import java.io.IOException;
import java.util.List;

/**
 * Asks the server about a download without its body (a HEAD request): response code and headers.
 */
public interface SourceClient {
    ReadableSource openSource(String url, List<e> headers) throws IOException;
}
