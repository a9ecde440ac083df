/*
 * Handles the positive button of InstallConfirmDialog. onClick builds a join point and hands a
 * closure to ClickTrackAspect.aroundClick, and that closure calls onClickBody, which calls
 * notifyDismissed on the owning dialog. The static part is filled in the static initializer, so it
 * is ready before any click arrives.
 */
package com.huawei.hms.update.dialog;

import android.content.DialogInterface;

import org.aspectj.runtime.internal.Conversions;
import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 设置确定按钮的点击事件
class ConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * This describes the onClick execution and is shared by every click. ajc$preClinit fills it
     * once, and each click uses it to build its own join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final InstallConfirmDialog dialog;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("InstallConfirm.java", ConfirmClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.huawei.hms.update.e.n", "android.content.DialogInterface:int",
                "arg0:arg1", "", "void"), 38);
    }

    ConfirmClickListener(InstallConfirmDialog dialog) {
        this.dialog = dialog;
    }

    static final void onClickBody(ConfirmClickListener listener, DialogInterface dialog, int which,
            JoinPoint joinPoint) {
        // The dialog and button index passed in are ignored, and only the owning
        // InstallConfirmDialog is notified.
        listener.dialog.notifyDismissed();
    }

    // 点击事件先交给切面处理，再由切面执行 onClickBody
    @Override
    public void onClick(DialogInterface dialog, int which) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dialog, Conversions.intObject(which));
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The element order must match the indexes that ConfirmClickListener$ClickClosure.run
        // reads back.
        Object[] state = {this, dialog, Conversions.intObject(which), joinPoint};
        // onClickBody runs only if aroundClick proceeds with this closure, so if the aspect does
        // not proceed, no dismissal is notified.
        aspect.aroundClick(new ConfirmClickListener$ClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
