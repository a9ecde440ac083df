package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A splash ad that plays a video, muted at first, with a button to turn its sound on and off.
 */
public class AdHolder extends SplashAdView {
    public VideoAdView3 videoView;

    public AdHolder(@NonNull Context context) {
        super(context);
    }

    public static VideoAdView3 getVideoView(AdHolder holder) {
        return holder.videoView;
    }

    @Override
    public void setData(@NonNull AdItem item) throws AdException {
        super.setData(item);
        if (adItem.button == null || adItem.button.video == null
                || !URLUtil.isNetworkUrl(adItem.button.video.videoUrl)) {
            throw new AdException(AdErrorCode.VIDEO_URL_INVALID);
        }
        try {
            videoView = new VideoAdView3(context);
            videoView.setAdStateListener(listener);
            videoView.setAdSession(adRequest);
            videoView.setData(adItem);
            addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

            ImageView muteIcon = new ImageView(context);
            ImageView unmuteIcon = new ImageView(context);
            muteIcon.setImageBitmap(IconResources.MUTE_ICON.getBitmap());
            unmuteIcon.setImageBitmap(IconResources.UNMUTE_ICON.getBitmap());
            int size = AdUtils.dpToPx(24, context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
            params.gravity = Gravity.BOTTOM | Gravity.START;
            params.setMargins(AdUtils.dpToPx(12, context), 0, 0, AdUtils.dpToPx(12, context));
            addView(muteIcon, params);
            addView(unmuteIcon, params);
            unmuteIcon.setVisibility(GONE);
            muteIcon.setOnClickListener(new MuteOnClickListener(this, muteIcon, unmuteIcon));
            unmuteIcon.setOnClickListener(new UnmuteOnClickListener(this, muteIcon, unmuteIcon));

            buildLayout();
        } catch (AdException e) {
            throw e;
        } catch (Exception e) {
            throw new AdException(AdErrorCode.VIDEO_VIEW_FAILED);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (videoView != null) {
            videoView.destroy();
        }
    }
}
