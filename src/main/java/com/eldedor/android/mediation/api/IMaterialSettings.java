package com.eldedor.android.mediation.api;

/**
 * Stored settings of the mediation layer: per function type its config, timestamps and request
 * state, and the app's version codes.
 */
public interface IMaterialSettings {
    long getFunctionConfigVersionTimestamp(int functionType);

    void setFunctionConfigVersionTimestamp(int functionType, long timestamp);

    long getFunctionConfigConfigTimestamp(int functionType);

    void setFunctionConfigConfigTimestamp(int functionType, long timestamp);

    long getFunctionConfigUpdateServerTimestamp(int functionType);

    void setFunctionConfigUpdateServerTimestamp(int functionType, long timestamp);

    long getFunctionConfigUpdateTime(int functionType);

    void setFunctionConfigUpdateTime(int functionType, long time);

    long getFunctionConfigLastRequestTime(int functionType);

    void setFunctionConfigLastRequestTime(int functionType, long time);

    int getFunctionConfigRequestTimes(int functionType);

    void setFunctionConfigRequestTimes(int functionType, int times);

    int getFunctionConfigErrorCode(int functionType);

    void setFunctionConfigErrorCode(int functionType, int errorCode);

    /** The config the server sent last, as JSON text. */
    String getFunctionConfig(int functionType);

    void setFunctionConfig(int functionType, String json);

    /** The config the host gave to use until the server sends one. */
    String getBackupFunctionConfig(int functionType);

    int getCurrentVersionCode();

    int getLastVersionCode();
}
