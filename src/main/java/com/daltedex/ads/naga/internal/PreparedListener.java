/*
 * Once MediaPlayer finishes preparing, passes the player's duration to the owning VideoPlayer,
 * since the duration is only valid after preparation.
 */
package com.daltedex.ads.naga.internal;

import android.media.MediaPlayer;

public class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoPlayer owner;

    public PreparedListener(VideoPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        owner.setDuration(owner.player.getDuration());
    }
}
