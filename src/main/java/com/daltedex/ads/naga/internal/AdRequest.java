package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.NagaAdSlot;
import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.NagaOptions;

/**
 * What one load asks the naga backend for: the format, the app and placement, how many ads and the
 * app's channel and user.
 */
public class AdRequest {
    public int adType;
    public int count = 1;
    public String appId;
    public String placementId;
    public long timeout = 10000L;
    public String channel;
    public String userId;
    public String version;
    public String extra;
    public int flags;

    public static AdRequest create(int adType, NagaAdSlot slot) {
        AdRequest request = new AdRequest();
        request.adType = adType;
        request.flags = adType;
        NagaOptions options = NagaAds.options;
        request.appId = NagaAds.appId;
        if (options != null) {
            request.channel = options.getAppChannel();
            request.userId = options.getDeviceId();
        }
        request.version = NagaAds.getVersion();
        if (slot != null) {
            request.placementId = slot.getPlacementId();
            request.count = Math.max(1, slot.getAdCount());
        }
        return request;
    }
}
