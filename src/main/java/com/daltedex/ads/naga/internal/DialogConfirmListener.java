/*
 * Dialog button listener that confirms through AdController. onClick does not call the controller
 * directly; it packs its arguments into a closure and hands the closure to
 * ClickTrackAspect.onDialogClick. The closure's run calls onClickBody, which passes the stored
 * context, reporter and config to controller.onConfirm. The join point signature is built once,
 * when the class loads.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.content.DialogInterface;

import org.aspectj.runtime.internal.Conversions;
import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DialogConfirmListener implements DialogInterface.OnClickListener {

    public final AdController controller;
    public final Context context;
    public final AdParams reporter;
    public final AdEventListener config;

    public DialogConfirmListener(AdController controller, Context context, AdParams reporter, AdEventListener config) {
        this.controller = controller;
        this.context = context;
        this.reporter = reporter;
        this.config = config;
    }

    /**
     * The dialog, which and jp arguments are not used; only the fields set at construction reach
     * onConfirm.
     */
    static final void onClickBody(DialogConfirmListener obj, DialogInterface dialog, int which, JoinPoint jp) {
        obj.controller.onConfirm(obj.context, obj.reporter, obj.config);
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // The click body runs through the aspect's around advice.
        JoinPoint jp = Factory.makeJP(joinPointSignature, this, this, arg0, Conversions.intObject(arg1));
        ClickTrackAspect cta = ClickTrackAspect.aspectOf();
        // The slot order must match the casts in DialogConfirmListener$AjcClosure1.run: listener,
        // dialog, boxed button index, join point.
        Object[] args = new Object[4];
        args[0] = this;
        args[1] = arg0;
        args[2] = Conversions.intObject(arg1);
        args[3] = jp;
        DialogConfirmListener$AjcClosure1 constant = new DialogConfirmListener$AjcClosure1(args);
        // onConfirm runs only if the aspect's around advice proceeds into this closure.
        cta.onDialogClick(constant.linkClosureAndJoinPoint(69648));
    }

    /**
     * All instances share this value, which the static block below assigns once.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("", DialogConfirmListener.class);
        JoinPoint.StaticPart jps = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.daltedex.ads.naga.a.Ic", "android.content.DialogInterface:int", "arg0:arg1", "", "void"), 0);
        joinPointSignature = jps;
    }
}
