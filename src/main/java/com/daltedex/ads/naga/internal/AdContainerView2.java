/*
 * A player ad view that keeps its parent's data handling, but whose pause marks the view paused
 * and destroys the current player, if any, instead of keeping it.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.support.annotation.NonNull;

public class AdContainerView2 extends PlayerAdView {
    public AdContainerView2(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setData(@NonNull AdItem data) {
        super.setData(data);
    }

    @Override
    public void pause() {
        paused = true;

        if (player != null) {
            player.destroy();
        }
    }
}
