/*
 * Loads each ad format through one path. Every load method except banner builds an adapter for
 * that format around the stored context, creates an AdRequest from the slot with the format's own
 * type code, and checks the request and the listener. It then attaches the listener to the adapter
 * and hands the request and adapter to a fresh AdRequestLoader, which reports results back through
 * the adapter. Every method, banner included, ends by scheduling the shared timeout through the
 * TimeoutScheduler singleton.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;

import com.daltedex.ads.naga.NagaAdLoader;
import com.daltedex.ads.naga.NagaAdSlot;

import app.download.ipc.StringCrypto;

public class AdLoaderImpl implements NagaAdLoader {
    public Context context;

    public AdLoaderImpl(Context context) {
        this.context = context;
    }

    @Override
    public void loadSplashAd(NagaAdSlot slot, SplashAdListener listener) {
        // The listener is set on the adapter before the loader starts, so any callback the loader
        // delivers through the adapter already has somewhere to go. The null checks also run
        // before the load begins.
        SplashAdAdapter loader = new SplashAdAdapter(context);
        AdRequest request = AdRequest.create(32, slot);
        AdUtils.checkNotNull(request);
        AdUtils.checkNotNull(listener);
        loader.splashListener = listener;
        new AdRequestLoader().load(loader.context, request, loader);
        TimeoutScheduler.Holder.INSTANCE.scheduleTimeout();
    }

    @Override
    public void loadBannerAd(NagaAdSlot slot, BannerAdListener listener) {
        // No banner request is made. A non-null listener gets error code 0 straight away, and a
        // null listener is skipped. The timeout is still scheduled.
        if (listener != null) {
            listener.onError(0, StringCrypto.decryptString(""));
        }
        TimeoutScheduler.Holder.INSTANCE.scheduleTimeout();
    }

    @Override
    public void loadInterstitialAd(NagaAdSlot slot, InterstitialAdListener listener) {
        InterstitialAdLoader loader = new InterstitialAdLoader(context);
        AdRequest request = AdRequest.create(2, slot);
        AdUtils.checkNotNull(request);
        AdUtils.checkNotNull(listener);
        loader.listener = listener;
        new AdRequestLoader().load(loader.context, request, loader);
        TimeoutScheduler.Holder.INSTANCE.scheduleTimeout();
    }

    @Override
    public void loadNativeAd(NagaAdSlot slot, NativeAdListener listener) {
        NativeAdLoader loader = new NativeAdLoader(context);
        AdRequest request = AdRequest.create(4, slot);
        AdUtils.checkNotNull(request);
        AdUtils.checkNotNull(listener);
        loader.listener = listener;
        new AdRequestLoader().load(loader.context, request, loader);
        TimeoutScheduler.Holder.INSTANCE.scheduleTimeout();
    }

    @Override
    public void loadRewardedVideoAd(NagaAdSlot slot, RewardedVideoAdListener listener) {
        RewardedVideoAdapter loader = new RewardedVideoAdapter(context);
        AdRequest request = AdRequest.create(16, slot);
        AdUtils.checkNotNull(request);
        AdUtils.checkNotNull(listener);
        loader.rewardedListener = listener;
        new AdRequestLoader().load(loader.context, request, loader);
        TimeoutScheduler.Holder.INSTANCE.scheduleTimeout();
    }
}
