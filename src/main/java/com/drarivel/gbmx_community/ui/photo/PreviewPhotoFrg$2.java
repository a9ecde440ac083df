package com.drarivel.gbmx_community.ui.photo;

import android.view.View;

import app.download.ipc.AppHolder;
import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.PreviewPhotoTask;
import app.download.ipc.StringCrypto;

/**
 * The woven form of PreviewPhotoFrg's retake listener, which the first-commit PreviewPhotoTask names; the
 * screen sets its own listener, so nothing creates this one.
 */
public class PreviewPhotoFrg$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PreviewPhotoFrg fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PreviewPhotoFrg.java", PreviewPhotoFrg$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.drarivel.gbmx_community.ui.photo.PreviewPhotoFrg$2", "android.view.View", "v", "", "void"), 0);
    }

    PreviewPhotoFrg$2(PreviewPhotoFrg fragment) {
        this.fragment = fragment;
    }

    public static final void aroundBody(PreviewPhotoFrg$2 listener, View v, JoinPoint joinPoint) {
        AppHolder.getCache().logEvent(StringCrypto.decryptString(""), AppHolder.getCache().getDefaultParams());
        if (listener.fragment.callback != null) {
            listener.fragment.callback.onRetake();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickTrackAspect.aspectOf().onClick(
                new PreviewPhotoTask(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
