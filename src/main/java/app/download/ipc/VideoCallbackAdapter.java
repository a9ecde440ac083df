package app.download.ipc;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * A video player callback under the detail row's names: started when the video is prepared, resumed when
 * fullscreen is left, completed at the end, stopped on a playback error. Does nothing unless overridden.
 */
public class VideoCallbackAdapter implements VideoAllCallBack {

    public void onStarted(String url, Object... objects) {
    }

    public void onResumed(String url, Object... objects) {
    }

    public void onCompleted(String url, Object... objects) {
    }

    public void onStopped(String url, Object... objects) {
    }

    @Override
    public final void onPrepared(String url, Object... objects) {
        onStarted(url, objects);
    }

    @Override
    public final void onQuitFullscreen(String url, Object... objects) {
        onResumed(url, objects);
    }

    @Override
    public final void onAutoComplete(String url, Object... objects) {
        onCompleted(url, objects);
    }

    @Override
    public final void onPlayError(String url, Object... objects) {
        onStopped(url, objects);
    }
}
