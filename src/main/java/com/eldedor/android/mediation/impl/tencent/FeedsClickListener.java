/*
 * Click listener for feeds material views that sends every click through ClickTrackAspect's around
 * advice. The advice proceeds through FeedsClickClosure, which calls onClickBody to report the
 * click to the ad SDK and to the owning material.
 */
package com.eldedor.android.mediation.impl.tencent;

import android.view.View;

import com.qq.e.ads.ContentAdType;
import com.qq.e.ads.contentad.ContentData;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FeedsClickListener implements View.OnClickListener {
    final TencentFeedsMaterial owner;
    final View view;

    FeedsClickListener(TencentFeedsMaterial _owner, View _view) {
        this.owner = _owner;
        this.view = _view;
    }

    /**
     * Static method-execution join point, built once in the static initializer and reused for
     * every click.
     */
    private static final JoinPoint.StaticPart clickJoinPoint;

    static {
        Factory factory = new Factory("", FeedsClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.eldedor.android.mediation.impl.tencent.h$2",
                        "android.view.View",
                        "arg0",
                        "",
                        "void"),116);
    }

    static final void onClickBody(final FeedsClickListener listener, View clickedView, JoinPoint thisJoinPoint) {

        // The owner nulls contentAd in destroy, so clicks after destroy do nothing.
        if (listener.owner.contentAd == null) {
            return;
        }
        if (listener.owner.contentAd.getType() == ContentAdType.AD || listener.owner.contentAd.getType() == ContentAdType.INFORMATION) {
            ((ContentData)listener.owner.contentAd).onClick(listener.view);
            listener.owner.onClick();
        }
    }

    @Override
    public void onClick(View clickedView) {
        JoinPoint thisJoinPoint = Factory.makeJP(clickJoinPoint, this, this, clickedView);
        // The state array order (listener, view, join point) must match the casts in
        // FeedsClickClosure.run.
        ClickTrackAspect.aspectOf().onClick(new FeedsClickClosure(new Object[]{this, clickedView, thisJoinPoint}).linkClosureAndJoinPoint(69648));
    }
}
