/*
 * Click listener on a VideoAdView that turns sound back on: it shows the mute button, hides the
 * unmute button and unmutes the player. onClick wraps the body in a HidePlayerClickClosure and
 * passes it, together with a join point for its own signature, to ClickTrackAspect. The body runs
 * only if the aspect proceeds.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HidePlayerClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;

    public final VideoAdView videoAdView;

    static {
        initStaticParts();
    }

    public HidePlayerClickListener(VideoAdView videoAdView) {
        this.videoAdView = videoAdView;
    }

    private static void initStaticParts() {
        Factory factory;
        clickStaticPart = (factory = new Factory("", HidePlayerClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * The exact reverse of ShowPlayerClickListener's body. The wrapped player must be a
     * VideoPlayer, since the cast below throws for any other type.
     */
    static final void onClickBody(HidePlayerClickListener listener, View view, JoinPoint joinPoint) {
        VideoAdView.getMuteButton(listener.videoAdView).setVisibility(View.VISIBLE);
        VideoAdView.getUnmuteButton(listener.videoAdView).setVisibility(View.GONE);
        ((VideoPlayer) listener.videoAdView.player.getPlayer()).setMuted(false);
    }

    // The click body runs through the click tracking aspect.
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] args = {this, view, joinPoint};
        aspect.aroundClick(new HidePlayerClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
