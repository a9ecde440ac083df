// Stand-in for the Huawei HMS SDK type com.huawei.hms.support.api.c: a call to HMS Core that turns the answer entity into a result (onComplete). There is no HMS Core here: the call answers at once with a failure (service missing) and no entity.
package com.huawei.hms.support.api;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.support.api.client.ApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.Status;

public abstract class c<R extends Result, T extends IMessageEntity> extends PendingResult<R> {

    protected final ApiClient apiClient;

    protected final String uri;

    protected final IMessageEntity request;

    @SuppressWarnings("unchecked")
    public c(ApiClient apiClient, String uri, IMessageEntity request) {
        super((R) failed());
        this.apiClient = apiClient;
        this.uri = uri;
        this.request = request;
    }

    private static Result failed() {
        ResolveResult<Object> result = new ResolveResult<>(null);
        result.setStatus(new Status(HuaweiApiClient.SERVICE_MISSING));
        return result;
    }

    public abstract R onComplete(T entity);

    protected boolean checkApiClient(ApiClient apiClient) {
        return apiClient != null;
    }
}
