// Stands in for the video player's PlayerManager, the name under which the app's auto-play scroll listener
// releases the videos: it releases them through GSYVideoManager.
package com.shuyu.gsyvideoplayer;

public class PlayerManager {

    /** Stops and releases the video that is playing. */
    public static void releaseAllVideos() {
        GSYVideoManager.releaseAllVideos();
    }
}
