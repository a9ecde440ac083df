/*
 * Records the time of the latest touch-up on an AdCardView; WebViewUrlHandler acts on navigations
 * only within one second of it.
 */
package com.daltedex.ads.naga.internal;

public class TickerCallback implements TouchDetectorView.OnTouchUpListener {
    public final AdCardView owner;

    public TickerCallback(AdCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onTouchUp() {
        AdCardView.setClickTime(owner, System.currentTimeMillis());
    }
}
