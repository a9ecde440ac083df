// Stand-in for the Huawei update SDK type com.huawei.updatesdk.service.deamon.download.DaemonDownloadCallback: keeps the download on the device's storage (StorageUtils) and records where the finished file is.
package com.huawei.updatesdk.service.deamon.download;

import com.huawei.updatesdk.sdk.service.download.DownloadCallback;
import com.huawei.updatesdk.sdk.service.download.bean.DownloadTask;
import com.huawei.updatesdk.support.storage.StorageInfo;
import com.huawei.updatesdk.support.storage.StorageUtils;

public class DaemonDownloadCallback extends DownloadCallback {

    @Override
    public DownloadState createState(DownloadTask downloadTask) {
        DownloadState state = new DownloadState();
        StorageInfo info = StorageUtils.getStorageInfo();
        if (info != null) {
            state.setPath(info.getPath());
        }
        return state;
    }
}
