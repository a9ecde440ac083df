package com.daltedex.ads.naga.internal;

/**
 * The display values of an ad: its countdown (left, seconds), margins and close-button position.
 */
public class ImageInfo {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
