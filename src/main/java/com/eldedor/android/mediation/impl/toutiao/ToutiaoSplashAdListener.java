package com.eldedor.android.mediation.impl.toutiao;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.eldedor.android.mediation.api.ISplashListener;

import java.lang.ref.WeakReference;

/**
 * Puts a loaded Pangle splash into the launcher's container and passes its events on; an error
 * or time-out fails the loader, so the next placement (or the launcher) goes on.
 */
class ToutiaoSplashAdListener implements TTAdNative.SplashAdListener {
    static final int ERROR_TIME_OUT = -2;

    private final ToutiaoSplashLoader loader;
    private final WeakReference<ViewGroup> containerRef;
    private final ISplashListener listener;

    ToutiaoSplashAdListener(ToutiaoSplashLoader loader, ViewGroup container, ISplashListener listener) {
        this.loader = loader;
        this.containerRef = new WeakReference<>(container);
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        loader.reportError(code);
    }

    @Override
    public void onTimeout() {
        loader.reportError(ERROR_TIME_OUT);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        ViewGroup container = containerRef.get();
        if (ad == null || container == null) {
            loader.reportError(ERROR_TIME_OUT);
            return;
        }
        final ToutiaoSplashMaterial material = new ToutiaoSplashMaterial();
        loader.reportSuccess(material);
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if (listener != null) {
                    listener.onClick();
                }
                material.onClick();
            }

            @Override
            public void onAdShow(View view, int type) {
                if (listener != null) {
                    listener.onPresent();
                }
                material.onSSPShown();
            }

            @Override
            public void onAdSkip() {
                if (listener != null) {
                    listener.onSkipOrFinish();
                }
            }

            @Override
            public void onAdTimeOver() {
                if (listener != null) {
                    listener.onSkipOrFinish();
                }
            }
        });
        View splashView = ad.getSplashView();
        if (splashView != null) {
            ViewParent parent = splashView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(splashView);
            }
            container.removeAllViews();
            container.addView(splashView);
        }
    }
}
