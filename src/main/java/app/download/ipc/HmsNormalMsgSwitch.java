/*
 * Turns HMS normal-message delivery on or off. setNormalMsgEnabled records the wanted state and
 * listener and calls register(). onApiClient then applies the switch on BackgroundExecutor when
 * the client is present and available. The listener receives 0 on success, or the incoming client
 * code otherwise, once and on the main thread.
 */
package app.download.ipc;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;

public class HmsNormalMsgSwitch extends BaseChecker {
    private NormalMsgListener callback;
    /**
     * Package-private, and read later on the background thread, so it holds whatever value was set
     * last before the job runs.
     */
    boolean enabled;

    @Override
    public void onApiClient(final int errorCode, final HuaweiApiClient client) {
        BackgroundExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                if (client != null && HmsClientHelper.INSTANCE.isAvailable(client)) {
                    HuaweiPush.HuaweiPushApi.enableReceiveNormalMsg(client, enabled);
                    // Reports 0 right after the call, without checking any result from
                    // enableReceiveNormalMsg.
                    notifyResult(0);
                } else {
                    DebugLogger.warn(StringCrypto.decryptString(""));
                    notifyResult(errorCode);
                }
            }
        });
    }

    /**
     * Posts the code to the main looper and then drops the listener, so a second result finds no
     * listener and is only logged.
     */
    void notifyResult(int i) {
        DebugLogger.debug(StringCrypto.decryptString("") + ObjectDescriber.describe(callback) + StringCrypto.decryptString("") + i);
        if (this.callback != null) {
            new Handler(Looper.getMainLooper()).post(new CodeCallbackTask(this.callback, i));
            this.callback = null;
        }
    }

    /**
     * The state and listener go into fields before register(), because the background job reads
     * them from there.
     */
    public void setNormalMsgEnabled(boolean z, NormalMsgListener normalMsgListener) {
        DebugLogger.debug(StringCrypto.decryptString("") + z + StringCrypto.decryptString("") + ObjectDescriber.describe(normalMsgListener));
        this.enabled = z;
        this.callback = normalMsgListener;
        register();
    }
}
