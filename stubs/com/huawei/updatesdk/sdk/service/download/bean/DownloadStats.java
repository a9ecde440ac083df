// Stand-in for the Huawei update SDK type com.huawei.updatesdk.sdk.service.download.bean.DownloadStats (not served here): only the members this tree calls.
package com.huawei.updatesdk.sdk.service.download.bean;

public class DownloadStats {
}
