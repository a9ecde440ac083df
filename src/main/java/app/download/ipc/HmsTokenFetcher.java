/*
 * Requests an HMS push token and reports a status code to a stored callback. requestToken sets the
 * callback, resets the retry budget to 1 and calls register(). onApiClient calls getToken on the
 * caller's thread and handles the asynchronous result. Two specific status codes trigger one more
 * register() before any code is reported. Every other outcome goes through notifyToken, which
 * posts the code once on the main thread and restores the retry budget.
 */
package app.download.ipc;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;

public class HmsTokenFetcher extends BaseChecker {
    /**
     * Value 1, the same number that requestToken and notifyToken assign to retriesLeft.
     */
    private static final int INITIAL_RETRIES = 1;
    private HmsTokenCallback callback;
    /**
     * Shared between the request and its result handler, which decrements it before
     * re-registering.
     */
    private int retriesLeft = 1;

    @Override
    public void onApiClient(final int i, HuaweiApiClient huaweiApiClient) {
        // With no usable client the incoming code is reported at once and no token request is
        // made.
        if (huaweiApiClient == null || !HmsClientHelper.INSTANCE.isAvailable(huaweiApiClient)) {
            DebugLogger.warn(StringCrypto.decryptString(""));
            notifyToken(i, (TokenResult) null);
            return;
        }
        HuaweiPush.HuaweiPushApi.getToken(huaweiApiClient).setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Object obj) {
                onTokenResult((TokenResult) obj);
            }

            public void onTokenResult(TokenResult tokenResult) {
                // A null result reports -1002, and a result without a status reports -1003 below.
                if (tokenResult == null) {
                    DebugLogger.warn(StringCrypto.decryptString(""));
                    HmsTokenFetcher.this.notifyToken(-1002, (TokenResult) null);
                    return;
                }
                Status status = tokenResult.getStatus();
                if (status == null) {
                    DebugLogger.warn(StringCrypto.decryptString(""));
                    HmsTokenFetcher.this.notifyToken(-1003, (TokenResult) null);
                    return;
                }
                int statusCode = status.getStatusCode();
                DebugLogger.log(StringCrypto.decryptString("") + status);
                // These two status codes are retried once before reporting
                if ((statusCode == 907135006 || statusCode == 907135003) && HmsTokenFetcher.this.retriesLeft > 0) {
                    HmsTokenFetcher.this.retriesLeft--;
                    HmsTokenFetcher.this.register();
                    return;
                }
                // The TokenResult is passed along, but notifyToken forwards only the int code to
                // the callback.
                HmsTokenFetcher.this.notifyToken(statusCode, tokenResult);
            }
        });
    }

    /**
     * Resets retriesLeft on every report, so the next request starts with one retry even if this
     * one used it.
     */
    void notifyToken(int i, TokenResult tokenResult) {
        DebugLogger.debug(StringCrypto.decryptString("") + ObjectDescriber.describe(this.callback) + StringCrypto.decryptString("") + i);
        if (this.callback != null) {
            new Handler(Looper.getMainLooper()).post(new CodeCallbackTask(this.callback, i));
            this.callback = null;
        }
        this.retriesLeft = 1;
    }

    /**
     * Callback and retry budget are set before register(), because the result handler reads both
     * from fields.
     */
    public void requestToken(HmsTokenCallback tokenCallback) {
        DebugLogger.debug(StringCrypto.decryptString("") + ObjectDescriber.describe(tokenCallback));
        this.callback = tokenCallback;
        this.retriesLeft = 1;
        register();
    }
}
