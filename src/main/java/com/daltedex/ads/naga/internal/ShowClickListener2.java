/*
 * A click listener on the controller's alternate corner icon. It calls forwardPrimary(true) on the
 * controller. onClick does not act directly. It builds an AspectJ join point and passes a closure
 * to ClickTrackAspect's around advice, and the closure runs onClickBody. The static join-point
 * part is created once when the class loads.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShowClickListener2 implements View.OnClickListener {
    public final PlayerControllerView controller;

    public ShowClickListener2(PlayerControllerView controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // The join point records this listener as both this and target, with the clicked view as
        // its argument, so the aspect can see the click.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickTrackAspect.aspectOf().onClick(new ShowClickListener2$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart onClickJoinPoint = null;

    /**
     * Describes onClick as a public method taking a View and returning void. Every join point made
     * in onClick uses this description.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("", ShowClickListener2.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "", "android.view.View", "arg0", "", "void"), 0);
    }

    static {
        initJoinPoints();
    }

    /**
     * The real click action, reached only through the closure. It differs from the mute listener
     * only in passing true.
     */
    static final void onClickBody(ShowClickListener2 showClickListener2, View v, JoinPoint joinPoint) {
        showClickListener2.controller.forwardPrimary(true);
    }
}
