package com.daltedex.ads.naga.internal;

import android.view.View;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PlayerClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    public final VideoPlayer player;

    static {
        ajc$preClinit();
    }

    public PlayerClickListener(VideoPlayer player) {
        this.player = player;
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("", PlayerClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClickBody(PlayerClickListener listener, View v, JoinPoint joinPoint) {
        listener.player.onControlClick();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, v, joinPoint};
        aspect.aroundClick(new ControlClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
