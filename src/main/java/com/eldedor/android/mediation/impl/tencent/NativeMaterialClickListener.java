/*
 * Click listener for native material views. Each click builds a join point and hands a
 * NativeMaterialClickClosure to ClickTrackAspect's around advice, which runs onClickBody to report
 * the click on the owner's adData.
 */
package com.eldedor.android.mediation.impl.tencent;

import android.view.View;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NativeMaterialClickListener implements View.OnClickListener {
    final TencentNativeMaterial owner;

    NativeMaterialClickListener(TencentNativeMaterial _owner) {
        this.owner = _owner;
    }

    /**
     * Built once in the static initializer and shared by every click this class handles.
     */
    private static final JoinPoint.StaticPart clickJoinPoint;

    static {
        Factory factory = new Factory("", NativeMaterialClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.eldedor.android.mediation.impl.tencent.d$1",
                        "android.view.View",
                        "arg0",
                        "",
                        "void"),60);
    }

    /**
     * Reads owner.adData at click time, so an item swapped in later by bindVideo is the one that
     * receives the click.
     */
    static final void onClickBody(final NativeMaterialClickListener listener, View thisView, JoinPoint thisJoinPoint) {
        // 上报点击
        listener.owner.adData.onClicked(thisView);
    }

    @Override
    public void onClick(View thisView) {
        JoinPoint thisJoinPoint = Factory.makeJP(clickJoinPoint, this, this, thisView);
        // Entries must stay in the order NativeMaterialClickClosure.run casts them: listener,
        // clicked view, join point.
        ClickTrackAspect.aspectOf().onClick(new NativeMaterialClickClosure(new Object[]{
                this,
                thisView,
                thisJoinPoint}).linkClosureAndJoinPoint(69648));

    }
}
