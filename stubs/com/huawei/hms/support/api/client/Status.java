// Stand-in for the Huawei HMS SDK type com.huawei.hms.support.api.client.Status (not served here): only the members this tree calls. A status code with its message.
package com.huawei.hms.support.api.client;

public class Status {

    public static final Status SUCCESS = new Status(0, "success");
    public static final Status FAILURE = new Status(1, "failure");

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public String toString() {
        return "{statusCode: " + statusCode + ", statusMessage: " + statusMessage + "}";
    }
}
