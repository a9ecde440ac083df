package com.daltedex.ads.naga.internal;

import java.util.List;

/**
 * A tap on the html ad: the click urls are told, the listener hears of it and the ad's target opens.
 */
public class WebClickListener implements TouchDetectorView.OnTouchUpListener {
    public final HtmlAdView view;

    public WebClickListener(HtmlAdView view) {
        this.view = view;
    }

    @Override
    public void onTouchUp() {
        AdItem item = HtmlAdView.getAdItem(view);
        AdSession request = HtmlAdView.getSession(view);
        if (item == null || item.button == null || request == null) {
            return;
        }
        List<String> clickUrls = item.button.clickUrls;
        if (clickUrls != null && !clickUrls.isEmpty()) {
            new TrackingUrlSender(clickUrls).sendTrackingUrls();
        }
        if (view.listener != null) {
            view.listener.onAdClicked();
        }
        AdUtils.handleAdAction(item.button.landingUrl, request, view.context);
    }
}
