// Stands in for ExoPlayer 2's com.google.android.exoplayer2.upstream.DataSource; the platform player reads the media itself.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
