package app.download.ipc;

import com.ss.android.socialbase.downloader.segment.e;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The downloader's own HEAD client: asks the shared OkHttpClient for the response code and headers only.
 */
public class DefaultSourceClient implements SourceClient {

    @Override
    public ReadableSource openSource(String url, List<e> headers) throws IOException {
        OkHttpClient client = DownloadManager2.getOkHttpClient();
        if (client == null) {
            return null;
        }
        Request.Builder builder = new Request.Builder().url(url).head();
        if (headers != null) {
            for (e header : headers) {
                if (header != null && header.ccc() != null && header.cco() != null) {
                    builder.addHeader(header.ccc(), header.cco());
                }
            }
        }
        final Response response = client.newCall(builder.build()).execute();
        return new ReadableSource() {
            @Override
            public int read() {
                return response.code();
            }

            @Override
            public String resolve(String name) {
                return name == null ? null : response.header(name);
            }

            @Override
            public void close() {
                response.close();
            }
        };
    }
}
