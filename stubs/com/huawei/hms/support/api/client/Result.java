// Stand-in for the Huawei HMS SDK type com.huawei.hms.support.api.client.Result (not served here): only the members this tree calls.
package com.huawei.hms.support.api.client;

public abstract class Result {

    private Status status = Status.FAILURE;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
