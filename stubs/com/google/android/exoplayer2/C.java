// Stands in for ExoPlayer 2's com.google.android.exoplayer2.C: the shared constants.
package com.google.android.exoplayer2;

public final class C {
    /** A time or duration that is not known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** A length that is not known. */
    public static final int LENGTH_UNSET = -1;
    /** Priority of downloads, below playback (0). */
    public static final int PRIORITY_DOWNLOAD = -1000;

    private C() {
    }
}
