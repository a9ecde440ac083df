/*
 * Click listener for a FeedPortraitVideoView that turns a click into an ad click on the view's ad
 * response. onClick does not act directly. It wraps itself, the view and a join point in a
 * ClickAdListenerClosure and passes that to ClickTrackAspect.onClick, and handleClick runs only
 * when that closure is run.
 */
package com.baidu.mobads.component;

import android.view.View;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class c implements View.OnClickListener {

    final FeedPortraitVideoView videoView;

    private static JoinPoint.StaticPart probeOnClick;

    c(FeedPortraitVideoView videoView) {
        this.videoView = videoView;
    }

    static final void handleClick(c thisObj, View v, JoinPoint joinPoint) {
        // Clicks made before an ad response is set are dropped.
        if (thisObj.videoView.mAdResponse != null) {
            thisObj.videoView.mAdResponse.onAdClick(v);
        }
    }

    @Override
    public void onClick(View v) {
        // probeOnClick must already be built by the static initializer, so this join point carries
        // the onClick signature.
        JoinPoint joinPoint = Factory.makeJP(probeOnClick, this, this, v);
        ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
        Object[] args = new Object[] { this, v, joinPoint };
        clickTrackAspect.onClick(new ClickAdListenerClosure(args).linkClosureAndJoinPoint(69648));
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SourceFile", c.class);
        probeOnClick = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.baidu.mobads.component.c", "android.view.View", "arg0", "", "void"), 313);
    }

    static {
        initJoinPoints();
    }
}
