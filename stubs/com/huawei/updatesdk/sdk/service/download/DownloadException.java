// Stand-in for the Huawei update SDK type com.huawei.updatesdk.sdk.service.download.DownloadException: a download failure with its error code.
package com.huawei.updatesdk.sdk.service.download;

public class DownloadException extends Exception {

    private final int errorCode;

    private final String errorMessage;

    public DownloadException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
