// Stands in for ExoPlayer 2's com.google.android.exoplayer2.upstream.DefaultDataSourceFactory; the platform player reads the media itself.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, String userAgent, BandwidthMeter bandwidthMeter) {
    }
}
