/*
 * Handles the negative button of InstallConfirmDialog. onClick builds a join point and hands a
 * closure to ClickTrackAspect.aroundClick, and that closure calls onClickBody, which cancels the
 * owning dialog. The static part is filled in the static initializer, so it is ready before any
 * click arrives.
 */
package com.huawei.hms.update.dialog;

import android.content.DialogInterface;

import org.aspectj.runtime.internal.Conversions;
import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 设置取消按钮点击事件的监听
class CancelClickListener implements DialogInterface.OnClickListener {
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
        ajc$tjp_0 = (factory = new Factory("InstallConfirm.java", CancelClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.huawei.hms.update.e.o", "android.content.DialogInterface:int",
                "arg0:arg1", "", "void"), 46);
    }

    CancelClickListener(InstallConfirmDialog dialog) {
        this.dialog = dialog;
    }

    static final void onClickBody(CancelClickListener listener, DialogInterface dialog, int which,
            JoinPoint joinPoint) {
        // The dialog and button index passed in are ignored, and cancellation always goes through
        // the InstallConfirmDialog that created this listener.
        listener.dialog.cancelDialog();
    }

    // 点击事件先交给切面处理，再由切面执行 onClickBody
    @Override
    public void onClick(DialogInterface dialog, int which) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dialog, Conversions.intObject(which));
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The element order must match the indexes that CancelClickListener$ClickClosure.run reads
        // back.
        Object[] state = {this, dialog, Conversions.intObject(which), joinPoint};
        // onClickBody runs only if aroundClick proceeds with this closure, so if the aspect does
        // not proceed, the dialog is not cancelled.
        aspect.aroundClick(new CancelClickListener$ClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
