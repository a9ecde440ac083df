/*
 * Holds one lazily created instance with an optional PlayController, plus static playback flags.
 * soundOff is the mute setting that VideoDetailHolder reads and flips for every row. The static
 * pause, resume and release calls act on GSYVideoManager, and the title accessors read and write
 * the controller's name.
 */
package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.VideoInfo;

import com.eldedor.android.mediation.api.ICustomMaterialView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

public class VideoPlayManager {

    /**
     * VideoDetailHolder asks this controller to play when the network is unavailable.
     */
    private PlayController callback;
    public static boolean autoPlayEnabled = true;
    public static boolean soundOff;

    private static VideoPlayManager instance;

    public static VideoPlayManager getInstance() {
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new VideoPlayManager();
        }
        return instance;
    }

    /** Pauses the video that plays. */
    public static void pause() {
        GSYVideoManager.onPause();
    }

    /** Resumes the video paused by {@link #pause()}. */
    public static void resume() {
        GSYVideoManager.onResume();
    }

    /** Stops and releases the video that plays. */
    public static void release() {
        GSYVideoManager.releaseAllVideos();
    }

    public void setCallback(PlayController callback) {
        this.callback = callback;
    }

    public PlayController getCallback() {
        return callback;
    }

    public String getTitle() {
        // Returns an empty string without a controller; setTitle then does nothing.
        return callback != null ? callback.getName() : "";
    }

    public void setTitle(String title) {
        if (callback != null) {
            callback.setName(title);
        }
    }

    public interface PlayController {

        void play();

        void setPlaying(boolean playing);

        boolean isPlaying();

        void setItem(VideoInfo item);

        void setTags(List<String> tags);

        void setName(String name);

        String getName();

        ICustomMaterialView getPlayerView();

        int getPosition();
    }
}
