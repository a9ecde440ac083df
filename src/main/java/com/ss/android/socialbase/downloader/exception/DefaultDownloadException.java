/*
 * Download failure with the fixed error code 1013 and a fixed message, taking no arguments.
 */
package com.ss.android.socialbase.downloader.exception;

import app.download.ipc.StringCrypto;

public class DefaultDownloadException extends BaseException {
    public DefaultDownloadException() {
        super(1013, StringCrypto.decryptString(""));
    }
}
