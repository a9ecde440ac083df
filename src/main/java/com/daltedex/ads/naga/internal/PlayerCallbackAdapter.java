/*
 * A ConfirmDialog callback that holds a VideoAdView and adds no behaviour of its own.
 */
package com.daltedex.ads.naga.internal;

public class PlayerCallbackAdapter implements ConfirmDialog.DialogCallback
{
    public final VideoAdView window;

    public PlayerCallbackAdapter(VideoAdView window) {
        this.window = window;
    }
}
