package com.drarivel.gbmx_community.net.http;

/**
 * A request to the community server that did not give a usable answer: no connection, an HTTP error,
 * an answer that could not be read, or an answer whose error code is not 0.
 */
public class RequestFailException extends Exception {

    public static final int CODE_UNKNOWN = -1;

    private final int errorCode;

    public RequestFailException() {
        this(CODE_UNKNOWN, null);
    }

    public RequestFailException(String message) {
        this(CODE_UNKNOWN, message);
    }

    public RequestFailException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
