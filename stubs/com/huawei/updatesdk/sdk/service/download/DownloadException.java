// Stand-in for the Huawei update SDK type com.huawei.updatesdk.sdk.service.download.DownloadException (not served here): only the members this tree calls.
package com.huawei.updatesdk.sdk.service.download;

public class DownloadException {
}
