/*
 * Click handler for an AdCardView whose body is routed through ClickTrackAspect. onClick builds a
 * join point from the static part prepared at class init. It packs this listener, the view and the
 * join point into a ClickClosure and hands that closure to the aspect. The closure then calls
 * onClickBody, which forwards the card's click ids to its AdSelectionListener with a null url.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import app.download.ipc.ClickTrackAspect;

public class ClickListener implements View.OnClickListener {

    public final AdCardView owner;

    public ClickListener(AdCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // the click body runs through the aspect by way of the closure
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, v, joinPoint};
        aspect.onClick(new ClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static {
        preClinit();
    }

    static final void onClickBody(ClickListener linkage, View view, JoinPoint joinPoint) {
        // Does nothing when the card has no listener; a set listener is cast to
        // AdSelectionListener.
        if (AdCardView.getListener(linkage.owner) != null) {
            ((AdSelectionListener) AdCardView.getListener(linkage.owner)).onSelected(null, AdCardView.getClickIds(linkage.owner));
        }
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    private static void preClinit() {
        Factory helper = new Factory("", ClickListener.class);
        // Describes onClick(View) returning void; built once in the static initializer, before any
        // click can happen.
        onClickJoinPoint = helper.makeSJP("method-execution", helper.makeMethodSig("1", "onClick", "", "android.view.View", "arg0", "", "void"), 0);

    }
}
