// Stand-in for the Huawei update SDK type com.huawei.updatesdk.sdk.service.storekit.bean.ResponseCallback: gets a store request's answer (on the worker thread, then on the main thread).
package com.huawei.updatesdk.sdk.service.storekit.bean;

public interface ResponseCallback {

    void onBackgroundResult(RequestBean request, ResponseBean response);

    void onResult(RequestBean request, ResponseBean response);
}
