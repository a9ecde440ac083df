/*
 * Adapter for interstitial ads. AdRequestLoader calls onLoaded with the loaded sessions, and the
 * first one is stored and passed to LoadedAdPreparer. The preparer then calls notifyLoaded or
 * notifyCached, and load failures reach onFailed. Each of these callbacks forwards to the
 * interstitial listener only when one is set.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;

import com.daltedex.ads.naga.NagaAdLoader;

import java.util.List;

import app.download.ipc.StringCrypto;

public class InterstitialAdLoader extends AdRequestBase
        implements LoadedAdPreparer.Callback2, AdRequestLoader.Listener {
    public NagaAdLoader.InterstitialAdListener listener;

    public InterstitialAdLoader(Context context) {
        super(context);
    }

    @Override
    public void onLoaded(List<AdSession> list) {
        // Only the first session is used. An empty list would throw here.
        request = list.get(0);
        new LoadedAdPreparer(request, this).load();
    }

    @Override
    public void notifyLoaded() {
        if (listener != null) {
            InterstitialAdImpl ad =
                new InterstitialAdImpl(request);
            // The ad's listeners are stored back on the session as its adSource, so the session
            // can reach the ad's listeners. This is set before the app's listener receives the ad.
            request.adSource = ad.listeners;
            listener.onInterstitialAdLoaded(ad);
        }
    }

    @Override
    public void logFailure(AdErrorCode code) {
        StringBuilder sb = new StringBuilder(StringCrypto.decryptString(""));
        sb.append(code.code);
        sb.toString();
    }

    @Override
    public void onFailed(AdErrorCode code) {
        if (listener != null) {
            listener.onError(code.code, code.message);
        }
    }

    @Override
    public void notifyCached() {
        if (listener != null) {
            listener.onInterstitialAdCached();
        }
    }
}
