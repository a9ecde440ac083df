package com.eldedor.android.mediation.impl;

/**
 * A loader kind a platform offers: it makes the loader for a space and a network placement.
 */
public interface IMaterialLoaderType extends com.eldedor.android.mediation.api.IMaterialLoaderType {
    IPlatform getPlatform();

    LoadImpl createLoader(int space, String placement);
}
