/*
 * Click listener for a PlayerControllerView that hides its bottom bar and placeholder image, then
 * switches its top-left icons. The click is not handled directly: onClick hands ClickTrackAspect's
 * around advice a closure that runs onClickBody.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.ClickTrackAspect;

public class HideIconsClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature = null;
    public final PlayerControllerView host;

    static {
        initJoinPoints();
    }

    public HideIconsClickListener(PlayerControllerView view) {
        host = view;
    }

    static private void initJoinPoints() {
        Factory f = new Factory("", HideIconsClickListener.class);
        // The static part describes onClick(View) and is built once per class, so each click only
        // creates the dynamic join point.
        onClickSignature = f.makeSJP("method-execution", f.makeMethodSig("1", "onClick", "", "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public void onClick(View v) {
        final JoinPoint jp = Factory.makeJP(onClickSignature, this, this, v);
        ClickTrackAspect.aspectOf().onClick(new HideIconsClickListenerClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
    }

    static final void onClickBody(HideIconsClickListener t, View v, JoinPoint jp) {
        t.host.bottomBar.setVisibility(View.GONE);
        t.host.placeholderImage.setVisibility(View.GONE);
        t.host.toggleTopLeftIcons(true);
    }
}
