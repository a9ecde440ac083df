/*
 * Builds and sends ad requests and delivers reward results. loadAd hands a ResponseTask, carrying
 * this sender, the session and a version, to the shared executor. buildPayload turns session
 * extras, device facts and creative metadata into a query string. dispatchReward posts a
 * RewardCallback, which later reads the holder field set in the constructor.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import app.download.ipc.StringCrypto;

public class AdRequestSender {

    public Context context;
    public ListenerHolder holder;

    public AdRequestSender(Context context, ListenerHolder holder) {
        this.context = context;
        this.holder = holder;
    }

    /**
     * Returns at once because the work runs later on SharedConfig.config, so the request has not
     * been sent when this method returns.
     */
    public final void loadAd(AdSession request, long version) {
        SharedConfig.config.execute(new ResponseTask(this, request, version));
    }

    /**
     * Keys come from StringCrypto.decode, and parameters is a HashMap, so any two keys that decode
     * to the same text keep only the value put last.
     */
    public static String buildPayload(AdRequestSender obj, AdSession request, AdCreative creative, long version) {
        Context context = obj.context;
        Map<String, String> parameters = new HashMap<>();
        // A Throwable stops device collection at the failing line and keeps the entries put before
        // it. For example, if getScreenWidth throws, manufacturer and model stay in the map, but
        // screen size, density, OS release, locale and timestamp are missing.
        try {
            DeviceInfo di = DeviceInfo.getInstance();
            parameters.put(StringCrypto.decode(""), request.requestId);
            parameters.put(StringCrypto.decode(""), request.getExtra(StringCrypto.decode("")));
            parameters.put(StringCrypto.decode(""), request.getExtra(StringCrypto.decode("")));
            parameters.put(StringCrypto.decode(""), request.getExtra(StringCrypto.decode("")));
            parameters.put(StringCrypto.decode(""), di.getTag());
            parameters.put(StringCrypto.decode(""), context.getPackageName());
            parameters.put(StringCrypto.decode(""), AdUtils.getAppVersionName(context));
            parameters.put(StringCrypto.decode(""), request.getExtra(StringCrypto.decode("")));
            parameters.put(StringCrypto.decode(""), String.valueOf(1));
            parameters.put(StringCrypto.decode(""), Build.MANUFACTURER);
            parameters.put(StringCrypto.decode(""), Build.MODEL);
            parameters.put(StringCrypto.decode(""), String.valueOf(di.getScreenWidth(context)));
            parameters.put(StringCrypto.decode(""), String.valueOf(di.getScreenHeight(context)));
            parameters.put(StringCrypto.decode(""), String.valueOf(AdUtils.getDensity(context)));
            parameters.put(StringCrypto.decode(""), String.valueOf(1));
            parameters.put(StringCrypto.decode(""), Build.VERSION.RELEASE);
            parameters.put(StringCrypto.decode(""), di.getLocaleTag());
            parameters.put(StringCrypto.decode(""), String.valueOf(System.currentTimeMillis()));
        } catch (Throwable ignore) {
            // Device fields are best effort; the request is built with what was collected.
        }

        // These lines sit outside the try, so the version and creative fields are always
        // attempted, and a null creative throws NullPointerException to the caller.
        parameters.put(StringCrypto.decode(""), String.valueOf(version));
        parameters.put(StringCrypto.decode(""), creative.md5);
        parameters.put(StringCrypto.decode(""), String.valueOf(creative.version));
        parameters.put(StringCrypto.decode(""), creative.packageName);

        // Joins the base URL and all collected parameters into the returned request string.
        return AdUtils.appendQueryParams(StringCrypto.decode(""), parameters);
    }

    /**
     * The listener is not called inside this method; the values travel in a RewardCallback handed
     * to MainThread.post.
     */
    public final void dispatchReward(boolean rewarded, String rewardType, int amount) {
        MainThread.post(new RewardCallback(this, rewarded, rewardType, amount));
    }
}
