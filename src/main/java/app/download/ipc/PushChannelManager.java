/*
 * Starts vendor push channels and forwards their tokens to one listener. Callers register
 * credentials per vendor with putPushInfo and then call start, which initializes and starts each
 * registered vendor the device supports and, if any started, schedules a timer. The timer polls
 * each channel's token and notifies the listener when that token changed or when the platform
 * token changed since the last poll. The maps, listener, last platform token and timer are static
 * state shared by all callers.
 */
package app.download.ipc;

import android.text.TextUtils;
import android.util.Pair;

import com.daltedex.lamech.common.Lamech;
import com.daltedex.lamech.common.log.TLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class PushChannelManager {
    private static final String tag = "mht";
    private static Map<PushVendor, Pair<String, String>> pushInfos = new ConcurrentHashMap<>();
    private static Map<PushVendor, VendorPushChannel> pushChannels = new ConcurrentHashMap<>();
    private static Map<PushVendor, String> lastTokens = new HashMap<>();
    private static PushListener pushListener;
    private static Timer timer;
    private static String lastToken;

    /**
     * Credentials for unsupported vendors are dropped here, so start never sees them.
     */
    public static void putPushInfo(PushVendor channel, String appId, String appKey) {
        if (PushSupportChecker.isVendorSupported(channel)) {
            pushInfos.put(channel, new Pair<>(appId, appKey));
        }
    }

    /**
     * The platform token read here is the baseline that the first timer run compares against.
     */
    public static void start(PushListener listener) {
        lastToken = Lamech.getPlatform().getToken();
        pushListener = listener;
        for (PushVendor channel : PushVendor.values()) {
            if (pushInfos.containsKey(channel) && PushChannelUtils.isSupportChannel(channel)) {
                Pair<String, String> pair = pushInfos.get(channel);
                VendorPushChannel pushChannel = PushChannelFactory.getPushChannel(channel);
                pushChannel.initialize(Lamech.getContext().getApplicationContext());
                pushChannel.setPushInfo(pair.first, pair.second, pushListener);
                pushChannel.start();
                pushChannels.put(channel, pushChannel);
            }
        }
        // With no channel started, no timer is created.
        if (!pushChannels.isEmpty()) {
            scheduleTokenCheck();
        }
    }

    /**
     * The null check makes repeated calls create only one timer, which first runs after 10 seconds
     * and then every 60 seconds.
     */
    private static void scheduleTokenCheck() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    String nowToken = Lamech.getPlatform().getToken();
                    for (Map.Entry<PushVendor, VendorPushChannel> entry : pushChannels.entrySet()) {
                        if (entry != null) {
                            PushVendor channel = entry.getKey();
                            VendorPushChannel pushChannel = entry.getValue();
                            String storedToken = lastTokens.get(channel);

                            if (pushChannel != null) {
                                String newToken = pushChannel.getToken();
                                TLog.i(StringCrypto.decryptString("KQNVUFML"), channel.getChannelName() + StringCrypto.decryptString("Xw==") + newToken);

                                // An empty vendor token is skipped and not stored, so it gets
                                // reported once it becomes non-empty.
                                if (TextUtils.isEmpty(newToken)) {
                                    continue;
                                }
                                // Example: if the platform token changed since the previous run,
                                // every channel with a token is reported again even when its own
                                // token is unchanged.
                                if (!TextUtils.equals(nowToken, lastToken)
                                        || !TextUtils.equals(newToken, storedToken)) {
                                    pushListener.onTokenUpdate(channel, newToken);
                                }
                                if (!TextUtils.equals(newToken, storedToken)) {
                                    lastTokens.put(channel, newToken);
                                }
                            }
                        }
                    }
                    // Updated after the loop so all channels in one run compare against the same
                    // previous platform token.
                    lastToken = nowToken;
                }
            }, 10 * 1000, 60 * 1000);
        }
    }
}
