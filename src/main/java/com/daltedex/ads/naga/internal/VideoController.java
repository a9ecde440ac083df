package com.daltedex.ads.naga.internal;

/**
 * A player of an ad's video.
 */
public interface VideoController extends Marker {
}
