package com.huawei.hms.support.api.connect;

import android.text.TextUtils;

import com.huawei.hms.support.api.ResolvePendingResult;
import com.huawei.hms.support.api.ResolveResult;
import com.huawei.hms.support.api.client.ApiClient;
import com.huawei.hms.support.api.client.InnerPendingResult;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.entity.core.CheckConnectInfo;
import com.huawei.hms.support.api.entity.core.CheckConnectResp;
import com.huawei.hms.support.api.entity.core.ConnectInfo;
import com.huawei.hms.support.api.entity.core.ConnectResp;
import com.huawei.hms.support.api.entity.core.DisconnectInfo;
import com.huawei.hms.support.api.entity.core.DisconnectResp;
import com.huawei.hms.support.api.entity.core.JosGetNoticeReq;
import com.huawei.hms.support.api.entity.core.JosGetNoticeResp;

import app.download.ipc.StringCrypto;

public final class CoreApiCalls {

    /**
     * Internal interface for connect
     *
     * @param apiClient client for this operation
     * @param connectInfo connect request info
     * @return connect result
     */
    public static PendingResult<ResolveResult<ConnectResp>> connect(ApiClient apiClient, ConnectInfo connectInfo) {
        return new ConnectApiCall(apiClient, StringCrypto.decryptString(""), connectInfo);
    }

    /**
     * Interface for disconnect.
     *
     * @param apiClient client for this operation
     * @param requestInfo Disconnect request info
     * @return disconnect result
     */
    public static ResolvePendingResult<DisconnectResp> disconnect(ApiClient apiClient, DisconnectInfo requestInfo) {
        return ResolvePendingResult.build(apiClient, StringCrypto.decryptString(""), requestInfo, DisconnectResp.class);
    }

    /**
     * Interface for checkConnect.
     *
     * @param apiClient client for this operation
     * @param checkConnectInfo check connect request info
     * @return Check connect result.
     */
    public static InnerPendingResult<ResolveResult<CheckConnectResp>> checkConnect(ApiClient apiClient, CheckConnectInfo checkConnectInfo) {
        return ResolvePendingResult.build(apiClient, StringCrypto.decryptString(""), checkConnectInfo, CheckConnectResp.class);
    }

    /**
     * Requests a notice of the given type.
     *
     * @param apiClient client for this operation
     * @param noticeType desired notice type
     * @param hmsSdkVersion HMS SDK version name
     * @return {@link PendingResult}
     */
    public static PendingResult<ResolveResult<JosGetNoticeResp>> getNotice(ApiClient apiClient, int noticeType, String hmsSdkVersion) {
        final JosGetNoticeReq noticeReq = new JosGetNoticeReq();
        noticeReq.setNoticeType(noticeType);
        noticeReq.setHmsSdkVersionName(hmsSdkVersion);
        if (!TextUtils.isEmpty(apiClient.getCpID())) {
            noticeReq.setCpID(apiClient.getCpID());
        }

        return new NoticeApiCall(apiClient, StringCrypto.decryptString(""), noticeReq);
    }
}
