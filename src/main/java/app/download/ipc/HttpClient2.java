package app.download.ipc;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain GET/POST calls that answer the response text.
 */
public final class HttpClient2 {
    private static final HttpClient2 INSTANCE = new HttpClient2();

    private HttpClient2() {
    }

    public static HttpClient2 getInstance() {
        return INSTANCE;
    }

    /** The body of a GET of the url; throws when the server answers an error status. */
    public String get(String url) throws IOException {
        return execute(new Request.Builder().url(url).get().build());
    }

    /** Posts the bytes with the headers (content type contentType, or octet-stream when null). */
    public String post(String url, byte[] body, Map<String, String> headers, String contentType) throws IOException {
        MediaType type = MediaType.parse(contentType == null ? "application/octet-stream" : contentType);
        Request.Builder builder = new Request.Builder().url(url)
                .post(RequestBody.create(type, body == null ? new byte[0] : body));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && !header.getKey().isEmpty() && header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        return execute(builder.build());
    }

    private static String execute(Request request) throws IOException {
        Response response = HttpClientHolder.INSTANCE.getClient().newCall(request).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            return body == null ? "" : body.string();
        } finally {
            response.close();
        }
    }
}
