/*
 * Sends a JSON POST request and turns the response into a value of type T. Callers fill one shared
 * JSONObject through the put methods, set a suffix that is appended to the base URL, then call
 * execute. execute adds one more string entry, posts the serialized object through
 * HttpClient4.fetchBody and hands the response text to the subclass parse. I/O errors and Gson
 * syntax errors are reported and replaced by the subclass fallback value. executeAsync runs
 * execute on a background thread and delivers the result only while the stored callback is still
 * the one it started with, so cancel or a newer executeAsync call suppresses delivery.
 */
package app.download.ipc;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public abstract class ApiRequest2<T> {

    private final String baseUrl;
    @NonNull
    private String suffix;
    private final JSONObject params;
    /**
     * Callback of the pending asynchronous call, where null means nothing is pending. It is
     * cleared after delivery and by cancel, and the background task compares against it to decide
     * whether its result is still wanted.
     */
    private Function1<? super T, Unit> resultCallback;

    public ApiRequest2(@NonNull String baseUrl) {
        Intrinsics.checkNotNull(baseUrl, StringCrypto.decryptString(""));
        this.baseUrl = baseUrl;
        suffix = "";
        params = new JSONObject();
    }

    /**
     * Static accessors let the anonymous background task read and clear the callback field of the
     * enclosing request.
     */
    @Nullable
    public static final Function1 getResultCallback(ApiRequest2 request) {
        return request.resultCallback;
    }

    public static final void setResultCallback(ApiRequest2 request, @Nullable Function1 callback) {
        request.resultCallback = callback;
    }

    public final void setSuffix(@NonNull String value) {
        Intrinsics.checkNotNull(value, StringCrypto.decryptString(""));
        suffix = value;
    }

    @NonNull
    public final String getSuffix() {
        return suffix;
    }

    @NonNull
    protected String buildUrl() {
        // Plain concatenation with no separator added, so any slash between base and suffix must
        // already be in one of them.
        return baseUrl + suffix;
    }

    @NonNull
    protected JSONObject getParams() {
        // Returns the live parameter object rather than a copy, so whatever is put here ends up in
        // the body that execute sends.
        return params;
    }

    /**
     * JSONObject.put replaces any earlier value under the same key. The try block rethrows a
     * JSONException unchecked through sneakyThrow, whereas putInt and putArray declare it instead.
     */
    public final void putString(@NonNull String key, @NonNull String value) {
        try {
            Intrinsics.checkNotNull(key, StringCrypto.decryptString(""));
            Intrinsics.checkNotNull(value, StringCrypto.decryptString(""));
            params.put(key, value);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void putInt(@NonNull String key, int value) throws JSONException {
        Intrinsics.checkNotNull(key, StringCrypto.decryptString(""));
        params.put(key, value);
    }

    public final void putLong(@NonNull String key, long value) {
        try {
            Intrinsics.checkNotNull(key, StringCrypto.decryptString(""));
            params.put(key, value);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void putArray(@NonNull String key, @NonNull JSONArray value) throws JSONException {
        Intrinsics.checkNotNull(key, StringCrypto.decryptString(""));
        Intrinsics.checkNotNull(value, StringCrypto.decryptString(""));
        params.put(key, value);
    }

    @NonNull
    public final JSONObject getParamObject() {
        return params;
    }

    public final T execute() {
        try {
            String url = buildUrl();
            // Added on every call. Because put replaces an existing key, repeated execute calls
            // still leave a single entry.
            putString(StringCrypto.decryptString(""), ClientIdentity.get());
            String body = getParams().toString();
            Preconditions2.checkNotNullResult(body, StringCrypto.decryptString(""));
            // Blocks the calling thread until the whole response body has been read into a string;
            // a missing body arrives here as "".
            String token = HttpClient4.fetchBody(url, body);
            return parse(token);
        } catch (IOException e) {
            ErrorReporter2.report(e);
            return fallback();
        } catch (JsonSyntaxException e) {
            ErrorReporter2.report(e);
            return fallback();
        }
    }

    public final void executeAsync(@Nullable Function1<? super T, Unit> callback) {
        // Storing the callback first replaces any earlier pending one, so an earlier task that is
        // still running will find its callback no longer current and drop its result. Passing null
        // clears the pending state and starts no work.
        resultCallback = callback;
        if (callback == null) {
            return;
        }

        BackgroundRunner.runInBackground(new Function0<Unit>() {

            public void deliver() {
                // The same check runs three times. The first skips the network call if the request
                // was already cancelled, the second skips taking the lock, and the third repeats
                // it under the lock that cancel also holds, so a concurrent cancel either wins
                // here or waits until delivery ends.
                if (!Preconditions2.isEqual(getResultCallback(ApiRequest2.this), callback)) {
                    return;
                }
                T result = execute();
                if (!Preconditions2.isEqual(getResultCallback(ApiRequest2.this), callback)) {
                    return;
                }
                synchronized (ApiRequest2.this) {
                    if (!Preconditions2.isEqual(getResultCallback(ApiRequest2.this), callback)) {
                        return;
                    }
                    Function1<? super T, Unit> it = getResultCallback(ApiRequest2.this);
                    if (it != null) {
                        // Runs on the background thread while the lock on this request is held, so
                        // a cancel call from another thread waits until the callback returns.
                        Unit unit = it.invoke(result);
                    }

                    // Clearing after delivery makes isPending false and ensures that a callback is
                    // invoked at most once for each executeAsync call.
                    ApiRequest2.setResultCallback(ApiRequest2.this, (Function1) null);
                    Unit unit = Unit.INSTANCE;
                }
            }

            @Override
            public Unit invoke() {
                deliver();
                return Unit.INSTANCE;
            }
        });
    }

    public final boolean isPending() {
        return resultCallback != null;
    }

    public final synchronized boolean cancel() {
        // Synchronized with the delivery block, so a true result means the pending callback had
        // not been invoked and now will not be.
        boolean pending = resultCallback != null;
        resultCallback = (Function1) null;
        return pending;
    }

    /**
     * Value returned by execute when the request fails with an IOException or a
     * JsonSyntaxException.
     */
    public abstract T fallback();

    /**
     * Receives the raw response body text, which is "" when the response had no body.
     */
    protected abstract T parse(@NonNull String text);

    // Rethrows checked exceptions without declaring them.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (E) thrown;
    }

}
