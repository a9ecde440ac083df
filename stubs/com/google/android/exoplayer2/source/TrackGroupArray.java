// Stands in for ExoPlayer 2's com.google.android.exoplayer2.source.TrackGroupArray (the tracks of a source); only passed along.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
