// Stand-in for the Huawei HMS SDK type com.huawei.hms.support.api.ResolveResult: a call's answer entity with its status.
package com.huawei.hms.support.api;

import com.huawei.hms.support.api.client.Result;

public class ResolveResult<T> extends Result {

    private final T value;

    public ResolveResult(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
