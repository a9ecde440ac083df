package app.download.ipc;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The OkHttp client shared by the plain HTTP request helpers.
 */
public final class HttpClientHolder {
    public static final HttpClientHolder INSTANCE = new HttpClientHolder();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private HttpClientHolder() {
    }

    public OkHttpClient getClient() {
        return client;
    }
}
