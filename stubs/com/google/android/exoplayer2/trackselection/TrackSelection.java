// Stands in for ExoPlayer 2's com.google.android.exoplayer2.trackselection.TrackSelection; the platform player picks the tracks.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    interface Factory {
    }
}
