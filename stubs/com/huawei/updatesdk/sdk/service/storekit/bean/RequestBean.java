// Stand-in for the Huawei update SDK type com.huawei.updatesdk.sdk.service.storekit.bean.RequestBean (not served here): only the members this tree calls.
package com.huawei.updatesdk.sdk.service.storekit.bean;

public class RequestBean {
}
