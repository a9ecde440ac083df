package app.download.ipc;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * A video player callback that does nothing; rows override the events they need.
 */
public class PlayCallback implements VideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
