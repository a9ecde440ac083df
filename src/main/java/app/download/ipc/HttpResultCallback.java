/*
 * Base class for HTTP result callbacks. Errors and exceptions are posted to the main thread's
 * Looper, so onError and onException run on the UI thread whatever thread the request finished on.
 */
package app.download.ipc;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class HttpResultCallback<T> {

    public void dispatchFailure(final Exception e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onException(e);
            }
        });
    }

    protected void dispatchError(final int code, @Nullable final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onError(code, message);
            }
        });
    }

    /**
     * Reads T from the direct generic superclass. For example, a subclass declared as
     * HttpResultCallback<User> yields User. A raw subclass makes the ParameterizedType cast throw.
     */
    public Type getResultType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public abstract void onError(int statusCode, @Nullable String message);

    public abstract void onException(Exception e);

}
