package com.daltedex.ads.naga.internal;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the points of the last touch on the native ad, sent with its click urls.
 */
public class ViewTouchListener implements View.OnTouchListener {
    public final AdLoadController controller;
    public final View root;

    public ViewTouchListener(AdLoadController controller, View root) {
        this.controller = controller;
        this.root = root;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        controller.clickTrackIds = ViewUtils.collectTouchPoints(root, event);
        return false;
    }
}
