/*
 * Handles the confirm click of ConfirmDialog through AspectJ around advice. onClick builds a join
 * point and a DismissClickClosure and hands them to ClickTrackAspect.aroundClick, which can go on
 * to run onClickBody through the closure. onClickBody closes the dialog and then the callback's
 * window.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DismissClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointSignature = null;
    public final ConfirmDialog dialog;

    static {
        // The static part is built once, when the class loads, so it exists before any onClick
        // uses it.
        initJoinPoints();
    }

    public DismissClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        Factory jpFactory = new Factory("", DismissClickListener.class);
        joinPointSignature = jpFactory.makeSJP("method-execution",
                jpFactory.makeMethodSig("1", "onClick", "", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClickBody(DismissClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        // The dialog is closed first; then, if a callback was given, its window is dismissed as
        // well, which needs the callback to be a PlayerCallbackAdapter.
        if (ConfirmDialog.getListener(listener.dialog) != null) {
            ((PlayerCallbackAdapter) ConfirmDialog.getListener(listener.dialog)).window.dismiss();
        }
    }

    /**
     * Hands the click to the tracking aspect, which then runs onClickBody.
     */
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The order must match the unpacking in DismissClickClosure.run: listener, view, join
        // point.
        Object[] state = new Object[]{this, view, joinPoint};
        aspect.aroundClick(new DismissClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
