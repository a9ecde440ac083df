// Stand-in for the Huawei HMS SDK type com.huawei.hms.support.api.entity.core.JosGetNoticeResp: the answer to a notice request (its status code).
package com.huawei.hms.support.api.entity.core;

import com.huawei.hms.core.aidl.IMessageEntity;

public class JosGetNoticeResp implements IMessageEntity {

    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }
}
