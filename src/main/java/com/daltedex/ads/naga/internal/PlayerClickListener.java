package com.daltedex.ads.naga.internal;

import android.view.View;

/**
 * A tap on the video plays or pauses it.
 */
public class PlayerClickListener implements View.OnClickListener {
    public final VideoPlayer player;

    public PlayerClickListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.onControlClick();
    }
}
