// Stand-in for the Huawei update SDK type com.huawei.updatesdk.sdk.service.download.bean.DownloadSegment: one byte range of a download and how much of it is done.
package com.huawei.updatesdk.sdk.service.download.bean;

import java.util.concurrent.atomic.AtomicInteger;

public class DownloadSegment {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(0);

    private final int taskId;

    private final int id;

    private final long startPos;

    private final long endPos;

    private volatile long downloadedSize;

    public DownloadSegment(int taskId, int id, long startPos, long endPos) {
        this.taskId = taskId;
        this.id = id;
        this.startPos = startPos;
        this.endPos = endPos;
    }

    public static int nextId() {
        return NEXT_ID.incrementAndGet();
    }

    public long getStartPos() {
        return startPos;
    }

    public long getEndPos() {
        return endPos;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }
}
