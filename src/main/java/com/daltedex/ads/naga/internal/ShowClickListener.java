package com.daltedex.ads.naga.internal;

import android.view.View;

/**
 * Turns the sound on (the sound icon).
 */
public class ShowClickListener implements View.OnClickListener {
    public final PlayerControllerView controller;

    public ShowClickListener(PlayerControllerView controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.toggleBottomRightIcons(true);
    }
}
