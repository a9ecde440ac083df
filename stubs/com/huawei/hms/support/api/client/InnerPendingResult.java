// Stand-in for the Huawei HMS SDK type com.huawei.hms.support.api.client.InnerPendingResult: a pending result of the SDK's own calls.
package com.huawei.hms.support.api.client;

public class InnerPendingResult<R extends Result> extends PendingResult<R> {

    public InnerPendingResult(R result) {
        super(result);
    }
}
