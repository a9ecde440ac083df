/*
 * Stops the owning VideoPlayer's ticker, then forwards MediaPlayer error codes to it; returning
 * true marks the error as handled.
 */
package com.daltedex.ads.naga.internal;

import android.media.MediaPlayer;

public class ErrorListener implements MediaPlayer.OnErrorListener {

    public final VideoPlayer owner;

    public ErrorListener(VideoPlayer owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        owner.stopTicker();
        owner.notifyError(what, extra);
        return true;
    }

}
