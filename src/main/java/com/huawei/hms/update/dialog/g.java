/*
 * Positive-button listener for an e.a dialog whose clicks pass through ClickTrackAspect. onClick
 * builds a join point, packs its arguments with that join point into a g$AjcClosure1, and hands
 * the closure to the aspect's onDialogClick. The closure's run reaches onClick_aroundBody0, which
 * calls e() on the dialog. The static join-point part is made once, when the class loads.
 */
package com.huawei.hms.update.dialog;

import android.content.DialogInterface;

import org.aspectj.runtime.internal.Conversions;
import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class g implements DialogInterface.OnClickListener {

    final e.a a;

    g(e.a param1) {
        a = param1;
    }

    /**
     * Builds the static join point for onClick.
     */
    private static void ajc$preClinit() {
        Factory factory =
                new Factory("ConfirmDialogs.java", g.class);
        ajc$tjp_0 =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("1",
                                "onClick",
                                "",
                                "android.content.DialogInterface:int",
                                "arg0:arg1",
                                "",
                                "void"),
                        75);
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, g.this, g.this, arg0, Conversions.intObject(arg1));
      ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
      Object[] args = {g.this, arg0, Conversions.intObject(arg1), joinPoint};
      aspect.onDialogClick(new g$AjcClosure1(args).linkClosureAndJoinPoint(69648));

    }

    /**
     * The click's own effect; it ignores the dialog and the button index.
     */
    static final void onClick_aroundBody0(g arg0, DialogInterface dialog, int which, JoinPoint joinPoint) {
        arg0.a.e();
    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }
}
