// Stands in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer: a video player view that plays
// its address with the framework's VideoView, shows a thumbnail until the video runs, and keeps GSY's play states
// (0 normal, 1 preparing, 2 playing, 5 paused, 6 completed, 7 error).
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private final FrameLayout thumbContainer;
    private VideoView videoView;
    private int currentState = CURRENT_STATE_NORMAL;
    private String url;
    private String title;
    private boolean looping;
    private String playTag = "";
    private int playPosition = -1;
    private VideoAllCallBack videoAllCallBack;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        if (isInPlayingState()) {
            release();
        }
        return true;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) {
            thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    /** This player has no fullscreen of its own, so it is the current player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return false;
    }

    public int getCurrentState() {
        return currentState;
    }

    public boolean isInPlayingState() {
        return currentState >= 0 && currentState != CURRENT_STATE_NORMAL
                && currentState != CURRENT_STATE_AUTO_COMPLETE && currentState != CURRENT_STATE_ERROR;
    }

    public void startPlayLogic() {
        if (url == null || url.length() == 0) {
            currentState = CURRENT_STATE_ERROR;
            if (videoAllCallBack != null) {
                videoAllCallBack.onPlayError(url, title, this);
            }
            return;
        }
        GSYVideoManager.instance().setCurrentPlayer(this);
        removeVideoView();
        final VideoView view = new VideoView(getContext());
        videoView = view;
        view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (view != videoView) {
                    return;
                }
                mp.setLooping(looping);
                GSYVideoManager.instance().setMediaPlayer(GSYBaseVideoPlayer.this, mp);
                currentState = CURRENT_STATE_PLAYING;
                thumbContainer.setVisibility(View.GONE);
                if (videoAllCallBack != null) {
                    videoAllCallBack.onPrepared(url, title, GSYBaseVideoPlayer.this);
                }
            }
        });
        view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (view != videoView) {
                    return;
                }
                currentState = CURRENT_STATE_AUTO_COMPLETE;
                thumbContainer.setVisibility(View.VISIBLE);
                if (videoAllCallBack != null) {
                    videoAllCallBack.onAutoComplete(url, title, GSYBaseVideoPlayer.this);
                }
            }
        });
        view.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (view == videoView) {
                    currentState = CURRENT_STATE_ERROR;
                    thumbContainer.setVisibility(View.VISIBLE);
                    if (videoAllCallBack != null) {
                        videoAllCallBack.onPlayError(url, title, GSYBaseVideoPlayer.this);
                    }
                }
                return true;
            }
        });
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        addView(view, 0, lp);
        currentState = CURRENT_STATE_PREPAREING;
        view.setVideoURI(Uri.parse(url));
        view.start();
    }

    public void onVideoPause() {
        if (videoView != null && currentState == CURRENT_STATE_PLAYING) {
            videoView.pause();
            currentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (videoView != null && currentState == CURRENT_STATE_PAUSE) {
            videoView.start();
            currentState = CURRENT_STATE_PLAYING;
        }
    }

    public void release() {
        GSYVideoManager.instance().releasePlayer(this);
        removeVideoView();
        currentState = CURRENT_STATE_NORMAL;
        thumbContainer.setVisibility(View.VISIBLE);
    }

    private void removeVideoView() {
        if (videoView != null) {
            VideoView view = videoView;
            videoView = null;
            view.stopPlayback();
            removeView(view);
        }
    }
}
