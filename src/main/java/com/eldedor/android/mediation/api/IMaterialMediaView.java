package com.eldedor.android.mediation.api;

/**
 * Marks the view that plays a material's video.
 */
public interface IMaterialMediaView {
}
