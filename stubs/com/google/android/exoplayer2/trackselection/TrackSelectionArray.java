// Stands in for ExoPlayer 2's com.google.android.exoplayer2.trackselection.TrackSelectionArray (the chosen tracks); only passed along.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
