// Stand-in for the Huawei update SDK type com.huawei.updatesdk.service.deamon.download.DaemonDownloadCallback (not served here): only the members this tree calls.
package com.huawei.updatesdk.service.deamon.download;

public class DaemonDownloadCallback {
}
