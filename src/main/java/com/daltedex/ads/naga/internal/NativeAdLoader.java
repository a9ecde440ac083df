package com.daltedex.ads.naga.internal;

import android.content.Context;

import com.daltedex.ads.naga.NagaAdLoader;
import com.daltedex.ads.naga.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads native ads: each answered ad becomes a NativeAd for the app's listener.
 */
public class NativeAdLoader extends AdRequestBase implements AdRequestLoader.Listener {
    public NagaAdLoader.NativeAdListener listener;

    public NativeAdLoader(Context context) {
        super(context);
    }

    @Override
    public void onLoaded(List<AdSession> list) {
        if (listener == null) {
            return;
        }
        List<NativeAd> ads = new ArrayList<>();
        for (AdSession request : list) {
            ads.add(new NativeAdImpl(request));
        }
        listener.onNativeAdLoad(ads);
    }

    @Override
    public void onFailed(AdErrorCode error) {
        if (listener != null) {
            listener.onError(error.code, error.message);
        }
    }
}
