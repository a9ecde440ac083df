// Stands in for ExoPlayer 2's com.google.android.exoplayer2.Timeline (the structure of the media); only passed to listeners.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
