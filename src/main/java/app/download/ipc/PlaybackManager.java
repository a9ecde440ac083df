package app.download.ipc;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * The video detail rows' handle on the shared video player.
 */
public class PlaybackManager {
    private static final PlaybackManager INSTANCE = new PlaybackManager();

    public static PlaybackManager getInstance() {
        return INSTANCE;
    }

    public void setMuted(boolean muted) {
        GSYVideoManager.instance().setNeedMute(muted);
    }
}
