/*
 * Wraps one OkHttpClient to send GET, POST, PATCH and DELETE calls, each either blocking through
 * execute or queued with a callback. Every wrapper funnels into buildRequest, which builds the URL
 * with its query pairs, adds headers and then sets the method and body. The shared client is
 * configured once in the constructor. It gains a disk cache, a cache-control network interceptor
 * and body logging only when debug is enabled.
 */
package app.download.ipc;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient3 {
    // Request methods understood by buildRequest
    private static final int METHOD_GET = 0;
    private static final int METHOD_POST = 1;
    /**
     * PUT and HEAD have no wrapper here; they are reached only by passing their code to
     * buildRequest directly.
     */
    private static final int METHOD_PUT = 2;
    private static final int METHOD_PATCH = 3;
    private static final int METHOD_DELETE = 4;
    private static final int METHOD_HEAD = 5;

    /**
     * Media type for bodies made by toRequestBody. Other calls send whatever type their
     * RequestBody carries.
     */
    public static final MediaType REQUEST_MEDIA_TYPE = MediaType.parse(StringCrypto.decryptString(""));

    private OkHttpClient client;

    /**
     * Holder is initialised on first use, so the shared instance is created lazily and once. The
     * constructor stays public, so separate instances with their own client can still be made.
     */
    public static HttpClient3 getInstance() {
        return Holder.instance;
    }

    static class Holder {
        private static HttpClient3 instance = new HttpClient3();

        private Holder() {
        }
    }

    public HttpClient3() {
        // Writes are allowed 120 seconds, ten times the 12-second connect and read limits.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(12, TimeUnit.SECONDS)
                .readTimeout(12, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS);

        // Only with debug enabled are responses cached and full bodies logged; otherwise the
        // client has no interceptors.
        if (AppHolder.isDebugEnabled()) {
            builder.addNetworkInterceptor(new CacheControlInterceptor())
                    .cache(createCache());

            builder.addInterceptor(new LoggingInterceptor(StringCrypto.decryptString(""), true));
        }
        client = builder.build();
    }

    public Cache createCache() {
        File f = new File(AppHolder.getApplication().getExternalCacheDir(), StringCrypto.decryptString(""));
        // 1024 * 1024 * 10 = 10,485,760 bytes, stored in a child of the external cache directory.
        return new Cache(f, 1024 * 1024 * 10);
    }

    public Response get(String url, @Nullable Map<String, Object> params, @Nullable Map<String, String> headers) throws IOException {
        Request request = buildRequestWithoutBody(METHOD_GET, url, params, headers);
        return client.newCall(request).execute();
    }

    public void getAsync(String url, @Nullable Map<String, Object> params, @Nullable Map<String, String> headers,
                         Callback callback) {
        Request request = buildRequestWithoutBody(METHOD_GET, url, params, headers);
        // The request is built before the callback is checked, so a null callback fails with
        // IllegalArgumentException after building but before anything is sent.
        checkNotNull(callback);
        client.newCall(request).enqueue(callback);
    }

    public Response post(String url, @Nullable Map<String, Object> params, @Nullable Map<String, String> headers,
                         RequestBody body) throws IOException {
        // POST and PATCH reject a null body before building, while DELETE accepts none.
        checkNotNull(body);
        Request request = buildRequest(METHOD_POST, url, params, headers, body);
        return client.newCall(request).execute();
    }

    public void postAsync(String url, @Nullable Map<String, Object> params, @Nullable Map<String, String> headers,
                          RequestBody body, Callback callback) {
        checkNotNull(body);
        checkNotNull(callback);
        Request request = buildRequest(METHOD_POST, url, params, headers, body);
        client.newCall(request).enqueue(callback);
    }

    public Response delete(String url, @Nullable Map<String, Object> params, @Nullable Map<String, String> headers,
                           @Nullable RequestBody body) throws IOException {
        Request request = buildRequest(METHOD_DELETE, url, params, headers, body);
        return client.newCall(request).execute();
    }

    public void deleteAsync(String url, @Nullable Map<String, Object> params, @Nullable Map<String, String> headers,
                            @Nullable RequestBody body, Callback callback) {
        checkNotNull(callback);
        Request request = buildRequest(METHOD_DELETE, url, params, headers, body);
        client.newCall(request).enqueue(callback);
    }

    public Response patch(String url, @Nullable Map<String, Object> params, @Nullable Map<String, String> headers,
                          RequestBody body) throws IOException {
        checkNotNull(body);
        Request request = buildRequest(METHOD_PATCH, url, params, headers, body);
        return client.newCall(request).execute();
    }

    public void patchAsync(String url, @Nullable Map<String, Object> params, @Nullable Map<String, String> headers,
                           RequestBody body, Callback callback) {
        checkNotNull(body);
        checkNotNull(callback);
        Request request = buildRequest(METHOD_PATCH, url, params, headers, body);
        client.newCall(request).enqueue(callback);
    }

    public RequestBody toRequestBody(String data) {
        return RequestBody.create(REQUEST_MEDIA_TYPE, data);
    }

    private Request buildRequestWithoutBody(int method, String url, Map<String, Object> params, Map<String, String> headers) {
        return buildRequest(method, url, params, headers, null);
    }

    public Request buildRequest(int method, String url, Map<String, Object> params, Map<String, String> headers,
                                RequestBody body) {
        // The builder comes back already set to GET, so each case below replaces that method.
        Request.Builder builder = createRequestBuilder(url, params, headers);
        switch (method) {
            case METHOD_GET:
                builder.get();
                break;
            case METHOD_POST:
                builder.post(body);
                break;
            case METHOD_PUT:
                builder.put(body);
                break;
            case METHOD_PATCH:
                builder.patch(body);
                break;
            case METHOD_DELETE:
                // A null body gives a body-less DELETE; otherwise the body is sent with it.
                if (body != null) {
                    builder.delete(body);
                } else {
                    builder.delete();
                }
                break;
            case METHOD_HEAD:
                builder.head();
                break;
            default:
                // Any code outside 0 to 5 is rejected, with the code appended to the message.
                throw new IllegalArgumentException(StringCrypto.decryptString("") + method);
        }
        return builder.build();
    }

    /**
     * Unlike createRequestBuilder, this adds no headers and sets no method. OkHttp's builder then
     * defaults to GET unless the caller picks another.
     */
    public Request.Builder newRequestBuilder(String url, Map<String, Object> params) {
        Request.Builder builder = new Request.Builder();
        url = buildUrl(url, params);
        builder.url(url);
        return builder;
    }

    public void enqueue(Request request, Callback callback) {
        client.newCall(request).enqueue(callback);
    }

    private Request.Builder createRequestBuilder(String url, Map<String, Object> params, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder();
        url = buildUrl(url, params);
        builder.get().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }

    private String buildUrl(String url, Map<String, Object> params) {
        // A null URL becomes empty, so the result is just the encoded pairs or an empty string.
        url = (url == null) ? "" : url;
        if (params != null) {
            StringBuilder builder = new StringBuilder();
            boolean isFirst = true;
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Pairs with an empty or null key or a null value are dropped; for example {a=1,
                // b=null} keeps only a. The separator depends on whether a pair was already kept,
                // so a dropped pair never counts as first.
                if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                    builder.append(StringCrypto.decryptString(isFirst ? "" : ""));
                    // Key and value are percent-encoded by Uri.encode, and a non-string value is
                    // turned into text with String.valueOf first.
                    builder.append(Uri.encode(entry.getKey())).append(StringCrypto.decryptString("")).append(Uri.encode(String.valueOf(entry.getValue())));
                    isFirst = false;
                }
            }
            // An empty params map appends nothing, leaving the URL unchanged.
            return url.concat(builder.toString());
        }
        return url;
    }

    /**
     * Null arguments raise IllegalArgumentException, the same type used for an unknown method
     * code.
     */
    private void checkNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException(StringCrypto.decryptString(""));
        }
    }

    protected OkHttpClient getClient() {
        return client;
    }
}
