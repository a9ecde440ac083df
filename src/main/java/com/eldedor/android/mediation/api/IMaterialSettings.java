package com.eldedor.android.mediation.api;

/**
 * Stored settings of the mediation layer: config timestamps per function type and version codes.
 */
public interface IMaterialSettings {
    long getFunctionConfigVersionTimestamp(int functionType);

    void setFunctionConfigVersionTimestamp(int functionType, long timestamp);

    long getFunctionConfigConfigTimestamp(int functionType);

    void setFunctionConfigConfigTimestamp(int functionType, long timestamp);

    long getFunctionConfigUpdateServerTimestamp(int functionType);

    void setFunctionConfigUpdateServerTimestamp(int functionType, long timestamp);

    int getCurrentVersionCode();

    int getLastVersionCode();
}
