package com.eldedor.android.mediation.sdk;

/**
 * A debug log line about the cached config of a function type.
 */
public class FunctionConfigLogMessage {
    private final int functionType;

    public FunctionConfigLogMessage(int functionType) {
        this.functionType = functionType;
    }

    @Override
    public String toString() {
        return "function config " + functionType;
    }
}
