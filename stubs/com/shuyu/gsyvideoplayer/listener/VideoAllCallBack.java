// Stands in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.VideoAllCallBack: told what a video player is doing.
// The objects passed along are the video's title and the player.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
