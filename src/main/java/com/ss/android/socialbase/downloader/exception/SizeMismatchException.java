/*
 * DownloadException with code 1006 for a size that differs from the expected one, keeping both
 * values.
 */
package com.ss.android.socialbase.downloader.exception;

import app.download.ipc.StringCrypto;

public class SizeMismatchException extends DownloadException {

    private final long size;

    private final long expectedSize;

    public SizeMismatchException(long expectedSize, long size) {
        // As in the constructor above, the format receives size first and expectedSize second,
        // both as decimal strings.
        super(1006, String.format(StringCrypto.decryptString(""), String.valueOf(size), String.valueOf(expectedSize)));
        this.expectedSize = expectedSize;
        this.size = size;

    }
}
