package com.daltedex.ads.naga.internal;

public class AdCallbackAdapter implements DelayedTask.TaskCallback
{
    public final SplashAdView player;

    public AdCallbackAdapter(SplashAdView player) {
        this.player = player;
    }
}
