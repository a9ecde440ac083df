// Stands in for ExoPlayer 2's com.google.android.exoplayer2.PlaybackParameters (speed and pitch); only passed to listeners.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
