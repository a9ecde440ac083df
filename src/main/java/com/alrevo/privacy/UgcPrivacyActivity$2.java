/*
 * A click listener for the privacy dialog's agree area that sends each click through a
 * click-tracking aspect instead of acting directly. The static join point is built once when the
 * class loads. onClick wraps this listener, the view and a fresh join point into a closure and
 * passes it to the aspect's aroundClick. dismissDialog holds the body that closes the dialog given
 * to the constructor.
 */
package com.alrevo.privacy;

import android.support.v7.app.AlertDialog;
import android.view.View;

import app.download.ipc.ClickClosure;
import app.download.ipc.ClickTrackAspect;
import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class UgcPrivacyActivity$2 implements View.OnClickListener {
    // static join point of onClick
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Captured at construction so the listener can reach both the activity and the dialog it
     * closes.
     */
    final UgcPrivacyActivity this$0;
    final AlertDialog val$dialog;

    static {
        // Runs once per class load, so onClickStaticPart is set before any onClick reads it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UgcPrivacyActivity.java", UgcPrivacyActivity$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.alrevo.privacy.UgcPrivacyActivity$2", "android.view.View", "v", "", "void"), 57);
    }

    UgcPrivacyActivity$2(UgcPrivacyActivity privacyActivity, AlertDialog alertDialog) {
        this.this$0 = privacyActivity;
        this.val$dialog = alertDialog;
    }

    /**
     * Takes the listener as an explicit argument. It ignores view and joinPoint and only dismisses
     * the captured dialog, which in turn fires the activity's dismiss listener.
     */
    public static final void dismissDialog(UgcPrivacyActivity$2 listener, View view, JoinPoint joinPoint) {
        listener.val$dialog.dismiss();
    }

    // the click is passed to the aspect together with a closure over this listener
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // Listed in the same order as dismissDialog's parameters: listener, view, join point.
        Object[] closureArgs = {this, view, joinPoint};
        aspect.aroundClick(new ClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
    }
}
