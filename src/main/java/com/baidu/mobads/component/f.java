/*
 * Play/pause listener for a NativeVideoView. Clicking a playing video reports an ad click, pauses
 * it and reports the paused position. Clicking a video that is not playing asks the view to
 * prepare playback. The click reaches handleClick only through a PlayPauseClickListenerClosure
 * passed to ClickTrackAspect.onClick.
 */
package com.baidu.mobads.component;

import android.view.View;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class f implements View.OnClickListener {

    final NativeVideoView videoView;

    private static JoinPoint.StaticPart probeOnClick;

    f(NativeVideoView videoView) {
        this.videoView = videoView;
    }

    static final void handleClick(f thisObj, View v, JoinPoint joinPoint) {
        if (thisObj.videoView.isPlaying()) {
            // Without a play callback, a click on a playing video does nothing, not even pause.
            if (thisObj.videoView.mVideoPlayCallback != null) {
                thisObj.videoView.mVideoPlayCallback.onClickAd();
                thisObj.videoView.pause();
                // The position is read after pause, so it reports where playback stopped.
                thisObj.videoView.mVideoPlayCallback.onPause(thisObj.videoView.getCurrentPosition());
            }
        } else {
            // Whenever isPlaying is false, the click goes to tryToPrepare instead of resuming
            // directly.
            thisObj.videoView.tryToPrepare();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(probeOnClick, this, this, v);
        ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
        Object[] args = new Object[] { this, v, joinPoint };
        clickTrackAspect.onClick(new PlayPauseClickListenerClosure(args).linkClosureAndJoinPoint(69648));
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SourceFile", f.class);
        probeOnClick = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.baidu.mobads.component.f", "android.view.View", "arg0", "", "void"), 272);
    }

    static {
        initJoinPoints();
    }
}
