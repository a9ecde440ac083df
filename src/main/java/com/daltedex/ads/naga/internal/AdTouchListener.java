/*
 * On every touch, replaces the video view's data list with the touch points collected against the
 * end card container. It returns false so the event still reaches the view's other handlers.
 */
package com.daltedex.ads.naga.internal;

import android.view.MotionEvent;
import android.view.View;

public class AdTouchListener implements View.OnTouchListener {
    public final VideoAdView controller;

    public AdTouchListener(VideoAdView controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        VideoAdView.replaceDataList(controller, ViewUtils.collectTouchPoints(controller.endCardContainer, event));

        return false;
    }
}
