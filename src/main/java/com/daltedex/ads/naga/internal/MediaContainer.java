/*
 * A frame layout that hosts ad media. setMedia keeps only VideoMedia and asks its controller to
 * load the ad into this container. pause and resume go to the player of the controller's ad view
 * when the whole chain exists.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.daltedex.ads.naga.Media;

public class MediaContainer extends FrameLayout {

    public MediaContainer(Context context) {
        super(context);
    }

    public MediaContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoMedia media;

    public void pause() {
        // Does nothing when any link from the media to the ad view is missing, including before
        // setMedia has been called.
        if (media != null && media.playerController != null && media.playerController.adView != null) {
            VideoAdView3 videoView = media.playerController.adView;
            ((VideoPlayer)videoView.getPlayer()).pause();
        }
    }

    public void resume() {
        if (media != null && media.playerController != null && media.playerController.adView != null) {
            VideoAdView3 videoView = media.playerController.adView;
            ((VideoPlayer)videoView.getPlayer()).resume();
        }
    }

    /**
     * Media that is not a VideoMedia is ignored, and any media set earlier is kept. The ad is
     * loaded only when the media has both ad info and a controller.
     */
    public void setMedia(Media mx) {
        if (mx instanceof VideoMedia) {
            media = (VideoMedia) mx;
            if (media.adInfo != null && media.playerController != null) {
                media.playerController.loadAd(this, media.adInfo);
            }
        }
    }
}
