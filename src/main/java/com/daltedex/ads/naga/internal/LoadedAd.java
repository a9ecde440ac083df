package com.daltedex.ads.naga.internal;

import android.view.View;

/**
 * An ad whose view has been made and filled: the screen shows {@link #getView()}.
 */
public interface LoadedAd {
    View getView();

    void destroy();
}
