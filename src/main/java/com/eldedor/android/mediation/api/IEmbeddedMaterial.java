package com.eldedor.android.mediation.api;

/**
 * A native material that is bound into a view of the host's own layout.
 */
public interface IEmbeddedMaterial extends IMaterial {
}
