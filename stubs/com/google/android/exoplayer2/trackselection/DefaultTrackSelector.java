// Stands in for ExoPlayer 2's com.google.android.exoplayer2.trackselection.DefaultTrackSelector; the platform player picks the tracks.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
    public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {
    }
}
