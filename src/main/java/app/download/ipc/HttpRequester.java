/*
 * Sends asynchronous GET and JSON POST requests through one shared OkHttp client with 10-second
 * connect and read timeouts. Both get and postJson build their request in buildRequest, which
 * appends the query from buildQuery and adds a token header when a token is given. They then
 * enqueue the call through wrapCallback, which turns the OkHttp outcome into calls on
 * HttpResultCallback. Results arrive on OkHttp's worker threads, not on the caller's thread.
 */
package app.download.ipc;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequester {
    private static HttpRequester instance;

    private OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private HttpRequester() {
    }

    /**
     * Lazily creates the shared instance without locking.
     */
    public static HttpRequester getInstance() {
        if (instance == null) {
            instance = new HttpRequester();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public void get(String url, Map<String, Object> params, String token, HttpResultCallback callback) {
        // When a callback is present, an empty or null url is reported as a failure and nothing is
        // sent.
        if (TextUtils.isEmpty(url) && callback != null) {
            callback.dispatchFailure(new IllegalArgumentException(StringCrypto.decryptString("")));
            return;
        }
        Request request = buildRequest(url, params, null, token);
        client.newCall(request).enqueue(wrapCallback(callback));
    }

    public void postJson(String url, Object jsonObj, String token, HttpResultCallback callback) {
        if (TextUtils.isEmpty(url) && callback != null) {
            callback.dispatchFailure(new IllegalArgumentException(StringCrypto.decryptString("")));
            return;
        }
        // Serializes the argument with a fresh Gson instance; the resulting text becomes the body,
        // typed with the shared mediaType.
        String json = new Gson().toJson(jsonObj);
        Request request = buildRequest(url, null, RequestBody.create(mediaType, json), token);
        client.newCall(request).enqueue(wrapCallback(callback));

    }

    private Request buildRequest(String url, Map<String, Object> params, RequestBody body, String token) {
        Request.Builder builder = new Request.Builder();
        // Only get passes params, so a POST URL is used exactly as given.
        if (params != null) {
            builder.url(url.concat(buildQuery(params)));
        } else {
            builder.url(url);
        }
        // The header value is a fixed prefix followed by the token; a null or empty token adds no
        // header.
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader(StringCrypto.decryptString(""), StringCrypto.decryptString("") + token);
        }
        // A body turns the request into a POST; without one, the builder keeps OkHttp's default
        // method, GET.
        if (body != null) {
            builder.post(body);
        }
        return builder.build();
    }

    public static final MediaType mediaType = MediaType.parse(StringCrypto.decryptString(""));

    private Callback wrapCallback(final HttpResultCallback resultCallback) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (resultCallback != null) {
                    resultCallback.dispatchFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (resultCallback != null) {
                    int code = response.code();
                    // A 200 response with a body is read fully into a string and passed on with
                    // the code. Any other code is reported with a null body.
                    if (code == 200 && response.body() != null) {
                        String body = response.body().string();
                        try {
                            resultCallback.dispatchError(code, body);
                        } catch (JsonSyntaxException e) {
                            resultCallback.dispatchFailure(e);
                        }
                    } else {
                        resultCallback.dispatchError(code, null);
                    }
                }
            }
        };
    }

    private String buildQuery(Map<String, Object> params) {
        final StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            appendParam(builder, entry.getKey(), entry.getValue());
        }
        // Replaces the first character of the joined pairs. size counts entries with null values
        // too, so the replacement also runs when no pair was written.
        if (params.size() > 0) {
            builder.replace(0, 1, StringCrypto.decryptString(""));
        }
        return builder.toString();

    }

    private void appendParam(StringBuilder builder, String name, Object val) {
        if (builder == null) return;
        // Entries with a null value are skipped; each other entry is written as a separator, the
        // name, a second separator and the value's string form.
        if (val != null) {
            builder.append(StringCrypto.decryptString("")).append(name).append(StringCrypto.decryptString("")).append(val);
        }
    }
}
