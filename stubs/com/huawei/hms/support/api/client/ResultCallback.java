// Stand-in for the Huawei HMS SDK type com.huawei.hms.support.api.client.ResultCallback (not served here): only the members this tree calls.
package com.huawei.hms.support.api.client;

public interface ResultCallback<R> {

    void onResult(R result);
}
