/*
 * Receives the SDK's splash callbacks for one NagaSplashLoader request and reports load results
 * back to that loader. On success it routes the ad's events to both the host's ISplashListener and
 * a NagaSplashMaterial, then adds the ad view to the host container. The container and listener
 * are held through weak references. Once either has been collected, events no longer reach that
 * listener, or the view is not attached.
 */
package com.eldedor.android.mediation.impl.naga;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.daltedex.ads.naga.NagaAdLoader;
import com.daltedex.ads.naga.SplashAd;
import com.eldedor.android.mediation.api.ISplashListener;

import java.lang.ref.WeakReference;

/**
 * @brief 执行真正的加载开屏的回调
 */
public class NagaSplashListenerAdapter implements NagaAdLoader.SplashAdListener {
    /**
     * Held strongly; load results go back through its package-private notify methods.
     */
    private NagaSplashLoader loader;

    private WeakReference<ViewGroup> viewGroupRef;

    /**
     * Stays null when no listener was given, so every callback checks it before calling get().
     */
    private WeakReference<ISplashListener> listenerRef;


    NagaSplashListenerAdapter(NagaSplashLoader l, ViewGroup parent, ISplashListener listener) {
        loader = l;
        viewGroupRef = new WeakReference<>(parent);
        if (listener != null) {
            listenerRef = new WeakReference<>(listener);
        }
    }

    @Override
    public void onSplashAdLoaded(SplashAd splashAd) {
        if (null == splashAd) {
            loader.notifyNoAd();
        } else {
            // The material is reported to the loader before the ad listener is attached and before
            // the view is added.
            final NagaSplashMaterial material = new NagaSplashMaterial();
            loader.notifyLoadSucceed(material);
            splashAd.setAdListener(new SplashAd.AdListener() {
                @Override
                public void onAdExposed(View view) {
                    if (listenerRef != null) {
                        ISplashListener listener = listenerRef.get();
                        if (listener != null) {
                            listener.onPresent();
                        }
                    }
                    // The host listener is told first, then the material records the impression.
                    // The material call happens even when the host listener is gone.
                    material.onSSPShown();
                }

                @Override
                public void onAdClicked(View view) {
                    if (listenerRef != null) {
                        ISplashListener listener = listenerRef.get();
                        if (listener != null) {
                            listener.onClick();
                        }
                    }
                    material.onClick();
                }

                // Skip and dismiss are not told apart: both end in onSkipOrFinish, and neither
                // notifies the material.
                @Override
                public void onAdSkipped() {
                    if (listenerRef != null) {
                        ISplashListener listener = listenerRef.get();
                        if (listener != null) {
                            listener.onSkipOrFinish();
                        }
                    }
                }

                @Override
                public void onAdDismiss() {
                    if (listenerRef != null) {
                        ISplashListener listener = listenerRef.get();
                        if (listener != null) {
                            listener.onSkipOrFinish();
                        }
                    }
                }
            });

            // If the container has been collected, the ad view is not attached anywhere.
            ViewGroup parent = viewGroupRef.get();
            if (null != parent) {
                View splashView = splashAd.getAdView();
                // The ad view is first detached from any previous parent, because a View can have
                // only one parent and addView would otherwise throw IllegalStateException. It then
                // fills the container in both directions.
                final ViewParent tempParent = splashView.getParent();
                if (tempParent instanceof ViewGroup) {
                    ((ViewGroup) (tempParent)).removeView(splashView);
                }
                parent.addView(splashView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onError(int code, String s) {
        // Load errors go to the loader with their code and message.
        loader.notifyLoadFailed(code, s);
    }
}
