// Stands in for ExoPlayer 2's com.google.android.exoplayer2.source.MediaSource: the media a player is prepared with.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import java.util.List;

public interface MediaSource {
    /** The media addresses to play, one after the other. */
    List<Uri> getUris();
}
