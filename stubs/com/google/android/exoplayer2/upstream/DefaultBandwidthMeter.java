// Stands in for ExoPlayer 2's com.google.android.exoplayer2.upstream.DefaultBandwidthMeter; the platform player measures its own loading.
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter implements BandwidthMeter {
}
