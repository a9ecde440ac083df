/*
 * Wraps one shared OkHttpClient in static helpers. fetchStream issues an asynchronous GET and
 * passes the body stream to a StreamCallback. fetchResponse issues a blocking GET. postText issues
 * a blocking POST with a fixed media type and an extra header built from userAgent, and fetchBody
 * reads that response into a string. urlEncode wraps URLEncoder with a fixed charset name.
 */
package app.download.ipc;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class HttpClient4 {

    /**
     * A single client serves every call, so its connection pool and dispatcher threads are reused
     * across requests.
     */
    private static final OkHttpClient client = (new OkHttpClient.Builder()).build();
    @Nullable
    private static final MediaType mediaType = MediaType.parse(StringCrypto.decryptString(""));

    public static final void fetchStream(@NonNull String url, @NonNull final StreamCallback callback) {
        Intrinsics.checkNotNull(url, StringCrypto.decryptString(""));
        Intrinsics.checkNotNull(callback, StringCrypto.decryptString(""));
        Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        Request request = (new Request.Builder()).url(url).build();
        Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        // enqueue returns at once, and the callback later runs on an OkHttp dispatcher thread
        // rather than the caller's thread.
        client.newCall(request).enqueue((Callback) (new Callback() {
            @Override
            public void onFailure(@Nullable Call call, @Nullable IOException e) {
                Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e);
                // The error passed to the callback may be null according to this signature.
                callback.onError(e);
            }

            @Override
            public void onResponse(@Nullable Call call, @Nullable Response response)
                    throws IOException {
                StreamCallback target = callback;
                String text = null;
                InputStream stream = null;
                ResponseBody body;
                // The stream stays null when there is no response or no body, so onStream has to
                // accept null.
                if (response != null && (body = response.body()) != null) {
                    stream = body.byteStream();
                }

                // onStream runs before the logging below calls string() on the same body. An
                // OkHttp body can be read only once, so whichever reads first gets the data.
                target.onStream(stream);

                String tag = StringCrypto.decryptString("");
                StringBuilder message = new StringBuilder().append(StringCrypto.decryptString(""));
                if (response != null) {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        text = responseBody.string();
                    }
                }
                Log.i(tag, message.append(text).toString());
            }
        }));
    }

    @NonNull
    public static final Response fetchResponse(@NonNull String url) throws IOException {
        Intrinsics.checkNotNull(url, StringCrypto.decryptString(""));
        Request request = (new Request.Builder()).url(url).build();
        // Blocks until the response headers arrive. The caller receives the open Response and is
        // responsible for its body.
        Response response = client.newCall(request).execute();
        Preconditions2.checkNotNullResult(response, StringCrypto.decryptString(""));
        return response;
    }

    @NonNull
    public static final String urlEncode(@NonNull String value) throws UnsupportedEncodingException {
        Intrinsics.checkNotNull(value, StringCrypto.decryptString(""));
        String result =
                URLEncoder.encode(value, StringCrypto.decryptString(""));
        Preconditions2.checkNotNullResult(result, StringCrypto.decryptString(""));
        return result;
    }

    @Nullable
    public static final MediaType getMediaType() {
        return mediaType;
    }

    @NonNull
    public static final Response postText(@NonNull String url, @NonNull String data) throws IOException {
        Intrinsics.checkNotNull(url, StringCrypto.decryptString(""));
        Intrinsics.checkNotNull(data, StringCrypto.decryptString(""));
        // If the media type carries no charset, OkHttp encodes the string as UTF-8.
        RequestBody body = RequestBody.create(mediaType, data);
        Preconditions2.checkNotNullResult(body, StringCrypto.decryptString(""));
        Request request =
                (new Request.Builder()).url(url).addHeader(StringCrypto.decryptString(""), StringCrypto.decryptString("") + userAgent()).post(body).build();
        Response response = client.newCall(request).execute();
        Preconditions2.checkNotNullResult(response, StringCrypto.decryptString(""));
        return response;
    }

    private static final String userAgent() {
        // In debug mode a fixed string replaces the user agent supplied by AppContext.
        return AppConstants.INSTANCE.isDebugMode() ?
                StringCrypto.decryptString("") : AppContext.getUserAgent();
    }

    @NonNull
    public static final String fetchBody(@NonNull String url, @NonNull String data) throws IOException {
        Intrinsics.checkNotNull(url, StringCrypto.decryptString(""));
        Intrinsics.checkNotNull(data, StringCrypto.decryptString(""));
        // A missing or null body yields "", so callers such as ApiRequest2.execute never get null.
        ResponseBody body = postText(url, data).body();
        if (body != null) {
            String text = body.string();
            if (text != null) {
                return text;
            }
        }

        return "";
    }

}
