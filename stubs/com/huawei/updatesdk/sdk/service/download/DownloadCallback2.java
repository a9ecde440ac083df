// Stand-in for the Huawei update SDK type com.huawei.updatesdk.sdk.service.download.DownloadCallback2 (not served here): only the members this tree calls.
package com.huawei.updatesdk.sdk.service.download;

public interface DownloadCallback2 {
}
