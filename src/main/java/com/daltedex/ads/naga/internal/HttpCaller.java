/*
 * Makes one blocking HTTP call and returns the response body as a string, so it can be submitted
 * to an executor as a Callable. A non-null body makes it a POST with a media type from
 * StringCrypto; a null body makes it a GET. Failures, including a malformed URL in the
 * constructor, are rethrown unchanged without being declared.
 */
package com.daltedex.ads.naga.internal;

import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.download.ipc.StringCrypto;

public class HttpCaller implements Callable<String> {

    public URL url;
    public String body;

    public HttpCaller(String url, String body) {
        try {
            this.url = new URL(url);
            this.body = body;
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    @Override
    public String call() {
        try {
            // Each call builds its own client with 10-second connect and read timeouts; a server
            // that stays silent for longer fails with a timeout that call rethrows.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .readTimeout(10000L, TimeUnit.MILLISECONDS)
                    .build();
            Request.Builder req = new Request.Builder().url(url);
            if (body != null) {
                req.post(RequestBody.create(MediaType.parse(
                        StringCrypto.decryptString("")), body));
            } else {
                req.get();
            }
            Response response = okHttpClient.newCall(req.build()).execute();
            // The whole body is read into memory and then closed. The status code is not examined,
            // so an error response's body comes back the same way as a success.
            return response.body().string();
        } catch (final Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    // Rethrows any exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
