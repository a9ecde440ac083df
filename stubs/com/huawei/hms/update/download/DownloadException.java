// Stand-in for the Huawei HMS SDK type com.huawei.hms.update.download.DownloadException: the update download was stopped or failed.
package com.huawei.hms.update.download;

public class DownloadException extends Exception {

    public DownloadException(String message) {
        super(message);
    }
}
