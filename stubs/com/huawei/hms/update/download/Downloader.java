// Stand-in for the Huawei HMS SDK type com.huawei.hms.update.download.Downloader: fetches the update package over http.
package com.huawei.hms.update.download;

import java.io.IOException;
import java.io.OutputStream;

public interface Downloader {

    void abort();

    void cancel();

    int fetchToStream(String url, OutputStream output, int rangeStart, int rangeEnd) throws IOException, DownloadException;
}
