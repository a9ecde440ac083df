/*
 * Callback receiving an int status code together with a HuaweiApiClient, which may be null.
 */
package app.download.ipc;

import com.huawei.hms.api.HuaweiApiClient;

public interface ApiClientCallback {
    void onApiClient(int i, HuaweiApiClient huaweiApiClient);
}
