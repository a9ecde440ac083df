// Stand-in for the Huawei update SDK type com.huawei.updatesdk.sdk.service.storekit.bean.ResponseBean (not served here): only the members this tree calls.
package com.huawei.updatesdk.sdk.service.storekit.bean;

public class ResponseBean {

    public static class ErrorCause {
    }
}
