/*
 * Handles banner clicks on an ImageAdView through ClickTrackAspect's around advice. onClick builds
 * a join point from the static part prepared at class load and packs listener, view and join point
 * into a closure. It then hands that closure to aroundClick. The real click work in
 * onClick_aroundBody0 runs only if that advice proceeds.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BannerClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    public final ImageAdView controller;

    static {
        // Must run before any onClick, since makeJP reads ajc$tjp_0 and it stays null until this
        // initializer fills it.
        ajc$preClinit();
    }

    public BannerClickListener(ImageAdView controller) {
        this.controller = controller;
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("", BannerClickListener.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClick_aroundBody0(BannerClickListener listener, View view, JoinPoint joinPoint) {
        // Stops the countdown before opening the click target, so the timer does not keep ticking
        // after the user has chosen the ad.
        listener.controller.stopCountdown();
        ImageAdView controller = listener.controller;
        controller.onAdClick(ImageAdView.getAdItem(controller).button.clickUrl);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The order listener, view, join point must match the indexes the closure's run method
        // casts from.
        Object[] state = {this, view, joinPoint};
        aspect.aroundClick(new BannerClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
}
