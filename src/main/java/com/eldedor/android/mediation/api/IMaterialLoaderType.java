package com.eldedor.android.mediation.api;

/**
 * One kind of material a loader fetches (network + format), e.g. a splash of one network.
 */
public interface IMaterialLoaderType {
    String getName();
}
