package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The view of a rewarded video ad: the video with its countdown, skip button and end card.
 */
public class StreamAdView extends PlayerAdView {
    public StreamAdView(@NonNull Context context) {
        super(context);
    }
}
