package com.daltedex.ads.naga.internal;

import android.view.View;

/**
 * Starts the video (the play icon).
 */
public class EnableClickListener implements View.OnClickListener {
    public final PlayerControllerView controller;

    public EnableClickListener(PlayerControllerView controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.toggleTopLeftIcons(true);
    }
}
