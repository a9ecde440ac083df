// Stands in for ExoPlayer 2's com.google.android.exoplayer2.source.BaseMediaSource: the base of the media sources.
package com.google.android.exoplayer2.source;

public abstract class BaseMediaSource implements MediaSource {
}
