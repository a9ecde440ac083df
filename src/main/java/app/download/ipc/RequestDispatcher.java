/*
 * Turns a Config2 into Analytics setup. It checks and validates the config, applies the optional
 * key set, then builds a ReportPayload and passes it to Analytics.init with the context and debug
 * flag.
 */
package app.download.ipc;

import android.text.TextUtils;
import kotlin.jvm.internal.Intrinsics;

public class RequestDispatcher {

    private static void applyConfig(AppKeys cfg) {
        // Without a key set, neither setAppKey nor configure is called. An empty key skips
        // setAppKey but still calls configure.
        if (cfg == null) {
            return;
        }
        String key = cfg.getKey();
        if (!TextUtils.isEmpty(key)) {
            Analytics.setAppKey(key);
        }
        Analytics.configure(cfg.getSecret(), cfg.getEndpoint());
    }

    static void dispatch(Config2 cfg) {
        // Throws before validate() runs when cfg is null.
        Intrinsics.checkNotNull(cfg, StringDecryptor.decryptString(""));
        cfg.validate();
        applyConfig(cfg.getKeys());
        // ReportPayload receives getAppId(), then getChannel(), then getTimeout(), in that
        // argument order.
        String channel = cfg.getAppId();
        String appId = cfg.getChannel();
        int appVersion = cfg.getTimeout();
        ReportPayload payload = new ReportPayload(channel, appId, appVersion);
        Analytics.init(cfg.getContext(), cfg.isDebug(), payload);
    }
}
