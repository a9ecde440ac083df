package com.eldedor.android.mediation.http;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET requests of the mediation layer, with the parameters as the query.
 */
public final class OkHttpProcessor {
    private static final OkHttpProcessor INSTANCE = new OkHttpProcessor();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private OkHttpProcessor() {
    }

    public static OkHttpProcessor getInstance() {
        return INSTANCE;
    }

    /** The response, or an IOException when the URL is missing or the request fails. */
    public Response getSync(String url, Map<String, Object> params) throws IOException {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            throw new IOException("no server address");
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        return client.newCall(new Request.Builder().url(builder.build()).get().build()).execute();
    }
}
