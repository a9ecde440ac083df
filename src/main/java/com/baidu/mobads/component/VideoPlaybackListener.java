/*
 * Reacts to player events for a FeedPortraitVideoView by writing straight into its fields. On
 * completion and on error it clears mHandleFrontEnd, shows the end frame, notifies the optional
 * feed listener and reports an event with the response's report data. On start it hides the end
 * frame and records the impression once.
 */
package com.baidu.mobads.component;

import app.download.ipc.StringCrypto;
import com.baidu.mobads.player.PlaybackCallback;
import com.baidu.mobads.utils.AdEventReporter;

class VideoPlaybackListener implements PlaybackCallback {

    final FeedPortraitVideoView videoView;

    VideoPlaybackListener(FeedPortraitVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPlayCompletion() {
        videoView.mHandleFrontEnd = false;
        videoView.mAdLogger.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        videoView.showEndFrame();
        // The feed listener is optional; the end frame and the event report happen whether or not
        // one is set.
        if (videoView.mFeedVideoListener != null) {
            videoView.mFeedVideoListener.playCompletion();
        }
         AdEventReporter.report(videoView.mContext, StringCrypto.decryptString(""), videoView.mAdResponse.getReportData());
    }

    @Override
    public void onPlayError() {
        videoView.mHandleFrontEnd = false;
        videoView.showEndFrame();
        videoView.mAdLogger.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        if (videoView.mFeedVideoListener != null) {
            videoView.mFeedVideoListener.playError();
        }
         AdEventReporter.report(videoView.mContext, StringCrypto.decryptString(""), videoView.mAdResponse.getReportData());
    }

    @Override
    public void onPlayStart() {
        videoView.hideEndFrame();

        // Unlike the completion and error paths, start checks for a missing ad response.
        if (videoView.mAdResponse != null) {
            // mSendShowLog makes the impression count only once per view, even when playback
            // starts again after a replay.
            if (!videoView.mSendShowLog) {
                videoView.mSendShowLog = true;
                videoView.mAdResponse.recordImpression();
            }
        }

        videoView.mAdLogger.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));

    }
}
