package com.eldedor.android.mediation.api;

/**
 * A banner material.
 */
public interface IStripMaterial extends IMaterial {
}
