package app.download.ipc;

import com.ss.android.socialbase.downloader.segment.e;

import java.io.IOException;
import java.util.List;

/**
 * Opens the GET connection a download reads from, with the task's request headers (HttpConnector is the
 * downloader's own).
 */
public interface HttpService {
    HttpConnection connect(int downloadId, String url, List<e> headers) throws IOException;
}
