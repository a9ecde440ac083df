/*
 * Interstitial ad that starts AdInterstitialActivity, passing its session through the static
 * pendingRequest field, at most once per instance.
 */
package com.daltedex.ads.naga.internal;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdInterstitialActivity;

import com.daltedex.ads.naga.InterstitialAd;

public class InterstitialAdImpl extends NativeAdAdapter implements InterstitialAd {
    public boolean shown;
    public InterstitialAdapter listeners = new InterstitialAdapter();

    public InterstitialAdImpl(AdSession request) {
        super(request);
    }

    @Override
    public void setAdListener(AdListener listener) {
        this.listeners.adListener = listener;
    }

    @Override
    public void show(Activity context) {
        if (context != null) {
            AdSession request = this.ad;
            if (request != null) {
                // With a null activity or a null session the method does nothing and shown stays
                // false. Once shown is true, later calls do nothing.
                if (!this.shown) {
                    this.shown = true;
                    AdInterstitialActivity.pendingRequest = request;
                    Intent intent = new Intent(context, AdInterstitialActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }
    }
}
