/*
 * When playback completes, stops the owning VideoPlayer's ticker first and then notifies it of
 * completion.
 */
package com.daltedex.ads.naga.internal;

import android.media.MediaPlayer;

public class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final VideoPlayer owner;

    public CompletionListener(VideoPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        owner.stopTicker();
        owner.notifyComplete();
    }

}
