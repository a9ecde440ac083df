package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * The view of one naga ad (tracking its exposure and clicks as an AdContainerView): it is handed the ad's request (session), its listener and its data, and
 * builds its content from the data. The screen showing it pauses and destroys it.
 */
public abstract class BaseAdView extends AdContainerView implements LoadedAd {
    public boolean destroyed;
    public boolean paused;
    public boolean shown;
    public boolean trackVisibility = true;

    public BaseAdView(@NonNull Context context) {
        super(context);
    }

    public void setAdStateListener(AdActionListener listener) {
        this.listener = listener;
    }

    public void setAdSession(AdSession request) {
        this.adRequest = request;
    }

    /** Builds the view's content from the ad; an ad it cannot show is an AdException. */
    public void setData(@NonNull AdItem item) throws AdException {
        this.adItem = item;
    }

    /** The ad is on screen. */
    public void onShow() {
        shown = true;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    public View getView() {
        return this;
    }
}
