/*
 * Click listener on a VideoAdView. If the video has completed, the view is dismissed. Otherwise
 * the player pauses and then either the end card shows or the view finishes. As with the other
 * listeners, onClick passes a ReplayClickClosure and a join point to ClickTrackAspect, and the
 * body runs only if the aspect proceeds.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReplayClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;

    public final VideoAdView videoAdView;

    static {
        initStaticParts();
    }

    public ReplayClickListener(VideoAdView videoAdView) {
        this.videoAdView = videoAdView;
    }

    private static void initStaticParts() {
        Factory factory;
        clickStaticPart = (factory = new Factory("", ReplayClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * The completed check comes first, so a finished video is dismissed without touching the
     * player or the end card. Otherwise the player must be a VideoPlayer for the pause cast to
     * succeed.
     */
    static final void onClickBody(ReplayClickListener listener, View view, JoinPoint joinPoint) {
        VideoAdView adView = listener.videoAdView;
        if (adView.completed) {
            VideoAdView.dismiss(adView);
            return;
        }
        ((VideoPlayer) adView.player.getPlayer()).pause();
        // Without an end card, finish runs straight after the pause.
        if (VideoAdView.getEndCardView(listener.videoAdView) != null) {
            VideoAdView.getEndCardView(listener.videoAdView).show();
        } else {
            listener.videoAdView.finish();
        }
    }

    // The click body runs through the click tracking aspect.
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] args = {this, view, joinPoint};
        aspect.aroundClick(new ReplayClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
