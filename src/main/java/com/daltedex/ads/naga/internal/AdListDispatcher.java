/*
 * Turns each AdItem of a response into an AdSession and hands the whole list to the loader's
 * listener in one onLoaded call. When the request already holds a session in deviceInfo, each
 * entry starts as a field-by-field copy of it (requestId, metadata, adInfo, adSource, extras);
 * otherwise AdSession.create supplies a fresh session. In both cases metadata and adInfo are then
 * overwritten with the item and its extras, so adSource and extras carry over while the per-item
 * fields differ.
 */
package com.daltedex.ads.naga.internal;

import java.util.ArrayList;
import java.util.List;

public class AdListDispatcher implements Runnable {
    public final BaseAdRequest session;
    public final ViewState response;

    public AdListDispatcher(BaseAdRequest session, ViewState response) {
        this.session = session;
        this.response = response;
    }

    @Override
    public void run() {
        // Without sdkConfig nothing is dispatched, not even an empty list.
        if (session.sdkConfig != null) {

            List<AdSession> adSource = new ArrayList<>();
            AdSession nativeAd;

            // An empty ads list still reaches onLoaded, as an empty list.
            for (AdItem subAdInfo : response.adInfo.ads) {

                AdSession baseAd = session.deviceInfo;
                if (baseAd != null) {
                    AdSession data = new AdSession(baseAd.requestId);
                    data.metadata = baseAd.metadata;
                    data.adInfo = baseAd.adInfo;
                    data.adSource = baseAd.adSource;
                    data.extras = baseAd.extras;
                    nativeAd = data;
                } else {
                    nativeAd = AdSession.create();
                }

                AdItem metaDataClone = subAdInfo;
                ConfigNode mapClone = null;
                if (subAdInfo.extras != null) {
                    mapClone = subAdInfo.extras;
                }
                nativeAd.metadata = metaDataClone;
                nativeAd.adInfo = mapClone;
                adSource.add(nativeAd);
            }
            // Requires sdkConfig to be an AdRequestLoader; any other type throws
            // ClassCastException here.
            AdRequestLoader loader = ((AdRequestLoader) session.sdkConfig);
            loader.listener.onLoaded(adSource);

        }
    }
}
