package com.daltedex.ads.naga.internal;

import android.view.View;

/**
 * Pauses the video (the pause icon).
 */
public class DisableClickListener implements View.OnClickListener {
    public final PlayerControllerView controller;

    public DisableClickListener(PlayerControllerView controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.toggleTopLeftIcons(false);
    }
}
