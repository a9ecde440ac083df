package com.eldedor.android.mediation.api;

/**
 * Result of one material request: onFinished when a material is cached, onFailed on no fill or error.
 */
public interface LoadMaterialCallBack {
    void onFinished();

    void onFailed();
}
