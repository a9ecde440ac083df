/*
 * Handles the left title-bar button of the watermark editor. Each click is wrapped in an AspectJ
 * join point and handed to the click-tracking aspect, whose closure ends in handleClick, which
 * tells the host callback that back was pressed.
 */
package com.drarivel.gbmx_community.ui.photo;

import android.view.View;

import app.download.ipc.ClickTrackAspect;
import app.download.ipc.EditPhotoFirstClick;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditPhotoFrg$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final EditPhotoFrg fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("EditPhotoFrg.java", EditPhotoFrg$1.class);
        // This static part is built once, when the class loads, and is shared by every instance;
        // onClick pairs it with the listener and the clicked view to make each join point.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.drarivel.gbmx_community.ui.photo.EditPhotoFrg$1", "android.view.View", "v", "", "void"), 113);
    }

    EditPhotoFrg$1(EditPhotoFrg fragment) {
        this.fragment = fragment;
    }

    public static final void handleClick(EditPhotoFrg$1 listener, View v, JoinPoint joinPoint) {
        // callback is cleared when the fragment detaches, so after that this check skips the
        // notice.
        if (listener.fragment.callback != null) {
            listener.fragment.callback.onBackClicked();
        }
    }

    // The click is dispatched through the click aspect, which ends in handleClick
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickTrackAspect.aspectOf().onClick(
                new EditPhotoFirstClick(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
