/*
 * Bridges a DelayedTask countdown to a SplashAdView: each tick rewrites the view's countdown text,
 * and finishing dismisses the view.
 */
package com.daltedex.ads.naga.internal;

public class AdCallbackAdapter implements DelayedTask.TaskCallback
{
    public final SplashAdView player;

    public AdCallbackAdapter(SplashAdView player) {
        this.player = player;
    }

    @Override
    public void onTick(long remainingMillis) {
        // Rounds up to whole seconds, so 1001 ms shows 2 and 1000 ms shows 1.
        SplashAdView.getCountdownText(player).setText(String.valueOf((remainingMillis + 999) / 1000));
    }

    @Override
    public void onFinish() {
        player.notifyDismissed();
    }
}
