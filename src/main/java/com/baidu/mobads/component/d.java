/*
 * Replay listener for a FeedPortraitVideoView end frame. onClick wraps itself, the view and a join
 * point in an EndFrameReplayListenerClosure and passes it to ClickTrackAspect.onClick.
 * handleClick, reached only through that closure, hides the end frame, restarts the ad video from
 * the response's URL and reports an event.
 */
package com.baidu.mobads.component;

import android.view.View;

import com.baidu.mobads.utils.AdEventReporter;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.StringCrypto;

class d implements View.OnClickListener {

    final FeedPortraitVideoView videoView;

    private static JoinPoint.StaticPart probeOnClick;

    d(FeedPortraitVideoView videoView) {
        this.videoView = videoView;
    }

    static final void handleClick(d thisObj, View v, JoinPoint joinPoint) {
        // The end frame is hidden first, so it disappears even when playback cannot restart
        // because the player or the response is missing.
        thisObj.videoView.hideEndFrame();
        if ((thisObj.videoView.mAdVideoView == null) || (thisObj.videoView.mAdResponse == null)) {
            return;
        } else {
            // Setting mHandleFrontEnd before play marks playback as active; VideoPlaybackListener
            // clears it again on completion or error.
            thisObj.videoView.mHandleFrontEnd = true;
            thisObj.videoView.mAdVideoView.play(thisObj.videoView.mAdResponse.getVideoUrl());
             AdEventReporter.report(thisObj.videoView.mContext, StringCrypto.decryptString(""), thisObj.videoView.mAdResponse.getReportData());
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(probeOnClick, this, this, v);
        ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
        Object[] args = new Object[] { this, v, joinPoint };
        clickTrackAspect.onClick(new EndFrameReplayListenerClosure(args).linkClosureAndJoinPoint(69648));
    }

    private static void initJoinPoints() {
        // Builds the static join-point part for onClick once at class load; every later onClick
        // reuses it in Factory.makeJP.
        Factory factory = new Factory("SourceFile", d.class);
        probeOnClick = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.baidu.mobads.component.d", "android.view.View", "arg0", "", "void"), 347);
    }

    static {
        initJoinPoints();
    }
}
