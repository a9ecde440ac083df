/*
 * Forwards a click on a registered native view to both the SDK and the material, first routing it
 * through ClickTrackAspect's around advice. onClick builds a join point and a closure holding this
 * listener, the view and the join point. When the advice proceeds, the closure calls
 * onClick_aroundBody0, which does the forwarding.
 */
package com.eldedor.android.mediation.impl.naga;

import android.view.View;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NagaNativeMaterialClickListener implements View.OnClickListener {
    final NagaNativeMaterial material;
    final View view;

    NagaNativeMaterialClickListener(NagaNativeMaterial material, View view) {
        this.material = material;
        this.view = view;
    }

    private static JoinPoint.StaticPart onClickSignature;

    /**
     * Runs once from the static initializer and builds the static join-point description that
     * every onClick reuses.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("", NagaNativeMaterialClickListener.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eldedor.android.mediation.impl.a.b$1", "android.view.View", "arg0", "", "void"), 81);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, v);
        ClickTrackAspect.aspectOf().onClick(new NagaNativeMaterialClickListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(NagaNativeMaterialClickListener NagaNativeMaterialClickListener, View clickedView, JoinPoint joinPoint) {
        // Reports the click to the SDK with the view captured at registration, not the clicked
        // view passed in, and then notifies the material.
        NagaNativeMaterialClickListener.material.nativeAd.onClicked(NagaNativeMaterialClickListener.view);
        NagaNativeMaterialClickListener.material.onClick();
    }
}
