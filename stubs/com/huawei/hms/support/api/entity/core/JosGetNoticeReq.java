// Stand-in for the Huawei HMS SDK type com.huawei.hms.support.api.entity.core.JosGetNoticeReq: the request for an HMS notice (notice type, SDK version, CP id).
package com.huawei.hms.support.api.entity.core;

import com.huawei.hms.core.aidl.IMessageEntity;

public class JosGetNoticeReq implements IMessageEntity {

    private int noticeType;

    private String hmsSdkVersionName;

    private String cpID;

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public void setHmsSdkVersionName(String hmsSdkVersionName) {
        this.hmsSdkVersionName = hmsSdkVersionName;
    }

    public void setCpID(String cpID) {
        this.cpID = cpID;
    }
}
