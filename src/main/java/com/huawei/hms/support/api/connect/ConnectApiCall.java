/*
 * Sends a connect request through an API client and turns the service reply into a result. When
 * the call completes, onComplete casts the reply to ConnectResp, and buildConnectResult wraps it
 * with a success status.
 */
package com.huawei.hms.support.api.connect;

import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.support.api.ResolveResult;
import com.huawei.hms.support.api.client.ApiClient;
import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.core.ConnectResp;
import com.huawei.hms.support.log.a_2;

import app.download.ipc.StringCrypto;

final class ConnectApiCall  extends com.huawei.hms.support.api.c {


    ConnectApiCall(ApiClient apiClient, String uri, IMessageEntity iMessageEntity) {
        super(apiClient, uri, iMessageEntity);
    }

    @Override
    public Result onComplete(IMessageEntity entity) {
        // The reply must be a ConnectResp; any other entity type makes this cast throw
        // ClassCastException.
        return buildConnectResult((ConnectResp) entity);
    }

    @Override
    protected boolean checkApiClient(ApiClient apiClient) {
        // Only a null client is rejected; no other client state is checked here.
        return (apiClient != null);
    }

    public ResolveResult<ConnectResp> buildConnectResult(ConnectResp connectResp) {
        final ResolveResult<ConnectResp> result = new ResolveResult<ConnectResp>(connectResp);
        result.setStatus(Status.SUCCESS);

        a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));

        return result;
    }

}
