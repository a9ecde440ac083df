package com.daltedex.ads.naga.internal;

import android.view.View;

import com.daltedex.ads.naga.SplashAd;

/**
 * A loaded splash ad: its view, and the adapter that passes its events to the app's listener.
 */
public class SplashAdImpl extends NativeAdAdapter implements SplashAd {
    public final SplashAdListenerAdapter holder = new SplashAdListenerAdapter();
    public View view;

    public SplashAdImpl(AdSession request) {
        super(request);
    }

    @Override
    public void setAdListener(AdListener listener) {
        holder.listener = listener;
    }

    @Override
    public View getAdView() {
        return view;
    }
}
