package app.download.ipc;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Collects a video row's options and hands them to its player in build. The player has no fullscreen,
 * rotation, touch gestures or Wi-Fi prompt, so those options are taken and not passed on.
 */
public class VideoOptionBuilder {
    private View thumbImageView;
    private String url;
    private String videoTitle;
    private boolean looping;
    private boolean cacheWithPlay;
    private String playTag = "";
    private int playPosition = -1;
    private VideoAllCallBack videoAllCallBack;

    public VideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        return this;
    }

    public VideoOptionBuilder setThumbImageView(View thumbImageView) {
        this.thumbImageView = thumbImageView;
        return this;
    }

    public VideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public VideoOptionBuilder setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
        return this;
    }

    public VideoOptionBuilder setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    public VideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public VideoOptionBuilder setNeedShowWifiTip(boolean needShowWifiTip) {
        return this;
    }

    public VideoOptionBuilder setPlayTag(String playTag) {
        this.playTag = playTag;
        return this;
    }

    public VideoOptionBuilder setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
        return this;
    }

    public VideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        return this;
    }

    public VideoOptionBuilder setLockLand(boolean lockLand) {
        return this;
    }

    public VideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        return this;
    }

    public VideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        return this;
    }

    public VideoOptionBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
        return this;
    }

    public void build(GSYBaseVideoPlayer player) {
        player.setThumbImageView(thumbImageView);
        player.setPlayTag(playTag);
        player.setPlayPosition(playPosition);
        player.setLooping(looping);
        player.setVideoAllCallBack(videoAllCallBack);
        player.setUp(url, cacheWithPlay, videoTitle);
    }
}
