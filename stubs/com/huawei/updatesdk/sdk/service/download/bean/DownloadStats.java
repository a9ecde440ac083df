// Stand-in for the Huawei update SDK type com.huawei.updatesdk.sdk.service.download.bean.DownloadStats: the times a download started, connected and started its segments.
package com.huawei.updatesdk.sdk.service.download.bean;

public class DownloadStats {

    private long startTime;

    private long connectStartTime;

    private long connectEndTime;

    private long threadStartTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getConnectStartTime() {
        return connectStartTime;
    }

    public void setConnectStartTime(long connectStartTime) {
        this.connectStartTime = connectStartTime;
    }

    public long getConnectEndTime() {
        return connectEndTime;
    }

    public void setConnectEndTime(long connectEndTime) {
        this.connectEndTime = connectEndTime;
    }

    public long getThreadStartTime() {
        return threadStartTime;
    }

    public void setThreadStartTime(long threadStartTime) {
        this.threadStartTime = threadStartTime;
    }
}
