package com.daltedex.ads.naga;

import android.content.Context;
import android.util.AttributeSet;

import com.daltedex.ads.naga.internal.MediaContainer;

/**
 * The view that plays the Media of a native ad (setMedia).
 */
public class MediaView extends MediaContainer {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
