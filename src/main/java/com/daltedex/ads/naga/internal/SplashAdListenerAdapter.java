/*
 * Forwards exposure and click events to a SplashAd.AdListener, passing the stored view. With no
 * listener set, both events are dropped.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import com.daltedex.ads.naga.SplashAd;

public class SplashAdListenerAdapter implements AdActionListener
{
    @Override
    public void onAdExposed() {
        if (listener != null) {
            listener.onAdExposed(view);
        }
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked(view);
        }
    }

    public SplashAd.AdListener listener;
    public View view;
}
