/*
 * Handles clicks on a VideoAdView through ClickTrackAspect's around advice. onClick builds a join
 * point from the static part prepared at class load, packs listener, view and join point into a
 * closure, and passes it to aroundClick. The click body runs only if the advice proceeds, and it
 * opens the ad data's button clickUrl. Unlike the banner listener, it stops no countdown first.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SplashClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    public final VideoAdView controller;

    static {
        // Must run before any onClick, because makeJP reads ajc$tjp_0 and it is null until this
        // runs.
        ajc$preClinit();
    }

    public SplashClickListener(VideoAdView controller) {
        this.controller = controller;
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("", SplashClickListener.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClick_aroundBody0(SplashClickListener listener, View view, JoinPoint joinPoint) {
        VideoAdView controller = listener.controller;
        controller.onAdClick(VideoAdView.getAdData(controller).button.clickUrl);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The order here must match the indexes that the closure's run method casts from.
        Object[] state = {this, view, joinPoint};
        aspect.aroundClick(new SplashClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
}
