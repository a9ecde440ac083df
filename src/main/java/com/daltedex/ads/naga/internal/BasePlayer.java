package com.daltedex.ads.naga.internal;

/**
 * A video player and the view that hears its playback events.
 */
public abstract class BasePlayer implements VideoController {
    public PlayerListener callback;
}
