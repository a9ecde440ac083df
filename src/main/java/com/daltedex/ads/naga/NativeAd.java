package com.daltedex.ads.naga;

import android.view.View;

import java.util.List;

/**
 * A native naga ad: texts and image urls for the host's layout; the host reports exposure and
 * clicks of its view.
 */
public interface NativeAd {
    String getTitle();

    String getDescription();

    String getIcon();

    String getImage();

    List<String> getImages();

    String getCallToAction();

    Media getMedia();

    void onExposed(View view);

    void onClicked(View view);
}
