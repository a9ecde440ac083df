/*
 * OkHttp interceptor that writes each request and its response to Logcat at error level under a
 * configurable tag. intercept logs the request, lets the chain proceed, then logs the response.
 * When body logging is on and a body's media type passes shouldLogBody, the body text is printed
 * too. Exceptions thrown while logging are swallowed, so they never replace the response the chain
 * produced.
 */
package app.download.ipc;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * 输出Http请求Log
 * <p/>
 * 使用方法：LoggingInterceptor interceptor = new LoggingInterceptor("TAG");
 * <p/>
 * 如果需要输出Response的内容，需第二个参数传入true
 * <p/>
 * LoggingInterceptor interceptor = new LoggingInterceptor("TAG", true);
 * <p/>
 * 运用在OkHttpClient:
 * <p/>
 * new OkHttpClient.Builder().addInterceptor(interceptor) .build();
 * <p/>
 * 或者
 * new OkHttpClient.Builder().addNetworkInterceptor(interceptor).build();
 */
public class LoggingInterceptor implements Interceptor {

    private boolean logBody; // 是否输出BODY

    private String logTag; // Logcat过滤标签

    public final static String TAG = StringCrypto.decryptString("");

    public LoggingInterceptor(String logTag, boolean logBody) {
        if (TextUtils.isEmpty(logTag)) {
            // A null or empty tag falls back to a fixed default.
            logTag = StringCrypto.decryptString("");
        }
        this.logBody = logBody;
        this.logTag = logTag;
    }

    public LoggingInterceptor(String logTag) {
        this(logTag, false);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logRequest(request);
        Response res = chain.proceed(request);
        // The response returned may be a rebuilt copy, so the caller must use this value rather
        // than res.
        return logResponse(res);
    }

    private Response logResponse(Response response) {
        try {
            Log.e(logTag, StringCrypto.decryptString(""));
            // The copy shares the original's body, and only its status fields are read here.
            Response proceed = response.newBuilder().build();
            Log.e(logTag, StringCrypto.decryptString("") + proceed.request().url());
            Log.e(logTag, StringCrypto.decryptString("") + proceed.code());
            Log.e(logTag, StringCrypto.decryptString("") + proceed.protocol());
            if (!TextUtils.isEmpty(proceed.message())) {
                Log.e(logTag, StringCrypto.decryptString("") + proceed.message());
            }
            // Body text is logged only when logBody is set, a body exists, its media type is known
            // and shouldLogBody accepts it. Any other case ends with the closing line and the
            // untouched response.
            if (logBody) {
                ResponseBody body = proceed.body();
                if (body != null) {
                    MediaType mediaType = body.contentType();
                    if (mediaType != null) {
                        Log.e(logTag, StringCrypto.decryptString("") + mediaType.toString());
                        if (shouldLogBody(mediaType)) {
                            // string() reads the whole body into memory and consumes its one-shot
                            // source.
                            String resp = body.string();
                            Log.e(logTag, StringCrypto.decryptString("") + resp);

                            // The body was consumed above, so hand on a fresh copy
                            body = ResponseBody.create(mediaType, resp);
                            // Rebuilt from response rather than proceed with the logged text as a
                            // new body. The early return skips the closing log line.
                            return response.newBuilder().body(body).build();
                        } else {
                            Log.e(logTag, StringCrypto.decryptString(""));
                        }
                    }
                }
            }
            Log.e(logTag, StringCrypto.decryptString(""));
        } catch (Exception e) {
        }
        // Reached when nothing was rebuilt or logging threw; either way the original response is
        // passed on.
        return response;
    }

    private void logRequest(Request request) {
        try {
            String url = request.url().toString();
            Headers headers = request.headers();

            Log.e(logTag, StringCrypto.decryptString(""));

            Log.e(logTag, StringCrypto.decryptString("") + request.method());
            Log.e(logTag, StringCrypto.decryptString("") + url);
            // Headers are logged only when there is at least one.
            if (headers != null && headers.size() > 0) {
                Log.e(logTag, StringCrypto.decryptString("") + headers.toString());
            }
            RequestBody requestBody = request.body();
            // A request without a body skips every body line.
            if (requestBody != null) {
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    Log.e(logTag, StringCrypto.decryptString("") + mediaType.toString());
                    if (shouldLogBody(mediaType)) {
                        Log.e(logTag, StringCrypto.decryptString("") + bodyToString(request));
                    } else {
                        Log.e(logTag, StringCrypto.decryptString(""));
                    }
                }
            }
            Log.e(logTag, StringCrypto.decryptString(""));
        } catch (Exception e) {

        }
    }

    /**
     * True when the top-level type matches one fixed value or the subtype matches any of four
     * others. Anything else makes the callers log a placeholder line instead of the body.
     */
    private boolean shouldLogBody(MediaType mediaType) {
        if (mediaType.type() != null
                && mediaType.type().equals(StringCrypto.decryptString(""))) {
            return true;
        }
        if (mediaType.subtype() != null) {
            if (mediaType.subtype().equals(StringCrypto.decryptString(""))
                    || mediaType.subtype().equals(StringCrypto.decryptString(""))
                    || mediaType.subtype().equals(StringCrypto.decryptString(""))
                    || mediaType.subtype().equals(StringCrypto.decryptString(""))
            ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called only for requests whose body is non-null. It writes the body into an okio Buffer and
     * decodes the bytes as UTF-8 whatever charset is declared.
     */
    private String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            // A write failure yields a fixed message in place of the body.
            return StringCrypto.decryptString("");
        }
    }
}
