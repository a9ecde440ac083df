/*
 * Sends a notice request through an API client and turns the reply into a result. onComplete casts
 * the reply to JosGetNoticeResp, and buildNoticeResult logs the reply's status code and then wraps
 * the reply with a success status.
 */
package com.huawei.hms.support.api.connect;

import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.support.api.ResolveResult;
import com.huawei.hms.support.api.client.ApiClient;
import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.core.JosGetNoticeResp;
import com.huawei.hms.support.log.a_2;

import app.download.ipc.StringCrypto;

final class NoticeApiCall extends com.huawei.hms.support.api.c {

    NoticeApiCall(ApiClient apiClient, String uri, IMessageEntity iMessageEntity) {
        super(apiClient, uri, iMessageEntity);
    }

    @Override
    public Result onComplete(IMessageEntity entity) {
        return buildNoticeResult((JosGetNoticeResp) entity);
    }

    public ResolveResult<JosGetNoticeResp> buildNoticeResult(JosGetNoticeResp noticeResp) {
        // A missing reply yields null rather than a result, so code that calls onComplete must
        // handle null.
        if (null == noticeResp) {
            a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return null;
        }

        a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + noticeResp.getStatusCode());

        // The status is set to SUCCESS whatever status code was logged above.
        final ResolveResult<JosGetNoticeResp> result = new ResolveResult<JosGetNoticeResp>(noticeResp);
        result.setStatus(Status.SUCCESS);
        return result;
    }
}
