/*
 * Download failure with error code 1024 that reports an actual size against an expected one and
 * keeps both values.
 */
package com.ss.android.socialbase.downloader.exception;

import app.download.ipc.StringCrypto;

public class SizeExceededException extends BaseException {

    private final long size;

    private final long expectedSize;

    public SizeExceededException(long expectedSize, long size) {
        // The format receives size first and expectedSize second, the reverse of the constructor's
        // parameter order.
        super(1024, String.format(StringCrypto.decryptString(""), String.valueOf(size), String.valueOf(expectedSize)));
        this.expectedSize = expectedSize;
        this.size = size;

    }
}
