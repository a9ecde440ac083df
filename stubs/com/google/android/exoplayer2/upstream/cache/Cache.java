// Stands in for ExoPlayer 2's com.google.android.exoplayer2.upstream.cache.Cache: a store of downloaded media.
package com.google.android.exoplayer2.upstream.cache;

public interface Cache {
}
