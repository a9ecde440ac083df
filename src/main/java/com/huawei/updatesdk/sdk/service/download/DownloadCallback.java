/*
 * Abstract hook that is set on DownloadManager and attached to each DownloadWorker it starts. A
 * subclass must build the per-task DownloadState in createState and may override the error, finish
 * and state-change callbacks, which do nothing by default. DownloadState holds one task's progress
 * as a completed flag, a count of downloaded bytes, a file path and a total size.
 */
package com.huawei.updatesdk.sdk.service.download;

import com.huawei.updatesdk.sdk.service.download.bean.DownloadTask;

import app.download.ipc.StringCrypto;

public abstract class DownloadCallback
{
    public static class DownloadState
    {
        private boolean completed;
        private long downloaded;
        private String path;
        /**
         * Nothing in this class assigns totalSize, so it keeps its default of 0, and toString is
         * its only reader.
         */
        private long totalSize;

        public long getDownloaded()
        {
            return downloaded;
        }

        public String getPath()
        {
            return path;
        }

        public boolean isAvailable()
        {
            // A null path and a zero-length path both give false, so a state counts as available
            // only after a non-empty path has been set.
            return path != null && path.length() > 0;
        }

        public boolean isCompleted()
        {
            return completed;
        }

        public void setCompleted(boolean flag)
        {
            completed = flag;
        }

        public void setDownloaded(long l)
        {
            downloaded = l;
        }

        public void setPath(String s)
        {
            path = s;
        }

        @Override
        public String toString()
        {
            return (new StringBuilder()).append(StringCrypto.decrypt("")).append(completed).append(StringCrypto.decrypt("")).append(downloaded).append(StringCrypto.decrypt("")).append(totalSize).append(StringCrypto.decrypt("")).append(path).append(StringCrypto.decrypt("")).toString();
        }
    }


    public DownloadCallback()
    {
    }

    public abstract DownloadState createState(DownloadTask downloadtask);

    public void onError(DownloadTask downloadtask, String s)
    {
    }

    public void onFinished(DownloadTask downloadtask, String path)
    {
    }

    public void onStateChanged(DownloadTask downloadtask, DownloadState downloadstate)
    {
    }
}
