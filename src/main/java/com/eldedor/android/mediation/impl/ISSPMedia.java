package com.eldedor.android.mediation.impl;

import android.view.View;

/**
 * The media (image carousel or video) of a native material.
 */
public interface ISSPMedia {
    View getMediaView();

    void loadMedia();

    boolean supportCut();

    void recycle();
}
