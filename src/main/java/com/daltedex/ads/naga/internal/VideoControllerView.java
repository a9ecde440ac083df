package com.daltedex.ads.naga.internal;

import android.view.View;

/**
 * The controls over an ad's video: progress, loading, play button, mute and full-screen state.
 */
public interface VideoControllerView {
    void setProgressVisibility(boolean visible);

    void setLoadingVisibility(boolean visible);

    void setControllerListener(LoadingListener listener);

    void setPlayButtonVisibility(boolean visible);

    void resetView();

    void setProgress(int progress, int total);

    void setMuteState(boolean isMute);

    void setFullscreenState(boolean isFullscreen);

    View getControllerView();

    /** The video has played to its end. */
    void onComplete();
}
