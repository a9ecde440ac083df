/*
 * Keeps a shared list of RegistrationListener callbacks and passes registration requests to
 * MiPushClient.registerPush with the given context, app id and key.
 */
package app.download.ipc;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

public class MiPushRegistry {

    public static final String TAG = StringCrypto.decryptString("");
    public static List<RegistrationListener> pushCallbacks = new ArrayList<>();
    public static final Object lock = new Object();


    /**
     * Adds under the lock only when no equal listener is already present, so repeated calls keep a
     * single entry.
     */
    public static void addCallback(RegistrationListener callback) {
        synchronized (lock) {
            if (!pushCallbacks.contains(callback)) {
                pushCallbacks.add(callback);
            }
        }
    }

    public static void registerMiPush(Context context, String appId, String appKey) {
        MiPushClient.registerPush(context, appId, appKey);
    }


}
