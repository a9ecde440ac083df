package app.download.core.ipc;

import com.ss.android.socialbase.downloader.segment.e;

import java.io.IOException;
import java.util.List;

/**
 * Opens the connection a download reads from (with the download's request headers); null when
 * the server does not answer with success.
 */
public interface DownloadHttpService {
    HttpConnectionResult downloadWithConnection(int id, String url, List<e> headers) throws IOException;
}
