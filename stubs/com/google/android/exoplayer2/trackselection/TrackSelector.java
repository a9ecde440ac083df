// Stands in for ExoPlayer 2's com.google.android.exoplayer2.trackselection.TrackSelector; the platform player picks the tracks.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
