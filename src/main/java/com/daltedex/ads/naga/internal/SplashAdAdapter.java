/*
 * Takes a splash ad from request to view. onLoaded keeps the first session and prepares it.
 * notifyLoaded then creates the SplashAdImpl, wires its holder into the session and builds the
 * view synchronously through AdUtils.createAdHandler, using this class as its own AdListener.
 * onAdLoaded stores the view on both the ad and its holder before passing the ad to
 * splashListener. Failures from loading or building go to splashListener.onError.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;

import com.daltedex.ads.naga.NagaAdLoader;

import java.util.List;

import app.download.ipc.StringCrypto;

public class SplashAdAdapter extends AdRequestBase implements LoadedAdPreparer.Callback2, AdListener, AdRequestLoader.Listener {

    public SplashAdAdapter(Context context) {
        super(context);
    }

    public SplashAdImpl splashAd;

    public NagaAdLoader.SplashAdListener splashListener;

    @Override
    public void onLoaded(List<AdSession> list) {
        this.request = list.get(0);
        new LoadedAdPreparer(this.request, this).load();
    }

    @Override
    public void onFailed(AdErrorCode error) {
        if (splashListener != null) splashListener.onError(error.code, error.message);
    }

    @Override
    public void notifyLoaded() {
        // splashAd must exist before onAdLoaded runs, because onAdLoaded reads it to attach the
        // view.
        splashAd = new SplashAdImpl(request);
        request.adSource = splashAd.holder;

        AdListener adListener = this;
        Context context = this.context;
        AdSession config = this.request;

        try {
            LoadedAd loadedAd = AdUtils.createAdHandler(context, config);
            adListener.onAdLoaded(loadedAd);
        } catch (AdException e) {
            adListener.onAdError(e.error);
            // Event 100 is reported after the listener sees the error, with the same code and
            // session.
            AdEventReporter.getInstance().reportAdEvent(100, e.error, config);
        }
    }

    /**
     * Cache events are not forwarded for splash ads.
     */
    @Override
    public void notifyCached() {

    }

    @Override
    public void logFailure(AdErrorCode error) {
        String sb = StringCrypto.decryptString("") + error.code;
    }

    @Override
    public void onAdError(AdErrorCode error) {
        if (splashListener != null) splashListener.onError(error.code, error.message);
    }

    @Override
    public void onAdLoaded(LoadedAd ad) {
        // Requires splashListener to be set; unlike the error paths, there is no null check here.
        splashAd.view = ad.getView();
        splashAd.holder.view = splashAd.view;

        splashListener.onSplashAdLoaded(splashAd);
    }
}
