/*
 * Deletes a push token through the HMS push API. deleteToken stores the token and callback in
 * fields and calls register(). When onApiClient receives a client code and client, it runs the
 * deletion on BackgroundExecutor. Each outcome is turned into one int code: 0 on success, the
 * incoming code when the client is unusable, -1008 when deletion throws, and -1009 for an empty
 * token. notifyResult posts that code to the stored callback on the main thread and then clears
 * the callback.
 */
package app.download.ipc;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;

public class HmsDeleteTokenTask extends BaseChecker {
    private DeleteTokenCallback callback;
    private String token;

    @Override
    public void onApiClient(final int i, final HuaweiApiClient huaweiApiClient) {
        // The deleteToken call runs on the background executor rather than the thread delivering
        // the client.
        BackgroundExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                // Checked before the client, so an empty or null token reports -1009 even when no
                // client is available.
                if (!TextUtils.isEmpty(HmsDeleteTokenTask.this.token)) {
                    if (huaweiApiClient == null || !HmsClientHelper.INSTANCE.isAvailable(huaweiApiClient)) {
                        DebugLogger.warn(StringCrypto.decryptString(""));
                        // Passes on the code that came with the client rather than a code of its
                        // own.
                        HmsDeleteTokenTask.this.notifyResult(i);
                        return;
                    }
                    try {
                        HuaweiPush.HuaweiPushApi.deleteToken(huaweiApiClient, HmsDeleteTokenTask.this.token);
                        HmsDeleteTokenTask.this.notifyResult(0);
                    } catch (Exception e) {
                        DebugLogger.warn(StringCrypto.decryptString("") + e.getMessage());
                        HmsDeleteTokenTask.this.notifyResult(-1008);
                    }
                } else {
                    DebugLogger.warn(StringCrypto.decryptString(""));
                    HmsDeleteTokenTask.this.notifyResult(-1009);
                }
            }
        });
    }

    /**
     * Clearing the callback after posting means each stored callback receives at most one code.
     * Any later result is only logged.
     */
    void notifyResult(int i) {
        DebugLogger.debug(StringCrypto.decryptString("") + ObjectDescriber.describe(this.callback) + StringCrypto.decryptString("") + i);
        if (this.callback != null) {
            // Posting to the main looper delivers the code on the UI thread whatever thread calls
            // this method.
            new Handler(Looper.getMainLooper()).post(new CodeCallbackTask(this.callback, i));
            this.callback = null;
        }
    }

    /**
     * Fields must be set before register(), because the background job reads the token and
     * callback from fields, not from these parameters.
     */
    public void deleteToken(String str, DeleteTokenCallback deleteTokenCallback) {
        DebugLogger.debug(StringCrypto.decryptString("") + ObjectDescriber.describe(str) + StringCrypto.decryptString("") + ObjectDescriber.describe(deleteTokenCallback));
        this.token = str;
        this.callback = deleteTokenCallback;
        register();
    }
}
