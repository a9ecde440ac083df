package app.download.ipc;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * The video rows' handle on the shared video player.
 */
public class VideoManager {
    private static final VideoManager INSTANCE = new VideoManager();

    public static VideoManager getInstance() {
        return INSTANCE;
    }

    public void setSoundOff(boolean soundOff) {
        GSYVideoManager.instance().setNeedMute(soundOff);
    }
}
