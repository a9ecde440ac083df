package com.daltedex.ads.naga.internal;

import android.view.View;
import android.widget.ImageView;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler woven with AspectJ, so every click passes through ClickTrackAspect before the real
 * work runs. onClick packs this listener, the clicked view and a join point into a closure for the
 * aspect's advice. When the advice proceeds, onClickBody shows the first icon, hides the second
 * and turns sound off for the holder's video player.
 */
public class UnmuteOnClickListener implements View.OnClickListener {

    /**
     * Static description of the onClick execution join point; it is built once in the static
     * initializer and reused for every click.
     */
    private static JoinPoint.StaticPart signature = null;

    public final AdHolder adHolder;
    public final ImageView muteIcon;
    public final ImageView unmuteIcon;

    public UnmuteOnClickListener(AdHolder adHolder, ImageView muteIcon, ImageView unmuteIcon) {
        this.adHolder = adHolder;
        this.muteIcon = muteIcon;
        this.unmuteIcon = unmuteIcon;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, v);
        // linkClosureAndJoinPoint returns a ProceedingJoinPoint for the advice, and the click body
        // runs only if the advice proceeds on it.
        ClickTrackAspect.aspectOf().onClick(new UnmuteOnClickListenerClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    private  static void initJoinPoints() {
        Factory factory = new Factory("", UnmuteOnClickListener.class);
        signature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.daltedex.ads.naga.a.Zb", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * The player is cast to VideoPlayer, so the holder's video view must hold a VideoPlayer or
     * this throws ClassCastException.
     */
    static final void onClickBody(UnmuteOnClickListener listener, View v, JoinPoint thisJoinPoint) {
        listener.muteIcon.setVisibility(View.VISIBLE);
        listener.unmuteIcon.setVisibility(View.GONE);
        ((VideoPlayer) AdHolder.getVideoView(listener.adHolder).getPlayer()).setSoundEnabled(false);
    }

    static {
        initJoinPoints();
    }
}
