// Stand-in for the Huawei update SDK type com.huawei.updatesdk.sdk.service.download.DownloadCallback2: a download segment tells its worker how it goes.
package com.huawei.updatesdk.sdk.service.download;

public interface DownloadCallback2 {

    void onSegmentFinished();

    void onSegmentFailed(DownloadException exception);

    void onProgressChanged();
}
