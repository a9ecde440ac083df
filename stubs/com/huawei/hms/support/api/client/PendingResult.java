// Stand-in for the Huawei HMS SDK type com.huawei.hms.support.api.client.PendingResult (not served here): only the members this tree calls. A result that is already known; the callback is answered at once.
package com.huawei.hms.support.api.client;

public class PendingResult<R extends Result> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }

    public void setResultCallback(ResultCallback<R> callback) {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
