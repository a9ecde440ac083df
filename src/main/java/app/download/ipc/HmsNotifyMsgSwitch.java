/*
 * Turns HMS notification-message delivery on or off, following the same sequence as the
 * normal-message switch. setNotifyMsgEnabled stores the wanted state and listener and calls
 * register(). onApiClient applies the switch on BackgroundExecutor. The listener gets 0 after the
 * call, or the incoming client code when the client is null or unavailable, once and on the main
 * thread.
 */
package app.download.ipc;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;

public class HmsNotifyMsgSwitch extends BaseChecker {
    private NotifyMsgListener callback;
    boolean enabled;

    @Override
    public void onApiClient(final int i, final HuaweiApiClient huaweiApiClient) {
        BackgroundExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                // A null client and an unavailable client take the same path and report the code
                // delivered with the client.
                if (huaweiApiClient == null || !HmsClientHelper.INSTANCE.isAvailable(huaweiApiClient)) {
                    DebugLogger.warn(StringCrypto.decryptString(""));
                    HmsNotifyMsgSwitch.this.notifyResult(i);
                    return;
                }
                HuaweiPush.HuaweiPushApi.enableReceiveNotifyMsg(huaweiApiClient, HmsNotifyMsgSwitch.this.enabled);
                // A success code is sent right after the call, with no result from
                // enableReceiveNotifyMsg inspected.
                HmsNotifyMsgSwitch.this.notifyResult(0);
            }
        });
    }

    /**
     * Clears the listener after posting, so each listener is told once.
     */
    void notifyResult(int i) {
        DebugLogger.debug(StringCrypto.decryptString("") + ObjectDescriber.describe(this.callback) + StringCrypto.decryptString("") + i);
        if (this.callback != null) {
            new Handler(Looper.getMainLooper()).post(new CodeCallbackTask(this.callback, i));
            this.callback = null;
        }
    }

    /**
     * Must store the state and listener before register(), because onApiClient reads only the
     * fields.
     */
    public void setNotifyMsgEnabled(boolean z, NotifyMsgListener notifyMsgListener) {
        DebugLogger.debug(StringCrypto.decryptString("") + z + StringCrypto.decryptString("") + ObjectDescriber.describe(notifyMsgListener));
        this.enabled = z;
        this.callback = notifyMsgListener;
        register();
    }
}
