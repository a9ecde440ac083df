/*
 * Click listener for a SplashAdView's close control that skips the ad. onClick builds a join point
 * for its own method-execution signature and hands ClickTrackAspect a CloseClickClosure.
 * notifySkipped runs only when the aspect runs that closure.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CloseClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by every click on every instance.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    public final SplashAdView splashAdView;

    static {
        initStaticParts();
    }

    public CloseClickListener(SplashAdView splashAdView) {
        this.splashAdView = splashAdView;
    }

    private static void initStaticParts() {
        Factory factory;
        clickStaticPart = (factory = new Factory("", CloseClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Static and package-visible so that CloseClickClosure can call it with the stored listener.
     */
    static final void onClickBody(CloseClickListener listener, View view, JoinPoint joinPoint) {
        listener.splashAdView.notifySkipped();
    }

    // The click body runs through the click tracking aspect.
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] args = {this, view, joinPoint};
        aspect.aroundClick(new CloseClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
