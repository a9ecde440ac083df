// Stand-in for the Huawei HMS SDK type com.huawei.hms.support.api.ResolvePendingResult: the pending answer of a call to HMS Core. There is no HMS Core here: the answer is at once a failure (service missing) without an entity.
package com.huawei.hms.support.api;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.support.api.client.ApiClient;
import com.huawei.hms.support.api.client.InnerPendingResult;
import com.huawei.hms.support.api.client.Status;

public class ResolvePendingResult<T> extends InnerPendingResult<ResolveResult<T>> {

    private ResolvePendingResult(ResolveResult<T> result) {
        super(result);
    }

    public static <T> ResolvePendingResult<T> build(ApiClient apiClient, String uri, IMessageEntity request, Class<T> answerType) {
        ResolveResult<T> result = new ResolveResult<>(null);
        result.setStatus(new Status(HuaweiApiClient.SERVICE_MISSING));
        return new ResolvePendingResult<>(result);
    }
}
