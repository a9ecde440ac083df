package com.eldedor.android.mediation.api;

public interface IMediation {
    IMediationManager getMediationManager();

    void setDebugMode(boolean debug);

    void allowPersonalizedMaterial(boolean allow);

    String allowPersonalizedMaterial();
}
