/*
 * Forwards an end-card selection to the video view. It first stores the given playlist through
 * assignDataList, then opens target, or the ad button's clickUrl when target is null.
 */
package com.daltedex.ads.naga.internal;

import java.util.List;

public class AdSelectionListener implements AdCardView.CardCallback {
    public final VideoAdView controller;

    public AdSelectionListener(VideoAdView controller) {
        this.controller = controller;
    }

    @Override
    public void onSelected(String target, List<Integer> playlist) {
        VideoAdView.assignDataList(controller, playlist);
        controller.onAdClick(target == null ? VideoAdView.getAdData(controller).button.clickUrl : target);
    }
}
