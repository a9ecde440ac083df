/*
 * Reports video playback events for an ad. Each BaseVideoController hook builds a parameter map,
 * adds the video mode computed from this controller and autoPlay, and sends it with the ad through
 * AdEventReporter, using the context held by contextRef.
 */
package com.bytedance.sdk.openadsdk.core.video.preload;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.common.AppUtils;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;

import java.util.Map;

import app.download.ipc.StringCrypto;

/**
 * 用于视频广告时的上报
 */
public class VideoAdTracker extends BaseVideoController {

    public VideoAdTracker(Context context, ViewGroup root, AdInfo ad) {
        super(context, root, ad);
    }

    /**
     * Returns without reporting when adInfo is null. The event tag depends on isSkippable, and
     * only skippable videos add current position, play percent and total play time.
     */
    @Override
    protected void reportProgress(int current, int total) {
        if (adInfo == null) return;

        boolean isSkippable = isSkippable();
        String tag = StringCrypto.decryptString(isSkippable ? "" : "");
        Map<String, Object> params = AppUtils.buildSizeParams(adInfo, current, total, getDuration());
        params.put(StringCrypto.decryptString(""), AppUtils.getVideoMode(this, autoPlay));

        if (isSkippable) {
            params.put(StringCrypto.decryptString(""), getCurrentPosition());
            params.put(StringCrypto.decryptString(""), getPlayPercent());
            params.put(StringCrypto.decryptString(""), getTotalPlayTime());
        }
        AdEventReporter.reportMapData(contextRef.get(),
                adInfo, StringCrypto.decryptString(""), tag, params);
    }

    @Override
    protected void reportPlayStart() {
        Map<String, Object> params = getPlayParams();
        params.put(StringCrypto.decryptString(""), AppUtils.getVideoMode(this, autoPlay));
        // Start reports playDuration with a fixed percent of 100.
        AdEventReporter.reportLongIntMap(contextRef.get(),
                adInfo, StringCrypto.decryptString(""), StringCrypto.decryptString(""), playDuration, 100, params);
    }

    @Override
    protected void reportResume() {
        Map<String, Object> params = getPlayParams();
        params.put(StringCrypto.decryptString(""), AppUtils.getVideoMode(this, autoPlay));
        // Resume reports the current position together with the play percent.
        AdEventReporter.reportLongIntMap(contextRef.get(),
                adInfo, StringCrypto.decryptString(""), StringCrypto.decryptString(""), getCurrentPosition(), getPlayPercent(), params);
    }

    @Override
    protected void reportPause() {
        Map<String, Object> params = getPlayParams();
        params.put(StringCrypto.decryptString(""), AppUtils.getVideoMode(this, autoPlay));
        // Pause reports pausePosition, the recorded paused position, rather than the live
        // position.
        AdEventReporter.reportLongIntMap(contextRef.get(),
                adInfo, StringCrypto.decryptString(""), StringCrypto.decryptString(""), pausePosition, getPlayPercent(), params);
    }

    @Override
    protected void reportComplete() {
        // Completion and error both build on getEndParams and differ only in the event tag.
        Map<String, Object> params = getEndParams();
        params.put(StringCrypto.decryptString(""), AppUtils.getVideoMode(this, autoPlay));
        AdEventReporter.reportMap(contextRef.get(),
                adInfo, StringCrypto.decryptString(""), StringCrypto.decryptString(""), params);
    }

    @Override
    protected void reportError() {
        Map<String, Object> params = getEndParams();
        params.put(StringCrypto.decryptString(""), AppUtils.getVideoMode(this, autoPlay));
        AdEventReporter.reportMap(contextRef.get(),
                adInfo, StringCrypto.decryptString(""), StringCrypto.decryptString(""), params);
    }
}
